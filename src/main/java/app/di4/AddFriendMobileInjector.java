package app.di4;

import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;

/**
 * Injection for adding a friend via mobile number
 */
public interface AddFriendMobileInjector {
    /**
     * Inject {@link AddFriendMobileActivity} in component
     */
    void injectAddFriendMobileActivity(AddFriendMobileActivity addFriendMobileActivity);
}
