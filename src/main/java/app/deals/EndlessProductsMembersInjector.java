/*
 * Dagger members injector for EndlessProductsFragment. It holds three untyped providers for the
 * toast, the mini-app accessor and the analytics tool. injectMembers takes one instance from each
 * provider per call and assigns them in that order through the static inject methods. Those
 * methods write the fragment's package-private fields directly and can also be called on their
 * own. The providers are raw, so each value is cast to its field type, and a provider supplying
 * the wrong type fails with ClassCastException at injection time.
 */
package app.deals;

import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

public final class EndlessProductsMembersInjector implements MembersInjector {
    private final Provider pucToastProvider;
    private final Provider miniAppProvider;
    private final Provider analyticsProvider;

    /**
     * The parameter order is toast, then mini-app accessor, then analytics tool, and create passes
     * its arguments through in the same order.
     */
    public EndlessProductsMembersInjector(Provider pucToastProvider, Provider provider2, Provider provider3) {
        this.pucToastProvider = pucToastProvider;
        this.miniAppProvider = provider2;
        this.analyticsProvider = provider3;
    }

    public static MembersInjector create(Provider provider, Provider provider2, Provider provider3) {
        return new EndlessProductsMembersInjector(provider, provider2, provider3);
    }

    public static void injectAnalyticsTool(EndlessProductsFragment endlessProductsFragment,
                                           AnalyticsTool analyticsTool) {
        endlessProductsFragment.analyticsTool = analyticsTool;
    }

    public static void injectMiniAppAccessingTool(EndlessProductsFragment endlessProductsFragment,
                                                  MiniAppAccessor miniAppAccessor) {
        endlessProductsFragment.miniAppAccessingTool = miniAppAccessor;
    }

    public static void injectPucToast(EndlessProductsFragment endlessProductsFragment,
                                      AppToast pucToast) {
        endlessProductsFragment.pucToast = pucToast;
    }

    @Override
    public void injectMembers(Object obj) {
        // The untyped MembersInjector entry point; it casts to the fragment and delegates to the
        // typed overload.
        injectMembers((EndlessProductsFragment) obj);
    }

    public void injectMembers(EndlessProductsFragment endlessProductsFragment) {
        injectPucToast(endlessProductsFragment, (AppToast) this.pucToastProvider.get());
        injectMiniAppAccessingTool(endlessProductsFragment,
                (MiniAppAccessor) this.miniAppProvider.get());
        injectAnalyticsTool(endlessProductsFragment, (AnalyticsTool) this.analyticsProvider.get());
    }
}
