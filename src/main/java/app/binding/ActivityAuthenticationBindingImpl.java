/*
 * Binds the authentication screen's view tree to typed fields, with no data variables and no
 * observed fields. The static table gives eight view ids slots 1 to 8, the public constructor has
 * mapBindings fill a 9-slot array from the root view, and the private constructor hands those
 * slots to the superclass and keeps slot 0 as the root layout. The constructor ends with
 * invalidateAll, which sets the single dirty bit and requests a rebind. executeBindings only
 * clears that bit, so hasPendingBindings turns false after the first pass.
 */
package app.binding;

import android.view.View;

public class ActivityAuthenticationBindingImpl extends ActivityAuthenticationBinding {
    /**
     * Null because this layout has no included layouts for mapBindings to inflate.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number here must match the index the private constructor casts, or a view
        // lands in the wrong field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationIcon, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationTitle, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationDescription, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationEmail, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationEmailTimeRemaining, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.authenticationContactUsText, 6);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnVerifyWithPIN, 7);
        sViewsWithIds.put(my.lorlelin.app.R.id.btnVerifyWithPassword, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 9 is the root at slot 0 plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAuthenticationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange never has
        // anything to route.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]

                , (android.widget.TextView) bindings[3]

                , (android.widget.TextView) bindings[4]

                , (android.widget.TextView) bindings[5]

                , (android.widget.ImageView) bindings[1]

                , (android.widget.TextView) bindings[2]

                , (com.google.android.material.button.MaterialButton) bindings[7]

                , (com.google.android.material.button.MaterialButton) bindings[8]

                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once the view has been mapped its tag is cleared, and setRootTag then stores this
        // binding on the root so it can be looked up from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, and it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards mDirtyFlags, which invalidateAll and executeBindings also write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // There is no variable to store, so every id is reported as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole rebind, because no expression reads any data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
