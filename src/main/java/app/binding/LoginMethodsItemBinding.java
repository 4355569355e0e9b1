/*
 * Gives typed access to one row of R.layout.item_login_methods: a left and a right icon, a label
 * and a separator view. It carries no bindable variable, so the caller fills the views directly
 * after bind or inflate. Both reach ViewDataBinding with this layout id through the deprecated
 * overloads.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class LoginMethodsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final MaterialTextView labelText;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final View separator;

  /**
   * Parameter order is leftIcon, rightIcon, labelText, separator, which does not match the field
   * order, so positional callers must follow this list.
   */
  protected LoginMethodsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, MaterialTextView labelText, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.labelText = labelText;
    this.separator = separator;
  }

  /**
   * The given view must be this layout's root; the null component is forwarded unchanged.
   */
  @NonNull
  public static LoginMethodsItemBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * When root is non-null but attachToRoot is false, root only supplies layout params and the view
   * stays detached.
   */
  @NonNull
  public static LoginMethodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginMethodsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LoginMethodsItemBinding)bind(bindingComponent, view, R.layout.item_login_methods);
  }

  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginMethodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (LoginMethodsItemBinding)inflateInternal(inflater, R.layout.item_login_methods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LoginMethodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * Fixes root to null and attachToRoot to false before calling inflateInternal.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  @NonNull
  public static LoginMethodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (LoginMethodsItemBinding)inflateInternal(inflater, R.layout.item_login_methods, null, false, bindingComponent);
  }
}
