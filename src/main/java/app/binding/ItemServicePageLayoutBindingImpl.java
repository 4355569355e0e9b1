/*
 * Binds a layout whose root FrameLayout, container, holds a RecyclerView found by id. There are no
 * variables or observed fields, so the flags only track whether a binding pass is due.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemServicePageLayoutBindingImpl extends ItemServicePageLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // The RecyclerView is found by its id and placed in slot 1 of the two-slot bindings array;
        // slot 0 is the root.
        viewIdMap.put(my.lorlelin.app.R.id.recyclerView, 1);
    }

    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public ItemServicePageLayoutBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ItemServicePageLayoutBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the tag that the mapping step used to locate the root.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough, since executeBindings does nothing but reset the flags.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        return retVal;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; hasPendingBindings then returns false until
            // invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and the method reports true for whatever variableId arrives.
            return variableSet;
    }
}
