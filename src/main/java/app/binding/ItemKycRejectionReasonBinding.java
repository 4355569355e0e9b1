/*
 * Binds the item_kyc_rejection_reason layout, which exposes no view fields, only one item variable
 * of type TextBindingAdapter. Content reaches the layout solely through the abstract setItem,
 * which a subclass implements, and getItem returns the stored mItem. Static factories inflate the
 * layout or wrap an existing view with the same layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import my.lorlelin.app.R;

public abstract class ItemKycRejectionReasonBinding extends ViewDataBinding {
    /**
     * Stays null until a subclass stores a value.
     */
    @Bindable
    protected TextBindingAdapter mItem;

    /**
     * Takes no view arguments, so callers reach the layout's views only through the root that
     * getRoot returns.
     */
    protected ItemKycRejectionReasonBinding(Object _bindingComponent, View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemKycRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Inflates under the given parent; when attachToRoot is true, the new view is added to root.
     */
    @NonNull
    @Deprecated
    public static ItemKycRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_kyc_rejection_reason, root, attachToRoot, component);
    }

    @NonNull
    public static ItemKycRejectionReasonBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemKycRejectionReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_kyc_rejection_reason, null, false, component);
    }

    /**
     * Wraps an existing view; the view must come from item_kyc_rejection_reason for the cast in
     * the two-argument form to hold.
     */
    public static ItemKycRejectionReasonBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static ItemKycRejectionReasonBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ItemKycRejectionReasonBinding)bind(component, view, R.layout.item_kyc_rejection_reason);
    }

    /**
     * Abstract; getItem shows a new value only if the implementation writes it to mItem.
     */
    public abstract void setItem(@Nullable TextBindingAdapter item);

    @Nullable
    public TextBindingAdapter getItem() {
        return mItem;
    }
}
