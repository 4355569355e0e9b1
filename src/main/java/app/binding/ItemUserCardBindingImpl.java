/*
 * Pushes a payment method model into a card row, where the label text, icon tint, label color and
 * arrow visibility follow the model's selection state and its card's display name. Setting the
 * model, or a whole-object change notice from it, marks a dirty bit and requests a rebind.
 * executeBindings then snapshots and clears the bits under a lock and writes the views only when
 * bit 0x1 (model changed) or 0x2 (full invalidate) is set. The constructor invalidates everything,
 * so the first pass writes the views even with a null model.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemUserCardBindingImpl extends ItemPaymentMethodBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * A bit set of pending work: 0x1 marks a model change and 0x2 a full invalidate. The
     * constructor replaces the starting value of all ones with 0x2.
     */
    private long mDirtyFlags = -1L;
    public ItemUserCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from the root into an array by index before the private constructor
        // reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemUserCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Registers one observable slot, index 0, for the model. In the array, index 0 is the root
        // layout, 1 the icon, 2 the label and 3 the arrow.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tags on the mapped views before the root is tagged with this binding.
        this.ivIcon.setTag(null);
        this.ivArrow.setTag(null);
        this.tvLabel.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit and schedules the first bind.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the generated id of the itemModel variable
        if (16 == variableId) {
            setItemModel((app.payment.methods.PaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemModel(@Nullable app.payment.methods.PaymentMethod ItemModel) {
        // Moves the listener in slot 0 to the new model, so the model's later notifications arrive
        // in onFieldChange.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 16 changed, then schedules the rebind that
        // will clear the dirty bit.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other slot id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onItemModelChanged((app.payment.methods.PaymentMethod) object, fieldId);
        }
        return false;
    }
    private boolean onItemModelChanged(app.payment.methods.PaymentMethod ItemModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks the model dirty and returns true. A notice
        // naming a single property returns false and leaves the views as they are.
        switch (fieldId) {
            // 0 means all properties changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags inside the lock. A change that arrives while the views are
        // being written sets a bit again and earns another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemModelCardDisplayName = null;
        app.payment.methods.PaymentMethod itemModel = this.itemModel;
        boolean itemModelIsSelected = false;
        int tvLabelAndroidColorColor = 0;
        int ivIconAndroidColorColor = 0;
        com.obbeza.presto.deals.bean.UserCard itemModelCard = null;
        int ivArrowVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, selection stays false and the card stays null, giving a grey
                // icon and label, a hidden arrow and null label text.
                if (itemModel != null) {
                    // read itemModel.isSelected()
                    itemModelIsSelected = itemModel.isSelected();
                    // read itemModel.card
                    itemModelCard = itemModel.getCard();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemModelIsSelected) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // Example: a selected model tints the icon and label primary_red and makes the
                // arrow VISIBLE. An unselected one uses charcoal_100 and GONE, which also frees
                // the arrow's space in the layout.
                ivIconAndroidColorColor = itemModelIsSelected ? getColorFromResource(ivIcon, my.lorlelin.app.R.color.primary_red) : getColorFromResource(ivIcon, my.lorlelin.app.R.color.charcoal_100);
                tvLabelAndroidColorColor = itemModelIsSelected ? getColorFromResource(tvLabel, my.lorlelin.app.R.color.primary_red) : getColorFromResource(tvLabel, my.lorlelin.app.R.color.charcoal_100);
                // read itemModel.isSelected() ? View.VISIBLE : View.GONE
                ivArrowVISIBLEGONE = (itemModelIsSelected) ? View.VISIBLE : View.GONE;
                // A model whose card is null leaves the label text null.
                if (itemModelCard != null) {
                    // read itemModel.card.displayName
                    itemModelCardDisplayName = itemModelCard.getDisplayName();
                }
        }
        // When neither bit 0x1 nor bit 0x2 was set, the views are left untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            com.obbeza.presto.deals.utils.ViewHelper.setImageTint(this.ivIcon, ivIconAndroidColorColor);
            this.ivArrow.setVisibility(ivArrowVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, itemModelCardDisplayName);
            this.tvLabel.setTextColor(tvLabelAndroidColorColor);
        }
    }
}
