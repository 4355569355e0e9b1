/*
 * Binds the credits details screen, whose root and content layouts host three included bindings: a
 * toolbar, a payment method header and a transaction list. The constructor maps the views,
 * registers the three children as contained bindings and marks everything dirty. Invalidation,
 * pending checks, lifecycle owner and execution are each forwarded to the three children. Changes
 * reported for a child set one dirty bit each, while the screen itself binds no expressions.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import my.lorlelin.app.R;

public class FragmentCreditsDetailsBindingImpl extends FragmentCreditsDetailsBinding  {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // There are seven slots. Each setIncludes row names the parent slot, the included layout's
        // tag, the slot where its binding lands and its layout id; for example, slot 1 hosts
        // widget_txn_history_tool, whose binding goes to slot 5.
        includes = new ViewDataBinding.IncludedLayouts(7);
        includes.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{3}, new int[]{R.layout.widget_toolbar});
        includes.setIncludes(1, new String[]{"widget_txn_history_tool"}, new int[]{5}, new int[]{R.layout.widget_txn_history_tool});
        includes.setIncludes(2, new String[]{"widget_payment_method_details"}, new int[]{4}, new int[]{R.layout.widget_payment_method_details});
        viewIds = new SparseIntArray();
        // refreshLayout carries no binding expression, so it is found by id and stored in slot 6.
        viewIds.put(R.id.refreshLayout, 6);
    }

    private final ConstraintLayout rootLayout;
    private final ConstraintLayout contentLayout;

    public FragmentCreditsDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }

    private FragmentCreditsDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching the three cases of onFieldChange.
        // The casts assume the slot numbers set up in the static block.
        super(bindingComponent, root, 3
                , (PaymentMethodDetailsBinding) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
                , (WidgetToolbarBinding) bindings[3]
                , (TransactionListBinding) bindings[5]
        );
        // Each included binding is registered with this one as its container, so it is rebound
        // through this parent.
        setContainedBinding(this.header);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.container.setTag(null);
        setContainedBinding(this.toolbar);
        setContainedBinding(this.content);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the only bit that invalidateAll sets, and it stands for the whole screen
            // rather than any one child.
            dirtyFlags = 0x8L;
        }
        this.toolbar.invalidateAll();
        this.header.invalidateAll();
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any child is pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar, 1 the transaction list and 2 the payment method header;
        // any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeToolbarModel((WidgetToolbarBinding) object, fieldId);
            case 1:
                return onChangeHistoryModel((TransactionListBinding) object, fieldId);
            case 2:
                return onChangeLoyaltyModel((PaymentMethodDetailsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarModel(WidgetToolbarBinding ToolbarModel, int fieldId) {
        // Only fieldId 0 counts as a change. Other field ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHistoryModel(TransactionListBinding HistoryModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyModel(PaymentMethodDetailsBinding LoyaltyModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared but not read; each child works out its own changes when
            // executeBindingsOn runs it.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
        executeBindingsOn(header);
        executeBindingsOn(content);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarModel
        flag 1 (0x2L): historyModel
        flag 2 (0x4L): loyaltyModel
        flag 3 (0x8L): null
    flag mapping end*/
}
