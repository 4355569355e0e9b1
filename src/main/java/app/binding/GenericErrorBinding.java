/*
 * Binds the fragment_generic_error layout, exposing two MaterialCardViews and a retry Button. It
 * has no data variables and no listener variable, so any click handling on retryButton must be set
 * from outside.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public abstract class GenericErrorBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView errorCard;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final MaterialCardView actionCard;

  /**
   * Stores the views in the order errorCard, retryButton, actionCard. Both cards share a type, so
   * swapping them would still compile.
   */
  protected GenericErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView errorCard, Button retryButton, MaterialCardView actionCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorCard = errorCard;
    this.retryButton = retryButton;
    this.actionCard = actionCard;
  }

  @NonNull
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Goes through the (LayoutInflater, Object) overload, which uses a null root and does not
    // attach.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GenericErrorBinding>inflateInternal(inflater, R.layout.fragment_generic_error, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GenericErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GenericErrorBinding>inflateInternal(inflater, R.layout.fragment_generic_error, null, false, component);
  }

  public static GenericErrorBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GenericErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id.
    return (GenericErrorBinding)bind(component, view, R.layout.fragment_generic_error);
  }
}
