/*
 * Declares a single method for injecting dependencies into a friends fragment.
 */
package app.friends.di;

import com.obbeza.presto.deals.ui.friends.main.FriendsFragment;

public interface FriendsFragmentInjector {

    void injectFriendsFragment(FriendsFragment friendsFragment);
}
