package app.wallet.loyalty;

import com.obbeza.presto.deals.ui.wallet.main.details.loyalty.LoyaltyDetailsFragment;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;

import dagger.MembersInjector;
import javax.inject.Provider;

import java.util.Map;

/**
 * Sets LoyaltyDetailsFragment.rendererMap, the renderers keyed by PaymentMethodType.
 */
public final class RendererMapInjector implements MembersInjector<LoyaltyDetailsFragment> {
  private final Provider<Map<PaymentMethodType, WalletViewContract>> rendererMapProvider;

  public RendererMapInjector(
      Provider<Map<PaymentMethodType, WalletViewContract>> rendererMapProvider) {
    this.rendererMapProvider = rendererMapProvider;
  }

  public static MembersInjector<LoyaltyDetailsFragment> create(
      Provider<Map<PaymentMethodType, WalletViewContract>> rendererMapProvider) {
    return new RendererMapInjector(rendererMapProvider);
  }

  @Override
  public void injectMembers(LoyaltyDetailsFragment fragment) {
    // The provider is queried on every injection, so each fragment gets the map it yields at that
    // time.
    injectRendererMap(fragment, rendererMapProvider.get());
  }

  public static void injectRendererMap(LoyaltyDetailsFragment instance,
      Map<PaymentMethodType, WalletViewContract> rendererMap) {
    // Writes the field directly, so it must stay visible to this package.
    instance.rendererMap = rendererMap;
  }
}
