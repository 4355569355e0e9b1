/*
 * Binds the payment method selection layout: a ConstraintLayout root holding a text, a drop-down
 * icon and a background view, each found by id. It declares no variables, so the dirty flags only
 * track whether the single empty bind pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaymentMethodSelectionBinding extends PaymentMethodDetailsSelectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The id-located views take slots 1 to 3 of the four-slot array; slot 0 is the root.
        sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodSelectionText, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodDropDownIcon, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.paymentMethodSelectionBackground, 3);
    }

    /**
     * Begins with all bits set; the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1;

    public PaymentMethodSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, ((SparseIntArray) (PaymentMethodSelectionBinding.sViewsWithIds))));
    }

    private PaymentMethodSelectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass takes icon, background, text and root in that order, which differs from
        // slot order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (View) bindings[3]
                , (MaterialTextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        // Only the root held a binding tag to clear.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true for any id and keeps no value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view is written here; the pass just marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
