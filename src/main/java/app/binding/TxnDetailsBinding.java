/*
 * Binds a TransactionDetailRow to the item_txn_details layout and exposes its title and subtitle
 * TextViews and a divider View. The concrete subclass implements setItem and maps the row onto the
 * views. getItem returns the value last set, or null before any call. The inflate overloads
 * inflate item_txn_details, and bind wraps an existing view of it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import deals.transaction.TransactionDetailRow;
import my.lorlelin.app.R;

public abstract class TxnDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @Bindable
  protected TransactionDetailRow item;

  protected TxnDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  public abstract void setItem(@Nullable TransactionDetailRow item);

  @Nullable
  public TransactionDetailRow getItem() {
    return item;
  }

  /**
   * The result of getDefaultComponent is unused, so inflation runs with a null component.
   */
  @NonNull
  public static TxnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static TxnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_txn_details, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent; the caller attaches the root itself.
   */
  @NonNull
  public static TxnDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static TxnDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_txn_details, null, false, component);
  }

  public static TxnDetailsBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  /**
   * Deprecated variant that takes a component. The cast needs a view from item_txn_details.
   */
  @Deprecated
  public static TxnDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (TxnDetailsBinding) ViewDataBinding.bind(component, view, R.layout.item_txn_details);
  }
}
