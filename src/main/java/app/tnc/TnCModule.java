/*
 * Abstract holder whose only static method always returns true.
 */
package app.tnc;

public abstract class TnCModule {

    public static boolean provide() {
        return true;
    }
}
