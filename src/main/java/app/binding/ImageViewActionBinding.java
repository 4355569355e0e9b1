/*
 * Binds item_imageview_155dp_action: an image, a title and an action button. Its variables match
 * those of AccountOrdersWidgetBinding: a widget listener, a widget bean, and the parent widget's
 * position, reference number and type. That way the same values can be handed to either kind of
 * item. Subclasses implement the abstract setters, and the getters return the protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import my.lorlelin.app.R;

public abstract class ImageViewActionBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  protected MallWidgetListener mListener;

  protected MallWidgetBean mModel;

  /**
   * This is an int, so it stays at the default 0 until setParentPosition runs.
   */
  protected int mParentPosition;

  protected String mParentWidgetRefNum;

  /**
   * Stays null until setParentWidgetType stores a value, and the getter passes that null through.
   */
  protected String mParentWidgetType;

  protected ImageViewActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.titleText = titleText;
  }

  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return mListener;
  }

  /**
   * Accepts a null bean; the concrete binding decides how the bean reaches imageView, titleText
   * and actionButton.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return mParentPosition;
  }

  public abstract void setParentWidgetRefNum(@Nullable String parentWidgetRefNum);

  @Nullable
  public String getParentWidgetRefNum() {
    return mParentWidgetRefNum;
  }

  public abstract void setParentWidgetType(@Nullable String parentWidgetType);

  @Nullable
  public String getParentWidgetType() {
    return mParentWidgetType;
  }

  @NonNull
  public static ImageViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ImageViewActionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Uses the two-argument overload with a null component, so the view is inflated without a
    // parent.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ImageViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ImageViewActionBinding>inflateInternal(inflater, R.layout.item_imageview_155dp_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ImageViewActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ImageViewActionBinding>inflateInternal(inflater, R.layout.item_imageview_155dp_action, null, false, component);
  }

  public static ImageViewActionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ImageViewActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of bind for this layout id.
    return (ImageViewActionBinding)bind(component, view, R.layout.item_imageview_155dp_action);
  }
}
