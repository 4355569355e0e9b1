/*
 * Declares the typed view holder for the fragment_edit_loyalty_amount layout: twenty-two final
 * view fields, assigned once in the constructor from views that the data-binding library finds in
 * the inflated hierarchy. Callers get an instance from the static inflate or bind methods, which
 * all pass that same layout resource to the library and return its result as this type. The
 * overloads without a component argument supply DataBindingUtil's default component and forward to
 * the deprecated overloads that take one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import my.lorlelin.app.R;

/**
 * Holds the views of fragment_edit_loyalty_amount, where the amount paid with loyalty points is entered.
 */
public abstract class EditLoyaltyAmountBinding extends ViewDataBinding {
  /**
   * EditLoyaltyAmountBindingImpl fills this from slot 19 of its binding array, the view with id
   * buttonMargin.
   */
  @NonNull
  public final Space buttonMargin;

  @NonNull
  public final MaterialCardView cardRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ConstraintLayout constraintLayoutRoot;

  @NonNull
  public final TextView enterPaymentTitle;

  @NonNull
  public final TextView headerAccountNo;

  @NonNull
  public final TextView currency;

  @NonNull
  public final TextView headerEquivalentCurrentLoyaltyAmount;

  @NonNull
  public final TextInputEditText inputTargetPaymentAmount;

  @NonNull
  public final View inputTargetPaymentAmountTouchLayer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final View loyaltyBannerLogoDivider;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView notice;

  @NonNull
  public final View paymentInputDivider;

  /**
   * The views reach these fields by parameter position, not by id: EditLoyaltyAmountBindingImpl
   * passes the view with id removeLoyaltyButton here and selectLoyaltyButton to cancelButton.
   */
  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView targetRedeemedPoints;

  @NonNull
  public final TextView valueAccountNo;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView footnote;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * EditLoyaltyAmountBindingImpl passes 0. Views are matched to fields only by position, so
   * swapping two parameters of the same type still compiles but puts each view in the other's
   * field.
   */
  protected EditLoyaltyAmountBinding(Object _bindingComponent, View _root, int _localFieldCount, Space buttonMargin, MaterialCardView cardRoot, ImageView image, ConstraintLayout constraintLayoutRoot, TextView enterPaymentTitle, TextView headerAccountNo, TextView currency, TextView headerEquivalentCurrentLoyaltyAmount, TextInputEditText inputTargetPaymentAmount, View inputTargetPaymentAmountTouchLayer, ImageView icon, View loyaltyBannerLogoDivider, TextView description, TextView caption, TextView notice, View paymentInputDivider, MaterialButton confirmButton, MaterialButton cancelButton, TextView targetRedeemedPoints, TextView valueAccountNo, TextView counter, TextView footnote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonMargin = buttonMargin;
    this.cardRoot = cardRoot;
    this.image = image;
    this.constraintLayoutRoot = constraintLayoutRoot;
    this.enterPaymentTitle = enterPaymentTitle;
    this.headerAccountNo = headerAccountNo;
    this.currency = currency;
    this.headerEquivalentCurrentLoyaltyAmount = headerEquivalentCurrentLoyaltyAmount;
    this.inputTargetPaymentAmount = inputTargetPaymentAmount;
    this.inputTargetPaymentAmountTouchLayer = inputTargetPaymentAmountTouchLayer;
    this.icon = icon;
    this.loyaltyBannerLogoDivider = loyaltyBannerLogoDivider;
    this.description = description;
    this.caption = caption;
    this.notice = notice;
    this.paymentInputDivider = paymentInputDivider;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.targetRedeemedPoints = targetRedeemedPoints;
    this.valueAccountNo = valueAccountNo;
    this.counter = counter;
    this.footnote = footnote;
  }

  /**
   * When attachToRoot is true the layout is added to root. Otherwise root only supplies layout
   * parameters, as with LayoutInflater.inflate.
   */
  @NonNull
  public static EditLoyaltyAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLoyaltyAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EditLoyaltyAmountBinding>inflateInternal(inflater, R.layout.fragment_edit_loyalty_amount, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view tree
   * itself.
   */
  @NonNull
  public static EditLoyaltyAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditLoyaltyAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<EditLoyaltyAmountBinding>inflateInternal(inflater, R.layout.fragment_edit_loyalty_amount, null, false, component);
  }

  /**
   * For a view already inflated from fragment_edit_loyalty_amount, such as a fragment's root view.
   * It uses the default component.
   */
  public static EditLoyaltyAmountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited bind returns a general ViewDataBinding, hence the cast to this type.
   */
  @Deprecated
  public static EditLoyaltyAmountBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_edit_loyalty_amount hierarchy.
    return (EditLoyaltyAmountBinding) bind(component, view, R.layout.fragment_edit_loyalty_amount);
  }
}
