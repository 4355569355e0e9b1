/*
 * Exposes the views of the item_product_full_list_revamp layout as typed fields and carries one
 * bindable Product variable. The protected constructor receives fifteen views and assigns each to
 * its field. The static inflate and bind methods forward a null component to the overloads that
 * hand the layout id to ViewDataBinding. getProduct only returns the protected product field,
 * while storing a product and refreshing the views is left to a subclass's setProduct.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.search.BaselineLastLineTextView;
import com.obbeza.presto.deals.search.DealsIconsView;
import com.obbeza.presto.deals.search.revamp.model.Product;

public abstract class ItemProductFullListRevampBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout badgeContainer;

    @NonNull
    public final View bottomDivider;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout footerContainer;

    @NonNull
    public final DealsIconsView iconsView;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ImageView leftIcon;

    /**
     * Typed as the project's BaselineLastLineTextView rather than TextView, as are titleText and
     * salePriceText.
     */
    @NonNull
    public final BaselineLastLineTextView originalPriceText;

    /**
     * Nothing in this class assigns it, so it stays null until a subclass's setProduct stores a
     * value.
     */
    protected Product product;

    @NonNull
    public final TextView ratingText;

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final BaselineLastLineTextView salePriceText;

    @NonNull
    public final View separator;

    @NonNull
    public final BaselineLastLineTextView titleText;

    /**
     * Takes fifteen views in parameter order. centerIcon and rightIcon are assigned here even
     * though their fields are declared further down; Java only requires each final field to be
     * assigned once in every constructor, wherever it is declared.
     */
    protected ItemProductFullListRevampBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, View divider, ImageView leftIcon, ImageView centerIcon, ImageView rightIcon, FrameLayout badgeContainer, DealsIconsView iconsView, LinearLayout infoLayout, View separator, FrameLayout footerContainer, BaselineLastLineTextView titleText, BaselineLastLineTextView salePriceText, BaselineLastLineTextView originalPriceText, TextView ratingText, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.leftIcon = leftIcon;
        this.centerIcon = centerIcon;
        this.rightIcon = rightIcon;
        this.badgeContainer = badgeContainer;
        this.iconsView = iconsView;
        this.infoLayout = infoLayout;
        this.separator = separator;
        this.footerContainer = footerContainer;
        this.titleText = titleText;
        this.salePriceText = salePriceText;
        this.originalPriceText = originalPriceText;
        this.ratingText = ratingText;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static ItemProductFullListRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemProductFullListRevampBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Resolves to the inflate(LayoutInflater, Object) overload, so the layout is inflated with
        // no parent and left unattached.
        return inflate(inflater, null);
    }

    public static ItemProductFullListRevampBinding bind(@NonNull View view) {
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }

    /**
     * Returns the last stored Product, or null if setProduct has not stored one yet.
     */
    public Product getProduct() {
        return this.product;
    }

    /**
     * Abstract, so each concrete binding decides how the product is stored and which views it
     * updates.
     */
    public abstract void setProduct(Product product);

    /**
     * Declared after the methods but assigned in the constructor like the other views.
     */
    @NonNull
    public final ImageView centerIcon;

    @NonNull
    public final ImageView rightIcon;

    @Deprecated
    @NonNull
    public static ItemProductFullListRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on this layout id producing a binding of this type.
        return (ItemProductFullListRevampBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_product_full_list_revamp, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemProductFullListRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemProductFullListRevampBinding) ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_product_full_list_revamp, null, false, component);
    }

    @Deprecated
    public static ItemProductFullListRevampBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemProductFullListRevampBinding) bind(component, view, my.lorlelin.app.R.layout.item_product_full_list_revamp);
    }
}
