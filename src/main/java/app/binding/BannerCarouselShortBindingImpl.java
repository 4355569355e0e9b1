/*
 * Binds a short banner carousel layout to a MallWidgetBean. The constructor maps the layout's
 * three views, and setModel stores the bean, marks it dirty and requests a rebind. When the
 * framework later runs executeBindings, it snapshots the dirty bits. If a model change or a full
 * invalidation is pending, it hands the shimmer placeholder and the pager to
 * MallWidgetBean.setVisibility. The dirty bits are shared state, guarded by synchronizing on the
 * binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.tmall.ultraviewpager.UltraViewPager;

public class BannerCarouselShortBindingImpl extends BannerCarouselShortBinding {
    /**
     * With no included layouts and no id map, all three views are found through their binding
     * tags.
     */
    private static final IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;

    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 means the model changed and 0x4 means everything must be rebound; the constructor's
     * invalidateAll replaces the initial -1 with 4.
     */
    private long dirtyFlags = -1;

    public BannerCarouselShortBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private BannerCarouselShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[2], (UltraViewPager) bindings[1]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags the layout placed on these views once they have been mapped.
        rootLayout.setTag(null);
        shimmerLayout.setTag(null);
        bannerPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setModel arriving during binding sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MallWidgetBean model = this.mModel;
        // 0x5 covers a model change (0x1) and a full invalidation (0x4); for example, after
        // setModel the flags are 0x1 and both views are updated, with index 0 for the shimmer and
        // 1 for the pager.
        if ((dirtyFlags & 0x5L) != 0) {
            MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
            MallWidgetBean.setVisibility(this.bannerPager, model, 1);
        }
    }

    /**
     * Set variable value
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
            variableSet = true;
        } else if (33 == variableId) {
            setPosition((java.lang.Integer) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MallWidgetBean model) {
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
    }
}
