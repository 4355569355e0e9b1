/*
 * Binds fragment_redeem_reward_code: a MaterialEditText code input, a submit button, a progress
 * container, title, description and error texts, a divider and a nested toolbar binding. Its one
 * variable, a RenvoRioViewModel, goes in through the abstract setViewModel and comes back out of
 * mViewModel. The inflate overloads end in ViewDataBinding.inflateInternal, and bind wraps an
 * existing view of that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.renvorio.RenvoRioViewModel;

import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public abstract class RenvoRioBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * This is a MaterialEditText from a third-party library, not a platform EditText, so its API
   * differs.
   */
  @NonNull
  public final MaterialEditText codeInput;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final WidgetToolbarBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  /**
   * Stays null until the concrete setViewModel stores one.
   */
  protected RenvoRioViewModel mViewModel;

  /**
   * titleText, descriptionText and errorText share a type and come after toolbar, so their order
   * must match the assignments below.
   */
  protected RenvoRioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, MaterialEditText codeInput, Button submitButton,
      FrameLayout progressContainer, View divider, WidgetToolbarBinding toolbar, TextView titleText,
      TextView descriptionText, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.codeInput = codeInput;
    this.submitButton = submitButton;
    this.progressContainer = progressContainer;
    this.divider = divider;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
  }

  public abstract void setViewModel(@Nullable RenvoRioViewModel viewModel);

  @Nullable
  public RenvoRioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RenvoRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RenvoRioBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with a null parent and does not attach the view.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static RenvoRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RenvoRioBinding>inflateInternal(inflater, R.layout.fragment_redeem_reward_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RenvoRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RenvoRioBinding>inflateInternal(inflater, R.layout.fragment_redeem_reward_code, null, false, component);
  }

  public static RenvoRioBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RenvoRioBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id.
    return (RenvoRioBinding)bind(component, view, R.layout.fragment_redeem_reward_code);
  }
}
