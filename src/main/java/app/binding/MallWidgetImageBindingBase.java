/*
 * Abstract binding for item_imageview_matchparent. It holds one ImageView plus five layout
 * variables: parent widget type, parent position, a MallWidgetBean model, a MallWidgetListener and
 * a parent widget reference number. The setters are abstract. The getters read protected fields
 * that this class never writes, so they return whatever a subclass stores, or null (0 for
 * position) until then. The static factories inflate or bind that layout and return the binding
 * typed as this class.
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

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import my.lorlelin.app.R;

public abstract class MallWidgetImageBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  /**
   * These fields back the getters below. They can be assigned from subclasses or the same package.
   */
  protected String parentWidgetType;

  /**
   * An int field, so it reads 0 before any position is set.
   */
  protected int parentPosition;

  protected MallWidgetBean model;

  protected MallWidgetListener listener;

  protected String parentWidgetRefNum;

  protected MallWidgetImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Each setter receives the value for one layout variable. All of them take null except
   * setParentPosition, which takes a primitive int.
   */
  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  public abstract void setParentPosition(int parentPosition);

  public abstract void setModel(@Nullable MallWidgetBean model);

  public abstract void setListener(@Nullable MallWidgetListener listener);

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetType() {
    return parentWidgetType;
  }

  /**
   * Returns 0 until a subclass stores a position.
   */
  public int getParentPosition() {
    return parentPosition;
  }

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  @Nullable
  public MallWidgetListener getListener() {
    return listener;
  }

  @Nullable
  public String getParentWidgetRefNum() {
    return parentWidgetRefNum;
  }

  @NonNull
  public static MallWidgetImageBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched but not passed on. Delegation uses a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MallWidgetImageBindingBase inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the returned view is detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static MallWidgetImageBindingBase bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static MallWidgetImageBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_imageview_matchparent. When attachToRoot is false, root only provides layout
    // parameters.
    return ViewDataBinding.<MallWidgetImageBindingBase>inflateInternal(inflater, R.layout.item_imageview_matchparent, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MallWidgetImageBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MallWidgetImageBindingBase>inflateInternal(inflater, R.layout.item_imageview_matchparent, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MallWidgetImageBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_imageview_matchparent, with the layout id
    // selecting the binding.
    return (MallWidgetImageBindingBase)bind(component, view, R.layout.item_imageview_matchparent);
  }
}
