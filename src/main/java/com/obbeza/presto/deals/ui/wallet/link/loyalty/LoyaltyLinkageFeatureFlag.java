/*
 * Reports the loyalty linkage feature as enabled, because provide always returns true.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty;

public abstract class LoyaltyLinkageFeatureFlag {
	public static boolean provide() {
		return true;
	}
}
