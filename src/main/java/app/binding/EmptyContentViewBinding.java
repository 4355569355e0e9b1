/*
 * Gives typed access to the icon and two text views of the widget_empty_content_view layout, and
 * creates instances either by inflating that layout or by binding a view that already exists. The
 * public inflate and bind methods pass a null component to the deprecated overloads. Those
 * overloads hand the layout id to the data binding library, which builds the concrete binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class EmptyContentViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView messageView;

  /**
   * Subclasses pass in the views already located in the inflated layout. The local field count
   * tells the base class how many observed objects it tracks.
   */
  protected EmptyContentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView messageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.messageView = messageView;
  }

  @NonNull
  public static EmptyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EmptyContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static EmptyContentViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static EmptyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_empty_content_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EmptyContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.widget_empty_content_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static EmptyContentViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyContentViewBinding)bind(component, view, R.layout.widget_empty_content_view);
  }
}
