/*
 * Declares the injection of dependencies into a FriendSearchActivity.
 */
package app.friends2;

import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;

public interface FriendSearchComponent {

    void injectFriendSearchActivity(FriendSearchActivity friendsActivity);

}
