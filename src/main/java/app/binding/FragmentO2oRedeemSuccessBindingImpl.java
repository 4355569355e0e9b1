/*
 * Binds the redeem-success layout to typed fields, with no includes, no variables and no observed
 * fields. Eight ids map to slots 1 to 8 of a 9-slot array, and slot 0 becomes the root layout. The
 * constructor's invalidateAll sets one dirty bit, and executeBindings simply clears it.
 */
package app.binding;

import my.lorlelin.app.R;

import android.view.View;

public class FragmentO2oRedeemSuccessBindingImpl extends FragmentO2oRedeemSuccessBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Two entries use the imported R and the rest use the full class name; both refer to the
        // same id table.
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.statusIcon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.subtitle, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.detailsRcv, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.voucherRcv, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.bottomContainer, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.okButton, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentO2oRedeemSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 is the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentO2oRedeemSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[7]

                , (androidx.recyclerview.widget.RecyclerView) bindings[5]

                , (android.widget.Button) bindings[8]

                , (androidx.core.widget.NestedScrollView) bindings[1]

                , (android.widget.ImageView) bindings[2]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[3]

                , (androidx.recyclerview.widget.RecyclerView) bindings[6]

                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single flag, and it stands for a full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is reported as handled although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
