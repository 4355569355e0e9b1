/*
 * Asks a subclass for the next page when a linear list is scrolled to its end, unless a page is
 * already loading or the last page has been reached.
 */
package ui.decoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

  private LinearLayoutManager layoutManager;

  /**
   * Supporting only LinearLayoutManager for now.
   */
  public EndlessScrollListener(LinearLayoutManager layoutManager) {
    this.layoutManager = layoutManager;
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    int visibleItemCount = layoutManager.getChildCount();
    int totalItemCount = layoutManager.getItemCount();
    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

    // onScrolled fires repeatedly, so isNextPageLoading() must turn true once onLoadMore() starts,
    // or the load is requested again.
    if (!isNextPageLoading() && !isLastPage()) {
      // Example: 5 children on screen from position 15 in 20 items gives 20 >= 20, so more is
      // requested. The first-position check skips the -1 returned when no item is visible.
      if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
              && firstVisibleItemPosition >= 0) {
        onLoadMore();
      }
    }
  }

  protected abstract void onLoadMore();
  public abstract boolean isNextPageLoading();
  public abstract boolean isLastPage();
  public abstract int getTotalPageCount();
}
