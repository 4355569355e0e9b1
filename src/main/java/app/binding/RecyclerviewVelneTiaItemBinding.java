/*
 * Binds the recyclerview_add_from_contacts_item layout, keeping references to its text, image and
 * layout views and holding one model of type ContactItem. Static factories inflate the layout or
 * wrap an existing view under that layout id. setVModel is abstract, so a subclass decides how the
 * model reaches the views, and getVModel returns the stored mVModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.friends.velnetia.ContactItem;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public abstract class RecyclerviewVelneTiaItemBinding extends ViewDataBinding {
    /**
     * Null until a subclass stores a value; getVModel returns this reference directly.
     */
    @Bindable
    protected ContactItem mVModel;

    @NonNull
    public final TextView nameText;

    /**
     * Typed with its own image class, so that class's methods are reachable without a cast.
     */
    @NonNull
    public final PucGradientCircleImageView avatarImage;

    @NonNull
    public final LinearLayout itemLayout;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final ImageView checkImage;

    @NonNull
    public final LinearLayout inviteLayout;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Stores each view once in a final field. Several parameters share a type (TextView,
     * LinearLayout), so argument order alone decides which field gets which view.
     */
    protected RecyclerviewVelneTiaItemBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView nameText, PucGradientCircleImageView avatarImage,
            LinearLayout itemLayout, TextView statusText, TextView emailText, ImageView checkImage,
            LinearLayout inviteLayout, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.avatarImage = avatarImage;
        this.itemLayout = itemLayout;
        this.statusText = statusText;
        this.emailText = emailText;
        this.checkImage = checkImage;
        this.inviteLayout = inviteLayout;
        this.contentLayout = contentLayout;
    }

    /**
     * Passes a null component on; with a non-null root and attachToRoot false, the root only lends
     * layout parameters.
     */
    @NonNull
    public static RecyclerviewVelneTiaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The component argument goes straight through to ViewDataBinding; the overload above always
     * passes null.
     */
    @NonNull
    @Deprecated
    public static RecyclerviewVelneTiaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_add_from_contacts_item, root, attachToRoot, component);
    }

    /**
     * Detached inflation without a parent.
     */
    @NonNull
    public static RecyclerviewVelneTiaItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static RecyclerviewVelneTiaItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.recyclerview_add_from_contacts_item, null, false, component);
    }

    /**
     * Wraps an existing view; the cast in the two-argument form requires it to come from
     * recyclerview_add_from_contacts_item.
     */
    public static RecyclerviewVelneTiaItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static RecyclerviewVelneTiaItemBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (RecyclerviewVelneTiaItemBinding)bind(component, view, my.lorlelin.app.R.layout.recyclerview_add_from_contacts_item);
    }

    /**
     * Abstract; getVModel reflects the new value only if the implementation writes it to mVModel.
     */
    public abstract void setVModel(@Nullable ContactItem vModel);

    @Nullable
    public ContactItem getVModel() {
        return mVModel;
    }
}
