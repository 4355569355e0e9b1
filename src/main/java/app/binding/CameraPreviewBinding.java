/*
 * Binds a camera screen layout whose root holds three included child layouts and two image
 * buttons, with no variables of its own. The constructor maps the inflated view tree into six
 * slots, hands them to the superclass and registers the three child bindings. After that, a child
 * change sets a bit in mDirtyFlags, hasPendingBindings reports it, and executeBindings clears the
 * bits and runs each child's bindings. invalidateAll, setLifecycleOwner and executeBindings each
 * pass the same call on to the same three children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

public class CameraPreviewBinding extends ActivityCameraBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * One bit per observed field (0x1, 0x2 and 0x4 for fields 0, 1 and 2) plus 0x8 for a full
     * invalidation; the starting -1 is replaced by 8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(6);
        // Slot 0 is the root and the three includes fill slots 1, 2 and 3; sViewsWithIds puts the
        // two buttons in slots 4 and 5, which is why both tables and mapBindings use a size of 6.
        sIncludes.setIncludes(0, new String[]{"preview_camera_ic_crop", "preview_camera_face_crop", "preview_camera_full"}, new int[]{1, 2, 3}, new int[]{R.layout.preview_camera_ic_crop, R.layout.preview_camera_face_crop, R.layout.preview_camera_full});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonSwitchCamera, 4);
        sViewsWithIds.put(R.id.buttonTakePicture, 5);
    }

    public CameraPreviewBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, CameraPreviewBinding.sIncludes, CameraPreviewBinding.sViewsWithIds));
    }

    private CameraPreviewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objArray) {
        // The 3 is the number of observed fields; onFieldChange casts field ids 0, 1 and 2 to the
        // same types cast here from slots 1, 3 and 2.
        super(bindingComponent, root, 3, (ImageView)objArray[4], (ImageView)objArray[5], (CameraFacePreviewBinding)objArray[2], (CameraOverlayBinding)objArray[3], (PreviewCameraIcCropBinding)objArray[1]);

        this.rootLayout = (ConstraintLayout)objArray[0];
        // The root's tag is cleared once it has been found in slot 0; setRootTag below then ties
        // the root to this binding.
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.preview);
        this.setContainedBinding(this.cameraOverlay);
        this.setContainedBinding(this.controls);
        this.setRootTag(root);
        // Leaves the flags at 8 and every child invalidated, so the first rebind runs all three
        // children.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, and the children are asked afterwards outside it, so
        // this monitor is never held while a child checks its own state.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.controls.hasPendingBindings()) {
            return true;
        }

        if (this.preview.hasPendingBindings()) {
            return true;
        }

        if (this.cameraOverlay.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed: any pending field bits are replaced by 0x8, since every child is
            // invalidated on the following lines anyway.
            this.mDirtyFlags = 8L;
        }

        this.controls.invalidateAll();
        this.preview.invalidateAll();
        this.cameraOverlay.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the children run, so a change reported during the run ORs
            // in a new bit and is not lost.
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.controls);
        ViewDataBinding.executeBindingsOn(this.preview);
        ViewDataBinding.executeBindingsOn(this.cameraOverlay);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.controls.setLifecycleOwner(lifecycleOwner);
        this.preview.setLifecycleOwner(lifecycleOwner);
        this.cameraOverlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value, storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the observed field id, o the child binding and n2 the property id; ids outside 0 to
        // 2 return false. Example: field 1 with property 0 turns flags 0 into 0x2.
        switch (n) {
            default:
                return false;
            case 2:
                return this.onChangePreviewIcCrop((CameraFacePreviewBinding)o, n2);
            case 1:
                return this.onChangePreviewFaceCrop((CameraOverlayBinding)o, n2);
            case 0:
                return this.onChangePreviewFull((PreviewCameraIcCropBinding)o, n2);
        }
    }

    private boolean onChangePreviewFaceCrop(final CameraOverlayBinding cameraOverlayBinding, final int n) {
        // Only property id 0 marks this binding dirty; any other id returns false and leaves the
        // flags unchanged.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        return true;
    }

    private boolean onChangePreviewFull(final PreviewCameraIcCropBinding previewCameraIcCropBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }

    private boolean onChangePreviewIcCrop(final CameraFacePreviewBinding cameraFacePreviewBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        return true;
    }
}
