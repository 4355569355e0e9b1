/*
 * Holds the voucher text view of the simple voucher item layout. Static inflate and bind entry
 * points each end in a ViewDataBinding helper that uses this layout's resource id. The overloads
 * without a component argument delegate to their deprecated siblings with a null component, so
 * both paths produce the same binding type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class O2oVoucherSimpleBinding extends ViewDataBinding {
    public final TextView voucherText;

    protected O2oVoucherSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView voucherText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.voucherText = voucherText;
    }

    /**
     * Inflates under root and attaches to it only when attachToRoot is true.
     */
    public static O2oVoucherSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static O2oVoucherSimpleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        Object component) {
        // The returned binding is cast to this type, matching the layout id passed.
        return (O2oVoucherSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_o2o_voucher_simple, root, attachToRoot, component);
    }

    public static O2oVoucherSimpleBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false, so the new view is never attached.
        return inflate(inflater, null);
    }

    @Deprecated
    public static O2oVoucherSimpleBinding inflate(LayoutInflater inflater, Object component) {
        return (O2oVoucherSimpleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_o2o_voucher_simple, null, false, component);
    }

    /**
     * Binds a view already inflated from the voucher layout and returns the binding cast to this
     * type.
     */
    public static O2oVoucherSimpleBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static O2oVoucherSimpleBinding bind(View view, Object component) {
        return (O2oVoucherSimpleBinding)ViewDataBinding.bind(component, view, R.layout.item_o2o_voucher_simple);
    }
}
