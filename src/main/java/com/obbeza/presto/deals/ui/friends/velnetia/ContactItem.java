/*
 * Holds one row of the contacts screen for data binding, wrapping a Friend with display state: a
 * contact name, a section flag, the current search text, a 0/1 selected flag and a click listener.
 * The avatar and nick name are read and written through the wrapped Friend, so setFriend must be
 * called before those accessors. The static imageUrl binding adapter loads avatars into the
 * circular image view. Clicks reach the listener passed to setOnClickListener, and the adapter
 * passes its listener to each item on every bind.
 */
package com.obbeza.presto.deals.ui.friends.velnetia;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public class ContactItem extends BaseObservable {
    private String contactName;
    /**
     * 1 marks a section row; the adapter tags such rows 1 and all others 2, and the activity's
     * sticky header reads those tags.
     */
    private int isSection;
    /**
     * When non-empty, the adapter shows the search-result label for this row instead of the nick
     * name's index letter.
     */
    private String searchStr;
    /**
     * 1 when selected, 0 otherwise; the activity toggles this and keeps its selected list in step.
     */
    private int selected;
    private OnItemClickListener onItemClickListener;
    private Friend friend;

    public String getAvatarPath() {
        return friend.getAvatarPath();
    }

    public void setAvatarPath(String avatarPath) {
        friend.setAvatarPath(avatarPath);
    }

    /**
     * An empty or null URL falls back to the default portrait drawable, so rows without an avatar
     * still show an image.
     */
    @BindingAdapter("imageUrl")
    public static void loadImage(PucGradientCircleImageView imageView, String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(imageView.getContext(), ImageLoader.getDrawableUrl(imageView.getContext(), R.drawable.default_portrait), imageView);
        } else {
            ImageLoader.load(imageView.getContext(), imageUrl, imageView);
        }
    }

    @Bindable
    public String getContactName() {
        return contactName;
    }

    public Friend getFriend() {
        return friend;
    }

    public int getIsSection() {
        return isSection;
    }

    @Bindable
    public String getNickName() {
        return friend.getConsumerName();
    }

    public void setNickName(String nickName) {
        friend.setConsumerName(nickName);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public String getSearchStr() {
        return searchStr;
    }

    @Bindable
    public int getSelected() {
        return selected;
    }

    /**
     * Does nothing when no listener is set; the adapter sets one on each bind.
     */
    public void onItemClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this);
        }
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setFriend(Friend friend) {
        this.friend = friend;
    }

    public void setIsSection(int isSection) {
        this.isSection = isSection;
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    /**
     * Does not notify bound views by itself; onContactClick in the activity calls
     * notifyPropertyChanged after changing it.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public interface OnItemClickListener {
        void onItemClick(ContactItem contactItem);
    }
}
