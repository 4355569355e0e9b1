/*
 * Concrete binding for a featured item made of a FrameLayout and an ImageView. It binds five
 * variables: a MallWidgetBean model, a MallWidgetListener, and the parent widget type, reference
 * number and position. Each setter stores its value, sets its own dirty bit and requests a rebind.
 * executeBindings loads the model's image when the model changed and attaches the click callback
 * only on a full invalidate. The PositionClickListener is built with this object as its
 * ClickCallback, and _internalCallbackOnClick reads the current field values at click time and
 * forwards them to the listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

public class ItemPmServicesFeaturedBindingImpl extends ItemPmServicesFeaturedBinding implements PositionClickListener.ClickCallback  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener callback;

    public ItemPmServicesFeaturedBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID table is given, so mapBindings fills the two slots without one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemPmServicesFeaturedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags on both views after mapping.
        this.frameLayout.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        // Built once and reused; the id 1 passed in is not checked by _internalCallbackOnClick.
        callback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit, above the five per-variable bits 0x1 to 0x10.
                mDirtyFlags = 0x20L;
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
        // The ids match the notifyPropertyChanged calls in the setters: 24 model, 21 listener, 30
        // widget type, 29 reference number, 28 position. A value of the wrong type throws
        // ClassCastException.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (21 == variableId) {
            setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else if (30 == variableId) {
            setParentWidgetType((java.lang.String) variable);
        }
        else if (29 == variableId) {
            setParentWidgetRefNum((java.lang.String) variable);
        }
        else if (28 == variableId) {
            // The Integer is unboxed into the int parameter of setParentPosition, so a null here
            // throws NullPointerException.
            setParentPosition((java.lang.Integer) variable);
        }
        else {
            // Unknown ids are ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.model = Model;
        synchronized(this) {
            // Bit 0x1 marks the model, and executeBindings reloads the image when it is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            // Bits 0x2 to 0x10 are not tested in executeBindings, because the listener and parent
            // values are read only when a click happens; changing them needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetType(@Nullable java.lang.String ParentWidgetType) {
        this.parentWidgetType = ParentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetRefNum(@Nullable java.lang.String ParentWidgetRefNum) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter called during binding marks
            // a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = null;
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;

        // 0x21 tests for a model change or a full invalidate. For example, after setModel alone
        // the flags are 0x1, so the image reloads but the click listener is not set again.
        if ((dirtyFlags & 0x21L) != 0) {



                // With a null model imageUrl stays null, and loadImage receives null.
                if (model != null) {
                    // read model.getImageUrl()
                    imageUrl = model.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Runs only on a full invalidate, which the constructor triggers, so the listener is
            // attached once per invalidateAll.
            this.frameLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.imageView, imageUrl);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        java.lang.String parentWidgetType = this.parentWidgetType;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = this.listener;
        java.lang.String parentWidgetRefNum = this.parentWidgetRefNum;
        int parentPosition = this.parentPosition;



        if (listener != null) {
            // The arguments are read at click time, so the latest setter values are used, and no
            // callback happens without a listener. The last argument is always null.
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
