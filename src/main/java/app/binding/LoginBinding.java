/*
 * Binds a login layout that includes two widget_form_fill_edit_text child bindings, leftInclude
 * and rightInclude, next to a button and two text views found by id. The constructor registers
 * both children, so their change reports reach onFieldChange, which sets bit 0x1 or 0x2.
 * invalidateAll sets bit 0x4 and cascades to both children. hasPendingBindings also asks each
 * child. executeBindings only clears the flags and binds the children in turn, and
 * setLifecycleOwner forwards the owner to them. No variables or view values belong to this binding
 * itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class LoginBinding extends LoginWithMobileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        // There are six slots. The two edit-text includes sit inside the root at slot 0 and fill
        // slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"}, new int[]{1, 2}, new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
        // The forgot-password text, the login button and the register text are found by resource
        // id and placed in slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clickableForgotPassword, 3);
        sViewsWithIds.put(R.id.buttonLogin, 4);
        sViewsWithIds.put(R.id.textRegister, 5);
    }

    @SuppressWarnings("UnusedDeclaration")
    public LoginBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LoginBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // Two observed local fields: id 0 is rightInclude and id 1 is leftInclude, the reverse of
        // their slot order; onFieldChange depends on this.
        super(bindingComponent, root, 2
                , (MaterialButton) bindings[4] // MaterialButton: buttonLogin
                , (MaterialTextView) bindings[3] // MaterialTextView: clickableForgotPassword
                , (WidgetFormFillEditTextBinding) bindings[1] // WidgetFormFillEditTextBinding: leftInclude
                , (WidgetFormFillEditTextBinding) bindings[2] // WidgetFormFillEditTextBinding: rightInclude
                , (ConstraintLayout) bindings[0] // ConstraintLayout: containerLayout
                , (MaterialTextView) bindings[5] // MaterialTextView: textRegister
        );
        // Each registered child sends its rebind requests and change reports to this binding.
        setContainedBinding(this.leftInclude);
        setContainedBinding(this.rightInclude);
        // Slot 0 is also the root, so its tag is cleared through the base field containerLayout,
        // since there is no private field for it.
        this.containerLayout.setTag(null);
        View mainView = root;
        setRootTag(mainView);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if ((mDirtyFlags) != 0) {
                return true;
            }
        }
        // A pending child keeps the whole layout pending even when this binding's own flags are
        // zero.
        if (leftInclude.hasPendingBindings()) {
            return true;
        }
        if (rightInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 replaces the two field bits, and both children are then invalidated
            // too.
            mDirtyFlags = 0x4L;
        }
        leftInclude.invalidateAll();
        rightInclude.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Following the constructor's note, local id 0, rightInclude, goes to the handler that
        // sets 0x1, and id 1, leftInclude, goes to the one that sets 0x2.
        switch (localFieldId) {
            case 0:
                return onChangeSecondField((WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeFirstField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSecondField(WidgetFormFillEditTextBinding SecondField, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstField(WidgetFormFillEditTextBinding FirstField, int fieldId) {
        // Returning true tells the base class to rebind. Any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    public boolean setVariable(int variableId, Object variableValue) {
        // No variables are declared, so the value is not stored and true is returned for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared first, so changes raised by a child during its bind mark this
            // binding pending again.
            mDirtyFlags = 0;
        }
        // leftInclude is bound before rightInclude, and executeBindingsOn skips a child with
        // nothing pending.
        ViewDataBinding.executeBindingsOn(leftInclude);
        ViewDataBinding.executeBindingsOn(rightInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children observe under the same lifecycle owner as the parent.
        leftInclude.setLifecycleOwner(lifecycleOwner);
        rightInclude.setLifecycleOwner(lifecycleOwner);
    }
}
