/*
 * Declares the abstract binding for activity_add_mobile, whose final fields are set once by the
 * protected constructor from views a concrete subclass supplies. The inflate overloads hand the
 * layout to inflateInternal, and the bind overloads wrap a hierarchy that is already inflated; the
 * overloads without a component fill in DataBindingUtil's default one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import my.lorlelin.app.R;

/**
 * Holds the views of activity_add_mobile: the toolbar, a title, the mobile number field (an included form field) and the submit button.
 */
public abstract class AddMobileBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final WidgetFormFillEditTextBinding header;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to the base class as the number of observed fields; the views are stored
   * as passed and cannot be reassigned.
   */
  protected AddMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton submitButton, WidgetFormFillEditTextBinding header, Toolbar toolbar, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.header = header;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public static AddMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload, so both inflate paths share the same layout id and
    // component handling.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddMobileBinding>inflateInternal(inflater, R.layout.activity_add_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static AddMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddMobileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, so no parent layout params
    // are applied.
    return ViewDataBinding.<AddMobileBinding>inflateInternal(inflater, R.layout.activity_add_mobile, null, false, component);
  }

  public static AddMobileBinding bind(@NonNull View view) {
    // Same as the inflate overloads, the default component is supplied here before delegating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a activity_add_mobile hierarchy.
    return (AddMobileBinding) bind(component, view, R.layout.activity_add_mobile);
  }
}
