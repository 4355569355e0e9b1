/*
 * An observer that runs an action on non-null values and whose identity is its key. Two instances
 * with equal keys are equal and hash alike, so a collection keeps only one of them per key.
 */
package common.android.arch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import util.function.ActionCallback;
import threading.ThreadChecker;

public final class NamedObserver implements NonNullObserver {
  private final ActionCallback action;
  private String key;
  private String tag;

  /**
   * ThreadChecker.requireMainThread runs before any field is set. The tag is always the class's
   * simple name, so it is the same for every instance.
   */
  private NamedObserver(String key, ActionCallback action) {
    ThreadChecker.requireMainThread();
    this.key = key;
    this.action = action;
    this.tag = NamedObserver.class.getSimpleName();
  }

  public static <T> NamedObserver create(String key, ActionCallback action) {
    return new NamedObserver(key, action);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || NamedObserver.class != o.getClass()) return false;
    NamedObserver that = (NamedObserver) o;
    // Only the key is compared, so the key must not be null. The tag is left out because it never
    // differs between instances.
    return key.equals(that.key);
  }

  @Override
  public int hashCode() {
    // Adding the constant tag still gives equal hashes for equal keys, which keeps it consistent
    // with equals.
    return Objects.hash(tag, key);
  }

  @Override
  public void onChanged(@Nullable Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public void onValueChanged(@NonNull Object data) {
    action.invoke(data);
  }
}
