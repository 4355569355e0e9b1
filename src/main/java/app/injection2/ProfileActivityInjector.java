/*
 * Declares one method that receives a ProfileActivity so an implementer can fill its members.
 */
package app.injection2;

import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;

public interface ProfileActivityInjector {
  void injectProfileActivity(ProfileActivity activity);
}
