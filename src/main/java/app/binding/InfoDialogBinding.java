/*
 * Binds a static info bottom-sheet layout: a title, a description, and confirm and cancel buttons
 * under a FrameLayout root. There are no variables or observed fields, so executeBindings only
 * clears a one-bit dirty mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class InfoDialogBinding extends BottomSheetInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots by id: 1 title, 2 description, 3 confirm, 4 cancel; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.infoTitle, 1);
        sViewsWithIds.put(R.id.infoDescription, 2);
        sViewsWithIds.put(R.id.infoButtonConfirm, 3);
        sViewsWithIds.put(R.id.infoButtonCancel, 4);
    }

    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1;

    public InfoDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InfoDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in reverse slot order: cancel (4), confirm (3), description (2),
        // title (1).
        super(bindingComponent, root, 0, (MaterialButton) bindings[4], (MaterialButton) bindings[3], (MaterialTextView) bindings[2], (MaterialTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's binding tag is cleared once the root is held in rootLayout.
        this.rootLayout.setTag(null);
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 marks a full invalidation and keeps hasPendingBindings true until the next
            // pass.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // There are no observed fields, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only zeroes the mask.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Reports every id as set, although nothing is stored.
        return variableSet;
    }

}
