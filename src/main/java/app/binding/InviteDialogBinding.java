/*
 * Binding for a dialog layout with no variables: a static id table places four views in slots 1 to
 * 4, the root FrameLayout sits in slot 0, and the views are handed to the parent constructor. The
 * dirty flag is only set by invalidateAll and cleared by executeBindings, because there are no
 * expressions to evaluate.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class InviteDialogBinding extends CarrotInviteBuddyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(R.id.ivBunnyWithCarrots, 1);
        viewIds.put(R.id.ivClose, 2);
        viewIds.put(R.id.tvLabelHooray, 3);
        viewIds.put(R.id.btnInviteNow, 4);
    }
    // views
    private @NonNull
    final android.widget.FrameLayout rootLayout;

    private long dirtyFlags = -1L;

    public InviteDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private InviteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because the layout has no variables that could change separately.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and reports success without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass, and it makes hasPendingBindings return
            // false afterwards.
            this.dirtyFlags = 0;
        }
    }
}
