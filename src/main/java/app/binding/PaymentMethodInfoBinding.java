/*
 * Maps the payment method details layout into a fifteen-slot array. It hands fourteen of its views
 * (texts, help icons, buttons, a separator and a Space) to the parent binding and keeps only the
 * root ConstraintLayout here. There are no bound variables, so the dirty flag only records whether
 * a pass is due. invalidateAll sets bit 0x1, hasPendingBindings reports it, and executeBindings
 * clears it without touching any view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class PaymentMethodInfoBinding extends WidgetPaymentMethodDetailsBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every child view is found by id: the ids map to slots 1 to 14, and slot 0 is the root
        // layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.subWalletCreditsExpiring, 1);
        sViewsWithIds.put(R.id.subWalletCreditsExpiringHelpIcon, 2);
        sViewsWithIds.put(R.id.paymentMethodCustomInfoAlt, 3);
        sViewsWithIds.put(R.id.paymentMethodCustomInfoAltHelpIcon, 4);
        sViewsWithIds.put(R.id.paymentMethodCustomInfo, 5);
        sViewsWithIds.put(R.id.paymentMethodSeparator, 6);
        sViewsWithIds.put(R.id.paymentMethodOnHoldBalance, 7);
        sViewsWithIds.put(R.id.balanceOnHoldHelpIcon, 8);
        sViewsWithIds.put(R.id.spaceSeparator, 9);
        sViewsWithIds.put(R.id.paymentMethodUpgradeAccountButton, 10);
        sViewsWithIds.put(R.id.paymentMethodSetAsFavourite, 11);
        sViewsWithIds.put(R.id.paymentMethodTransferButton, 12);
        sViewsWithIds.put(R.id.paymentMethodEarnButton, 13);
        sViewsWithIds.put(R.id.paymentMethodTopUpButton, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PaymentMethodInfoBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count, covering indexes 0 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentMethodInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent constructor's parameter order, not the id order
        // above. For example, slot 8, the on-hold balance help icon, is passed first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (com.google.android.material.textview.MaterialTextView) bindings[12]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.Space) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root's tag is cleared; the fourteen id-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the first executeBindings pass
        // clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags. With no variables there is nothing to write to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
