/*
 * Binds a static empty-list layout: an image and two text views under a NestedScrollView root. It
 * declares no variables and observes no fields, so binding only clears a one-bit dirty mask. The
 * three views are found by id into slots 1 to 3 of the bindings array and passed to the parent
 * constructor, and slot 0 is the root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class EmptyListBinding extends CalvoViaEmptyListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyListImage, 1);
        sViewsWithIds.put(R.id.emptyListText, 2);
        sViewsWithIds.put(R.id.getRichText, 3);
    }

    private final NestedScrollView rootLayout;

    private long mDirtyFlags = -1;

    public EmptyListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0 plus the three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3]);
        this.rootLayout = (NestedScrollView) bindings[0];
        // The root is tagged for lookup in the layout; clearing its tag leaves it untagged
        // afterwards.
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
            // Bit 0x1 marks a full invalidation; it is read only by hasPendingBindings, which
            // reports work until the next pass zeroes it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // There are no observed fields, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so the pass only clears the mask.
            mDirtyFlags = 0;
        }

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

}
