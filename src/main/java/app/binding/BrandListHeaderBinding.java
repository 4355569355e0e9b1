/*
 * Binds the brand list header layout, whose views carry no data expressions. It finds the views by
 * id and hands them to the superclass fields, and it keeps a single dirty bit. The constructor
 * calls invalidateAll, which sets that bit and requests a rebind; executeBindings later only
 * clears it. So hasPendingBindings is true only between those two steps.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BrandListHeaderBinding extends BrandViewFilterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    static {
        // Maps each layout view id to its slot in the array that mapBindings returns. Slot 0 is
        // the root, so five ids plus the root give the size of 6 passed in the constructor.
        sparseIds = new android.util.SparseIntArray();
        sparseIds.put(my.lorlelin.app.R.id.headerLayout, 1);
        sparseIds.put(my.lorlelin.app.R.id.tvTitle, 2);
        sparseIds.put(my.lorlelin.app.R.id.tvChange, 3);
        sparseIds.put(my.lorlelin.app.R.id.ivArrow, 4);
        sparseIds.put(my.lorlelin.app.R.id.brandListLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BrandListHeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sparseIds));
    }
    @SuppressWarnings("unchecked")
    private BrandListHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts pick slots in the order the superclass constructor takes its views, not in
        // slot order. If the layout or the id map changes, the slot numbers here must still match
        // these casts.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a full invalidation leaves exactly this one bit
                // pending until executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
