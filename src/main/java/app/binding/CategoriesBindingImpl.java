/*
 * Binds a screen made of a root ConstraintLayout, an included widget_toolbar layout, a separator
 * and a RecyclerView, and has no variables of its own. The constructor maps the view tree into
 * four slots, hands the toolbar binding, separator and list to the superclass, then forces a first
 * rebind. Dirty state lives in mDirtyFlags, guarded by this object's monitor: bit 0x1 marks a
 * toolbar change and 0x2 a full invalidation. executeBindings only clears them and rebinds the
 * toolbar.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class CategoriesBindingImpl extends FilterCategoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Slot 0, the root, hosts the widget_toolbar include, whose binding is placed in slot 1 of
        // the four-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{1},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        // Views found by id go to slots 2 and 3; mapBindings uses these indexes when it fills the
        // array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.rvCategories, 3);
    }

    public CategoriesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CategoriesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: the toolbar binding is watched as local field 0,
        // which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[3]
            , (View) bindings[2]
            , (app.binding.WidgetToolbarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks the toolbar binding as owned by this one, so it is rebound as part of this binding
        // rather than on its own.
        setContainedBinding(toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 is the invalidate-all bit, so it already covers any
                // pending 0x1.
                mDirtyFlags = 2L;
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means the whole toolbar binding changed; returning true lets the base class
        // schedule a rebind, and bit 0x1 keeps hasPendingBindings true until then.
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
            mDirtyFlags = 0;
        }
        // Delegating to the toolbar is the only work, so every pass, including one caused only by
        // bit 0x1, refreshes the included layout.
        executeBindingsOn(this.toolbar);
    }
}
