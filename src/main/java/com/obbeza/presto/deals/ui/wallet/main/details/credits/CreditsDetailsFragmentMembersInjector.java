/*
 * Fills five dependency fields of a CreditsDetailsFragment from Dagger providers. create or the
 * constructor takes one Provider per dependency. injectMembers then asks each provider for a value
 * and passes it to a static setter that assigns the fragment field directly. Those setters can
 * also be used alone to set one field.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits;

import app.user.User;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import dagger.MembersInjector;
import app.deals.MiniAppAccessor;
import javax.inject.Provider;
import ui.widget.AppToast;
import transactionhistory.ui.TransactionListController;

public final class CreditsDetailsFragmentMembersInjector implements MembersInjector<CreditsDetailsFragment> {
    private final Provider<AnalyticsTool> analyticsProvider;
    private final Provider<MiniAppAccessor> miniAppAccessingProvider;
    private final Provider<AppToast> pucToastProvider;
    private final Provider<TransactionListController> transactionListProvider;
    private final Provider<User> userProvider;

    /**
     * The argument order is toast, user, transaction list, MiniAppAccessor, analytics, which is
     * not the field order. create passes them in this same order.
     */
    public CreditsDetailsFragmentMembersInjector(Provider<AppToast> pucToastProvider, Provider<User> userProvider, Provider<TransactionListController> transactionListProvider, Provider<MiniAppAccessor> miniAppAccessingProvider, Provider<AnalyticsTool> analyticsProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.transactionListProvider = transactionListProvider;
        this.miniAppAccessingProvider = miniAppAccessingProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Static factory that forwards its arguments unchanged to the constructor.
     */
    public static MembersInjector<CreditsDetailsFragment> create(Provider<AppToast> pucToastProvider, Provider<User> userProvider, Provider<TransactionListController> transactionListProvider, Provider<MiniAppAccessor> miniAppAccessingProvider, Provider<AnalyticsTool> analyticsProvider) {
        return new CreditsDetailsFragmentMembersInjector(pucToastProvider, userProvider, transactionListProvider, miniAppAccessingProvider, analyticsProvider);
    }

    @Override
    public void injectMembers(CreditsDetailsFragment creditsDetailsFragment) {
        // Each provider's get is called once per injectMembers call, in this order. A null
        // provider fails here with NullPointerException rather than when the injector is built.
        injectPucToast(creditsDetailsFragment, this.pucToastProvider.get());
        injectUser(creditsDetailsFragment, this.userProvider.get());
        injectTransactionListTool(creditsDetailsFragment, this.transactionListProvider.get());
        injectMiniAppAccessingTool(creditsDetailsFragment, this.miniAppAccessingProvider.get());
        injectAnalyticsTool(creditsDetailsFragment, this.analyticsProvider.get());
    }

    /**
     * Direct field write, so the field must be reachable from this package, and a null value is
     * stored without any check.
     */
    public static void injectAnalyticsTool(CreditsDetailsFragment creditsDetailsFragment, AnalyticsTool analyticsTool) {
        creditsDetailsFragment.analyticsTool = analyticsTool;
    }

    public static void injectMiniAppAccessingTool(CreditsDetailsFragment creditsDetailsFragment, MiniAppAccessor miniAppAccessor) {
        creditsDetailsFragment.miniAppAccessingTool = miniAppAccessor;
    }

    public static void injectPucToast(CreditsDetailsFragment creditsDetailsFragment, AppToast pucToast) {
        creditsDetailsFragment.pucToast = pucToast;
    }

    public static void injectTransactionListTool(CreditsDetailsFragment creditsDetailsFragment, TransactionListController transactionListController) {
        creditsDetailsFragment.transactionListTool = transactionListController;
    }

    public static void injectUser(CreditsDetailsFragment creditsDetailsFragment, User user) {
        creditsDetailsFragment.user = user;
    }
}
