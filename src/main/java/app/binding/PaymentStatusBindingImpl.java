/*
 * Binds a payment status screen to a view model, filling amount, status, note and reference text
 * views, plus a layout of paid-with items, from the view model's payment info. The public
 * constructor maps the layout into a 16-slot array. Slots 0 to 5 come from tagged views in the
 * layout and slots 6 to 15 from the id table at the bottom. setViewModel stores the model, sets
 * dirty bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings acts when
 * either bit is set: it reads the payment info once and pushes each derived value to its view,
 * with the flags guarded by this object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.PaymentMerchantInfo;

public class PaymentStatusBindingImpl extends PaymentStatusBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;

    public PaymentStatusBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the highest index used (15) plus one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16
                , sIncludes, sViewsWithIds));
    }


    private PaymentStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, so onFieldChange has nothing to route and returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[15]
                , (android.widget.FrameLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[6]
        );
        // Tags are cleared on the views mapped from layout tags (slots 0 to 5); executeBindings
        // writes to all of these except the root.
        this.actionLayout.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.amountText.setTag(null);
        this.noteText.setTag(null);
        this.referenceText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces any pending 0x1 bit. 0x2 alone still passes the 0x3 test in
            // executeBindings, so every value is recomputed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 48 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (48 == variableId) {
            setViewModel((com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as changed, which makes executeBindings pass its 0x3
            // check.
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing happen under one lock, so a setViewModel call during the rebind
        // sets fresh bits that schedule another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel ViewModel = this.mViewModel;
        PaymentInfo paymentInfo = null;
        String merchantName = null;
        String displayDesc = null;
        String paymentRefNum = null;
        String successDescription = null;
        // 0x3 covers both the view-model bit and the invalidate bit. Nulls flow through: with no
        // view model or no payment info, amount stays 0 and the merchant name, description and
        // reference number stay null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (ViewModel != null) {
                paymentInfo = ViewModel.getPaymentInfo();
            }
            PaymentMerchantInfo merchantInfo = null;
            int amount = 0;
            if (paymentInfo != null) {
                merchantInfo = paymentInfo.getMerchantInfo();
                displayDesc = paymentInfo.getDisplayDesc();
                amount = paymentInfo.getAmount();
                paymentRefNum = paymentInfo.getPaymentRefNum();
            }
            if (merchantInfo != null) {
                merchantName = merchantInfo.getName();
            }
            // The amount is formatted even when it defaulted to 0, so successDescription is always
            // built once this block runs. For example, a null view model still yields the resource
            // string formatted with getCorrectAmount(0).
            String correctAmount = com.obbeza.presto.deals.utils.AppUtils2.getCorrectAmount(amount);
            successDescription = this.amountText.getResources().getString(my.lorlelin.app.R.string.payment_status_success_description, correctAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both helpers are static. The first gets the action layout, the payment info
            // (possibly null) and a row layout. The second gets the amount view and the formatted
            // description.
            com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel.setPaidPaymentsViews(this.actionLayout, paymentInfo,
                    my.lorlelin.app.R.layout.item_payment_status_paid_with);
            com.obbeza.presto.deals.ui.payment.status.paymentstatus.PaymentStatusViewModel.Companion.setPaidPaymentsViews(this.amountText, successDescription);
            // The reference view shows the merchant name, the status view the display description
            // and the note view the payment reference number. Null values are passed on unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.referenceText, merchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, displayDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, paymentRefNum);
        }
    }

    static {
        // There are no included layouts. Only id-mapped views fill slots 6 to 15, and the
        // superclass receives them but this class never writes to them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.vw_blank_top, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_title, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_merchant_title, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_details_title, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_pay_with_title, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_date_title, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_date, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_payment_status_ref_no_title, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.fl_btn_ok, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.btn_ok, 15);
    }
}
