/*
 * Wraps an ActionCallback as a LiveData observer: onChanged hands the value to
 * ObserverFactory.dispatch, which forwards only non-null values to onValueChanged, and that runs
 * the action.
 */
package common.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.function.ActionCallback;

public final class ActionObserver implements NonNullActionObserver {
  public final ActionCallback action;

  public ActionObserver(ActionCallback action) {
    this.action = action;
  }

  @Override
  public void onChanged(@Nullable Object value) {
    ObserverFactory.dispatch(this, value);
  }

  @Override
  public final void onValueChanged(@NonNull Object data) {
    action.invoke(data);
  }
}
