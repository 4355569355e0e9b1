/*
 * Binds a ticket list layout under a LinearLayout root: a loading view, a RecyclerView and two
 * included layouts, a non-eligible container and an empty-list container. It has no variables of
 * its own. Its dirty mask uses 0x4 for a full invalidation and 0x1 or 0x2 for changes reported by
 * the includes. executeBindings clears the mask and then runs both nested bindings, and
 * hasPendingBindings, invalidateAll and setLifecycleOwner each forward to both includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public class TicketListBinding extends CalvoViaTicketsHistoryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Both includes sit inside the root at index 0, and their bindings land in slots 2 and 3.
        sIncludes.setIncludes(0, new String[] {"dmc_go_non_eligible_container", "dmc_go_empty_list_container"},
                new int[] {2, 3}, new int[] {R.layout.dmc_go_non_eligible_container, R.layout.dmc_go_empty_list_container});
        sViewsWithIds = new SparseIntArray();
        // The loading view and the recycler are found by id, in slots 1 and 4.
        sViewsWithIds.put(R.id.ticketListLoadingView, 1);
        sViewsWithIds.put(R.id.ticketListRv, 4);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1;

    public TicketListBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: root, loading view, the two include bindings, and the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TicketListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed field count, matching the two indices that onFieldChange handles.
        super(bindingComponent, root, 2, (CalvoViaEmptyListBinding) bindings[3], (CalvoViaNonEligibleContainerBinding) bindings[2], (View) bindings[1],
                (RecyclerView) bindings[4]);
        // Each include binding is linked to this parent, so its rebind requests go through this
        // binding.
        setContainedBinding(emptyListBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(ticketsBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        if(ticketsBinding.hasPendingBindings()) {
            return true;
        }
        if(emptyListBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-invalidation bit. executeBindings tests no bits, so the value
            // matters only to hasPendingBindings.
            mDirtyFlags = 4;
        }
        ticketsBinding.invalidateAll();
        emptyListBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object var, int condition) {
        // Indices 0 and 1 are the two observed include fields; any other index returns false.
        switch (index) {
            case 0:
                return onChangeIncludedNonEligible(((CalvoViaEmptyListBinding) var), condition);
            case 1:
                return onChangeIncludedEmptyList(((CalvoViaNonEligibleContainerBinding) var), condition);
            default:
                return false;
        }

    }
    private boolean onChangeIncludedNonEligible(CalvoViaEmptyListBinding includedNonEligible, int condition) {
        // Only condition 0 sets bit 0x1 and returns true, which asks for a rebind.
        switch(condition) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedEmptyList(CalvoViaNonEligibleContainerBinding includedEmptyList, int condition) {
        // Only condition 0 sets bit 0x2 and returns true; other conditions change nothing.
        switch(condition) {
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because every pass does the same work: run
            // both includes.
            mDirtyFlags = 0;
        }
        executeBindingsOn(ticketsBinding);
        executeBindingsOn(emptyListBinding);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        ticketsBinding.setLifecycleOwner(lifecycleOwner);
        emptyListBinding.setLifecycleOwner(lifecycleOwner);
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, yet every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

}
