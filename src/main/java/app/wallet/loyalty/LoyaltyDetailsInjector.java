/*
 * Single injection hook; BaseLoyaltyFragment.inject() reaches it by casting its generated
 * component to this type.
 */
package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;

public interface LoyaltyDetailsInjector {
  void injectLoyaltyDetailsFragment(LoyaltyDetailsFragment loyaltyDetailsFragment);
}
