/*
 * Binds a header layout with a title, a shimmer placeholder and a recycler to a MallWidgetBean
 * model. setModel sets bit 0x1 and invalidateAll sets 0x4, and executeBindings acts on either one
 * (mask 0x5). It reads the model's title into the title text and passes the model to
 * MallWidgetBean.setVisibility for the header layout and the shimmer. setPosition stores a value
 * but sets no bit, so it causes no rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public class GenericHeaderBindingImpl extends GenericHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the recycler is found by id; the header, title and shimmer are tagged slots 1 to 3.
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, so all bits count as dirty until the constructor's invalidateAll sets 4.
     */
    private long mDirtyFlags = -1;

    public GenericHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: root 0, header 1, title 2, shimmer 3, recycler 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GenericHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[4],
                (ShimmerFrameLayout) bindings[3]);
        this.headerLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is bit 0x4, which the 0x5 mask in executeBindings includes, so a full invalidation
            // rebinds even with a null model.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setModel call during the pass marks the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallWidgetBean model = this.mModel;
        String titleString = null;
        // With a null model the title stays null and setText receives null.
        if ((dirtyFlags & 0x5L) != 0 && model != null) {
            titleString = model.getTitle();
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // Both calls get the same model and differ only in the int flag: 1 for the header
            // layout, 0 for the shimmer.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.headerLayout, model, (int)1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerLayout, model, (int)0);
        }
    }

    @Override
    public void setModel (com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the model's variable id, the same one setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition (int Position) {
        // Unlike setModel, this sets no dirty bit and requests no rebind, so a new position alone
        // changes no view.
        this.mPosition = Position;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 goes to setModel and 33 to setPosition; the Integer is unboxed there, so a null value
        // throws NullPointerException; other ids return false.
        if (24 == variableId) {  
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);  
        } 
        else if (33 == variableId) {  
            setPosition((Integer) variable);  
        } 
        else {
            variableSet = false;
        }  
            return variableSet;
    }

}
