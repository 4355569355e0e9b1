/*
 * Binds a wallet widget that shows a credits icon, a cashback balance and a fixed title for a
 * User. setUser stores the user, sets dirty bit 1 and requests a rebind. executeBindings then
 * reads the user under mask 3 and writes the icon and balance, while the title is written only on
 * a full rebind. No observable fields are registered, so changes inside the User object reach the
 * views only when setUser is called again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.WalletBalanceInfo;
import com.obbeza.presto.deals.utils.ViewHelper;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogViewModel;
import app.user.User;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class CreditsWidgetBinding extends WalletWidgetLeftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bit 1 means the user changed and bit 2 means a full rebind; mask 3 covers either.
     */
    private long dirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 and 5 hold the spacer and the entry icon. Slots 0 to 3, the root, right icon,
        // title and subtitle, come from layout tags.
        sViewsWithIds.put(my.lorlelin.app.R.id.verticalMidSpace, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.icEntryLeftWidget, 5);
    }

    public CreditsWidgetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CreditsWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (Space) bindings[4]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets bit 2 only, which still passes the mask-3 check, so one
            // rebind refreshes the icon, the balance and the title.
            this.dirtyFlags = 2;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        User user = this.mUser;
        // These are the defaults used when the user is null: a balance of 0 and a null icon URL
        // are passed on to the setters.
        int cashbackBalance = 0;
        String tmpVarUserWalletBalanceInfoWidgetCreditsIconURL = null;

        if ((dirtyFlags & 3) != 0) {
            WalletBalanceInfo varUserWalletBalanceInfo = null;
            if (user != null) {
                varUserWalletBalanceInfo = user.getWalletBalanceInfo();
                cashbackBalance = user.getCashbackBalance();
            }

            // The wallet info may be missing even when the user is present, in which case the icon
            // URL stays null.
            if (varUserWalletBalanceInfo != null) {
                tmpVarUserWalletBalanceInfoWidgetCreditsIconURL = varUserWalletBalanceInfo.getWidgetCreditsIconURL();
            }
        }

        if ((dirtyFlags & 3) != 0) {
            ViewHelper.loadIconUrl(this.rightIcon, tmpVarUserWalletBalanceInfoWidgetCreditsIconURL);
            LuckyMoneyReceiveDialogViewModel.setReceivedAmountBalance(this.subtitleText, cashbackBalance);
        }

        // Example: after setUser the flags are 1, so 1 & 3 updates the icon and balance, but 1 & 2
        // is 0 and the title is left alone. After invalidateAll the flags are 2 and both blocks
        // run.
        if ((dirtyFlags & 2) != 0) {
            TextView titleView = this.titleText;
            // The title comes from a string resource, not from the user, so it only needs writing
            // on a full rebind.
            TextViewBindingAdapter.setText(titleView, titleView.getResources().getString(my.lorlelin.app.R.string.credits_widget_title));
        }
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Announces the change for variable id 44 before scheduling the rebind.
        this.notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 44 is the only one accepted. The value must be a User or null, otherwise the
        // cast throws.
        if (44 == variableId) {
            this.setUser((User) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }
}
