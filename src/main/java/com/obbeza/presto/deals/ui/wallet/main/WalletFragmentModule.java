/*
 * provide() takes no input and always returns true, and nothing else is declared.
 */
package com.obbeza.presto.deals.ui.wallet.main;

public abstract class WalletFragmentModule {
    public static boolean provide() {
        return true;
    }
}
