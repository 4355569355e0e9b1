/*
 * Binds the order products card. It captures the root MaterialCardView and, by id, a LinearLayout
 * container, a RecyclerView and two TextViews for the total, then hands the four child views to
 * the base class. Nothing is bound from data, so executeBindings only clears the single dirty bit
 * and onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import my.lorlelin.app.R;

public class OrderProductsBinding extends OrderProductsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final MaterialCardView productsCard;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. hasPendingBindings stays true
     * until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1;

    public OrderProductsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root at 0, then productsContainer, productsRcv, totalAmount and
        // totalAmountValue at 1 to 4. These match the static id table and the constructor's casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private OrderProductsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.productsCard = (MaterialCardView) bindings[0];
        this.productsCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id without storing a value.
        return true;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.productsContainer, 1);
        OrderProductsBinding.sViewsWithIds.put(R.id.productsRcv, 2);
        OrderProductsBinding.sViewsWithIds.put(R.id.totalAmount, 3);
        OrderProductsBinding.sViewsWithIds.put(R.id.totalAmountValue, 4);
    }
}
