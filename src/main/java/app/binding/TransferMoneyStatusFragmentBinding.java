/*
 * Wraps the fragment_transfer_money_status layout in a typed holder of eighteen view fields plus a
 * view model variable. The fields are three Buttons, a ConstraintLayout, three plain View fields,
 * two CardViews and nine TextViews. The static bind methods reach ViewDataBinding.bind with this
 * layout id and the inflate methods reach inflateInternal with it, casting the result to this
 * type. Overloads without a component call DataBindingUtil.getDefaultComponent and pass null.
 * getViewModel reads the protected @Bindable field as it stands, so it returns null until that
 * field is assigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel;
import my.lorlelin.app.R;

/**
 * Base binding for R.layout.fragment_transfer_money_status with a TransferMoneyStatusViewModel
 * variable. The concrete subclass implements setViewModel and the binding.
 */
public abstract class TransferMoneyStatusFragmentBinding extends ViewDataBinding {
  /**
   * primaryButton, secondaryButton and cancelButton are all Button, so only the subclass's
   * argument order tells them apart.
   */
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * dividerTop, dividerBottom and divider are plain View fields; anything beyond View methods
   * needs a cast.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * summaryCard and detailsCard share the CardView type, so a swap in the constructor call would
   * still compile.
   */
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final CardView detailsCard;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView receiverText;

  @Bindable
  protected TransferMoneyStatusViewModel viewModel;

  /**
   * The three base arguments come first, followed by the eighteen views in field declaration
   * order. Nine of them are TextViews, so position alone maps each text view to its field.
   */
  protected TransferMoneyStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton, Button cancelButton,
      ConstraintLayout rootLayout, View dividerTop, View dividerBottom, CardView summaryCard,
      CardView detailsCard, TextView titleText, View divider, TextView statusText,
      TextView amountText, TextView feeText, TextView totalText, TextView dateText,
      TextView referenceText, TextView senderText, TextView receiverText) {
    // The base class is initialised with the component, root and _localFieldCount before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cancelButton = cancelButton;
    this.rootLayout = rootLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.summaryCard = summaryCard;
    this.detailsCard = detailsCard;
    this.titleText = titleText;
    this.divider = divider;
    this.statusText = statusText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.senderText = senderText;
    this.receiverText = receiverText;
  }

  /**
   * The parameter is annotated to accept null, and its effect on the bound views depends entirely
   * on the implementing subclass.
   */
  public abstract void setViewModel(@Nullable TransferMoneyStatusViewModel viewModel);

  @Nullable
  public TransferMoneyStatusViewModel getViewModel() {
    // No lazy creation or fallback happens here; the caller gets null when no model has been
    // stored.
    return viewModel;
  }

  /**
   * The default-component lookup runs and its result is discarded; null becomes the component.
   */
  public static TransferMoneyStatusFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static TransferMoneyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static TransferMoneyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static TransferMoneyStatusFragmentBinding bind(@NonNull View view,
      Object bindingComponent) {
    // ClassCastException follows if the view is tied to a binding of another class.
    return (TransferMoneyStatusFragmentBinding)bind(bindingComponent, view, R.layout.fragment_transfer_money_status);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static TransferMoneyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // attachToRoot true requires a non-null root and adds the view to it. false uses root only for
    // layout parameters.
    return (TransferMoneyStatusFragmentBinding)inflateInternal(inflater, R.layout.fragment_transfer_money_status, root, attachToRoot, bindingComponent);
  }

  /**
  * This method receives DataBindingComponent instance as type Object instead of
  * type DataBindingComponent.
  */
  @Deprecated
  public static TransferMoneyStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      Object bindingComponent) {
    // Inflates without a parent or attachment, so the returned root must be added to a container
    // by the caller.
    return (TransferMoneyStatusFragmentBinding)inflateInternal(inflater, R.layout.fragment_transfer_money_status, null, false, bindingComponent);
  }
}
