/*
 * Binds an address form layout in which five copies of one form-field layout are included inside a
 * linear layout, next to a header, a scroll view, a checkbox and a next button; no variables are
 * held here. The constructor maps the view tree into eleven slots, passes them to the superclass
 * and registers the five field bindings as children. A change reported by any field sets that
 * field's bit in mDirtyFlags. hasPendingBindings reports either its own bits or any child's
 * pending state, and executeBindings clears the bits and runs all five children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

import my.lorlelin.app.R;

public class FragmentResidentialAddressBindingImpl extends FragmentResidentialAddressBinding {
    
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final LinearLayout contentLayout;
    /**
     * Bits 0x1 to 0x10 track observed fields 0 to 4 and 0x20 a full invalidation; the starting -1
     * is replaced by 32 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(11);
        // The includes sit under slot 1, the linear layout, rather than the root, and take slots 2
        // to 6; slot 0 is the root and slots 7 to 10 come from sViewsWithIds, giving 11 slots in
        // all.
        sIncludes.setIncludes(1, new String[]{"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"}, new int[]{2, 3, 4, 5, 6}, new int[]{R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text, R.layout.widget_form_fill_edit_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerSection, 7);
        sViewsWithIds.put(R.id.formsSection, 8);
        sViewsWithIds.put(R.id.mailingAddressCheckBox, 9);
        sViewsWithIds.put(R.id.buttonNext, 10);
    }

    public FragmentResidentialAddressBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, FragmentResidentialAddressBindingImpl.sIncludes, FragmentResidentialAddressBindingImpl.sViewsWithIds));
    }

    private FragmentResidentialAddressBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] objArray) {
        // The 5 is the number of observed fields, one per form-field include. Arguments follow the
        // superclass's parameter order rather than slot order, so slots 6, 4, 2, 3 and 5 appear in
        // that sequence.
        super(bindingComponent, root, 5, (MaterialButton)objArray[10], (ScrollView)objArray[8], (TextView)objArray[7], (WidgetFormFillEditTextBinding)objArray[6], (WidgetFormFillEditTextBinding)objArray[4], (WidgetFormFillEditTextBinding)objArray[2], (WidgetFormFillEditTextBinding)objArray[3], (WidgetFormFillEditTextBinding)objArray[5], (MaterialCheckBox)objArray[9]);

        this.setContainedBinding(this.streetField);
        this.setContainedBinding(this.cityField);
        this.setContainedBinding(this.postcodeField);
        this.setContainedBinding(this.stateField);
        this.setContainedBinding(this.countryField);
        // Slots 0 and 1 are not passed to the superclass, so they are kept in these final fields
        // and their tags are cleared here.
        this.rootLayout = (ConstraintLayout)objArray[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout)objArray[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Runs after the five fields are registered as contained bindings, so its invalidation
        // reaches each of them.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the five children are queried after it is
        // released, so this monitor is not held while they take theirs.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        if (this.postcodeField.hasPendingBindings()) {
            return true;
        }

        if (this.stateField.hasPendingBindings()) {
            return true;
        }

        if (this.cityField.hasPendingBindings()) {
            return true;
        }

        if (this.countryField.hasPendingBindings()) {
            return true;
        }

        if (this.streetField.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: bit 0x20 (32) lies just above the five field bits 0x1 to
            // 0x10, so it never reads as a single field's change, and the field bits are dropped
            // because every field is invalidated next.
            this.mDirtyFlags = 32L;
        }

        this.postcodeField.invalidateAll();
        this.stateField.invalidateAll();
        this.cityField.invalidateAll();
        this.countryField.invalidateAll();
        this.streetField.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the children run, so a field change reported during the pass sets a
            // fresh bit instead of being wiped.
            this.mDirtyFlags = 0L;
        }

        // All five children run on every pass, whichever bits were set.
        ViewDataBinding.executeBindingsOn(this.postcodeField);
        ViewDataBinding.executeBindingsOn(this.stateField);
        ViewDataBinding.executeBindingsOn(this.cityField);
        ViewDataBinding.executeBindingsOn(this.countryField);
        ViewDataBinding.executeBindingsOn(this.streetField);
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.postcodeField.setLifecycleOwner(lifecycleOwner);
        this.stateField.setLifecycleOwner(lifecycleOwner);
        this.cityField.setLifecycleOwner(lifecycleOwner);
        this.countryField.setLifecycleOwner(lifecycleOwner);
        this.streetField.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Returns true for any id and value without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Field ids 0 to 4 go to the handlers that set bits 0x1, 0x2, 0x4, 0x8 and 0x10 in turn;
        // for example, field 3 with property 0 turns flags 0 into 0x8. Any other id returns false.
        switch (n) {
            default:
                return false;
            case 4:
                return this.onChangeFormFieldFive((WidgetFormFillEditTextBinding)o, n2);
            case 3:
                return this.onChangeFormFieldFour((WidgetFormFillEditTextBinding)o, n2);
            case 2:
                return this.onChangeFormFieldThree((WidgetFormFillEditTextBinding)o, n2);
            case 1:
                return this.onChangeFormFieldTwo((WidgetFormFillEditTextBinding)o, n2);
            case 0:
                return this.onChangeFormFieldOne((WidgetFormFillEditTextBinding)o, n2);
        }
    }

    private boolean onChangeFormFieldFive(final WidgetFormFillEditTextBinding widgetFormFillEditTextBinding, final int n) {
        // Property id 0 marks the whole child as changed; other ids are ignored and false is
        // returned.
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }

        return true;
    }

    private boolean onChangeFormFieldFour(final WidgetFormFillEditTextBinding widgetFormFillEditTextBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }

        return true;
    }

    private boolean onChangeFormFieldOne(final WidgetFormFillEditTextBinding widgetFormFillEditTextBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }

        return true;
    }

    private boolean onChangeFormFieldThree(final WidgetFormFillEditTextBinding widgetFormFillEditTextBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }

        return true;
    }

    private boolean onChangeFormFieldTwo(final WidgetFormFillEditTextBinding widgetFormFillEditTextBinding, final int n) {
        if (n != 0) {
            return false;
        }

        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }

        return true;
    }
}
