/*
 * Shows name and balance text from a UIFinalPaymentListItem in two text views under a
 * RelativeLayout root. setModel stores the model, flags it dirty and requests a rebind.
 * executeBindings runs later: it copies and clears the flags under the object lock, then writes
 * both strings. setVariable accepts only variable id 24, the same id setModel reports through
 * notifyPropertyChanged. The superclass receives no views and keeps the model field.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.obbeza.presto.deals.ui.payment.confirmpayment.UIFinalPaymentListItem;

/**
 * Shows a UIFinalPaymentListItem's name and balance text. Bit 0x1 marks the model as changed, and 0x2
 * requests a full refresh.
 */
public class PaymentMethodSummaryBinding extends SelectedPaymentItemBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, the three slots come only from binding tags: 0 is the root, 1 the name
     * view and 2 the balance view.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final RelativeLayout rootLayout;
    private final com.google.android.material.textview.MaterialTextView nameView;
    private final com.google.android.material.textview.MaterialTextView balanceView;

    public PaymentMethodSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PaymentMethodSummaryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (com.google.android.material.textview.MaterialTextView) bindings[1];
        this.nameView.setTag(null);
        this.balanceView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.balanceView.setTag(null);
        setRootTag(root);
        // Called last, so the all-ones initial value becomes 0x2 and a first pass is scheduled
        // even if setModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((UIFinalPaymentListItem) variable);
        }
        else {
            // Unknown ids report false and leave the model untouched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(UIFinalPaymentListItem Model) {
        // Setting the same object again still sets the dirty bit and schedules a rebind, because
        // nothing compares the old model with the new one.
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot before clearing means a setModel that arrives during this pass sets
        // bit 0x1 again and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelPaymentMethodBalanceDisplay = null;
        UIFinalPaymentListItem model = this.model;
        java.lang.String modelPaymentMethodName = null;

        // Example: 0x1 after setModel, 0x2 after invalidateAll, or 0x3 after both all pass the 0x3
        // mask; 0 skips the reads and the writes.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and that null text is then handed to both
                // views.
                if (model != null) {
                    // read model.paymentMethodBalanceDisplay
                    modelPaymentMethodBalanceDisplay = model.getPaymentMethodBalanceDisplay();
                    // read model.paymentMethodName
                    modelPaymentMethodName = model.getPaymentMethodName();
                }
        }
        if ((dirtyFlags & 0x3l) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, modelPaymentMethodName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.balanceView, modelPaymentMethodBalanceDisplay);
        }
    }
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
