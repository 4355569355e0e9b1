/*
 * Binds the select-friend screen. The constructor resolves fourteen slots, including an included
 * toolbar at slot 1, hands the typed views to the parent class and registers the toolbar as a
 * child binding. No expressions are bound here, so executeBindings only flushes the toolbar. Dirty
 * bits in mDirtyFlags, guarded by synchronizing on this, tie invalidateAll, onFieldChange,
 * hasPendingBindings and executeBindings together, and each forwards to the toolbar.
 * setLifecycleOwner does the same, so both bindings observe under one owner.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import my.lorlelin.app.R;

public class SelectFriendBindingImpl extends SelectFriendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots: the root at 0, the toolbar include at 1 and the id-only views at 2 to
        // 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The include found under the root (index 0) is bound into slot 1 using the toolbar
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {R.layout.widget_toolbar});
        // Views with an id but no expression are found by id. Each number is the slot that the
        // private constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 2);
        sViewsWithIds.put(R.id.select_friend_content_ll, 3);
        sViewsWithIds.put(R.id.select_friend_search_met, 4);
        sViewsWithIds.put(R.id.shareOutsideRoot, 5);
        sViewsWithIds.put(R.id.iv_shared_outside, 6);
        sViewsWithIds.put(R.id.tv_outside_presto_title, 7);
        sViewsWithIds.put(R.id.tv_outside_presto_msg, 8);
        sViewsWithIds.put(R.id.totalSelectedFriends, 9);
        sViewsWithIds.put(R.id.rvSelectedFriendList, 10);
        sViewsWithIds.put(R.id.select_friend_list_recyclerview, 11);
        sViewsWithIds.put(R.id.selectFriendListSectionTv, 12);
        sViewsWithIds.put(R.id.select_friend_empty_error_view, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public SelectFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns the 14-entry array that the private constructor
        // casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private SelectFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observable slot 0 for the included toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (RecyclerView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView) bindings[13]
            , (RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[4]
            , (ToolbarBinding) bindings[1]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
        );
        // Slot 0 is the root LinearLayout. Its tag is cleared because it served only as a marker
        // for mapBindings.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // From here on, the toolbar's changes reach onFieldChange under local id 0.
        this.setContainedBinding(includedBar);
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
        // A pending toolbar rebind counts as pending here, because executeBindings is what flushes
        // it.
        if (includedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. The toolbar bit is dropped because the full pass covers
            // it.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full rebind reaches the toolbar's own
        // expressions.
        includedBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the only registered field, the toolbar.
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole toolbar object changed: bit 0 is set and true asks for a rebind.
     * Other ids are ignored.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change during the pass sets a bit
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, inside this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar observes LiveData under the same owner as this screen.
        includedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set and the value is discarded.
        return true;
    }
}
