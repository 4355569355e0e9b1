/*
 * Collects the 25 parts of the fragment_transfer_money layout into final fields: ten TextViews,
 * two MaterialEditText inputs, three ConstraintLayouts, two FrameLayouts, an ImageView, a
 * PucGradientCircleImageView, three plain Views, a ScrollView, a confirm Button and a nested
 * WidgetToolbarBinding. The inflate overloads load R.layout.fragment_transfer_money via
 * ViewDataBinding.inflateInternal, and bind attaches to an existing tree. A concrete subclass then
 * stores every part through the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentTransferMoneyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialEditText amountInput;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout targetLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView recipientText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final MaterialEditText noteInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final PucGradientCircleImageView profileImage;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView dateText;

  /**
   * emptyState holds a nested WidgetToolbarBinding, so its views are reached through that binding.
   */
  @NonNull
  public final WidgetToolbarBinding emptyState;

  @NonNull
  public final ConstraintLayout sourceLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView subtitleText;

  /**
   * All 25 parts are assigned by name, and the parameter order shares little with the field order.
   * The ten TextViews are spread from labelText near the start to timeText last. The three
   * ConstraintLayouts, the two MaterialEditTexts and the three plain Views each share a type as
   * well. A swap within any of these groups compiles but wires the wrong view, so callers must
   * follow this parameter list exactly.
   */
  protected FragmentTransferMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, TextView labelText, Button confirmButton,
      TextView subtitleText, ConstraintLayout sourceLayout, ConstraintLayout targetLayout,
      MaterialEditText amountInput, MaterialEditText noteInput, FrameLayout loadingContainer,
      ImageView avatarImage, PucGradientCircleImageView profileImage, View divider,
      FrameLayout progressContainer, ScrollView scrollView, View overlay,
      WidgetToolbarBinding emptyState, View divider3, TextView feeText, TextView totalText,
      TextView balanceText, TextView dateText, TextView senderText, TextView recipientText,
      TextView messageText, TextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.confirmButton = confirmButton;
    this.subtitleText = subtitleText;
    this.sourceLayout = sourceLayout;
    this.targetLayout = targetLayout;
    this.amountInput = amountInput;
    this.noteInput = noteInput;
    this.loadingContainer = loadingContainer;
    this.avatarImage = avatarImage;
    this.profileImage = profileImage;
    this.divider = divider;
    this.progressContainer = progressContainer;
    this.scrollView = scrollView;
    this.overlay = overlay;
    this.emptyState = emptyState;
    this.divider3 = divider3;
    this.feeText = feeText;
    this.totalText = totalText;
    this.balanceText = balanceText;
    this.dateText = dateText;
    this.senderText = senderText;
    this.recipientText = recipientText;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Target of every public inflate variant. A non-null root with attachToRoot false supplies
    // LayoutParams without adding the view to root.
    return ViewDataBinding.<FragmentTransferMoneyBinding>inflateInternal(inflater, R.layout.fragment_transfer_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentTransferMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is fixed to null and attachToRoot to false, so the view is returned with no parent.
    return ViewDataBinding.<FragmentTransferMoneyBinding>inflateInternal(inflater, R.layout.fragment_transfer_money, null, false, component);
  }

  public static FragmentTransferMoneyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentTransferMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed to ViewDataBinding.bind is fragment_transfer_money, and the general
    // result is cast to this class.
    return (FragmentTransferMoneyBinding)bind(component, view, R.layout.fragment_transfer_money);
  }
}
