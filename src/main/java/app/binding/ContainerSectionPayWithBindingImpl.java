/*
 * Binds the pay-with section: a payment method model drives the icon in arrowIcon and the text in
 * footerText through the PaymentMethodViews helpers. The other views are only located and handed
 * to the base class. setModel and invalidateAll record dirty bits under the object lock and
 * schedule a rebind. executeBindings later takes and clears the bits, and refreshes both views if
 * the model bit or the full-invalidation bit is set. A null model is passed straight to the
 * helpers.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodViews;
import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import my.lorlelin.app.R;

public class ContainerSectionPayWithBindingImpl extends ContainerSectionPayWithBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mRoot;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a fixed slot from 3 to 9; slot 0 is the root and slots 1 and 2 are tagged
        // views, which makes the 10 slots requested from mapBindings.
        sViewsWithIds.put(R.id.contentPayWith, 3);
        sViewsWithIds.put(R.id.buttonChangePaymentMethod, 4);
        sViewsWithIds.put(R.id.insufficientBalanceGroupSpace, 5);
        sViewsWithIds.put(R.id.insufficientBalanceGroup, 6);
        sViewsWithIds.put(R.id.contentInfoInsufficientBalance, 7);
        sViewsWithIds.put(R.id.insufficientBalanceContentBody, 8);
        sViewsWithIds.put(R.id.secondaryPaymentMethodList, 9);
    }

    public ContainerSectionPayWithBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, sViewsWithIds));
    }

    private ContainerSectionPayWithBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views are passed in the base class's
        // parameter order, which differs from slot order, so a wrong index here would cast the
        // wrong view.
        super(
                bindingComponent,
                root,
                0,
                (MaterialTextView) bindings[4],
                (LinearLayout) bindings[7],
                (ConstraintLayout) bindings[3],
                (ImageView) bindings[1],
                (MaterialTextView) bindings[8],
                (Group) bindings[6],
                (Space) bindings[5],
                (RecyclerView) bindings[9],
                (MaterialTextView) bindings[2]
        );
        // Every bit stays set until invalidateAll replaces them with bit 2.
        mDirtyFlags = -1L;
        arrowIcon.setTag((Object) null);
        mRoot = (LinearLayout) bindings[0];
        mRoot.setTag((Object) null);
        footerText.setTag((Object) null);
        setRootTag(root);
        this.invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind and bit 1 belongs to setModel; executeBindings tests both
            // with mask 3.
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags together under the lock keeps a setModel call made
            // during binding for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        UIPaymentMethod method = this.mModel;
        // Example: right after construction the flags are 2, and 2 & 3 is nonzero, so both views
        // are bound even if no model was ever set.
        if ((dirtyFlags & 3L) != 0L) {
            PaymentMethodViews.loadImage(arrowIcon, method, false);
            PaymentMethodViews.setPaymentMethodDisplay(footerText, method);
        }

    }

    public void setModel(@Nullable UIPaymentMethod method) {
        mModel = method;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // Observers are told under id 24, the id setVariable accepts for this model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (24 == variableId) {
            this.setModel((UIPaymentMethod) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed in the constructor), so no field
        // change can arrive.
        return false;
    }
}
