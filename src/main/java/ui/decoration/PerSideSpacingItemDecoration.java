/*
 * Sets item offsets in one of two modes: explicit per-side values when any of them is nonzero,
 * otherwise one spacing on all four sides. Top space goes only to the first item unless
 * includeEdge is set.
 */
package ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing to the items in the recycler view
 */
public class PerSideSpacingItemDecoration extends RecyclerView.ItemDecoration {

  private int spacing;
  private boolean includeEdge;

  private int left, top, right, bottom;

  public PerSideSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  public PerSideSpacingItemDecoration(int left, int top, int right, int bottom, boolean includeEdge) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    // The base call zeroes the rect, so items skipped by the top rules end with a top of 0.
    super.getItemOffsets(outRect, view, parent, state);
    int position = parent.getChildAdapterPosition(view); // item position

    int offset = state.getItemCount() - 1;
    boolean isLastPosition = position == offset;

    // Example: (0, 0, 0, 0, true) has every side at zero, so it falls through to the spacing
    // branch, where spacing is 0.
    if (left != 0 || top != 0 || right != 0 || bottom != 0) {
      if (parent.getChildAdapterPosition(view) == 0 || includeEdge) {
        outRect.top = top;
      }
      // With includeEdge set, the last item gets no right offset.
      outRect.right = (includeEdge && isLastPosition) ? 0 : right;
      outRect.left = this.left;
      outRect.bottom = bottom;
    } else {

      if (parent.getChildAdapterPosition(view) == 0 || includeEdge) {
        outRect.top = spacing;
      }
      outRect.left = spacing;
      outRect.right = spacing;
      outRect.bottom = spacing;
    }
  }
}
