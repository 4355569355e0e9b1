/*
 * Offers a single static flag that is always true.
 */
package app.inbox;

public abstract class DefaultFeatures {
    public static boolean provide() {
        return true;
    }
}
