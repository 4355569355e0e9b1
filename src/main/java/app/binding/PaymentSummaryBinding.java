/*
 * Concrete binding that fills a payment amount text from a PaymentInfo model. The constructor maps
 * the tree into five slots, hands them to SelectedPaymentsBinding and calls invalidateAll.
 * setModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later
 * reads and clears those bits under the lock and calls ViewHelper.setPaymentAmountText when either
 * bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.utils.ViewHelper;

import my.lorlelin.app.R;

public class PaymentSummaryBinding extends SelectedPaymentsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot indexes for the views that have ids are 2 for the list, 3 for the divider and 4 for
        // the total title; slots 0 and 1 have no entry here and are filled from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.selectedPaymentList, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.titleTotalAmounts, 4);
    }

    @NonNull
    private final LinearLayout root;

    private long dirtyFlags;

    public PaymentSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PaymentSummaryBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, 0, (View)bindings[3], (RecyclerView)bindings[2], (MaterialTextView)bindings[4], (MaterialTextView)bindings[1]);
        this.dirtyFlags = -1;
        this.root = (LinearLayout)bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // invalidateAll replaces the flags with 2, so the first executeBindings sets the text even
        // before any model is given.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared together under the lock, so a setModel during binding
            // sets a fresh bit and causes another pass.
            this.dirtyFlags = 0;
        }
        final PaymentInfo model = this.mModel;

        // The mask 0x3 covers bit 1 from setModel and bit 2 from invalidateAll; for example, flags
        // 1 gives 1 & 3 = 1, so the text is set.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewHelper.setPaymentAmountText(this.titleText, model);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id leaves state unchanged and returns false.
        if (24 == variableId) {
            setModel((PaymentInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@androidx.annotation.Nullable PaymentInfo model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

}
