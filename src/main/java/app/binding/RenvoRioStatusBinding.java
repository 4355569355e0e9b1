/*
 * Shows the outcome held by a RenvoRioStatusViewModel. When the view model is set or everything is
 * invalidated, executeBindings reads the response and the isApiFailed flag once. It then shows
 * either an error title and message from string resources or the response's own title and message.
 * It also loads the display image and a status icon through static helpers and switches the
 * visibility of two containers. Only the view model is bound; the buttons and toolbar are just
 * located.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.RenvoRioResponse;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

import my.lorlelin.app.R;

public class RenvoRioStatusBinding extends RedeemCodeStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        // Slots 8–12 are found by id; slots 1–7 are the bound views found by their tags.
        bindingIds.put(R.id.content, 8);
        bindingIds.put(R.id.toolbar, 9);
        bindingIds.put(R.id.btnTryAgain, 10);
        bindingIds.put(R.id.btnGoBack, 11);
        bindingIds.put(R.id.btnOk, 12);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Slots 3–7 are kept here because they are bound but not passed to the superclass.
     */
    @NonNull
    private final ImageView statusIcon2;

    @NonNull
    private final TextView titleText;

    @NonNull
    private final FrameLayout contentContainer;

    @NonNull
    private final TextView messageText;

    @NonNull
    private final FrameLayout errorContainer;

    /**
     * Bit 1 is set by setViewModel and bit 2 by invalidateAll. Higher bits are only ever added to
     * the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public RenvoRioStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, bound views at 1–7 and id-mapped views at 8–12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, bindingIds));
    }

    private RenvoRioStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 0 means no observed fields. The view model is read only when it is set, so its later
        // changes show only after setViewModel or invalidateAll.
        super(bindingComponent, root, 0, (Button) bindings[11], (Button) bindings[12], (Button) bindings[10], (ConstraintLayout) bindings[8], (ImageView) bindings[2], (FrameLayout) bindings[1], (Toolbar) bindings[9]);
        this.statusIcon.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        statusIcon2 = (ImageView) bindings[3];
        statusIcon2.setTag(null);
        titleText = (TextView) bindings[4];
        titleText.setTag(null);
        messageText = (TextView) bindings[5];
        messageText.setTag(null);
        contentContainer = (FrameLayout) bindings[6];
        contentContainer.setTag(null);
        errorContainer = (FrameLayout) bindings[7];
        errorContainer.setTag(null);
        // container and statusIcon come from the superclass as slots 1 and 2, and get their tags
        // cleared like the rest.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isVariableSet = true;
        switch (variableId) {
            // 48 is the same id setViewModel passes to notifyPropertyChanged; any other id returns
            // false.
            case 48 :
                {
                    setViewModel((RenvoRioStatusViewModel) variable);
                    break;
                }
            default :
                {
                    isVariableSet = false;
                    break;
                }
        }
        return isVariableSet;
    }

    @Override
    public void setViewModel(@Nullable RenvoRioStatusViewModel viewModel) {
        // The field is stored before the flag is set, so the next executeBindings reads the new
        // view model.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        String messageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitle = null;
        RenvoRioResponse viewModelRewardCodeResponse = null;
        String rewardCodeResponseGetDisplayMessage = null;
        int errorContainerVisibility = 0;
        long dirtyFlags = 0;
        java.lang.String viewModelGetRewardCodeResponseGetDisplayImagePath = null;
        boolean viewModelIsApiFailed = false;
        java.lang.String rewardCodeResponseGetRedemptionStatus = null;
        String rewardCodeResponseGetDisplayTitle = null;
        java.lang.String textAndroidStringRenvoRioErrorTitle = null;
        int contentContainerVisibility = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a setViewModel call during this pass
            // sets them again and schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RenvoRioStatusViewModel viewModel = this.mViewModel;
        if ((dirtyFlags & 0b11L) != 0) {
            // A null view model leaves the response null and isApiFailed false. That leads to the
            // response branch with null texts, a null image path and a null status.
            if (viewModel != null) {
                viewModelRewardCodeResponse = viewModel.getRewardCodeResponse();
                viewModelIsApiFailed = viewModel.isApiFailed();
            }
            if ((dirtyFlags & 0b11L) != 0) {
                // marks which of the response texts below still have to be read
                if (viewModelIsApiFailed) {
                    dirtyFlags |= 0b1010101000L;
                } else {
                    dirtyFlags |= 0b101010100L;
                }
            }
            if (viewModelRewardCodeResponse != null) {
                viewModelGetRewardCodeResponseGetDisplayImagePath = viewModelRewardCodeResponse.getDisplayImagePath();
            }
            if (viewModelRewardCodeResponse != null) {
                rewardCodeResponseGetRedemptionStatus = viewModelRewardCodeResponse.getRedemptionStatus();
            }
            if (viewModelIsApiFailed) {
                contentContainerVisibility = View.VISIBLE;
                errorContainerVisibility = View.GONE;
            } else {
                contentContainerVisibility = View.GONE;
                errorContainerVisibility = View.VISIBLE;
            }
        }
        // Bit 4 is added only in the not-failed branch, so the display title is read only when it
        // will be shown. For example, flags 0b11 with isApiFailed false become 0b101010111, which
        // has bits 4 and 256 set. With isApiFailed true they become 0b1010101011, which has
        // neither.
        if ((dirtyFlags & 0b100L) != 0) {
            if (viewModelRewardCodeResponse != null) {
                rewardCodeResponseGetDisplayTitle = viewModelRewardCodeResponse.getDisplayTitle();
            }
        }
        // Bit 256 likewise limits reading the display message to the not-failed case.
        if ((dirtyFlags & 0b100000000L) != 0) {
            if (viewModelRewardCodeResponse != null) {
                rewardCodeResponseGetDisplayMessage = viewModelRewardCodeResponse.getDisplayMessage();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            if (viewModelIsApiFailed) {
                // In the failed case both texts come from string resources through the view's
                // Resources, and any response text is ignored.
                textAndroidStringRenvoRioErrorTitle = titleText.getResources().getString(R.string.redeem_reward_code_error_title);
            } else {
                textAndroidStringRenvoRioErrorTitle = rewardCodeResponseGetDisplayTitle;
            }
            if (viewModelIsApiFailed) {
                messageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitle = messageText.getResources().getString(R.string.redeem_reward_code_error_message);
            } else {
                messageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitle = rewardCodeResponseGetDisplayMessage;
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            // The image path and redemption status may be null when there is no response, and they
            // are passed to the helpers as is. The status icon helper also receives the failure
            // flag.
            RenvoRioStatusViewModel.loadImage(statusIcon, viewModelGetRewardCodeResponseGetDisplayImagePath);
            RenvoRioStatusViewModel.loadStatusIcon(statusIcon2, rewardCodeResponseGetRedemptionStatus, viewModelIsApiFailed);
            TextViewBindingAdapter.setText(titleText, textAndroidStringRenvoRioErrorTitle);
            TextViewBindingAdapter.setText(messageText, messageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitleMessageTextAndroidStringRenvoRioErrorMessageMessageTextAndroidStringRenvoRioErrorTitle);
            contentContainer.setVisibility(contentContainerVisibility);
            errorContainer.setVisibility(errorContainerVisibility);
        }
    }
}
