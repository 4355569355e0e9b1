/*
 * Holder whose static provide method returns true and does nothing else.
 */
package inbox;

public abstract class InboxModule {
    public static boolean provide() {
        return true;
    }
}
