/*
 * Adds vertical space only around a list's first and last items and leaves the offsets of the
 * items between unchanged. Each end uses its own value when one is given, otherwise the shared
 * spacing.
 */
package ui.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds spacing to the items in the recycler view
 */
public class EdgeSpacingItemDecoration extends RecyclerView.ItemDecoration {

  /**
   * -1 means not set. The one-value constructor leaves both edge fields at -1, and the two-value
   * constructor leaves spacing at -1.
   */
  private int spacing = -1;
  private int firstItemTop = -1;
  private int lastItemBottom = -1;

  public EdgeSpacingItemDecoration(int spacing) {
    this.spacing = spacing;
  }

  public EdgeSpacingItemDecoration(int firstItemTop, int lastItemBottom) {
    this.firstItemTop = firstItemTop;
    this.lastItemBottom = lastItemBottom;
  }

  /**
   * Resolves both dimension resources to pixel sizes, used as the first item's top and the last
   * item's bottom.
   */
  public EdgeSpacingItemDecoration(Context context, @DimenRes int dimenResId1, @DimenRes int dimenResId2) {
    this(
            context.getResources().getDimensionPixelSize(dimenResId1),
            context.getResources().getDimensionPixelSize(dimenResId2)
    );
  }

  public EdgeSpacingItemDecoration(Context context, @DimenRes int dimenResId1) {
    this(context.getResources().getDimensionPixelSize(dimenResId1));
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position

    int offset = state.getItemCount() - 1;
    boolean isLastPosition = position == offset;
    
    // Example: a single item (count 1) is both first and last. It gets its bottom from this branch
    // and its top from the next, and the next branch keeps that bottom.
    if (isLastPosition) {
      outRect.bottom = lastItemBottom == -1 ? spacing : lastItemBottom;
      outRect.top = 0;
    }

    if (position == 0) {
      outRect.top = firstItemTop == -1 ? spacing : firstItemTop;
      if (!isLastPosition) {
        outRect.bottom = 0;
      }
    }
  }
}
