/*
 * Declares a single method through which a LoginWithMobileFragment receives its injected
 * dependencies.
 */
package app.login;

public interface LoginWithMobileFragmentInjector {
    void injectLoginWithMobileFragment(LoginWithMobileFragment fragment);
}
