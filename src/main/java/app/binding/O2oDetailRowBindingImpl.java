/*
 * Builds a three-slot view array from the row's root and two id lookups. It passes the two
 * TextViews to its parent and keeps the LinearLayout root in its own field. Construction records
 * the binding on the root and raises the invalidate bit, which schedules a first pass.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds a layout with no variables. Only the root, title and detail views are wired up, and executeBindings()
 * does nothing but clear the flags.
 */
public class O2oDetailRowBindingImpl extends O2oDetailRowBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The imported R is the same my.lorlelin.app.R that is written out in full on the next
        // line, so both ids come from one resource class and fill slots 1 and 2.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.detail, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout root;

    public O2oDetailRowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private O2oDetailRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Detail from slot 2 is passed before title from slot 1, because that is the parent's
        // parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // The field named root shadows the constructor parameter. this.root is the LinearLayout
        // from slot 0, while setRootTag below receives the parameter.
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are assigned rather than ORed, so the pending state is exactly the
                // invalidate bit.
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id even though nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): invalidate all
    flag mapping end*/
}
