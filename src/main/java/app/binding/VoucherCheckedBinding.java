/*
 * Declares the typed view fields for the voucher check item and the static factories that create
 * them. Each inflate overload hands the layout id to inflateInternal, while bind wraps a view that
 * is already inflated. Overloads without a component use DataBindingUtil's default component, and
 * the forms that take a component are deprecated. A subclass supplies the resolved views through
 * the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.checkbox.MaterialCheckBox;
import my.lorlelin.app.R;

/**
 * Holds the views of item_o2o_voucher_checked: a voucher line with its check box.
 */
public abstract class VoucherCheckedBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCheckBox mCheckBox;

  @NonNull
  public final FrameLayout mFrameLayout;

  @NonNull
  public final TextView mTextView;

  /**
   * Stores the views the subclass resolved from the layout; _localFieldCount tells the base class
   * how many observable fields it must track.
   */
  protected VoucherCheckedBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCheckBox mCheckBox, FrameLayout mFrameLayout, TextView mTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mCheckBox = mCheckBox;
    this.mFrameLayout = mFrameLayout;
    this.mTextView = mTextView;
  }

  @NonNull
  public static VoucherCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_o2o_voucher_checked into root, attaching it only when attachToRoot is true,
    // and returns the binding created for that view.
    return ViewDataBinding.<VoucherCheckedBinding>inflateInternal(inflater, R.layout.item_o2o_voucher_checked, root, attachToRoot, component);
  }

  @NonNull
  public static VoucherCheckedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoucherCheckedBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view has no parent and gets no
    // layout params from one.
    return ViewDataBinding.<VoucherCheckedBinding>inflateInternal(inflater, R.layout.item_o2o_voucher_checked, null, false, component);
  }

  public static VoucherCheckedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoucherCheckedBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a item_o2o_voucher_checked hierarchy.
    return (VoucherCheckedBinding) bind(component, view, R.layout.item_o2o_voucher_checked);
  }
}
