/*
 * Copies four dependencies into a VoucherClubActivity. Each one is held as a Provider, and
 * injectMembers pulls one value from each provider and writes it into the activity through the
 * matching static inject method. The static methods can also be called on their own to set a
 * single field. Every field written here has a different name on the activity side; for example,
 * the LocationRequester lands in locationHelper, so renaming either side means changing the inject
 * method too.
 */
package com.obbeza.presto.deals.ui.miniprogram.voucherclub;

import dagger.MembersInjector;

import app.location.LocationRequester;

import javax.inject.Provider;

import ui.widget.AppToast;

import transactionpin.TransactionPinHelper;

import app.user.User;

public final class VoucherClubActivity_MembersInjector implements MembersInjector<VoucherClubActivity> {

    private final Provider<LocationRequester> locationToolProvider;

    private final Provider<AppToast> pucToastProvider;

    private final Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider;

    private final Provider<User> userProvider;

    public VoucherClubActivity_MembersInjector(
            Provider<LocationRequester> locationToolProvider,
            Provider<AppToast> pucToastProvider,
            Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider,
            Provider<User> userProvider
    ) {
        this.locationToolProvider = locationToolProvider;
        this.pucToastProvider = pucToastProvider;
        this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
        this.userProvider = userProvider;
    }

    /**
     * create only wraps the constructor; the four providers are stored as given and are not read
     * until injectMembers runs.
     */
    public static MembersInjector<VoucherClubActivity> create(
            Provider<LocationRequester> locationToolProvider,
            Provider<AppToast> pucToastProvider,
            Provider<TransactionPinHelper> multiFactorAuthenticationToolProvider,
            Provider<User> userProvider
    ) {
        return new VoucherClubActivity_MembersInjector(
                locationToolProvider,
                pucToastProvider,
                multiFactorAuthenticationToolProvider,
                userProvider
        );
    }

    public static void injectLocationTool(VoucherClubActivity instance,
            LocationRequester locationTool) {
        instance.locationHelper = locationTool;
    }

    public static void injectPucToast(VoucherClubActivity instance, AppToast pucToast) {
        // The AppToast goes into the activity field toaster, not a field named pucToast.
        instance.toaster = pucToast;
    }

    public static void injectMultiFactorAuthenticationTool(
            VoucherClubActivity instance,
            TransactionPinHelper multiFactorAuthenticationTool
    ) {
        instance.mfaHelper = multiFactorAuthenticationTool;
    }

    public static void injectUser(VoucherClubActivity instance, User user) {
        instance.userSession = user;
    }

    @Override
    public void injectMembers(VoucherClubActivity instance) {
        // Fields are set in the order location, toast, transaction pin, user, and each
        // Provider.get() is called once per injectMembers call, so injecting twice asks every
        // provider again.
        injectLocationTool(instance, locationToolProvider.get());
        injectPucToast(instance, pucToastProvider.get());
        injectMultiFactorAuthenticationTool(instance,
                multiFactorAuthenticationToolProvider.get());
        injectUser(instance, userProvider.get());
    }
}
