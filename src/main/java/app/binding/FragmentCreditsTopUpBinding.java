/*
 * Collects fourteen views of the fragment_credits_top_up layout. They are a submit button, an
 * amount input with its layout and helper text, a list of amounts, an included
 * WidgetToolbarBinding, four labels, an icon, a constraint Group and two dividers. The class
 * declares no bound variables, so its fields only give the caller direct handles. New instances
 * come from the static inflate and bind methods. Their public forms pass a null component on to
 * the deprecated overloads, which call ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentCreditsTopUpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText amountInput;

  @NonNull
  public final TextInputLayout amountLayout;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once. Hiding it
   * therefore hides several views, not just one.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView amountList;

  @NonNull
  public final WidgetToolbarBinding includedTop;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final View footerDivider;

  /**
   * Fourteen view arguments follow the three base ones, in the same order as the fields. Several
   * share a type: four TextView labels and two View dividers. A wrong order still compiles.
   */
  protected FragmentCreditsTopUpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton submitButton, TextInputEditText amountInput,
      TextInputLayout amountLayout, TextView helperText, View divider, Group group,
      ImageView iconView, RecyclerView amountList, WidgetToolbarBinding includedTop, TextView label1,
      TextView label2, TextView label3, TextView label4, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.amountInput = amountInput;
    this.amountLayout = amountLayout;
    this.helperText = helperText;
    this.divider = divider;
    this.group = group;
    this.iconView = iconView;
    this.amountList = amountList;
    this.includedTop = includedTop;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public static FragmentCreditsTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentCreditsTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Picks the (LayoutInflater, Object) overload: no parent, not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static FragmentCreditsTopUpBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditsTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditsTopUpBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_credits_top_up, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditsTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditsTopUpBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.fragment_credits_top_up, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCreditsTopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding builds for this layout id.
    return (FragmentCreditsTopUpBinding)bind(component, view, my.lorlelin.app.R.layout.fragment_credits_top_up);
  }
}
