/*
 * Binds a loyalty-points payment method to an item with a title, a subtitle, a logo and an edit
 * button. Setting the model through setModel or variable id 24 sets bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings copies and clears the flags under the lock. When
 * either bit is set, it writes the loyalty point balance text to the title and the total payment
 * balance text to the subtitle. The logo and the edit button are only located and never bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UILoyaltyPointsPaymentMethod;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class LoyaltyPaymentBinding extends LoyaltyPaymentMethodItemBinding {

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(my.lorlelin.app.R.id.logoLoyaltyPoints, 3);
        // The id table fills slots 3 (logo) and 4 (edit button); slot 0 is the root and slots 1
        // and 2 are the two text views.
        viewIds.put(my.lorlelin.app.R.id.buttonEditLoyaltyPaymentMethod, 4);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    private LoyaltyPaymentBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] objects) {
        // In the superclass arguments the two image views (slots 4 then 3) come before the two
        // text views (slots 2 then 1).
        super(bindingComponent, view, 0, (ImageView) objects[4],
                (ImageView) objects[3], (MaterialTextView) objects[2],
                (MaterialTextView) objects[1]);
        // Tags are cleared only on the two text views and the root, not on the id-mapped logo and
        // edit button.
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public LoyaltyPaymentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view,
                ViewDataBinding.mapBindings(bindingComponent, view, 5, includes, viewIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed; mask 3 in executeBindings covers it together with the model bit.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 is the only accepted id and the same one setModel reports through
        // notifyPropertyChanged; other ids return false.
        if (24 == variableId) {
            setModel((UILoyaltyPointsPaymentMethod) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable UILoyaltyPointsPaymentMethod Model) {
        this.mModel = Model;
        synchronized (this) {
            // ORed so that a pending invalidateAll bit is not lost.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long localDirtyFlags = 0;
        synchronized (this) {
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        UILoyaltyPointsPaymentMethod model = this.mModel;

        String textLpBalanceDisplay = null;
        String paymentMethodBalance = null;

        if ((localDirtyFlags & 3L) != 0) {
            // A null model leaves both texts null, and null is what both text views then receive.
            if (model != null) {
                textLpBalanceDisplay = model.getLoyaltyPointBalanceDisplay();
                paymentMethodBalance = model.getTotalPaymentBalanceDisplay();
            }
        }
        // The view writes are skipped when neither bit was set.
        if ((localDirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.title, textLpBalanceDisplay);
            TextViewBindingAdapter.setText(this.subtitle, paymentMethodBalance);
        }
    }

}
