/*
 * Holds one static method, provide, which returns true on every call.
 */
package o2o;

public abstract class O2OModule {

    public static boolean provide(){ return true; }
}
