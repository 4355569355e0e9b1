/*
 * Injection entry point that Hilt_WalletFragment.inject() calls to fill WalletFragment's fields.
 */
package com.obbeza.presto.deals.ui.wallet.main;

public interface WalletFragmentComponent {
  void injectWalletFragment(WalletFragment walletFragment);
}
