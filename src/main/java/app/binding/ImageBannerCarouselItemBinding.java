/*
 * Declares the banner image view and five binding variables for the
 * item_imageview_banner_carousel_short layout: a MallWidgetBean model, a MallWidgetListener, and
 * the parent widget's ref number, position and type. Getters only return the protected fields,
 * while each setter is abstract, so a subclass decides how a value is stored and when views are
 * refreshed. Static inflate and bind methods create instances for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

public abstract class ImageBannerCarouselItemBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  /**
   * These fields are written only by subclasses; until one stores a value, the getters return
   * null, or 0 for the position.
   */
  protected MallWidgetBean mModel;

  protected String mParentWidgetRefNum;

  protected int mParentPosition;

  protected MallWidgetListener mListener;

  protected String mParentWidgetType;

  protected ImageBannerCarouselItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  public abstract void setModel(MallWidgetBean model);

  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setParentWidgetRefNum(String parentWidgetRefNum);

  public String getParentWidgetRefNum() {
    return mParentWidgetRefNum;
  }

  /**
   * The position is a primitive int, so there is no null state to check.
   */
  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return mParentPosition;
  }

  public abstract void setListener(MallWidgetListener listener);

  public MallWidgetListener getListener() {
    return mListener;
  }

  public abstract void setParentWidgetType(String parentWidgetType);

  public String getParentWidgetType() {
    return mParentWidgetType;
  }

  public static ImageBannerCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component on; the value returned by getDefaultComponent is not used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ImageBannerCarouselItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_imageview_banner_carousel_short, root, attachToRoot, component);
  }

  public static ImageBannerCarouselItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ImageBannerCarouselItemBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the root gets no layout params from a container and is not attached.
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.item_imageview_banner_carousel_short, null, false, component);
  }

  public static ImageBannerCarouselItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ImageBannerCarouselItemBinding bind(View view, Object component) {
    // The view is expected to be the root of item_imageview_banner_carousel_short; the result is
    // cast to this type.
    return (ImageBannerCarouselItemBinding)ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.item_imageview_banner_carousel_short);
  }
}
