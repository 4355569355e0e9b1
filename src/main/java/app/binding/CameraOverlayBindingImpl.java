/*
 * Binds the camera overlay layout. It looks up the root FrameLayout, a PreviewView and an
 * ImageView once, then hands the two child views to the base class. It has no variables, so the
 * dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings only records whether
 * the first empty pass has run.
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

import my.lorlelin.app.R;

public class CameraOverlayBindingImpl extends CameraOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Starts at -1, so the binding counts as pending until the constructor's invalidateAll
     * replaces it with the single bit 1. executeBindings then clears it to 0.
     */
    private long mDirtyFlags = -1;

    public CameraOverlayBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Asks mapBindings for a three-slot array. Slot 0 is the root, and slots 1 and 2 come from
        // the id table built in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CameraOverlayBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (PreviewView) bindings[1]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        return true;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.previewView, 1);
        CameraOverlayBindingImpl.sViewsWithIds.put(R.id.previewTarget, 2);
    }
}
