/*
 * Concrete PaymentStatusPaidWithBinding that shows a PaymentSummary's payment method and balance
 * in two TextViews. setItem, or setVariable with id 15, stores the summary and sets dirty bit 0x1,
 * while invalidateAll sets bit 0x2; each then requests a rebind. executeBindings takes and clears
 * the flags under the lock. If either bit is set, it copies the item's two strings into the views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.payment.status.PaymentSummary;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentMethodBalanceBinding extends PaymentStatusPaidWithBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final TextView mboundView1;

  private long mDirtyFlags = -1L;

  public PaymentMethodBalanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: 0 is the RelativeLayout root, 1 is a TextView, and 2 is the
    // TextView handed to the superclass as paidWithText.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PaymentMethodBalanceBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.paidWithText.setTag(null);
    setRootTag(root);
    // Starts a first full binding, so the views are written even before any item is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      if (15 == variableId) {
        setItem((PaymentSummary) variable);
      }
      else {
        // Any other id is reported as not handled.
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PaymentSummary Item) {
    this.item = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property 15 is the same id that setVariable routes to setItem.
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemBalance = null;
    java.lang.String itemPaymentMethod = null;
    PaymentSummary item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both strings stay null, so both TextViews are given null text.
                if (item != null) {
                    // read item.balance
                    itemBalance = item.getBalance();
                    // read item.paymentMethod
                    itemPaymentMethod = item.getPaymentMethod();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The payment method goes to mboundView1 and the balance goes to paidWithText. For example,
      // a method of Card and a balance of 12.50 put Card in mboundView1 and 12.50 in paidWithText.
      TextViewBindingAdapter.setText(this.mboundView1, itemPaymentMethod);
      TextViewBindingAdapter.setText(this.paidWithText, itemBalance);
    }
  }
  /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
      flag mapping end*/
}
