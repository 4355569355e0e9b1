/*
 * Binds the lucky-money entry layout to typed fields. The root sits in slot 0, a tagged frame
 * layout in slot 1, an included toolbar layout in slot 2 (kept as emptyState) and ten plain ids in
 * slots 3 to 12. The single contained binding gets invalidation, the lifecycle owner, pending
 * checks and execution forwarded from this parent. onFieldChange turns a change from local field 0
 * into dirty bit 0x1L, and setVariable accepts nothing.
 */
package app.binding;

import android.view.View;

public class FragmentEnterLuckyMoneyBindingImpl extends FragmentEnterLuckyMoneyBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 13 covers the root, the tagged frame layout, one include and ten ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        // The toolbar include is attached to the root view in slot 0 and lands in slot 2.
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{2},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.payment_details_content, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_total_amount_label, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.et_total_amount_value, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.payment_divider, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.iv_presto_wallet, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_presto_wallet, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_change, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.floating_button, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_continue, 12);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout10;

    public FragmentEnterLuckyMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentEnterLuckyMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is a single local field, the included binding observed at id 0.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[10]

                , (android.widget.Button) bindings[12]

                , (com.rengwuxian.materialedittext.MaterialEditText) bindings[6]

                , (android.widget.FrameLayout) bindings[11]

                , (android.widget.ImageView) bindings[8]

                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]

                , (android.view.View) bindings[7]

                , (android.widget.FrameLayout) bindings[1]

                , (android.view.View) bindings[3]

                , (app.binding.WidgetToolbarBinding) bindings[2]

                , (android.widget.TextView) bindings[9]

                , (android.widget.TextView) bindings[5]

                );
        this.rootLayout10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout10.setTag(null);
        // Slot 1 appears in neither table, so mapBindings reaches it through its tag; the tag is
        // cleared here once it has been mapped.
        this.bottomContainer.setTag(null);
        // This registers the include as a child, so its rebind requests go through this binding.
        setContainedBinding(this.emptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the parent's own refresh bit, kept apart from bit 0x1L, which belongs to
                // the child.
                mDirtyFlags = 0x2L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // After the parent's own bits, the included binding can still keep the tree pending.
        if (emptyState.hasPendingBindings()) {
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
        // Nested observers then follow the same lifecycle as this binding.
        emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, and any other id returns false.
                return onChangeItem((app.binding.WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(app.binding.WidgetToolbarBinding Item, int fieldId) {
        // Only fieldId 0 sets bit 0x1L; other ids return false without touching the flags.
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
            // Nothing here reads the bits, so clearing them and forwarding to the child is the
            // whole pass.
            mDirtyFlags = 0;
        }
        // batch finished
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyState
        flag mapping end*/
}
