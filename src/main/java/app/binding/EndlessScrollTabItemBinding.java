/*
 * Gives typed access to the icon and title views of endless_scroll_tab_item_view and holds two
 * bindable strings, an image URL and a title text. The getters return the stored fields directly.
 * The setters are abstract, so the concrete subclass decides how a new value is stored and pushed
 * to the views. Instances come only from the static inflate and bind factories, which use that
 * layout and cast the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class EndlessScrollTabItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;

    /**
     * Stays null until a setter writes it, so getImageUrl returns null on a fresh binding.
     */
    @Bindable
    protected String mImageUrl;

    @Bindable
    protected String mTitleText;

    @NonNull
    public final TextView titleView;

    /**
     * Only the two views are passed in; neither string is a constructor argument.
     */
    protected EndlessScrollTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }

    /**
     * The fetched default component is ignored and null is passed on. Only the deprecated
     * overloads can supply a component.
     */
    public static EndlessScrollTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static EndlessScrollTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EndlessScrollTabItemBinding) inflateInternal(inflater, R.layout.endless_scroll_tab_item_view, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the caller attaches the returned root
     * view.
     */
    public static EndlessScrollTabItemBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @Deprecated
    public static EndlessScrollTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (EndlessScrollTabItemBinding) inflateInternal(inflater, R.layout.endless_scroll_tab_item_view, null, false, bindingComponent);
    }

    /**
     * Wraps an existing view, on the assumption that it was inflated from
     * endless_scroll_tab_item_view.
     */
    public static EndlessScrollTabItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static EndlessScrollTabItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (EndlessScrollTabItemBinding) bind(bindingComponent, view, R.layout.endless_scroll_tab_item_view);
    }

    @Nullable
    public String getImageUrl() {
        return this.mImageUrl;
    }

    /**
     * Because this is abstract, getImageUrl reflects a new value only if the subclass
     * implementation writes mImageUrl.
     */
    public abstract void setImageUrl(@Nullable String str);

    @Nullable
    public String getTitleText() {
        return this.mTitleText;
    }

    /**
     * Like setImageUrl, getTitleText sees the value only once the implementation stores it in
     * mTitleText.
     */
    public abstract void setTitleText(@Nullable String str);
}
