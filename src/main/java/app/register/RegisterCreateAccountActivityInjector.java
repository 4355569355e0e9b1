/*
 * Injection entry point whose single method fills the members of a RegisterCreateAccountActivity.
 */
package app.register;

import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterCreateAccountActivity;

public interface RegisterCreateAccountActivityInjector {

  void injectRegisterCreateAccountActivity(RegisterCreateAccountActivity activity);
}
