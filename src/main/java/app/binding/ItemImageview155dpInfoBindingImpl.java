/*
 * Maps a root LinearLayout and a button, image and text found by id into a binding with five
 * variables: a MallWidgetBean model, the parent widget reference number and type, the parent
 * position and a MallWidgetListener. Each setter stores its value, sets its own bit (0x1, 0x2,
 * 0x4, 0x8 or 0x10), reports its id through notifyPropertyChanged and requests a rebind.
 * invalidateAll sets 0x20, and executeBindings reads and clears the whole mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import my.lorlelin.app.R;

/**
 * Binds item_imageview_155dp_info: the 155dp image with its text and button, for a mall widget model.
 */
public class ItemImageview155dpInfoBindingImpl extends ItemImageview155dpInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        // Slot 0 is the root; button, image and text fill slots 1 to 3.
        sViewsWithIds.put(R.id.textView, 3);
    }

    private final LinearLayout rootLayout0;

    private long mDirtyFlags = -1;

    public ItemImageview155dpInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemImageview155dpInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.rootLayout0 = (LinearLayout) bindings[0];
        this.rootLayout0.setTag(null);
        setRootTag(root);
        // The all-ones start value is replaced by 0x20, one bit above the five variable bits.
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
            // 0x20 marks a full rebind; 0x1 to 0x10 belong to the five setters.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each id here matches the one its setter reports; an unmatched id returns false and
        // leaves every field unchanged.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        }
        else if (29 == variableId) {
            setParentWidgetRefNum((String) variable);
        }
        else if (30 == variableId) {
            setParentWidgetType((String) variable);
        }
        else if (28 == variableId) {
            // The Integer is unboxed to the int parameter, so a null value throws
            // NullPointerException here.
            setParentPosition((Integer) variable);
        }
        else if (21 == variableId) {
            setListener((MallWidgetListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MallWidgetBean model) {
        this.mModel = model;
        synchronized(this) {
            // Bits are ORed together: calling setListener and then setModel before a pass leaves
            // 0x10 | 0x1 = 0x11 pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(String parentWidgetRefNum) {
        this.mParentWidgetRefNum = parentWidgetRefNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(String parentWidgetType) {
        this.mParentWidgetType = parentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
        synchronized(this) {
            // Set even when the position equals the old one, so every call schedules a rebind.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setListener(MallWidgetListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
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
            // Every bit, including 0x20, is dropped here, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
