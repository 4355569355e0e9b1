/*
 * Binds the create-password screen layout. The constructor maps six views and two included
 * form-field layouts out of the inflated tree, hands them to the superclass and marks everything
 * dirty. No variables are bound, so the dirty-flag word tracks only the two includes (0x1 and 0x2)
 * and a full invalidation (0x4). executeBindings clears the flags and forwards to both children.
 * hasPendingBindings, invalidateAll and setLifecycleOwner also fan out to the two included
 * bindings, so the screen and its fields rebind and observe the lifecycle together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;

import my.lorlelin.app.R;

public class CreatePasswordBinding extends ForgotPasswordCreatePasswordBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRoot;
    private final LinearLayout mButtonContainer;
    /**
     * Starts with all bits set, so the object counts as dirty until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public CreatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array: 0 is the root, 1 the
        // button container, 2 and 3 the included form fields, 4 the title and 5 the
        // create-password button. It uses sIncludes and sViewsWithIds to place each view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreatePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed up is the count of local observable fields and matches the two
        // onFieldChange cases. Registering the includes as contained makes their rebind requests
        // go through this binding.
        super(bindingComponent, root, 2, (MaterialButton) bindings[5], (app.binding.WidgetFormFillEditTextBinding) bindings[2], (app.binding.WidgetFormFillEditTextBinding) bindings[3], (TextView) bindings[4]);
        setContainedBinding(this.includedActionA);
        setContainedBinding(this.includedActionB);
        this.mRoot = (ConstraintLayout) bindings[0];
        // The tag used to find this view while mapping is cleared once the view is held in a
        // field.
        this.mRoot.setTag(null);
        this.mButtonContainer = (LinearLayout) bindings[1];
        this.mButtonContainer.setTag(null);
        setRootTag(root);
        // Construction ends dirty so the first rebind pass runs for this screen and for both
        // included fields.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, then each child is checked in turn; any pending child
        // makes the whole binding pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedActionA.hasPendingBindings()) {
            return true;
        }
        if (includedActionB.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs: 0x4 marks a full rebind and drops any pending
            // 0x1/0x2 bits, since both children are invalidated right after.
            this.mDirtyFlags = 4L;
        }
        this.includedActionA.invalidateAll();
        this.includedActionB.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing on this screen reads the flags, so they are only cleared before the included
            // bindings run their own pending work.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.includedActionA);
        ViewDataBinding.executeBindingsOn(this.includedActionB);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.includedActionA.setLifecycleOwner(owner);
        this.includedActionB.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist for this layout; any id returns true and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 and 1 are the two included form-field bindings; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeIncludedFieldOne((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return onChangeIncludedFieldTwo((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedFieldTwo(app.binding.WidgetFormFillEditTextBinding IncludedFieldTwo, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets this field's bit; other
        // property ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedFieldOne(app.binding.WidgetFormFillEditTextBinding IncludedFieldOne, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    static {
        // Slot 1, the button container, hosts both includes, which are placed into slots 2 and 3
        // of the binding array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{2, 3},
                new int[]{R.layout.widget_form_fill_edit_text,
                        R.layout.widget_form_fill_edit_text});
        // Views that have ids but no binding expressions are found by id and stored at the given
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.createPasswordButton, 5);
    }
}
