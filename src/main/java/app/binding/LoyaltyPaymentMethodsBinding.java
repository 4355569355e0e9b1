/*
 * Concrete binding for a loyalty payment method row that writes two display strings from a
 * UILoyaltyPointsPaymentMethod model into its title and subtitle. setModel stores the model and
 * marks bit 0x1, invalidateAll marks 0x2, and executeBindings refreshes both texts when either bit
 * is present. The logo and edit button are located by view ID but never written to here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public class LoyaltyPaymentMethodsBinding extends LoyaltyPaymentMethodItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 and 4 come from view IDs. Slot 0 is the root, and slots 1 and 2 are the two text
        // views, filled without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.logoLoyaltyPoints, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonEditLoyaltyPaymentMethod, 4);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public LoyaltyPaymentMethodsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoyaltyPaymentMethodsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings go to the parent constructor in the order 4, 3, 2, 1, so any change to the
        // ID table must keep this order in step.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (MaterialTextView) bindings[1]
            );
        // Clears the tags on the two text views here and on the root below.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit, and the assignment replaces the initial all-ones
                // value.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; other ids return false and leave the model unchanged. A value of
        // the wrong type throws ClassCastException.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x1 marks a model change; together with 0x2 it forms the 0x3 mask used in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and resets the flags under the lock, so a later setModel schedules
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelLoyaltyPointBalanceDisplay = null;
        com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod model = mModel;
        java.lang.String modelTotalPaymentBalanceDisplay = null;

        // For example, invalidateAll gives 0x2 and setModel gives 0x1; either makes the flags AND
        // 0x3 nonzero, so both texts are recomputed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, and null is passed to both text views.
                if (model != null) {
                    // read model.loyaltyPointBalanceDisplay
                    modelLoyaltyPointBalanceDisplay = model.getLoyaltyPointBalanceDisplay();
                    // read model.totalPaymentBalanceDisplay
                    modelTotalPaymentBalanceDisplay = model.getTotalPaymentBalanceDisplay();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText compares with the current text first and skips a
            // redundant update.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelLoyaltyPointBalanceDisplay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, modelTotalPaymentBalanceDisplay);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
