/*
 * Typed access to the fifteen views of the item_product_full_grid_revamp layout plus the Product
 * it shows. The static methods inflate that layout or bind an existing view and return this type.
 * setProduct is left to a subclass; the shown code never assigns mProduct, so getProduct returns
 * only what that subclass stores.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentFrameLayout;

import com.obbeza.presto.deals.search.DiscountView;
import com.obbeza.presto.deals.search.revamp.model.Product;

import my.lorlelin.app.R;

public abstract class ProductFullGridBinding extends ViewDataBinding {
  public final ImageView productImage;

  public final LinearLayout priceLayout;

  public final RelativeLayout badgeLayout;

  /**
   * Typed as a plain View, so only View methods can be called on it without a cast.
   */
  public final View badgeIcon;

  public final ImageView wishlistIcon;

  public final ImageView shippingIcon;

  public final TextView titleText;

  public final LinearLayout detailLayout;

  /**
   * A plain View as well. The shown code never reads or changes it.
   */
  public final View spacer;

  public final TextView priceText;

  public final TextView originalPriceText;

  public final TextView soldText;

  public final TextView ratingText;

  public final DiscountView discountView;

  public final PercentFrameLayout imageContainer;

  /**
   * Protected so a subclass's setProduct can store the product. It is null until one does.
   */
  protected Product mProduct;

  protected ProductFullGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, LinearLayout priceLayout, RelativeLayout badgeLayout, View badgeIcon,
      ImageView wishlistIcon, ImageView shippingIcon, TextView titleText, LinearLayout detailLayout,
      View spacer, TextView priceText, TextView originalPriceText, TextView soldText,
      TextView ratingText, DiscountView discountView, PercentFrameLayout imageContainer) {
    // The fields are final and assigned in parameter order, so a subclass must pass its views in
    // exactly this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.priceLayout = priceLayout;
    this.badgeLayout = badgeLayout;
    this.badgeIcon = badgeIcon;
    this.wishlistIcon = wishlistIcon;
    this.shippingIcon = shippingIcon;
    this.titleText = titleText;
    this.detailLayout = detailLayout;
    this.spacer = spacer;
    this.priceText = priceText;
    this.originalPriceText = originalPriceText;
    this.soldText = soldText;
    this.ratingText = ratingText;
    this.discountView = discountView;
    this.imageContainer = imageContainer;
  }

  /**
   * A subclass implements this to store the product and schedule the view update. The abstract
   * type alone does not bind anything.
   */
  public abstract void setProduct(Product product);

  /**
   * Returns the product last stored by the subclass, or null if none has been set.
   */
  public Product getProduct() {
    return mProduct;
  }

  public static ProductFullGridBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ProductFullGridBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return ViewDataBinding.<ProductFullGridBinding>inflateInternal(inflater, R.layout.item_product_full_grid_revamp, null, false, component);
  }

  public static ProductFullGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ProductFullGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot true adds the row to root. False uses root only for layout params.
    return ViewDataBinding.<ProductFullGridBinding>inflateInternal(inflater, R.layout.item_product_full_grid_revamp, root, attachToRoot, component);
  }

  public static ProductFullGridBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ProductFullGridBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from item_product_full_grid_revamp.
    return (ProductFullGridBinding)bind(component, view, R.layout.item_product_full_grid_revamp);
  }
}
