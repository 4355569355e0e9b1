/*
 * Gives typed access to the maintenance icon in activity_maintenance_mode, with factories that
 * inflate that layout or bind an existing view to it. The non-deprecated overloads pass a null
 * component to the deprecated ones. Those deprecated overloads call ViewDataBinding with
 * R.layout.activity_maintenance_mode.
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

import my.lorlelin.app.R;

public abstract class MaintenanceModeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView maintenanceIcon;

  protected MaintenanceModeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView maintenanceIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    // The icon is the only view this binding exposes.
    this.maintenanceIcon = maintenanceIcon;
  }

  @NonNull
  public static MaintenanceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards the parent and attach choice unchanged, with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MaintenanceModeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static MaintenanceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_maintenance_mode, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MaintenanceModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_maintenance_mode, null, false, component);
  }

  public static MaintenanceModeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MaintenanceModeBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of activity_maintenance_mode.
    return (MaintenanceModeBinding)bind(component, view, R.layout.activity_maintenance_mode);
  }
}
