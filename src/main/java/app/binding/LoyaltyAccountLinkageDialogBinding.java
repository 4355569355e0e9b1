/*
 * Gives typed access to the views of the fragment_dialog_loyalty_account_linkage layout. These are
 * an icon, a close button, a link button, title and subtitle texts, a message, a divider and two
 * included form fields exposed as WidgetFormFillEditTextBinding objects. Static inflate and bind
 * factories create the binding from the layout id or from a view already inflated. The overloads
 * without a component read the default component and pass null to their counterparts. No bindable
 * variables are declared, so after construction the only state is these final view references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class LoyaltyAccountLinkageDialogBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final MaterialButton linkButton;

  @NonNull
  public final MaterialTextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Both included form fields share the WidgetFormFillEditTextBinding type, so only the two field
   * names tell them apart; each gives access to its own inner views.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding includedActionA;

  @NonNull
  public final MaterialTextView messageView;

  @NonNull
  public final View divider;

  @NonNull
  public final WidgetFormFillEditTextBinding includedActionB;

  /**
   * The nine view arguments are stored as passed; the superclass receives the component, root and
   * local field count.
   */
  protected LoyaltyAccountLinkageDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, AppCompatImageButton closeButton,
      MaterialButton linkButton, MaterialTextView titleView, TextView subtitleView,
      WidgetFormFillEditTextBinding includedActionA, MaterialTextView messageView, View divider,
      WidgetFormFillEditTextBinding includedActionB) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.closeButton = closeButton;
    this.linkButton = linkButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.includedActionA = includedActionA;
    this.messageView = messageView;
    this.divider = divider;
    this.includedActionB = includedActionB;
  }

  @NonNull
  public static LoyaltyAccountLinkageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyAccountLinkageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_dialog_loyalty_account_linkage, null, false, component);
  }

  @NonNull
  public static LoyaltyAccountLinkageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LoyaltyAccountLinkageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.fragment_dialog_loyalty_account_linkage, parent, attachToParent, component);
  }

  public static LoyaltyAccountLinkageDialogBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LoyaltyAccountLinkageDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding returned for this layout id; a binding of another class
    // makes it throw ClassCastException.
    return (LoyaltyAccountLinkageDialogBinding)bind(component, view, R.layout.fragment_dialog_loyalty_account_linkage);
  }
}
