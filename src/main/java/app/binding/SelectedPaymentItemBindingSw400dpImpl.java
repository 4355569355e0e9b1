/*
 * Binds a selected payment row from a UIFinalPaymentListItem. setModel or setVariable stores the
 * item, sets dirty bit 0x1 and schedules a rebind. executeBindings then writes the method name
 * into titleText and the balance display into balanceText. All three views are found by binding
 * tag, and the flags are read and cleared under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectedPaymentItemBindingSw400dpImpl extends SelectedPaymentItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by id, so mapBindings is given null and locates all three views
     * through their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout relativeLayout;
    @NonNull
    private final MaterialTextView titleText;
    @NonNull
    private final MaterialTextView balanceText;
    private long mDirtyFlags = -1;

    public SelectedPaymentItemBindingSw400dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, SelectedPaymentItemBindingSw400dpImpl.sViewsWithIds));
    }

    private SelectedPaymentItemBindingSw400dpImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the RelativeLayout root, slot 1 the title and slot 2 the balance; each tag is
        // cleared once its view is held.
        this.relativeLayout = (RelativeLayout) bindings[0];
        this.relativeLayout.setTag(null);
        this.titleText = (MaterialTextView) bindings[1];
        this.titleText.setTag(null);
        this.balanceText = (MaterialTextView) bindings[2];
        this.balanceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh and setModel adds 0x1; executeBindings acts when
            // either bit is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is taken; other ids return false.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.ui.payment.confirmpayment.UIFinalPaymentListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.ui.payment.confirmpayment.UIFinalPaymentListItem Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear of the change first; the texts change only when the scheduled
        // executeBindings runs.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String paymentMethodBalanceDisplayString = null;
        // The field is read once into a local, so the whole pass uses one item even if setModel
        // runs meanwhile.
        com.obbeza.presto.deals.ui.payment.confirmpayment.UIFinalPaymentListItem model = this.model;
        String paymentMethodNameString = null;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With a null model both strings stay null, so both text views are set to null. For
        // example, after setModel(null) the flags are 0x1 and the pass still runs.
        if ((dirtyFlags & 0x3L) != 0) {

            if (model != null) {
                // read model.paymentMethodBalanceDisplay
                paymentMethodBalanceDisplayString = model.getPaymentMethodBalanceDisplay();
                // read model.paymentMethodName
                paymentMethodNameString = model.getPaymentMethodName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(titleText, paymentMethodNameString);
            TextViewBindingAdapter.setText(balanceText, paymentMethodBalanceDisplayString);
        }
    }

}
