/*
 * Fills one transaction-history row from a UiTxnHistoryItem. setVModel or invalidateAll sets a
 * dirty bit and requests a rebind; executeBindings later copies and clears the bits under the lock
 * and writes the title, date, amount and status into the views mapped in the constructor. No
 * observer is registered on the item, so a change inside an item that is already bound is not
 * shown until setVModel or invalidateAll runs again. A null item clears the title, date and status
 * text and passes a null type and amount to transactionAmount.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet.TxnHistoryViewModel;
import wallet.txnhistory.UiTxnHistoryItem;

/**
 * Binds recyclerview_txn_history_item: one transaction row from its item model.
 */
public class RecyclerviewTxnHistoryItemBindingImpl extends RecyclerviewTxnHistoryItemBinding {

    /**
     * Null because this row includes no other layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so mapBindings
        // is asked for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txnTitle, 1);
        sViewsWithIds.put(R.id.txnIcon, 2);
        sViewsWithIds.put(R.id.txnAmount, 3);
        sViewsWithIds.put(R.id.txnDate, 4);
        sViewsWithIds.put(R.id.txnContainer, 5);
        sViewsWithIds.put(R.id.txnStatus, 6);
    }

    private final LinearLayout rootLayout0;

    /**
     * Bit 0x1 means a new item was set and 0x2 means a full rebind. The start value of -1 keeps
     * hasPendingBindings true until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public RecyclerviewTxnHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private RecyclerviewTxnHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 0 means nothing on the item is observed, so onFieldChange has
        // no case to handle.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[6]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 46 is the only variable id accepted. Any other id returns false and leaves the item
        // unchanged.
        if (46 == variableId) {
            setVModel((UiTxnHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVModel(UiTxnHistoryItem viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the bits are cleared inside the lock, a setVModel during this pass sets a
            // fresh bit and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits, so a new item and a full rebind each rewrite all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txnTitle, viewModel != null ? viewModel.getTitle() : null);
            // the line's epoch milliseconds shown as a date, its amount signed and coloured by its type
            if (viewModel != null && viewModel.getTransferDate() != null && !viewModel.getTransferDate().isEmpty()) {
                // Example: a transferDate of "" takes the else branch and leaves txnDate empty
                // instead of calling getDate.
                TxnHistoryViewModel.getDate(this.txnDate, viewModel.getTransferDate());
            } else {
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txnDate, null);
            }
            TxnHistoryViewModel.transactionAmount(this.txnAmount, viewModel != null ? viewModel.getTransactionType() : null, viewModel != null ? viewModel.getTransferAmount() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txnStatus, viewModel != null ? viewModel.getExtRecordStatus() : null);
        }
    }
}
