package util.function;

public interface ActionCallback {
  /**
   * Takes one argument and returns nothing.
   */
  void invoke(Object arg);
}
