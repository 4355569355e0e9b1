/*
 * Observes a ResourceLiveData's status and runs its default handling: a toast for ERROR, then a
 * reset to READY. The value is cast to ResourceStatus, so this observer must only be attached to a
 * status LiveData, as bindDefaultStateConsumption does.
 */
package common.android.arch.resource;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class ContextStateObserver implements NonNullObserver {
  public final ResourceLiveData owner;
  public final Context context;

  public ContextStateObserver(ResourceLiveData owner, Context context) {
    this.owner = owner;
    this.context = context;
  }

  @Override
  public void onChanged(@Nullable Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(@NonNull Object data) {
    // The READY status posted by the consume step comes back here, but it does not post again,
    // because consumeState only posts when the state is not READY.
    ResourceLiveData.handleDefaultState(owner, context, (ResourceStatus) data);
  }
}
