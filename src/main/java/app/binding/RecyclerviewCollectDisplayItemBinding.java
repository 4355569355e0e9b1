/*
 * Declares the base binding for the recyclerview_collect_display_item layout, holding an avatar
 * image and a LinearLayout container. Its static methods inflate that layout or bind an existing
 * view through ViewDataBinding, which picks the bound class by layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public abstract class RecyclerviewCollectDisplayItemBinding extends ViewDataBinding {
  public final PucGradientCircleImageView avatarImage;

  public final LinearLayout displayContainer;

  /**
   * Both views arrive already resolved, and the local field count is passed through unchanged to
   * ViewDataBinding.
   */
  protected RecyclerviewCollectDisplayItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PucGradientCircleImageView avatarImage, LinearLayout displayContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.displayContainer = displayContainer;
  }

  public static RecyclerviewCollectDisplayItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The default component fetched here is dropped, and the four-argument overload receives null.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RecyclerviewCollectDisplayItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static RecyclerviewCollectDisplayItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static RecyclerviewCollectDisplayItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_collect_display_item, root, attachToRoot, component);
  }

  @Deprecated
  public static RecyclerviewCollectDisplayItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_collect_display_item, null, false, component);
  }

  @Deprecated
  public static RecyclerviewCollectDisplayItemBinding bind(View view,
      Object component) {
    // Builds the binding for a view already inflated from this layout; the cast assumes the view
    // came from that layout id.
    return (RecyclerviewCollectDisplayItemBinding)ViewDataBinding.bind(component, view, R.layout.recyclerview_collect_display_item);
  }
}
