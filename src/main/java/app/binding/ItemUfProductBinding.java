/*
 * Maps a product row's views and hands the image, barrier and text views to the parent class, but
 * binds no data itself. The layout declares no variables, so setVariable rejects every id and a
 * binding pass only clears the dirty flags that invalidateAll set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import my.lorlelin.app.R;

/**
 * Binds item_uf_product: the product image, name and prices.
 */
public class ItemUfProductBinding extends UfProductItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The root ConstraintLayout fills slot 0 without an id and these six ids fill slots 1 to
        // 6, so mapBindings is asked for 7; the parent constructor receives slots 1 to 6 in that
        // order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productImage, 1);
        sViewsWithIds.put(R.id.priceBarrier, 2);
        sViewsWithIds.put(R.id.nameText, 3);
        sViewsWithIds.put(R.id.originalPriceText, 4);
        sViewsWithIds.put(R.id.discountText, 5);
        sViewsWithIds.put(R.id.priceText, 6);
    }

    private final ConstraintLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemUfProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemUfProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (Barrier) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6]);
        this.rootLayout0 = (ConstraintLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit and nothing reads it; it only makes hasPendingBindings true
            // until executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        {
            // No variable exists here, so every id returns false and nothing is stored.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is pushed to the views; the pass only resets the flags so the binding
            // reports no pending work.
            mDirtyFlags = 0;
        }
    }
}
