/*
 * Maps a collect display item with no bound variables: the photo view and the container are taken
 * from the inflated tree and passed to the superclass, and rebind passes only clear the dirty
 * flags. mDirtyFlags starts as all ones, the constructor's invalidateAll resets it to 0x1, and
 * hasPendingBindings reports whether any bit is still set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

public class CollectPhotoBinding extends RecyclerviewCollectDisplayItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the photo view is found by id, into slot 1; slot 0 is the root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.collect_display_photo, 1);

    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the pass only clears the flags under the lock, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }



    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so no id matches and the result is always false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    // Constructor
    public CollectPhotoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the container root at 0 and the photo at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CollectPhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PucGradientCircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to locate the root container.
        this.displayContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
