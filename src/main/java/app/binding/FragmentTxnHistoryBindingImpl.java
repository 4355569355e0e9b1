/*
 * Holds typed references to a swipe-refresh root, an empty/error view and a recycler view, and
 * binds no variables or expressions into them. The static id map puts the two inner views in slots
 * 1 and 2 of a three-slot array, and slot 0 holds the root refresh layout. executeBindings only
 * clears the dirty flag, so after a pass hasPendingBindings returns false until invalidateAll runs
 * again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView;

public class FragmentTxnHistoryBindingImpl extends FragmentTxnHistoryBinding {

    // Included layouts
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    /**
     * Starts at -1, so the binding counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        viewIdMap.put(my.lorlelin.app.R.id.txn_history_empty_error_view, 1);
        viewIdMap.put(my.lorlelin.app.R.id.txn_history_recycler_view, 2);
    }

    public FragmentTxnHistoryBindingImpl(
            DataBindingComponent bindingComponent,
            View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
                includedLayouts, viewIdMap));
    }

    private FragmentTxnHistoryBindingImpl(
            DataBindingComponent bindingComponent,
            View view,
            Object[] bindings) {
        // The 0 means there are no observable fields. The slots are cast in the order the
        // superclass constructor expects: empty/error [1], recycler [2], refresh root [0].
        super(bindingComponent, view, 0
                , (PucEmptyErrorView) bindings[1]
                , (RecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[0]
        );
        this.refreshLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, because no variable has its own flag.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every variable id and keeps no value.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written, so clearing the flag is the whole binding pass.
            dirtyFlags = 0x0L;
        }
    }
}
