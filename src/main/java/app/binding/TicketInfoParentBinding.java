/*
 * Base type for the ticket info parent layout binding. It exposes two included bindings, a header
 * and a footer, plus an optional LotteryTicketInfo item model whose setter subclasses supply.
 * Every static bind and inflate helper ends in ViewDataBinding.bind or inflateInternal against the
 * container_dmc_ticket_info1_parent layout. The shorter overloads pass a null binding component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

public abstract class TicketInfoParentBinding extends ViewDataBinding  {
  
  /**
   * Holds the model that subclasses store through setItemModel; getItemModel returns it, and it
   * may be null.
   */
  @Nullable
  protected LotteryTicketInfo itemModel;
  
  /**
   * localFieldCount is passed on unchanged, and the two included bindings are kept in final fields
   * so callers can reach them directly.
   */
  protected TicketInfoParentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
  , @NonNull TicketInfoJackpotBinding headerBinding, @NonNull ContainerDmcTicketInfo1NormalBinding footerBinding) {
    super(bindingComponent, root, localFieldCount);
    this.headerBinding = headerBinding;
    this.footerBinding = footerBinding;
  }
  
  /**
   * Delegates to bind(view, null), so no binding component is supplied.
   */
  @NonNull
  public static TicketInfoParentBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  /**
   * Passes a null component. With attachToRoot true, the inflated view is added to root.
   */
  @NonNull
  public static TicketInfoParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Nullable
  public LotteryTicketInfo getItemModel() {
    return itemModel;
  }

  public abstract void setItemModel(@Nullable LotteryTicketInfo model);

  @NonNull
  public final TicketInfoJackpotBinding headerBinding;

  @NonNull
  public final ContainerDmcTicketInfo1NormalBinding footerBinding;
    
  /**
   * The cast assumes the view was inflated from the container_dmc_ticket_info1_parent layout.
   */
  @Deprecated @NonNull
  public static TicketInfoParentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (TicketInfoParentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.container_dmc_ticket_info1_parent);
  }
  
  @Deprecated @NonNull
  public static TicketInfoParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (TicketInfoParentBinding)inflateInternal(inflater, R.layout.container_dmc_ticket_info1_parent, root, attachToRoot, bindingComponent);
  }
  
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy.
   */
  @NonNull
  public static TicketInfoParentBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  
  @Deprecated @NonNull
  public static TicketInfoParentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return (TicketInfoParentBinding)inflateInternal(inflater, R.layout.container_dmc_ticket_info1_parent, null, false, bindingComponent);
  }
  
  
}
