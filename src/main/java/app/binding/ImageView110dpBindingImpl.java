/*
 * Binds a single mall image card. The image is loaded from a MallWidgetBean using the parent
 * widget type, and a card click reports the model with the parent's position, reference number and
 * type to a MallWidgetListener. Each of the five setters sets its own dirty bit (0x1 to 0x10), and
 * invalidateAll sets 0x20. executeBindings reloads the image only for a model, parent-type or full
 * invalidation. Listener, reference number and position are read when the click arrives, so
 * changing them needs no view update.
 */
package app.binding;

import android.view.View;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public class ImageView110dpBindingImpl extends ImageView110dpBinding implements app.listener.PositionClickListener.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * A single click handler kept for the card's whole life. It is attached only on a pass that
     * follows invalidateAll.
     */
    private final android.view.View.OnClickListener mCallback8;

    public ImageView110dpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the CardView root and 1 is the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ImageView110dpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.image.setTag(null);
        mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Passing this with source id 1 routes card clicks back to _internalCallbackOnClick.
        mCallback8 = new app.listener.PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Five variable ids are accepted, each mapped to its setter. Any other id returns false.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        }
        else if (21 == variableId) {
            setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else if (30 == variableId) {
            setParentWidgetType((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setParentWidgetRefNum((java.lang.String) variable);
        }
        else if (28 == variableId) {
            setParentPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(MallWidgetBean Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setListener(MallWidgetCallbacks.MallWidgetListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetType(java.lang.String ParentWidgetType) {
        this.parentWidgetType = ParentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetRefNum(java.lang.String ParentWidgetRefNum) {
        this.parentWidgetRefNum = ParentWidgetRefNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setParentPosition(int ParentPosition) {
        this.parentPosition = ParentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is a bit that no setter uses, so only a full invalidation reattaches the click
            // listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        java.lang.String parentWidgetType = this.parentWidgetType;
        java.lang.String modelImageUrl = null;

        // 0x25 combines 0x1 (model), 0x4 (parent type) and 0x20 (invalidateAll). Example:
        // setParentWidgetRefNum alone sets only 0x8, and 0x8 & 0x25 is 0, so the image is not
        // reloaded.
        if ((dirtyFlags & 0x25L) != 0) {
            // With a null model, loadImage receives a null URL along with the parent type.
            if (model != null) {
                // read model.getImageUrl()
                modelImageUrl = model.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.image, modelImageUrl, parentWidgetType);
        }
        // The listener object never changes, so attaching it once, after a full invalidation, is
        // enough.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback8);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Values are read at click time, so the listener gets the latest ones set before the
        // click, whether or not a rebind has run since.
        java.lang.String parentWidgetRefNum = this.parentWidgetRefNum;
        java.lang.String parentWidgetType = this.parentWidgetType;
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = this.listener;
        int parentPosition = this.parentPosition;

        // Without a listener the click is dropped. The last argument passed to onClickContent is
        // null on every click.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
