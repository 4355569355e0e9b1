/*
 * Collects the twelve views and one nested WidgetToolbarBinding of the fragment_enter_money layout
 * into final fields, among them a MaterialEditText amount field and a next Button. The inflate
 * overloads load R.layout.fragment_enter_money through ViewDataBinding.inflateInternal, and bind
 * attaches to an existing tree. In both cases a concrete subclass passes the found views to the
 * protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class FragmentEnterMoneyBinding extends ViewDataBinding {
  @NonNull
  public final MaterialEditText amountEdit;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final View overlay;

  /**
   * emptyState is a nested WidgetToolbarBinding, not a View, so its inner views come through that
   * binding's fields.
   */
  @NonNull
  public final WidgetToolbarBinding emptyState;

  @NonNull
  public final TextView errorText;

  /**
   * Assignments go by name, and the parameter order differs from the field order. Several
   * parameters share a type: titleText, hintText and errorText are TextViews, inputLayout and
   * bottomLayout are ConstraintLayouts, progressContainer and loadingContainer are FrameLayouts,
   * and divider and overlay are plain Views. Swapping two of a kind compiles but wires the wrong
   * view.
   */
  protected FragmentEnterMoneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, Button nextButton, ConstraintLayout inputLayout,
      MaterialEditText amountEdit, FrameLayout progressContainer, ImageView iconImage,
      ConstraintLayout bottomLayout, View divider, FrameLayout loadingContainer, View overlay,
      WidgetToolbarBinding emptyState, TextView hintText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.nextButton = nextButton;
    this.inputLayout = inputLayout;
    this.amountEdit = amountEdit;
    this.progressContainer = progressContainer;
    this.iconImage = iconImage;
    this.bottomLayout = bottomLayout;
    this.divider = divider;
    this.loadingContainer = loadingContainer;
    this.overlay = overlay;
    this.emptyState = emptyState;
    this.hintText = hintText;
    this.errorText = errorText;
  }

  @NonNull
  public static FragmentEnterMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEnterMoneyBinding>inflateInternal(inflater, R.layout.fragment_enter_money, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnterMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentEnterMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is null and attachToRoot is false here, so the inflated view is returned without a
    // parent.
    return ViewDataBinding.<FragmentEnterMoneyBinding>inflateInternal(inflater, R.layout.fragment_enter_money, null, false, component);
  }

  public static FragmentEnterMoneyBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static FragmentEnterMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a tree inflated from fragment_enter_money, the layout id
    // passed here; the general result is cast to this type.
    return (FragmentEnterMoneyBinding)bind(component, view, R.layout.fragment_enter_money);
  }
}
