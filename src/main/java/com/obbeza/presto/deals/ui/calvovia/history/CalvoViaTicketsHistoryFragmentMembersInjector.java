/*
 * Fills a CalvoViaTicketsHistoryFragment's user and pucToast fields from two providers that are
 * kept from construction. injectMembers takes one value from each provider per call and assigns it
 * through the static inject methods, which write the package-visible fields directly.
 */
package com.obbeza.presto.deals.ui.calvovia.history;

import dagger.MembersInjector;

import javax.inject.Provider;

import ui.widget.AppToast;

import app.user.User;

public final class CalvoViaTicketsHistoryFragmentMembersInjector implements MembersInjector {

    private final Provider userProvider;

    private final Provider toastProvider;

    public CalvoViaTicketsHistoryFragmentMembersInjector(Provider userProvider, Provider toastProvider) {
        this.userProvider = userProvider;
        this.toastProvider = toastProvider;
    }

    /**
     * Does the same as the constructor, but hands the result back typed as a MembersInjector.
     */
    public static MembersInjector create(Provider userProvider, Provider toastProvider) {
        return new CalvoViaTicketsHistoryFragmentMembersInjector(userProvider, toastProvider);
    }

    public static void injectPucToast(CalvoViaTicketsHistoryFragment calvoViaTicketsHistoryFragment, AppToast toast) {
        calvoViaTicketsHistoryFragment.pucToast = toast;
    }

    public static void injectUser(CalvoViaTicketsHistoryFragment calvoViaTicketsHistoryFragment, User user) {
        calvoViaTicketsHistoryFragment.user = user;
    }

    @Override
    public void injectMembers(Object instance) {
        // Anything other than a CalvoViaTicketsHistoryFragment fails this cast with
        // ClassCastException.
        injectMembers((CalvoViaTicketsHistoryFragment) instance);
    }

    /**
     * Calls get on both providers on each injection, user first. If the toast provider returns the
     * wrong type, user is already set when the cast throws.
     */
    public void injectMembers(CalvoViaTicketsHistoryFragment fragment) {
        injectUser(fragment, (User) this.userProvider.get());
        injectPucToast(fragment, (AppToast) this.toastProvider.get());
    }
}
