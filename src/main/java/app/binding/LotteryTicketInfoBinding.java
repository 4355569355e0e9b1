/*
 * Binds the lottery ticket info screen. Mapped views and four included layouts fill fixed slots,
 * and one LotteryTicketInfo variable flows down to the barcode, details and summary includes and
 * to the QR image. setItemModel or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits under the lock, pushes the model only when
 * bit 0x10 or 0x20 is set, and runs the pending work of all four includes on every pass. Changes
 * inside the includes set bits 1 to 8 through onFieldChange; these mark the binding pending
 * without pushing the model again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.calvovia.LotteryTicketInfo;

import my.lorlelin.app.R;

public class LotteryTicketInfoBinding extends FragmentCalvoviaTicketsInfoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mRootLayout;
    private final ConstraintLayout mContentLayout;
    /**
     * Bits: 1, 2, 4 and 8 for child changes, 0x10 for the model and 0x20 for full invalidation.
     */
    private long mDirtyFlags = -1L;
    static {
        // Fourteen slots. The includes inside root slot 0 land in slots 4 (toolbar) and 7 (button
        // container), and those inside content slot 1 land in slots 5 and 6. The casts in the
        // super call follow these positions.
        sIncludes = new IncludedLayouts(14);
        sIncludes.setIncludes(0, new String[] {"widget_toolbar", "container_button_dmc_ticket_info"}, new int[] {4, 7}, new int[] {R.layout.widget_toolbar, R.layout.container_button_dmc_ticket_info});
        sIncludes.setIncludes(1, new String[] {"container_dmc_ticket_info1_parent", "container_dmc_ticket_info2"}, new int[] {5, 6}, new int[] {R.layout.container_dmc_ticket_info1_parent, R.layout.container_dmc_ticket_info2});
        // Slots 3 and 8 to 13 hold the views that are looked up by id only.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.infoLayoutLoadingView, 3);
        sViewsWithIds.put(R.id.contentGroup, 8);
        sViewsWithIds.put(R.id.contentView, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.divider2, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.lotteryTncContent, 13);
    }

    public LotteryTicketInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private LotteryTicketInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (ContainerButtonDmcTicketInfoBinding) bindings[7], (Group) bindings[8], (ScrollView) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (ImageView) bindings[2], (TicketInfoParentBinding) bindings[5], (TicketInfoBinding) bindings[6], (View) bindings[3], (MaterialTextView) bindings[13], (WidgetToolbarBinding) bindings[4]);
        // Each include is registered as a child so that its changes reach onFieldChange.
        setContainedBinding(this.includedBarcode);
        this.qrImage.setTag(null);
        setContainedBinding(this.includedDetails);
        setContainedBinding(this.includedSummary);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mContentLayout = (ConstraintLayout) bindings[1];
        this.mContentLayout.setTag(null);
        setContainedBinding(this.includedToolbar);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x20, so the first pass pushes the model even when it
        // is null.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any own bit, or any of the four includes still pending, is enough; the children are
            // checked outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedDetails.hasPendingBindings()) {
            return true;
        }
        if (includedSummary.hasPendingBindings()) {
            return true;
        }
        if (includedBarcode.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-invalidate bit, above the four child bits and the model bit 0x10.
            mDirtyFlags = 32;
        }
        includedToolbar.invalidateAll();
        includedDetails.invalidateAll();
        includedSummary.invalidateAll();
        includedBarcode.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedDetails.setLifecycleOwner(lifecycleOwner);
        includedSummary.setLifecycleOwner(lifecycleOwner);
        includedBarcode.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 is the details-type ticket info, 1 the ticket info parent, 2 the button
        // container and 3 the toolbar. Each sets its own bit, and only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeTicketInfo1((TicketInfoBinding) object, fieldId);
            case 1 :
                return onChangeTicketInfo2((TicketInfoParentBinding) object, fieldId);
            case 2 :
                return onChangeButtonContainer((ContainerButtonDmcTicketInfoBinding) object, fieldId);
            case 3 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeButtonContainer(ContainerButtonDmcTicketInfoBinding ButtonContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketInfo2(TicketInfoParentBinding TicketInfo2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTicketInfo1(TicketInfoBinding TicketInfo1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a setItemModel that runs during
            // this pass sets a fresh bit for the next pass instead of being wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LotteryTicketInfo itemModel = this.itemModel;
        LotteryTicketInfo.LotteryTicketDetails itemModelTicketDetails = null;
        // 0x30 covers the model bit 0x10 and the full-invalidate bit 0x20. For example, flags of
        // 0x8 from a toolbar change alone skip this block, while 0x10 after setItemModel enters
        // it.
        if ((dirtyFlags & 0x30L) != 0L) {

            // With a null model, the ticket details stay null and reach setTicketTypeImage as
            // null.
            if (itemModel != null) {
                // read itemModel.ticketDetails
                itemModelTicketDetails = itemModel.getTicketDetails();
            }
        }
        if ((dirtyFlags & 0x30L) != 0L) {

            // The same model goes to three includes, while the QR image gets only the ticket
            // details.
            includedBarcode.setItemModel(itemModel);
            LotteryTicketInfo.LotteryTicketBindings.setTicketTypeImage(this.qrImage, itemModelTicketDetails);
            includedDetails.setItemModel(itemModel);
            includedSummary.setItemModel(itemModel);
        }
        // These run whatever the flags are, so changes that affect only a child still get bound.
        ViewDataBinding.executeBindingsOn(includedToolbar);
        ViewDataBinding.executeBindingsOn(includedDetails);
        ViewDataBinding.executeBindingsOn(includedSummary);
        ViewDataBinding.executeBindingsOn(includedBarcode);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 16 is the only id accepted; any other id returns false and leaves all state unchanged.
        if (16 == variableId) {
            setItemModel((LotteryTicketInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable LotteryTicketInfo _itemModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model. notifyPropertyChanged(16) informs observers of this binding, and requestRebind
        // schedules the pass.
        this.itemModel = _itemModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
}
