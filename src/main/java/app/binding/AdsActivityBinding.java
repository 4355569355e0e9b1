/*
 * Holds typed references to the views of the ads activity layout and a view model slot, with
 * static factories that inflate or bind that layout. The view model lives in a protected field
 * that only the concrete subclass writes through its setter, while the getter simply reads it
 * back. The short public factories pass a null component to the deprecated overloads, which name
 * the layout resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.ads.fullscreenads.AdsViewModel;

import my.lorlelin.app.R;

public abstract class AdsActivityBinding extends ViewDataBinding {
  /**
   * Null until assigned; getViewModel returns this field and nothing else.
   */
  protected AdsViewModel viewModel;

  public final ImageView backgroundImage;

  public final ConstraintLayout root;

  public final ImageView logo;

  public final TextView titleText;

  public final TextView messageText;

  public final ImageView image;

  protected AdsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundImage, ConstraintLayout root, ImageView logo, TextView titleText,
      TextView messageText, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.root = root;
    this.logo = logo;
    this.titleText = titleText;
    this.messageText = messageText;
    this.image = image;
  }

  public abstract void setViewModel(AdsViewModel viewModel);

  public AdsViewModel getViewModel() {
    return viewModel;
  }

  public static AdsActivityBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static AdsActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static AdsActivityBinding bind(View view, Object bindingComponent) {
    return (AdsActivityBinding)bind(bindingComponent, view, R.layout.activity_ads);
  }

  @Deprecated
  public static AdsActivityBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object bindingComponent) {
    return (AdsActivityBinding)inflateInternal(inflater, R.layout.activity_ads, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates without a parent, so the layout's root element receives no layout parameters from a
   * container and is not attached; the caller adds the view itself.
   */
  public static AdsActivityBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static AdsActivityBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    return (AdsActivityBinding)inflateInternal(inflater, R.layout.activity_ads, null, false, bindingComponent);
  }
}
