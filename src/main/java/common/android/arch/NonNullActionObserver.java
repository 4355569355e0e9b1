/*
 * Redeclares both NonNullObserver methods as abstract, so each implementer must write its own
 * onChanged instead of inheriting the default.
 */
package common.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface NonNullActionObserver extends NonNullObserver {
  @Override
  void onChanged(@Nullable Object value);

  @Override
  void onValueChanged(@NonNull Object data);
}
