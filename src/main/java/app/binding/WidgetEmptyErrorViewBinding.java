/*
 * Wraps the widget_empty_error_view layout, which has an icon, a title and a message text inside a
 * RelativeLayout, and carries a bindable app.widget.EmptyErrorListener. The static bind and
 * inflate methods route through ViewDataBinding with a null component and cast the result to this
 * type. The listener is supplied afterwards through the abstract setListener, and getListener
 * returns the stored reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class WidgetEmptyErrorViewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView errorIcon;
  @NonNull
  public final TextView errorTitle;
  @NonNull
  public final TextView errorMessage;
  @NonNull
  public final RelativeLayout errorContainer;
  /**
   * This is null until a concrete setListener stores a value, since the constructor does not set
   * it.
   */
  @Bindable
  protected app.widget.EmptyErrorListener listener;
  /**
   * The four views come in already resolved and are fixed in final fields.
   */
  protected WidgetEmptyErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView errorIcon,
      TextView errorTitle, TextView errorMessage, RelativeLayout errorContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorIcon = errorIcon;
    this.errorTitle = errorTitle;
    this.errorMessage = errorMessage;
    this.errorContainer = errorContainer;
  }

  /**
   * This discards the default component and binds with null through the deprecated overload.
   */
  @NonNull
  public static WidgetEmptyErrorViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static WidgetEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public app.widget.EmptyErrorListener getListener() {
    return listener;
  }

  /**
   * This is abstract, so the subclass stores the listener and decides how the views reach it; the
   * annotation allows null.
   */
  public abstract void setListener(@Nullable app.widget.EmptyErrorListener listener);

  /**
   * The layout id selects which binding is built for the view, and the cast assumes that binding
   * is this type.
   */
  @Deprecated
  @NonNull
  public static WidgetEmptyErrorViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (WidgetEmptyErrorViewBinding)bind(component, view, my.lorlelin.app.R.layout.widget_empty_error_view);
  }

  @Deprecated
  @NonNull
  public static WidgetEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WidgetEmptyErrorViewBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.widget_empty_error_view, root, attachToRoot, component);
  }

  @NonNull
  public static WidgetEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This inflates with no parent and no attachment, as the one-argument inflate requests.
   */
  @Deprecated
  @NonNull
  public static WidgetEmptyErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WidgetEmptyErrorViewBinding)inflateInternal(inflater, my.lorlelin.app.R.layout.widget_empty_error_view, null, false, component);
  }
}
