/*
 * Fills the opened lucky money screen from a LuckyMoneyOpenedViewModel. setVModel, or setVariable
 * with id 46, stores the model, raises a dirty bit and requests a rebind; executeBindings later
 * reads the model once and pushes values into six views. Title visibility comes from a chain of
 * case-insensitive friend request status checks, and the amount and message rows show or hide by
 * the late flag and the note text. The avatar and footer go through static adapters on the view
 * model. The dirty flags are shared between the setters and the rebind pass, and every change to
 * them after construction happens under the binding's lock.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedViewModel;

public class LuckyMoneyOpenedBindingImpl extends LuckyMoneyOpenedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 16 are found by id, slots 1 to 6 hold the bound views and slot 0 holds the
        // root, which gives the size of 17 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.appBarLayout, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.toolbar, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.content_view, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_amount_title, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_from, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.sender_divider, 12);
        sViewsWithIds.put(my.lorlelin.app.R.id.rv_lucky_money_recipient_list, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.layout_buttons, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnShareFortune, 15);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnGoBack, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LuckyMoneyOpenedBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LuckyMoneyOpenedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slot numbers jump around: slot
        // 6 comes first and slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (android.widget.FrameLayout) bindings[14]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.senderAvatar.setTag(null);
        this.amountText.setTag(null);
        this.senderText.setTag(null);
        this.messageText.setTag(null);
        // The root RelativeLayout is held in a field of this class; the parent constructor
        // receives no reference to slot 0.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full pass. The 0x3 mask in executeBindings() treats it the same as a model
                // change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported as false.
        if (46 == variableId) {
            setVModel((LuckyMoneyOpenedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(@Nullable LuckyMoneyOpenedViewModel viewModel) {
        // The field is written before the flag is raised under the lock, so the next pass in executeBindings()
        // reads this model.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property 46 is notified before the rebind is queued; it is the same id that setVariable
        // routes here.
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot and the clear happen in one locked step. A setVModel() that arrives during
        // this pass therefore raises a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once into a local, so every getter below uses the same model even if
        // setVModel() runs in the meantime.
        LuckyMoneyOpenedViewModel vModel = this.viewModel;
        // These defaults stand when the model is null: no text, not late, an amount of 0 and no
        // status. That leaves the title, the amount and the message hidden.
        java.lang.String vNote = null;
        java.lang.String vFriendRequestStatus = null;
        java.lang.String vSenderName = null;
        java.lang.String vSenderAvatar = null;
        boolean vNoteIsEmpty = false;
        boolean vIsLate = false;
        long vReceivedAmount = 0L;
        boolean vFriendRequestStatusEqualsNotApplicable = false;
        boolean vFriendRequestStatusEqualsCancelled = false;
        boolean vFriendRequestStatusEqualsDeclined = false;
        boolean vNotApplicableOrCancelled = false;
        boolean vShowTitle = false;
        int vIsLateViewVISIBLEViewGONE = 0;
        int vNoteIsEmptyViewGONEViewVISIBLE = 0;
        int vShowTitleViewVISIBLEViewGONE = 0;

        // Either bit, model changed (0x1) or invalidate all (0x2), reruns the whole computation.
        // The bits ORed in below go only into this local copy and last for this pass alone.
        if ((dirtyFlags & 0x3L) != 0) {

                if (vModel != null) {
                    vSenderAvatar = vModel.getSenderAvatar();
                    vNote = vModel.getNote();
                    vReceivedAmount = vModel.getReceivedAmount();
                    vSenderName = vModel.getSenderName();
                    vFriendRequestStatus = vModel.getFriendRequestStatus();
                    vIsLate = vModel.isLate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vIsLate ? 0x8L : 0x4L;
            }
                // A null note and a zero-length note both count as empty, and either one hides the
                // message row.
                vNoteIsEmpty = TextUtils.isEmpty(vNote);
                vIsLateViewVISIBLEViewGONE = ((vIsLate) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vNoteIsEmpty ? 0x200L : 0x100L;
            }
                if (vFriendRequestStatus != null) {
                    // The comparison ignores case, so "notapplicable" also matches. A null status
                    // leaves every status test false.
                    vFriendRequestStatusEqualsNotApplicable = vFriendRequestStatus.equalsIgnoreCase("NotApplicable");
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(vFriendRequestStatusEqualsNotApplicable) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                vNoteIsEmptyViewGONEViewVISIBLE = ((vNoteIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // The Cancelled test runs only when 0x40 was set, which means the status was not
        // NotApplicable. Otherwise the OR below is already true and the comparison is skipped.
        if((dirtyFlags & 0x40L) != 0 && vFriendRequestStatus != null) {
                vFriendRequestStatusEqualsCancelled = vFriendRequestStatus.equalsIgnoreCase("Cancelled");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example: the status "Cancelled" gives NotApplicable false and Cancelled true, so
                // this value is true and bit 0x20 is set.
                vNotApplicableOrCancelled = vFriendRequestStatusEqualsNotApplicable ? true : vFriendRequestStatusEqualsCancelled;
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vNotApplicableOrCancelled ? 0x20L : 0x10L;
            }
        }

        // Declined is checked only when 0x10 was set, which means neither earlier test matched.
        if((dirtyFlags & 0x10L) != 0 && vFriendRequestStatus != null) {
                vFriendRequestStatusEqualsDeclined = vFriendRequestStatus.equalsIgnoreCase("Declined");
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // the title shows when the friend request status is NotApplicable, Cancelled or Declined
                vShowTitle = vNotApplicableOrCancelled ? true : vFriendRequestStatusEqualsDeclined;
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= vShowTitle ? 0x800L : 0x400L;
            }
                // Example: with "DECLINED", both earlier tests fail, 0x10 lets the Declined test
                // run and it matches ignoring case, so the title is VISIBLE. With any other status
                // all three tests fail and the title is GONE.
                vShowTitleViewVISIBLEViewGONE = ((vShowTitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All six views are written in this one block on every pass that is not a no-op, even if
        // only some of the values changed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleText.setVisibility(vShowTitleViewVISIBLEViewGONE);
            // Loading the avatar is left to a static adapter on the view model, which receives
            // null when no model is set.
            LuckyMoneyOpenedViewModel.loadAvatar(this.senderAvatar, vSenderAvatar);
            this.amountText.setVisibility(vIsLateViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderText, vSenderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, vNote);
            this.messageText.setVisibility(vNoteIsEmptyViewGONEViewVISIBLE);
            // The footer adapter gets the raw received amount, which is 0 when no model is set.
            LuckyMoneyOpenedViewModel.setTransferMethodBalance(this.footerText, vReceivedAmount);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vModel
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): vIsLate ? View.VISIBLE : View.GONE
        flag 3 (0x8L): vIsLate ? View.VISIBLE : View.GONE
        flag 4 (0x10L): vNotApplicableOrCancelled ? true : vFriendRequestStatusEqualsDeclined
        flag 5 (0x20L): vNotApplicableOrCancelled ? true : vFriendRequestStatusEqualsDeclined
        flag 6 (0x40L): vFriendRequestStatusEqualsNotApplicable ? true : vFriendRequestStatusEqualsCancelled
        flag 7 (0x80L): vFriendRequestStatusEqualsNotApplicable ? true : vFriendRequestStatusEqualsCancelled
        flag 8 (0x100L): vNoteIsEmpty ? View.GONE : View.VISIBLE
        flag 9 (0x200L): vNoteIsEmpty ? View.GONE : View.VISIBLE
        flag 10 (0x400L): vShowTitle ? View.VISIBLE : View.GONE
        flag 11 (0x800L): vShowTitle ? View.VISIBLE : View.GONE
    flag mapping end*/
}
