/*
 * Binds a transaction history row whose layout declares no data variables. mapBindings locates
 * five views by id and the ConstraintLayout root by its tag, and all six go to
 * TxnHistoryToolBinding. The binding keeps one dirty bit, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.binding;

import android.view.View;

public class TxnHistoryItemBinding extends TxnHistoryToolBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the head image, name, time, amount and status view ids to slots 1 to 5, so mapBindings
     * can find these untagged views.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(my.lorlelin.app.R.id.txn_history_item_head_iv, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.txn_history_item_name_tv, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.txn_history_item_time_tv, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.txn_history_amount, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.txn_history_status, 5);
    }

    public TxnHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TxnHistoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: amount (4), head image (1), name (2), time (3),
        // root (0), then status (5).
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[5]
        );
        // The root is passed in as contentLayout, so its tag is cleared through that field.
        this.contentLayout.setTag(null);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 marks one pass as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound. Clearing the flags makes hasPendingBindings return false until
        // invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
