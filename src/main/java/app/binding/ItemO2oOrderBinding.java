/*
 * Exposes the views of the item_o2o_order layout as final typed fields and provides static ways to
 * inflate that layout or bind an existing view tree to it. The convenience inflate and bind
 * methods fetch the default component but forward null as the component to the overloads that take
 * one. Those overloads pass the layout id to ViewDataBinding, which yields the concrete subclass.
 * No variables are declared, so a subclass only has to supply the ten views through the protected
 * constructor.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemO2oOrderBinding extends ViewDataBinding {

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView quantityText;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView footerText;

    /**
     * Views are assigned by parameter name, and the parameter order differs from the field order.
     * A subclass must pass them in parameter order: six parameters share the TextView type, so a
     * misplaced argument would still compile.
     */
    protected ItemO2oOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ImageView imageView, TextView titleText, TextView subtitleText,
            TextView priceText, TextView statusText, TextView dateText, TextView quantityText,
            LinearLayout container, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.quantityText = quantityText;
        this.container = container;
        this.footerText = footerText;
    }

    /**
     * When attachToRoot is false the inflated view is returned unattached, and root only supplies
     * layout parameters.
     */
    @NonNull
    public static ItemO2oOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemO2oOrderBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the inflate(LayoutInflater, Object) overload, so the layout is inflated with
        // no parent.
        return inflate(inflater, null);
    }

    public static ItemO2oOrderBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        // Forwards to the overload that passes the item_o2o_order layout id along with the view.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static ItemO2oOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemO2oOrderBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_o2o_order, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemO2oOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemO2oOrderBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_o2o_order, null, false, component);
    }

    @Deprecated
    public static ItemO2oOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemO2oOrderBinding)bind(component, view, my.lorlelin.app.R.layout.item_o2o_order);
    }
}
