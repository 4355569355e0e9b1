/*
 * Observer that passes each login resource it receives on to a LoginWithEmailFragment through that
 * fragment's static forwardLoginState method.
 */
package app.login;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceWrapper;

public final class EmailLoginResultObserver implements NonNullObserver {
  public final LoginWithEmailFragment fragment;

  public EmailLoginResultObserver(LoginWithEmailFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChanged(Object obj) {
    ObserverDispatch.dispatchNonNull(this, obj);
  }

  @Override
  public final void onValueChanged(Object payloadRaw) {
    // The cast assumes every emitted value is a ResourceWrapper; any other type throws
    // ClassCastException here.
    ResourceWrapper payload = (ResourceWrapper) payloadRaw;
    LoginWithEmailFragment.forwardLoginState(fragment, payload);
  }
}
