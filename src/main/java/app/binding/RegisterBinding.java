/*
 * Binds a registration layout whose content area holds two form-field includes, each with its own
 * child binding. Other views, such as the toolbar, title texts, buttons and links, are only mapped
 * by id. There are no variables. Invalidation, pending checks, binding execution and the lifecycle
 * owner are forwarded to both includes, and a change reported by an include sets its own dirty
 * bit. The bits only signal a pending pass: executeBindings clears them and runs both children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class RegisterBinding extends FragmentRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the 11 binding slots filled by mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);

        // Index 1 is the content layout in slot 1; its two form-field includes go into slots 2 and
        // 3 and share one layout.
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[]{2, 3},
            new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});

        // Plain views are found by id and placed in slots 4 to 10.
        sViewsWithIds = new SparseIntArray();
        
        sViewsWithIds.put(R.id.app_bar, 4);
        
        sViewsWithIds.put(R.id.toolbar, 5);
        
        sViewsWithIds.put(R.id.txt_vw_register_title, 6);
        
        sViewsWithIds.put(R.id.txt_vw_register_msg, 7);
        
        sViewsWithIds.put(R.id.buttonNext, 8);
        
        sViewsWithIds.put(R.id.textLogin, 9);
        
        sViewsWithIds.put(R.id.linkedTermsPolicyText, 10);
        
    }

    // 0x1 and 0x2 form fields changed, 0x4 full rebind
    private long dirtyFlags = -1L;

    
    private final ConstraintLayout rootLayout;

    
    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    
    private RegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots, matching local field ids 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (MaterialButton) bindings[8]
            , (MaterialTextView) bindings[10]
            , (WidgetFormFillEditTextBinding) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (WidgetFormFillEditTextBinding) bindings[2]
            , (MaterialTextView) bindings[9]
            , (Toolbar) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking each include to this binding as its container lets its changes reach
        // onFieldChange here.
        setContainedBinding(this.includedFirst);
        this.contentLayout.setTag(null);
        setContainedBinding(this.includedSecond);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside the two child bits 0x1 and 0x2 and marks a full rebind.
                dirtyFlags = 0x4L;
        }
        // The second include is handled before the first here, and the same order is kept in
        // hasPendingBindings, executeBindings and setLifecycleOwner.
        includedSecond.invalidateAll();
        includedFirst.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include makes the whole binding pending, even with no bits of its
        // own.
        if (includedSecond.hasPendingBindings()) {
            return true;
        }
        if (includedFirst.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        
        // No variables are declared; the value is ignored and true is returned for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1 and slot 1 sets bit 0x2; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeFormFieldOne((WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeFormFieldTwo((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFormFieldOne(WidgetFormFillEditTextBinding FormFieldOne, int fieldId) {
        // Only fieldId 0 marks the bit and asks for a rebind.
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
    private boolean onChangeFormFieldTwo(WidgetFormFillEditTextBinding FormFieldTwo, int fieldId) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bits are cleared unread, because both includes run on every pass.
            this.dirtyFlags = 0;
        }
        // Each include's pending bindings are executed immediately within this pass.
        ViewDataBinding.executeBindingsOn(includedSecond);
        ViewDataBinding.executeBindingsOn(includedFirst);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Both includes receive the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includedSecond.setLifecycleOwner(lifecycleOwner);
        includedFirst.setLifecycleOwner(lifecycleOwner);
    }
}
