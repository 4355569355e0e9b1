/*
 * Binds the container_scrollable_promo_image layout, exposing its linear container, recycler view,
 * shimmer layout and title text as final fields. It also holds a MallWidgetBean model and an int
 * position. The getters return the stored fields directly, while the setters are abstract, so how
 * a change reaches the views is up to the concrete subclass. The static methods are the only way
 * in: inflate builds a fresh tree, and bind wraps an existing root. The short overloads pass a
 * null component to the deprecated ones that call ViewDataBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

public abstract class ContainerScrollablePromoImageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Null until assigned, and getModel passes that null straight through.
   */
  protected MallWidgetBean mModel;

  /**
   * A plain int, so an unassigned binding reports position 0 rather than an unset value.
   */
  protected int mPosition;

  protected ContainerScrollablePromoImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RecyclerView recyclerView,
      ShimmerFrameLayout shimmerLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static ContainerScrollablePromoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // The null here is the component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ContainerScrollablePromoImageBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ContainerScrollablePromoImageBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ContainerScrollablePromoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContainerScrollablePromoImageBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_scrollable_promo_image, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ContainerScrollablePromoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContainerScrollablePromoImageBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_scrollable_promo_image, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ContainerScrollablePromoImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes ViewDataBinding returns the binding that matches this layout id.
    return (ContainerScrollablePromoImageBinding)bind(component, view, my.lorlelin.app.R.layout.container_scrollable_promo_image);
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
}
