/*
 * Declares the views of the container_presto_arcade layout, which are a title, a shimmer
 * placeholder and a RecyclerView inside a LinearLayout. It also declares two bindable inputs, a
 * MallWidgetBean model and an int position. Subclasses implement setModel and setPosition, and the
 * getters only return the stored fields. Static factories inflate the layout or bind a view that
 * already exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

public abstract class PrestoArcadeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * ShimmerFrameLayout comes from the Facebook shimmer library and draws an animated loading
   * placeholder.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleView;

  /**
   * This class leaves it null, and getModel returns it as it is.
   */
  @Bindable
  protected MallWidgetBean mModel;

  /**
   * Stays 0 until setPosition changes it; because it is a primitive, it is never null.
   */
  @Bindable
  protected int mPosition;

  protected PrestoArcadeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, RecyclerView recyclerView, ShimmerFrameLayout shimmerLayout,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleView = titleView;
  }

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public abstract void setModel(@Nullable MallWidgetBean model);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setPosition(int position);

  @NonNull
  public static PrestoArcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null component through to the four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static PrestoArcadeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static PrestoArcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.container_presto_arcade, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PrestoArcadeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, my.lorlelin.app.R.layout.container_presto_arcade, null, false, component);
  }

  public static PrestoArcadeBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PrestoArcadeBinding bind(@NonNull View view, Object component) {
    // The cast assumes view is the root of container_presto_arcade.
    return (PrestoArcadeBinding)bind(component, view, my.lorlelin.app.R.layout.container_presto_arcade);
  }
}
