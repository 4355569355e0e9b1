/*
 * Binds a form screen made of an included toolbar, one included edit-text widget, a separator, a
 * scroll view and a next button. mapBindings fills seven slots, and the constructor hands them to
 * the superclass, registers both includes as contained bindings and starts fully dirty. The flags
 * track the two includes plus a full-rebind bit. executeBindings sets no values of its own: it
 * only clears the flags and runs the two includes' bindings.
 */
package app.binding;

import my.lorlelin.app.R;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FormFillContentBinding extends ForgotTransactionPinFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven entries match the array size. Index 0 is the root, whose toolbar include goes to
        // slot 2; index 1 is the inner layout, which holds the edit-text include at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text"},
            new int[] {3},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        // Plain id views take slots 4 to 6, after the include slots.
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbarSeparator, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.nextButton, 6);
    }
    // views
    private final android.widget.LinearLayout contentLayout2;
    // one bit per watched include, plus one bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public FormFillContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FormFillContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields, one per include, matching cases 0 and 1 in onFieldChange. Slot 0 goes to
        // the superclass as a ConstraintLayout, while slot 1 is kept here as a LinearLayout.
        super(bindingComponent, root, 2
            , (WidgetFormFillEditTextBinding) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ScrollView) bindings[5]
            , (WidgetToolbarBinding) bindings[2]
            , (android.view.View) bindings[4]
            );
        setContainedBinding(this.headerSection);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        // Clears the tag on the inherited container as well as on the inner layout above.
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit above the two include bits 0x1 and 0x2.
                mDirtyFlags = 0x4L;
        }
        toolbarSection.invalidateAll();
        headerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks own flags first, then the toolbar, then the form field; any one pending is
        // enough.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (headerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 0 is the toolbar and case 1 the form field, the same order as their slots 2 and 3.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 1 :
                return onChangeFormField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(WidgetToolbarBinding ViewModel, int fieldId) {
        // Only fieldId 0 sets a bit and returns true, and that true result lets a rebind be
        // requested. Bits 0x1 and 0x2 are never read, only cleared.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFormField(WidgetFormFillEditTextBinding ViewModel, int fieldId) {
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
        // There are no values of its own to set, so every flag, including 0x4, is simply dropped.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings first and then the form field's, in the same pass as this
        // binding.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(headerSection);
    }
}
