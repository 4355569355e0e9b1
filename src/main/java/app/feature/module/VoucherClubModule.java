/*
 * Exposes one static provide method that takes no input and always returns true.
 */
package app.feature.module;

public abstract class VoucherClubModule {
    public static boolean provide() {
        return true;
    }
}
