/*
 * Binds a tab item made of an icon and a title, driven by two string variables. setTitleText sets
 * bit 0x1 and setImageUrl sets bit 0x2; each notifies observers and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings reloads the image only under mask 0x6 and resets the
 * text only under mask 0x5, so changing the title alone does not reload the image.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TitleImageBinding extends EndlessScrollTabItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There is no id map: all three views, root included, are found through their layout tags,
     * which the constructor clears afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sparseIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public TitleImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sparseIds));
    }
    @SuppressWarnings("unchecked")
    private TitleImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the icon and slot 2 the title, matching the order in which the superclass
        // constructor takes them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids 41 and 12 route to the title and image setters. A value that is not a String fails
        // the cast, and any other id returns false.
        if (41 == variableId) {
            setTitleText((java.lang.String) variable);
        }
        else if (12 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable java.lang.String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter that runs during this pass
        // triggers a later pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleText = this.mTitleText;
        java.lang.String imageUrl = this.mImageUrl;
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after a call to setImageUrl alone, the snapshot is 0x2, which matches 0x6
            // but not 0x5, so only the icon is reloaded.
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImageNoPlaceholder(this.iconView, imageUrl);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
