/*
 * Concrete binding for a layout with a ConstraintLayout root and four views with ids, all passed
 * up to PaymentLoyaltySelectedBinding. It binds no variables: setVariable and onFieldChange do
 * nothing with their input, and executeBindings only clears the dirty flags. The public
 * constructor maps the view tree into five slots, and the private one casts them and tags the
 * root.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

public class LoyaltyInfoBinding extends PaymentLoyaltySelectedBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array mapBindings returns. Slot 0 has no entry and is
     * read as the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loyaltyLogo, 1);
        sViewsWithIds.put(R.id.loyaltyRedeemedValue, 2);
        sViewsWithIds.put(R.id.loyaltyRedeemedPoints, 3);
        sViewsWithIds.put(R.id.loyaltyEdit, 4);
    }

    /**
     * -1L sets every bit, so hasPendingBindings reports true until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds
        ))
        ;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        return;
    }

    private LoyaltyInfoBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots go to the superclass in its parameter order, not slot order: 0, then 4
        // (loyaltyEdit), 1 (loyaltyLogo), 3 (loyaltyRedeemedPoints), 2 (loyaltyRedeemedValue).
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clears the root layout's tag, then setRootTag stores this binding on root so
        // DataBindingUtil.getBinding(root) finds it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
}
