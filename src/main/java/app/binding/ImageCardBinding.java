/*
 * Binds an ad card layout whose CardView root and six inner views are found by id and passed to
 * the superclass in its own argument order. The six are a background, an image, a container, a
 * header, a sub-header and a URL icon. The layout binds no expressions, so executeBindings only
 * clears the pending flag. The constructor calls invalidateAll after tagging the root, which
 * leaves one full-rebind bit set until the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageCardBinding extends ItemAdsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each slot number is the bindings index read in the private constructor; reordering slots
        // here without changing those indexes hands the superclass the wrong views.
        sViewsWithIds.put(my.lorlelin.app.R.id.item_image_bg, 1);
        sViewsWithIds.put(my.lorlelin.app.R.id.item_image, 2);
        sViewsWithIds.put(my.lorlelin.app.R.id.item_container, 3);
        sViewsWithIds.put(my.lorlelin.app.R.id.item_header, 4);
        sViewsWithIds.put(my.lorlelin.app.R.id.item_sub_header, 5);
        sViewsWithIds.put(my.lorlelin.app.R.id.item_url, 6);
    }

    public ImageCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root at 0 plus the six mapped ids at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order; for example, the header
        // in slot 4 is the third view passed, and the image background in slot 1 is the fifth.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageView) bindings[6]
                );
        // Only the root has its tag cleared before setRootTag records this binding on it.
        this.itemCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions.
     */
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
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts every id and stores nothing.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag makes hasPendingBindings return false until invalidateAll runs
            // again.
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
