/*
 * Binds one payment line. The item description goes into a title TextView, and a quantity string
 * formatted from the payment_quantity resource goes into an amount TextView. setPaymentItem marks
 * the item dirty and requests a rebind, and executeBindings reads the item once per pass to fill
 * both views. setPosition stores a position that binding never reads.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

import com.obbeza.presto.deals.bean.PaymentItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PaymentItemBinding extends PaymentItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Bits are 1 paymentItem and 4 full invalidation. The constructor's invalidateAll replaces the
     * initial -1 with 4.
     */
    private long mDirtyFlags = -1;

    public PaymentItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PaymentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // There is no id table, so all three views, including the root LinearLayout at slot 0, are
        // found by binding tag and then have their tags cleared.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.amountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final PaymentItem item = this.paymentItem;
        String itemDescText = null;
        String quantityText = null;

        // 5 is paymentItem (1) plus full invalidation (4), so either one refreshes both texts.
        final long dirtyFlags2 = dirtyFlags & 5L;
        if (dirtyFlags2 != 0L) {
            // Quantity defaults to 0 for a null item. The amount view then still gets the resource
            // formatted with 0, while the title text is null.
            int quantity = 0;
            if (item != null) {
                quantity = item.getQuantity();
                itemDescText = item.getItemDesc();
            }
            quantityText = this.amountView.getResources().getString(R.string.payment_quantity, quantity);
        }
        if (dirtyFlags2 != 0L) {
            TextViewBindingAdapter.setText(this.titleView, itemDescText);
            TextViewBindingAdapter.setText(this.amountView, quantityText);
        }
    }

    @Override
    public void setPaymentItem(@Nullable final PaymentItem paymentItem) {
        this.paymentItem = paymentItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setPosition(final int position) {
        // Stores the value only: no dirty bit, no notification and no rebind, since
        // executeBindings never uses it.
        this.position = position;
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable ids assigned by the data binding compiler.
        boolean variableSet = true;
        if (32 == variableId) {
            this.setPaymentItem((PaymentItem) variable);
        } else if (33 == variableId) {
            // A null value for id 33 throws NullPointerException when unboxed.
            this.setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
