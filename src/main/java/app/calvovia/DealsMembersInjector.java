/*
 * Fills the two injectable fields of an existing CalvoViaWidgetBinder. The static setters write
 * pucToast and miniAppAccessingTool directly, and injectMembers calls them with values pulled from
 * the providers held since construction. DealsFactory reuses these static setters when it builds
 * new binders.
 */
package app.calvovia;

import app.deals.MiniAppAccessor;

import javax.inject.Provider;
import dagger.MembersInjector;

import ui.widget.AppToast;

public final class DealsMembersInjector implements MembersInjector<CalvoViaWidgetBinder> {

    private final Provider toastProvider;

    private final Provider accessingToolProvider;

    public DealsMembersInjector(Provider toastProvider, Provider accessingToolProvider) {
        this.toastProvider = toastProvider;
        this.accessingToolProvider = accessingToolProvider;
    }

    public static MembersInjector<CalvoViaWidgetBinder> create(
        Provider toastProvider,
        Provider accessingToolProvider
    ) {
        return new DealsMembersInjector(
            toastProvider,
            accessingToolProvider
        );
    }

    public static void injectMiniAppAccessingTool(
        CalvoViaWidgetBinder instance,
        MiniAppAccessor miniAppAccessingTool
    ) {
        // The field is written directly, so it must stay visible to this package.
        instance.miniAppAccessingTool = miniAppAccessingTool;
    }

    public static void injectPucToast(CalvoViaWidgetBinder instance, AppToast toast) {
        instance.pucToast = toast;
    }

    @Override
    public void injectMembers(CalvoViaWidgetBinder instance) {
        // The providers are asked again on each call, so whether the same toast and accessor are
        // reused depends on them.
        injectPucToast(instance, (AppToast) toastProvider.get());
        injectMiniAppAccessingTool(
            instance,
            (MiniAppAccessor) accessingToolProvider.get()
        );
    }
}
