/*
 * Exposes the views of fragment_transfer_lucky_money_status, including three buttons, two
 * LinearLayouts, a card and four text views, as typed fields, and offers static factories that
 * inflate or bind that layout. Each short public overload supplies
 * DataBindingUtil.getDefaultComponent() and delegates to a deprecated overload. That overload
 * passes R.layout.fragment_transfer_lucky_money_status to the ViewDataBinding helpers and casts
 * the result. All fields are final and set once in the protected constructor, so a caller reaches
 * the views only through an instance returned by a factory.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

/**
 * Suppresses warnings from calling the deprecated overloads and from the unchecked downcasts.
 */
@SuppressWarnings({"unchecked","deprecation"})
public abstract class FragmentTransferLuckyMoneyStatusBinding extends ViewDataBinding {
  // primaryButton, secondaryButton and cancelButton are separate widgets, and each needs its own
  // click listener from the caller.
  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button cancelButton;

  // The LinearLayouts are containers exposed directly, so callers can, for example, show or hide a
  // whole group at once.
  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final LinearLayout detailLayout;

  // Typed as CardView, so card-specific API is reachable without a cast.
  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  // Exposed only as a plain View.
  @NonNull
  public final View spacer;

  // Assigns twelve views already looked up in the inflated tree; nothing is created or checked
  // here.
  protected FragmentTransferLuckyMoneyStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton, Button cancelButton,
      LinearLayout actionLayout, ImageView statusIcon, LinearLayout detailLayout,
      CardView summaryCard, TextView amountText, TextView dateText, TextView referenceText,
      TextView statusText, View spacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.cancelButton = cancelButton;
    this.actionLayout = actionLayout;
    this.statusIcon = statusIcon;
    this.detailLayout = detailLayout;
    this.summaryCard = summaryCard;
    this.amountText = amountText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.spacer = spacer;
  }

  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the root to parent during inflation. False uses parent only for
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of fragment_transfer_lucky_money_status for the cast to succeed.
    return (FragmentTransferLuckyMoneyStatusBinding)bind(component, view, R.layout.fragment_transfer_lucky_money_status);
  }

  @Deprecated
  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The cast relies on the library mapping this layout id to this class's implementation.
    return (FragmentTransferLuckyMoneyStatusBinding)inflateInternal(inflater, R.layout.fragment_transfer_lucky_money_status, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTransferLuckyMoneyStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout_ attributes cannot be resolved during inflation.
    return (FragmentTransferLuckyMoneyStatusBinding)inflateInternal(inflater, R.layout.fragment_transfer_lucky_money_status, null, false, component);
  }
}
