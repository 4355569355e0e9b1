/*
 * Binds a service row: the model's title goes into titleText, and a tap on the outer layout calls
 * the listener with the model and the parent's position, ref number and type. Each setter stores
 * its value, sets its own dirty bit and asks for a rebind; executeBindings copies and clears the
 * bits under the lock, and only the model bit or a full invalidation changes a view. The click
 * path reads the stored fields at tap time, so setter calls made later still reach the listener
 * without a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import app.listener.PositionClickListener;
import my.lorlelin.app.R;

/**
 * Binds item_service_matchparent: the service's title for a mall widget model; a tap on the row goes
 * to the listener with the parent widget's position, ref number and type.
 */
public class ItemServiceMatchparentBinding extends ServiceMatchParentBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The root LinearLayout fills slot 0 without an id and these four ids fill slots 1 to 4,
        // so mapBindings needs 5 slots.
        sViewsWithIds.put(R.id.rootLayout, 1);
        sViewsWithIds.put(R.id.iconImage, 2);
        sViewsWithIds.put(R.id.titleText, 3);
        sViewsWithIds.put(R.id.descriptionText, 4);
    }

    private final LinearLayout rootLayout0;

    /**
     * Built during construction, before the constructor body calls invalidateAll, and reused for
     * every attachment.
     */
    private final View.OnClickListener mCallback1 = new PositionClickListener(this, 1);

    private long mDirtyFlags = -1;

    public ItemServiceMatchparentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemServiceMatchparentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // Bits are 0x1 listener, 0x2 model, 0x4 parent position, 0x8 parent ref number, 0x10
            // parent type and 0x20 full invalidation.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (21 == variableId) {
            setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        }
        else if (28 == variableId) {
            // setParentPosition takes an int, so the Integer is unboxed and a null value throws
            // NullPointerException.
            setParentPosition((Integer) variable);
        }
        else if (29 == variableId) {
            setParentWidgetRefNum((String) variable);
        }
        else if (30 == variableId) {
            setParentWidgetType((String) variable);
        }
        else {
            // Unknown ids report false, so the caller can tell this layout declares no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(MallWidgetCallbacks.MallWidgetListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setModel(MallWidgetBean model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
        synchronized(this) {
            // This bit only keeps hasPendingBindings true until the next pass; no view depends on
            // the position.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(String parentWidgetRefNum) {
        this.mParentWidgetRefNum = parentWidgetRefNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(String parentWidgetType) {
        this.mParentWidgetType = parentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x22 is the model bit plus full invalidation; for example setModel alone leaves 0x2,
        // which updates the title but skips re-attaching the click listener. A null model clears
        // the title.
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mModel != null ? mModel.getTitle() : null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full invalidation; the listener object never changes, so one
            // attachment serves all later passes.
            this.rootLayout0.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View view) {
        // A tap with no listener set does nothing; the index argument is not read and the last
        // argument passed is always null.
        if (mListener != null) {
            mListener.onClickContent(mModel, mParentPosition, mParentWidgetRefNum, mParentWidgetType, null);
        }
    }
}
