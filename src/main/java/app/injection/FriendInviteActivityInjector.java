/*
 * Declares one callback that receives a FriendInviteActivity instance for injection.
 */
package app.injection;

import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;

public interface FriendInviteActivityInjector {
    void injectFriendInviteActivity(FriendInviteActivity activity);
}
