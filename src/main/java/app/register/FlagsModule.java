/*
 * Holds a single static provider whose flag value is always true.
 */
package app.register;

public abstract class FlagsModule {

    public static boolean provide() {
        return true;
    }
}
