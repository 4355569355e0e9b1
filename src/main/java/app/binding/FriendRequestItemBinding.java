/*
 * Abstract data-binding class for the recyclerview_friend_request_item layout, holding its avatar,
 * status icon, root layout and name views plus one ReceivedRequestItem variable. Instances come
 * from the inflate and bind overloads, which resolve the layout id to a concrete subclass. That
 * subclass implements setVModel, while getVModel only returns the protected viewModel field, which
 * this class never assigns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.friends.friendrequests.listing.ReceivedRequestItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;

public abstract class FriendRequestItemBinding extends ViewDataBinding {

    public final PucGradientCircleImageView avatarImage;
    public final ImageView statusIcon;
    public final LinearLayout rootLayout;
    public final TextView nameText;

    /**
     * Null until a subclass assigns it; nothing in this class writes it.
     */
    protected ReceivedRequestItem viewModel;

    /**
     * Parameters come in the order avatar, name, status icon, root layout, which differs from the
     * field order, so subclasses must pass views in this parameter order.
     */
    protected FriendRequestItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PucGradientCircleImageView avatarImage
            , TextView nameText
            , ImageView statusIcon
            , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.statusIcon = statusIcon;
        this.rootLayout = rootLayout;
        this.nameText = nameText;
    }

    public static FriendRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // With attachToRoot true the layout is added to root; with false, root only supplies
        // layout parameters.
        return (FriendRequestItemBinding) inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FriendRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                   @Nullable Object component) {
        return (FriendRequestItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_friend_request_item, root, attachToRoot, component);
    }

    public static FriendRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, through the component overload.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FriendRequestItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    public static FriendRequestItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static FriendRequestItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a recyclerview_friend_request_item layout, since
        // that layout id is what the library looks up to choose the binding class.
        return (FriendRequestItemBinding) ViewDataBinding.bind(component, view, R.layout.recyclerview_friend_request_item);
    }

    /**
     * Sets the variable viewModel.
     * @param vModel the viewModel
     */
    public abstract void setVModel(@Nullable ReceivedRequestItem vModel);

    /**
     * Gets the viewModel.
     * @return the viewModel
     */
    @Nullable
    public ReceivedRequestItem getVModel() {
        return viewModel;
    }
}
