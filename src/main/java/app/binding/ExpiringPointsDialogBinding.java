/*
 * Exposes the views of the dialog_subwallet_expiring_points layout as typed final fields. These
 * are a title, an icon, a container, a list, and three text views for points, validity and
 * description. The constructor only stores the references handed to it. The static methods either
 * inflate that layout through ViewDataBinding.inflateInternal or bind an existing tree built from
 * it. No bindable variables are declared here.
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
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public abstract class ExpiringPointsDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView expiringPoints;
    @NonNull
    public final TextView validUntil;
    @NonNull
    public final TextView description;
    /**
     * Parameters match the field declaration order one for one; _bindingComponent, _root and
     * _localFieldCount go unchanged to ViewDataBinding.
     */
    protected ExpiringPointsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView title, ImageView icon, LinearLayout container, RecyclerView list,
        TextView expiringPoints, TextView validUntil, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.container = container;
        this.list = list;
        this.expiringPoints = expiringPoints;
        this.validUntil = validUntil;
        this.description = description;
    }

    @NonNull
    public static ExpiringPointsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // inflate(inflater, null) picks the (LayoutInflater, Object) overload, giving a tree with
        // no parent, not attached, and a null component.
        return inflate(inflater, null);
    }

    @NonNull
    public static ExpiringPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // When root is null the inflater ignores attachToRoot, and the layout params of the layout
        // root are dropped.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    @NonNull
    public static ExpiringPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_subwallet_expiring_points, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ExpiringPointsDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_subwallet_expiring_points, null, false, component);
    }

    @NonNull
    public static ExpiringPointsDialogBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ExpiringPointsDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for the view, so the view must come from this layout.
        return (ExpiringPointsDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_subwallet_expiring_points);
    }
}
