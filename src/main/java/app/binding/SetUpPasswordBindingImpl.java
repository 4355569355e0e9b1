/*
 * Wraps the password setup screen, whose root includes two form-field bindings alongside a submit
 * button, two texts and a toolbar. The screen has no bound variables of its own. Its work is to
 * pass invalidation, pending checks, lifecycle and execution down to the two included field
 * bindings. It marks itself dirty when either included binding reports a change on field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import my.lorlelin.app.R;

/**
 * Binds fragment_set_up_password: the toolbar, the two included password fields, the texts and the submit button.
 */
public class SetUpPasswordBindingImpl extends SetUpPasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root at slot 0 includes widget_form_fill_edit_text twice, filling slots 2 and 3,
        // which the constructor casts to the two WidgetFormFillEditTextBinding arguments.
        sIncludes.setIncludes(0, new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text"}, new int[] {2, 3}, new int[] {R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        // Slots 1, 4, 5 and 6 are found by view id, so together with root 0 and includes 2 and 3
        // all 7 slots are filled.
        sViewsWithIds.put(R.id.submitButton, 1);
        sViewsWithIds.put(R.id.instructionText, 4);
        sViewsWithIds.put(R.id.errorText, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public SetUpPasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SetUpPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, handled as cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (MaterialButton) bindings[1], (WidgetFormFillEditTextBinding) bindings[2], (WidgetFormFillEditTextBinding) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (Toolbar) bindings[6]);
        setContainedBinding(this.passwordField);
        setContainedBinding(this.confirmField);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passwordField.hasPendingBindings()) {
            return true;
        }
        if (confirmField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 marks a full rebind, while bits 0x1 and 0x2 are set by onFieldChange. Both
            // included bindings are invalidated before this rebind is requested.
            mDirtyFlags = 0x4L;
        }
        passwordField.invalidateAll();
        confirmField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since this layout stores no variables.
        boolean variableSet = true;
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        passwordField.setLifecycleOwner(lifecycleOwner);
        confirmField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 from an included binding marks this binding dirty. Any other id
                // returns false and schedules nothing.
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared before the included bindings run, so a field change raised
            // during the pass sets its bit again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass only runs each included field's pending bindings, because this layout has no
        // expressions of its own.
        executeBindingsOn(passwordField);
        executeBindingsOn(confirmField);
    }
}
