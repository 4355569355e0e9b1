package com.obbeza.presto.deals.ui.friends.friendsearch;

import ek.MembersInjector;
import ql.Provider;
import toast.PucToast;

/**
 * Assigns pucToast directly. The field is package-private, so this class must stay in the same
 * package as the activity.
 */
public final class FriendSearchActivityMembersInjector implements MembersInjector<FriendSearchActivity> {
    private final Provider<PucToast> pucToastProvider;

    public FriendSearchActivityMembersInjector(Provider<PucToast> pucToastProvider) {
        this.pucToastProvider = pucToastProvider;
    }

    public static MembersInjector<FriendSearchActivity> create(Provider<PucToast> pucToastProvider) {
        return new FriendSearchActivityMembersInjector(pucToastProvider);
    }

    public static void injectPucToast(FriendSearchActivity instance, PucToast pucToast) {
        instance.pucToast = pucToast;
    }

    @Override
    public void injectMembers(FriendSearchActivity instance) {
        injectPucToast(instance, pucToastProvider.get());
    }
}
