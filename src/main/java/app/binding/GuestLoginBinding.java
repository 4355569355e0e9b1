/*
 * Binds a guest login screen of background image and bottom sheet under an included toolbar, and
 * writes no values of its own. The constructor reads four slots from mapBindings, registers the
 * toolbar include and marks everything pending, and a binding pass clears this class's bits before
 * running the toolbar's pending bindings.
 */
package app.binding;

import android.view.View;

/**
 * Embeds widget_toolbar as toolbar. It forwards invalidation, pending checks, execution and
 * the lifecycle owner to that binding.
 */
public class GuestLoginBinding extends CarrotsGuestBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Four slots match the count passed to mapBindings; the toolbar include lives in the root
        // view (index 0) and its binding fills slot 1.
        includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
            , new String[] {"widget_toolbar"}
            , new int[] {1}
            , new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        // Background image and bottom sheet go to slots 2 and 3, which the constructor casts in
        // the superclass arguments.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(my.lorlelin.app.R.id.ivBgImage, 2);
        viewsWithIds.put(my.lorlelin.app.R.id.bottomSheetGuestLogin, 3);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public GuestLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private GuestLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves room for the toolbar include, the only observed field.
        super(bindingComponent, root, 1
            , (com.obbeza.presto.deals.widget.constraintlayout.bottomsheet.GuestLoginBottomSheet) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (ToolbarBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers toolbar so that its changes reach onFieldChange as local field 0.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in toolbar also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidate; the toolbar is invalidated too so its own views
                // bind again.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludeChanged((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChanged(WidgetToolbarBinding object, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the toolbar sets bit 0x1 and returns true to request a rebind; any
            // other id returns false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings after this class's flags are cleared.
        executeBindingsOn(toolbar);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner so both bindings follow one lifecycle.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
