/*
 * Abstract binding for the item_payment_loyalty_add row. It exposes a background view, a
 * container, two images and a label as public fields that a concrete subclass sets once. Every
 * static bind and inflate overload ends in ViewDataBinding.bind or inflateInternal with that
 * layout id and casts the result back to this type. The short forms supply a null component.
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

public abstract class PaymentLoyaltyAddBinding extends ViewDataBinding {

    public final View backgroundView;
    public final LinearLayout container;
    /**
     * Both images are declared together, but they arrive as the third and fifth constructor
     * arguments, with the label in between.
     */
    public final ImageView iconImage, arrowImage;
    public final TextView labelView;

    protected PaymentLoyaltyAddBinding(Object bindingComponent, View root, int localFieldCount , View backgroundView , LinearLayout container , ImageView iconImage , TextView labelView , ImageView arrowImage) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.container = container;
        this.iconImage = iconImage;
        this.labelView = labelView;
        this.arrowImage = arrowImage;
    }

    public static PaymentLoyaltyAddBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    public static PaymentLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @Deprecated
    public static PaymentLoyaltyAddBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects a view already inflated from item_payment_loyalty_add.
        return (PaymentLoyaltyAddBinding) ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.item_payment_loyalty_add);
    }

    public static PaymentLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Goes through the two-argument overload, which inflates without a parent and does not
        // attach.
        return inflate(inflater, null);
    }

    @Deprecated
    public static PaymentLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated layout is added to root.
        return (PaymentLoyaltyAddBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_loyalty_add, root, attachToRoot, component);
    }

    @Deprecated
    public static PaymentLoyaltyAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PaymentLoyaltyAddBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_payment_loyalty_add, null, false, component);
    }

}
