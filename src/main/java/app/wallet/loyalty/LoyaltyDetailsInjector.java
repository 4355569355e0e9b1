package app.wallet.loyalty;

/**
 * Component hook that injects the members of a LoyaltyDetailsFragment.
 */
public interface LoyaltyDetailsInjector {
  void injectLoyaltyDetailsFragment(LoyaltyDetailsFragment loyaltyDetailsFragment);
}
