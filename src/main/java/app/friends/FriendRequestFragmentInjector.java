/*
 * Declares the call that fills a friend request list fragment's injected members.
 */
package app.friends;

import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragment;

public interface FriendRequestFragmentInjector {
    void injectFriendRequestFragment(FriendRequestListFragment fragment);
}
