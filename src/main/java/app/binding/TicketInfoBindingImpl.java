/*
 * Binds a LotteryTicketInfo item model to four MaterialTextView views under a ConstraintLayout.
 * The constructor maps the five views, clears their tags and calls invalidateAll. setItemModel and
 * invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock and writes the four texts from the model's ticket details.
 * Every read and write of mDirtyFlags is synchronized on this.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import my.lorlelin.app.R;

public class TicketInfoBindingImpl extends TicketInfoBinding  {

    /**
     * Both are null because no included layouts and no id-only views are mapped for this layout.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TicketInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 holds the ConstraintLayout kept as
        // mboundView0, and slots 1 to 4 hold the text views that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TicketInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent constructor in the order it lists its views (4, 2, 3, 1), not in
        // index order. The local field count is 0 because no observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // Tags are cleared once mapping is done, so the views no longer carry the markers used to
        // find them.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root lets a later lookup by view return it instead of
        // mapping again.
        setRootTag(root);
        // Runs last so the first rebind sees every view assigned; it replaces the all-ones initial
        // flags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, the invalidate-all bit, and drops a pending 0x1. That loses
                // nothing, since executeBindings masks with 0x3: 0x2 & 0x3 = 0x2, which is
                // non-zero, so every text is rebuilt.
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
        // 16 is the property id used for itemModel, matching notifyPropertyChanged(16) below. Any
        // other id returns false. A value of the wrong type throws ClassCastException in the cast.
        if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo ItemModel) {
        // The field is written outside the lock; only the flag update is synchronized, and
        // executeBindings reads the field after taking the flags.
        this.itemModel = ItemModel;
        synchronized(this) {
            // OR keeps an invalidate-all bit already set; for example 0x2 | 0x1 = 0x3, and the
            // next pass still rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change is ever reported
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo itemModel = this.itemModel;
        // itemModel != null
        boolean itemModelJavaLangObjectNull = false;
        // itemModel.getTicketDetails()
        com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo.LotteryTicketDetails itemModelTicketDetails = null;
        // secondText.getResources()
        android.content.res.Resources secondTextResources = null;
        // secondText.getResources().getString(R.string.dmc_go_draw_inputs, itemModelTicketDetailsDrawBatchNum, itemModelTicketDetailsDrawDateYear)
        java.lang.String secondTextResourcesGetStringCalvoViaDrawInputsItemModelTicketDetailsDrawDateYearItemModelTicketDetailsDrawDateYear = null;
        // fourthText.getResources()
        android.content.res.Resources fourthTextResources = null;
        // itemModelTicketDetails.getDrawDate()
        java.lang.String itemModelTicketDetailsDrawDate = null;
        // itemModel.getTicketDetails().getWebCode()
        java.lang.String itemModelTicketDetailsWebCode = null;
        // itemModel.getTicketDetails().getDrawDateYear()
        int itemModelTicketDetailsDrawDateYear2 = 0;
        // itemModel.getTicketDetails().getDrawBatchNum()
        java.lang.String itemModelTicketDetailsDrawBatchNum = null;
        // fourthText.getResources().getString(R.string.app_currency_space, itemModelTicketDetailsValue)
        java.lang.String fourthTextResourcesGetStringAppCurrencySpaceItemModelTicketDetailsValue = null;
        // itemModel.getTicketDetails().getValue()
        java.lang.String itemModelTicketDetailsValue = null;

        // Either bit starts the work: 0x1 from setItemModel or 0x2 from invalidateAll gives a
        // non-zero result with mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {

            // read itemModel != null
            itemModelJavaLangObjectNull = (itemModel) != (null);
            if (itemModelJavaLangObjectNull) {
                // read itemModel.getTicketDetails()
                itemModelTicketDetails = itemModel.getTicketDetails();
            }
            // With a null model or null details every value stays at its default, so texts are
            // null and the year is 0. The two getString calls still run then, formatting a null
            // batch number with year 0 and a null value.
            if (itemModelTicketDetails != null) {
                // read itemModel.getTicketDetails().getDrawDateYear()
                itemModelTicketDetailsDrawDateYear2 = itemModelTicketDetails.getDrawDateYear();
                // read itemModel.getTicketDetails().getDrawBatchNum()
                itemModelTicketDetailsDrawBatchNum = itemModelTicketDetails.getDrawBatchNum();
                // read itemModel.getTicketDetails().getWebCode()
                itemModelTicketDetailsWebCode = itemModelTicketDetails.getWebCode();
                // read itemModel.getTicketDetails().getDrawDate()
                itemModelTicketDetailsDrawDate = itemModelTicketDetails.getDrawDate();
                // read itemModel.getTicketDetails().getValue()
                itemModelTicketDetailsValue = itemModelTicketDetails.getValue();
            }

            // read secondText.getResources()
            secondTextResources = secondText.getResources();
            // read secondText.getResources().getString(R.string.dmc_go_draw_inputs, itemModelTicketDetailsDrawBatchNum, itemModelTicketDetailsDrawDateYear)
            secondTextResourcesGetStringCalvoViaDrawInputsItemModelTicketDetailsDrawDateYearItemModelTicketDetailsDrawDateYear = secondTextResources.getString(R.string.dmc_go_draw_inputs, itemModelTicketDetailsDrawBatchNum, itemModelTicketDetailsDrawDateYear2);

            // read fourthText.getResources()
            fourthTextResources = fourthText.getResources();
            // read fourthText.getResources().getString(R.string.app_currency_space, itemModelTicketDetailsValue)
            fourthTextResourcesGetStringAppCurrencySpaceItemModelTicketDetailsValue = fourthTextResources.getString(R.string.app_currency_space, itemModelTicketDetailsValue);
        }
        // The computed strings are applied here; with a null model, firstText and thirdText get
        // null text while the other two get what the format strings produce.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, itemModelTicketDetailsDrawDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, secondTextResourcesGetStringCalvoViaDrawInputsItemModelTicketDetailsDrawDateYearItemModelTicketDetailsDrawDateYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, itemModelTicketDetailsWebCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fourthText, fourthTextResourcesGetStringAppCurrencySpaceItemModelTicketDetailsValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): null
    flag mapping end*/
}
