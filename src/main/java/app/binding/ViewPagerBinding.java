/*
 * Binds a LinearLayout root that holds a toolbar include and a ViewPager2, with no variables of
 * its own. invalidateAll sets bit 0x2 and refreshes the toolbar, a change reported by the toolbar
 * include sets bit 0x1, and executeBindings clears both and then runs only the toolbar's pending
 * bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class ViewPagerBinding extends AdditionalCcdBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 the toolbar include, and 2 the pager from the id table.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {1},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.ccdFlowViewPager, 2);
    }

    public ViewPagerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewPagerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (app.binding.WidgetToolbarBinding) bindings[1]
            );
        this.tabLayout.setTag(null);
        // The toolbar include is linked to this binding as a contained binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, one above the toolbar's 0x1; the assignment drops
                // any pending toolbar bit, and refreshing the toolbar below covers it.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work means either this binding's own bits are non-zero or the toolbar still has
        // bindings to run.
        if (toolbar.hasPendingBindings()) {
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
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only field id 0 marks bit 0x1 and returns true; any other field id is ignored.
     */
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pager receives no bound values, so running the toolbar include is the only work in
        // each pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
    flag mapping end*/
}
