/*
 * Binds a camera scan screen whose root holds an included toolbar layout, a camera preview and
 * overlay views, mapped into a 10-slot array. Apart from storing a view model, the binding sets no
 * view values. Invalidation, pending checks, the lifecycle owner and execution are all passed on
 * to the nested toolbar binding. Dirty bit 0x1 records a change reported by the toolbar and 0x4 a
 * full invalidation, both under this object's lock.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ScanBindingImpl extends ScanBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public ScanBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 is the overlay frame, 2 is the toolbar include and 3 to 9 are the
        // views in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10
                , sIncludes, sViewsWithIds));
    }


    private ScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field id is tracked, the toolbar, which onFieldChange handles as id 0.
        super(bindingComponent, root, 1
                , (androidx.camera.view.PreviewView) bindings[4]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.FrameLayout) bindings[1]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.view.View) bindings[9]
                , (WidgetToolbarBinding) bindings[2]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.overlayFrame.setTag(null);
        // The toolbar is marked as contained before invalidateAll, which then invalidates the
        // toolbar binding as well.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set, not ORed, so a pending 0x1 toolbar bit is dropped because 0x4
            // already asks for a full refresh.
            mDirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 48 is the only accepted variable. Passing a non-null object of another type makes the
        // cast throw ClassCastException.
        if (48 == variableId) {
            setViewModel((com.obbeza.presto.deals.ui.scanner.ScanViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbeza.presto.deals.ui.scanner.ScanViewModel ViewModel) {
        // Only stores the model. No dirty bit is set, no rebind is requested, and executeBindings
        // does not read it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar
            , int fieldId) {
        // Only fieldId 0 from the toolbar sets bit 0x1. Any other id returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because the only work is running the
            // toolbar's pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    static {
        // Ten slots match mapBindings, and the toolbar layout is included under the root in slot
        // 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{2},
                new int[]{
                        my.lorlelin.app.R.layout.widget_toolbar
                });
        sViewsWithIds = new SparseIntArray();
        // R.id.content uses the imported R, the same class the other lines name in full. Slots 3
        // to 9 must match the casts in the private constructor; for example, slot 4 becomes the
        // PreviewView.
        sViewsWithIds.put(R.id.content, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.cameraPreview, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.qrBox, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.qrLaser, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.scan_qr_code_tips_tv, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.scanTorchIv, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 9);
    }
}
