/*
 * Fills FriendSearchActivity's toast field from a Dagger Provider. injectMembers takes a fresh
 * AppToast from the provider on each call and passes it to injectPucToast, which writes the
 * activity's package-private field directly.
 */
package com.obbeza.presto.deals.ui.friends.friendsearch;

import dagger.MembersInjector;
import javax.inject.Provider;
import ui.widget.AppToast;

public final class FriendSearchActivityMembersInjector implements MembersInjector<FriendSearchActivity> {
    private final Provider<AppToast> pucToastProvider;

    public FriendSearchActivityMembersInjector(Provider<AppToast> pucToastProvider) {
        this.pucToastProvider = pucToastProvider;
    }

    public static MembersInjector<FriendSearchActivity> create(Provider<AppToast> pucToastProvider) {
        return new FriendSearchActivityMembersInjector(pucToastProvider);
    }

    public static void injectPucToast(FriendSearchActivity instance, AppToast pucToast) {
        instance.pucToast = pucToast;
    }

    @Override
    public void injectMembers(FriendSearchActivity instance) {
        injectPucToast(instance, pucToastProvider.get());
    }
}
