/*
 * Shows the user's friend requests as two tabs, received and sent, each backed by its own
 * FriendRequestListFragment in a view pager. onCreate inflates the layout, sets the toolbar title
 * and back icon, and then builds the pager, which depends on the injected user. When the user has
 * no login token, the tabs and pager are hidden and no fragments are created.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.List;

import app.user.User;
import com.obbeza.presto.deals.ui.friends.friendrequests.listing.FriendRequestListFragment;
import app.binding.FriendRequestContainerBinding;
import my.lorlelin.app.R;
import requests.FriendRequestPagerAdapter;

/**
 * <b>FriendRequestContainerActivity.java</b>
 * <p>
 * FriendRequestContainerActivity contain different friend request such as sent and received.
 */
public class FriendRequestContainerActivity extends FriendRequestContainerBaseActivity {

    /**
     * Injected through FriendRequestContainerMembersInjector while the base activity is being
     * created, before setupViewPager reads it.
     */
    User user;
    private FriendRequestContainerBinding binding;

    /**
     * It set view pager with tab layout.
     */
    private void setupViewPager() {

        // TextUtils.isEmpty treats both a null and an empty token as signed out.
        if (TextUtils.isEmpty(user.getLoginToken())) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.viewPager.setVisibility(View.GONE);
        } else {
            binding.tabLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setVisibility(View.VISIBLE);
            // Titles are positional: index 0 labels the received fragment and index 1 the sent
            // one, so this array and the fragment list must stay in the same order.
            String[] tabTitles = {
                    getString(R.string.friend_request_tab_received),
                    getString(R.string.friend_request_tab_sent),
            };
            List<FriendRequestListFragment> fragments = new ArrayList<>();
            FriendRequestListFragment receivedFragment = FriendRequestListFragment.newInstance("Received");
            FriendRequestListFragment sentFragment = FriendRequestListFragment.newInstance("Sent");
            fragments.add(receivedFragment);
            fragments.add(sentFragment);

            FriendRequestPagerAdapter adapter = new FriendRequestPagerAdapter(context, getSupportFragmentManager(), fragments, tabTitles);
            binding.viewPager.setAdapter(adapter);
            // Builds the tab strip from the pager's adapter and keeps tab selection and page
            // swipes in sync.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        }
    }


    /**
     * Closes the screen when the toolbar navigation is clicked.
     */
    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }


    /**
     * This method call when activity is invoke.
     *
     * @param savedInstanceState saved bundle for activity state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before the toolbar and pager setup below, which read views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_request_container);

        initToolBarData(binding.toolbar, true, R.string.friend_request_title);
        setToolBarIcon(binding.toolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);

        setupViewPager();
    }
}
