/*
 * Implements the binding for a payment details layout by pushing a PaymentInfo item model into
 * text and list views inherited from ContentPaymentDetailsBinding. The constructor locates the
 * views through mapBindings and then schedules a first pass with invalidateAll. setItemModel or
 * setVariable marks the model dirty and requests a rebind, and executeBindings later reads the
 * flags under the lock and writes the model's description, merchant name and item list into the
 * views. The dirty flags are the state that these methods share, and every access to them is
 * synchronized on the binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.PaymentItem;
import com.obbeza.presto.deals.bean.PaymentMerchantInfo;
import com.obbeza.presto.deals.utils.ViewHelper;

import java.util.List;

import my.lorlelin.app.R;

public class PaymentInfoBinding extends ContentPaymentDetailsBinding {

    /**
     * There are no included layouts here, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views found by id rather than by binding tag; slots 7, 8
     * and 9 are filled this way.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titlePaymentAmount, 7);
        sViewsWithIds.put(R.id.paymentAmountDivider, 8);
        sViewsWithIds.put(R.id.iconMerchant, 9);
    }

    /**
     * The root ConstraintLayout taken from slot 0 of the mapped view array.
     */
    private final ConstraintLayout rootLayout;

    // dirty bits: 0x1 item model changed, 0x2 full rebind requested
    private long mDirtyFlags = -1L;

    public PaymentInfoBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree into an array of 10 slots, placing each tagged or listed
        // view at its index before the private constructor consumes it.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private PaymentInfoBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Casts the mapped slots to the superclass's view types; a layout whose views do not match
        // these types would fail here with a ClassCastException.
        super(bindingComponent, view, 0, (View) objects[4], (ImageView) objects[9], (MaterialTextView) objects[3], (MaterialTextView) objects[2], (View) objects[8], (MaterialTextView) objects[1], (RecyclerView) objects[6], (TextView) objects[5], (MaterialTextView) objects[7]);

        // Clears the binding tags after lookup so that the views carry no leftover tags.
        dividerView.setTag(null);

        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);

        titleText.setTag(null);
        subtitleText.setTag(null);
        statusText.setTag(null);
        detailsRecycler.setTag(null);
        labelText.setTag(null);

        // Tags the root with this binding so that later bind calls on the same view can find it.
        setRootTag(view);
        // Sets the full-rebind bit, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether model changed or full rebind, means a bind pass is still owed;
            // the initial value of -1 also counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which is harmless because executeBindings treats both bits
            // alike under the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count is 0, so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 16 is the variable id that setItemModel also notifies; a value of another type fails the
        // cast with a ClassCastException.
        if (16 == variableId) {
            setItemModel((PaymentInfo) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(PaymentInfo itemModel) {
        // The model is stored before the dirty bit is set, so a pass triggered by the bit reads
        // the new value; null is accepted and clears the bound views.
        this.mItemModel = itemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know that property 16 changed.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step, so a change made during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentInfo itemModel = this.mItemModel;
        String itemModelDisplayDesc = null;
        String itemModelMerchantInfoName = null;
        List<PaymentItem> itemModelItemList = null;
        PaymentMerchantInfo itemModelMerchantInfo = null;

        // Both bits lead to the same work, so any pending change re-reads every value from the
        // model.
        if ((dirtyFlags & 0x3L) != 0) {



                // When itemModel is null, all four locals stay null and the views below receive
                // nulls.
                if (itemModel != null) {
                    // read itemModel.displayDesc
                    itemModelDisplayDesc = itemModel.getDisplayDesc();
                    // read itemModel.merchantInfo
                    itemModelMerchantInfo = itemModel.getMerchantInfo();
                    // read itemModel.itemList
                    itemModelItemList = itemModel.getItemList();
                }


                // The merchant name is read only when merchantInfo exists; for example, a model
                // whose merchantInfo is null sends a null name to subtitleText.
                if (itemModelMerchantInfo != null) {
                    // read itemModel.merchantInfo.name
                    itemModelMerchantInfoName = itemModelMerchantInfo.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The item list goes to dividerView, detailsRecycler and labelText, and statusText
            // gets the whole model, each through its own ViewHelper.setPaymentAmountText overload.
            ViewHelper.setPaymentAmountText(this.dividerView, itemModelItemList);
            TextViewBindingAdapter.setText(this.titleText, itemModelDisplayDesc);
            TextViewBindingAdapter.setText(this.subtitleText, itemModelMerchantInfoName);
            ViewHelper.setPaymentAmountText(this.statusText, itemModel);
            ViewHelper.setPaymentAmountText(this.detailsRecycler, itemModelItemList);
            ViewHelper.setPaymentAmountText(this.labelText, itemModelItemList);
        }
    }
}
