/*
 * Abstract holder of one static method, provide, which always returns true.
 */
package main;

public abstract class MainModule {

    public static boolean provide(){ return true; }
}
