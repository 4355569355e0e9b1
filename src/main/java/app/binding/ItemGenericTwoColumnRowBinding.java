/*
 * Maps a root LinearLayout and two id-only TextViews, leftText and rightText, into a binding with
 * no variables and no observed fields. Its dirty mask uses one bit, 0x1, which invalidateAll sets
 * and executeBindings clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

/**
 * Binds item_generic_two_column_row: a left and a right text.
 */
public class ItemGenericTwoColumnRowBinding extends TwoColumnRowBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftText, 1);
        // Slot 0 is the root, so the two texts take slots 1 and 2 of the three.
        sViewsWithIds.put(R.id.rightText, 2);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemGenericTwoColumnRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemGenericTwoColumnRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Left text comes from slot 1 and right text from slot 2; swapping these indices would
        // swap the columns.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // Moves the mask from its all-ones start to 0x1 and schedules the first pass.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        {
            // No variable ids exist here; every id returns false.
            variableSet = false;
        }
        return variableSet;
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
            // After this clear, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
