/*
 * Holds typed references to the image, card and two text views of the item_product_100dp layout,
 * plus the variables bound into them: a MallWidgetBean model, the parent widget's type, reference
 * number and position, and a MallWidgetListener. Setters are abstract, so each concrete subclass
 * decides how a new value is stored and applied; getters return the protected fields as that
 * subclass left them. The static inflate and bind overloads forward with a null component to
 * ViewDataBinding.inflateInternal or bind using R.layout.item_product_100dp.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ItemProduct100dpBinding extends ViewDataBinding {
  public final ImageView productImage;

  public final CardView productCard;

  public final TextView titleText;

  public final TextView priceText;

  /**
   * Null until a subclass stores a model; being protected, the field can be read directly during
   * the subclass's binding pass.
   */
  protected MallWidgetBean mModel;

  protected String mParentWidgetType;

  protected String mParentWidgetRefNum;

  /**
   * Stays 0 until a position is set, which cannot be told apart from an explicit first position.
   */
  protected int mParentPosition;

  protected MallWidgetCallbacks.MallWidgetListener mListener;

  /**
   * Each view argument is stored unchanged, so the order a subclass passes them in decides which
   * field gets which view.
   */
  protected ItemProduct100dpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView productImage, CardView productCard, TextView titleText, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productCard = productCard;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  public abstract void setModel(MallWidgetBean model);

  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setParentWidgetType(String parentWidgetType);

  public String getParentWidgetType() {
    return mParentWidgetType;
  }

  public abstract void setParentWidgetRefNum(String parentWidgetRefNum);

  public String getParentWidgetRefNum() {
    return mParentWidgetRefNum;
  }

  public abstract void setParentPosition(int parentPosition);

  public int getParentPosition() {
    return mParentPosition;
  }

  public abstract void setListener(MallWidgetCallbacks.MallWidgetListener listener);

  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return mListener;
  }

  /**
   * If attachToRoot is true the inflated view is added to root; a non-null root also supplies the
   * layout parameters for the layout's top view.
   */
  public static ItemProduct100dpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ItemProduct100dpBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ItemProduct100dpBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemProduct100dpBinding>inflateInternal(inflater, R.layout.item_product_100dp, root, attachToRoot, component);
  }

  @Deprecated
  public static ItemProduct100dpBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ItemProduct100dpBinding>inflateInternal(inflater, R.layout.item_product_100dp, null, false, component);
  }

  public static ItemProduct100dpBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemProduct100dpBinding bind(View view, Object component) {
    return (ItemProduct100dpBinding)bind(component, view, R.layout.item_product_100dp);
  }
}
