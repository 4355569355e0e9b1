/*
 * Fills six dependency fields of a CardsDetailsFragment from Dagger providers. A caller builds it
 * with create or the constructor, passing one Provider per dependency, then calls injectMembers
 * for each fragment instance. That call asks every provider for a value and hands each value to a
 * static setter, which assigns the fragment field directly. The static setters can also be called
 * on their own to set a single field.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.cards;

import app.user.User;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import dagger.MembersInjector;
import app.location.LocationRequester;
import javax.inject.Provider;
import transactionpin.TransactionPinHelper;
import ui.widget.AppToast;
import transactionhistory.ui.TransactionListController;

public final class CardsDetailsFragmentMembersInjector implements MembersInjector<CardsDetailsFragment> {
    private final Provider<LocationRequester> locationToolProvider;
    private final Provider<TransactionPinHelper> multiFactorAuthProvider;
    private final Provider<ProgressDialogTool> progressDialogProvider;
    private final Provider<AppToast> pucToastProvider;
    private final Provider<TransactionListController> transactionListProvider;
    private final Provider<User> userProvider;

    /**
     * The parameter order here is toast, user, location, PIN helper, progress dialog, transaction
     * list, which differs from the field declaration order. Callers pass providers by position in
     * this signature, and nothing here checks that a provider is non-null.
     */
    public CardsDetailsFragmentMembersInjector(Provider<AppToast> pucToastProvider, Provider<User> userProvider, Provider<LocationRequester> locationToolProvider, Provider<TransactionPinHelper> multiFactorAuthProvider, Provider<ProgressDialogTool> progressDialogProvider, Provider<TransactionListController> transactionListProvider) {
        this.pucToastProvider = pucToastProvider;
        this.userProvider = userProvider;
        this.locationToolProvider = locationToolProvider;
        this.multiFactorAuthProvider = multiFactorAuthProvider;
        this.progressDialogProvider = progressDialogProvider;
        this.transactionListProvider = transactionListProvider;
    }

    /**
     * Static factory that forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<CardsDetailsFragment> create(Provider<AppToast> pucToastProvider, Provider<User> userProvider, Provider<LocationRequester> locationToolProvider, Provider<TransactionPinHelper> multiFactorAuthProvider, Provider<ProgressDialogTool> progressDialogProvider, Provider<TransactionListController> transactionListProvider) {
        return new CardsDetailsFragmentMembersInjector(pucToastProvider, userProvider, locationToolProvider, multiFactorAuthProvider, progressDialogProvider, transactionListProvider);
    }

    @Override
    public void injectMembers(CardsDetailsFragment cardsDetailsFragment) {
        // Each provider's get is called exactly once per injectMembers call, in this order. A null
        // provider throws NullPointerException here rather than when the injector is built.
        injectPucToast(cardsDetailsFragment, this.pucToastProvider.get());
        injectUser(cardsDetailsFragment, this.userProvider.get());
        injectLocationTool(cardsDetailsFragment, this.locationToolProvider.get());
        injectMultiFactorAuthenticationTool(cardsDetailsFragment, this.multiFactorAuthProvider.get());
        injectProgressDialogTool(cardsDetailsFragment, this.progressDialogProvider.get());
        injectTransactionListTool(cardsDetailsFragment, this.transactionListProvider.get());
    }

    /**
     * Writes straight onto the fragment, so the field must be visible from this package. There is
     * no null check, so a null value is stored as it is.
     */
    public static void injectLocationTool(CardsDetailsFragment cardsDetailsFragment, LocationRequester locationRequester) {
        cardsDetailsFragment.locationTool = locationRequester;
    }

    public static void injectMultiFactorAuthenticationTool(CardsDetailsFragment cardsDetailsFragment, TransactionPinHelper transactionPinHelper) {
        cardsDetailsFragment.multiFactorAuthenticationTool = transactionPinHelper;
    }

    public static void injectProgressDialogTool(CardsDetailsFragment cardsDetailsFragment, ProgressDialogTool progressDialogTool) {
        cardsDetailsFragment.progressDialogTool = progressDialogTool;
    }

    public static void injectPucToast(CardsDetailsFragment cardsDetailsFragment, AppToast pucToast) {
        cardsDetailsFragment.pucToast = pucToast;
    }

    public static void injectTransactionListTool(CardsDetailsFragment cardsDetailsFragment, TransactionListController transactionListController) {
        cardsDetailsFragment.transactionListTool = transactionListController;
    }

    public static void injectUser(CardsDetailsFragment cardsDetailsFragment, User user) {
        cardsDetailsFragment.user = user;
    }
}
