/*
 * Ties a change-mobile-number form to one view model. The toolbar include hangs off the root,
 * three copies of one form-field layout sit in buttonsLayout, and messageText is the only view
 * this class writes. setVModel (id 46) marks bit 0x20; executeBindings then reads vModel.initState
 * and registers it as observed local field 0, so later value changes set bit 0x1. It then formats
 * the description with the current value and puts it on messageText. Every pass ends by running
 * the four includes' pending bindings; changes they report set bits 0x2 to 0x10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ChangeMobileNumberBindingImpl extends ChangeMobileNumberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 buttonsLayout, 2 messageText, 3 the toolbar, 4 to 6 the form
        // fields, and 7 to 9 come from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The toolbar include sits directly under the root, in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {3},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        // buttonsLayout (slot 1) hosts three copies of the same form layout in slots 4, 5 and 6.
        sIncludes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[] {4, 5, 6},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text, my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.cl_button_update, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnConfirmChangeMobileNumber, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;

    public ChangeMobileNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10 slots, and the private constructor casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangeMobileNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 5 local fields: initState 0, currentNumberField 1, toolbar 2, newNumberField 3 and
        // otpField 4, the same order as in onFieldChange.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[4]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (app.binding.WidgetFormFillEditTextBinding) bindings[6]
            , (android.view.View) bindings[7]
            , (app.binding.WidgetToolbarBinding) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Each include is linked to this binding as a contained binding; buttonsLayout, the root
        // and messageText only have their tags reset after mapping.
        setContainedBinding(this.currentNumberField);
        setContainedBinding(this.newNumberField);
        this.buttonsLayout.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setContainedBinding(this.otpField);
        setContainedBinding(this.toolbar);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 sits above all six other bits and means a full refresh; it is also part of
                // the 0x61 mask, so it alone is enough to redo the description.
                mDirtyFlags = 0x40L;
        }
        // All four includes are refreshed too, in the same order used by hasPendingBindings,
        // setLifecycleOwner and executeBindings.
        toolbar.invalidateAll();
        currentNumberField.invalidateAll();
        newNumberField.invalidateAll();
        otpField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags first, under the lock, then each include in turn; the first one with pending
        // work ends the check.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (currentNumberField.hasPendingBindings()) {
            return true;
        }
        if (newNumberField.hasPendingBindings()) {
            return true;
        }
        if (otpField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 46 is the only id accepted; any other id stores nothing and returns false.
        if (46 == variableId) {
            setVModel((com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel VModel) {
        // A new view model sets 0x20, so the next pass re-reads initState from it and moves the
        // slot-0 LiveData registration over to that new LiveData.
        this.mVModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to all four includes; the LiveData observation set up by
        // updateLiveDataRegistration depends on this owner.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        currentNumberField.setLifecycleOwner(lifecycleOwner);
        newNumberField.setLifecycleOwner(lifecycleOwner);
        otpField.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Reached from local field 1; only field id 0 marks bit 0x2, and any other id is ignored.
     */
    private boolean onChangeInputField(app.binding.WidgetFormFillEditTextBinding InputField, int fieldId) {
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
     * Reached from local field 3; field id 0 marks bit 0x8.
     */
    private boolean onChangeConfirmField(app.binding.WidgetFormFillEditTextBinding ConfirmField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    /**
     * Reached from local field 4; field id 0 marks bit 0x10.
     */
    private boolean onChangeHintField(app.binding.WidgetFormFillEditTextBinding HintField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    /**
     * Reached from local field 2; field id 0 marks bit 0x4.
     */
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    /**
     * Reached from local field 0, the observed initState LiveData; field id 0 marks bit 0x1, which
     * is inside the 0x61 mask and so causes messageText to be rewritten.
     */
    private boolean onChangeDescriptionData(androidx.lifecycle.MutableLiveData DescriptionData, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local field number listed in the constructor; ids above 4 return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeDescriptionData((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeInputField((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
            case 3 :
                return onChangeConfirmField((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 4 :
                return onChangeHintField((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under one lock, so bits set while this pass runs survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String descriptionString = null;
        com.obbeza.presto.deals.ui.account.settings.changemobilenumber.ChangeMobileNumberViewModel vModel = this.mVModel;
        java.lang.Integer initStateGetValueVar = null;
        androidx.lifecycle.MutableLiveData vModelInitState = null;

        // 0x61 = 0x40 (full refresh) | 0x20 (new view model) | 0x1 (initState value changed); a
        // change from an include alone skips this block, for example 0x8 & 0x61 = 0.
        if ((dirtyFlags & 0x61L) != 0) {



                if (vModel != null) {
                    // read vModel.initState
                    vModelInitState = vModel.initState;
                }
                // This is called even when vModel or initState is null, so the observation in slot
                // 0 always follows the current initState, including none.
                updateLiveDataRegistration(0, vModelInitState);


                // A null initState leaves the value null; that value, possibly null, becomes the
                // single format argument of change_mobile_number_description, read from
                // messageText's own resources.
                if (vModelInitState != null) {
                    // read vModel.initState.getValue()
                    initStateGetValueVar = (java.lang.Integer) vModelInitState.getValue();
                }


                // read @string/change_mobile_number_description@[vModel.initState.getValue()]
                descriptionString = messageText.getResources().getString(my.lorlelin.app.R.string.change_mobile_number_description, initStateGetValueVar);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Guarded by the same mask as the computation, so the text is only set when it has
            // just been built.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, descriptionString);
        }
        // The includes run their pending bindings last, on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(toolbar);
        ViewDataBinding.executeBindingsOn(currentNumberField);
        ViewDataBinding.executeBindingsOn(newNumberField);
        ViewDataBinding.executeBindingsOn(otpField);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vModel.initState
        flag 1 (0x2L): currentNumberField
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): newNumberField
        flag 4 (0x10L): otpField
        flag 5 (0x20L): vModel
    flag mapping end*/
}
