/*
 * Concrete binding for a layout with a root RelativeLayout, a title TextView and a
 * ShimmerFrameLayout, tracking pending work in a dirtyFlags bit set guarded by the instance lock.
 * setModel marks bit 0x1 and invalidateAll marks 0x4, and each then requests a rebind.
 * executeBindings takes and clears the flags, then passes the model to
 * MallWidgetBean.setVisibility for both views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerWidgetBinding extends ContainerDefaultBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdsArray = null;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings reports true until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ShimmerWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three tagged views into an array, with no included layouts or
        // id-only views; the private constructor reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdsArray));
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
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so a setModel arriving mid-pass sets fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MallWidgetBean model = this.model;
        // rebind when the model changed or everything was invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            // For example, flags 0x1 after setModel give 0x1 & 0x5 = 1, and 0x4 after
            // invalidateAll gives 4; both run this branch.
            MallWidgetBean.setVisibility(this.titleView, model, 1);
            MallWidgetBean.setVisibility(this.shimmerView, model, 0);
        }
    }

    @Override
    public void setModel(MallWidgetBean Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.position = Position;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        }
        else if (33 == variableId) {
            // The cast and unboxing throw if the variable is null or not an Integer; ids other
            // than these two return false.
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private ShimmerWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent
                , root
                , 0
                , (TextView)bindings[1]
                , (ShimmerFrameLayout)bindings[2]
        );
        this.titleView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shimmerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
