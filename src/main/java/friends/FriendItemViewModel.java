package friends;

import android.widget.ImageView;

import androidx.databinding.BaseObservable;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.utils.ImageLoader;

import my.lorlelin.app.R;

public class FriendItemViewModel extends BaseObservable {

    private Friend friend;

    /**
     * Static and independent of any instance. The same default portrait drawable is passed in both
     * drawable argument positions.
     */
    public static void setIcon(ImageView imageView, String imageUrl) {
        ImageLoader.load(imageView.getContext(), imageUrl, R.drawable.default_portrait, R.drawable.default_portrait, imageView);
    }

    public Friend getFriend() {
        return this.friend;
    }

    public void setFriend(Friend friend) {
        this.friend = friend;
    }
}
