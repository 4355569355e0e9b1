package com.obbeza.presto.deals.ui.miniprogram.voucherclub;

import ek.b_2;

import app.location.LocationRequester;

import ql.a_2;

import toast.PucToast;

import transactionpin.TransactionPinHelper;

import app.user.User;

/**
 * Sets VoucherClubActivity's fields directly, so they must stay non-private and the activity must
 * stay in this package.
 */
public final class VoucherClubActivity_MembersInjector implements b_2<VoucherClubActivity> {

    private final a_2<LocationRequester> locationToolProvider;

    private final a_2<PucToast> pucToastProvider;

    private final a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider;

    private final a_2<User> userProvider;

    public VoucherClubActivity_MembersInjector(
            a_2<LocationRequester> locationToolProvider,
            a_2<PucToast> pucToastProvider,
            a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider,
            a_2<User> userProvider
    ) {
        this.locationToolProvider = locationToolProvider;
        this.pucToastProvider = pucToastProvider;
        this.multiFactorAuthenticationToolProvider = multiFactorAuthenticationToolProvider;
        this.userProvider = userProvider;
    }

    public static b_2<VoucherClubActivity> create(
            a_2<LocationRequester> locationToolProvider,
            a_2<PucToast> pucToastProvider,
            a_2<TransactionPinHelper> multiFactorAuthenticationToolProvider,
            a_2<User> userProvider
    ) {
        return new VoucherClubActivity_MembersInjector(
                locationToolProvider,
                pucToastProvider,
                multiFactorAuthenticationToolProvider,
                userProvider
        );
    }

    /**
     * Plain field writes with no null check, so whatever is passed replaces the current value.
     */
    public static void injectLocationTool(VoucherClubActivity instance,
            LocationRequester locationTool) {
        instance.locationTool = locationTool;
    }

    public static void injectPucToast(VoucherClubActivity instance, PucToast pucToast) {
        instance.pucToast = pucToast;
    }

    public static void injectMultiFactorAuthenticationTool(
            VoucherClubActivity instance,
            TransactionPinHelper multiFactorAuthenticationTool
    ) {
        instance.multiFactorAuthenticationTool = multiFactorAuthenticationTool;
    }

    public static void injectUser(VoucherClubActivity instance, User user) {
        instance.user = user;
    }

    /**
     * Each provider's get() is called once per call here, in a fixed order: location, toast,
     * transaction PIN helper, then user.
     */
    @Override
    public void injectMembers(VoucherClubActivity instance) {
        injectLocationTool(instance, locationToolProvider.get());
        injectPucToast(instance, pucToastProvider.get());
        injectMultiFactorAuthenticationTool(instance,
                multiFactorAuthenticationToolProvider.get());
        injectUser(instance, userProvider.get());
    }
}
