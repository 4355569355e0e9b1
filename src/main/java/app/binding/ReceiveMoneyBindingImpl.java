/*
 * Binds a received-money detail screen: sender photo, name, note, date and amount, a title and
 * action button that switch on the luckyMoneyReceived flag, and three passcode views. State comes
 * from a ReceiveDisplayViewModel and two ObservableBooleans it exposes, each registered so its
 * changes return through onFieldChange. The low bits of mDirtyFlags record what changed: 0x1
 * received, 0x2 toolbar, 0x4 passcode, 0x8 model and 0x10 invalidate all. executeBindings
 * recomputes only what those bits cover and writes only the matching views, then rebinds the
 * included toolbar.
 */
package app.binding;

import my.lorlelin.app.R;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel;

public class ReceiveMoneyBindingImpl extends ReceiveDisplayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView amountTitleText;
    @NonNull
    private final TextView totalAmountText;

    static {
        // 21 slots: the root at 0, bound views at 1 to 11, the toolbar include at 12, and
        // id-mapped views at 13 to 20.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0,
                new String[]{"widget_toolbar"},
                new int[]{12},
                new int[]{my.lorlelin.app.R.layout.widget_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.receive_detail_scroll_view, 13);
        sViewsWithIds.put(my.lorlelin.app.R.id.notification_empty_error_view, 14);
        sViewsWithIds.put(my.lorlelin.app.R.id.content_amount, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(my.lorlelin.app.R.id.recipient_details_content, 17);
        sViewsWithIds.put(my.lorlelin.app.R.id.sender_divider, 18);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_date_title, 19);
        sViewsWithIds.put(my.lorlelin.app.R.id.floating_button, 20);
    }

    public ReceiveMoneyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ReceiveMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields: local id 0 is the received flag, 1 the toolbar and 2 the passcode
        // flag, matching the switch in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[20]
            , (com.obbeza.presto.deals.widget.PucGradientCircleImageView) bindings[3]
            , (com.obbeza.presto.deals.widget.linearlayout.pucemptyerrorview.PucEmptyErrorView) bindings[14]
            , (com.rengwuxian.materialedittext.MaterialEditText) bindings[10]
            , (android.widget.ScrollView) bindings[13]
            , (android.widget.Button) bindings[11]
            , (app.binding.WidgetToolbarBinding) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.amountText.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 1 and 2 are bound views the superclass does not take, so they are held in private
        // fields here.
        this.amountTitleText = (TextView) bindings[1];
        this.amountTitleText.setTag(null);
        this.totalAmountText = (TextView) bindings[2];
        this.totalAmountText.setTag(null);
        this.messageInput.setTag(null);
        this.submitButton.setTag(null);
        setContainedBinding(toolbar);

        this.noteText.setTag(null);
        this.dividerBottom.setTag(null);
        this.senderLabel.setTag(null);
        this.dateLabel.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone passes every mask in executeBindings (0x18, 0x19, 0x1d), so a full
                // invalidation recomputes every view.
                mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the view model's variable id, also the property id announced by setMainVModel.
        if (22 == variableId) {
            setMainVModel((com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainVModel(@Nullable com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayViewModel MainVModel) {
        this.mainVModel = MainVModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model refreshes every view, and both observable flags
            // are read again from it and re-registered.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLuckyMoneyReceived((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeToolbar((app.binding.WidgetToolbarBinding) object, fieldId);
            case 2 :
                return onChangePasscodeProtected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 is in masks 0x19 and 0x1d, so a change of this flag refreshes the title, button text
     * and passcode views but not the sender details under 0x18.
     */
    private boolean onChangeLuckyMoneyReceived(androidx.databinding.ObservableBoolean LuckyMoneyReceived, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.binding.WidgetToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 is only in mask 0x1d, so a change of this flag touches just the three passcode
     * views.
     */
    private boolean onChangePasscodeProtected(androidx.databinding.ObservableBoolean PasscodeProtected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits 0x20 and above exist only in this local copy
            // and record which branches were taken.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiveDisplayViewModel mainVModel = this.mainVModel;
        java.lang.String friendRequestStatus = null;
        java.lang.String senderPhoto = null;
        double amountReceived = 0.0;
        java.lang.String date = null;
        java.lang.String note = null;
        java.lang.String senderName = null;
        boolean friendRequestStatusEqualsNotApplicable = false;
        boolean friendRequestStatusEqualsCancelled = false;
        boolean friendRequestStatusEqualsDeclined = false;
        boolean friendRequestStatusEqualsCancelledFriendRequestStatusEqualsDeclined = false;
        int noteVisibility = 0;
        int amountTextVisibility = 0;
        ObservableBoolean LuckyMoneyReceived = null;
        boolean LuckyMoneyReceivedGet = false;
        ObservableBoolean passcodeProtected = null;
        boolean passcodeProtectedGet = false;
        java.lang.String paymentStatusAmount = null;
        java.lang.String DialogDone = null;
        int passcodeViewsVisibility = 0;

        // 0x1d covers the received, passcode, model and invalidate-all bits; a toolbar-only change
        // (0x2) skips straight to rebinding the toolbar.
        if ((dirtyFlags & 0x1dL) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null model every value keeps its default: null texts, an amount of 0.0
                // and, further down, false for both flags.
                if (mainVModel != null) {
                    friendRequestStatus = mainVModel.getFriendRequestStatus();
                    senderPhoto = mainVModel.getSenderPhoto();
                    amountReceived = mainVModel.getAmountReceived();
                    date = mainVModel.getDate();
                    note = mainVModel.getNote();
                    senderName = mainVModel.getSenderName();
                }
                if (friendRequestStatus != null) {
                    // Case-insensitive; a null status is not NotApplicable, so it goes on to the
                    // Cancelled and Declined checks, both of which also stay false for null.
                    friendRequestStatusEqualsNotApplicable = friendRequestStatus.equalsIgnoreCase("NotApplicable");
                }
                if (friendRequestStatusEqualsNotApplicable) {
                    dirtyFlags |= 0x40000L;
                }
                else {
                    // Bit 0x20000 lets the Cancelled check below run only when the status was not
                    // NotApplicable.
                    dirtyFlags |= 0x20000L;
                }
                // A null or empty note hides dateLabel; any other text shows it.
                boolean noteIsEmpty = TextUtils.isEmpty(note);
                dirtyFlags |= noteIsEmpty ? 0x4000L : 0x2000L;
                noteVisibility = noteIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (mainVModel != null) {
                    LuckyMoneyReceived = mainVModel.isLuckyMoneyReceived();
                }
                // Registering under local id 0 makes later changes to this flag reach
                // onFieldChange with that id; passing null drops an earlier registration, for
                // example after the model is replaced.
                updateRegistration(0, LuckyMoneyReceived);
                if (LuckyMoneyReceived != null) {
                    LuckyMoneyReceivedGet = LuckyMoneyReceived.get();
                }
                if ((dirtyFlags & 0x400L) != 0) {
                    if (LuckyMoneyReceivedGet) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if (LuckyMoneyReceivedGet) {
                    dirtyFlags |= 0x100100L;
                }
                else {
                    dirtyFlags |= 0x80080L;
                }
                // When received is true, the title is receive_detail_amount_received and the
                // button reads dialog_done; when false, they are payment_status_amount and
                // receive_now.
                paymentStatusAmount = amountTitleText.getResources().getString(LuckyMoneyReceivedGet ? my.lorlelin.app.R.string.receive_detail_amount_received : my.lorlelin.app.R.string.payment_status_amount);
                DialogDone = submitButton.getResources().getString(LuckyMoneyReceivedGet ? my.lorlelin.app.R.string.dialog_done : my.lorlelin.app.R.string.receive_now);
            }
            if (mainVModel != null) {
                // Read whenever any 0x1d bit is set, so a change of the received flag alone also
                // re-reads and re-registers the passcode flag.
                passcodeProtected = mainVModel.getPasscodeProtected();
            }
            updateRegistration(2, passcodeProtected);
            if (passcodeProtected != null) {
                passcodeProtectedGet = passcodeProtected.get();
            }
            if (passcodeProtectedGet) {
                // Bit 0x400 marks the protected case and gates the visibility step below.
                dirtyFlags |= 0x400L;
            }
            else {
                dirtyFlags |= 0x200L;
            }
        }
        if ((dirtyFlags & 0x400L) != 0) {
            if (mainVModel != null) {
                // Read again because when only bit 0x4 is dirty the earlier 0x19 block is skipped,
                // and the received value would still be its default false.
                LuckyMoneyReceived = mainVModel.isLuckyMoneyReceived();
            }
            updateRegistration(0, LuckyMoneyReceived);
            if (LuckyMoneyReceived != null) {
                LuckyMoneyReceivedGet = LuckyMoneyReceived.get();
            }
            dirtyFlags |= LuckyMoneyReceivedGet ? 0x40L : 0x20L;
            if ((dirtyFlags & 0x19L) != 0) {
                dirtyFlags |= LuckyMoneyReceivedGet ? 0x100100L : 0x80080L;
            }
            // Protected and not received gives VISIBLE; protected and received gives GONE.
            passcodeViewsVisibility = LuckyMoneyReceivedGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            if (friendRequestStatus != null) {
                friendRequestStatusEqualsCancelled = friendRequestStatus.equalsIgnoreCase("Cancelled");
            }
        }
        // When not protected, 0x400 is unset, so the value is still its default 0 (VISIBLE) at
        // this point and is forced to GONE.
        if ((dirtyFlags & 0x1dL) != 0) {
            // passcode views show only while protected and not yet received
            if (!passcodeProtectedGet) {
                passcodeViewsVisibility = View.GONE;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // NotApplicable is folded into the cancelled result, so it shows the amount the same
            // way.
            if (friendRequestStatusEqualsNotApplicable) {
                friendRequestStatusEqualsCancelled = true;
            }
            if (friendRequestStatusEqualsCancelled) {
                dirtyFlags |= 0x10000L;
            }
            else {
                dirtyFlags |= 0x8000L;
            }
        }
        // Declined is checked only when the status was not already treated as cancelled, which bit
        // 0x8000 records.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (friendRequestStatus != null) {
                friendRequestStatusEqualsDeclined = friendRequestStatus.equalsIgnoreCase("Declined");
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // For example, "declined" is neither NotApplicable nor Cancelled but matches Declined,
            // so amountText is VISIBLE; "Accepted" or null leaves all three false and gives GONE.
            friendRequestStatusEqualsCancelledFriendRequestStatusEqualsDeclined = friendRequestStatusEqualsCancelled ? true : friendRequestStatusEqualsDeclined;
            dirtyFlags |= friendRequestStatusEqualsCancelledFriendRequestStatusEqualsDeclined ? 0x1000L : 0x800L;
            amountTextVisibility = friendRequestStatusEqualsCancelledFriendRequestStatusEqualsDeclined ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Written only under 0x18, since these depend on the model alone: senderLabel gets the
            // date, dateLabel the note with its visibility, and dateText the sender name.
            this.amountText.setVisibility(amountTextVisibility);
            ReceiveDisplayViewModel.loadImage(this.avatarImage, senderPhoto);
            ReceiveDisplayViewModel.setTotalAmountShown(this.totalAmountText, amountReceived);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.senderLabel, date);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateLabel, note);
            this.dateLabel.setVisibility(noteVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, senderName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Written under 0x19, so a flip of the received flag updates both texts without
            // touching the sender details.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTitleText, paymentStatusAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, DialogDone);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // All three views share one visibility, so the passcode input, note text and divider
            // appear and disappear together.
            this.messageInput.setVisibility(passcodeViewsVisibility);
            this.noteText.setVisibility(passcodeViewsVisibility);
            this.dividerBottom.setVisibility(passcodeViewsVisibility);
        }
        // Runs on every pass, including one caused only by toolbar bit 0x2.
        executeBindingsOn(this.toolbar);
    }
}
