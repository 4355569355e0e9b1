/*
 * Declares one method that injects a LoginContainerFragment.
 */
package app.login;

public interface LoginContainerFragmentInjector {

    void injectLoginContainerFragment(LoginContainerFragment fragment);
}
