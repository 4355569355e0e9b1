/*
 * Declares a single method for injecting dependencies into a friends activity.
 */
package app.friends.di;

import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;

public interface FriendsActivityInjector {

    void injectFriendsActivity(FriendsActivity friendsActivity);
}
