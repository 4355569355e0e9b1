/*
 * Binds the lucky money receive dialog from a view model. The sender name fills a formatted
 * message, avatar and note go through static adapters on the view model class, and a passcode flag
 * shows or hides the amount input and its title. setViewModel and invalidateAll record dirty bits
 * under the lock and schedule a rebind. executeBindings takes and clears the bits, reads each
 * value once and writes all six views together. A null view model is treated as no name, no
 * avatar, no note and no passcode.
 */
package app.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import com.obbeza.presto.deals.widget.PucGradientCircleImageView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import my.lorlelin.app.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class FragmentDialogLuckyMoneyBindingImpl extends FragmentDialogLuckyMoneyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public FragmentDialogLuckyMoneyBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, five tagged views at 1 to 5, and the five ids from the
        // static block at 6 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, sViewsWithIds));
    }

    private FragmentDialogLuckyMoneyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; views are passed in the base class's
        // parameter order, not slot order.
        super(bindingComponent, root, 0,
                (Button) bindings[10],
                (ConstraintLayout) bindings[6],
                (MaterialEditText) bindings[5],
                (ImageView) bindings[8],
                (PucGradientCircleImageView) bindings[2],
                (Space) bindings[9],
                (TextView) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[3],
                (View) bindings[7]);
        // Every bit stays set until invalidateAll replaces them with bit 2.
        this.mDirtyFlags = -1L;
        super.amountInput.setTag((Object) null);
        super.avatarView.setTag((Object) null);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        super.titleText.setTag((Object) null);
        super.messageText.setTag((Object) null);
        super.amountText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the full rebind; bit 1 is set by setViewModel.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int passcodeVisibility = 0;
        long dirtyFlags;
        synchronized(this) {
            // Taking and clearing the flags together under the lock keeps a setViewModel call made
            // during binding for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        LuckyMoneyReceiveDialogViewModel viewModel = super.mViewModel;
        // Nonzero when the view model was set (bit 1) or everything was invalidated (bit 2). When
        // it is zero, no view is touched.
        long changedFlags = dirtyFlags & 3L;
        String avatarUrl = null;
        String note;
        int noteVisibility;
        String senderMessage;
        if (changedFlags != 0L) {
            String senderName;
            boolean passcodeProtected;
            String senderAvatar;
            if (viewModel != null) {
                senderName = viewModel.getSenderName();
                passcodeProtected = viewModel.isPasscodeProtected();
                senderAvatar = viewModel.getSenderAvatar();
                note = viewModel.getNote();
            } else {
                senderName = null;
                passcodeProtected = false;
                note = null;
                senderAvatar = null;
            }

            if (changedFlags != 0L) {
                if (passcodeProtected) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Formatted with amountText's resources even when senderName is null.
            senderMessage = super.amountText.getResources().getString(R.string.inbox_lucky_money_sender_msg, senderName);
            // 0 and 8 are View.VISIBLE and View.GONE; amountInput and titleText share this value,
            // so they are always shown or hidden together.
            int protectedVisibility = passcodeProtected ? 0 : 8;
            // TextUtils.isEmpty counts both null and an empty string as no note. Example: an empty
            // note gives noteVisibility 8 and hides messageText, while a non-empty note gives 0.
            boolean hasNote = !TextUtils.isEmpty(note);
            if ((dirtyFlags & 3L) != 0L) {
                if (hasNote) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }

            if (hasNote) {
                noteVisibility = 0;
            } else {
                noteVisibility = 8;
            }

            passcodeVisibility = protectedVisibility;
            avatarUrl = senderAvatar;
        } else {
            noteVisibility = 0;
            note = null;
            senderMessage = null;
        }

        // Example: a protected view model with no note sets amountInput and titleText to 0 and
        // messageText to 8, and still fills the avatar and sender message.
        if ((dirtyFlags & 3L) != 0L) {
            super.amountInput.setVisibility(passcodeVisibility);
            LuckyMoneyReceiveDialogViewModel.setPhotoUrl(super.avatarView, avatarUrl);
            super.titleText.setVisibility(passcodeVisibility);
            super.messageText.setVisibility(noteVisibility);
            LuckyMoneyReceiveDialogViewModel.setSenderNote(super.messageText, note);
            TextViewBindingAdapter.setText(super.amountText, senderMessage);
        }

    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 48 is the only accepted variable id; any other id is reported unhandled and ignored.
        if (48 == variableId) {
            this.setViewModel((LuckyMoneyReceiveDialogViewModel) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public void setViewModel(@Nullable LuckyMoneyReceiveDialogViewModel viewModel) {
        super.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Observers are told under id 48 before the rebind is scheduled.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Although it sits at the end of the class, this static block runs at class
        // initialization, before any constructor reads INCLUDES and sViewsWithIds.
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_dialog, 6);
        sViewsWithIds.put(R.id.vw_arc, 7);
        sViewsWithIds.put(R.id.icon_seal, 8);
        sViewsWithIds.put(R.id.spaceView, 9);
        sViewsWithIds.put(R.id.btnOpenNow, 10);
    }
}
