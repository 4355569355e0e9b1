/*
 * Declares the abstract binding for a jackpot ticket-info layout: seven text views and a
 * LotteryTicketInfo item model that subclasses set through setItemModel. All of the static inflate
 * and bind overloads end in inflateInternal or ViewDataBinding.bind with the same layout resource,
 * so a changed layout id must be updated in three places. The non-deprecated overloads pass a null
 * component to their deprecated counterparts.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

public abstract class TicketInfoJackpotBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView firstTextView;

  @NonNull
  public final MaterialTextView fifthTextView;

  @NonNull
  public final MaterialTextView fourthTextView;

  @NonNull
  public final MaterialTextView secondTextView;

  @NonNull
  public final MaterialTextView seventhTextView;

  @NonNull
  public final MaterialTextView sixthTextView;

  @NonNull
  public final MaterialTextView thirdTextView;

  /**
   * Holds the model for subclasses; it is null until assigned.
   */
  protected LotteryTicketInfo mItemModel;

  /**
   * The parameters come in first-to-seventh order while the fields are assigned in a different
   * order; each parameter still lands in the field with the matching name.
   */
  protected TicketInfoJackpotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView firstTextView, MaterialTextView secondTextView,
      MaterialTextView thirdTextView, MaterialTextView fourthTextView,
      MaterialTextView fifthTextView, MaterialTextView sixthTextView,
      MaterialTextView seventhTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstTextView = firstTextView;
    this.fifthTextView = fifthTextView;
    this.fourthTextView = fourthTextView;
    this.secondTextView = secondTextView;
    this.seventhTextView = seventhTextView;
    this.sixthTextView = sixthTextView;
    this.thirdTextView = thirdTextView;
  }

  public abstract void setItemModel(@Nullable LotteryTicketInfo itemModel);

  @Nullable
  public LotteryTicketInfo getItemModel() {
    // Returns the stored model, or null if none has been assigned yet.
    return mItemModel;
  }

  @NonNull
  public static TicketInfoJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The returned component is discarded, and the call then delegates with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TicketInfoJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource passed here decides which view tree is inflated; root and attachToRoot
    // have the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<TicketInfoJackpotBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_dmc_ticket_info1_jackpot, root, attachToRoot, component);
  }

  @NonNull
  public static TicketInfoJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static TicketInfoJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TicketInfoJackpotBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_dmc_ticket_info1_jackpot, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout. The cast in the overload below throws if the
   * binding returned for the view is not of this type.
   */
  public static TicketInfoJackpotBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TicketInfoJackpotBinding bind(@NonNull View view, @Nullable Object component) {
    return (TicketInfoJackpotBinding) ViewDataBinding.bind(component, view, my.lorlelin.app.R.layout.container_dmc_ticket_info1_jackpot);
  }
}
