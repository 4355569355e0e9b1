/*
 * Exposes the views of the fragment_register layout, namely an app bar with toolbar, title and
 * subtitle texts, an action button, two text views, and two included form fields, as final fields.
 * Static factories create the binding by inflating R.layout.fragment_register or by binding an
 * existing view. The non-deprecated overloads call DataBindingUtil.getDefaultComponent without
 * using its value and delegate with a null component to the deprecated overloads, which reach
 * ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class FragmentRegisterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * includedFirst and includedSecond share the type WidgetFormFillEditTextBinding, so they are
   * told apart only by which included layout each was bound to. Swapping them compiles but wires
   * the wrong field.
   */
  @NonNull
  public final WidgetFormFillEditTextBinding includedFirst;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WidgetFormFillEditTextBinding includedSecond;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView messageText;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, MaterialButton actionButton, MaterialTextView titleText,
      WidgetFormFillEditTextBinding includedFirst, ConstraintLayout contentLayout,
      WidgetFormFillEditTextBinding includedSecond, MaterialTextView subtitleText,
      Toolbar toolbar, TextView labelText, TextView messageText) {
    // The super call runs first so ViewDataBinding is set up with the root and component before
    // the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.includedFirst = includedFirst;
    this.contentLayout = contentLayout;
    this.includedSecond = includedSecond;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_register through ViewDataBinding and returns the typed binding.
    // root is mandatory in this overload.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller must
    // attach.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting assumes the view was inflated from fragment_register.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
