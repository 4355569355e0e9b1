/*
 * Typed base for the item_selected_payments layout. It exposes no views, only a PaymentSummary
 * item whose setter a concrete subclass implements. Static inflate and bind methods go through the
 * data binding library with that layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import my.lorlelin.app.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentSummary;

@SuppressWarnings("unchecked")
public abstract class ItemSelectedPaymentsBinding extends ViewDataBinding {

    /**
     * This class never writes mItem, so only subclass code changes it from its initial null.
     * getItem returns it as is.
     */
    protected PaymentSummary mItem;

    protected ItemSelectedPaymentsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * The parameter is declared nullable, so callers may clear the item by passing null.
     */
    public abstract void setItem(@Nullable PaymentSummary Item);
    @Nullable
    public PaymentSummary getItem() {
        return mItem;
    }

    public static ItemSelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        // This overload passes a null component on. attachToRoot decides whether the inflated row
        // is added to root.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @Deprecated
    public static ItemSelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectedPaymentsBinding>inflateInternal(inflater, R.layout.item_selected_payments, root, attachToRoot, bindingComponent);
    }
    public static ItemSelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    @Deprecated
    public static ItemSelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemSelectedPaymentsBinding>inflateInternal(inflater, R.layout.item_selected_payments, null, false, bindingComponent);
    }
    /**
     * The view must be the root of an item_selected_payments layout, because the lookup and the
     * cast both assume that layout.
     */
    public static ItemSelectedPaymentsBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @Deprecated
    public static ItemSelectedPaymentsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemSelectedPaymentsBinding)bind(bindingComponent, view, R.layout.item_selected_payments);
    }
}
