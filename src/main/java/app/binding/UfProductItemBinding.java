/*
 * Abstract binding for a product item layout. It exposes an image, a ConstraintLayout Barrier and
 * four text views as public final fields, and declares no variables, so callers fill the views
 * directly. Every factory resolves the item_uf_product layout, either binding an existing view or
 * inflating a new one. The short forms pass a null binding component on to the deprecated
 * overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class UfProductItemBinding extends ViewDataBinding {
  public final ImageView productImage;

  /**
   * A Barrier only positions other views in the ConstraintLayout and draws nothing itself.
   */
  public final Barrier priceBarrier;

  public final TextView nameText;

  public final TextView originalPriceText;

  public final TextView discountText;

  public final TextView priceText;

  protected UfProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, Barrier priceBarrier, TextView nameText, TextView originalPriceText,
      TextView discountText, TextView priceText) {
    // The base class receives the root and the count of observable fields tracked by the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.priceBarrier = priceBarrier;
    this.nameText = nameText;
    this.originalPriceText = originalPriceText;
    this.discountText = discountText;
    this.priceText = priceText;
  }

  /**
   * The view must be the root of the item_uf_product layout, or the cast in the overload below
   * fails.
   */
  public static UfProductItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * With attachToParent true the item is added to parent at once. With false it only takes
   * parent's layout params, as a RecyclerView adapter needs.
   */
  public static UfProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static UfProductItemBinding bind(View view, Object bindingComponent) {
    // The cast relies on the mapper returning a subtype of this class for item_uf_product.
    return (UfProductItemBinding)ViewDataBinding.bind(bindingComponent, view, my.lorlelin.app.R.layout.item_uf_product);
  }

  @Deprecated
  public static UfProductItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent, Object bindingComponent) {
    return inflateInternal(inflater, my.lorlelin.app.R.layout.item_uf_product, parent, attachToParent, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not applied.
   */
  public static UfProductItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static UfProductItemBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attach set to false gives a detached item view.
    return inflateInternal(inflater, my.lorlelin.app.R.layout.item_uf_product, null, false, bindingComponent);
  }
}
