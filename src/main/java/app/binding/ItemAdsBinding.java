/*
 * Holds typed references to the views of the item_ads layout and offers static factories that
 * inflate it or bind an existing root. Each convenience overload fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload
 * passes R.layout.item_ads to the ViewDataBinding helpers and casts the result to this type. With
 * no layout variables, the binding only carries views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from the calls to this class's deprecated overloads and from the downcasts
 * of helper results.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class ItemAdsBinding extends ViewDataBinding {
  @NonNull
  public final CardView itemCard;

  // itemLayout and itemContainer are two distinct ConstraintLayouts of the same type, so the right
  // one has to be picked by name.
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final TextView itemPrice;

  // itemImage and itemBadge are separate ImageViews, and each must be loaded on its own.
  @NonNull
  public final ImageView itemBadge;

  // Stores the seven views exactly as given.
  protected ItemAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView itemCard, ConstraintLayout itemLayout, TextView itemTitle, ImageView itemImage,
      ConstraintLayout itemContainer, TextView itemPrice, ImageView itemBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemCard = itemCard;
    this.itemLayout = itemLayout;
    this.itemTitle = itemTitle;
    this.itemImage = itemImage;
    this.itemContainer = itemContainer;
    this.itemPrice = itemPrice;
    this.itemBadge = itemBadge;
  }

  @NonNull
  public static ItemAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the layout is used as a list row, pass the list as parent with attachToParent false.
    // The row then gets proper layout parameters without being added early.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's layout resolves to this class's implementation.
    return (ItemAdsBinding)bind(component, view, R.layout.item_ads);
  }

  @Deprecated
  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (ItemAdsBinding)inflateInternal(inflater, R.layout.item_ads, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not applied during inflation.
    return (ItemAdsBinding)inflateInternal(inflater, R.layout.item_ads, null, false, component);
  }
}
