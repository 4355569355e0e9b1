/*
 * Binds the e-money top-up screen to a CreditTopUpInfoUi and drives an included toolbar binding.
 * The constructor maps 25 views, some by binding tag and those at indices 15 to 24 by view id,
 * then forces a first full bind. setTopUpInfo stores the info and marks bit 0x2, a change reported
 * by the toolbar marks bit 0x1, and invalidateAll sets 0x4. executeBindings reads cardMode once
 * and switches the card-only views and the summary view between VISIBLE and GONE. It lets
 * EMoneyTopUpViewModel.setAmountButton configure each amount view and finishes every pass by
 * executing the toolbar's own pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpViewModel;

import my.lorlelin.app.R;

import com.rengwuxian.materialedittext.MaterialEditText;

import wg.CreditTopUpInfoUi;

public class EMoneyTopUpBinding extends PrestoEMoneyTopUpBinding {
    private static final IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Slot 0, the root, includes widget_toolbar, whose binding lands at index 14 of the
        // 25-entry bindings array.
        INCLUDES = new IncludedLayouts(25);
        INCLUDES.setIncludes(0, new String[]{"widget_toolbar"}, new int[]{14}, new int[]{R.layout.widget_toolbar});
        VIEW_ID_MAP = new SparseIntArray();
        // Views without binding tags are located by id and placed at indices 15 to 24.
        VIEW_ID_MAP.put(R.id.separator, 15);
        VIEW_ID_MAP.put(R.id.top_up_amount_title, 16);
        VIEW_ID_MAP.put(R.id.credit_card_iv, 17);
        VIEW_ID_MAP.put(R.id.current_wallet_balance_tv, 18);
        VIEW_ID_MAP.put(R.id.credit_top_up_amount, 19);
        VIEW_ID_MAP.put(R.id.top_up_maximum_permitted, 20);
        VIEW_ID_MAP.put(R.id.top_up_current_card_type, 21);
        VIEW_ID_MAP.put(R.id.top_up_current_card_num, 22);
        VIEW_ID_MAP.put(R.id.top_up_paid_amount, 23);
        VIEW_ID_MAP.put(R.id.credit_top_up_pay_btn, 24);
    }

    private final LinearLayout rootLayout;
    private final LinearLayout cardModeContainer;
    private final View separator;
    private final TextView amount50Button;
    private final TextView amount100Button;
    private final TextView amount200Button;
    private final TextView amount300Button;
    private final TextView amount800Button;
    private final TextView cardTypeLabel;
    /**
     * Starts at -1; the constructor's invalidateAll replaces it with 4 before any bind runs.
     */
    private long dirtyFlags = -1;

    public EMoneyTopUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, INCLUDES, VIEW_ID_MAP));
    }

    private EMoneyTopUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 local field reserves field 0 for the included toolbar binding, which
        // onFieldChange routes to onToolbarChanged.
        super(bindingComponent, root, 1, (TextView) bindings[12], (ImageView) bindings[17], (MaterialEditText) bindings[19], (Button) bindings[24], (ToolbarBinding) bindings[14], (TextView) bindings[18], (View) bindings[15], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[16], (TextView) bindings[13], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[20], (TextView) bindings[23], (TextView) bindings[1]);
        titleView.setTag(null);
        // Registers the toolbar as a child binding so its changes are reported back through
        // onFieldChange.
        setContainedBinding(includedHeader);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        cardModeContainer = (LinearLayout) bindings[10];
        cardModeContainer.setTag(null);
        separator = (View) bindings[11];
        separator.setTag(null);
        amount50Button = (TextView) bindings[3];
        amount50Button.setTag(null);
        amount100Button = (TextView) bindings[4];
        amount100Button.setTag(null);
        amount200Button = (TextView) bindings[5];
        amount200Button.setTag(null);
        amount300Button = (TextView) bindings[6];
        amount300Button.setTag(null);
        amount800Button = (TextView) bindings[8];
        amount800Button.setTag(null);
        cardTypeLabel = (TextView) bindings[9];
        cardTypeLabel.setTag(null);
        feeView.setTag(null);
        totalView.setTag(null);
        summaryView.setTag(null);
        labelD.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // Invalidates the included toolbar too, so a full rebind covers both bindings.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts as pending for this screen.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        // Only field id 0, the catch-all property id, marks the toolbar bit; any other id returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean cardMode = false;
        int isCard = 0;
        int notCard = 0;

        CreditTopUpInfoUi topUpInfo = this.mTopUpInfo;

        // 0x6 reacts to a new top-up info (0x2) or a full invalidation (0x4) but not to a
        // toolbar-only change (0x1), which reaches only executeBindingsOn below.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null info leaves cardMode false, so the card views end up GONE and the summary
            // view VISIBLE.
            if (topUpInfo != null) {
                // read topUpInfo.cardMode
                cardMode = topUpInfo.getCardMode();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cardMode) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }


            // read cardMode ? VISIBLE : GONE
            isCard = cardMode ? View.VISIBLE : View.GONE;
            // read cardMode ? GONE : VISIBLE
            notCard = cardMode ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.titleView.setVisibility(isCard);
            this.cardModeContainer.setVisibility(isCard);
            this.separator.setVisibility(isCard);
            // Each amount view is handed the same info and its own integer argument;
            // setAmountButton decides how that shapes the view.
            EMoneyTopUpViewModel.setAmountButton(this.amount50Button, topUpInfo, 50);
            EMoneyTopUpViewModel.setAmountButton(this.amount100Button, topUpInfo, 100);
            EMoneyTopUpViewModel.setAmountButton(this.amount200Button, topUpInfo, 200);
            EMoneyTopUpViewModel.setAmountButton(this.amount300Button, topUpInfo, 300);
            EMoneyTopUpViewModel.setAmountButton(this.amount800Button, topUpInfo, 800);
            this.cardTypeLabel.setVisibility(isCard);
            EMoneyTopUpViewModel.setAmountButton(this.feeView, topUpInfo, 500);
            EMoneyTopUpViewModel.setAmountButton(this.totalView, topUpInfo, 20);
            this.summaryView.setVisibility(notCard);
            EMoneyTopUpViewModel.setAmountButton(this.labelD, topUpInfo, 10);
        }
        // Runs on every pass, so toolbar bindings execute even when none of this screen's bits
        // were set.
        ViewDataBinding.executeBindingsOn(includedHeader);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Set variable value
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 42 is the id paired with setTopUpInfo; any other id is rejected with false.
        if (42 == variableId) {
            setTopUpInfo((CreditTopUpInfoUi) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopUpInfo(CreditTopUpInfoUi topUpInfo) {
        this.mTopUpInfo = topUpInfo;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies observers of id 42, then asks for a rebind that will see bit 0x2.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
}
