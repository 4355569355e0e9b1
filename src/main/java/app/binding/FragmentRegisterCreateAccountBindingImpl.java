/*
 * Binds the sign-up form layout. The form holds four form-field child bindings, two switches and a
 * view model. executeBindings reads two Boolean LiveData values from the view model, registers
 * them as local fields 4 and 5 so that their changes set dirty bits, and pushes the values into
 * the switches and into the name field's visibility. The two inverse listeners write switch
 * toggles back into the same LiveData, which closes a two-way loop. setViewModel sets bit 0x40L
 * and invalidateAll sets bit 0x80L; each of these alone re-reads both values, and 0x80L also
 * attaches the listeners.
 */
package app.binding;

import android.view.View;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FragmentRegisterCreateAccountBindingImpl extends FragmentRegisterCreateAccountBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 12 is the array length. The four includes hang off the form layout in slot 1
        // and land in slots 4 to 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1,
                new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
                new int[]{4, 5, 6, 7},
                new int[]{my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                        my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                        my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                        my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.scrollViewRootRegisterDetails, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonCreateAccount, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentRegisterCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings must fill exactly 12 slots, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields: ids 0 to 3 are the children and ids 4 and 5 are the
        // two LiveData values.
        super(bindingComponent, root, 6
                , (com.google.android.material.button.MaterialButton) bindings[11]

                , (android.widget.LinearLayout) bindings[1]

                , (app.binding.WidgetFormFillEditTextBinding) bindings[6]

                , (app.binding.WidgetFormFillEditTextBinding) bindings[4]

                , (app.binding.WidgetFormFillEditTextBinding) bindings[5]

                , (app.binding.WidgetFormFillEditTextBinding) bindings[7]

                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]

                , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]

                , (android.widget.ScrollView) bindings[10]

                , (android.view.View) bindings[9]

                , (androidx.appcompat.widget.Toolbar) bindings[8]

                );
        // The form layout and both switches are reached through tags, which are cleared here after
        // mapping.
        this.formLayout.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Each child is registered, so its rebind requests pass through this binding.
        setContainedBinding(this.emailField);
        setContainedBinding(this.passwordField);
        setContainedBinding(this.confirmPasswordField);
        setContainedBinding(this.nameField);
        this.termsSwitch.setTag(null);
        this.marketingSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80L lies inside both masks 0xd0L and 0xe0L, so a full refresh re-reads both
                // LiveData values and also attaches the switch listeners.
                mDirtyFlags = 0x80L;
        }
        passwordField.invalidateAll();
        confirmPasswordField.invalidateAll();
        emailField.invalidateAll();
        nameField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After this binding's own bits, any pending child keeps the whole form pending.
        if (passwordField.hasPendingBindings()) {
            return true;
        }
        if (confirmPasswordField.hasPendingBindings()) {
            return true;
        }
        if (emailField.hasPendingBindings()) {
            return true;
        }
        if (nameField.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted, and it is routed to setViewModel; any other id returns
        // false.
        if (48 == variableId) {
            setViewModel((app.register.SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.register.SignUpViewModel ViewModel) {
        // The field is assigned before the bit is set, so the next pass reads the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40L falls inside both 0xd0L and 0xe0L, so swapping the model re-reads both
            // LiveData values and moves the observers onto the new ones.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local id sets its own bit. Bits 0x1L to 0x8L lie outside 0xf0L, so a child change
        // alone reevaluates no expression in this binding; the pass only forwards to the children.
        switch (localFieldId) {
            case 0 :
                return onChangeThirdItem((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeFirstItem((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 2 :
                return onChangeSecondItem((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 3 :
                return onChangeFourthItem((app.binding.WidgetFormFillEditTextBinding) object, fieldId);
            case 4 :
                return onChangeMarketingFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeReferralCodeFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(app.binding.WidgetFormFillEditTextBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(app.binding.WidgetFormFillEditTextBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(app.binding.WidgetFormFillEditTextBinding ThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(app.binding.WidgetFormFillEditTextBinding FourthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMarketingFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MarketingFlag, int fieldId) {
        // A change here sets 0x10L, which is inside 0xd0L, so the next pass sets termsSwitch
        // again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReferralCodeFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ReferralCodeFlag, int fieldId) {
        // A change here sets 0x20L, which is inside 0xe0L, so the next pass updates
        // marketingSwitch and the name field's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults of false stand whenever the view model or its LiveData is null.
        java.lang.Boolean marketingval = false;
        boolean haveMarketing = false;
        app.register.SignUpViewModel viewModel = this.viewModel;
        java.lang.Boolean haveReferralCodeval = false;
        boolean haveReferralCode = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> haveMarketingLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> haveReferralCodeLiveData = null;
        int nameFieldRootViewBindingVisibility = 0;

        // 0xf0L covers bits 4 to 7, every input that any expression below depends on.
        if ((dirtyFlags & 0xf0L) != 0) {


            // 0xd0L is 0x10L, 0x40L and 0x80L: a marketing change, a new model, or a full refresh.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHaveMarketing()
                        haveMarketingLiveData = viewModel.getHaveMarketing();
                    }

                    // The registration is made even when the LiveData is null, so an old observer
                    // is dropped when the model or its LiveData goes away.
                    updateLiveDataRegistration(4, haveMarketingLiveData);


                    if (haveMarketingLiveData != null) {
                        // read viewModel.getHaveMarketing().getValue()
                        marketingval = haveMarketingLiveData.getValue();
                    }
                // safeUnbox turns a null value into false, so an unset LiveData leaves termsSwitch
                // unchecked.
                haveMarketing = androidx.databinding.ViewDataBinding.safeUnbox(marketingval);
            }
            // 0xe0L is 0x20L, 0x40L and 0x80L: a referral-code change, a new model, or a full
            // refresh.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.getHaveReferralCode()
                        haveReferralCodeLiveData = viewModel.getHaveReferralCode();
                    }

                    updateLiveDataRegistration(5, haveReferralCodeLiveData);


                    if (haveReferralCodeLiveData != null) {
                        // read viewModel.getHaveReferralCode().getValue()
                        haveReferralCodeval = haveReferralCodeLiveData.getValue();
                    }
                haveReferralCode = androidx.databinding.ViewDataBinding.safeUnbox(haveReferralCodeval);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if(haveReferralCode) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read haveReferralCode ? View.VISIBLE : View.GONE
                    nameFieldRootViewBindingVisibility = ((haveReferralCode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Both views follow haveReferralCode. A value of true shows the name field and checks
        // marketingSwitch.
        if ((dirtyFlags & 0xe0L) != 0) {
            this.nameField.getRoot().setVisibility(nameFieldRootViewBindingVisibility);
            CompoundButtonBindingAdapter.setChecked(this.marketingSwitch, haveReferralCode);
        }
        // termsSwitch is driven by haveMarketing alone.
        if ((dirtyFlags & 0xd0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.termsSwitch, haveMarketing);
        }
        // The listeners are attached only on the full-refresh bit, not on every model or value
        // change.
        if ((dirtyFlags & 0x80L) != 0) {
            // CompoundButtonBindingAdapter chains the inverse listener so that user toggles reach
            // the view model.
            CompoundButtonBindingAdapter.setListeners(this.termsSwitch, null, termsSwitchandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.marketingSwitch, null, marketingSwitchandroidCheckedAttrChanged);
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.passwordField);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.confirmPasswordField);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emailField);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.nameField);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner reaches both this binding and each child, so every LiveData observer shares
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        passwordField.setLifecycleOwner(lifecycleOwner);
        confirmPasswordField.setLifecycleOwner(lifecycleOwner);
        emailField.setLifecycleOwner(lifecycleOwner);
        nameField.setLifecycleOwner(lifecycleOwner);
    }
    /**
     * Reads termsSwitch's state and writes it into getHaveMarketing(). That fires local field 4,
     * sets 0x10L, and the next pass sets the same checked state back. A null model or LiveData
     * drops the change.
     */
    private androidx.databinding.InverseBindingListener termsSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.haveMarketing
            boolean callbackArg_0 = termsSwitch.isChecked();
            // viewModel
            app.register.SignUpViewModel viewModel = FragmentRegisterCreateAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.getHaveMarketing()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHaveMarketing = viewModel.getHaveMarketing();
                if (viewModelHaveMarketing != null) {
                    viewModelHaveMarketing.setValue(callbackArg_0);
                }
            }
        }
    };
    /**
     * Writes marketingSwitch's state into getHaveReferralCode(). Through local field 5 and bit
     * 0x20L, the next pass also shows or hides the name field.
     */
    private androidx.databinding.InverseBindingListener marketingSwitchandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.haveReferralCode
            boolean callbackArg_0 = marketingSwitch.isChecked();
            // viewModel
            app.register.SignUpViewModel viewModel = FragmentRegisterCreateAccountBindingImpl.this.viewModel;
            if (viewModel != null) {
                // viewModel.getHaveReferralCode()
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelHaveReferralCode = viewModel.getHaveReferralCode();
                if (viewModelHaveReferralCode != null) {
                    viewModelHaveReferralCode.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0-3 (0x1L-0x8L): form field includes
        flag 4 (0x10L): haveMarketing
        flag 5 (0x20L): haveReferralCode
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): haveReferralCode false
        flag 9 (0x200L): haveReferralCode true
        flag mapping end*/
}
