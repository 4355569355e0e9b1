/*
 * Binds a LotteryTicketInfo item to the ticket row views it inherits from
 * TicketInfoJackpotBinding. setItemModel or setVariable stores the model, marks a dirty bit and
 * requests a rebind. executeBindings later takes and clears the dirty bits under the object lock,
 * reads the ticket details, and writes the two pair numbers, two lucky-pick flags, a formatted
 * amount and the status text to six text views. The dirtyFlags field is the only state shared
 * between the setter, invalidateAll, hasPendingBindings and executeBindings, and every access to
 * it is synchronized on this.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

public class ItemLotteryTicketBinding extends TicketInfoJackpotBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids that have no binding expression to slots in the array from mapBindings. Only
     * dummyTitle is listed, at slot 7.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is set by setItemModel and bit 2 by invalidateAll. The starting value of -1 is
     * replaced by 2 when the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(R.id.dummyTitle, 7);
    }

    public ItemLotteryTicketBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 8 slots: slot 0 holds the root, slots 1 to 6 the bound text views,
        // and slot 7 the dummyTitle view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is a separate bit from setItemModel's 1. executeBindings() masks with 3, so either bit
            // triggers the same full rebind.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        int smallAmount;
        String secondPairNo;
        String firstPairNo = null;
        String luckyPickFlag1;
        String luckyPickFlag2;
        String ticketStatus;
        String currencyText;
        // Copies the flags and clears them under the lock, so a setItemModel call that lands
        // during this pass sets a bit again and causes one more pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the model once. A later setItemModel changes the field, but the values written in
        // this pass come from this snapshot.
        LotteryTicketInfo ticketInfo = this.mItemModel;
        // With flags 1 (model set), 2 (invalidated) or 3 (both), the mask 3 gives a nonzero result
        // and a full rebind. With 0 the views are left alone.
        boolean dirtyFlagsSet = (dirtyFlags & 3) != 0;
        if (!dirtyFlagsSet) {
            secondPairNo = null;
            currencyText = null;
            luckyPickFlag2 = null;
            luckyPickFlag1 = null;
            ticketStatus = null;
        } else {
            LotteryTicketInfo.LotteryTicketDetails ticketDetails;
            if (ticketInfo != null) {
                ticketDetails = ticketInfo.getTicketDetails();
            } else {
                ticketDetails = null;
            }
            // A null model or null details leaves every text null and the amount 0, so the views
            // are cleared instead of keeping stale values.
            if (ticketDetails != null) {
                secondPairNo = ticketDetails.getSecondPairNo();
                firstPairNo = ticketDetails.getFirstPairNo();
                luckyPickFlag2 = ticketDetails.getLuckyPickFlag2();
                luckyPickFlag1 = ticketDetails.getLuckyPickFlag1();
                ticketStatus = ticketDetails.getTicketStatus();
                smallAmount = ticketDetails.getSmallAmount();
            } else {
                smallAmount = 0;
                secondPairNo = null;
                luckyPickFlag2 = null;
                luckyPickFlag1 = null;
                ticketStatus = null;
            }
            // Formats app_currency with the integer amount. For example, a smallAmount of 50
            // produces that string with 50 filled in, and a missing ticket produces it with 0.
            currencyText = this.sixthTextView.getResources().getString(R.string.app_currency, Integer.valueOf(smallAmount));
        }
        // Views are written only when a dirty bit was seen. firstPairNo is set to null up front
        // and otherwise only in the details branch.
        if (dirtyFlagsSet) {
            TextViewBindingAdapter.setText(this.secondTextView, firstPairNo);
            TextViewBindingAdapter.setText(this.thirdTextView, luckyPickFlag1);
            TextViewBindingAdapter.setText(this.fourthTextView, secondPairNo);
            TextViewBindingAdapter.setText(this.fifthTextView, luckyPickFlag2);
            TextViewBindingAdapter.setText(this.sixthTextView, currencyText);
            // The status text goes through the model's HTML helper instead of TextViewBindingAdapter.
            LotteryTicketInfo.LotteryTicketBindings.setHtmlSpannedString(this.seventhTextView, ticketStatus);
        }
    }

    @Override
    public void setItemModel(LotteryTicketInfo ticketInfo) {
        // The model is stored before the dirty bit is set, so the pass that follows reads the new
        // value.
        this.mItemModel = ticketInfo;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Tells observers that variable 16 changed, the same id setVariable accepts. requestRebind
        // then schedules executeBindings.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 16 is accepted, and its value is cast to LotteryTicketInfo. Any other
        // id returns false and changes nothing.
        if (16 != variableId) {
            return false;
        }
        setItemModel((LotteryTicketInfo) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ItemLotteryTicketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Hands the text views found by mapBindings to the superclass, which assigns them to the
        // fields this class reads.
        super(bindingComponent, root, 0, (MaterialTextView) bindings[7], (MaterialTextView) bindings[2], (MaterialTextView) bindings[3], (MaterialTextView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[1], (MaterialTextView) bindings[6]);
        // Clears the binding tags that mapBindings used to find each view, so the views carry no
        // leftover tag.
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
        this.sixthTextView.setTag(null);
        this.seventhTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links this binding to the root view before invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }
}
