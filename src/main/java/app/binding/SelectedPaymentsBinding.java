/*
 * Abstract base binding for the container_section_selected_payments layout. It holds four view
 * references and a PaymentInfo model, and offers static inflate and bind factories that delegate
 * to ViewDataBinding to build the concrete subclass. That subclass supplies setModel, which is
 * expected to store the value that getModel returns.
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

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.PaymentInfo;

public abstract class SelectedPaymentsBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final RecyclerView paymentList;

  @NonNull
  public final MaterialTextView subtitleText;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Written by the subclass's setModel and read back by getModel; it stays null until a model is
   * set.
   */
  protected PaymentInfo mModel;

  protected SelectedPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, RecyclerView paymentList, MaterialTextView subtitleText,
      MaterialTextView titleText) {
    // The four views are stored as given, in the constructor's parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.paymentList = paymentList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setModel(@Nullable PaymentInfo Model);

  @Nullable
  public PaymentInfo getModel() {
    return mModel;
  }

  @NonNull
  public static SelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The return value of getDefaultComponent is discarded, and the component actually passed on
    // is null.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static SelectedPaymentsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static SelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the matching binding.
    return ViewDataBinding.<SelectedPaymentsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_section_selected_payments, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SelectedPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the caller must add the returned root view to a parent
    // itself.
    return ViewDataBinding.<SelectedPaymentsBinding>inflateInternal(inflater, my.lorlelin.app.R.layout.container_section_selected_payments, null, false, component);
  }

  @Deprecated
  @NonNull
  public static SelectedPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, because the result is cast straight to this
    // binding type.
    return (SelectedPaymentsBinding)bind(component, view, my.lorlelin.app.R.layout.container_section_selected_payments);
  }
}
