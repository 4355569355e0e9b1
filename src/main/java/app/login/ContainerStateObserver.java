/*
 * Forwards every non-null resource status it observes to
 * LoginWithMobileFragment.dispatchInitLogin, along with the fragment it was built with.
 */
package app.login;

import common.android.arch.NonNullObserver;
import common.android.arch.resource.ResourceWrapper;

public final class ContainerStateObserver implements NonNullObserver<ResourceWrapper> {
  public final LoginWithMobileFragment presenter;

  public ContainerStateObserver(LoginWithMobileFragment presenter) {
    this.presenter = presenter;
  }

  @Override
  public final void onValueChanged(ResourceWrapper status) {
    LoginWithMobileFragment.dispatchInitLogin(presenter, status);
  }
}
