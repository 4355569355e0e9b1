/*
 * Serves a fixed list of tab fragments to a ViewPager, titling each page from the preloaded tabs
 * JSON. A rotation offset, changed through adjustOffset, shifts where getItemPosition reports each
 * known fragment type, which the pager consults when its data set changes. The page count is the
 * list size taken at construction.
 */
package my.lorlelin.app.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.fragment.MainDealsViewFragment;
import my.lorlelin.app.fragment.MainEventViewFragment;
import my.lorlelin.app.fragment.MainHomeViewFragment;
import my.lorlelin.app.fragment.MainHotSellingViewFragment;
import my.lorlelin.app.fragment.MainTestViewFragment;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONObject;

public class MainPagerAdapter extends FragmentPagerAdapter {

    private final String TAG = MainPagerAdapter.class.getSimpleName();

    private ArrayList<Fragment> mFragments = null;
    /**
     * Snapshot of the list's size at construction; later changes to the list do not change it.
     */
    public int mItemCount = 0;
    private int offset = 0;

    public MainPagerAdapter(FragmentManager fm, ArrayList<Fragment> views) {
        super(fm);
        mFragments = views;
        mItemCount = mFragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int originTabCount = PreloadData.getInstance().tabs.length();
        // Positions past the tab count wrap around the tabs JSON; e.g. with 5 tabs position 6 uses
        // tab 1. An empty tab array makes the modulo throw ArithmeticException.
        int tabposition = position % originTabCount;
        JSONObject tab = (JSONObject)PreloadData.getInstance().tabs.opt(tabposition);
        String title = tab.optString("title");
        LogHelper.d(TAG, "getPageTitle(" + position + "), title: "+title);
        return title;
    }

    @Override
    public final int getCount() {
        return mItemCount;
    }

    @Override
    public final Fragment getItem(int position) {
        LogHelper.d(TAG, "getItem(" + position + ")");
        // Positions beyond the list give null rather than an exception.
        Fragment fragment = mFragments.size() > position ? mFragments.get(position) : null;
        return fragment;
    }

    /**
     * The offset accumulates and the remainder keeps it within (-count, count); e.g. with 5 pages,
     * offset 3 plus 4 gives 7, reduced to 2. A negative step can leave it negative, e.g. 0 plus -1
     * gives -1.
     */
    public final void adjustOffset(int off) {
        offset += off;
        offset %= mItemCount;
        LogHelper.d(TAG, "adjustOffset("+off+"), new offset: "+offset);
    }

    public final int getOffset() {
        LogHelper.d(TAG, "getOffset() :: "+ "" + offset);
        return offset;
    }

    @Override
    public final int getItemPosition(Object object) {
        LogHelper.d(TAG, "getItemPosition(Object)");
        // POSITION_NONE is returned for fragments of no known tab type. Each
        // tab's position is its base index shifted by offset. Example with 5 pages and offset 2:
        // Home 2, Deals 3, HotSelling 4, Event 0, Test 1.
        int position = POSITION_NONE;
        if (object instanceof MainHomeViewFragment) {                 // TAB1
            // Adding mItemCount before the modulo keeps the result non-negative for a negative
            // offset: with 5 pages and offset -1, home reports (-1+5)%5 = 4.
            position = (offset+mItemCount)%mItemCount;

        } else if (object instanceof MainDealsViewFragment) {          // TAB2
            position = (offset+1+mItemCount)%mItemCount;

        } else if (object instanceof MainHotSellingViewFragment) {     // TAB3
            position = (offset+2+mItemCount)%mItemCount;

        } else if (object instanceof MainEventViewFragment) {          // TAB4
            position = (offset+3+mItemCount)%mItemCount;

        } else if (object instanceof MainTestViewFragment) {        // TAB5
            position = (offset+4+mItemCount)%mItemCount;
        }

        // Known fragment types always get 0 or more here, so a negative value means POSITION_NONE.
        if(position >= 0){
            LogHelper.d(TAG, "getItemPosition(Object), position: " + position);
        }else{
            LogHelper.e(TAG, "*** getItemPosition(Object), position: " + position);
        }

        return position;

    }

}
