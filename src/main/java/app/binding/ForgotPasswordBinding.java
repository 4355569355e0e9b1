/*
 * Binds a forgot-password prompt layout that includes two widget_form_fill_edit_text layouts as
 * child bindings. The constructor registers both children, so their changes come back through
 * onFieldChange, which sets bit 0x1 for local field 0 or 0x2 for local field 1. invalidateAll sets
 * bit 0x4 and cascades to both children. hasPendingBindings is true when this binding or either
 * child has work. executeBindings clears its own flags and then runs any pending bindings on the
 * children. This binding has no variables of its own and sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class ForgotPasswordBinding extends FragmentForgotPasswordTypePromptBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        // There are eight slots in all. The two includes sit inside the LinearLayout at slot 1 and
        // fill slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"}, new int[]{2, 3}, new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
        // The scroll view, the description, the toggle button and the next button are found by
        // resource id and placed in slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.forgotPasswordPromptDesc, 5);
        sViewsWithIds.put(R.id.toggleInputTypeButton, 6);
        sViewsWithIds.put(R.id.nextButton, 7);
    }

    @SuppressWarnings("UnusedDeclaration")
    public ForgotPasswordBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // The 8 must exceed every slot index used, and 7 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        // The 2 is the count of observed local fields: id 0 is firstField and id 1 is
        // secondField, matching onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[5] // TextView: forgotPasswordPromptDesc
                , (WidgetFormFillEditTextBinding) bindings[3] // WidgetFormFillEditTextBinding: firstField
                , (WidgetFormFillEditTextBinding) bindings[2] // WidgetFormFillEditTextBinding: secondField
                , (MaterialButton) bindings[7] // MaterialButton: nextButton
                , (ConstraintLayout) bindings[0] // ConstraintLayout: rootLayout
                , (ScrollView) bindings[4] // ScrollView: scrollView
                , (MaterialButton) bindings[6] // MaterialButton: toggleInputTypeButton
        );
        // Registering each child makes it report back to this parent and lets the parent drive its
        // rebinding.
        setContainedBinding(this.firstField);
        setContainedBinding(this.secondField);
        //  views
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        this.rootLayout.setTag(null);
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
        // Children are checked as well, so a pending child keeps the whole layout reported as
        // pending even when this binding's own flags are zero.
        if (secondField.hasPendingBindings()) {
            return true;
        }
        if (firstField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 sits above the two field bits, and assigning it rather than OR-ing it replaces
            // any field bits already set.
            mDirtyFlags = 0x4L;
        }
        secondField.invalidateAll();
        firstField.invalidateAll();
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // Local field 0 goes to the handler that sets 0x1, and local field 1 goes to the one that
        // sets 0x2. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeConfirmPasswordField((WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeNewPasswordField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeConfirmPasswordField(WidgetFormFillEditTextBinding ConfirmPasswordField, int fieldId) {
        // 0 is the id for "all properties changed"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeNewPasswordField(WidgetFormFillEditTextBinding NewPasswordField, int fieldId) {
        // Returning true tells the base class a rebind is needed. Any property id other than 0 is
        // ignored and returns false.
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
            // Own flags are cleared before the children run, so a change a child reports during
            // its bind marks this binding pending again.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(secondField);
        ViewDataBinding.executeBindingsOn(firstField);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets both included bindings observe under the same lifecycle as the
        // parent.
        secondField.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
    }
}
