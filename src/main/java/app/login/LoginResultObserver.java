/*
 * Forwards every non-null resource status it observes to
 * LoginWithMobileFragment.dispatchLoginState, along with the fragment it holds.
 */
package app.login;

import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class LoginResultObserver implements NonNullObserver<ResourceWrapper> {
  public final LoginWithMobileFragment presenter;

  public LoginResultObserver(LoginWithMobileFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onValueChanged(ResourceWrapper status) {
    LoginWithMobileFragment.dispatchLoginState(presenter, status);
  }
}
