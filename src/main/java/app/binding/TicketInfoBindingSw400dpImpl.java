/*
 * Fills four text views of the sw400dp lottery ticket info layout from a LotteryTicketInfo item.
 * setItemModel stores the item, sets bit 0x1 and schedules a rebind. executeBindings reads the
 * ticket details and writes the draw date, the formatted draw inputs, the web code and the
 * formatted value. invalidateAll uses bit 0x2, and the 0x3 mask means either a new item or a full
 * invalidation recomputes and rewrites all four texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TicketInfoBindingSw400dpImpl extends TicketInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, every bound view is found through its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final ConstraintLayout mRoot;
    private long mDirtyFlags = -1L;

    public TicketInfoBindingSw400dpImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root and 1 to 4 are the four text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TicketInfoBindingSw400dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[4], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[1]);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Construction ends dirty (0x2) so the first pass fills the texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        java.lang.String drawInputs = null;
        java.lang.String elementsTicketDetailsWebCode = null;
        int elementsTicketDetailsDrawDateYear = 0;
        java.lang.String drawInputsText = null;
        java.lang.String currencyValueText = null;
        java.lang.String elementsTicketDetailsDrawDate = null;
        java.lang.String elementsTicketDetailsValue = null;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setItemModel during this pass sets
            // a new bit and schedules another pass.
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The item is read once, so all reads in this pass see the same object.
        LotteryTicketInfo elementslotteryTicketInfo = this.itemModel;
        LotteryTicketInfo.LotteryTicketDetails elementsTicketDetails = null;
        if ((flags & 3L) != 0) {

                // Two null checks apply: a null item or null details leave every string null and
                // the year at 0.
                if (elementslotteryTicketInfo != null) {
                    // read ticketInfo.ticketDetails
                    elementsTicketDetails = elementslotteryTicketInfo.getTicketDetails();
                }


                if (elementsTicketDetails != null) {
                    // read ticketInfo.ticketDetails.webCode
                    elementsTicketDetailsWebCode = elementsTicketDetails.getWebCode();
                    // read ticketInfo.ticketDetails.drawBatchNum
                    drawInputs = elementsTicketDetails.getDrawBatchNum();
                    // read ticketInfo.ticketDetails.drawDateYear
                    elementsTicketDetailsDrawDateYear = elementsTicketDetails.getDrawDateYear();
                    // read ticketInfo.ticketDetails.value
                    elementsTicketDetailsValue = elementsTicketDetails.getValue();
                    // read ticketInfo.ticketDetails.drawDate
                    elementsTicketDetailsDrawDate = elementsTicketDetails.getDrawDate();
                }

            // dmc_go_draw_inputs takes the batch number, then the year; it is formatted even when
            // details are missing, with null and 0 as arguments.
            drawInputsText = secondText.getResources().getString(R.string.dmc_go_draw_inputs, drawInputs, elementsTicketDetailsDrawDateYear);
            // app_currency_space is formatted with the value string as its only argument.
            currencyValueText = fourthText.getResources().getString(R.string.app_currency_space, elementsTicketDetailsValue);

        }
        // Uses the same 0x3 mask. Example: after setItemModel the flags are 0x1, 0x1 & 0x3 = 1,
        // and all four setText calls run.
        if ((flags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.firstText, elementsTicketDetailsDrawDate);
            TextViewBindingAdapter.setText(this.secondText, drawInputsText);
            TextViewBindingAdapter.setText(this.thirdText, elementsTicketDetailsWebCode);
            TextViewBindingAdapter.setText(this.fourthText, currencyValueText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        
        // 16 is the item model's variable id; any other id returns false.
        if (16 == variableId) {
            setItemModel(((LotteryTicketInfo) variable));
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(LotteryTicketInfo ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        // Observers of property 16 are notified before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so onFieldChange never marks anything dirty.
        return false;
    }
}
