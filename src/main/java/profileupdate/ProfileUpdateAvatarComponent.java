/*
 * Injection contract with one method that fills a ProfileUpdateAvatarActivity.
 */
package profileupdate;

import com.obbeza.presto.deals.ui.account.settings.profile.profilepicupdate.ProfileUpdateAvatarActivity;

public interface ProfileUpdateAvatarComponent {
    void injectProfileUpdateAvatarActivity(ProfileUpdateAvatarActivity profileUpdateAvatarActivity);
}
