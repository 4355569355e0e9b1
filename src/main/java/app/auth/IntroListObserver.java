/*
 * Observer that casts each LiveData value to a List and forwards it to
 * IntroNordeMexActivity.onIntroListChanged for the held activity; onChanged routes through
 * ObserverDispatch.dispatchNonNull.
 */
package app.auth;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

import java.util.List;

public final class IntroListObserver implements NonNullObserver {
  public final IntroNordeMexActivity activity;

  public IntroListObserver(IntroNordeMexActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onChanged(Object o) {
    ObserverDispatch.dispatchNonNull(this, o);
  }

  @Override
  public final void onValueChanged(Object value) {
    IntroNordeMexActivity.onIntroListChanged(this.activity, (List) value);
  }
}
