/*
 * Abstract data binding for the item_imageview_110dp layout. It holds the mapped image view and
 * five bindable values: a mall widget model, a listener, and the parent's widget type, ref number
 * and position. Subclasses implement the setters, while the getters here return whatever was last
 * stored. The static inflate and bind methods create the binding through the data binding library,
 * using the default binding component unless a caller passes one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import my.lorlelin.app.R;

/**
 * Holds the 110dp image of item_imageview_110dp, filled from a mall widget model.
 */
public abstract class ImageView110dpBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the layout mapping found, and never reassigned.
   */
  @NonNull
  public final ImageView image;

  /**
   * These fields are written only by the subclass setters, so each getter returns the last value
   * set, or null before any set.
   */
  @Bindable
  protected MallWidgetBean model;

  @Bindable
  protected MallWidgetListener listener;

  @Bindable
  protected String parentWidgetType;

  @Bindable
  protected String parentWidgetRefNum;

  /**
   * Being a primitive int, the position reads as 0 until set and can never be null.
   */
  @Bindable
  protected int parentPosition;

  protected ImageView110dpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  /**
   * Each setter is abstract, so the subclass decides how a new value marks the binding dirty and
   * triggers a rebind.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return listener;
  }

  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  @Nullable
  public String getParentWidgetType() {
    return parentWidgetType;
  }

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetRefNum() {
    return parentWidgetRefNum;
  }

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return parentPosition;
  }

  @NonNull
  public static ImageView110dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageView110dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_imageview_110dp under root and adds it to root only when attachToRoot is true.
    return ViewDataBinding.<ImageView110dpBinding>inflateInternal(inflater, R.layout.item_imageview_110dp, root, attachToRoot, component);
  }

  @NonNull
  public static ImageView110dpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageView110dpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<ImageView110dpBinding>inflateInternal(inflater, R.layout.item_imageview_110dp, null, false, component);
  }

  public static ImageView110dpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageView110dpBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_imageview_110dp hierarchy.
    return (ImageView110dpBinding) bind(component, view, R.layout.item_imageview_110dp);
  }
}
