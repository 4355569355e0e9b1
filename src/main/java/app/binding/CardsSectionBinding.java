/*
 * Binds a cards-details layout to its views: static tables map view ids and two included layouts
 * to fixed slots, and the constructor casts those slots into the parent class's fields. Dirty
 * flags then drive rebinding. No variable of its own is bound, so each rebind only clears the
 * flags and runs the pending work of the two included bindings. The only mutable state is the
 * mDirtyFlags bit set, and each access to it sits inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class CardsSectionBinding extends FragmentCardsDetailsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mConstraintLayout;
    /**
     * Bits: 1 toolbar change, 2 transaction-history change, 4 full invalidation. It starts at -1
     * (all bits set) and is replaced by invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;
    static {
        // Twelve slots. The include inside parent slot 0 puts the toolbar binding in slot 3, and
        // the one inside parent slot 1 puts the transaction-history binding in slot 4. The length
        // passed to mapBindings must stay 12 to match.
        sIncludes = new IncludedLayouts(12);
        sIncludes.setIncludes(0, new String[] {"widget_toolbar"}, new int[] {3}, new int[] {R.layout.widget_toolbar});
        sIncludes.setIncludes(1, new String[] {"widget_txn_history_tool"}, new int[] {4}, new int[] {R.layout.widget_txn_history_tool});
        // Each id maps to a fixed slot that the private constructor casts by index. For example,
        // removeCardTextButton in slot 9 becomes the MaterialTextView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardsLayoutLoadingView, 2);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.topSectionBackground, 6);
        sViewsWithIds.put(R.id.viewpager, 7);
        sViewsWithIds.put(R.id.vpIndicatorRecyclerView, 8);
        sViewsWithIds.put(R.id.removeCardTextButton, 9);
        sViewsWithIds.put(R.id.buttonMarginBottom, 10);
        sViewsWithIds.put(R.id.cardsSectionGroup, 11);
    }

    public CardsSectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private CardsSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching the two cases in onFieldChange.
        // Slots 0 and 1 are the root and content layouts.
        super(bindingComponent, root, 2, (Space) bindings[10], (View) bindings[2], (Group) bindings[11], (ConstraintLayout) bindings[1], (SwipeRefreshLayout) bindings[5], (MaterialTextView) bindings[9], (WidgetToolbarBinding) bindings[3], (View) bindings[6], (ViewPager2) bindings[7], (RecyclerView) bindings[8], (TransactionListBinding) bindings[4]);
        // Clears the tag that was used to locate this view during mapping.
        this.contentLayout.setTag(null);
        this.mConstraintLayout = (ConstraintLayout) bindings[0];
        this.mConstraintLayout.setTag(null);
        // Registers both included bindings as children so that their changes report back through
        // onFieldChange.
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        // Marks the binding dirty so that the first pass runs after construction.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock and the children outside it; any one dirty
            // source makes the whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 stands for full invalidation and is kept apart from bits 1 and 2, which child
            // changes set. Both includes are invalidated too before a rebind is scheduled.
            mDirtyFlags = 4;
        }
        includedHeader.invalidateAll();
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar and 1 the transaction history; any other id reports
                // no change.
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 1 :
                return onChangeTxnHistory((TransactionListBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 sets the bit and reports a change; every other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTxnHistory(TransactionListBinding TxnHistory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read, since nothing here depends on which bit
            // was set; each child still executes its own pending work.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(includedHeader);
        ViewDataBinding.executeBindingsOn(includedFooter);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }
}
