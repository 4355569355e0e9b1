/*
 * Hosts a login form built from eight included form-field layouts inside a scrolling linear
 * layout, plus buttons and texts that are only located, not bound. The binding has no variables or
 * expressions of its own. Its job is to keep the eight child bindings in step with it:
 * invalidateAll, setLifecycleOwner, hasPendingBindings and executeBindings each fan out to every
 * child. A change reported on one of the eight observed local fields sets one dirty bit here. Each
 * rebind clears the bits and lets every child run its own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class FragmentAuthLoginBindingImpl extends FragmentAuthLoginBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final NestedScrollView mScrollRoot;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        // IncludedLayouts is sized to the 15 binding slots. The setIncludes call registers eight
        // include tags under the view in slot 1 and stores them in slots 2 to 9, all inflated from
        // the same form-field layout.
        INCLUDES = new IncludedLayouts(15);
        IncludedLayouts includes = INCLUDES;
        includes.setIncludes(
                1,
                new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text}
        );
        // These ids fill slots 10 to 14; slot 0 is the scroll root and slot 1 is the inner linear
        // layout that holds the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.srLoginOTPPinTitle, 10);
        sViewsWithIds.put(R.id.srLoginErrorText, 11);
        sViewsWithIds.put(R.id.srForgotAuthButton, 12);
        sViewsWithIds.put(R.id.srLoginButton, 13);
        sViewsWithIds.put(R.id.srChangeLoginMethod, 14);
    }

    public FragmentAuthLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, INCLUDES, sViewsWithIds));
    }

    private FragmentAuthLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class to track eight local observable fields, matching the eight
        // onChangeFormField handlers and the cases 0 to 7 in onFieldChange.
        super(
                bindingComponent,
                root,
                8,
                (MaterialButton) bindings[14],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[13],
                (MaterialTextView) bindings[11],
                (MaterialTextView) bindings[10],
                (WidgetFormFillEditTextBinding) bindings[5],
                (WidgetFormFillEditTextBinding) bindings[3],
                (WidgetFormFillEditTextBinding) bindings[4],
                (WidgetFormFillEditTextBinding) bindings[2],
                (WidgetFormFillEditTextBinding) bindings[9],
                (WidgetFormFillEditTextBinding) bindings[7],
                (WidgetFormFillEditTextBinding) bindings[6],
                (WidgetFormFillEditTextBinding) bindings[8]
        );
        mDirtyFlags = -1L;
        mScrollRoot = (NestedScrollView) bindings[0];
        mScrollRoot.setTag((Object) null);
        mRoot = (LinearLayout) bindings[1];
        mRoot.setTag((Object) null);
        // Each include is registered as a contained binding, so its rebind requests are routed
        // through this binding and flushed by executeBindings here.
        setContainedBinding(fourthField);
        setContainedBinding(secondField);
        setContainedBinding(thirdField);
        setContainedBinding(firstField);
        setContainedBinding(seventhField);
        setContainedBinding(sixthField);
        setContainedBinding(eighthField);
        setContainedBinding(fifthField);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Every handler follows one pattern: a whole-object change (fieldId 0) on local field N sets
     * bit 2 to the power N, so local field 5 sets 32. Any other field id is ignored and reports no
     * change.
     */
    private boolean onChangeFormField5(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 3 gives 2 to the power 3, which is 8.
     */
    private boolean onChangeFormField3(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormField7(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Local field 0 takes the lowest bit, 1; the eight handlers together use bits 1 through 128.
     */
    private boolean onChangeFormField0(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormField4(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormField6(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormField2(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }

    private boolean onChangeFormField1(WidgetFormFillEditTextBinding field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The object's own bits are checked first under the lock. Each child is asked only after the
     * lock is released, and the first child with pending work ends the search.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (firstField.hasPendingBindings()) {
            return true;
        } else if (secondField.hasPendingBindings()) {
            return true;
        } else if (thirdField.hasPendingBindings()) {
            return true;
        } else if (fourthField.hasPendingBindings()) {
            return true;
        } else if (eighthField.hasPendingBindings()) {
            return true;
        } else if (sixthField.hasPendingBindings()) {
            return true;
        } else if (fifthField.hasPendingBindings()) {
            return true;
        } else if (seventhField.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 256 sits above the eight field bits 1 to 128, so a full invalidation never collides with a
     * field change.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }

        // Children are invalidated too, so the next pass rebinds every form field and not just
        // this container.
        firstField.invalidateAll();
        secondField.invalidateAll();
        thirdField.invalidateAll();
        fourthField.invalidateAll();
        eighthField.invalidateAll();
        sixthField.invalidateAll();
        fifthField.invalidateAll();
        seventhField.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expression reads the bits, so they are only cleared. The real work is
            // executeBindingsOn, which runs a child's bindings only when that child has pending
            // ones.
            mDirtyFlags = 0L;
        }
        executeBindingsOn(firstField);
        executeBindingsOn(secondField);
        executeBindingsOn(thirdField);
        executeBindingsOn(fourthField);
        executeBindingsOn(eighthField);
        executeBindingsOn(sixthField);
        executeBindingsOn(fifthField);
        executeBindingsOn(seventhField);
    }

    /**
     * Passed on to every include so lifecycle-aware bindings inside the form fields use the same
     * owner as this binding.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstField.setLifecycleOwner(lifecycleOwner);
        secondField.setLifecycleOwner(lifecycleOwner);
        thirdField.setLifecycleOwner(lifecycleOwner);
        fourthField.setLifecycleOwner(lifecycleOwner);
        eighthField.setLifecycleOwner(lifecycleOwner);
        sixthField.setLifecycleOwner(lifecycleOwner);
        fifthField.setLifecycleOwner(lifecycleOwner);
        seventhField.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so nothing is stored, and the call returns true for any id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field index the base class assigned; an index outside 0 to 7
        // reports no change.
        switch (localFieldId) {
            case 0:
                return this.onChangeFormField0((WidgetFormFillEditTextBinding) object, fieldId);
            case 1:
                return this.onChangeFormField1((WidgetFormFillEditTextBinding) object, fieldId);
            case 2:
                return this.onChangeFormField2((WidgetFormFillEditTextBinding) object, fieldId);
            case 3:
                return this.onChangeFormField3((WidgetFormFillEditTextBinding) object, fieldId);
            case 4:
                return this.onChangeFormField4((WidgetFormFillEditTextBinding) object, fieldId);
            case 5:
                return this.onChangeFormField5((WidgetFormFillEditTextBinding) object, fieldId);
            case 6:
                return this.onChangeFormField6((WidgetFormFillEditTextBinding) object, fieldId);
            case 7:
                return this.onChangeFormField7((WidgetFormFillEditTextBinding) object, fieldId);
            default:
                return false;
        }
    }
}
