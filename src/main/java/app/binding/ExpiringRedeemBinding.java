/*
 * Binds the nine id-tagged views of a voucher redemption layout to the fields of
 * VoucherRedemptionBinding, and its binding passes set no view properties. The static id table
 * places each view in a fixed slot of the ten-slot array that mapBindings fills, and the private
 * constructor casts each slot to its view type before passing it up. The only dirty state is one
 * invalidation bit: construction sets it and requests a rebind, and executeBindings clears it
 * again.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ExpiringRedeemBinding extends VoucherRedemptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root. For example,
        // R.id.rcv goes to slot 6, which the constructor later casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.selectAll, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.topBarrier, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.divider, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.expiringAlert, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.rcv, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.redeemButton, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.redeemManual, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.validityStatus, 9);
    }


    public ExpiringRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ExpiringRedeemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not in slot order, and
        // the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets the single invalidation bit, so hasPendingBindings reports true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change notification can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are read, so the pass only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
// flag mapping
//   bitArray[0] = invalidateAll
