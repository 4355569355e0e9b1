/*
 * Adapts one Friend bean to a data-bound row for a received request. Its getters expose the
 * sender's name, avatar and message, and its static loadImage hands off to FriendItemViewModel.
 * The two click handlers pass the request's reference number to the listener, with accept set to
 * true or false.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests.listing;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.obbeza.presto.deals.bean.Friend;

import friends.FriendItemViewModel;

/**
 * Row of a friend request sent to me: the sender, their message, accept and decline.
 */
public class ReceivedRequestItem extends BaseObservable {

    private final Friend friend;
    /**
     * True for the last row, which hides its divider.
     */
    private final boolean lastest;
    private final FriendRequestListFragment.RequestActionListener listener;

    public ReceivedRequestItem(Friend friend, boolean lastest, FriendRequestListFragment.RequestActionListener listener) {
        this.friend = friend;
        this.lastest = lastest;
        this.listener = listener;
    }

    public static void loadImage(ImageView imageView, String headUrl) {
        FriendItemViewModel.loadImage(imageView, headUrl);
    }

    public String getName() {
        return friend.getConsumerName();
    }

    public String getHeadUrl() {
        return friend.getAvatarPath();
    }

    public String getSenderMessage() {
        return friend.getSenderMessage();
    }

    public boolean isLastest() {
        return lastest;
    }

    /**
     * Accept and decline both go through onDeal and differ only in the boolean. The fragment's
     * listener forwards that boolean to dealFriendRequest.
     */
    public void onAcceptClick(View view) {
        listener.onDeal(friend.getFriendRequestRefNum(), true);
    }

    public void onDeclineClick(View view) {
        listener.onDeal(friend.getFriendRequestRefNum(), false);
    }
}
