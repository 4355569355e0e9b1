/*
 * Gives typed access to the single ImageView in the item_circle_progress layout, with static
 * factories that inflate that layout or bind an already inflated view.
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

public abstract class ItemCircleProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView progressImage;

  protected ItemCircleProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView progressImage) {
    // The super call hands the component, root and observed-field count to ViewDataBinding before
    // progressImage is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressImage = progressImage;
  }

  @NonNull
  public static ItemCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched but not used, so the deprecated overload receives null.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_circle_progress under root, honouring attachToRoot.
    return ViewDataBinding.<ItemCircleProgressBinding>inflateInternal(inflater, R.layout.item_circle_progress, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleProgressBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemCircleProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is returned detached, so the caller attaches it.
    return ViewDataBinding.<ItemCircleProgressBinding>inflateInternal(inflater, R.layout.item_circle_progress, null, false, component);
  }

  @NonNull
  public static ItemCircleProgressBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ItemCircleProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being from item_circle_progress.
    return (ItemCircleProgressBinding)bind(component, view, R.layout.item_circle_progress);
  }
}
