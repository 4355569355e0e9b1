/*
 * Binds the loyalty linkage card layout, which has no variables. The card, logo, title,
 * description and chevron are only looked up and passed to the superclass. executeBindings
 * therefore only clears the dirty flags. A binding is pending only between construction or
 * invalidateAll and the next pass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class LoyaltyLinkageBinding extends LoyaltyLinkageSectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All four inner views are found by id into slots 1 to 4; slot 0 is the card itself, and
        // its tag is the only one cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.loyaltyLinkageLogo, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.loyaltyLinkageTitle, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.loyaltyLinkageDescription, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.iconChevronRight, 4);
    }
    private long mDirtyFlags = -1L;
    public LoyaltyLinkageBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LoyaltyLinkageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the chevron in slot 4 is the second argument and
        // the logo in slot 1 is the fourth.
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (MaterialTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (MaterialTextView) bindings[2]
            );
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit keeps hasPendingBindings true until executeBindings runs.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no observable is registered and no field change can request a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
