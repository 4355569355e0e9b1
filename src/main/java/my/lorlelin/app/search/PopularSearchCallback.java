/*
 * Handles the reply to the popular keywords request. A good reply is parsed and stored on the
 * board as searchDataPopular. If the board is still attached to a parent, the loading view is then
 * hidden and the Recent / Popular pager, its tab strip and its page listener are set up. A failed
 * request or an unparsable body hides the loading view and shows the error view instead.
 */
package my.lorlelin.app.search;

import android.support.v4.view.ViewPager;
import android.view.View;

import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import org.json.JSONException;
import org.json.JSONObject;

final class PopularSearchCallback implements VolleyNetUtilSingleton.StringRequestCallback {
    final SearchBoardControl searchBoardControl;

    PopularSearchCallback(SearchBoardControl searchBoardControl) {
        this.searchBoardControl = searchBoardControl;
    }

    @Override
    public final void onReceived(String url, boolean success, String response, String error) {
        if (success) {
            try {
                searchBoardControl.searchDataPopular = new JSONObject(response);
                searchBoardControl.finishedPopular= true;
                // A board with no parent keeps the parsed data but builds no pager.
                if (searchBoardControl.finishedPopular && searchBoardControl.getParent() != null) {
                    searchBoardControl.findViewById(my.lorlelin.app.R.id.loadingLayout_search).setVisibility(View.GONE);

                    ViewPager mWorkaroundPager = (ViewPager) searchBoardControl.layout.findViewById(my.lorlelin.app.R.id.viewPager);
                    mWorkaroundPager.setOffscreenPageLimit(1);
                    mWorkaroundPager.setAdapter(searchBoardControl.new SearchPagerAdapter(searchBoardControl.activity.getSupportFragmentManager()));

                    // start in the middle of the repeated pages so swiping works in both directions
                    mWorkaroundPager.setCurrentItem(2000, false);
                    // Item 2000 of 4000 is even, so the first page shown is Recent search, which
                    // is the screen registered here.
                    GaWrapper.getInstance().addScreen("Search/RecentSearch");


                    SearchPagerSlidingTabStrip tabs = (SearchPagerSlidingTabStrip) searchBoardControl.layout.findViewById(my.lorlelin.app.R.id.tabs);
                    // These values match the adapter: the pager's starting item 2000 and its 2
                    // real pages.
                    tabs.setPreviousPosition(2000);
                    tabs.setRealViewPagerCount(2);
                    tabs.setSearchBoardControl(searchBoardControl);
                    tabs.setViewPager(mWorkaroundPager);


                    // Stored in the board's field as well as added to the pager.
                    searchBoardControl.mOnPageChangedListener = new SearchPageChangeListener(searchBoardControl);
                    mWorkaroundPager.addOnPageChangeListener(searchBoardControl.mOnPageChangedListener);
                }
            } catch (JSONException e) {
                // A parse error leaves searchDataPopular and finishedPopular unchanged.
                if (searchBoardControl.getParent() != null) {
                    searchBoardControl.findViewById(my.lorlelin.app.R.id.loadingLayout_search).setVisibility(View.GONE);
                    searchBoardControl.findViewById(my.lorlelin.app.R.id.errorLayout_search).setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (searchBoardControl.getParent() != null) {
                searchBoardControl.findViewById(my.lorlelin.app.R.id.loadingLayout_search).setVisibility(View.GONE);
                searchBoardControl.findViewById(my.lorlelin.app.R.id.errorLayout_search).setVisibility(View.VISIBLE);
            }
        }
    }
}
