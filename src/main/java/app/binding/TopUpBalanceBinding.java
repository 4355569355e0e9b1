/*
 * Binds the top-up balance screen to the ActivityTopUpSelectionBinding fields, including a
 * widget_toolbar layout held as a child binding in includedHeader. It has no variables of its own,
 * so its bind-time work is forwarding: invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also act on includedHeader. A change reported under local field 0 with
 * field id 0 sets dirty bit 0x1 and returns true. A pass then re-runs the toolbar's pending
 * bindings.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

public class TopUpBalanceBinding extends ActivityTopUpSelectionBinding  {

    /**
     * Sized 12, one entry per binding slot; only slot 0, the root, carries an include, and that
     * include's binding lands in slot 2.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {2},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        // Ids for slots 3 to 11; slot 1, the frame container, has no entry here and is found
        // through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.separator, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.ll_content_top, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.top_up_balance_tv, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.top_up_balance_amount, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.ll_content_bottom, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.credit_card_iv, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.right_arrow_iv, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.right_arrow_iv2, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.cash_back_iv, 11);
    }
    private final RelativeLayout rootLayout;

    public TopUpBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private TopUpBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (ToolbarBinding) bindings[2]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // frameContainer is the superclass field filled from slot 1.
        this.frameContainer.setTag(null);
        // Makes this binding the container of includedHeader, so the toolbar's rebind requests go
        // through this binding.
        setContainedBinding(this.includedHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2l;
        }
        // The toolbar is reset as well, so the next executeBindingsOn on it redraws all of its
        // views.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1l;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared without being read, because every pass does the same thing: run
        // the toolbar's pending bindings.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        executeBindingsOn(includedHeader);
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedHeader
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so any LiveData it observes follows this
        // screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }
}
