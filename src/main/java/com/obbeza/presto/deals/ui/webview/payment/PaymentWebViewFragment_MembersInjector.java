/*
 * Fills seven fields of a payment web view fragment from Dagger providers: a toast helper, the
 * user, the complete-profile launcher, developer config, the URL trace helper, the analytics tool
 * and the pending guest data tool. The static create method builds an injector that holds one
 * provider per field. injectMembers asks each provider for a value and assigns it through a
 * matching static setter. The setters write the fragment's fields directly, so those fields must
 * be visible within this package.
 */
package com.obbeza.presto.deals.ui.webview.payment;

import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceHelper;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import app.completeprofile.CompleteProfileLauncher;
import dagger.MembersInjector;
import ui.widget.AppToast;
import app.user.User;

public final class PaymentWebViewFragment_MembersInjector implements MembersInjector {
    /**
     * The providers use raw types, so each value is cast to its field type at injection. A
     * provider of the wrong type fails with a ClassCastException at that point.
     */
    private final javax.inject.Provider pucToastProvider;
    private final javax.inject.Provider userProvider;
    private final javax.inject.Provider completeProfileToolProvider;
    private final javax.inject.Provider developerModeConfigProvider;
    private final javax.inject.Provider urlTraceHelperProvider;
    private final javax.inject.Provider analyticsToolProvider;
    private final javax.inject.Provider pendingGuestDataToolProvider;

    public PaymentWebViewFragment_MembersInjector(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider,
            javax.inject.Provider completeProfileToolProvider, javax.inject.Provider developerModeConfigProvider, javax.inject.Provider urlTraceHelperProvider,
            javax.inject.Provider analyticsToolProvider, javax.inject.Provider pendingGuestDataToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.completeProfileToolProvider = completeProfileToolProvider;
        this.developerModeConfigProvider = developerModeConfigProvider;
        this.urlTraceHelperProvider = urlTraceHelperProvider;
        this.analyticsToolProvider = analyticsToolProvider;
        this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
    }

    /**
     * The argument order here must match the constructor and the callers that pass providers. All
     * the parameters share one raw type, so a swapped pair would still compile.
     */
    public static MembersInjector create(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider,
            javax.inject.Provider completeProfileToolProvider, javax.inject.Provider developerModeConfigProvider, javax.inject.Provider urlTraceHelperProvider,
            javax.inject.Provider analyticsToolProvider, javax.inject.Provider pendingGuestDataToolProvider) {
        return new PaymentWebViewFragment_MembersInjector(pucToastProvider, userProvider, completeProfileToolProvider,
                developerModeConfigProvider, urlTraceHelperProvider, analyticsToolProvider,
                pendingGuestDataToolProvider);
    }

    /**
     * Each static setter assigns one field with no checks, so passing null stores null.
     */
    public static void injectAnalyticsTool(PaymentWebViewFragment fragment, AnalyticsTool analyticsTool) {
        fragment.analyticsTool = analyticsTool;
    }

    public static void injectCompleteProfileTool(PaymentWebViewFragment fragment,
            CompleteProfileLauncher completeProfileTool) {
        fragment.completeProfileTool = completeProfileTool;
    }

    public static void injectDeveloperModeConfig(PaymentWebViewFragment fragment, DevConfig developerModeConfig) {
        fragment.developerModeConfig = developerModeConfig;
    }

    public static void injectPendingGuestDataTool(PaymentWebViewFragment fragment,
            PendingGuestDataTool pendingGuestDataTool) {
        fragment.pendingGuestDataTool = pendingGuestDataTool;
    }

    public static void injectPucToast(PaymentWebViewFragment fragment, AppToast pucToast) {
        fragment.pucToast = pucToast;
    }

    public static void injectUrlTraceHelper(PaymentWebViewFragment fragment, UrlTraceHelper urlTraceHelper) {
        fragment.urlTraceHelper = urlTraceHelper;
    }

    public static void injectUser(PaymentWebViewFragment fragment, User user) {
        fragment.user = user;
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped entry point casts the instance, so passing any object that is not a
        // PaymentWebViewFragment throws a ClassCastException.
        injectMembers((PaymentWebViewFragment) instance);
    }

    public void injectMembers(PaymentWebViewFragment fragment) {
        // Each provider's get is called once per injection, so whether fragments share instances
        // depends on how each provider is scoped.
        injectPucToast(fragment, (AppToast) pucToastProvider.get());
        injectUser(fragment, (User) userProvider.get());
        injectCompleteProfileTool(fragment, (CompleteProfileLauncher) completeProfileToolProvider.get());
        injectDeveloperModeConfig(fragment, (DevConfig) developerModeConfigProvider.get());
        injectUrlTraceHelper(fragment, (UrlTraceHelper) urlTraceHelperProvider.get());
        injectAnalyticsTool(fragment, (AnalyticsTool) analyticsToolProvider.get());
        injectPendingGuestDataTool(fragment, (PendingGuestDataTool) pendingGuestDataToolProvider.get());
    }
}
