package com.obbeza.presto.deals.ui.friends.friendrequests.listing;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.obbeza.presto.deals.bean.Friend;

import friends.FriendItemViewModel;

/**
 * Row of a friend request I sent: the addressee, my message and cancel.
 */
public class SentRequestItem extends BaseObservable {

    private final Friend friend;
    /**
     * True for the last row, which hides its divider.
     */
    private final boolean lastest;
    private final FriendRequestListFragment.RequestActionListener listener;

    public SentRequestItem(Friend friend, boolean lastest, FriendRequestListFragment.RequestActionListener listener) {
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

    /**
     * The message sent with the request; never null, the row hides it when empty.
     */
    public String getNotes() {
        return friend.getSenderMessage() == null ? "" : friend.getSenderMessage();
    }

    public boolean isLastest() {
        return lastest;
    }

    public void onCancelClick(View view) {
        listener.onCancel(friend.getFriendRequestRefNum());
    }
}
