/*
 * Injection entry point whose one method fills a RegisterActivity's members.
 */
package app.register;

import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterActivity;

public interface RegisterActivityInjector {

  void injectRegisterActivity(RegisterActivity activity);
}
