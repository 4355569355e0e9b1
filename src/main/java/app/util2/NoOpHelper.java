package app.util2;

/**
 * Abstract class containing no-op function.
 */
public abstract class NoOpHelper {

  public static void noOp() {
  }
}
