package common.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * observer whose non-null values are handled in onValueChanged
 */
public interface NonNullObserver<T> extends Observer<T> {
  /**
   * Passes only non-null values on to onValueChanged.
   */
  @Override
  default void onChanged(@Nullable T value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  /**
   * Receives only non-null data when onChanged routes through ObserverDispatch.
   */
  void onValueChanged(@NonNull T data);
}
