/*
 * Binds the container_header_service layout to three variables, a MallWidgetBean model, a
 * MallWidgetCallbacks.MallWidgetListener and an int position, and exposes a RecyclerView, a
 * ShimmerFrameLayout and five plain views. The variable values sit in protected fields that the
 * getters read directly, while the setters are abstract and left to the concrete binding. Every
 * inflate and bind factory funnels into ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, and the shorter overloads supply a null component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import my.lorlelin.app.R;

public abstract class ContainerHeaderServiceBinding extends androidx.databinding.ViewDataBinding {

  @NonNull
  @Deprecated
  public static ContainerHeaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // parent provides layout parameters for the inflated root and receives it only when
    // attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_header_service, parent, attachToParent, component);
  }

  @NonNull
  public static ContainerHeaderServiceBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component's value is discarded; the call below goes to the (inflater, component)
    // overload with null, so the root is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ContainerHeaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_header_service, null, false, component);
  }

  @NonNull
  public static ContainerHeaderServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static ContainerHeaderServiceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContainerHeaderServiceBinding)ViewDataBinding.bind(component, view, R.layout.container_header_service);
  }

  @Nullable
  public MallWidgetCallbacks.MallWidgetListener getListener() {
    // Returns the field directly, which is null before a listener has been stored.
    return listener;
  }

  @Nullable
  public MallWidgetBean getModel() {
    return model;
  }

  public int getPosition() {
    // Defaults to 0 before any position is stored, so a value of 0 by itself does not show that
    // setPosition was called.
    return position;
  }

  @NonNull
  public static ContainerHeaderServiceBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public abstract void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener listener);

  public abstract void setModel(@Nullable MallWidgetBean model);

  /**
   * Abstract, so how a new position is recorded and pushed to the views belongs to the concrete
   * binding.
   */
  public abstract void setPosition(int position);

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  protected MallWidgetBean model;

  protected MallWidgetCallbacks.MallWidgetListener listener;

  /**
   * Being a primitive, this cannot be null, unlike model and listener.
   */
  protected int position;

  protected ContainerHeaderServiceBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull RecyclerView recyclerView, @NonNull ShimmerFrameLayout shimmerLayout,
      @NonNull View firstView, @NonNull View secondView, @NonNull View thirdView,
      @NonNull View fourthView, @NonNull View fifthView) {
    // The seven view references are assigned once after the base constructor has taken the root
    // view and the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.shimmerLayout = shimmerLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
  }
}
