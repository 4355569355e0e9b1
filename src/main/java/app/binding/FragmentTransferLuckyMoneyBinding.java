/*
 * Wraps the fragment_transfer_lucky_money layout: a scrolling form with three MaterialEditText
 * input fields, a submit button, an included toolbar binding, and many read-only TextView fields,
 * all held as final references. The protected constructor fills every field once, and a concrete
 * subclass supplies the views. The static inflate and bind overloads without a component call
 * DataBindingUtil.getDefaultComponent, discard the result, and forward null to the deprecated
 * overloads. Those overloads call ViewDataBinding with R.layout.fragment_transfer_lucky_money.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentTransferLuckyMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * amountField, recipientField and messageField are MaterialEditText inputs, so their text is
   * read from these views directly; no binding variable backs them.
   */
  @NonNull
  public final MaterialEditText amountField;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final MaterialEditText recipientField;

  @NonNull
  public final MaterialEditText messageField;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final RelativeLayout luckyLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout balanceLayout;

  @NonNull
  public final FrameLayout bannerFrame;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final View separator;

  /**
   * includedHeader is a nested WidgetToolbarBinding for an included layout. Its views are reached
   * through that binding, not through this class.
   */
  @NonNull
  public final WidgetToolbarBinding includedHeader;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView referenceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView codeText;

  /**
   * The parameter order differs from the field order; for example, balanceText comes after
   * includedHeader here but is declared before recipientField. Many parameters are plain TextView,
   * so passing, say, feeText and totalText in each other's place still compiles but stores each
   * view in the other's field. The constructor's own order must be followed.
   */
  protected FragmentTransferLuckyMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView titleText, Button submitButton,
      ConstraintLayout topLayout, ConstraintLayout footerLayout, MaterialEditText amountField,
      MaterialEditText recipientField, MaterialEditText messageField, FrameLayout frameLayout,
      ImageView iconImage, RelativeLayout contactLayout, RelativeLayout luckyLayout, View divider,
      FrameLayout bannerFrame, ScrollView scrollView, View separator,
      WidgetToolbarBinding includedHeader, TextView balanceText,
      RelativeLayout balanceLayout, TextView feeText, TextView totalText, TextView noteText,
      TextView dateText, TextView referenceText, TextView statusText, TextView nameText,
      TextView phoneText, TextView emailText, TextView addressText, TextView codeText) {
    // super must run before the assignments, giving ViewDataBinding the component, root view and
    // observed-field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.submitButton = submitButton;
    this.topLayout = topLayout;
    this.footerLayout = footerLayout;
    this.amountField = amountField;
    this.recipientField = recipientField;
    this.messageField = messageField;
    this.frameLayout = frameLayout;
    this.iconImage = iconImage;
    this.contactLayout = contactLayout;
    this.luckyLayout = luckyLayout;
    this.divider = divider;
    this.bannerFrame = bannerFrame;
    this.scrollView = scrollView;
    this.separator = separator;
    this.includedHeader = includedHeader;
    this.balanceText = balanceText;
    this.balanceLayout = balanceLayout;
    this.feeText = feeText;
    this.totalText = totalText;
    this.noteText = noteText;
    this.dateText = dateText;
    this.referenceText = referenceText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.emailText = emailText;
    this.addressText = addressText;
    this.codeText = codeText;
  }

  @NonNull
  public static FragmentTransferLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root and honours attachToRoot. With false, root
    // only supplies layout params.
    return ViewDataBinding.<FragmentTransferLuckyMoneyBinding>inflateInternal(inflater, R.layout.fragment_transfer_lucky_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLuckyMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the binding's root view is returned detached and has no parent layout
    // params.
    return ViewDataBinding.<FragmentTransferLuckyMoneyBinding>inflateInternal(inflater, R.layout.fragment_transfer_lucky_money, null, false, component);
  }

  @NonNull
  public static FragmentTransferLuckyMoneyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferLuckyMoneyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_transfer_lucky_money.
    return (FragmentTransferLuckyMoneyBinding)bind(component, view, R.layout.fragment_transfer_lucky_money);
  }
}
