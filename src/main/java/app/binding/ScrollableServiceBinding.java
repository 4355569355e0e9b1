/*
 * Gives typed access to the views of the container_scrollable_service layout: two RecyclerViews, a
 * shimmer container and several plain Views. It also carries three bound variables, a listener, a
 * MallWidgetBean model and an int position. Instances come from inflate, which creates the views,
 * or from bind, which wraps views already inflated from that layout. The variables are set through
 * abstract setters that a concrete subclass implements, and the getters return the protected
 * fields directly.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public abstract class ScrollableServiceBinding extends ViewDataBinding {
  public final RecyclerView recyclerMain;

  public final ShimmerFrameLayout shimmerContainer;

  /**
   * viewTop and viewA through viewI are plain View references with no data of their own, so only
   * View methods apply to them without a cast.
   */
  public final View viewTop;

  public final View viewA;

  public final View viewB;

  public final View viewC;

  public final View viewD;

  public final View viewE;

  public final View viewF;

  public final View viewG;

  public final View viewH;

  public final View viewI;

  /**
   * Callback object of type MallWidgetCallbacks.MallWidgetListener; it is null until assigned.
   */
  @Bindable
  protected MallWidgetCallbacks.MallWidgetListener mListener;

  @Bindable
  protected MallWidgetBean mModel;

  /**
   * Declared after the bindable variables, but assigned in the constructor like the other views,
   * from the last constructor argument.
   */
  public final RecyclerView recyclerSecondary;

  /**
   * Primitive int, so it defaults to 0 rather than null; getPosition returns 0 until a position is
   * set, which cannot be told apart from a real first position.
   */
  @Bindable
  protected int mPosition;

  /**
   * The ten plain View arguments share one type, so passing them out of order compiles but
   * attaches fields to the wrong views.
   */
  protected ScrollableServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerMain, ShimmerFrameLayout shimmerContainer, View viewTop, View viewA,
      View viewB, View viewC, View viewD, View viewE, View viewF, View viewG, View viewH,
      View viewI, RecyclerView recyclerSecondary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerMain = recyclerMain;
    this.shimmerContainer = shimmerContainer;
    this.viewTop = viewTop;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.viewD = viewD;
    this.viewE = viewE;
    this.viewF = viewF;
    this.viewG = viewG;
    this.viewH = viewH;
    this.viewI = viewI;
    this.recyclerSecondary = recyclerSecondary;
  }

  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    return mListener;
  }

  public abstract void setModel(@Nullable MallWidgetBean model);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Delegates with a null component; root, if given, supplies layout parameters, and the new views
   * join it only when attachToRoot is true.
   */
  @NonNull
  public static ScrollableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ScrollableServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ScrollableServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ScrollableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ScrollableServiceBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_scrollable_service, root, attachToRoot, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ScrollableServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ScrollableServiceBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_scrollable_service, null, false, component);
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ScrollableServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ScrollableServiceBinding)bind(component, view, my.lorlelin.app.R.layout.container_scrollable_service);
  }
}
