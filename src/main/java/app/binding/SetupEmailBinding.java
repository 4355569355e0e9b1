/*
 * Binds an email setup form whose two input rows are the same widget_form_fill_edit_text layout
 * included twice, held by the superclass as leftBinding and rightBinding, alongside a toolbar, two
 * text views and a button. This binding has no expressions. Its pass methods handle its own flags
 * and then both included bindings, left before right. A change an included binding reports comes
 * in as local field 0 or 1 and sets bit 0 or 1, and invalidateAll resets the flags to bit 2 alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public class SetupEmailBinding extends SetUpEmailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both includes sit in the view at slot 1, and their bindings go to slots 2 and 3. Ids 4
        // to 7 fill the rest of the eight slots, with slot 0 being the ScrollView root.
        sIncludes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[] {2, 3},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.setupEmailTitle, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.setupEmailDes, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnConfirmSetupEmail, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final ScrollView mScrollRoot;

    // bit 0: first included field, bit 1: second included field, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public SetupEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either included binding with pending work keeps this one pending.
        if (leftBinding.hasPendingBindings()) {
            return true;
        }
        if (rightBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        leftBinding.invalidateAll();
        rightBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.leftBinding);
        ViewDataBinding.executeBindingsOn(this.rightBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        leftBinding.setLifecycleOwner(lifecycleOwner);
        rightBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The two includes share a type, so only the local field id tells them apart: 0
                // goes to onChangeConfirmField and 1 to onChangeEmailField.
                return onChangeConfirmField((WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeEmailField((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmailField(WidgetFormFillEditTextBinding emailField, int fieldId) {
        switch (fieldId) {
            // fieldId 0, sent when all properties of the observable change, is the only id that
            // sets a bit; for example, flags 0x1 become 0x3.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeConfirmField(WidgetFormFillEditTextBinding confirmField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private SetupEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // A local field count of 2 reserves field ids 0 and 1 for the two included bindings. Each
        // cast must match the layout's view type, or construction throws ClassCastException.
        super(bindingComponent, root, 2
        , (MaterialButton) bindings[7]
        , (WidgetFormFillEditTextBinding) bindings[2]
        , (WidgetFormFillEditTextBinding) bindings[3]
        , (MaterialTextView) bindings[6]
        , (MaterialTextView) bindings[5]
        , (Toolbar) bindings[4]
        );
        // Registered before invalidateAll, which invalidates both included bindings, so their
        // rebind requests go through this binding.
        setContainedBinding(leftBinding);
        setContainedBinding(rightBinding);
        this.mScrollRoot = (ScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
