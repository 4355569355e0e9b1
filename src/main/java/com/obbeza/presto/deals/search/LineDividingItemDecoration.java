/*
 * Draws a horizontal line divider under each RecyclerView item except the last, using the
 * line_divider drawable. getItemOffsets reserves a gap below each item as tall as the drawable's
 * intrinsic height, and onDrawOver paints the drawable into that gap after the items themselves
 * are drawn.
 */
package com.obbeza.presto.deals.search;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public class LineDividingItemDecoration extends RecyclerView.ItemDecoration {
    GradientDrawable mDivider;

    public LineDividingItemDecoration(Context context) {
        if (context != null) {
            mDivider = (GradientDrawable) ResourcesCompat.getDrawable(context.getResources(), R.drawable.line_divider, context.getTheme());
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        int lastPosition = state.getItemCount() - 1; // the last item dont need to draw a line
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Compares adapter positions, not child indexes, so only the row bound to the final
            // adapter item skips its line.
            if (child != null && parent.getChildAdapterPosition(child) != lastPosition) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // For a child whose bottom is 200 with a bottomMargin of 8 and a 2 px drawable,
                // the line spans 208 to 210 vertically, across the width inside the parent's
                // horizontal padding.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
