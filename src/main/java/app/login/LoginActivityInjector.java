/*
 * Declares one method that receives a LoginActivity so an implementer can fill its members.
 */
package app.login;

import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginActivity;

public interface LoginActivityInjector {
   void injectLoginActivity(LoginActivity activity);
}
