/*
 * Injection entry point; ComponentFragment.inject casts its component to this type.
 */
package app.register;

public interface RegisterCreateAccountFragmentInjector {

  void injectRegisterCreateAccountFragment(RegisterCreateAccountFragment fragment);
}
