/*
 * Serves a fixed list of friend-request fragments to a pager, with each tab title at the same
 * index as its page. The page count comes from the fragment list alone, so tabTitles must be at
 * least as long as that list.
 */
package requests;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragment;

import java.util.List;

/**
 * The received and sent tabs of the friend requests; titles and fragments go in the same order.
 */
public class FriendRequestPagerAdapter extends FragmentPagerAdapter {

    private final List<FriendRequestListFragment> fragments;
    private final String[] tabTitles;

    public FriendRequestPagerAdapter(Context context, FragmentManager fm, List<FriendRequestListFragment> fragments, String[] tabTitles) {
        // Only the visible page is moved to resumed; the other pages stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.tabTitles = tabTitles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance. FragmentPagerAdapter asks for it only when it holds no
        // fragment for this position yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }
}
