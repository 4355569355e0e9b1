/*
 * Dagger factory for CalvoViaWidgetBinder. create wraps the two providers, and each get builds a
 * fresh binder with the no-argument constructor, then sets its fields through
 * DealsMembersInjector's static setters.
 */
package app.calvovia;

import app.deals.MiniAppAccessor;

import javax.inject.Provider;
import dagger.internal.Factory;

import ui.widget.AppToast;

/**
 * Builds a CalvoViaWidgetBinder and fills its toast and mini-app accessor fields from the two
 * providers.
 */
public final class DealsFactory implements Factory<CalvoViaWidgetBinder> {

    private final Provider toastProvider;
    private final Provider accessingToolProvider;

    public DealsFactory(Provider toastProvider, Provider accessingToolProvider) {
        this.toastProvider = toastProvider;
        this.accessingToolProvider = accessingToolProvider;
    }

    public static DealsFactory create(
        Provider toastProvider,
        Provider accessingToolProvider
    ) {
        return new DealsFactory(
            toastProvider,
            accessingToolProvider
        );
    }

    /**
     * Builds the binder without any injection, so a caller using this alone must set both fields
     * itself.
     */
    public static CalvoViaWidgetBinder newInstance() {
        return new CalvoViaWidgetBinder();
    }

    @Override
    public CalvoViaWidgetBinder get() {
        // Every call yields a new instance, and nothing is cached here.
        CalvoViaWidgetBinder instance = newInstance();
        // Provider results are cast unchecked, so a provider of another type fails with
        // ClassCastException. The toast is set before the accessor.
        DealsMembersInjector.injectPucToast(
            instance,
            (AppToast) toastProvider.get()
        );
        DealsMembersInjector.injectMiniAppAccessingTool(
            instance,
            (MiniAppAccessor) accessingToolProvider.get()
        );
        return instance;
    }
}
