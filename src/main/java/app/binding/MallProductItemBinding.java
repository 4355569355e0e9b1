/*
 * Abstract base for bindings of the item_mall_product layout. It holds six view references and a
 * UIMallProduct model, and leaves setModel to a subclass. The static inflate and bind methods pass
 * that layout id to the data binding library, which builds the concrete subclass. The overloads
 * without a component delegate with a null component.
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

import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.UIMallProduct;

public abstract class MallProductItemBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected UIMallProduct mModel;

    protected MallProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView productImage
        , ImageView productBadge
        , TextView productName
        , TextView productPrice
        , TextView productDiscount
        , MaterialCardView productCard
    ) {
        // The six view references are final and set only here, in the order of the constructor
        // parameters.
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = productImage;
        this.productBadge = productBadge;
        this.productName = productName;
        this.productPrice = productPrice;
        this.productDiscount = productDiscount;
        this.productCard = productCard;
    }

    // views

    public final ImageView productImage;

    public final ImageView productBadge;

    public final TextView productName;

    public final TextView productPrice;

    public final TextView productDiscount;

    public final MaterialCardView productCard;

    // variables

    public abstract void setModel(UIMallProduct model);

    // getters

    public UIMallProduct getModel() {
        return mModel;
    }

    @NonNull
    public static MallProductItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToRoot, null);
    }

    @Nullable
    @Deprecated
    public static MallProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ((MallProductItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  my.lorlelin.app.R.layout.item_mall_product, viewGroup, attachToRoot, component));
    }

    @NonNull
    public static MallProductItemBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and unattached, through the overload that takes a component.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static MallProductItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ((MallProductItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  my.lorlelin.app.R.layout.item_mall_product, null, false, component));
    }

    @NonNull
    public static MallProductItemBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Nullable
    @Deprecated
    public static MallProductItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (MallProductItemBinding)bind(component, view,  my.lorlelin.app.R.layout.item_mall_product);
    }
}
