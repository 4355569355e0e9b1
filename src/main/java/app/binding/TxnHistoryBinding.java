/*
 * Binds a details screen with three included layouts (a toolbar, a payment-method details widget
 * and a transaction history tool) inside a swipe-to-refresh layout, plus a clickable
 * remove-account text. mapBindings fills eight slots. The constructor passes six of them to the
 * superclass, keeps the two ConstraintLayouts itself and registers the three includes as contained
 * bindings. The flags hold one bit per include plus a full-rebind bit, but executeBindings sets no
 * values here. Each pass clears the flags and runs toolbarSection, subHeaderSection and
 * footerSection in that order.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TxnHistoryBinding extends LoyaltyDetailsFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entries 0 to 2 are the root, the body layout at slot 1 and the container at slot 2.
        // Their includes go to slots 3, 5 and 4 respectively.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {3},
            new int[] {my.lorlelin.app.R.layout.widget_toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"widget_txn_history_tool"},
            new int[] {5},
            new int[] {my.lorlelin.app.R.layout.widget_txn_history_tool});
        sIncludes.setIncludes(2, 
            new String[] {"widget_payment_method_details"},
            new int[] {4},
            new int[] {my.lorlelin.app.R.layout.widget_payment_method_details});
        sViewsWithIds = new SparseIntArray();
        // Plain id views use slots 6 and 7, after the include slots.
        sViewsWithIds.put(my.lorlelin.app.R.id.refreshLayout, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.clickableRemoveAccount, 7);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout bodyLayout;
    // one bit per watched include, plus one bit for a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;
    public TxnHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TxnHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one per include, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (PaymentMethodDetailsBinding) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (WidgetToolbarBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (TransactionListBinding) bindings[5]
            );
        setContainedBinding(this.subHeaderSection);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bodyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setContainedBinding(this.toolbarSection);
        // Slots 0, 1 and 2 all held includes, so all three containers have their tags cleared
        // before the root tag is set.
        this.listContainer.setTag(null);
        setContainedBinding(this.footerSection);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 sits above the include bits 0x1, 0x2 and 0x4.
                mDirtyFlags = 0x8L;
        }
        toolbarSection.invalidateAll();
        subHeaderSection.invalidateAll();
        footerSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The check order (toolbar, sub-header, footer) matches invalidateAll and executeBindings,
        // and any one pending is enough.
        if (toolbarSection.hasPendingBindings()) {
            return true;
        }
        if (subHeaderSection.hasPendingBindings()) {
            return true;
        }
        if (footerSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Each include receives the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarSection.setLifecycleOwner(lifecycleOwner);
        subHeaderSection.setLifecycleOwner(lifecycleOwner);
        footerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 is the payment-method widget in slot 4 and case 2 is the history tool in slot 5.
        // The cases follow include-table order rather than slot order.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
            case 1 :
                return onChangePaymentMethod((PaymentMethodDetailsBinding) object, fieldId);
            case 2 :
                return onChangeTxnHistoryTool((TransactionListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(WidgetToolbarBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePaymentMethod(PaymentMethodDetailsBinding ViewModel, int fieldId) {
        // As with the toolbar, only fieldId 0 marks its bit, here 0x2, and asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTxnHistoryTool(TransactionListBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits 0x1 to 0x8 are all discarded, because none of them selects work in this class.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The includes are updated in place in this same pass rather than each scheduling its own.
        executeBindingsOn(toolbarSection);
        executeBindingsOn(subHeaderSection);
        executeBindingsOn(footerSection);
    }
}
