/*
 * Gives typed access to the views of the activity_presto_e_money_top_up layout and carries one
 * bindable CreditTopUpInfoUi variable. The views include a MaterialEditText input, an action
 * button and an included header exposed as WidgetToolbarBinding. They also include text views
 * named for balance, fee, total, note, summary and hint, and four labels. Static inflate and bind
 * factories build the binding from the layout id or an existing view; the overloads without a
 * component read the default component and delegate with null. getTopUpInfo reads the protected
 * field, and setTopUpInfo is abstract and left to a subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

import wg.CreditTopUpInfoUi;

public abstract class PrestoEMoneyTopUpBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MaterialEditText inputField;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final WidgetToolbarBinding includedHeader;

  @NonNull
  public final TextView balanceView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView feeView;

  @NonNull
  public final TextView totalView;

  @NonNull
  public final TextView noteView;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView labelA;

  @NonNull
  public final TextView labelB;

  @NonNull
  public final TextView labelC;

  @NonNull
  public final TextView labelD;

  /**
   * Null until a subclass assigns it; getTopUpInfo returns it unchanged, so a caller must handle
   * null.
   */
  @Bindable
  protected CreditTopUpInfoUi mTopUpInfo;

  /**
   * Sixteen view references are stored in the order given; includedHeader is a nested binding
   * rather than a plain view.
   */
  protected PrestoEMoneyTopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, MaterialEditText inputField, Button actionButton,
      WidgetToolbarBinding includedHeader, TextView balanceView, View divider, TextView feeView,
      TextView totalView, TextView noteView, TextView summaryView, TextView hintView,
      TextView labelA, TextView labelB, TextView labelC, TextView labelD) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.inputField = inputField;
    this.actionButton = actionButton;
    this.includedHeader = includedHeader;
    this.balanceView = balanceView;
    this.divider = divider;
    this.feeView = feeView;
    this.totalView = totalView;
    this.noteView = noteView;
    this.summaryView = summaryView;
    this.hintView = hintView;
    this.labelA = labelA;
    this.labelB = labelB;
    this.labelC = labelC;
    this.labelD = labelD;
  }

  @NonNull
  public static PrestoEMoneyTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is read but not stored; null is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static PrestoEMoneyTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_presto_e_money_top_up, null, false, component);
  }

  @NonNull
  public static PrestoEMoneyTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static PrestoEMoneyTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_presto_e_money_top_up, parent, attachToParent, component);
  }

  public static PrestoEMoneyTopUpBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PrestoEMoneyTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding for this layout to this type; a binding of another class throws
    // ClassCastException.
    return (PrestoEMoneyTopUpBinding)bind(component, view, R.layout.activity_presto_e_money_top_up);
  }

  @Nullable
  public CreditTopUpInfoUi getTopUpInfo() {
    return mTopUpInfo;
  }

  /**
   * Abstract: a subclass must write mTopUpInfo for getTopUpInfo to return the new value.
   */
  public abstract void setTopUpInfo(@Nullable CreditTopUpInfoUi topUpInfo);
}
