/*
 * Shows a row of small dot views, one per page of the bound ViewPager's adapter, with the current
 * page's dot drawn in the selected drawable. setViewPager reads the adapter count, rebuilds the
 * dots, registers the page listener and marks the current page. The listener then swaps the
 * backgrounds of the previous and new dot as pages change. lastPosition is the state shared by the
 * listener, the data set observer and setViewPager. The observer acts only if the caller registers
 * it with the adapter; it rebuilds the dots when the adapter count no longer matches the child
 * count.
 */
package com.obbeza.presto.deals.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import my.lorlelin.app.R;

public class CircleIndicator extends LinearLayout {

    /**
     * Sizes start at -1 as an unset marker. initDefaults replaces each negative value with 10dp
     * converted to pixels, so a value of 0 set here would be kept.
     */
    private int indicatorMargin = -1;
    private int itemWidth = -1, itemHeight = -1;
    private int padding = 0;

    private int selectedResId= R.drawable.indicator_red_radius;
    private int unselectedResId = R.drawable.indicator_grey_radius;
    private ViewPager viewPager;
    /**
     * Index of the dot currently highlighted, or -1 when none is. The page listener uses it to
     * return the old dot to the unselected drawable, and setViewPager and the observer reset it
     * whenever the dots are rebuilt.
     */
    private int lastPosition = -1;
    private int itemCount = 0; //viewpager adapter item count
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {

            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() <= 0) {
                return;
            }
            // The old dot is cleared before the new one is marked. getChildAt returns null for an
            // index past the children, which the null check covers.
            if (lastPosition >= 0) {
                View currentIndicator = getChildAt(lastPosition);
                if (currentIndicator != null) {
                    currentIndicator.setBackgroundResource(unselectedResId);
                }
            }
            // Positions are reduced modulo the dot count, so a pager whose positions run past the
            // count wraps around: with 4 dots, position 6 lights dot 2.
            View indicatorView = getChildAt(position % itemCount);
            if (indicatorView != null) {
                indicatorView.setBackgroundResource(selectedResId);
            }
            //update position
            lastPosition = position % itemCount;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    public CircleIndicator(Context context) {
        super(context);
        init(context, null);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleIndicator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(21)
    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void createItem(int orientation, int layoutResId, Animator animator) {
        final View indicator = new View(getContext());
        indicator.setBackgroundResource(layoutResId);
        // addView with a width and height gives the child LinearLayout.LayoutParams, which is why
        // the cast below holds. Margins go on both sides along the orientation, so neighbouring
        // dots sit two margins apart (20dp with the 10dp default).
        addView(indicator, itemWidth, itemHeight);
        final LayoutParams lp = (LayoutParams) indicator.getLayoutParams();
        if (HORIZONTAL == orientation) {
            lp.leftMargin = lp.rightMargin = indicatorMargin;
        } else {
            lp.topMargin = lp.bottomMargin = indicatorMargin;
        }
        indicator.setLayoutParams(lp);
    }

    private void initDefaults(Context context) {
        if (itemWidth < 0) {
            itemWidth = dip2px(10);
        }
        if (itemHeight < 0) {
            itemHeight = dip2px(10);
        }
        if (indicatorMargin < 0) {
            indicatorMargin = dip2px(10);
        }
        if (selectedResId == 0) {
            selectedResId = R.drawable.indicator_grey_radius;
        }
        if (unselectedResId == 0) {
            unselectedResId = R.drawable.indicator_red_radius;
        }
    }

    private void createIndicators() {
        // Existing dots are removed first, so repeated calls rebuild the row rather than append to
        // it. With a positive count the bound pager must be non-null, because its current item
        // picks the highlighted dot.
        removeAllViews();
        int count = itemCount;
        if (count <= 0) {
            return;
        }
        int currentPageIndex = viewPager.getCurrentItem() % itemCount;
        int orientation = getOrientation();
        for (int i = 0; i < count; i++) {
            if (currentPageIndex == i) {
                createItem(orientation, selectedResId, null);
            } else {
                createItem(orientation, unselectedResId, null);
            }
        }
    }

    private void initOrientation(Context context, @Nullable AttributeSet attrs) {
        // Orientation and centring are applied only when attributes are given, as when the view is
        // inflated from a layout; a view built in code keeps LinearLayout's defaults.
        if (null == attrs) {
            return;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    private void init(Context context, AttributeSet attrs) {
        initOrientation(context, attrs);
        initDefaults(context);
    }

    public int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is 27.5
        // + 0.5, which gives 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Sets the drawable resources used for the selected and unselected indicators.
     *
     * @param selectedColor   drawable resource for the selected indicator
     * @param unselectedColor drawable resource for the unselected indicators
     */
    public void setCircleIndicatorColor(int selectedColor, int unselectedColor) {

        // Only the ids are stored. Existing dots keep their backgrounds until they are rebuilt or
        // re-marked by a page change.
        selectedResId = selectedColor;
        unselectedResId = unselectedColor;

    }

    /**
     * Does nothing until the caller registers it through getDataSetObserver. It compares the
     * adapter's current count with the current child count and rebuilds only when they differ.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            if (viewPager == null) {
                return;
            }
            int newCount = viewPager.getAdapter() != null ? viewPager.getAdapter().getCount() : 0;
            int currentCount = getChildCount();
            // Equal counts leave the dots untouched. Otherwise lastPosition is worked out again
            // from the pager's current item. For example, 5 dots shrinking to 3 with the pager on
            // item 4 gives 4 % 3 = 1. It is reset to -1 when there are no items or the old index
            // is not below the new count.
            if (newCount == currentCount) {
                return;
            } else if (newCount > 0 && lastPosition < newCount) {
                lastPosition = viewPager.getCurrentItem() % newCount;
            } else {
                lastPosition = -1;
            }
            itemCount = newCount;
            createIndicators();
        }
    };

    public DataSetObserver getDataSetObserver() {
        return dataSetObserver;
    }

    /**
     * Adds a {@link ViewPager.OnPageChangeListener} to the bound ViewPager.
     * A NullPointerException is thrown if no ViewPager has been set.
     *
     * @param listener listener to add
     */
    @Deprecated
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        if (viewPager==null){
            throw new NullPointerException("can not find Viewpager , setViewPager first");
        }
        // Removing before adding keeps the same listener from being registered twice when this is
        // called again.
        viewPager.removeOnPageChangeListener(listener);
        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Binding ViewPager to add {@link ViewPager.OnPageChangeListener} to
     * keep indicator in sync.
     * Nothing is done if the ViewPager has no adapter or no items.
     *
     * @param pager ViewPager
     */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        if (viewPager != null && viewPager.getAdapter() != null) {
            //storage items amounts
            itemCount = viewPager.getAdapter().getCount();//adapter item count
            // An empty adapter returns before any rebuild or registration, so dots already shown
            // stay as they are.
            if (itemCount == 0) {
                return;
            }
            // Resetting lastPosition before rebuilding stops the listener from clearing an index
            // that belonged to the old dots.
            lastPosition = -1;
            createIndicators();
            viewPager.removeOnPageChangeListener(pageChangeListener);
            viewPager.addOnPageChangeListener(pageChangeListener);
            // Calling the listener directly records the current dot in lastPosition, which the
            // next page change needs in order to clear it. The dot itself was already drawn
            // selected by createIndicators.
            pageChangeListener.onPageSelected(viewPager.getCurrentItem() % itemCount);//for recycle select position
        }
    }
}
