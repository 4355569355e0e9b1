/*
 * Declares one method that injects a LoginWithEmailFragment.
 */
package app.login;

public interface LoginWithEmailFragmentInjector {

    void injectLoginWithEmailFragment(LoginWithEmailFragment fragment);
}
