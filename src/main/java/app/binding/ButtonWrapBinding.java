/*
 * Typed binding for the item_button_wrapcontent layout: a card holding a title, an icon and a
 * footer text. It carries five variables: a MallWidgetListener, a MallWidgetBean model, the
 * parent's position, and the parent widget's reference number and type. Each getter reads a
 * protected field. Each setter is abstract, so a subclass decides how a stored value reaches the
 * views. Inflation and binding go through the ViewDataBinding helpers using this one layout id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ButtonWrapBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView footerText;

  /**
   * The variable fields below are protected, so only a subclass setter writes them; each getter
   * returns the field exactly as last stored.
   */
  protected MallWidgetCallbacks.MallWidgetListener mListener;

  protected MallWidgetBean mModel;

  /**
   * Being a primitive int, this reads 0 until assigned, while the four reference variables read
   * null. A getParentPosition result of 0 therefore cannot tell "first item" apart from "never
   * set".
   */
  protected int mParentPosition;

  protected String mParentWidgetRefNum;

  protected String mParentWidgetType;

  protected ButtonWrapBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CardView cardView, TextView titleText, ImageView iconImage,
                              TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.footerText = footerText;
  }

  /**
   * Abstract: whatever implements it must store into mListener, because getListener reads only
   * that field.
   */
  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return mListener;
  }

  /**
   * Same rule as the listener: getModel returns mModel, so an implementation that skips storing it
   * leaves the getter returning null.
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

  /**
   * Forwards with a null component; root and attachToRoot keep their LayoutInflater meaning, so
   * passing true adds the new view to root.
   */
  @NonNull
  public static ButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent through the (LayoutInflater, Object) overload, leaving the card
   * unattached for the caller to add.
   */
  @NonNull
  public static ButtonWrapBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this class to item_button_wrapcontent; pointing it at another layout
    // would hand back a binding whose views do not match these fields.
    return inflateInternal(inflater, R.layout.item_button_wrapcontent, root, attachToRoot, component);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ButtonWrapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.item_button_wrapcontent, null, false, component);
  }

  @NonNull
  public static ButtonWrapBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @Nullable
  @SuppressWarnings("unchecked")
  public static ButtonWrapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_button_wrapcontent.
    return (ButtonWrapBinding)bind(component, view, R.layout.item_button_wrapcontent);
  }
}
