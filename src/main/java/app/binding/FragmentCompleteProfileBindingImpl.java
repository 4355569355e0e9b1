/*
 * Binds the complete-profile layout to typed fields. That layout nests one toolbar layout and
 * three options-view layouts as child bindings. The static tables place the includes at slots 1 to
 * 4 and three plain ids at slots 5 to 7. mapBindings fills an 8-slot array, and the private
 * constructor passes the slots to the superclass, registers each child with setContainedBinding
 * and keeps slot 0 as the root. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each forward to all four children, so the parent's state covers the whole tree.
 * onFieldChange routes a change from a child, by local field id, to a handler that sets one dirty
 * bit.
 */
package app.binding;

import android.view.View;

public class FragmentCompleteProfileBindingImpl extends FragmentCompleteProfileBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 8 is the length of the bindings array. setIncludes(0, …) attaches the four
        // includes to the view in slot 0, and its name, index and layout arrays are read in
        // parallel.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar", "widget_options_view", "widget_options_view", "widget_options_view"},
                new int[]{1, 2, 3, 4},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar,
                        my.lorlelin.app.R.layout.widget_options_view,
                        my.lorlelin.app.R.layout.widget_options_view,
                        my.lorlelin.app.R.layout.widget_options_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separatorTop, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.completeProfileFeaturesText, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.separatorBottom, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 8 slots are the root, four includes and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 gives one local field per contained binding, matching ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (com.google.android.material.textview.MaterialTextView) bindings[6]

                , (app.binding.WidgetOptionsViewBinding) bindings[4]

                , (app.binding.WidgetOptionsViewBinding) bindings[3]

                , (android.view.View) bindings[5]

                , (android.view.View) bindings[7]

                , (app.binding.WidgetToolbarBinding) bindings[1]

                , (app.binding.WidgetOptionsViewBinding) bindings[2]

                );
        // setContainedBinding makes this binding the child's container, so a rebind the child
        // requests is routed through this parent.
        setContainedBinding(this.profileHeader);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(this.profileForm);
        setContainedBinding(this.loadingState);
        setContainedBinding(this.footerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10L is the bit above the four child bits, so it marks the parent dirty without
                // claiming that any child changed.
                mDirtyFlags = 0x10L;
        }
        // The children are invalidated too, so a full refresh reaches the nested views as well.
        loadingState.invalidateAll();
        footerSection.invalidateAll();
        profileForm.invalidateAll();
        profileHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The parent's own bits are checked first, then each child in turn; the first pending one
        // ends the search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingState.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        if (profileForm.hasPendingBindings()) {
            return true;
        }
        if (profileHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so every id is reported as handled without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        loadingState.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
        profileForm.setLifecycleOwner(lifecycleOwner);
        profileHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0, 2 and 3 are options views and id 1 is the toolbar. For example, local field
        // 2 with fieldId 0 sets bit 0x4L, while any other fieldId returns false and leaves the
        // flags untouched.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstItem((app.binding.WidgetOptionsViewBinding) object, fieldId);
            case 1 :
                return onChangeSecondItem((app.binding.WidgetToolbarBinding) object, fieldId);
            case 2 :
                return onChangeThirdItem((app.binding.WidgetOptionsViewBinding) object, fieldId);
            case 3 :
                return onChangeFourthItem((app.binding.WidgetOptionsViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstItem(app.binding.WidgetOptionsViewBinding FirstItem, int fieldId) {
        // Only fieldId 0 marks the bit; changes reported under any other field id are ignored
        // here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(app.binding.WidgetToolbarBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdItem(app.binding.WidgetOptionsViewBinding ThirdItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFourthItem(app.binding.WidgetOptionsViewBinding FourthItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expression here reads the bits, so after clearing them the only work left is
            // forwarding to the children.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.loadingState);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.footerSection);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.profileForm);
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.profileHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flags 0, 2, 3 (0x1L, 0x4L, 0x8L): option view includes
        flag 1 (0x2L): loadingState
        flag 4 (0x10L): null
        flag mapping end*/
}
