/*
 * Maps the wallet services widget with no bound variables. The constructor pulls thirteen views
 * from the inflated tree, hands eleven of them to the superclass and keeps the two service row
 * layouts privately. Rebind passes only snapshot and clear mDirtyFlags, so this class writes to no
 * view after construction. invalidateAll sets the flags to 0x1 and requests a pass, which
 * hasPendingBindings reflects until that pass runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletServicesBinding extends WidgetWalletServicesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 hold six shimmer placeholders, and slots 9 to 12 hold the text, card, list
        // and shimmer container; slots 0 to 2 (the root and the two rows) are not listed, so they
        // are found by layout tag instead of id.
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_1, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_2, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_3, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_8, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_9, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_10, 8);
        sViewsWithIds.put(my.lorlelin.app.R.id.tv_services_text, 9);
        sViewsWithIds.put(my.lorlelin.app.R.id.cv_services, 10);
        sViewsWithIds.put(my.lorlelin.app.R.id.wallet_service_recyclerview, 11);
        sViewsWithIds.put(my.lorlelin.app.R.id.wallet_service_shimmer, 12);

    }
    @NonNull
    private final android.widget.LinearLayout serviceRowOne;
    @NonNull
    private final android.widget.LinearLayout serviceRowTwo;

    @Override
    protected void executeBindings() {
        // Only snapshots and clears the flags under the lock; nothing is bound.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id yields true, although no variable is kept.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed (count 0), so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    // Constructor
    public WalletServicesBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, one for each mapped view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private WalletServicesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: the card (10), the
        // placeholders in slots 3, 8, 4, 5, 6, 7, then the text, list, shimmer container and the
        // root (0).
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[0]
            );
        // The two rows are not exposed; clearing their tags removes the markers mapBindings used
        // to find them.
        this.serviceRowOne = (android.widget.LinearLayout) bindings[1];
        this.serviceRowOne.setTag(null);
        this.serviceRowTwo = (android.widget.LinearLayout) bindings[2];
        this.serviceRowTwo.setTag(null);
        // contentLayout is the superclass field filled from slot 0, the root, so its tag is
        // cleared here too.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
