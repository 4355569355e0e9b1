/*
 * Renders one transaction-history record into a details screen that also holds an included toolbar
 * binding. setTxnDetail stores the record and sets the record bit, and invalidateAll sets the
 * invalidate bit; both only schedule a rebind. Later, executeBindings snapshots and clears the
 * mask, reads each getter once, and turns every empty string into a GONE view. Three equality
 * chains, over the transaction type, the status and the friend-request status, decide four more
 * views. The toolbar shares the lifecycle owner, the invalidation, the pending check and the
 * execution pass, and its changes reach this class through onFieldChange.
 */
package app.binding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;
import txnhistory.TxnHistoryDetails;

import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.viewmodel.TxnDetailsViewModel;

/**
 * Variable id 43 is the only one accepted; the record lives in mTxnDetail, read once per pass by
 * executeBindings.
 */
public class TxnDetailsBindingImpl extends TransactionDetailsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has 63 slots: slot 0 is the root, 1 to 38 are views found by binding tags, 39
        // is the included toolbar, and 40 to 62 are views found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(63);
        // The toolbar layout is included under index 0, the root, and its binding goes into slot
        // 39.
        sIncludes.setIncludes(0, 
            new String[] {"widget_toolbar"},
            new int[] {39},
            new int[] {R.layout.widget_toolbar});
        // These views are located by resource id alone, so the constructor clears no tag on them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_vw_root, 40);
        sViewsWithIds.put(R.id.transaction_details_user_ll, 41);
        sViewsWithIds.put(R.id.txt_vw_txn_details_sender_title, 42);
        sViewsWithIds.put(R.id.vw_line_separator_sender, 43);
        sViewsWithIds.put(R.id.cl_txn_details_recipients, 44);
        sViewsWithIds.put(R.id.txt_vw_txn_details_recipients_title, 45);
        sViewsWithIds.put(R.id.vw_line_separator_recipients, 46);
        sViewsWithIds.put(R.id.transaction_details_users_photos, 47);
        sViewsWithIds.put(R.id.txt_vw_txn_details_note_title, 48);
        sViewsWithIds.put(R.id.vw_line_separator_note, 49);
        sViewsWithIds.put(R.id.txt_vw_txn_details_share_link_title, 50);
        sViewsWithIds.put(R.id.vw_line_separator_share_link, 51);
        sViewsWithIds.put(R.id.img_vw_share_link, 52);
        sViewsWithIds.put(R.id.cl_txn_details_info_avail, 53);
        sViewsWithIds.put(R.id.txt_vw_txn_details_info_avail_title, 54);
        sViewsWithIds.put(R.id.vw_line_separator_details_info_avail, 55);
        sViewsWithIds.put(R.id.layoutDetail, 56);
        sViewsWithIds.put(R.id.cl_txn_details, 57);
        sViewsWithIds.put(R.id.txt_vw_txn_details_title, 58);
        sViewsWithIds.put(R.id.vw_line_separator_details, 59);
        sViewsWithIds.put(R.id.ll_purchased_items, 60);
        sViewsWithIds.put(R.id.rcv_purchased_items, 61);
        sViewsWithIds.put(R.id.tv_purchased_items_total_price_header, 62);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;
    @NonNull
    private final android.widget.ImageView typeIcon;

    public TxnDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once; the private constructor then casts each slot to
        // its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private TxnDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields: the included toolbar, watched as local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.ImageView) bindings[52]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (androidx.core.widget.NestedScrollView) bindings[40]
            , (ToolbarBinding) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[58]
            , (android.view.View) bindings[59]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[51]
            );
        // Each view found through its binding tag has that tag cleared once it is mapped.
        this.buttonClose.setTag(null);
        this.layoutTop.setTag(null);
        this.layoutMiddle.setTag(null);
        this.imageAvatar.setTag(null);
        // The root and the type icon have no field in the base class, so this class keeps them.
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLinearLayout.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);
        // Registers the toolbar as a child binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.includeToolbar);
        this.textValue1.setTag(null);
        this.textValue2.setTag(null);
        this.textValue3.setTag(null);
        this.textValue4.setTag(null);
        this.textValue5.setTag(null);
        this.textValue6.setTag(null);
        this.textValue7.setTag(null);
        this.textValue8.setTag(null);
        this.textValue9.setTag(null);
        this.textValue10.setTag(null);
        this.textValue11.setTag(null);
        this.textValue12.setTag(null);
        this.textValue13.setTag(null);
        this.textValue14.setTag(null);
        this.textValue15.setTag(null);
        this.textValue16.setTag(null);
        this.textValue17.setTag(null);
        this.textValue18.setTag(null);
        this.textValue19.setTag(null);
        this.textValue20.setTag(null);
        this.textValue21.setTag(null);
        this.textValue22.setTag(null);
        this.textValue24.setTag(null);
        this.textValue25.setTag(null);
        this.textValue26.setTag(null);
        this.dividerA.setTag(null);
        this.dividerB.setTag(null);
        this.dividerD.setTag(null);
        this.dividerE.setTag(null);
        this.dividerF.setTag(null);
        this.dividerG.setTag(null);
        this.dividerH.setTag(null);
        this.dividerI.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x4, so the first pass applies every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping any bits already set; 0x4 alone passes the 0x6
                // test that gates every view update.
                mDirtyFlags = 0x4L;
        }
        // The toolbar's views are not driven by this mask, so it is invalidated separately.
        this.includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, so a caller flushing pending bindings covers
        // both.
        if (this.includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is also the id setTxnDetail passes to notifyPropertyChanged; any other id returns
        // false and its value is dropped.
        if (43 == variableId) {
            setTxnDetail((TxnHistoryDetails) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes under the same owner as this one.
        this.includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setTxnDetail(@Nullable TxnHistoryDetails TxnDetail) {
        // A null record is accepted; executeBindings then sets null text and hides every optional
        // row.
        this.mTxnDetail = TxnDetail;
        synchronized(this) {
            // Bit 0x2 marks the record as changed; ORing keeps a pending 0x4 from invalidateAll.
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it, so several setter calls
        // before the next pass are handled in one pass.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included toolbar, the only local field, so any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((WidgetToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(WidgetToolbarBinding Toolbar, int fieldId) {
        // field id 0 stands for any property of the included toolbar
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records the toolbar change; returning true tells the base class to
                    // schedule a rebind.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and the clear happen under one lock, so a setter that runs during this pass
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the record once into a local keeps the whole pass on one record, even if
        // setTxnDetail runs meanwhile.
        TxnHistoryDetails txnDetail = mTxnDetail;
        // Nonzero when the record changed (0x2) or everything was invalidated (0x4); a
        // toolbar-only change (0x1) skips the whole computation.
        long txnDetailDirty = dirtyFlags & 0x6L;
        String txnDetailRelatedLink = null;
        // Starts at 1 and is cleared by any failed condition for the related-link row below.
        int relatedLinkShown = 1;
        String txnDetailFriendRequestStatus;
        boolean transactionTypeTWithdraw;
        boolean transactionTypePrestoPayment;
        boolean friendRequestNotApplicable;
        String txnDetailTransactionType;
        String txnDetailBank;
        String txnDetailNote;
        String txnDetailUserName;
        String txnDetailRelatedTransaction;
        String txnDetailStatus;
        String txnDetailUserPhoto;
        String txnDetailRelatedReferenceNum;
        String txnDetailTransferRequestUrl;
        String txnDetailTitle;
        int transferRequestUrlVisibility;
        String txnDetailPaymentMethod;
        int noteVisibility;
        String txnDetailReferenceNum;
        String txnDetailTotalAmount;
        String txnDetailPaidAmount;
        int bankVisibility;
        String txnDetailDate;
        int dateVisibility;
        int paymentMethodVisibility;
        int referenceNumVisibility;
        String txnDetailTopUpPaymentType;
        int relatedReferenceNumVisibility;
        int relatedTransactionVisibility;
        int statusVisibility;
        int transactionTypeVisibility;

        if (txnDetailDirty != 0) {
                // With a null record every value below becomes null, which TextUtils.isEmpty
                // treats as empty, so every optional row ends GONE and every chain stays false.
                if (txnDetail != null) {
                    // read txnDetail.referenceNum
                    txnDetailReferenceNum = txnDetail.getReferenceNum();
                    // read txnDetail.bank
                    txnDetailBank = txnDetail.getBank();
                    // read txnDetail.note
                    txnDetailNote = txnDetail.getNote();
                    // read txnDetail.transactionType
                    txnDetailTransactionType = txnDetail.getTransactionType();
                    // read txnDetail.totalAmount
                    txnDetailTotalAmount = txnDetail.getTotalAmount();
                    // read txnDetail.userName
                    txnDetailUserName = txnDetail.getUserName();
                    // read txnDetail.friendRequestStatus
                    txnDetailFriendRequestStatus = txnDetail.getFriendRequestStatus();
                    // read txnDetail.paymentMethod
                    txnDetailPaymentMethod = txnDetail.getPaymentMethod();
                    // read txnDetail.relatedTransaction
                    txnDetailRelatedTransaction = txnDetail.getRelatedTransaction();
                    // read txnDetail.date
                    txnDetailDate = txnDetail.getDate();
                    // read txnDetail.status
                    txnDetailStatus = txnDetail.getStatus();
                    // read txnDetail.topUpPaymentType
                    txnDetailTopUpPaymentType = txnDetail.getTopUpPaymentType();
                    // read txnDetail.userPhoto
                    txnDetailUserPhoto = txnDetail.getUserPhoto();
                    // read txnDetail.relatedReferenceNum
                    txnDetailRelatedReferenceNum = txnDetail.getRelatedReferenceNum();
                    // read txnDetail.paidAmount
                    txnDetailPaidAmount = txnDetail.getPaidAmount();
                    // read txnDetail.transferRequestUrl
                    txnDetailTransferRequestUrl = txnDetail.getTransferRequestUrl();
                    // read txnDetail.title
                    txnDetailTitle = txnDetail.getTitle();
                }
                else {
                    txnDetailFriendRequestStatus = null;
                    txnDetailReferenceNum = null;
                    txnDetailBank = null;
                    txnDetailNote = null;
                    txnDetailTransactionType = null;
                    txnDetailTotalAmount = null;
                    txnDetailUserName = null;
                    txnDetailPaymentMethod = null;
                    txnDetailRelatedTransaction = null;
                    txnDetailDate = null;
                    txnDetailStatus = null;
                    txnDetailTopUpPaymentType = null;
                    txnDetailUserPhoto = null;
                    txnDetailRelatedReferenceNum = null;
                    txnDetailPaidAmount = null;
                    txnDetailTransferRequestUrl = null;
                    txnDetailTitle = null;
                }

            // TextUtils.isEmpty is true for null and for "", but false for a string of spaces, so
            // such a value counts as present.
            boolean referenceNumEmpty = TextUtils.isEmpty(txnDetailReferenceNum);
            boolean bankEmpty = TextUtils.isEmpty(txnDetailBank);
            boolean noteEmpty = TextUtils.isEmpty(txnDetailNote);
            boolean transactionTypeEmpty = TextUtils.isEmpty(txnDetailTransactionType);
            boolean paymentMethodEmpty = TextUtils.isEmpty(txnDetailPaymentMethod);
            boolean relatedTransactionEmpty = TextUtils.isEmpty(txnDetailRelatedTransaction);
            boolean dateEmpty = TextUtils.isEmpty(txnDetailDate);
            boolean statusEmpty = TextUtils.isEmpty(txnDetailStatus);
            boolean relatedReferenceNumEmpty = TextUtils.isEmpty(txnDetailRelatedReferenceNum);
            boolean transferRequestUrlEmpty = TextUtils.isEmpty(txnDetailTransferRequestUrl);
            // First link of the withdraw chain and first link of the payment-and-rebate chain;
            // these equals calls are case-sensitive.
            if (txnDetailTransactionType != null) {
                transactionTypeTWithdraw = txnDetailTransactionType.equals("TWithdraw");
                transactionTypePrestoPayment = txnDetailTransactionType.equals("PrestoPayment");
            }
            else {
                transactionTypeTWithdraw = false;
                transactionTypePrestoPayment = false;
            }
            // Bits above 0x6 live only in this local copy and record which branch each test took;
            // 0x800000 means the first withdraw test failed, so the second link is tried.
            if (txnDetailDirty != 0) {
                if (transactionTypeTWithdraw) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            // 0x200 means the first payment literal failed, so the next literal in that chain is
            // tried.
            if ((dirtyFlags & 0x6L) != 0) {
                if (transactionTypePrestoPayment) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The friend-request chain compares ignoring case; a null status matches none of its
            // literals and falls through to false.
            if (txnDetailFriendRequestStatus != null) {
                friendRequestNotApplicable = txnDetailFriendRequestStatus.equalsIgnoreCase("NotApplicable");
            }
            else {
                friendRequestNotApplicable = false;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (friendRequestNotApplicable) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            boolean hasReferenceNum = !referenceNumEmpty;
            boolean hasBank = !bankEmpty;
            boolean hasNote = !noteEmpty;
            boolean hasTransactionType = !transactionTypeEmpty;
            boolean hasPaymentMethod = !paymentMethodEmpty;
            boolean hasRelatedTransaction = !relatedTransactionEmpty;
            boolean hasDate = !dateEmpty;
            boolean hasStatus = !statusEmpty;
            boolean hasRelatedReferenceNum = !relatedReferenceNumEmpty;
            boolean hasTransferRequestUrl = !transferRequestUrlEmpty;
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasReferenceNum ? 0x10000000000L : 0x8000000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasBank ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasNote ? 0x400000L : 0x200000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasTransactionType ? 0x40000000L : 0x20000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasPaymentMethod ? 0x100000L : 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasRelatedTransaction ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasDate ? 0x4000000L : 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasStatus ? 0x100000000L : 0x80000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasRelatedReferenceNum ? 0x400000000L : 0x200000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= hasTransferRequestUrl ? 0x4000000000L : 0x2000000000L;
            }
            // Each optional field is VISIBLE only when non-empty: bank "" or null gives GONE, bank
            // "X" gives VISIBLE.
            referenceNumVisibility = hasReferenceNum ? android.view.View.VISIBLE : android.view.View.GONE;
            bankVisibility = hasBank ? android.view.View.VISIBLE : android.view.View.GONE;
            noteVisibility = hasNote ? android.view.View.VISIBLE : android.view.View.GONE;
            transactionTypeVisibility = hasTransactionType ? android.view.View.VISIBLE : android.view.View.GONE;
            paymentMethodVisibility = hasPaymentMethod ? android.view.View.VISIBLE : android.view.View.GONE;
            relatedTransactionVisibility = hasRelatedTransaction ? android.view.View.VISIBLE : android.view.View.GONE;
            dateVisibility = hasDate ? android.view.View.VISIBLE : android.view.View.GONE;
            statusVisibility = hasStatus ? android.view.View.VISIBLE : android.view.View.GONE;
            relatedReferenceNumVisibility = hasRelatedReferenceNum ? android.view.View.VISIBLE : android.view.View.GONE;
            transferRequestUrlVisibility = hasTransferRequestUrl ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            // When the record is not dirty these defaults are never applied, because the view
            // updates below use the same 0x6 gate.
            txnDetailTransactionType = null;
            txnDetailStatus = null;
            txnDetailFriendRequestStatus = null;
            txnDetailReferenceNum = null;
            txnDetailPaymentMethod = null;
            txnDetailDate = null;
            txnDetailTotalAmount = null;
            txnDetailUserPhoto = null;
            txnDetailBank = null;
            txnDetailNote = null;
            txnDetailUserName = null;
            txnDetailRelatedTransaction = null;
            txnDetailTopUpPaymentType = null;
            txnDetailRelatedReferenceNum = null;
            txnDetailPaidAmount = null;
            txnDetailTransferRequestUrl = null;
            txnDetailTitle = null;
            transferRequestUrlVisibility = 0;
            friendRequestNotApplicable = false;
            transactionTypeTWithdraw = false;
            transactionTypePrestoPayment = false;
            noteVisibility = 0;
            referenceNumVisibility = 0;
            bankVisibility = 0;
            transactionTypeVisibility = 0;
            paymentMethodVisibility = 0;
            relatedTransactionVisibility = 0;
            dateVisibility = 0;
            statusVisibility = 0;
            relatedReferenceNumVisibility = 0;
        }

        // each check below also holds when an earlier check of the same chain matched
        boolean transactionTypeHWithdraw;
        // Second withdraw link, tried only when the first failed. Example: type "HWithdraw" fails
        // the first equals, sets 0x800000 and matches here.
        if ((dirtyFlags & 0x800000L) != 0 && txnDetailTransactionType != null) {
            transactionTypeHWithdraw = txnDetailTransactionType.equals("HWithdraw");
        }
        else {
            transactionTypeHWithdraw = false;
        }
        boolean transactionTypeTPrestoPayment;
        // The second payment literal is tested only when 0x200 shows the first one failed.
        if ((dirtyFlags & 0x200L) != 0 && txnDetailTransactionType != null) {
            transactionTypeTPrestoPayment = txnDetailTransactionType.equals("TPrestoPayment");
        }
        else {
            transactionTypeTPrestoPayment = false;
        }
        boolean friendRequestCancelled;
        // Cancelled is tested only when 0x8 shows NotApplicable failed.
        if ((dirtyFlags & 0x8L) != 0 && txnDetailFriendRequestStatus != null) {
            friendRequestCancelled = txnDetailFriendRequestStatus.equalsIgnoreCase("Cancelled");
        }
        else {
            friendRequestCancelled = false;
        }
        long txnDetailDirty1 = dirtyFlags & 0x6L;
        if (txnDetailDirty1 != 0) {
            // Folds each chain's earlier result into its later variable, so each of these three
            // now means that any link so far matched.
            if (friendRequestNotApplicable) {
                friendRequestCancelled = true;
            }
            if (transactionTypePrestoPayment) {
                transactionTypeTPrestoPayment = true;
            }
            if (transactionTypeTWithdraw) {
                transactionTypeHWithdraw = true;
            }
            if (txnDetailDirty1 != 0) {
                // On a match, 0x400000000000 is set and the Declined test is skipped; on no match,
                // 0x200000000000 lets it run.
                if (friendRequestCancelled) {
                        dirtyFlags |= 0x400000000000L;
                }
                else {
                        dirtyFlags |= 0x200000000000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x8000 lets the third payment literal be tried only when both earlier ones
                // failed.
                if (transactionTypeTPrestoPayment) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // 0x1000000000000 marks a matched withdraw chain and is the only way the status
                // test below runs.
                if (transactionTypeHWithdraw) {
                        dirtyFlags |= 0x1000000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000000L;
                }
            }
        }
        else {
            friendRequestCancelled = false;
            transactionTypeHWithdraw = false;
            transactionTypeTPrestoPayment = false;
        }
        boolean statusCompleted;
        // Completed is tested only for withdraw types, and equals is case-sensitive, so
        // "completed" stays false.
        if ((dirtyFlags & 0x1000000000000L) != 0 && txnDetailStatus != null) {
            statusCompleted = txnDetailStatus.equals("Completed");
        }
        else {
            statusCompleted = false;
        }
        boolean friendRequestDeclined;
        // Declined is the last friend-request link, tested only when NotApplicable and Cancelled
        // both failed.
        if ((dirtyFlags & 0x200000000000L) != 0 && txnDetailFriendRequestStatus != null) {
            friendRequestDeclined = txnDetailFriendRequestStatus.equalsIgnoreCase("Declined");
        }
        else {
            friendRequestDeclined = false;
        }
        boolean transactionTypeHPrestoPayment;
        if ((dirtyFlags & 0x8000L) != 0 && txnDetailTransactionType != null) {
            transactionTypeHPrestoPayment = txnDetailTransactionType.equals("HPrestoPayment");
        }
        else {
            transactionTypeHPrestoPayment = false;
        }
        long txnDetailDirty2 = dirtyFlags & 0x6L;
        int friendRequestStatusVisibility;
        int withdrawCompletedVisibility;
        if (txnDetailDirty2 != 0) {
            if (transactionTypeTPrestoPayment) {
                transactionTypeHPrestoPayment = true;
            }
            if (friendRequestCancelled) {
                friendRequestDeclined = true;
            }
            // Completion counts only for withdraw types, so a completed record of another type
            // keeps that view GONE.
            if (!transactionTypeHWithdraw) {
                statusCompleted = false;
            }
            if (txnDetailDirty2 != 0) {
                if (transactionTypeHPrestoPayment) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= friendRequestDeclined ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= statusCompleted ? 0x100L : 0x80L;
            }
            // Example: status "declined" fails NotApplicable and Cancelled, matches Declined
            // ignoring case, and makes buttonClose VISIBLE.
            friendRequestStatusVisibility = friendRequestDeclined ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: type "HWithdraw" with status "Completed" makes textValue20 VISIBLE; any
            // other status hides it.
            withdrawCompletedVisibility = statusCompleted ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            friendRequestStatusVisibility = 0;
            withdrawCompletedVisibility = 0;
            transactionTypeHPrestoPayment = false;
        }
        boolean transactionTypeTPrestoRebate;
        // The payment-and-rebate chain goes on: each later literal is tried only when all earlier
        // ones failed, marked in turn by 0x2000, 0x800000000 and 0x20000000000.
        if ((dirtyFlags & 0x2000L) != 0 && txnDetailTransactionType != null) {
            transactionTypeTPrestoRebate = txnDetailTransactionType.equals("TPrestoRebate");
        }
        else {
            transactionTypeTPrestoRebate = false;
        }
        long txnDetailDirty3 = dirtyFlags & 0x6L;
        if (txnDetailDirty3 != 0) {
            // A match further up the chain carries into this variable, so it means any payment or
            // rebate literal so far.
            if (transactionTypeHPrestoPayment) {
                transactionTypeTPrestoRebate = true;
            }
            if (txnDetailDirty3 != 0) {
                if (transactionTypeTPrestoRebate) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
        }
        else {
            transactionTypeTPrestoRebate = false;
        }
        boolean transactionTypeRebate;
        if ((dirtyFlags & 0x800000000L) != 0 && txnDetailTransactionType != null) {
            transactionTypeRebate = txnDetailTransactionType.equals("Rebate");
        }
        else {
            transactionTypeRebate = false;
        }
        long txnDetailDirty4 = dirtyFlags & 0x6L;
        if (txnDetailDirty4 != 0) {
            // Carries the earlier matches forward again before the last literal is tried.
            if (transactionTypeTPrestoRebate) {
                transactionTypeRebate = true;
            }
            if (txnDetailDirty4 != 0) {
                if (transactionTypeRebate) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
        }
        else {
            transactionTypeRebate = false;
        }
        boolean transactionTypeHRebate;
        if ((dirtyFlags & 0x20000000000L) != 0 && txnDetailTransactionType != null) {
            transactionTypeHRebate = txnDetailTransactionType.equals("HRebate");
        }
        else {
            transactionTypeHRebate = false;
        }
        long txnDetailDirty5 = dirtyFlags & 0x6L;
        if (txnDetailDirty5 != 0) {
            // After this fold, transactionTypeHRebate is true when any literal of the
            // payment-and-rebate chain matched.
            if (transactionTypeRebate) {
                transactionTypeHRebate = true;
            }
            if (txnDetailDirty5 != 0) {
                if (transactionTypeHRebate) {
                        // 0x10000000 on a full-chain match is the only path that reads the related
                        // link below.
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            transactionTypeHRebate = false;
        }
        // The link getter is called only when the chain matched and the record is non-null; for
        // other types it is never read.
        if ((dirtyFlags & 0x10000000L) != 0) {
            if (txnDetail != null) {
                // read txnDetail.relatedLink
                txnDetailRelatedLink = txnDetail.getRelatedLink();
            }
            // A null link counts as length 0, so both null and "" clear relatedLinkShown.
            if ((txnDetailRelatedLink != null ? txnDetailRelatedLink.length() : 0) <= 0) {
                relatedLinkShown = 0;
            }
        }
        else {
            relatedLinkShown = 0;
        }
        long txnDetailDirty6 = dirtyFlags & 0x6L;
        int relatedLinkVisibility;
        // Example: type "Rebate" with link "x": earlier literals fail, Rebate matches, 0x10000000
        // is set, the length is 1, and relatedLinkShown stays 1, so textValue21 is VISIBLE.
        if (txnDetailDirty6 != 0) {
            if (!transactionTypeHRebate) {
                relatedLinkShown = 0;
            }
            if (txnDetailDirty6 != 0) {
                dirtyFlags |= relatedLinkShown != 0 ? 0x100000000000L : 0x80000000000L;
            }
            if (relatedLinkShown == 0) {
                relatedLinkVisibility = android.view.View.GONE;
            }
            else {
                relatedLinkVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            relatedLinkVisibility = 0;
        }

        // Views change only when the record changed or everything was invalidated; a toolbar-only
        // change reaches just the toolbar call at the end.
        if ((dirtyFlags & 0x6L) != 0) {
            this.buttonClose.setVisibility(friendRequestStatusVisibility);
            // layoutTop follows the note's visibility, while textValue6 gets the note text and
            // keeps its own visibility.
            this.layoutTop.setVisibility(noteVisibility);
            // layoutMiddle follows the transfer URL's visibility; textValue14, which shows the
            // URL, has no visibility of its own.
            this.layoutMiddle.setVisibility(transferRequestUrlVisibility);
            // The image, icon, amount and readable-type formatting are left to static helpers on
            // TxnDetailsViewModel, which receive nulls when the record is null.
            TxnDetailsViewModel.loadImage(this.imageAvatar, txnDetailUserPhoto);
            TxnDetailsViewModel.setImageIcon(this.typeIcon, txnDetailTransactionType);
            // The same amount helper fills textValue22 later with identical arguments.
            TxnDetailsViewModel.setAmount(this.textValue1, txnDetailTotalAmount, txnDetailPaidAmount, txnDetailTransactionType);
            TextViewBindingAdapter.setText(this.textValue2, txnDetailBank);
            // A value view, its companion view and its divider share one visibility, so an empty
            // field hides as a group; date, reference number, related reference, related
            // transaction, status, type and payment method follow the same rule.
            this.textValue2.setVisibility(bankVisibility);
            this.textValue3.setVisibility(bankVisibility);
            TextViewBindingAdapter.setText(this.textValue4, txnDetailDate);
            this.textValue4.setVisibility(dateVisibility);
            this.textValue5.setVisibility(dateVisibility);
            TextViewBindingAdapter.setText(this.textValue6, txnDetailNote);
            TextViewBindingAdapter.setText(this.textValue7, txnDetailPaymentMethod);
            this.textValue7.setVisibility(paymentMethodVisibility);
            TextViewBindingAdapter.setText(this.textValue8, txnDetailReferenceNum);
            this.textValue8.setVisibility(referenceNumVisibility);
            this.textValue9.setVisibility(referenceNumVisibility);
            this.textValue10.setVisibility(relatedTransactionVisibility);
            // The related transaction is formatted with the top-up payment type, just as
            // textValue18 formats the main type.
            TxnDetailsViewModel.setReadableTxnType(this.textValue10, txnDetailRelatedTransaction, txnDetailTopUpPaymentType);
            TextViewBindingAdapter.setText(this.textValue11, txnDetailRelatedReferenceNum);
            this.textValue11.setVisibility(relatedReferenceNumVisibility);
            this.textValue12.setVisibility(relatedReferenceNumVisibility);
            this.textValue13.setVisibility(relatedTransactionVisibility);
            TextViewBindingAdapter.setText(this.textValue14, txnDetailTransferRequestUrl);
            TextViewBindingAdapter.setText(this.textValue15, txnDetailStatus);
            this.textValue15.setVisibility(statusVisibility);
            this.textValue16.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.textValue17, txnDetailTitle);
            this.textValue18.setVisibility(transactionTypeVisibility);
            TxnDetailsViewModel.setReadableTxnType(this.textValue18, txnDetailTransactionType, txnDetailTopUpPaymentType);
            this.textValue19.setVisibility(transactionTypeVisibility);
            // Shown only for a withdraw type whose status is exactly "Completed".
            this.textValue20.setVisibility(withdrawCompletedVisibility);
            // Shown only for a payment or rebate type that has a non-empty related link.
            this.textValue21.setVisibility(relatedLinkVisibility);
            TxnDetailsViewModel.setAmount(this.textValue22, txnDetailTotalAmount, txnDetailPaidAmount, txnDetailTransactionType);
            this.textValue24.setVisibility(paymentMethodVisibility);
            // textValue25 repeats the date from textValue4 but is never hidden by dateVisibility.
            TextViewBindingAdapter.setText(this.textValue25, txnDetailDate);
            TextViewBindingAdapter.setText(this.textValue26, txnDetailUserName);
            this.dividerA.setVisibility(bankVisibility);
            this.dividerB.setVisibility(dateVisibility);
            this.dividerD.setVisibility(paymentMethodVisibility);
            this.dividerE.setVisibility(referenceNumVisibility);
            this.dividerF.setVisibility(relatedReferenceNumVisibility);
            this.dividerG.setVisibility(relatedTransactionVisibility);
            this.dividerH.setVisibility(statusVisibility);
            this.dividerI.setVisibility(transactionTypeVisibility);
        }
        // Runs the toolbar's pending bindings after this binding's in the same pass, whichever
        // bits were set.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): txnDetail
        flag 2 (0x4L): null
    flag mapping end*/
}
