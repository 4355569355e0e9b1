/*
 * Holds one static accessor; provide() always returns true.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup;

public abstract class CreditsTopUpModule {
  public static boolean provide() {
    return true;
  }
}
