/*
 * Concrete binding for the O2O order item. It locates the eleven views of the layout once, hands
 * them to the ItemO2oOrderBinding constructor, and keeps a dirty flag to track rebinds. It
 * declares no variables and observes no fields, so a rebind only clears the flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class ItemO2oOrderBindingImpl extends ItemO2oOrderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slots 1 to 10 come from this
   * table, and slot 0 holds the root CardView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.orderNo, 1);
    sViewsWithIds.put(R.id.orderDate, 2);
    sViewsWithIds.put(R.id.bottomBarrier, 3);
    sViewsWithIds.put(R.id.productName, 4);
    sViewsWithIds.put(R.id.quantity, 5);
    sViewsWithIds.put(R.id.price, 6);
    sViewsWithIds.put(R.id.validityExpired, 7);
    sViewsWithIds.put(R.id.validUntilContainer, 8);
    sViewsWithIds.put(R.id.validDate, 9);
    sViewsWithIds.put(R.id.endChevron, 10);
  }
  @NonNull
  private final CardView cardView;
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ItemO2oOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 11 passed to mapBindings is the array size: the ten ids above plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemO2oOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The array indices follow the super constructor's parameter order, not the id order. For
    // example, the Barrier is bindings[3] and the chevron ImageView is bindings[10]. The 0 passed
    // here means no observed local fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[3]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.TextView) bindings[7]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the root's layout tag once the views have been mapped.
    this.cardView.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, after the root is tagged, so the first rebind sees a fully set-up
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used. Setting it marks a pending bind, and requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero flag counts as pending; it turns zero only after executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variableId without storing anything, because this class has no variable
    // fields.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field change, because no observable fields were registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags under the lock is the whole bind; nothing in the layout is set from
      // data.
      mDirtyFlags = 0;
    }
  }
}
