/*
 * Holds the views of a ConstraintLayout root with a toolbar, a title text, a confirm button and an
 * included form-fill edit text layout whose binding is kept as header. The header is registered as
 * a contained child binding. Invalidation, execution, pending checks and the lifecycle owner are
 * all passed to it, and the class binds no variables of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class MobileConfirmBinding extends AddMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray bindingIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The included form-fill layout takes slot 1 inside the root at index 0. The toolbar,
        // title and button come by id in slots 2–4.
        includes.setIncludes(0, new String[]{"widget_form_fill_edit_text"}, new int[]{1}, new int[]{R.layout.widget_form_fill_edit_text});
        bindingIds = new SparseIntArray();
        bindingIds.put(R.id.toolbar, 2);
        bindingIds.put(R.id.tvTitleAddMobile, 3);
        bindingIds.put(R.id.btnConfirmMobile, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public MobileConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, bindingIds));
    }

    private MobileConfirmBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed local field: the header binding, seen as local field 0 in onFieldChange.
        super(bindingComponent, root, 1, (MaterialButton) bindings[4], (WidgetFormFillEditTextBinding) bindings[1], (Toolbar) bindings[2], (TextView) bindings[3]);
        setContainedBinding(this.header);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work is checked outside the lock and after this binding's own flags.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is the full-refresh bit; bit 1 is reserved for changes reported by the header.
                dirtyFlags = 2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    private boolean onFormFillFieldChanged(WidgetFormFillEditTextBinding ___binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the child reporting a change as a whole. Only that case sets bit 1 and
            // returns true; other ids return false.
            case 0 :
                {
                    synchronized(this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFormFillFieldChanged((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header follows the same lifecycle owner.
        this.header.setLifecycleOwner(lifecycleOwner);
    }
}
