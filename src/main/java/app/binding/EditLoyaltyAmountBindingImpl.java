/*
 * Holds the views of a loyalty-amount layout, a NestedScrollView root plus 22 child views found by
 * id, and binds no data to them. Construction locates the views, hands them to the superclass and
 * marks the binding dirty. executeBindings then only clears that flag, since the class has no
 * variables and no observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.legacy.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import my.lorlelin.app.R;

public class EditLoyaltyAmountBindingImpl extends EditLoyaltyAmountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;

    @Nullable
    private static final SparseIntArray bindingIds = new SparseIntArray();

    static {
        bindingIds.put(R.id.cardRoot, 1);
        bindingIds.put(R.id.close, 2);
        bindingIds.put(R.id.constraintLayoutRoot, 3);
        bindingIds.put(R.id.loyaltyBannerLogo, 4);
        bindingIds.put(R.id.loyaltyBannerLogoDivider, 5);
        bindingIds.put(R.id.headerAccountNo, 6);
        bindingIds.put(R.id.headerEquivalentCurrentLoyaltyAmount, 7);
        bindingIds.put(R.id.headerCurrentLoyaltyPoints, 8);
        bindingIds.put(R.id.valueAccountNo, 9);
        bindingIds.put(R.id.valueEquivalentCurrentLoyaltyAmount, 10);
        bindingIds.put(R.id.valueCurrentLoyaltyPoints, 11);
        bindingIds.put(R.id.paymentInputDivider, 12);
        bindingIds.put(R.id.enterPaymentTitle, 13);
        bindingIds.put(R.id.inputTargetPaymentAmount, 14);
        bindingIds.put(R.id.inputTargetPaymentAmountTouchLayer, 15);
        bindingIds.put(R.id.paymentCurrency, 16);
        bindingIds.put(R.id.targetRedeemedPoints, 17);
        bindingIds.put(R.id.removeLoyaltyButton, 18);
        bindingIds.put(R.id.buttonMargin, 19);
        bindingIds.put(R.id.selectLoyaltyButton, 20);
        bindingIds.put(R.id.loyaltyMinimumRedemptionAmountText, 21);
        bindingIds.put(R.id.loyaltyMaximumRedemptionAmountText, 22);
    }

    /**
     * The root is kept here rather than in the superclass, which receives only the child views.
     */
    @NonNull
    private final NestedScrollView rootScroll;

    private long dirtyFlags = -1L;

    public EditLoyaltyAmountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots in total: the root in slot 0 plus slots 1–22 from bindingIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, bindingIds));
    }

    private EditLoyaltyAmountBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not slot order. For
        // example, buttonMargin (slot 19) comes first and cardRoot (slot 1) second. A new view
        // therefore needs both a bindingIds entry and a matching position in this call.
        super(bindingComponent, root, 0, (Space) bindings[19], (MaterialCardView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[3], (TextView) bindings[13], (TextView) bindings[6], (TextView) bindings[8], (TextView) bindings[7], (TextInputEditText) bindings[14], (View) bindings[15], (ImageView) bindings[4], (View) bindings[5], (TextView) bindings[22], (TextView) bindings[21], (TextView) bindings[16], (View) bindings[12], (MaterialButton) bindings[18], (MaterialButton) bindings[20], (TextView) bindings[17], (TextView) bindings[9], (TextView) bindings[11], (TextView) bindings[10]);
        rootScroll = (NestedScrollView) bindings[0];
        rootScroll.setTag(null);
        setRootTag(root);
        // This sets the single dirty bit, so hasPendingBindings reports true until the first
        // executeBindings.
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
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so no field can ever report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // It only clears the flag; no view gets its content from this class.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so callers see any variable as accepted even though nothing
        // is stored or bound.
        return true;
    }
}
