/*
 * Binds one text view in the jackpot won-amount container. The win amount from the item model is
 * formatted through the app_currency string resource and shown in amountText. setItemModel and
 * invalidateAll record dirty bits under the object lock and schedule a rebind. executeBindings
 * later takes and clears those bits, and writes the text only if one of them was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

/**
 * Shows the won amount from mItemModel in amountText. Dirty bits: 1 means mItemModel was set, 2
 * means full invalidation.
 */
public class ContainerDmcWonAmountJackpotBindingImpl extends ContainerDmcWonAmountJackpotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Puts lotteryWonRightImg in slot 2 of the bindings array; slot 0 is the root and slot 1
        // is amountText, found through its tag, which is why mapBindings is asked for 3 slots.
        sViewsWithIds.put(R.id.lotteryWonRightImg, 2);
    }

    public ContainerDmcWonAmountJackpotBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDES, sViewsWithIds));
    }

    private ContainerDmcWonAmountJackpotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialTextView) bindings[1], (ImageView) bindings[2]);
        // Every bit stays set until invalidateAll below replaces them with the full-invalidation
        // bit, so hasPendingBindings reports true throughout construction.
        mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find this view, once the view is held in its
        // field.
        amountText.setTag((Object) null);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Reading and resetting the flags in one locked step means a setItemModel call made
            // during binding sets a bit for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        LotteryTicketInfo info = mItemModel;
        String winAmount = null;
        // Example: after setItemModel alone the flags are 1, and 1 & 3 is 1, so the text is
        // recomputed; after only invalidateAll they are 2, which also passes.
        if ((dirtyFlags & 3L) != 0L) {
            if (info != null) {
                winAmount = info.getWinAmount();
            }

            // Runs even with a null model, so the currency string is then formatted with a null
            // amount.
            winAmount = amountText.getResources().getString(R.string.app_currency, winAmount);
        }

        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(amountText, winAmount);
        }

    }

    public void setItemModel(@Nullable LotteryTicketInfo info) {
        mItemModel = info;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // Notifies observers of this binding under id 16, the same id that setVariable routes
        // here, before the rebind is scheduled.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (16 == variableId) {
            this.setItemModel((LotteryTicketInfo) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
