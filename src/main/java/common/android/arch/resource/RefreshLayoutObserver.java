/*
 * Mirrors a resource status onto a SwipeRefreshLayout, showing the spinner only while the status
 * is LOADING. The value is cast to ResourceStatus.
 */
package common.android.arch.resource;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.android.arch.NonNullObserver;
import common.android.arch.ObserverDispatch;

public final class RefreshLayoutObserver implements NonNullObserver {
  public final SwipeRefreshLayout layout;

  public RefreshLayoutObserver(SwipeRefreshLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onChanged(@Nullable Object value) {
    ObserverDispatch.dispatchNonNull(this, value);
  }

  @Override
  public final void onValueChanged(@NonNull Object data) {
    // Any non-null status other than LOADING hides the spinner, so SUCCESS, ERROR and READY all
    // stop it.
    ResourceLiveData.applyLoading(layout, (ResourceStatus) data);
  }
}
