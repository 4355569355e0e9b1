/*
 * Binds a won lottery ticket card from a ticket model. The model sets the claim button through a
 * static adapter, fills the prize expiry message and decides the card's visibility, and it is also
 * handed to the nested won-amount binding. That nested binding is both an observed local field and
 * a contained binding, so its changes and rebinds go through this one. Dirty bit 1 comes from a
 * nested change, bit 2 from setItemModel and bit 4 from invalidateAll. Each rebind updates this
 * card's views only for bits 2 or 4, then always flushes the nested binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;

public class LotteryTicketWonBinding extends ContainerButtonDmcTicketInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final MaterialTextView mPrizeInfoText;
    private long mDirtyFlags;

    static {
        // Five slots: the include tag under the root (slot 0) goes to slot 3 and is inflated from
        // the won-amount layout. containerButton fills slot 4, and slots 1 and 2 are the tagged
        // button and text.
        INCLUDES = new IncludedLayouts(5);
        ViewDataBinding.IncludedLayouts includes = INCLUDES;
        includes.setIncludes(0, new String[] { "container_dmc_won_amount_jackpot" }, new int[] { 3 }, new int[] { R.layout.container_dmc_won_amount_jackpot });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerButton, 4);
    }

    public LotteryTicketWonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
    }

    private LotteryTicketWonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, which onFieldChange handles as index 0 for the
        // nested binding.
        super(bindingComponent, root, 1, (MaterialButton) bindings[2], (LinearLayout) bindings[4], (ContainerDmcWonAmountJackpotBinding) bindings[3]);
        mDirtyFlags = -1L;
        actionButton.setTag((Object) null);
        // Contained, so the nested binding's rebind requests are routed through this binding.
        setContainedBinding(super.jackpotContainer);
        mRoot = (ConstraintLayout) bindings[0];
        mRoot.setTag((Object) null);
        mPrizeInfoText = (MaterialTextView) bindings[1];
        mPrizeInfoText.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Only a whole-object change (fieldId 0) counts; it sets bit 1, which on its own triggers just
     * the nested flush in executeBindings.
     */
    private boolean onChangeJackpotContainer(ContainerDmcWonAmountJackpotBinding jackpotContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // The nested binding is asked only after this object's own bits are checked and the lock
        // is released.
        if (super.jackpotContainer.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-invalidation bit, above the nested bit 1 and the model bit 2.
            mDirtyFlags = 4L;
        }
        // Cascading the invalidation makes the nested binding rebind as well on the next pass.
        super.jackpotContainer.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        int rootVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LotteryTicketInfo info = mItemModel;
        // Mask 6 covers the model and full-invalidation bits but not bit 1, so a nested change
        // alone leaves this card's views untouched.
        long changedFlags = dirtyFlags & 6L;
        String prizeStatus = null;
        String prizeInfo;
        if (changedFlags != 0L) {
            boolean ticketWon;
            int prizeExpiryDays;
            if (info != null) {
                prizeStatus = info.getPrizeStatus();
                ticketWon = info.isTicketWon();
                prizeExpiryDays = info.getPrizeExpiryDays();
            } else {
                // With no model, the ticket counts as not won and expiry days as 0, so the card is
                // hidden, the message is formatted with 0 and a null status reaches the button
                // adapter.
                ticketWon = false;
                prizeExpiryDays = 0;
            }

            if (changedFlags != 0L) {
                if (ticketWon) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // Example: isTicketWon true gives 0 (View.VISIBLE); false gives 8 (View.GONE) and
            // hides the whole card.
            if (ticketWon) {
                rootVisibility = 0;
            } else {
                rootVisibility = 8;
            }

            prizeInfo = mPrizeInfoText.getResources()
                    .getString(R.string.dmc_go_unclaimed_prize_info, Integer.valueOf(prizeExpiryDays));
        } else {
            prizeInfo = null;
        }

        if ((dirtyFlags & 6L) != 0L) {
            LotteryTicketInfo.LotteryTicketBindings.claimPrizeButton(super.actionButton, prizeStatus);
            // Forwarding the model marks the nested binding dirty. Because this happens before
            // executeBindingsOn below, the nested text is refreshed in the same pass.
            super.jackpotContainer.setItemModel(info);
            mRoot.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(mPrizeInfoText, prizeInfo);
        }

        // Runs on every pass, including one triggered only by bit 1, so nested changes are
        // applied.
        executeBindingsOn(super.jackpotContainer);
    }

    public void setItemModel(@Nullable LotteryTicketInfo info) {
        mItemModel = info;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }

        // Observers are told under id 16, the same id setVariable routes here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        super.jackpotContainer.setLifecycleOwner(lifecycleOwner);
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
        boolean changed = false;
        if (localFieldId == 0) {
            changed = this.onChangeJackpotContainer((ContainerDmcWonAmountJackpotBinding) object, fieldId);
        }

        return changed;
    }
}
