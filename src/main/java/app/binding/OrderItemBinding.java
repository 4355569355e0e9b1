/*
 * Binds an order item row whose layout declares no data variables. mapBindings finds the seven
 * views listed in sViewsWithIds and the LinearLayout root and passes them to
 * O2oVoucherDetailBinding. After that the binding only keeps the single dirty bit that
 * invalidateAll sets and executeBindings clears.
 */
package app.binding;

import android.view.View;

public class OrderItemBinding extends O2oVoucherDetailBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. mapBindings uses it to find views that
     * carry no binding tag, so slots 1 to 7 are filled by id and slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(my.lorlelin.app.R.id.orderNo, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.orderDate, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.bottomBarrier, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.productName, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.quantity, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.price, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.validDate, 7);
    }
    private final android.widget.LinearLayout mboundView0;

    public OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the base constructor takes them, not in slot order: 3, 2,
        // 1, 6, 4, 5, then 7.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag, so it is the only view whose tag is cleared.
        mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only bit this binding uses. It marks a pass as pending until executeBindings
            // clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind. Clearing the flags is what makes hasPendingBindings return
        // false after the first pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
