/*
 * Binds a banner item. A MallWidgetWrapper model supplies an image URL, which is handed to
 * MallWidgetBean.loadImage for bannerImage. setModel, or setVariable with id 24, stores the model
 * and sets bit 0x1. invalidateAll sets bit 0x2, and both paths request a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock. When either bit is set, it passes
 * the URL to the loader, or null when there is no model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.MallWidgetWrapper;

public class ItemEndlessBannerBindingImpl extends ItemEndlessBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // status bit
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @SuppressWarnings("UnusedDeclaration")
    public ItemEndlessBannerBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // There are two slots: 0 for the root ConstraintLayout and 1 for the banner image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ItemEndlessBannerBindingImpl(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1] // ImageView: bannerImage
        );
        // Tags are cleared on both bound views so the layout's binding tags do not remain on them.
        this.bannerImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        View mainView = root;
        setRootTag(mainView);
        // The flags start with every bit set, and this call narrows them to 0x2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    @SuppressWarnings("RestrictedApi")
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, kept apart from the model bit 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @SuppressWarnings("RestrictedApi")
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void setModel(@Nullable MallWidgetWrapper Model) {
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // This is the same id 24 that setVariable routes to setModel.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @SuppressWarnings({"RedundantIfStatement", "RedundantCast"})
    @Override
    public boolean setVariable(int variableId, Object variableValue) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((MallWidgetWrapper) variableValue);
        } else {
            // Ids other than 24 return false and leave the model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String modelImageUrl = null;
        String modelImageUrl1 = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock means a model set during this bind raises new bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        MallWidgetWrapper model = mModel;
        // Mask 0x3 accepts either the model bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves the URL null, and that null is still passed to loadImage below.
            if (model != null) {
                // read model.imageUrl
                modelImageUrl1 = model.getImageUrl();
            }


            modelImageUrl = modelImageUrl1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // This runs under the same mask as the read, so every bind that reads a URL also loads
            // it.
            MallWidgetBean.loadImage(this.bannerImage, modelImageUrl);
        }
    }
}
