/*
 * Concrete binding for a loyalty row. It maps the inflated tree into six slots, passes five named
 * views to PaymentLoyaltyAddBinding and keeps only the root itself. It has no variables, no
 * observed fields and no expressions. Its dirty mask therefore only records whether a rebind was
 * requested, and executeBindings just clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

@SuppressWarnings("unchecked")
public class LoyaltyItemBinding extends PaymentLoyaltyAddBinding  {

    /**
     * A null table means there are no included layouts, so every slot comes from the root or from
     * sViewsWithIds.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 5. Slot 0 is the root, which mapBindings supplies.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemRootLayout, 1);
        sViewsWithIds.put(R.id.loyaltyLogo, 2);
        sViewsWithIds.put(R.id.loyaltyName, 3);
        sViewsWithIds.put(R.id.loyaltySelectedCheckmark, 4);
        sViewsWithIds.put(R.id.bottomStroke, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LoyaltyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LoyaltyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false. The arguments follow the parent's parameter order, so bindings[5], the
        // bottomStroke view, comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets. It marks a pending rebind until
                // executeBindings resets the mask to 0.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
