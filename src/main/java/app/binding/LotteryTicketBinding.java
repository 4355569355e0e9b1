/*
 * Fills a lottery ticket row from a LotteryTicketInfo model. It maps the row's views into an
 * eight-slot array, hands seven text views to the parent binding, and keeps the root
 * ConstraintLayout itself. setItemModel, or setVariable with id 16, stores the model, sets dirty
 * bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2 instead. executeBindings later takes
 * and clears those bits under the lock. It then reads the ticket details and writes two currency
 * amounts, the bet number, an HTML status and a box line into five of the views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class LotteryTicketBinding extends ContainerDmcTicketInfo1NormalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array. The two title views found by id land in slots
     * 6 and 7, while slots 0 to 5 hold the root and the bound text views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lotterySmallTitle, 6);
        sViewsWithIds.put(R.id.lotteryBigTitle, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public LotteryTicketBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count, matching indexes 0 to 7 used below. No included layouts are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LotteryTicketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            , (com.google.android.material.textview.MaterialTextView) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            );
        // Only the five views that receive data, plus the root, have their tags cleared. The views
        // in slots 6 and 7 are left as they are.
        this.firstText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.sixthText.setTag(null);
        this.seventhText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is separate from bit 0x1, which setItemModel sets. Both fall inside the
                // 0x3 mask that executeBindings tests.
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
        // 16 is the only id accepted and is routed to setItemModel. Any other id returns false,
        // telling the caller nothing was set. The cast throws ClassCastException if variable is
        // not a LotteryTicketInfo.
        if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and reset under the lock. A setItemModel that runs during this pass
        // sets a new bit and requests another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelTicketDetailsBoxType = null;
        com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo itemModel = this.itemModel;
        int itemModelTicketDetailsBigAmount = 0;
        java.lang.String stringValueOfItemModelTicketDetailsBigAmount = null;
        java.lang.String stringValueOfItemModelTicketDetailsSmallAmount = null;
        java.lang.String itemModelTicketDetailsBetNum = null;
        java.lang.String itemModelTicketDetailsTicketStatus = null;
        java.lang.String androidStringCalvoViaBoxInputsItemModelTicketDetailsBoxTypeItemModelTicketDetailsBoxNum = null;
        com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo.LotteryTicketDetails itemModelTicketDetails = null;
        int itemModelTicketDetailsSmallAmount = 0;
        java.lang.String itemModelTicketDetailsBoxNum = null;

        // Example: after only invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero. The text
        // is therefore recomputed even though the model did not change.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model or null details, the strings stay null and both amounts stay
                // 0. The currency strings are still formatted from 0, and the box line from null
                // type and number.
                if (itemModel != null) {
                    // read itemModel.ticketDetails
                    itemModelTicketDetails = itemModel.getTicketDetails();
                }


                if (itemModelTicketDetails != null) {
                    // read itemModel.ticketDetails.boxType
                    itemModelTicketDetailsBoxType = itemModelTicketDetails.getBoxType();
                    // read itemModel.ticketDetails.boxNum
                    itemModelTicketDetailsBoxNum = itemModelTicketDetails.getBoxNum();
                    // read itemModel.ticketDetails.bigAmount
                    itemModelTicketDetailsBigAmount = itemModelTicketDetails.getBigAmount();
                    // read itemModel.ticketDetails.betNum
                    itemModelTicketDetailsBetNum = itemModelTicketDetails.getBetNum();
                    // read itemModel.ticketDetails.ticketStatus
                    itemModelTicketDetailsTicketStatus = itemModelTicketDetails.getTicketStatus();
                    // read itemModel.ticketDetails.smallAmount
                    itemModelTicketDetailsSmallAmount = itemModelTicketDetails.getSmallAmount();
                }


                // read @string/dmc_go_box_inputs
                androidStringCalvoViaBoxInputsItemModelTicketDetailsBoxTypeItemModelTicketDetailsBoxNum = seventhText.getResources().getString(R.string.dmc_go_box_inputs, itemModelTicketDetailsBoxType, itemModelTicketDetailsBoxNum);
                // read @string/app_currency
                stringValueOfItemModelTicketDetailsBigAmount = firstText.getResources().getString(R.string.app_currency, itemModelTicketDetailsBigAmount);
                // read @string/app_currency
                stringValueOfItemModelTicketDetailsSmallAmount = fourthText.getResources().getString(R.string.app_currency, itemModelTicketDetailsSmallAmount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, stringValueOfItemModelTicketDetailsBigAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelTicketDetailsBetNum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, stringValueOfItemModelTicketDetailsSmallAmount);
            // The ticket status goes through the static setHtmlSpannedString helper on
            // LotteryTicketInfo rather than plain setText.
            com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo.LotteryTicketBindings.setHtmlSpannedString(this.sixthText, itemModelTicketDetailsTicketStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.seventhText, androidStringCalvoViaBoxInputsItemModelTicketDetailsBoxTypeItemModelTicketDetailsBoxNum);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void setItemModel(@Nullable com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            // The OR keeps any pending 0x2 bit from invalidateAll, so a model change never cancels
            // a full refresh.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners using the same id 16 that setVariable accepts.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
