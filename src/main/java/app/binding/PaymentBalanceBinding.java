/*
 * Shows a PaymentSummary's title and balance in two text views inside a RelativeLayout row.
 * setItem stores the summary, sets bit 0x1 and requests a rebind. executeBindings takes and clears
 * the flags and, when the item changed or a full rebind was asked for (0x2), copies both strings
 * into the views. The views are found through their layout tags and are held in this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentSummary;

public class PaymentBalanceBinding extends ItemSelectedPaymentsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final android.widget.RelativeLayout rootLayout;
  private final android.widget.TextView titleText;
  private final android.widget.TextView balanceText;

  private long mDirtyFlags = -1L;
  public PaymentBalanceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private PaymentBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass receives no views. Slots 0 to 2 are the root, the title and the balance view,
    // which fit the three-slot array.
    super(bindingComponent, root, 0);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText = (android.widget.TextView) bindings[1];
    this.titleText.setTag(null);
    this.balanceText = (android.widget.TextView) bindings[2];
    this.balanceText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 stands for a full rebind. It replaces the -1 start value, and the 0x3 mask in
        // executeBindings lets it refresh both texts even if setItem was never called.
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 15 is accepted, as a PaymentSummary. Any other id returns false and stores
    // nothing.
    if (15 == variableId) {
      setItem((PaymentSummary) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(PaymentSummary Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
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
      // Taking and zeroing the flags under the lock means a setItem that arrives during binding
      // sets a fresh bit and schedules another pass.
      mDirtyFlags = 0;
    }
    java.lang.String balanceTextJavaLangStringEmpty = null;
    java.lang.String titleTextJavaLangStringEmpty = null;
    com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentSummary item = mItem;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null item leaves both strings null, and null is then passed to both setText calls.
        if (item != null) {
            // read item.title
            titleTextJavaLangStringEmpty = item.getTitle();
            // read item.balance
            balanceTextJavaLangStringEmpty = item.getBalance();
        }
    }
    // Uses the same 0x3 mask as the read above, so the texts are written exactly when the values
    // were read. For example, the constructor's 0x2 refreshes both views.
    if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextJavaLangStringEmpty);
            TextViewBindingAdapter.setText(this.balanceText, balanceTextJavaLangStringEmpty);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): null
    flag mapping end*/
}
