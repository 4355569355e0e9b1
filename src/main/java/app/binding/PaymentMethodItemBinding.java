/*
 * Binds a UIPaymentMethod to a layout by mapping the layout's views into the
 * ContainerSectionPayWithBinding fields and applying the model to two of them. Changes are tracked
 * in mDirtyFlags under the instance lock. setModel and invalidateAll set bits and request a
 * rebind. executeBindings then takes and clears the flags before loading the image and setting the
 * display text. setVariable routes variable id 24 to setModel, so generic code can assign the
 * model without knowing this class.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

public class PaymentMethodItemBinding extends ContainerSectionPayWithBinding {

    /**
     * Null because there are no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to their slots in the bindings array; slots 0 to 2 are not listed because
     * those three views are the tagged ones whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.contentPayWith, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.buttonChangePaymentMethod, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.insufficientBalanceGroupSpace, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.insufficientBalanceGroup, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.contentInfoInsufficientBalance, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.insufficientBalanceContentBody, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.secondaryPaymentMethodList, 9);
    }

    private final LinearLayout layoutRoot;

    // bit 0: model changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;
    public PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array, slots 0 to 9, which the private constructor unpacks
        // by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }
    private PaymentMethodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot matches sViewsWithIds, e.g. slot 4 is buttonChangePaymentMethod and slot 9 is
        // secondaryPaymentMethodList. The local field count of 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textview.MaterialTextView) bindings[8]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.Space) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
        );
        // Clears the binding tags on the tagged views (slots 1, 0 and 2) once lookup is done; the
        // root then receives its own tag from setRootTag.
        this.arrowIcon.setTag(null);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass so the views are filled even if setModel is never called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1 before the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR: a full rebind replaces any pending bits, and 0x2
                // alone passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setModel that arrives during binding
            // sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod model = this.mModel;
        // Either bit triggers the update: 0x1 & 0x3 = 1 after setModel, 0x2 & 0x3 = 2 after
        // invalidateAll, and the initial -1 gives 3.
        if ((dirtyFlags & 0x3L) != 0) {
            com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodViews.loadImage(this.arrowIcon, model, false);
            com.obbeza.presto.deals.ui.generic.paymentmethods.PaymentMethodViews.setPaymentMethodDisplay(this.footerText, model);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    public void setModel(UIPaymentMethod model) {
        // Stored before the dirty bit is set, so the bind pass requested below reads this value.
        this.mModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the same id that setVariable accepts for this model.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {  
        boolean variableSet = true;
        // Only id 24 is handled; any other id returns false and changes nothing.
        if (24 == variableId) {
            setModel((UIPaymentMethod) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
