/*
 * Binds the lower part of a payment-method details layout: a ConstraintLayout root with text
 * views, help icons and action views. There are no variables and no observed fields. mapBindings
 * fills a thirteen-slot array, and the constructor passes twelve of those views, plus two explicit
 * nulls, to WidgetPaymentMethodDetailsBottomBinding. After one initial rebind request,
 * executeBindings only clears the dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class WidgetPaymentMethodDetailsBottomBindingImpl extends WidgetPaymentMethodDetailsBottomBinding {

  @Nullable
  private static final IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    // Slots 1 to 12 are given to twelve ids, with slot 0 left for the root.
    viewIds.put(my.lorlelin.app.R.id.subWalletCreditsExpiring, 1);
    viewIds.put(my.lorlelin.app.R.id.subWalletCreditsExpiringHelpIcon, 2);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodCustomInfoAlt, 3);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodCustomInfoAltHelpIcon, 4);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodCustomInfo, 5);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodOnHoldBalance, 6);
    viewIds.put(my.lorlelin.app.R.id.balanceOnHoldHelpIcon, 7);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodUpgradeAccountButton, 8);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodSetAsFavourite, 9);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodTransferButton, 10);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodEarnButton, 11);
    viewIds.put(my.lorlelin.app.R.id.paymentMethodTopUpButton, 12);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Constructs from an already inflated root. No includes are declared, so no child bindings are
   * contained.
   */
  public WidgetPaymentMethodDetailsBottomBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots are the root plus the twelve mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIds));
  }
  private WidgetPaymentMethodDetailsBottomBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base's parameter order rather than slot order. For example,
    // balanceOnHoldHelpIcon from slot 7 comes first, and subWalletCreditsExpiringHelpIcon from
    // slot 2 comes last.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (com.google.android.material.textview.MaterialTextView) bindings[5]
        , (com.google.android.material.textview.MaterialTextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.google.android.material.textview.MaterialTextView) bindings[11]
        , (com.google.android.material.textview.MaterialTextView) bindings[6]
        , (com.google.android.material.textview.MaterialTextView) null
        , (com.google.android.material.textview.MaterialTextView) bindings[9]
        , (android.widget.ImageView) bindings[12]
        , (com.google.android.material.textview.MaterialTextView) bindings[10]
        , (com.google.android.material.textview.MaterialTextView) bindings[8]
        , (android.widget.Space) null
        , (com.google.android.material.textview.MaterialTextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The marker tag is removed from the root once mapping has placed it in slot 0.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag, and it requests a full rebind.
        mDirtyFlags = 0x1L;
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
    // Pending state depends only on the mask, because no included bindings exist.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts and discards any variable id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no change can trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no bound expressions, resetting the mask is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
