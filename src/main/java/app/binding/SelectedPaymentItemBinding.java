/*
 * Declares the binding type for the selected payment item layout. Its constructor captures no
 * views and only forwards to ViewDataBinding. Static bind and inflate overloads resolve
 * R.layout.item_selected_payment through ViewDataBinding. The shorter forms fetch the default
 * component and then delegate to the deprecated forms with a null component.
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

import my.lorlelin.app.R;

import com.obbeza.presto.deals.ui.payment.confirmpayment.UIFinalPaymentListItem;

/**
 * Abstract base for the item_selected_payment layout. It exposes no view fields, only the bindable
 * UIFinalPaymentListItem model.
 */
public abstract class SelectedPaymentItemBinding extends ViewDataBinding {

    /**
     * Null until setModel assigns it. getModel returns it unchanged.
     */
    @Bindable
    protected UIFinalPaymentListItem model;



    protected SelectedPaymentItemBinding(final Object o, final View view, final int n) {
        super(o, view, n);
    }

    public static SelectedPaymentItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static SelectedPaymentItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates detached from any parent, because the deprecated overload passes a null root
        // and false.
        return inflate(layoutInflater, null);
    }

    @Nullable
    public UIFinalPaymentListItem getModel() {
        return model;
    }

    @NonNull
    public static SelectedPaymentItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    public static SelectedPaymentItemBinding bind(@NonNull final View view, @Nullable final Object o) {
        // Casts whatever binding ViewDataBinding.bind returns for this layout id to this type.
        return (SelectedPaymentItemBinding) ViewDataBinding.bind(o, view, R.layout.item_selected_payment);
    }

    @Deprecated
    @NonNull
    public static SelectedPaymentItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return (SelectedPaymentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_selected_payment, null, false, o);
    }

    @Deprecated
    @NonNull
    public static SelectedPaymentItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // Same as the no-parent form, but the parent and the attach flag are forwarded to
        // inflateInternal.
        return (SelectedPaymentItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_selected_payment, viewGroup, b, o);
    }

    public abstract void setModel(@Nullable final UIFinalPaymentListItem p0);
}
