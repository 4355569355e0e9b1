/*
 * Holds one static method, provide, which always returns true.
 */
package app.injection2;

public abstract class ModuleFlags {
  public static boolean provide() {
    return true;
  }
}
