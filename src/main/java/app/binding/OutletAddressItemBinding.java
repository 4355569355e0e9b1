/*
 * Declares the binding type for the outlet address item layout, with static factories that inflate
 * that layout or bind an existing view to it. The non-deprecated factories call
 * DataBindingUtil.getDefaultComponent and then forward to deprecated overloads with a null
 * component. Those overloads let ViewDataBinding build the binding for
 * R.layout.item_order_details_outlet_address and cast it to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

import outlet.OutletAddress;

/**
 * Abstract base for the item_order_details_outlet_address layout. It holds the bindable
 * OutletAddress and the address text view, and a subclass provides setItem.
 */
public abstract class OutletAddressItemBinding extends ViewDataBinding {

    /**
     * Null until setItem assigns it. getItem returns it unchanged.
     */
    @Bindable
    protected OutletAddress item;

    @NonNull
    public final TextView outletAddress;

    protected OutletAddressItemBinding(final Object o, final View view, final int n, final TextView outletAddress) {
        super(o, view, n);
        this.outletAddress = outletAddress;
    }

    public static OutletAddressItemBinding bind(@NonNull final View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @NonNull
    public static OutletAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, via the deprecated overload.
        return inflate(layoutInflater, null);
    }

    @Nullable
    public OutletAddress getItem() {
        return this.item;
    }

    @NonNull
    public static OutletAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b) {
        DataBindingUtil.getDefaultComponent();
        // The parent and the flag are forwarded unchanged to the four-argument overload, with a
        // null component.
        return inflate(layoutInflater, viewGroup, b, null);
    }

    @Deprecated
    public static OutletAddressItemBinding bind(@NonNull final View view, @Nullable final Object o) {
        // The returned binding is cast to this type, so the view must belong to a layout whose
        // binding is a subclass of this class.
        return (OutletAddressItemBinding) ViewDataBinding.bind(o, view, R.layout.item_order_details_outlet_address);
    }

    @Deprecated
    @NonNull
    public static OutletAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final Object o) {
        return (OutletAddressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_details_outlet_address, null, false, o);
    }

    @Deprecated
    @NonNull
    public static OutletAddressItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean b, @Nullable final Object o) {
        // inflateInternal receives viewGroup and the flag directly and decides whether the
        // inflated view is attached to that parent.
        return (OutletAddressItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_order_details_outlet_address, viewGroup, b, o);
    }

    public abstract void setItem(@Nullable final OutletAddress p0);
}
