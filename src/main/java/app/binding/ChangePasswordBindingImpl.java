/*
 * Binds a change-password layout made of one toolbar include and three form-field includes, each
 * with its own child binding. This binding has no variables of its own and mostly forwards work to
 * those four children. Invalidation, pending checks, binding execution and the lifecycle owner are
 * each passed down to every child, while a change reported by a child sets that child's own dirty
 * bit here. The bits only signal that a pass is pending: executeBindings clears them and runs all
 * four children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class ChangePasswordBindingImpl extends ChangePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 9 binding slots that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);

        // Index 0 is the root view; its toolbar include goes into slot 2.
        sIncludes.setIncludes(0, new String[]{"widget_toolbar"},
            new int[]{2}, new int[]{R.layout.widget_toolbar});

        // Index 1 is the container in slot 1; its three form-field includes, all inflated from the
        // same layout, go into slots 3, 4 and 5.
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[]{3, 4, 5},
            new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});

        // Views without a binding expression are found by id and placed in slots 6 to 8.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.separator, 6);
        
        sViewsWithIds.put(R.id.scrollViewRootChangePassword, 7);
        
        sViewsWithIds.put(R.id.buttonConfirm, 8);
        
    }

    // one bit per observed include, 0x10 forces a full rebind
    private long dirtyFlags = -1L;

    
    private final ConstraintLayout rootLayout;

    
    public ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    
    private ChangePasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots, matching local field ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (MaterialButton) bindings[8]
            , (WidgetFormFillEditTextBinding) bindings[5]
            , (LinearLayout) bindings[1]
            , (WidgetFormFillEditTextBinding) bindings[3]
            , (WidgetFormFillEditTextBinding) bindings[4]
            , (ScrollView) bindings[7]
            , (View) bindings[6]
            , (WidgetToolbarBinding) bindings[2]
            );
        // Each child is linked to this binding as its container, so a change in a child is
        // reported back here.
        setContainedBinding(this.oldPasswordField);
        this.container.setTag(null);
        setContainedBinding(this.newPasswordField);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.confirmPasswordField);
        setContainedBinding(this.toolbarInclude);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies outside the four child bits (0x1 to 0x8) and marks a full rebind.
                dirtyFlags = 0x10L;
        }
        // The children are invalidated too, so each one refills its own views on the next pass.
        toolbarInclude.invalidateAll();
        newPasswordField.invalidateAll();
        confirmPasswordField.invalidateAll();
        oldPasswordField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even with no bits of its own, the binding reports pending work if any child has some;
        // the children are checked in order and the first true ends the check.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        if (newPasswordField.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordField.hasPendingBindings()) {
            return true;
        }
        if (oldPasswordField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        
        // No variables are declared here; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 go to handlers that set bits 0x1, 0x2, 0x4 and 0x8 respectively; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFormFieldOne((WidgetFormFillEditTextBinding) object, fieldId);
            case 2 :
                return onChangeFormFieldTwo((WidgetFormFillEditTextBinding) object, fieldId);
            case 3 :
                return onChangeFormFieldThree((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the toolbar bit and requests a rebind.
     */
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFormFieldOne(WidgetFormFillEditTextBinding FormFieldOne, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFormFieldTwo(WidgetFormFillEditTextBinding FormFieldTwo, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeFormFieldThree(WidgetFormFillEditTextBinding FormFieldThree, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are cleared without being read, because every pass runs all four children
        // whichever bit was set.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the child's pending bindings at once, inside this pass.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
        ViewDataBinding.executeBindingsOn(newPasswordField);
        ViewDataBinding.executeBindingsOn(confirmPasswordField);
        ViewDataBinding.executeBindingsOn(oldPasswordField);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Every child gets the same owner, so all of them observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
        newPasswordField.setLifecycleOwner(lifecycleOwner);
        confirmPasswordField.setLifecycleOwner(lifecycleOwner);
        oldPasswordField.setLifecycleOwner(lifecycleOwner);
    }
}
