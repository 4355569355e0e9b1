/*
 * Abstract data-binding class for the section_o2o_voucher_detail layout, exposing a Barrier and
 * six TextViews named for title, subtitle, detail, price, code and status. The inflate overloads
 * all reach inflateInternal with that layout id, and the bind overloads all reach
 * ViewDataBinding.bind. A concrete subclass, chosen by the library from the layout id, supplies
 * the views through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class O2oVoucherDetailBinding extends ViewDataBinding {

    public final Barrier contentBarrier;
    public final TextView codeText;
    public final TextView detailText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Parameter order is barrier, title, subtitle, detail, price, code, status, which differs from
     * the field order. Subclasses must pass views in this order: every text parameter has the same
     * TextView type, so a swap still compiles and stores views under the wrong names.
     */
    protected O2oVoucherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Barrier contentBarrier
            , TextView titleText
            , TextView subtitleText
            , TextView detailText
            , TextView priceText
            , TextView codeText
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBarrier = contentBarrier;
        this.codeText = codeText;
        this.detailText = detailText;
        this.priceText = priceText;
        this.statusText = statusText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public static O2oVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // attachToRoot true adds the layout to root; false uses root only for layout parameters.
        return (O2oVoucherDetailBinding) inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static O2oVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                  @Nullable Object component) {
        return (O2oVoucherDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.section_o2o_voucher_detail, root, attachToRoot, component);
    }

    public static O2oVoucherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and attachToRoot false.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static O2oVoucherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflate(inflater, null, false, component);
    }

    public static O2oVoucherDetailBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static O2oVoucherDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of a section_o2o_voucher_detail layout, since that
        // layout id is what the library looks up.
        return (O2oVoucherDetailBinding) ViewDataBinding.bind(component, view, R.layout.section_o2o_voucher_detail);
    }
}
