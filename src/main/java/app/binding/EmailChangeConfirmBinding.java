/*
 * Binds the change email confirmation screen, which embeds one toolbar and three form edit-text
 * layouts as child bindings. The static block registers those includes so that mapBindings creates
 * the child bindings, and the constructor links each child with setContainedBinding.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings are each forwarded to
 * all four children. The parent itself only tracks dirty bits: one per child field, plus 0x10 for
 * a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmailChangeConfirmBinding extends ChangeEmailAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    static {
        // Nine slots in total. The toolbar is included inside slot 0 at slot 2, and the three
        // edit-text layouts inside slot 1 at slots 3, 4 and 5; the plain ids below take slots 6 to
        // 8.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        includes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        includes.setIncludes(1, 
            new String[] {"widget_form_fill_edit_text", "widget_form_fill_edit_text", "widget_form_fill_edit_text"},
            new int[] {3, 4, 5},
            new int[] {my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text,
                my.lorlelin.app.R.layout.widget_form_fill_edit_text});
        sparseIds = new android.util.SparseIntArray();
        sparseIds.put(my.lorlelin.app.R.id.separator, 6);
        sparseIds.put(my.lorlelin.app.R.id.tvDescription, 7);
        sparseIds.put(my.lorlelin.app.R.id.btnConfirmChangeEmailAddress, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public EmailChangeConfirmBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sparseIds));
    }
    @SuppressWarnings("unchecked")
    private EmailChangeConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, one per child binding, and onFieldChange
        // receives their ids 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (WidgetFormFillEditTextBinding) bindings[3]
            , (WidgetFormFillEditTextBinding) bindings[4]
            , (WidgetFormFillEditTextBinding) bindings[5]
            , (android.view.View) bindings[6]
            , (WidgetToolbarBinding) bindings[2]
            , (android.widget.TextView) bindings[7]
            );
        this.buttonContainer.setTag(null);
        // setContainedBinding links each child to this parent, so a rebind that the child requests
        // is routed through the parent's own rebind.
        setContainedBinding(this.firstActionBinding);
        setContainedBinding(this.secondActionBinding);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.thirdActionBinding);
        setContainedBinding(this.bannerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, so a full invalidation replaces any per-child bits
                // with 0x10 alone.
                mDirtyFlags = 0x10L;
        }
        // Children are invalidated before this binding requests its rebind, so the pass that
        // follows finds them dirty as well.
        bannerBinding.invalidateAll();
        firstActionBinding.invalidateAll();
        secondActionBinding.invalidateAll();
        thirdActionBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding or any child still has work. The children are checked only
        // once the parent's own bits are clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bannerBinding.hasPendingBindings()) {
            return true;
        }
        if (firstActionBinding.hasPendingBindings()) {
            return true;
        }
        if (secondActionBinding.hasPendingBindings()) {
            return true;
        }
        if (thirdActionBinding.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Children receive the same owner, so any lifecycle-aware observation inside them follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        bannerBinding.setLifecycleOwner(lifecycleOwner);
        firstActionBinding.setLifecycleOwner(lifecycleOwner);
        secondActionBinding.setLifecycleOwner(lifecycleOwner);
        thirdActionBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids map to bits: 0 to 0x1, 1 to 0x2, 2 to 0x4 and 3 to 0x8. An unknown id
        // changes nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmEmailAddressViewGroup((WidgetFormFillEditTextBinding) object, fieldId);
            case 1 :
                return onChangeToolbarView((WidgetToolbarBinding) object, fieldId);
            case 2 :
                return onChangeNewEmailAddressViewGroup((WidgetFormFillEditTextBinding) object, fieldId);
            case 3 :
                return onChangeOldEmailAddressViewGroup((WidgetFormFillEditTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmEmailAddressViewGroup(WidgetFormFillEditTextBinding ConfirmEmailAddressViewGroup, int fieldId) {
        // Only field id 0 marks the child dirty; any other field id is reported as not handled by
        // returning false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarView(WidgetToolbarBinding ToolbarView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNewEmailAddressViewGroup(WidgetFormFillEditTextBinding NewEmailAddressViewGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOldEmailAddressViewGroup(WidgetFormFillEditTextBinding OldEmailAddressViewGroup, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view in this layout reads the dirty bits, so they are simply cleared. Each of the
        // four children then runs its own pending bindings in turn.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bannerBinding);
        executeBindingsOn(firstActionBinding);
        executeBindingsOn(secondActionBinding);
        executeBindingsOn(thirdActionBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
