/*
 * Binds a dialog-style layout whose ten id-matched views are looked up once and handed to the
 * superclass fields: a progress indicator, an icon, two texts, a checkbox, spacers and two
 * buttons. It declares no variables and watches no fields, so its dirty-flag cycle has only two
 * states. invalidateAll sets a single bit and asks for a rebind, and executeBindings just clears
 * that bit without touching any view.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogContentBinding extends PermissionFragmentBinding  {

    /**
     * There are no include tags in this layout, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, and
        // these slots must match the casts in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.progressbar, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.icon, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_primary, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_secondary, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.cb_tnc, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.space_content, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_primary, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_space, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_secondary, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    // pending change bits
    private long mDirtyFlags = 0xffffffffffffffffL;
    public DialogContentBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 11 covers the root at slot 0 plus the ten id slots 1 to 10. An id slot
        // above 10 would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // dispatch.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[10]
            , (androidx.legacy.widget.Space) bindings[9]
            , (android.widget.CheckBox) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (androidx.legacy.widget.Space) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty so that the first scheduled pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the field starts as all ones, and this narrows
                // it to the one full-rebind bit the class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and value without storing anything.
        boolean variableSet = true;
        
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push to views, so a pass only resets the flags, and
            // hasPendingBindings stays false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
