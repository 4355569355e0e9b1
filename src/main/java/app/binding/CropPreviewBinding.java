/*
 * Binds a crop-preview layout whose FrameLayout root holds a preview view, a target image and a
 * cropping area. All three are found by id and handed to the superclass. The layout binds no
 * expressions, so a rebind only clears the pending flag. The constructor maps the views, tags the
 * root, then calls invalidateAll; hasPendingBindings stays true until executeBindings runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CropPreviewBinding extends CameraFacePreviewBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number here is the bindings index the private constructor reads; slot 0 is the
        // root.
        sViewsWithIds.put(my.lorlelin.app.R.id.previewTarget, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.previewView, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.croppingArea, 3);
    }
    private final android.widget.FrameLayout mboundView0;

    public CropPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // The count 4 is the highest slot, 3, plus one, so every mapped view fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CropPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (androidx.camera.view.PreviewView) bindings[2]
                );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to the single full-rebind bit.
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions.
     */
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no observed field can trigger a rebind.
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
