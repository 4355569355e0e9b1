package my.lorlelin.app.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tabs over the keyword board's pager. The pager repeats its real pages (recent, popular)
 * many times so it can be swiped either way; the strip shows one tab per real page, marks the
 * tab of the page in view, and a tap on a tab moves the pager to the nearest page of that kind.
 */
public class SearchPagerSlidingTabStrip extends LinearLayout {
    private ViewPager mPager;
    private int mPreviousPosition;
    private int mRealViewPagerCount = 1;
    private SearchBoardControl mSearchBoardControl;

    public SearchPagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public SearchPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** The pager position the board starts at (the middle of the repeated pages). */
    public void setPreviousPosition(int position) {
        mPreviousPosition = position;
    }

    public void setRealViewPagerCount(int count) {
        mRealViewPagerCount = count;
    }

    public void setSearchBoardControl(SearchBoardControl searchBoardControl) {
        mSearchBoardControl = searchBoardControl;
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        removeAllViews();
        for (int i = 0; i < mRealViewPagerCount; i++) {
            final int tab = i;
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            view.setText(pager.getAdapter().getPageTitle(tab));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(tab);
                }
            });
            addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPreviousPosition = position;
                markTab(position % mRealViewPagerCount);
            }
        });
        markTab(mPreviousPosition % mRealViewPagerCount);
    }

    private void selectTab(int tab) {
        if (mSearchBoardControl != null) {
            mSearchBoardControl.closeKeyboard(null);
        }
        int current = mPreviousPosition % mRealViewPagerCount;
        mPager.setCurrentItem(mPreviousPosition + (tab - current), true);
    }

    private void markTab(int tab) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            view.setTypeface(null, i == tab ? Typeface.BOLD : Typeface.NORMAL);
            view.setTextColor(i == tab ? Color.BLACK : Color.GRAY);
        }
    }
}
