/*
 * Holds one static provide method that returns true on every call.
 */
package app.wallet.receive;

public abstract class ReceiveDisplayModule {

    public static boolean provide() {
        return true;
    }
}
