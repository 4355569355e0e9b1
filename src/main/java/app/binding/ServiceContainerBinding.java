/*
 * Binds R.layout.container_service, with bindable MallWidgetBean model and int position values
 * like GenericHeaderBinding. It exposes a services RecyclerView, a ShimmerFrameLayout and ten
 * plain View slots. The concrete subclass implements the two setters that store into mModel and
 * mPosition, and the getters return those fields. Creation goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the container_service id.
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

import my.lorlelin.app.R;

public abstract class ServiceContainerBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView servicesRecycler;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final View serviceSlot1;

  @NonNull
  public final View serviceSlot2;

  @NonNull
  public final View serviceSlot3;

  @NonNull
  public final View serviceSlot4;

  @NonNull
  public final View serviceSlot5;

  @NonNull
  public final View serviceSlot6;

  @NonNull
  public final View serviceSlot7;

  @NonNull
  public final View serviceSlot8;

  @NonNull
  public final View serviceSlot9;

  @NonNull
  public final View serviceSlot10;

  @Bindable
  protected MallWidgetBean mModel;

  @Bindable
  protected int mPosition;

  protected ServiceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView servicesRecycler, ShimmerFrameLayout shimmerLayout, View serviceSlot1,
      View serviceSlot2, View serviceSlot3, View serviceSlot4, View serviceSlot5,
      View serviceSlot6, View serviceSlot7, View serviceSlot8, View serviceSlot9,
      View serviceSlot10) {
    // Twelve views arrive by position, ten of them of the same type View. Swapping any two slot
    // arguments in a subclass compiles but mixes up which slot is which.
    super(_bindingComponent, _root, _localFieldCount);
    this.servicesRecycler = servicesRecycler;
    this.shimmerLayout = shimmerLayout;
    this.serviceSlot1 = serviceSlot1;
    this.serviceSlot2 = serviceSlot2;
    this.serviceSlot3 = serviceSlot3;
    this.serviceSlot4 = serviceSlot4;
    this.serviceSlot5 = serviceSlot5;
    this.serviceSlot6 = serviceSlot6;
    this.serviceSlot7 = serviceSlot7;
    this.serviceSlot8 = serviceSlot8;
    this.serviceSlot9 = serviceSlot9;
    this.serviceSlot10 = serviceSlot10;
  }

  /**
   * Abstract; the concrete subclass stores the model and decides how a null model shows in the
   * slots.
   */
  public abstract void setModel(@Nullable MallWidgetBean model);

  public abstract void setPosition(int position);

  @Nullable
  public MallWidgetBean getModel() {
    return mModel;
  }

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static ServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ServiceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Each call inflates a new container_service hierarchy with its own slot views.
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_service, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ServiceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.container_service, null, false, component);
  }

  public static ServiceContainerBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ServiceContainerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ServiceContainerBinding)ViewDataBinding.bind(component, view, R.layout.container_service);
  }
}
