/*
 * Each method casts the given object to the field's type and assigns it, so a value of another
 * type throws ClassCastException. The fields are package-private, so only code in this package can
 * set them this way.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests.listing;

import app.user.User;
import ui.widget.AppToast;

/**
 * Writes the toast and the user session into a FriendRequestListFragment.
 */
public final class FriendRequestListFragmentMembersInjector {

    private FriendRequestListFragmentMembersInjector() {
    }

    public static void injectPucToast(FriendRequestListFragment instance, Object pucToast) {
        instance.pucToast = (AppToast) pucToast;
    }

    public static void injectUser(FriendRequestListFragment instance, Object user) {
        instance.user = (User) user;
    }
}
