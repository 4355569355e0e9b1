/*
 * Observer that casts each LiveData value to a ResourceState and forwards it to
 * IntroNordeMexActivity.onLoadingStateChanged for the held activity; onChanged routes through
 * ObserverDispatch.dispatchNonNull.
 */
package app.auth;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;
import common.android.arch.resource.ResourceState;

public final class IntroStateObserver implements NonNullObserver {
  public final IntroNordeMexActivity activity;

  public IntroStateObserver(IntroNordeMexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    ObserverDispatch.dispatchNonNull(this, o);
  }

  @Override
  public final void onValueChanged(Object value) {
    IntroNordeMexActivity.onLoadingStateChanged(this.activity, (ResourceState) value);
  }
}
