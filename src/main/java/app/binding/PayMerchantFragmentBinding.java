/*
 * Wraps the fragment_pay_merchant layout in a typed holder of seventeen view and nested-binding
 * fields plus a PayMerchantViewModel variable. Instances come from static bind and inflate
 * methods. These reach ViewDataBinding.bind or inflateInternal with this layout id and cast the
 * result. The variants without a component call DataBindingUtil.getDefaultComponent and pass null.
 * getViewModel reads a protected @Bindable field directly, while setViewModel is abstract. So
 * storing the model and refreshing bound views are left to the concrete subclass, and the getter
 * returns null until something assigns the field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.payment.merchant.PayMerchantViewModel;

import my.lorlelin.app.R;

public abstract class PayMerchantFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Button payButton;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ImageView bankImage;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * A nested WidgetToolbarBinding rather than a View; its views are reached through that object.
   */
  @NonNull
  public final WidgetToolbarBinding stateHolder;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @Bindable
  protected PayMerchantViewModel viewModel;

  /**
   * Four ConstraintLayouts, four ImageViews, two plain Views and four TextViews share types, so a
   * swapped argument among them still compiles. The subclass's argument order must match the field
   * order.
   */
  protected PayMerchantFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, Button payButton, ConstraintLayout cardLayout,
      CardView cardView, ConstraintLayout summaryLayout, ConstraintLayout detailsLayout,
      ImageView logoImage, ImageView bankImage, ImageView cardImage, ImageView checkImage,
      View dividerTop, View dividerBottom, WidgetToolbarBinding stateHolder, TextView amountText,
      TextView feeText, TextView totalText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.cardLayout = cardLayout;
    this.cardView = cardView;
    this.summaryLayout = summaryLayout;
    this.detailsLayout = detailsLayout;
    this.logoImage = logoImage;
    this.bankImage = bankImage;
    this.cardImage = cardImage;
    this.checkImage = checkImage;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.stateHolder = stateHolder;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
  }

  /**
   * Abstract, so how the model is stored and when bound expressions re-evaluate depend on the
   * concrete subclass. The parameter is annotated to accept null.
   */
  public abstract void setViewModel(@Nullable PayMerchantViewModel viewModel);

  @Nullable
  public PayMerchantViewModel getViewModel() {
    // Returns the field as it stands, which is null until a subclass stores a model.
    return viewModel;
  }

  /**
   * The default component is looked up but not kept, and binding proceeds with null.
   */
  public static PayMerchantFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static PayMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static PayMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static PayMerchantFragmentBinding bind(@NonNull View view, Object bindingComponent) {
    // ClassCastException results if the view is tied to a binding of a different class.
    return (PayMerchantFragmentBinding)bind(bindingComponent, view, R.layout.fragment_pay_merchant);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static PayMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true requires a non-null root and adds the view to it. false uses root only for
    // layout parameters.
    return (PayMerchantFragmentBinding)inflateInternal(inflater, R.layout.fragment_pay_merchant, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static PayMerchantFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates detached; the caller must attach getRoot() before it is shown.
    return (PayMerchantFragmentBinding)inflateInternal(inflater, R.layout.fragment_pay_merchant, null, false, bindingComponent);
  }
}
