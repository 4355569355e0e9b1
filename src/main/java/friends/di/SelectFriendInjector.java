/*
 * Declares the injection point that supplies dependencies to the friend-selection activity.
 */
package friends.di;

import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;

public interface SelectFriendInjector {
    void injectSelectFriendActivity(SelectFriendActivity activity);
}
