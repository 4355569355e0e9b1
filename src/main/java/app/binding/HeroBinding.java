/*
 * Maps the hero section to its superclass fields with no bound variables. The image, title and
 * details views are found by id, the LinearLayout root is kept privately, and rebind passes only
 * clear the dirty flags. invalidateAll, called from the constructor, sets the flags to 0x1 and
 * schedules a pass, so hasPendingBindings is true only until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class HeroBinding extends SectionGenericHeroBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 hold the image, title and details; slot 0 is the root, found by its layout
        // tag.
        sViewsWithIds.put(my.lorlelin.app.R.id.heroImage, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.heroTitle, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.heroDetails, 3);

    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    @Override
    protected void executeBindings() {
        // Only snapshots and clears the flags; no view is written here.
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
        // Every id yields true, although no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public HeroBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, image, title and details.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HeroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes details, image and title in that order, so the indices are 3, 1, 2
        // rather than ascending.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that was used to find the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
