/*
 * Declares the views of a recyclerview_top_up_item row (left and right containers, amount and
 * label text, and an icon) along with a CreditTopUpItemUi model that concrete subclasses set
 * through setVModel. getVModel returns mVModel as it was last stored, which is null before any
 * set. The static inflate overloads all end in inflateInternal with the recyclerview_top_up_item
 * layout; the bind overloads look up an existing binding for that layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;
import wg.CreditTopUpItemUi;

public abstract class RecyclerViewTopUpItemBinding extends ViewDataBinding {
  public final TextView amountView;

  public final ImageView iconView;

  public final TextView labelView;

  public final LinearLayout leftContainer;

  public final LinearLayout rightContainer;

  /**
   * Stored model behind getVModel; only subclasses write it.
   */
  protected CreditTopUpItemUi mVModel;

  /**
   * Views are passed as left, right, amount, label, icon, which differs from the field declaration
   * order.
   */
  protected RecyclerViewTopUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftContainer, LinearLayout rightContainer, TextView amountView,
      TextView labelView, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.amountView = amountView;
    this.labelView = labelView;
    this.iconView = iconView;
  }

  public abstract void setVModel(CreditTopUpItemUi vModel);

  public CreditTopUpItemUi getVModel() {
    return mVModel;
  }

  /**
   * For RecyclerView rows, pass attachToRoot false: RecyclerView adds item views itself, and
   * adding a view that already has a parent throws.
   */
  public static RecyclerViewTopUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static RecyclerViewTopUpItemBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerViewTopUpItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RecyclerViewTopUpItemBinding>inflateInternal(inflater, R.layout.recyclerview_top_up_item, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerViewTopUpItemBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<RecyclerViewTopUpItemBinding>inflateInternal(inflater, R.layout.recyclerview_top_up_item, null, false, component);
  }

  /**
   * Binds a view inflated elsewhere from recyclerview_top_up_item, with a null component.
   */
  public static RecyclerViewTopUpItemBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static RecyclerViewTopUpItemBinding bind(View view, Object component) {
    return (RecyclerViewTopUpItemBinding)bind(component, view, R.layout.recyclerview_top_up_item);
  }
}
