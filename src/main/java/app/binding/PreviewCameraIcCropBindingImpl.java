/*
 * Binds a camera preview layout whose FrameLayout root holds a target image, a CameraX PreviewView
 * and a cropping-area view, each found by id. There are no variables, so nothing is pushed into
 * the views. The dirty flag is set by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PreviewCameraIcCropBindingImpl extends PreviewCameraIcCropBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These take slots 1 to 3 of the array from mapBindings; slot 0 holds the root
        // FrameLayout.
        sViewsWithIds.put(my.lorlelin.app.R.id.previewTarget, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.previewView, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.croppingArea, 3);
    }

    @NonNull
    private final FrameLayout frameLayout;
    private long mDirtyFlags = -1;

    public PreviewCameraIcCropBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, ((SparseIntArray) (PreviewCameraIcCropBindingImpl.sViewsWithIds))));
    }

    private PreviewCameraIcCropBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass receives cropping area, target image and preview in that order, not in
        // slot order.
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (ImageView) bindings[1]
                , (PreviewView) bindings[2]
        );
        this.frameLayout = (FrameLayout) bindings[0];
        // The root's binding tag is cleared before invalidateAll requests the first pass.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is reported as set, but none is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
