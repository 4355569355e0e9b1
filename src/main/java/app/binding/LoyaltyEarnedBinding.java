/*
 * Binding for the loyalty points earned card. Its logo, title, description and points views are
 * mapped into the superclass's fields, but no data is bound to them. mapBindings fills the view
 * array, the private constructor passes the views to LoyaltyPointsEarnedBinding and calls
 * invalidateAll, and executeBindings then only clears the dirty flag, so the card shows whatever
 * the layout itself sets.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import my.lorlelin.app.R;

public class LoyaltyEarnedBinding extends LoyaltyPointsEarnedBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a pass is pending. The constructor's invalidateAll sets this to 1, and only
     * executeBindings() sets it back to 0.
     */
    private long dirtyFlags = -1;

    static {
        // These four ids have no binding expression. Each is given its own slot, 1 to 4, in the
        // array from mapBindings, and slot 0 is the root card.
        viewsWithIds.put(R.id.loyaltyEarnedLogo, 1);
        viewsWithIds.put(R.id.loyaltyEarnedTitle, 2);
        viewsWithIds.put(R.id.loyaltyEarnedDescription, 3);
        viewsWithIds.put(R.id.loyaltyEarnedPoints, 4);
    }

    public LoyaltyEarnedBinding(DataBindingComponent bindingComponent, View root) {
        // Asks for 5 slots: the root card plus the four views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        // No view is written here; the pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and discards the value, because this binding has no
        // variables to store.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LoyaltyEarnedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the root card and the four mapped views to the superclass in its expected order.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[0], (MaterialTextView) bindings[3], (ImageView) bindings[1], (MaterialTextView) bindings[4], (MaterialTextView) bindings[2]);
        // Clears the card's binding tag, then links this binding to root and schedules the first
        // pass.
        this.pointsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
