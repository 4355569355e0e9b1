/*
 * Binds one payment method row. The icon and balance text are delegated to PaymentMethodViews, and
 * the row background shows either a selected stroke or a plain one. The name shows the display
 * name, or for online banking a formatted string built around it. setItemModel stores the model,
 * marks bit 0x1 and requests a rebind; executeBindings then reads isSelected, isOnlineBanking and
 * getDisplayName once and writes all four views together. A null model counts as unselected and
 * not online banking, with no name.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodViews;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ItemCombinedPaymentBindingImpl extends ItemCombinedPaymentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ItemCombinedPaymentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCombinedPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.detailText.setTag(null);
        this.nameText.setTag(null);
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
            // Id 16 is the one setItemModel publishes; any other id returns false, and a value
            // that is not a UIPaymentMethod throws ClassCastException.
            if (16 == variableId) {
                setItemModel((UIPaymentMethod) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(UIPaymentMethod ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UIPaymentMethod itemModel = this.itemModel;
        // dirty$3 joins the model bit and the full-rebind bit; every view write below is gated on
        // it.
        long dirty$3 = dirtyFlags & 0x3L;
        boolean itemModelIsOnlineBanking;
        Drawable itemselectedstroke;
        if (dirty$3 != 0) {
            boolean itemModelIsSelected;
            if (itemModel != null) {
                itemModelIsSelected = itemModel.isSelected();
                itemModelIsOnlineBanking = itemModel.isOnlineBanking();
            } else {
                itemModelIsSelected = false;
                itemModelIsOnlineBanking = false;
            }
            if (dirty$3 != 0) {
                // Bits 0x4 to 0x20 are added only to the local copy to record which branch
                // applies; mDirtyFlags never holds them.
                dirtyFlags |= itemModelIsSelected ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                // Exactly one of 0x10 and 0x20 is set here, so the 0x30 check below passes
                // whenever the model bit or the full-rebind bit is set.
                if(itemModelIsOnlineBanking) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Selected rows get the selected stroke; an unselected row or a null model gets the
            // white ripple stroke.
            itemselectedstroke = AppCompatResources.getDrawable(this.rootLayout.getContext(),
                    itemModelIsSelected ? my.lorlelin.app.R.drawable.item_bg_stroke_selected
                    : my.lorlelin.app.R.drawable.item_bg_stroke_white_ripple);
        } else {
            itemModelIsOnlineBanking = false;
            itemselectedstroke = null;
        }
        String itemModelDisplayName;
        String onlineBankingText;
        // Both text candidates are built in this block, before the choice below picks one of them.
        if ((dirtyFlags & 0x30L) != 0) {
            if (itemModel != null) {
                itemModelDisplayName = itemModel.getDisplayName();
            } else {
                itemModelDisplayName = null;
            }
            // the FPX wording is only built for online banking methods
            onlineBankingText = (dirtyFlags & 0x20L) != 0
                    ? this.nameText.getResources().getString(my.lorlelin.app.R.string.online_banking_fpx, itemModelDisplayName)
                    : null;
        } else {
            onlineBankingText = null;
            itemModelDisplayName = null;
        }
        long dirtyText = dirtyFlags & 0x3L;
        // Example: an online banking model named "Bank A" sets 0x20, so the name shows the
        // formatted string with "Bank A" inserted; any other model shows "Bank A" unchanged.
        String displayText = dirtyText != 0 ? itemModelIsOnlineBanking ? onlineBankingText : itemModelDisplayName : null;
        if (dirtyText != 0) {
            // All four views update in one pass whenever either bit is set, so a selection change
            // also refreshes the icon, balance and name.
            PaymentMethodViews.loadImage(this.iconView, itemModel, true);
            ViewBindingAdapter.setBackground(this.rootLayout, itemselectedstroke);
            PaymentMethodViews.setBalanceDisplay(this.detailText, itemModel, false);
            TextViewBindingAdapter.setText(this.nameText, displayText);
        }
    }
    // bit 0 (0x1L): itemModel, bit 1 (0x2L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
