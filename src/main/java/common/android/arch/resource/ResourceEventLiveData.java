/*
 * Carries one-off resource events, each a ResourceWrapper holding a state, data or an error. The
 * post helpers can be called from any thread. Observers either see every non-null value or,
 * through the consuming variant, see each event once before it is cleared.
 */
package common.android.arch.resource;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import common.android.arch.ConsumableLiveData;
import common.android.arch.NonNullObserver;

public class ResourceEventLiveData<T> extends ConsumableLiveData<ResourceWrapper<T>> {

  public void observeNonNull(LifecycleOwner owner, NonNullObserver<ResourceWrapper<T>> observer) {
    // NonNullObserver's default onChanged drops null, so the null left after a consume never
    // reaches onValueChanged.
    observe(owner, observer);
  }

  public void observeNonNullConsuming(LifecycleOwner owner, NonNullObserver<ResourceWrapper<T>> observer) {
    // The consuming wrapper clears the value after each delivery, so one event reaches the
    // observer once.
    super.observeConsuming(owner, observer);
  }

  public void postError(Throwable error) {
    // postValue delivers on the main thread later. Several posts made before delivery collapse
    // into the last one, so a quick loading then error may show only the error.
    postValue(ResourceWrapper.<T>error(error));
  }

  public void postLoading() {
    postValue(ResourceWrapper.loading());
  }

  public void postSuccess(@Nullable T data) {
    postValue(ResourceWrapper.<T>success(data));
  }
}
