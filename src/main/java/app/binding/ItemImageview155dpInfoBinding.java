/*
 * Binds the item_imageview_155dp_info layout, made up of a button, an image and a text, to five
 * variables: a MallWidgetBean model, the parent widget's reference number and type, the parent
 * position, and a MallWidgetListener. Each variable has an abstract setter that a concrete
 * subclass implements and a getter that reads the matching protected field. The getters therefore
 * reflect only what the subclass has stored. The static factories resolve
 * R.layout.item_imageview_155dp_info through ViewDataBinding in the same way as the other
 * bindings.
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

public abstract class ItemImageview155dpInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  protected MallWidgetBean mModel;

  protected String mParentWidgetRefNum;

  protected String mParentWidgetType;

  /**
   * Being an int, mParentPosition reads 0 before setParentPosition is called, which cannot be told
   * apart from a real position 0.
   */
  protected int mParentPosition;

  /**
   * The listener is null until setListener stores one, so code reading getListener must handle
   * null.
   */
  protected MallWidgetListener mListener;

  protected ItemImageview155dpInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button button, ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.imageView = imageView;
    this.textView = textView;
  }

  /**
   * The subclass implements each setter and decides how the value is kept and when the views
   * update.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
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

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    // Returns the stored position, or 0 if none was set.
    return mParentPosition;
  }

  public abstract void setListener(@Nullable MallWidgetListener listener);

  @Nullable
  public MallWidgetListener getListener() {
    return mListener;
  }

  @NonNull
  public static ItemImageview155dpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemImageview155dpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_imageview_155dp_info under root, honouring attachToRoot.
    return ViewDataBinding.<ItemImageview155dpInfoBinding>inflateInternal(inflater, R.layout.item_imageview_155dp_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageview155dpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemImageview155dpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemImageview155dpInfoBinding>inflateInternal(inflater, R.layout.item_imageview_155dp_info, null, false, component);
  }

  @NonNull
  public static ItemImageview155dpInfoBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static ItemImageview155dpInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_imageview_155dp_info.
    return (ItemImageview155dpInfoBinding)bind(component, view, R.layout.item_imageview_155dp_info);
  }
}
