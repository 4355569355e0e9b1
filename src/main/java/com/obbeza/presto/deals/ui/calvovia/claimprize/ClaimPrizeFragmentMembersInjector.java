/*
 * Fills a CalvoViaClaimPrizeFragment's user, pucToast and progressDialog fields from three
 * providers that are kept from construction. injectMembers takes one value from each provider per
 * call and writes it through the static inject methods. Those methods assign the package-visible
 * fields directly and can also be called on their own.
 */
package com.obbeza.presto.deals.ui.calvovia.claimprize;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class ClaimPrizeFragmentMembersInjector implements MembersInjector {

    private final Provider userProvider;

    private final Provider toastProvider;

    private final Provider progressDialogProvider;

    public ClaimPrizeFragmentMembersInjector(Provider userProvider, Provider toastProvider, Provider progressDialogProvider) {
        this.userProvider = userProvider;
        this.toastProvider = toastProvider;
        this.progressDialogProvider = progressDialogProvider;
    }

    /**
     * Does the same as the constructor, but hands the result back typed as a MembersInjector.
     */
    public static MembersInjector create(Provider userProvider, Provider toastProvider, Provider progressDialogProvider) {
        return new ClaimPrizeFragmentMembersInjector(userProvider, toastProvider, progressDialogProvider);
    }

    public static void injectProgressDialog(CalvoViaClaimPrizeFragment claimPrizeFragment, ProgressDialogTool progressDialog) {
        claimPrizeFragment.progressDialog = progressDialog;
    }

    public static void injectPucToast(CalvoViaClaimPrizeFragment claimPrizeFragment, AppToast toast) {
        claimPrizeFragment.pucToast = toast;
    }

    public static void injectUser(CalvoViaClaimPrizeFragment claimPrizeFragment, User user) {
        claimPrizeFragment.user = user;
    }

    @Override
    public void injectMembers(Object instance) {
        // Anything other than a CalvoViaClaimPrizeFragment fails this cast with ClassCastException.
        injectMembers((CalvoViaClaimPrizeFragment) instance);
    }

    /**
     * Calls get on every provider on each injection, in the order user, toast, progress dialog. If
     * a provider returns the wrong type, its cast throws ClassCastException after the earlier
     * fields are already set.
     */
    public void injectMembers(CalvoViaClaimPrizeFragment fragment) {
        injectUser(fragment, (User) this.userProvider.get());
        injectPucToast(fragment, (AppToast) this.toastProvider.get());
        injectProgressDialog(fragment, (ProgressDialogTool) this.progressDialogProvider.get());
    }
}
