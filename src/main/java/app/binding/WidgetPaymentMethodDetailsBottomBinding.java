/*
 * Gives typed access to the fourteen views of widget_payment_method_details_bottom: nine
 * MaterialTextViews (title, subtitle, label, value, amount, detail, description, notice and
 * footer), four ImageViews (card, secondary, badge and arrow) and a spacer. It holds no binding
 * variables. Every static bind and inflate entry point ends in ViewDataBinding.bind or
 * inflateInternal with that layout id and casts the result to this abstract type. The concrete
 * binding for the layout fills the final fields once, through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class WidgetPaymentMethodDetailsBottomBinding extends ViewDataBinding {
    /**
     * Public final references that the concrete binding sets once in the constructor; a caller may
     * change the views' content but not which view a field refers to.
     */
    public final ImageView arrowImage;
    public final ImageView badgeImage;
    public final ImageView cardIcon;
    public final MaterialTextView descriptionText;
    public final MaterialTextView detailText;
    public final MaterialTextView footerText;
    public final MaterialTextView labelText;
    public final MaterialTextView noticeText;
    public final Space spacer;
    public final ImageView secondaryIcon;
    public final MaterialTextView subtitleText;
    public final MaterialTextView titleText;
    public final MaterialTextView valueText;
    public final MaterialTextView amountText;

    /**
     * Parameters follow a different order from the field declarations. Nine of them are
     * MaterialTextViews and four are ImageViews, so a swapped argument in a subclass would still
     * compile but bind the wrong view.
     */
    protected WidgetPaymentMethodDetailsBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView arrowImage, MaterialTextView descriptionText, MaterialTextView detailText, ImageView badgeImage, MaterialTextView footerText, MaterialTextView labelText, MaterialTextView noticeText, MaterialTextView subtitleText, ImageView cardIcon, MaterialTextView titleText, MaterialTextView valueText, Space spacer, MaterialTextView amountText, ImageView secondaryIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.descriptionText = descriptionText;
        this.detailText = detailText;
        this.badgeImage = badgeImage;
        this.footerText = footerText;
        this.labelText = labelText;
        this.noticeText = noticeText;
        this.subtitleText = subtitleText;
        this.cardIcon = cardIcon;
        this.titleText = titleText;
        this.valueText = valueText;
        this.spacer = spacer;
        this.amountText = amountText;
        this.secondaryIcon = secondaryIcon;
    }

    /**
     * Binds a view already inflated from widget_payment_method_details_bottom, passing a null
     * binding component on.
     */
    public static WidgetPaymentMethodDetailsBottomBinding bind(View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    @Deprecated
    public static WidgetPaymentMethodDetailsBottomBinding bind(View view, Object component) {
        // The cast narrows the binding that ViewDataBinding.bind returns to this layout's type.
        return (WidgetPaymentMethodDetailsBottomBinding) ViewDataBinding.bind(component, view, R.layout.widget_payment_method_details_bottom);
    }

    /**
     * Inflates without a parent and without attaching, through the two-argument overload, so the
     * caller adds the root itself.
     */
    public static WidgetPaymentMethodDetailsBottomBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * viewGroup gives layout params, and the root is added to it only when attachToParent is true.
     */
    public static WidgetPaymentMethodDetailsBottomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, viewGroup, attachToParent, null);
    }

    @Deprecated
    public static WidgetPaymentMethodDetailsBottomBinding inflate(LayoutInflater inflater, Object component) {
        return (WidgetPaymentMethodDetailsBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_payment_method_details_bottom, null, false, component);
    }

    @Deprecated
    public static WidgetPaymentMethodDetailsBottomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // The four-argument overloads are where every inflate path reaches inflateInternal with
        // this layout's id.
        return (WidgetPaymentMethodDetailsBottomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_payment_method_details_bottom, viewGroup, attachToParent, component);
    }
}
