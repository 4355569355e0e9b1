/*
 * Binds the dmc_go_non_eligible_container layout and exposes its two MaterialTextView children as
 * final fields. It declares no binding variables, so it holds no model state and is only a typed
 * handle on the inflated views. Each inflate and bind factory routes to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component pass null for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class CalvoViaNonEligibleContainerBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static CalvoViaNonEligibleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent decides whether the inflated root is added to parent before it is returned;
    // parent also supplies the root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dmc_go_non_eligible_container, parent, attachToParent, component);
  }

  @NonNull
  public static CalvoViaNonEligibleContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Resolves to the (inflater, component) overload with a null component, so the result is a
    // detached root with no container layout parameters.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static CalvoViaNonEligibleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dmc_go_non_eligible_container, null, false, component);
  }

  @NonNull
  public static CalvoViaNonEligibleContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static CalvoViaNonEligibleContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of dmc_go_non_eligible_container so that the binding found for
    // this layout id has this type.
    return (CalvoViaNonEligibleContainerBinding)ViewDataBinding.bind(component, view, R.layout.dmc_go_non_eligible_container);
  }

  @NonNull
  public static CalvoViaNonEligibleContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public final MaterialTextView primaryText;

  @NonNull
  public final MaterialTextView secondaryText;

  protected CalvoViaNonEligibleContainerBinding(@NonNull Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, MaterialTextView primaryText,
      MaterialTextView secondaryText) {
    // The two text views are stored once in final fields, so a later rebind never replaces them.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
