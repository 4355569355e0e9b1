/*
 * Row model for a friend list. It wraps one Friend together with per-row list state (section,
 * search text, selection, delete visibility) and exposes bindable getters for the layout. Taps go
 * to a single FriendItemClickListener, and static helpers load avatars or mark them selected. The
 * getters that read the friend need setFriend to have been called first.
 */
package friends;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import app.friends.di.FavouriteListModel;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.utils.ImageLoader;

import my.lorlelin.app.R;

public class FriendItemViewModel extends BaseObservable {

    private Friend friend;
    private int isSection;
    private String searchStr;
    /**
     * 0 means not selected, 1 selected in the list, 2 a chip in the selected row.
     */
    private int selected;
    private boolean showDelete;
    private FavouriteListModel friendsHeaderVModel;
    private FriendItemClickListener onItemClickListener;

    public static void setIcon(ImageView imageView, String imageUrl) {
        // Passes default_portrait for both drawable arguments of ImageLoader.load.
        ImageLoader.load(imageView.getContext(), imageUrl, R.drawable.default_portrait, R.drawable.default_portrait, imageView);
    }

    public Friend getFriend() {
        return this.friend;
    }

    public void setFriend(Friend friend) {
        this.friend = friend;
    }

    public static void loadImage(ImageView imageView, String imageUrl) {
        // A null or empty URL falls back to the default portrait, turned into a URL so it goes
        // through the same loader.
        if (imageUrl == null || imageUrl.isEmpty()) {
            ImageLoader.load(imageView.getContext(), ImageLoader.getDrawableUrl(imageView.getContext(), R.drawable.default_portrait), imageView);
        } else {
            ImageLoader.load(imageView.getContext(), imageUrl, imageView);
        }
    }

    /**
     * Marks the avatar selected when the row's selected value is 1.
     */
    public static void loadImage(ImageView imageView, int selected) {
        // Only 1 marks the view selected; 0 and 2 (the chip in the selected row) both leave it
        // unselected.
        imageView.setSelected(selected == 1);
    }

    /**
     * Throws NullPointerException if setFriend has not been called. The same holds for the other
     * getters that read friend.
     */
    public String getAvatarPath() {
        return friend.getAvatarPath();
    }

    public String getFriendAccountRefNum() {
        return friend.getFriendAccountRefNum();
    }

    @Bindable
    public String getNickName() {
        // The nickname shown is the friend's consumer name.
        return friend.getConsumerName();
    }

    @Bindable
    public String getNotes() {
        return friend.getNotes();
    }

    public int getIsSection() {
        return isSection;
    }

    public void setIsSection(int isSection) {
        this.isSection = isSection;
    }

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    @Bindable
    public int getSelected() {
        return selected;
    }

    /**
     * Stores the value without notifying bound views; they see it on the next rebind, as when
     * RecipientAdapter calls executePendingBindings.
     */
    public void setSelected(int selected) {
        this.selected = selected;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }

    public FavouriteListModel getFriendsHeaderVModel() {
        return friendsHeaderVModel;
    }

    public void setFriendsHeaderVModel(FavouriteListModel friendsHeaderVModel) {
        this.friendsHeaderVModel = friendsHeaderVModel;
    }

    public void setOnClickListener(FriendItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }

    public void onItemClick(View view) {
        // With no listener set, taps are ignored. The listener receives this row model, not the
        // view.
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this);
        }
    }

    public void onDeleteClick(View view) {
        if (onItemClickListener != null) {
            onItemClickListener.onDeleteClick(this);
        }
    }

    public interface FriendItemClickListener {
        void onItemClick(FriendItemViewModel friendItemViewModel);

        void onDeleteClick(FriendItemViewModel friendItemViewModel);
    }
}
