/*
 * Holds seven copies of one form-field layout inside a single LinearLayout and hands them to the
 * parent class; this class has no variables and writes no views of its own. Each include is linked
 * as a contained binding, and invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each reach all seven. Bits 0x1 to 0x40 record changes reported by the included
 * fields, and 0x80 marks a full refresh. executeBindings clears all of them and then runs each
 * include's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ProfileFormBinding extends EmploymentDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots: 0 is the root, 1 formLayout, 2 to 8 the seven form includes inside slot 1,
        // and 9 to 11 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[] {2, 3, 4, 5, 6, 7, 8},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        // The header text, the scroll view and the button get slots 9 to 11 by id alone; no values
        // are bound to them here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.headerSection, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.formsSection, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonNext, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    @NonNull
    private final android.widget.LinearLayout formLayout;

    public ProfileFormBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 12 slots, and the private constructor casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ProfileFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 7 observed local fields, one per form include, numbered 0 to 6 as in
        // onFieldChange. The includes are passed in slot order 2, 4, 3, 5, 6, 8, 7, so the
        // parent's parameter order decides which named field gets which slot.
        super(bindingComponent, root, 7
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.ScrollView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[2]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[4]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[3]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[5]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[6]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[8]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[7]
            );
        // All seven includes are linked to this binding before the two plain views have their tags
        // reset.
        setContainedBinding(this.employerName);
        setContainedBinding(this.occupation);
        setContainedBinding(this.employmentType);
        setContainedBinding(this.monthlyIncome);
        setContainedBinding(this.employerAddress);
        setContainedBinding(this.employerPhone);
        setContainedBinding(this.employerCity);
        // The root and formLayout are held only in this class.
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 sits just above the seven include bits; the assignment drops any pending
                // include bits, and the include refreshes below redo that work.
                mDirtyFlags = 0x80L;
        }
        // Includes are refreshed in one fixed order, which hasPendingBindings, setLifecycleOwner
        // and executeBindings also follow.
        employerName.invalidateAll();
        employmentType.invalidateAll();
        occupation.invalidateAll();
        monthlyIncome.invalidateAll();
        employerAddress.invalidateAll();
        employerCity.invalidateAll();
        employerPhone.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock and the includes outside it; the first one with
        // pending work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (employerName.hasPendingBindings()) {
            return true;
        }
        if (employmentType.hasPendingBindings()) {
            return true;
        }
        if (occupation.hasPendingBindings()) {
            return true;
        }
        if (monthlyIncome.hasPendingBindings()) {
            return true;
        }
        if (employerAddress.hasPendingBindings()) {
            return true;
        }
        if (employerCity.hasPendingBindings()) {
            return true;
        }
        if (employerPhone.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that any LiveData observed inside each form field follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        employerName.setLifecycleOwner(lifecycleOwner);
        employmentType.setLifecycleOwner(lifecycleOwner);
        occupation.setLifecycleOwner(lifecycleOwner);
        monthlyIncome.setLifecycleOwner(lifecycleOwner);
        employerAddress.setLifecycleOwner(lifecycleOwner);
        employerCity.setLifecycleOwner(lifecycleOwner);
        employerPhone.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The flag bit follows the field number, not the method order: fieldN sets 1 << N, so occupation
     * sets 0x4.
     */
    private boolean onChangeField2(app.binding.WidgetFormFillEditTextBinding Field2, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeField1(app.binding.WidgetFormFillEditTextBinding Field1, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    /**
     * Only field id 0 marks the bit and returns true; any other field id is reported as not
     * relevant, and the other six handlers behave the same way.
     */
    private boolean onChangeField0(app.binding.WidgetFormFillEditTextBinding Field0, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeField3(app.binding.WidgetFormFillEditTextBinding Field3, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeField4(app.binding.WidgetFormFillEditTextBinding Field4, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeField6(app.binding.WidgetFormFillEditTextBinding Field6, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    private boolean onChangeField5(app.binding.WidgetFormFillEditTextBinding Field5, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId N goes to onChangeFieldN; ids above 6 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeField0((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeField1((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 2 :
                return onChangeField2((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 3 :
                return onChangeField3((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 4 :
                return onChangeField4((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 5 :
                return onChangeField5((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 6 :
                return onChangeField6((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock, so bits set during this pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // No view in this layout reads a flag, so every pass just hands over to the seven includes
        // in order.
        ViewDataBinding.executeBindingsOn(employerName);
        ViewDataBinding.executeBindingsOn(employmentType);
        ViewDataBinding.executeBindingsOn(occupation);
        ViewDataBinding.executeBindingsOn(monthlyIncome);
        ViewDataBinding.executeBindingsOn(employerAddress);
        ViewDataBinding.executeBindingsOn(employerCity);
        ViewDataBinding.executeBindingsOn(employerPhone);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): employerName
        flag 1 (0x2L): employmentType
        flag 2 (0x4L): occupation
        flag 3 (0x8L): monthlyIncome
        flag 4 (0x10L): employerAddress
        flag 5 (0x20L): employerCity
        flag 6 (0x40L): employerPhone
    flag mapping end*/
}
