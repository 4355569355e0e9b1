/*
 * Binds the guest-mode cart layout to typed fields. The root, slot 0, doubles as contentLayout, a
 * toolbar include sits in slot 1 as progressState, and three ids fill slots 2 to 4. The contained
 * binding is registered in the constructor and then receives every invalidateAll, lifecycle owner,
 * pending check and executeBindings call. A change from local field 0 sets bit 0x1L, and the
 * parent's own refresh bit is 0x2L.
 */
package app.binding;

import android.view.View;

public class FragmentGuestmodeCartBindingImpl extends FragmentGuestmodeCartBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 covers the root, one include and three ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{1},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.guest_login_content_view, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.bottom_sheet_guest_login, 4);
    }

    public FragmentGuestmodeCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The same size, 5, must be passed to mapBindings so it fills exactly these slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentGuestmodeCartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes to the superclass as a named field, so unlike similar bindings no separate
        // root field is kept. The 1 is the one observed child.
        super(bindingComponent, root, 1
                , (com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet) bindings[4]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]

                , (com.obbeza.presto.deals.widget.constraintlayout.emptycontent.EmptyContentView) bindings[3]

                , (android.view.View) bindings[2]

                , (app.binding.WidgetToolbarBinding) bindings[1]

                );
        // The root, mapped through its tag, has the tag cleared before setRootTag stores this
        // binding on it.
        this.contentLayout.setTag(null);
        setContainedBinding(this.progressState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the parent bit is set; the child's own invalidateAll marks the child's
                // state.
                mDirtyFlags = 0x2L;
        }
        progressState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child keeps the whole binding pending even when the parent's flags are zero.
        if (progressState.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so that any LiveData in the include is observed under it.
        progressState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any local id other than 0 is ignored.
                return onChangeItem((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.binding.WidgetToolbarBinding Item, int fieldId) {
        // Only fieldId 0 sets bit 0x1L.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression reads these bits, so only the forwarding below does any work.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.progressState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progressState
        flag mapping end*/
}
