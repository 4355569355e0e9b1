/*
 * Exposes the account-verification status layout as typed fields, including an included toolbar
 * binding, and holds one bindable VerifyAccountStatusViewModel. The view model setter is abstract,
 * so a concrete subclass supplies how it is stored and applied to these views, while getViewModel
 * returns the stored value. Instances are created by binding an existing
 * fragment_verify_account_status root or by inflating it, through ViewDataBinding with this layout
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusViewModel;

import my.lorlelin.app.R;

public abstract class VerifyAccountStatusFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RelativeLayout statusLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final WidgetToolbarBinding toolbarSection;

  @NonNull
  public final TextView titleText;

  /**
   * Protected and null until a view model is stored, so getViewModel returns null before then.
   */
  @Bindable
  protected VerifyAccountStatusViewModel mViewModel;

  /**
   * The constructor takes toolbarSection first and divider last, unlike the field order, so
   * positional callers must follow the parameter list.
   */
  protected VerifyAccountStatusFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, WidgetToolbarBinding toolbarSection, RelativeLayout statusLayout,
      Button actionButton, TextView titleText, ImageView statusIcon, TextView messageText,
      TextView detailText, TextView footerText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.detailText = detailText;
    this.divider = divider;
    this.footerText = footerText;
    this.messageText = messageText;
    this.statusLayout = statusLayout;
    this.statusIcon = statusIcon;
    this.toolbarSection = toolbarSection;
    this.titleText = titleText;
  }

  /**
   * Abstract, so a call on this type dispatches to the concrete subclass's implementation.
   */
  public abstract void setViewModel(@Nullable VerifyAccountStatusViewModel viewModel);

  /**
   * Reads the protected field directly, without any lock.
   */
  @Nullable
  public VerifyAccountStatusViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The view must be the root of fragment_verify_account_status; the null component goes to the
   * deprecated overload.
   */
  @NonNull
  public static VerifyAccountStatusFragmentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Forwards root and attachToRoot as given, so LayoutInflater decides attachment and layout
   * params.
   */
  @NonNull
  public static VerifyAccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static VerifyAccountStatusFragmentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (VerifyAccountStatusFragmentBinding)bind(bindingComponent, view, R.layout.fragment_verify_account_status);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static VerifyAccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (VerifyAccountStatusFragmentBinding)inflateInternal(inflater, R.layout.fragment_verify_account_status, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates detached with no parent, leaving attachment to the caller.
   */
  @NonNull
  public static VerifyAccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static VerifyAccountStatusFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (VerifyAccountStatusFragmentBinding)inflateInternal(inflater, R.layout.fragment_verify_account_status, null, false, bindingComponent);
  }
}
