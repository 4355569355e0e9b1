/*
 * Gives typed access to the zoomable image view of fragment_fullscreen_image and the static entry
 * points that create or attach this binding. The inflate overloads without a component fill in the
 * default data binding component and delegate to the deprecated overloads, which call
 * inflateInternal with the layout id. The bind overloads do the same for an already inflated view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.widget.TouchImageView;
import my.lorlelin.app.R;

/**
 * Holds the zoomable image of fragment_fullscreen_image.
 */
public abstract class FullscreenImageBinding extends ViewDataBinding {
  @NonNull
  public final TouchImageView image;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its observation slots from it.
   */
  protected FullscreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, TouchImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FullscreenImageBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_image, root, attachToRoot, component);
  }

  @NonNull
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FullscreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached to any container.
    return ViewDataBinding.<FullscreenImageBinding>inflateInternal(inflater, R.layout.fragment_fullscreen_image, null, false, component);
  }

  public static FullscreenImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FullscreenImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_fullscreen_image hierarchy.
    return (FullscreenImageBinding) bind(component, view, R.layout.fragment_fullscreen_image);
  }
}
