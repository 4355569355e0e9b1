package common.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

/**
 * observer whose non-null values are handled in onValueChanged
 */
public interface NonNullObserver extends Observer {
  @Override
  void onChanged(@Nullable Object value);

  /**
   * Receives only non-null data when onChanged routes through ObserverDispatch.
   */
  void onValueChanged(@NonNull Object data);
}
