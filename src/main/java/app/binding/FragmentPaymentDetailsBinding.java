/*
 * Typed binding for the fragment_payment_details layout. It exposes a pay button, a scroll view,
 * dividers, two ConstraintLayout groups and five nested bindings of included layouts. It carries
 * three variables: an ObservableBoolean for balance sufficiency, a PaymentInfo, and a selected
 * UIPaymentMethod. Getters read protected fields, while the abstract setters leave it to a
 * subclass how each value reaches the views. Inflation and binding use the
 * fragment_payment_details id through ViewDataBinding's helpers.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

public abstract class FragmentPaymentDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button payButton;

  @NonNull
  public final FrameLayout container;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so
   * callers can toggle the whole set through this one field.
   */
  @NonNull
  public final Group balanceGroup;

  /**
   * Nested binding of an included layout; its views are reached through its own fields.
   */
  @NonNull
  public final ContentPaymentDetailsBinding balanceDetails;

  /**
   * Second Group, toggled on its own, independently of balanceGroup.
   */
  @NonNull
  public final Group cardGroup;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View spacerView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Despite its name this is a LoyaltyPointsSectionBinding, a nested binding, not a card view.
   */
  @NonNull
  public final LoyaltyPointsSectionBinding paymentMethodCard;

  @NonNull
  public final ContainerSectionPayWithBinding couponCard;

  @NonNull
  public final SelectedPaymentsBinding summaryCard;

  @NonNull
  public final WidgetToolbarBinding footerContent;

  /**
   * Holds the ObservableBoolean itself. Its value can change in place through set(), which
   * notifies registered callbacks; replacing the object goes through the setter.
   */
  protected ObservableBoolean mIsBalanceSufficient;

  protected PaymentInfo mPaymentInfo;

  protected UIPaymentMethod mSelectedNonLoyaltyPaymentMethod;

  /**
   * Thirteen references are assigned in parameter order. Three plain Views and two Groups share
   * types, so a swapped argument would compile and bind the wrong view.
   */
  protected FragmentPaymentDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   Button payButton, FrameLayout container, Group balanceGroup,
                                   ContentPaymentDetailsBinding balanceDetails, Group cardGroup,
                                   View dividerTop, View dividerBottom, View spacerView,
                                   NestedScrollView scrollView,
                                   LoyaltyPointsSectionBinding paymentMethodCard,
                                   ContainerSectionPayWithBinding couponCard, SelectedPaymentsBinding summaryCard,
                                   WidgetToolbarBinding footerContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payButton = payButton;
    this.container = container;
    this.balanceGroup = balanceGroup;
    this.balanceDetails = balanceDetails;
    this.cardGroup = cardGroup;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.spacerView = spacerView;
    this.scrollView = scrollView;
    this.paymentMethodCard = paymentMethodCard;
    this.couponCard = couponCard;
    this.summaryCard = summaryCard;
    this.footerContent = footerContent;
  }

  /**
   * Abstract; the implementation must store into mIsBalanceSufficient for getIsBalanceSufficient
   * to return it.
   */
  public abstract void setIsBalanceSufficient(@Nullable ObservableBoolean isBalanceSufficient);

  @Nullable
  public ObservableBoolean getIsBalanceSufficient() {
    return mIsBalanceSufficient;
  }

  public abstract void setPaymentInfo(@Nullable PaymentInfo paymentInfo);

  @Nullable
  public PaymentInfo getPaymentInfo() {
    return mPaymentInfo;
  }

  /**
   * The matching getter reads mSelectedNonLoyaltyPaymentMethod, which stays null until this is
   * called.
   */
  public abstract void setSelectedNonLoyaltyPaymentMethod(
      @Nullable UIPaymentMethod selectedNonLoyaltyPaymentMethod);

  @Nullable
  public UIPaymentMethod getSelectedNonLoyaltyPaymentMethod() {
    return mSelectedNonLoyaltyPaymentMethod;
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // A null component is forwarded to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent by way of the (LayoutInflater, Object) overload.
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_payment_details, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_payment_details, null, false, component);
  }

  @NonNull
  public static FragmentPaymentDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static FragmentPaymentDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Requires view to be the root of fragment_payment_details for the cast to hold.
    return (FragmentPaymentDetailsBinding)bind(component, view, R.layout.fragment_payment_details);
  }
}
