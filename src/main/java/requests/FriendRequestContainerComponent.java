/*
 * Interface with one method, which is handed a FriendRequestContainerActivity to inject into.
 */
package requests;

import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;

public interface FriendRequestContainerComponent {

  void injectFriendRequestContainerActivity(FriendRequestContainerActivity friendRequestContainerActivity);
}
