/*
 * Binds a login form layout whose root holds two included edit-text field widgets and five views
 * found by id, mapping them into an 8-slot array that the superclass constructor turns into typed
 * fields. The class keeps no variables of its own. It keeps the two nested field bindings in step
 * with itself by passing invalidation, pending-binding checks, the lifecycle owner and binding
 * execution down to both. A long of dirty bits, read and written under this object's lock, records
 * what needs rebinding: 0x1 and 0x2 for changes reported by the first and second field, and 0x4
 * for a full invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoginFormBinding extends LoginWithEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    public LoginFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots match the indices used below: 0 is the root, 1 and 2 are the included
        // fields, and 3 to 7 are the views listed in sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8
                , sIncludes, sViewsWithIds));
    }


    private LoginFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local field ids the superclass tracks, and onFieldChange handles
        // ids 0 and 1. Each bindings index is cast to the type the superclass expects, so the
        // index order must match the static tables.
        super(bindingComponent, root, 2
                , (com.facebook.login.widget.LoginButton) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (WidgetFormFillEditTextBinding) bindings[1]
                , (WidgetFormFillEditTextBinding) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
        );
        // Both included bindings are marked as contained before invalidateAll runs, and
        // invalidateAll reaches them too.
        setContainedBinding(this.emailField);
        setContainedBinding(this.passwordField);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flags are set, not ORed, so a pending 0x1 or 0x2 bit is dropped because 0x4
            // already asks for a full rebind.
            mDirtyFlags = 0x4L;
        }
        this.emailField.invalidateAll();
        this.passwordField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true if this binding or either nested field still has work. For example, flags
        // at 0 with passwordField pending still return true.
        if (this.emailField.hasPendingBindings()) {
            return true;
        }
        if (this.passwordField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emailField.setLifecycleOwner(lifecycleOwner);
        this.passwordField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the first included field and 1 is the second. Any other id is ignored and
        // returns false.
        switch (localFieldId) {
            case 0:
                return onChangeFirstField((WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeSecondField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFirstField(WidgetFormFillEditTextBinding EmailField
            , int fieldId) {
        // Only fieldId 0 from the nested binding marks this binding dirty, with bit 0x1. Other ids
        // return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondField(WidgetFormFillEditTextBinding PasswordField
            , int fieldId) {
        // Follows the same rule as the first field but sets bit 0x2, so changes in both fields
        // give flags of 0x3.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared without being read because this binding sets no values of its
            // own. The work goes to the two nested bindings, which apply their own pending
            // changes.
            mDirtyFlags = 0;
        }
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emailField);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.passwordField);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        // Eight slots match mapBindings. setIncludes on index 0 puts both
        // widget_form_fill_edit_text layouts under the root, in slots 1 and 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{1, 2},
                new int[]{
                        my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                        my.lorlelin.app.R.layout.widget_form_fill_edit_text
                });
        sViewsWithIds = new SparseIntArray();
        // Views located by id fill slots 3 to 7. These must match the casts in the private
        // constructor; for example, slot 7 becomes the LoginButton.
        sViewsWithIds.put(my.lorlelin.app.R.id.clickableForgotPassword, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonLogin, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.textRegister, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.layoutFacebookLogin, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonFacebookLogin, 7);
    }
}
