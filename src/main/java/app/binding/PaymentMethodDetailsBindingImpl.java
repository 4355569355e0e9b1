/*
 * Binds a CardView (slot 0) and a ConstraintLayout (slot 1) that includes a payment-method
 * selection layout and a bottom layout, plus eight views found by id. It has no variables or
 * expressions: invalidation, pending checks, lifecycle owner and binding execution are each passed
 * to the two included bindings, and its own dirty bits record only a full invalidation (0x4) or a
 * change reported by the selection (0x1) or bottom (0x2) include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class PaymentMethodDetailsBindingImpl extends PaymentMethodDetailsBinding {
  /**
   * Twelve slots, indexes 0 to 11: CardView 0, ConstraintLayout 1, the two includes 2 and 3, and
   * the views found by id 4 to 11.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(12);
  private static final SparseIntArray sViewsWithIds;
  static {
    // Both includes sit in the view at slot 1; tag names and layout ids are paired in order with
    // slots 2 and 3.
    sIncludes.setIncludes(1, 
            new String[] {"widget_payment_method_details_selection", "widget_payment_method_details_bottom"},
            new int[] {2, 3},
            new int[] {my.lorlelin.app.R.layout.widget_payment_method_details_selection,
            my.lorlelin.app.R.layout.widget_payment_method_details_bottom});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodBackground, 4);
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodTitle, 5);
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodIcon, 6);
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodBalanceTitle, 7);
    sViewsWithIds.put(my.lorlelin.app.R.id.balanceLayout, 8);
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodBalance, 9);
    sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodPointsConvertedBalance, 10);
    sViewsWithIds.put(my.lorlelin.app.R.id.checkBalance, 11);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout root;

  /**
   * Starts with every bit set, so pending bindings are reported until invalidateAll replaces it
   * with 0x4.
   */
  private long mDirtyFlags = -1L;

  public PaymentMethodDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private PaymentMethodDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 gives one observed slot per include. Slots 0 and 1 match the cases in onFieldChange.
    super(bindingComponent, root, 2
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (WidgetPaymentMethodDetailsBottomBinding) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (com.google.android.material.textview.MaterialTextView) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (PaymentMethodDetailsSelectionBinding) bindings[2]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.root.setTag(null);
    // Makes this binding the container of both included bindings, so their rebind requests go
    // through it.
    setContainedBinding(this.paymentMethodDetails);
    setContainedBinding(this.selectionView);
    // The CardView at slot 0 also has its tag cleared; setRootTag then marks the root view with
    // this binding.
    this.cardView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not OR-ed: any include bits are dropped, and both included bindings are
        // invalidated as well.
        mDirtyFlags = 0x4l;
    }
    selectionView.invalidateAll();
    paymentMethodDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include counts as pending here.
    if (selectionView.hasPendingBindings()) {
        return true;
    }
    if (paymentMethodDetails.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // Declares no variables: every id returns true without storing anything.
      return true;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner as this binding.
    selectionView.setLifecycleOwner(lifecycleOwner);
    paymentMethodDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedSelection((PaymentMethodDetailsSelectionBinding) object, fieldId);
      case 1 :
        return onChangeIncludedBottom((WidgetPaymentMethodDetailsBottomBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedSelection(PaymentMethodDetailsSelectionBinding IncludedSelection, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1l;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedBottom(WidgetPaymentMethodDetailsBottomBinding IncludedBottom, int fieldId) {
    // Example: the bottom include reports field 0, setting bit 0x2 and returning true; any other
    // field id returns false.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2l;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Flags are cleared first, so a change an include reports while executing stays pending; the
    // selection binding runs before the bottom one.
    ViewDataBinding.executeBindingsOn(selectionView);
    ViewDataBinding.executeBindingsOn(paymentMethodDetails);
  }
}
