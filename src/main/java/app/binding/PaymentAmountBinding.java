/*
 * Binds a payment summary whose title text is the one view computed from data, a PaymentInfo model
 * set through setModel or setVariable. setModel marks bit 0x1 and invalidateAll marks bit 0x2, and
 * both schedule a rebind. executeBindings takes and clears the mask, then hands the title and
 * model to ViewHelper if either bit is set. The list, divider and total title are passed to the
 * superclass as plain views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.utils.ViewHelper;

import my.lorlelin.app.R;

public class PaymentAmountBinding extends SelectedPaymentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_INDICES = new SparseIntArray();

    static {
        // Slots 2 to 4 are plain views. Slot 1, the title, has no id entry here and is found by
        // its tag, and slot 0 is the container.
        VIEW_INDICES.put(R.id.selectedPaymentList, 2);
        VIEW_INDICES.put(R.id.divider, 3);
        VIEW_INDICES.put(R.id.titleTotalAmounts, 4);
    }

    /**
     * Bit 0x1 means the model was set and 0x2 means a full invalidate. The value -1 starts with
     * all bits set.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final LinearLayout container;

    public PaymentAmountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_INDICES));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means a setModel that arrives during the pass
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.PaymentInfo model = this.mModel;
        // The mask 0x3 covers both bits. For example, right after construction the mask is 0x2,
        // and 0x2 & 0x3 = 0x2, so the text is set even while the model is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewHelper.setPaymentAmountText(this.titleText, model);
        }
    }

    @Override
    public void setModel(@Nullable PaymentInfo model) {
        // The field is assigned before the bit is set, so the pass triggered below reads the new
        // model.
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the model property changed, before the rebind is
        // scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the binding variable id of the model
        if (24 == variableId) {
            // A value that is not a PaymentInfo fails the cast with a ClassCastException, while
            // null is passed on as is.
            setModel((com.obbeza.presto.deals.bean.PaymentInfo) variable);
        }
        else {
            // Other ids report false, so callers can tell the variable was not taken here.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PaymentAmountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[4]
                , (MaterialTextView) bindings[1]
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // The title's tag is cleared too, because it was located by tag rather than by id.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
