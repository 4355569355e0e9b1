package com.obbeza.presto.deals.ui.webview.payment;

import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceHelper;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;

import analytics.AnalyticsTool;
import app.completeprofile.CompleteProfileLauncher;
import dagger.MembersInjector;
import toast.PucToast;
import app.user.User;

/**
 * Fills the fragment's fields directly, so those fields must stay visible to this package. Each of
 * the seven providers feeds exactly one field.
 */
public final class PaymentWebViewFragment_MembersInjector implements MembersInjector {
    private final ql.a_2 pucToastProvider;
    private final ql.a_2 userProvider;
    private final ql.a_2 completeProfileToolProvider;
    private final ql.a_2 developerModeConfigProvider;
    private final ql.a_2 urlTraceHelperProvider;
    private final ql.a_2 analyticsToolProvider;
    private final ql.a_2 pendingGuestDataToolProvider;

    /**
     * Parameter order must match the field meanings. Swapping two providers compiles, but fails at
     * the casts in injectMembers.
     */
    public PaymentWebViewFragment_MembersInjector(ql.a_2 pucToastProvider, ql.a_2 userProvider,
            ql.a_2 completeProfileToolProvider, ql.a_2 developerModeConfigProvider, ql.a_2 urlTraceHelperProvider,
            ql.a_2 analyticsToolProvider, ql.a_2 pendingGuestDataToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.completeProfileToolProvider = completeProfileToolProvider;
        this.developerModeConfigProvider = developerModeConfigProvider;
        this.urlTraceHelperProvider = urlTraceHelperProvider;
        this.analyticsToolProvider = analyticsToolProvider;
        this.pendingGuestDataToolProvider = pendingGuestDataToolProvider;
    }

    public static MembersInjector create(ql.a_2 pucToastProvider, ql.a_2 userProvider,
            ql.a_2 completeProfileToolProvider, ql.a_2 developerModeConfigProvider, ql.a_2 urlTraceHelperProvider,
            ql.a_2 analyticsToolProvider, ql.a_2 pendingGuestDataToolProvider) {
        return new PaymentWebViewFragment_MembersInjector(pucToastProvider, userProvider, completeProfileToolProvider,
                developerModeConfigProvider, urlTraceHelperProvider, analyticsToolProvider,
                pendingGuestDataToolProvider);
    }

    /**
     * The static setters assign a single field without touching any provider. Null is stored as
     * given.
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

    public static void injectPucToast(PaymentWebViewFragment fragment, PucToast pucToast) {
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
        // Unchecked cast: an instance that is not a PaymentWebViewFragment throws
        // ClassCastException.
        injectMembers((PaymentWebViewFragment) instance);
    }

    /**
     * Calls get on every provider each time, in this fixed order. A wrong-typed value fails its
     * cast only after the earlier fields were already assigned.
     */
    public void injectMembers(PaymentWebViewFragment fragment) {
        injectPucToast(fragment, (PucToast) pucToastProvider.get());
        injectUser(fragment, (User) userProvider.get());
        injectCompleteProfileTool(fragment, (CompleteProfileLauncher) completeProfileToolProvider.get());
        injectDeveloperModeConfig(fragment, (DevConfig) developerModeConfigProvider.get());
        injectUrlTraceHelper(fragment, (UrlTraceHelper) urlTraceHelperProvider.get());
        injectAnalyticsTool(fragment, (AnalyticsTool) analyticsToolProvider.get());
        injectPendingGuestDataTool(fragment, (PendingGuestDataTool) pendingGuestDataToolProvider.get());
    }
}
