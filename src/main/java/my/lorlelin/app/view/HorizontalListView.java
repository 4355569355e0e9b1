/*
 * Places every adapter item side by side in one row and shifts them all by the offset mScrollX,
 * which a GestureDetector changes. fillChildren rebuilds all children whenever the adapter is set
 * or reports a change. onMeasure measures each child at its natural width, and onLayout clamps the
 * offset and places the children left to right. Scrolling only changes mScrollX and requests a
 * layout, so no views are recycled and every item exists at once.
 */
package my.lorlelin.app.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A list laid out in one row that the finger scrolls sideways (the right menu's best sellers).
 * Each item is as wide as it asks to be and as high as the list; a tap on an item goes to the
 * OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Pixels scrolled from the left edge of the content, kept between 0 and maxScroll by
     * scrollByClamped and onLayout.
     */
    private int mScrollX;
    private final GestureDetector mGesture;

    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A change rebuilds every child but keeps the offset, which onLayout clamps if the
            // content shrank.
            fillChildren();
        }

        @Override
        public void onInvalidated() {
            // Invalidated data starts again from the left edge.
            mScrollX = 0;
            fillChildren();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is needed for the detector to report the scroll and tap
                // that follow.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the previous x minus the current x, so a leftward swipe is positive
                // and raises mScrollX, moving the items left; fractions are truncated.
                scrollByClamped((int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Hit-tests by x only; the child index equals the adapter position because
                // fillChildren adds one child per item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering stops the old adapter's changes from rebuilding this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        // A new adapter starts at the far left.
        mScrollX = 0;
        fillChildren();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        // The position is used as a child index. Scrolling by the child's left minus the left
        // padding brings that child to the start of the padded area, unless the clamp stops it at
        // the end.
        View child = getChildAt(position);
        if (child != null) {
            scrollByClamped(child.getLeft() - getPaddingLeft());
        }
    }

    private void fillChildren() {
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // A null convertView makes the adapter create each view fresh on every rebuild.
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                }
                // addViewInLayout skips a layout request per child; the single requestLayout below
                // covers them all.
                addViewInLayout(child, -1, params, true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
        int maxChildHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // An UNSPECIFIED width lets each child take its full natural width, and the height is
            // at most the inner height unless the parent leaves it unspecified.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                            ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                            : MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST));
            maxChildHeight = Math.max(maxChildHeight, child.getMeasuredHeight());
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // When the height is not fixed, the view wraps the tallest child; e.g. children of 120
            // and 150 px with 8 px padding top and bottom give 166.
            setMeasuredDimension(getMeasuredWidth(), maxChildHeight + getPaddingTop() + getPaddingBottom());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Clamping here corrects an offset left too large after items were removed or the view
        // grew wider.
        mScrollX = Math.max(0, Math.min(mScrollX, maxScroll()));
        // e.g. a left padding of 10 and mScrollX of 50 put the first child's left edge at -40,
        // partly off screen.
        int x = getPaddingLeft() - mScrollX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    /**
     * Sums the measured child widths, so it is meaningful only after a measure pass.
     */
    private int contentWidth() {
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            width += getChildAt(i).getMeasuredWidth();
        }
        return width;
    }

    private int maxScroll() {
        // e.g. 900 px of items in a 400 px view with no padding allow a scroll of 500; narrower
        // content gives 0.
        return Math.max(0, contentWidth() - (getWidth() - getPaddingLeft() - getPaddingRight()));
    }

    private void scrollByClamped(int dx) {
        int scroll = Math.max(0, Math.min(mScrollX + dx, maxScroll()));
        // A layout is requested only when the clamped offset actually moves.
        if (scroll != mScrollX) {
            mScrollX = scroll;
            requestLayout();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector sees every event, but the children keep the touch until a move is taken as
        // a scroll, after which the list takes it over.
        return mGesture.onTouchEvent(ev) && ev.getAction() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector does not consume fall back to the default handling.
        return mGesture.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
