/*
 * Concrete binding for an options row whose parent class exposes its icons, title and separator.
 * The constructor maps seven slots, the root ConstraintLayout at 0 and ids at 1 to 6, and passes
 * the views to the parent in the parent's parameter order rather than in slot order. It then
 * clears the root's tag and schedules a first bind. No variables or observables exist, so the
 * remaining methods only set, clear and report one dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class OptionItemBinding extends WidgetOptionsViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the indexes read in the private constructor. Changing one
        // without the other hands the wrong view to a field.
        sViewsWithIds.put(R.id.iconOptions, 1);
        sViewsWithIds.put(R.id.titleOptions, 2);
        sViewsWithIds.put(R.id.iconChecked, 3);
        sViewsWithIds.put(R.id.iconArrow, 4);
        sViewsWithIds.put(R.id.iconRedDot, 5);
        sViewsWithIds.put(R.id.separator, 6);
    }
    // views
    private final ConstraintLayout rootLayout;

    public OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OptionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent constructor: slots 4, 3, 1, 5, 6 and 2, which are the views
        // for iconArrow, iconChecked, iconOptions, iconRedDot, separator and titleOptions in turn.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        // Slot 0 is the root view, held here so its tag can be cleared.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // One bit marks the single full rebind this binding can need.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the zero field count registers no observables.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no expressions target these views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is reported as set and the value is discarded.
        return true;
    }
}
