/*
 * Binds a wallet card item from a UIWalletLayout. setItemModel or setVariable stores the model,
 * marks bit 0x1 and schedules a rebind. executeBindings then reads the model's image URLs and
 * active state and passes the views to the static UIWalletLayout.ViewBindings helpers. Six tagged
 * views are mapped with no id lookup, and the dirty flags are swapped out under the instance lock
 * before any view work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WalletLayoutBinding extends ItemWalletLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because every view is found through its binding tag.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1;

    public WalletLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, ((SparseIntArray) (WalletLayoutBinding.sViewsWithIds))));
    }

    private WalletLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The superclass order is icon, title, subtitle, action icon, balance and card, taken from
        // slots 1, 4, 5, 3, 2 and 0.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[3]
                , (MaterialTextView) bindings[2]
                , (CardView) bindings[0]
        );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionIconView.setTag(null);
        this.balanceView.setTag(null);
        // All six tags are cleared, then invalidateAll sets 0x2 so the first pass binds
        // everything.
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 16 is handled; other ids return false.
        if (16 == variableId) {
            setItemModel((com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemModel(@Nullable com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout ItemModel) {
        this.mItemModel = ItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Listeners are notified before the rebind is requested; the views change in the later
        // executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int itemModelIsActive0 = 0;
        String itemModelIconUrl = null;
        String itemModelBackgroundUrl = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout itemModel = this.mItemModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // Defaults to false, so a null model yields null URLs and an inactive state.
            boolean itemModelActive = false;

            if (itemModel != null) {
                // read itemModel.backgroundUrl
                itemModelBackgroundUrl = itemModel.getBackgroundUrl();
                // read itemModel.iconUrl
                itemModelIconUrl = itemModel.getIconUrl();
                // read itemModel.active
                itemModelActive = itemModel.isActive();
            }
            dirtyFlags |= itemModelActive ? 0x8L : 0x4L;
            // hidden (GONE) while the layout is not active
            if (!itemModelActive) {
                // Stays 0 when the model is active, so for isActive() true titleView is visible
                // and for false it gets 8.
                itemModelIsActive0 = 8;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The helpers get the model itself, which may be null, plus the URLs read above:
            // actionIconView receives the background URL, and iconView the icon URL with true as
            // the third argument.
            UIWalletLayout.ViewBindings.loadBackground(this.actionIconView, itemModelBackgroundUrl);
            // titleView (tag 4, hidden while inactive) shows the balance; balanceView (tag 2, the
            // top text) the title, or the marketing message of an inactive method.
            this.titleView.setVisibility(itemModelIsActive0);
            UIWalletLayout.ViewBindings.setBalanceDisplay(this.titleView, itemModel);
            UIWalletLayout.ViewBindings.setCustomInfoText(this.subtitleView, itemModel);
            UIWalletLayout.ViewBindings.loadImage(this.iconView, itemModelIconUrl, true);
            UIWalletLayout.ViewBindings.setTitleText(this.balanceView, itemModel);
        }
    }

}
