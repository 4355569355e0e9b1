/*
 * Binds a registration form that has no variables of its own and instead wraps two included
 * widget_form_fill_edit_text bindings. It tracks each child as an observable local field and
 * forwards invalidation, pending checks, lifecycle owner and execution to both. Its dirty bits are
 * 0x1 for the first child, 0x2 for the second and 0x4 for invalidateAll, yet executeBindings
 * clears them without testing any.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RegisterFormBinding extends AuthRegisterBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIds;
    static {
        // The array is sized for 8 slots. The two includes sit inside the LinearLayout in slot 1
        // and occupy slots 2 and 3, both using the same layout.
        includedLayouts = new IncludedLayouts(8);
        includedLayouts.setIncludes(1,
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[] {2, 3},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        viewIds = new SparseIntArray();
        // Slots 4 to 7 are plain views located by id only.
        viewIds.put(my.lorlelin.app.R.id.srRegisterOTPPinTitle, 4);
        viewIds.put(my.lorlelin.app.R.id.srButtonRegister, 5);
        viewIds.put(my.lorlelin.app.R.id.linkedTermsPolicyTextCheckBox, 6);
        viewIds.put(my.lorlelin.app.R.id.linkedTermsPolicyText, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public RegisterFormBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }
    private RegisterFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable indices 0 and 1, which onFieldChange maps
        // to the first and second included forms.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[2]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering each included binding as contained ties its rebinds to this parent, whose
        // executeBindings runs them.
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Both children are invalidated before the parent requests its own rebind, so a single
        // pass rebinds all three.
        firstField.invalidateAll();
        secondField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The form counts as pending while either child still has unapplied bindings, even when
        // the parent's own flags are zero.
        if (firstField.hasPendingBindings()) {
            return true;
        }
        if (secondField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner so that any lifecycle-aware data it observes follows this
        // screen's lifecycle.
        firstField.setLifecycleOwner(lifecycleOwner);
        secondField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the first form and 1 is the second, and any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onFirstFormChanged((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onSecondFormChanged((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onFirstFormChanged(app.binding.WidgetFormFillEditTextBinding FirstForm, int fieldId) {
        // Only fieldId 0, the id for all properties, marks the form dirty; a change to any single
        // property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondFormChanged(app.binding.WidgetFormFillEditTextBinding SecondForm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being tested, because the only work here is to run the
            // children's pending bindings.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(firstField);
        androidx.databinding.ViewDataBinding.executeBindingsOn(secondField);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
