package common.android.arch;

import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import common.android.arch.resource.ResourceLiveData;

import java.util.concurrent.TimeUnit;

/**
 * a resource live data that can be refreshed, optionally through a swipe refresh layout
 */
public abstract class RefreshableResourceLiveData<T> extends ResourceLiveData<T> {
  /**
   * to indicate that the data has to be refreshed, checked by shouldRefresh when the live data becomes active
   */
  private boolean stale = true;
  /**
   * Zero until the first finalizeRefresh, but stale already starts true, so the first activation
   * refreshes anyway.
   */
  private long lastRefresh = 0L;
  /**
   * Maximum age before the next activation refreshes again: 5 minutes, which is 300000 ms.
   */
  private long refreshThreshold = TimeUnit.MINUTES.toMillis(5);

  /**
   * this is the refresh func, must be implemented.
   * called when the live data becomes active and shouldRefresh is true.
   * setting a value automatically posts success.
   */
  public abstract void refresh();

  @Override
  protected void onActive() {
    super.onActive();

    // Refreshes when marked stale, or when the last refresh is more than the threshold old, e.g.
    // 300001 ms later.
    if (shouldRefresh()) {
      refresh();
      // Records the time and clears stale as soon as refresh returns, even if refresh only started
      // asynchronous work.
      finalizeRefresh();
    }
  }

  /**
   * to indicate that the data has to be refreshed, checked by shouldRefresh when the live data becomes active
   */
  public void markStale() {
    stale = true;
  }

  public void finalizeRefresh() {
    lastRefresh = System.currentTimeMillis();
    stale = false;
  }

  public boolean shouldRefresh() {
    return stale || (System.currentTimeMillis() - lastRefresh) > refreshThreshold;
  }

  /**
   * lets the swipe refresh layout trigger refresh and show the loading state of the live data
   */
  public static <T> void bindRefresh(LifecycleOwner owner, RefreshableResourceLiveData m,
                                     SwipeRefreshLayout layout) {
    if (layout != null) {
      // A swipe calls refresh directly, without finalizeRefresh, so the staleness timer is not
      // reset by it.
      layout.setOnRefreshListener(m::refresh);
      bindLoading(owner, m, layout);
    }
  }

}
