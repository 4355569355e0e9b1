/*
 * Typed access to the four views of the widget_generic_banner layout: an action button, an image,
 * a title and the enclosing card. The static methods either inflate that layout or bind an
 * existing view of it, and return the binding cast to this type. Each overload without a component
 * forwards to the one that takes a component, passing null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public abstract class GenericBannerBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once by the constructor, in the order the subclass passes
   * them.
   */
  public final Button actionButton;

  public final ImageView bannerImage;

  public final MaterialTextView titleText;

  public final CardView cardView;

  protected GenericBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView bannerImage, MaterialTextView titleText, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.titleText = titleText;
    this.cardView = cardView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container.
   */
  public static GenericBannerBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static GenericBannerBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<GenericBannerBinding>inflateInternal(inflater, R.layout.widget_generic_banner, null, false, component);
  }

  public static GenericBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static GenericBannerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<GenericBannerBinding>inflateInternal(inflater, R.layout.widget_generic_banner, root, attachToRoot, component);
  }

  public static GenericBannerBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static GenericBannerBinding bind(View view, Object component) {
    // The cast relies on the view having been inflated from widget_generic_banner, the layout id
    // passed here.
    return (GenericBannerBinding)bind(component, view, R.layout.widget_generic_banner);
  }
}
