/*
 * Binds one row of an opened lucky money list from a LuckyMoneyOpenedItem and its other recipient.
 * The row shows an avatar photo, the recipient name, two date or amount texts formatted by the
 * item's static helpers, and a title that is shown or hidden by the recipient's friend request
 * status. setVModel stores the item, marks bit 0x1 and requests a rebind. executeBindings reads
 * every getter once, then chains local flag bits to decide the title's visibility. A null item or
 * a null recipient falls back to nulls, a zero amount and a zero date.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened.LuckyMoneyOpenedItem;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LuckyMoneyReceiveBinding extends LuckyMoneyOpenItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public LuckyMoneyReceiveBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LuckyMoneyReceiveBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.detailText.setTag(null);
        this.dateText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Id 46 is the one setVModel publishes; any other id returns false, and a value of
            // another type throws ClassCastException.
            if (46 == variableId) {
                setVModel((LuckyMoneyOpenedItem) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVModel(LuckyMoneyOpenedItem VModel) {
        this.mViewModel = VModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LuckyMoneyOpenedItem vModel = mViewModel;
        long dirty$3 = dirtyFlags & 0x3L;
        // This is initialised here because the null-recipient branch below leaves it unassigned;
        // it then stays null, and every status check that follows yields false.
        String vModelOtherRecipientFriendRequestStatus = null;
        String vModelStatus;
        String vModelPhoto;
        int vModelOtherRecipientAmount;
        boolean vModelCompleted;
        long vModelOtherRecipientTxnCompletedDate;
        String vModelOtherRecipientName;
        boolean vModelOtherRecipientFriendRequestStatusNotApplicable;
        String vModelOtherRecipientRecordStatus;
        if (dirty$3 != 0) {
            OtherRecipient vModelOtherRecipient;
            if (vModel != null) {
                vModelStatus = vModel.getStatus();
                vModelCompleted = vModel.isCompleted();
                vModelPhoto = vModel.getPhoto();
                vModelOtherRecipient = vModel.getOtherRecipient();
            } else {
                // A null item is handled as an item with no recipient, so the recipient block
                // below takes its fallback branch too.
                vModelOtherRecipient = null;
                vModelStatus = null;
                vModelPhoto = null;
                vModelCompleted = false;
            }
            if (vModelOtherRecipient != null) {
                vModelOtherRecipientRecordStatus = vModelOtherRecipient.getRecordStatus();
                vModelOtherRecipientTxnCompletedDate = vModelOtherRecipient.getTxnCompletedDate();
                vModelOtherRecipientFriendRequestStatus = vModelOtherRecipient.getFriendRequestStatus();
                vModelOtherRecipientName = vModelOtherRecipient.getName();
                vModelOtherRecipientAmount = vModelOtherRecipient.getAmount();
            } else {
                vModelOtherRecipientTxnCompletedDate = 0L;
                vModelOtherRecipientRecordStatus = null;
                vModelOtherRecipientName = null;
                vModelOtherRecipientAmount = 0;
            }
            if (vModelOtherRecipientFriendRequestStatus != null) {
                // Status matches ignore case, so "notapplicable" also counts.
                vModelOtherRecipientFriendRequestStatusNotApplicable = vModelOtherRecipientFriendRequestStatus.equalsIgnoreCase("NotApplicable");
            } else {
                vModelOtherRecipientFriendRequestStatusNotApplicable = false;
            }
            if (dirty$3 != 0) {
                if(vModelOtherRecipientFriendRequestStatusNotApplicable) {
                        // 0x8 marks NotApplicable and 0x4 anything else; only the 0x4 path goes on
                        // to test for Cancelled.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        } else {
            vModelOtherRecipientTxnCompletedDate = 0L;
            vModelOtherRecipientName = null;
            vModelOtherRecipientRecordStatus = null;
            vModelStatus = null;
            vModelPhoto = null;
            vModelOtherRecipientAmount = 0;
            vModelOtherRecipientFriendRequestStatusNotApplicable = false;
            vModelCompleted = false;
        }
        // first holds "Cancelled", then also takes in "NotApplicable"
        boolean friendRequestCancelledOrNotApplicable;
        if ((dirtyFlags & 0x4L) != 0 && vModelOtherRecipientFriendRequestStatus != null) {
            friendRequestCancelledOrNotApplicable = vModelOtherRecipientFriendRequestStatus.equalsIgnoreCase("Cancelled");
        } else {
            friendRequestCancelledOrNotApplicable = false;
        }
        long dirtyStatus = dirtyFlags & 0x3L;
        boolean showTitle = true;
        if (dirtyStatus != 0) {
            if (vModelOtherRecipientFriendRequestStatusNotApplicable) {
                // NotApplicable counts the same as Cancelled for the title. 0x20 records that
                // either one matched and 0x10 that neither did; only 0x10 leads on to the Declined
                // test.
                friendRequestCancelledOrNotApplicable = true;
            }
            if (dirtyStatus != 0) {
                if(friendRequestCancelledOrNotApplicable) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        } else {
            friendRequestCancelledOrNotApplicable = false;
        }
        boolean friendRequestDeclined = (dirtyFlags & 0x10L) != 0 && vModelOtherRecipientFriendRequestStatus != null
                ? vModelOtherRecipientFriendRequestStatus.equalsIgnoreCase("Declined") : false;
        long dirtyTitle = dirtyFlags & 0x3L;
        int titleVisibility;
        if (dirtyTitle != 0) {
            // The title is VISIBLE for NotApplicable, Cancelled or Declined and GONE otherwise.
            // Trace: "declined" gives 0x4, is not Cancelled, gives 0x10, matches Declined, and
            // ends VISIBLE. "Accepted" or a null status ends with showTitle false, so GONE.
            if (!friendRequestCancelledOrNotApplicable) {
                showTitle = friendRequestDeclined;
            }
            if (dirtyTitle != 0) {
                dirtyFlags |= showTitle ? 0x80L : 0x40L;
            }
            titleVisibility = showTitle ? View.VISIBLE : View.GONE;
        } else {
            // This value is not applied, because the view writes below need the 0x3 bits.
            titleVisibility = View.VISIBLE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setVisibility(titleVisibility);
            // The overloaded helper takes amount, status and completion for the subtitle, while
            // the date text gets record status and completion time; a missing recipient passes 0
            // and 0L.
            LuckyMoneyOpenedItem.setMoneyReceiveDate(this.subtitleText, vModelOtherRecipientAmount, vModelStatus, vModelCompleted);
            // A null item or a null photo reaches loadPhoto as null.
            LuckyMoneyOpenedItem.loadPhoto(this.avatarImage, vModelPhoto);
            TextViewBindingAdapter.setText(this.detailText, vModelOtherRecipientName);
            LuckyMoneyOpenedItem.setMoneyReceiveDate(this.dateText, vModelOtherRecipientRecordStatus, vModelOtherRecipientTxnCompletedDate);
        }
    }
    // bit 0 (0x1L): vModel, bit 1 (0x2L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
