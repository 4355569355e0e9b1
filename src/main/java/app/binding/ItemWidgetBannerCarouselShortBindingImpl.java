/*
 * Binds a ConstraintLayout root holding a banner ImageView found by id. The image view goes to the
 * superclass and the root stays in a private field. With no variables, a binding pass only clears
 * the flags.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemWidgetBannerCarouselShortBindingImpl extends ItemWidgetBannerCarouselShortBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        // bannerImage fills slot 1 and the root fills slot 0, giving the two slots requested from
        // mapBindings.
        viewIdMap.put(my.lorlelin.app.R.id.bannerImage, 1);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout bannerRoot;

    // bits of the bindings that still have to be executed
    private long dirtyFlags = -1;

    public ItemWidgetBannerCarouselShortBindingImpl(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    private ItemWidgetBannerCarouselShortBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 1, the banner ImageView, is handed to the superclass, which holds it.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.bannerRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that the mapping step read to locate the root.
        this.bannerRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the initial -1 with a single bit, so hasPendingBindings stays true until
            // executeBindings clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean retVal = false;
        // No fields are observed, so a field change never requests a rebind.
        return retVal;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
}
