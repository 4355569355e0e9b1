/*
 * Fills a CalvoViaTicketsInfoFragment's user, pucToast and progressDialog fields from three
 * providers that are kept from construction. injectMembers takes a fresh value from each provider
 * per call and writes it through the static inject methods. Those methods assign the
 * package-visible fields directly and can also be used alone.
 */
package com.obbeza.presto.deals.ui.calvovia.history.info;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class CalvoViaTicketsInfoFragmentMembersInjector implements MembersInjector {

    private final Provider userProvider;

    private final Provider toastProvider;

    private final Provider progressDialogProvider;

    public CalvoViaTicketsInfoFragmentMembersInjector(Provider userProvider, Provider toastProvider, Provider progressDialogProvider) {
        this.userProvider = userProvider;
        this.toastProvider = toastProvider;
        this.progressDialogProvider = progressDialogProvider;
    }

    /**
     * Does the same as the constructor, but hands the result back typed as a MembersInjector.
     */
    public static MembersInjector create(Provider userProvider, Provider toastProvider, Provider progressDialogProvider) {
        return new CalvoViaTicketsInfoFragmentMembersInjector(userProvider, toastProvider, progressDialogProvider);
    }

    public static void injectProgressDialog(CalvoViaTicketsInfoFragment calvoViaTicketsInfoFragment, ProgressDialogTool progressDialog) {
        calvoViaTicketsInfoFragment.progressDialog = progressDialog;
    }

    public static void injectPucToast(CalvoViaTicketsInfoFragment calvoViaTicketsInfoFragment, AppToast toast) {
        calvoViaTicketsInfoFragment.pucToast = toast;
    }

    public static void injectUser(CalvoViaTicketsInfoFragment calvoViaTicketsInfoFragment, User user) {
        calvoViaTicketsInfoFragment.user = user;
    }

    @Override
    public void injectMembers(Object instance) {
        // Anything other than a CalvoViaTicketsInfoFragment fails this cast with ClassCastException.
        injectMembers((CalvoViaTicketsInfoFragment) instance);
    }

    /**
     * Calls get on every provider on each injection, in the order user, toast, progress dialog. A
     * wrong type from any provider throws ClassCastException after the earlier fields are already
     * assigned.
     */
    public void injectMembers(CalvoViaTicketsInfoFragment fragment) {
        injectUser(fragment, (User) this.userProvider.get());
        injectPucToast(fragment, (AppToast) this.toastProvider.get());
        injectProgressDialog(fragment, (ProgressDialogTool) this.progressDialogProvider.get());
    }
}
