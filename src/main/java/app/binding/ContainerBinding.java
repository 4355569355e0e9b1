/*
 * Binds a layout whose only bound view is a root FrameLayout, with no variables and no observed
 * fields. The dirty flags serve only the pending-binding protocol. invalidateAll sets bit 0x1 and
 * requests a rebind, and executeBindings just clears the flags, so no view value is ever written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContainerBinding extends ActivityCrashDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ContainerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // There is one binding slot, index 0, for the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ContainerBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 0 means no observed local fields, and no views are handed to the base class.
        super(bindingComponent, root, 0
        );
        //  views
        mboundView0 = (FrameLayout) bindings[0];
        mboundView0.setTag(null);
        View mainView = root;
        setRootTag(mainView);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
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

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    public boolean setVariable(int variableId, Object variableValue) {
        // No variables are declared, so the value is not stored and true comes back for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole bind, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
}
