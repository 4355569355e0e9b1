/*
 * Fills a payment details item from a PaymentInfo model held in mItemModel. setItemModel stores
 * the model, marks bit 0x1 and requests a rebind, while invalidateAll marks 0x2. executeBindings
 * snapshots and clears the flags under the lock and reads the description, merchant info, merchant
 * name and item list off the model. It then pushes these values into six views through
 * TextViewBindingAdapter and ViewHelper calls. No observable is registered, so later changes
 * inside the model are not bound until setItemModel or invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class PaymentItemBindingImpl extends ContentPaymentDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // No include, so sIncludes is null and mapBindings fills slots only from the views in this
        // layout.
        sIncludes = null;
        // Ten slots in all: the root at 0, the six written views at 1 to 6, and three id-only
        // views at 7 to 9 that executeBindings never writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.titlePaymentAmount, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.paymentAmountDivider, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.iconMerchant, 9);
    }

    public PaymentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PaymentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields; nothing is registered, which is why onFieldChange just returns false.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (android.view.View) bindings[8]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            );
        // Each of the six views written in executeBindings has its tag cleared here; the id-only
        // views are left alone.
        this.dividerView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        this.detailsRecycler.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; it or 0x1 passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the item model's variable id, also the property id announced in setItemModel.
        if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.bean.PaymentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.obbeza.presto.deals.bean.PaymentInfo ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners are told of the change before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setItemModel call during a bind sets a
            // new bit and is bound on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass comes from the same
        // object even if the field is replaced meanwhile.
        com.obbeza.presto.deals.bean.PaymentInfo itemModel = mItemModel;
        java.lang.String itemModelDisplayDesc = null;
        java.util.List<com.obbeza.presto.deals.bean.PaymentItem> itemModelMerchantInfoGetItemList = null;
        com.obbeza.presto.deals.bean.PaymentMerchantInfo itemModelMerchantInfo = null;
        java.lang.String itemModelMerchantInfoGetName = null;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves every value null, so the two setText calls get null text and
                // the ViewHelper calls receive null.
                if (itemModel != null) {
                    // read itemModel.displayDesc
                    itemModelDisplayDesc = itemModel.getDisplayDesc();
                    // read itemModel.merchantInfo
                    itemModelMerchantInfo = itemModel.getMerchantInfo();
                    // read itemModel.itemList
                    itemModelMerchantInfoGetItemList = itemModel.getItemList();
                }


                // Guarded separately because a non-null model may still return null merchant info;
                // then the subtitle gets null while the title still shows displayDesc.
                if (itemModelMerchantInfo != null) {
                    // read itemModel.merchantInfo.getName()
                    itemModelMerchantInfoGetName = itemModelMerchantInfo.getName();
                }
        }
        // Whenever values were recomputed, all six are applied: the item list goes to dividerView,
        // detailsRecycler and labelText, and the whole model goes to statusText.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obbeza.presto.deals.utils.ViewHelper.setPaymentAmountText(this.dividerView, itemModelMerchantInfoGetItemList);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemModelDisplayDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemModelMerchantInfoGetName);
            com.obbeza.presto.deals.utils.ViewHelper.setPaymentAmountText(this.statusText, itemModel);
            com.obbeza.presto.deals.utils.ViewHelper.setPaymentAmountText(this.detailsRecycler, itemModelMerchantInfoGetItemList);
            com.obbeza.presto.deals.utils.ViewHelper.setPaymentAmountText(this.labelText, itemModelMerchantInfoGetItemList);
        }
    }
}
