/*
 * Holds the views of the container_pm_item_gridview layout together with three bindable inputs: a
 * widget listener, a MallWidgetBean model and an int position. Callers first obtain an instance
 * through one of the static factories, all keyed by the same layout id, then push data in through
 * the abstract setters. The concrete subclass decides how those values reach the views. The
 * getters only return what is held in the protected fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.widget.WrapContentGridView;

import my.lorlelin.app.R;

public abstract class ContainerPmItemGridviewBinding extends ViewDataBinding {
  public final ImageView backgroundImage;

  public final WrapContentGridView gridView;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView titleText;

  public final ConstraintLayout rootLayout;

  /**
   * The bindable inputs are protected so a subclass setter can store them. Before any setter runs
   * they hold null, null and 0.
   */
  @Bindable
  protected MallWidgetCallbacks.MallWidgetListener listener;

  @Bindable
  protected MallWidgetBean model;

  @Bindable
  protected int position;

  protected ContainerPmItemGridviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundImage, WrapContentGridView gridView,
      ImageView firstImage, ImageView secondImage, ShimmerFrameLayout shimmerLayout,
      TextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.gridView = gridView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }

  public static ContainerPmItemGridviewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @NonNull
  public static ContainerPmItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * These setters are abstract, so what a call does to the views depends on the concrete subclass.
   * The getters below only read the fields back.
   */
  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener Listener);

  public abstract void setModel(@Nullable MallWidgetBean Model);

  /**
   * Position is a primitive int, so it cannot be cleared to null and reads 0 until set.
   */
  public abstract void setPosition(int position);

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return listener;
  }

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  public int getPosition() {
    return position;
  }

  @Deprecated
  @NonNull
  public static ContainerPmItemGridviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id. The cast fails with
    // ClassCastException if the binding found or created for the view is of another type.
    return ((ContainerPmItemGridviewBinding)bind(component, view, R.layout.container_pm_item_gridview));
  }

  @Deprecated
  @NonNull
  public static ContainerPmItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates through inflateInternal with this layout id, honouring root and attachToRoot as
    // given.
    return ((ContainerPmItemGridviewBinding)inflateInternal(inflater, R.layout.container_pm_item_gridview, root, attachToRoot, component));
  }

  /**
   * Resolves to the two-argument overload, so no parent is used and attachToRoot is false. The
   * caller attaches the returned root.
   */
  public static ContainerPmItemGridviewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static ContainerPmItemGridviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((ContainerPmItemGridviewBinding)inflateInternal(inflater, R.layout.container_pm_item_gridview, null, false, component));
  }
}
