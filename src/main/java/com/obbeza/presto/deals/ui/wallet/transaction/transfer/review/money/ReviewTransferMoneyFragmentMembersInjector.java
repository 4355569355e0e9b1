/*
 * Fills in the four injected helpers of a ReviewTransferMoneyFragment for Dagger. injectMembers
 * asks each Provider for a value and writes it straight into the fragment's package-private
 * fields. Each static inject method sets one field and can be called on its own, and create
 * returns the same result as calling the constructor.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money;

import app.location.LocationRequester;

import ui.widget.AppToast;

import app.user.User;

import transactionpin.TransactionPinHelper;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class ReviewTransferMoneyFragmentMembersInjector implements MembersInjector<ReviewTransferMoneyFragment> {
    /**
     * Providers are stored instead of values, so every injectMembers call fetches again. Whether
     * that returns a new object depends on the provider's scope.
     */
    private final Provider<AppToast> pucToastProvider;

    private final Provider<User> userProvider;

    private final Provider<LocationRequester> locationToolProvider;

    private final Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider;

    public ReviewTransferMoneyFragmentMembersInjector(Provider<AppToast> pucToastProvider,
                                                      Provider<User> userProvider,
                                                      Provider<LocationRequester> locationToolProvider,
                                                      Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.locationToolProvider = locationToolProvider;
        this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
    }

    public static MembersInjector<ReviewTransferMoneyFragment> create(
            Provider<AppToast> pucToastProvider,
            Provider<User> userProvider,
            Provider<LocationRequester> locationToolProvider,
            Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider) {
        return new ReviewTransferMoneyFragmentMembersInjector(pucToastProvider, userProvider, locationToolProvider, multiFactorAuthenticationToolProvider);
    }

    @Override
    public void injectMembers(ReviewTransferMoneyFragment instance) {
        // get is called once per field on each injection, in the order toast, user, location tool,
        // PIN helper. A provider that throws leaves the later fields unset.
        injectPucToast(instance, pucToastProvider.get());
        injectUser(instance, userProvider.get());
        injectLocationTool(instance, locationToolProvider.get());
        injectMultiFactorAuthenticationTool(instance, multiFactorAuthenticationToolProvider.get());
    }

    public static void injectPucToast(ReviewTransferMoneyFragment instance, AppToast toast) {
        // This direct field write works only because the fragment's fields are package-private and
        // this class shares its package.
        instance.toast = toast;
    }

    public static void injectUser(ReviewTransferMoneyFragment instance, User user) {
        instance.user = user;
    }

    public static void injectLocationTool(ReviewTransferMoneyFragment instance,
                                          LocationRequester locationTool) {
        instance.locationTool = locationTool;
    }

    public static void injectMultiFactorAuthenticationTool(ReviewTransferMoneyFragment instance,
                                                           TransactionPinHelper multiFactorAuthenticationTool) {
        instance.multiFactorAuthenticationTool = multiFactorAuthenticationTool;
    }
}
