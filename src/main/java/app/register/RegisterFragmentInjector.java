/*
 * Injection entry point whose one method fills a RegisterFragment's members.
 */
package app.register;

import com.obbeza.presto.deals.ui.nordemex.onepresto.register.RegisterFragment;

public interface RegisterFragmentInjector {

  void injectRegisterFragment(RegisterFragment fragment);
}
