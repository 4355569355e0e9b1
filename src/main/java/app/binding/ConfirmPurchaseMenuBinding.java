/*
 * Abstract binding for the menu_confirm_purchase layout that exposes its views as final fields:
 * one scroll view, three ConstraintLayouts, six ImageViews, four TextViews, a RecyclerView, a
 * FrameLayout progress container and a plain divider view. It declares no bound variables, so
 * callers set content on these views directly. Every public entry point funnels into one of two
 * library calls, keyed to menu_confirm_purchase: bind for an existing view or inflateInternal for
 * a new one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("unchecked")
public abstract class ConfirmPurchaseMenuBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollView;
  @NonNull
  public final ImageView iconOne;
  @NonNull
  public final ImageView iconTwo;
  @NonNull
  public final ConstraintLayout layoutOne;
  @NonNull
  public final TextView titleOne;
  @NonNull
  public final ImageView iconThree;
  @NonNull
  public final ConstraintLayout layoutTwo;
  @NonNull
  public final TextView titleTwo;
  @NonNull
  public final ImageView iconFour;
  @NonNull
  public final ConstraintLayout layoutThree;
  @NonNull
  public final TextView titleThree;
  @NonNull
  public final ImageView iconFive;
  @NonNull
  public final ImageView iconSix;
  @NonNull
  public final RecyclerView itemsList;
  @NonNull
  public final FrameLayout progressContainer;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final View divider;

  /**
   * The seventeen view arguments arrive in a fixed order and are stored one to one. Several of
   * them share a type, so a subclass passing them in another order would still compile but leave
   * fields pointing at the wrong views.
   */
  protected ConfirmPurchaseMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollView, ImageView iconOne, ImageView iconTwo,
      ConstraintLayout layoutOne, TextView titleOne, ImageView iconThree,
      ConstraintLayout layoutTwo, TextView titleTwo, ImageView iconFour,
      ConstraintLayout layoutThree, TextView titleThree, ImageView iconFive, ImageView iconSix,
      RecyclerView itemsList, FrameLayout progressContainer, TextView footerText, View divider) {
    // _localFieldCount tells the base class how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.layoutOne = layoutOne;
    this.titleOne = titleOne;
    this.iconThree = iconThree;
    this.layoutTwo = layoutTwo;
    this.titleTwo = titleTwo;
    this.iconFour = iconFour;
    this.layoutThree = layoutThree;
    this.titleThree = titleThree;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.itemsList = itemsList;
    this.progressContainer = progressContainer;
    this.footerText = footerText;
    this.divider = divider;
  }

  @NonNull
  public static ConfirmPurchaseMenuBinding bind(@NonNull View view) {
    // Fetches the default component without using it, then binds with a null component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ConfirmPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ConfirmPurchaseMenuBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Returns the binding for a view already inflated from menu_confirm_purchase, cast to this
    // type.
    return (ConfirmPurchaseMenuBinding)bind(bindingComponent, view, my.lorlelin.app.R.layout.menu_confirm_purchase);
  }

  @Deprecated
  @NonNull
  public static ConfirmPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates menu_confirm_purchase under root and attaches it only when attachToRoot is true;
    // otherwise root only supplies layout params.
    return (ConfirmPurchaseMenuBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.menu_confirm_purchase, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ConfirmPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ConfirmPurchaseMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the layout is inflated detached and no container layout params are
    // applied to its root.
    return (ConfirmPurchaseMenuBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.menu_confirm_purchase, null, false, bindingComponent);
  }


}
