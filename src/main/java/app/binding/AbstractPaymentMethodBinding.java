/*
 * Binds the item_payment_methods layout, with two image views, a label and a root view, to a
 * UIPaymentMethod model that getModel returns and that a subclass's setModel supplies. Every
 * static inflate and bind helper ends in one of the three Object-component variants. Those hand
 * the layout id item_payment_methods to the data binding library's inflateInternal or bind, so any
 * view passed to bind must have been inflated from that layout.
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

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

public abstract class AbstractPaymentMethodBinding extends ViewDataBinding {

    @NonNull
    public final ImageView leftIconView;

    @NonNull
    public final ImageView rightIconView;

    @NonNull
    public final TextView labelText;

    @Bindable
    protected UIPaymentMethod mModel;

    protected AbstractPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View rootView, ImageView leftIconView, ImageView rightIconView, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.leftIconView = leftIconView;
        this.rightIconView = rightIconView;
        this.labelText = labelText;
    }

    @NonNull
    public final View rootView;

    public abstract void setModel( @Nullable UIPaymentMethod model);

    @Nullable
    public UIPaymentMethod getModel() {
        return mModel;
    }

    @NonNull
    public static AbstractPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is fetched but not kept, and the call continues with a null
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static AbstractPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with no parent, so the two-argument variant inflates with attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    public static AbstractPaymentMethodBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AbstractPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The generic type argument makes inflateInternal return the binding already typed, so no
        // cast is needed here, unlike in bind below.
        return ViewDataBinding.<AbstractPaymentMethodBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_methods, root, attachToRoot, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AbstractPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<AbstractPaymentMethodBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_methods, null, false, component);
    }

    /**
     * This method receives DataBindingComponent instance as type Object instead of
     * type DataBindingComponent.
     */
    @Deprecated
    @NonNull
    public static AbstractPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for view using the item_payment_methods layout id, then
        // casts it to this abstract type.
        return (AbstractPaymentMethodBinding)bind(component, view, my.lorlelin.app.R.layout.item_payment_methods);
    }
}
