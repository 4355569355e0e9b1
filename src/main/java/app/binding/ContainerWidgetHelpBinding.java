/*
 * Holds the help icon and help text views of the container_widget_help layout as final fields. A
 * binding comes from inflate, which creates the view tree, or from bind, which wraps a tree that
 * already exists. The public forms fetch and drop the default component, then pass null to the
 * deprecated overloads that call ViewDataBinding with this layout id.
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

public abstract class ContainerWidgetHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView helpIcon;

  @NonNull
  public final MaterialTextView helpText;

  /**
   * Both views must already exist. The fields are final, so they cannot later be switched to views
   * from another inflation.
   */
  protected ContainerWidgetHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView helpIcon, MaterialTextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpIcon = helpIcon;
    this.helpText = helpText;
  }

  @NonNull
  public static ContainerWidgetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContainerWidgetHelpBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ContainerWidgetHelpBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ContainerWidgetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root. False only uses root for layout parameters.
    return ViewDataBinding.<ContainerWidgetHelpBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_widget_help, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContainerWidgetHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerWidgetHelpBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_widget_help, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContainerWidgetHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContainerWidgetHelpBinding)bind(component, view, my.lorlelin.app.R.layout.container_widget_help);
  }
}
