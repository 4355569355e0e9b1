/*
 * Binds the add-payment-methods layout by mapping its five tagged or id-located views into fields.
 * It has no variables, includes or observed fields. invalidateAll sets the only flag bit and
 * requests a rebind, and executeBindings just clears it, so the binding serves only to hold view
 * references.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import my.lorlelin.app.R;

public class FragmentAddPaymentMethodsBindingImpl extends FragmentAddPaymentMethodsBinding  {
  
  @Nullable
  private static final IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 4 come from view ids. Slots 0 and 1 are the tagged card and the ConstraintLayout
    // kept as rootLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.loadingView, 2);
    sViewsWithIds.put(R.id.toolbar, 3);
    sViewsWithIds.put(R.id.paymentMethodsList, 4);
  }
  
  // views
  @NonNull
  private final ConstraintLayout rootLayout;
  
  // Bit flags of the bindings that still have to be executed.
  private long mDirtyFlags = -1;
  
  public FragmentAddPaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * With only one flag bit there is nothing to choose between; 1 marks the binding dirty until
   * executeBindings runs.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }
  
  /**
   * Clearing the flags is the whole job, because no view here takes a bound value.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  private FragmentAddPaymentMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull android.view.View root, @Nullable Object[] bindings) {
      // Here slot 0, the first tagged view, is the card. The ConstraintLayout kept as rootLayout
      // comes from slot 1.
      super(bindingComponent, root, 0
          , (com.google.android.material.card.MaterialCardView) bindings[0]
          , (android.view.View) bindings[2]
          , (androidx.recyclerview.widget.RecyclerView) bindings[4]
          , (com.google.android.material.appbar.MaterialToolbar) bindings[3]
          );
    this.cardPaymentMethods.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
      invalidateAll();
  }
  
}
