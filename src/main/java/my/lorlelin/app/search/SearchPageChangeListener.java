/*
 * Renames the analytics screen whenever the search pager settles on a page, using the same even /
 * odd split as the pager adapter's titles.
 */
package my.lorlelin.app.search;

import android.support.v4.view.ViewPager;

import my.lorlelin.app.ga.GaWrapper;

final class SearchPageChangeListener implements ViewPager.OnPageChangeListener {
    final SearchBoardControl searchBoardControl;

    SearchPageChangeListener(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public final void onPageSelected(int position) {

        String screenName = null;
        // Position 2000 is even and reports Search/RecentSearch; 2001 is odd and reports
        // Search/PopularSearch.
        if (position % 2 == 0) {
            screenName = "Search/RecentSearch";
        } else {
            screenName = "Search/PopularSearch";
        }

        GaWrapper.getInstance().replace_ScreenName(screenName);
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
