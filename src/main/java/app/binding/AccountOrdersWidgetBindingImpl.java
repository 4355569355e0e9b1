/*
 * Binds a mall widget bean to a clickable card. Each setter stores its value, marks one dirty bit
 * and requests a rebind, and executeBindings then pushes the model's title and icon URL into the
 * views. The container's click listener leads back to _internalCallbackOnClick, which reads the
 * stored listener and parent fields at click time and forwards them to onClickContent. Only the
 * model bit (0x1) and the full-rebind bit (0x20) change what is drawn; the other setters only
 * record their value.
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

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public class AccountOrdersWidgetBindingImpl extends AccountOrdersWidgetBinding implements
    PositionClickListener.ClickCallback {

    /**
     * There are no included layouts; the only view found by id, linearLayout, goes to slot 3 of
     * the bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(my.lorlelin.app.R.id.linearLayout, 3);
    }

    private final View.OnClickListener mCallback1;
    /**
     * The bits are 0x1 model, 0x2 parentWidgetType, 0x4 parentWidgetRefNum, 0x8 listener, 0x10
     * parentPosition and 0x20 full rebind. The field starts with every bit set, so the binding
     * counts as pending until the first pass clears it.
     */
    private long dirtyFlags = -1L;

    public AccountOrdersWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots 0 to 2 are the tagged container, image and title, and slot 3 is the view found by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
            sIncludes, sViewsWithIds
            ));
    }

    private AccountOrdersWidgetBindingImpl(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[2]
        );
        // Clears the lookup tags that mapBindings used to find these views.
        this.container.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // A single listener is built here and attached only on a full rebind, so a later
        // setListener call needs no reattachment.
        this.mCallback1 = new PositionClickListener(this, 1);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of ORing them in, because 0x20 alone satisfies both
            // checks in executeBindings.
            dirtyFlags = 0x20L;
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
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter that runs during the
            // pass flags a new pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelTitle = null;
        java.lang.String modelIconUrl = null;
        MallWidgetBean model = this.mModel;

        // 0x21 matches a new model or a full rebind. With a null model both strings stay null and
        // are still passed to the image loader and the text setter.
        if ((dirtyFlags & 0x21L) != 0) {



                if (model != null) {
                    // read model.getTitle()
                    modelTitle = model.getTitle();
                    // read model.getIconUrl()
                    modelIconUrl = model.getIconUrl();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            this.container.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            MallWidgetBean.loadImage(this.imageView, modelIconUrl);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    /**
     * __methodId is not read because this binding has only one click callback. With no listener
     * set, a click does nothing, and the last argument passed on is always null.
     */
    @Override
    public final void _internalCallbackOnClick(int __methodId, android.view.View sourceView) {
        // model
        MallWidgetBean model = this.mModel;
        // parentWidgetType
        java.lang.String parentWidgetType = this.mParentWidgetType;
        // listener
        MallWidgetCallbacks.MallWidgetListener listener = this.mListener;
        // parentWidgetRefNum
        java.lang.String parentWidgetRefNum = this.mParentWidgetRefNum;
        // parentPosition
        int parentPosition = this.mParentPosition;
        // listener.onClickContent(...)
        boolean listenerJavaLangObjectNull = false;
        // null check
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
          // Each id matches the one its setter sends to notifyPropertyChanged. An unknown id
          // returns false, and a value of the wrong type throws ClassCastException.
          if (24 == variableId) {
                setModel((MallWidgetBean) variable);
        }
        else if (30 == variableId) {
                setParentWidgetType((java.lang.String) variable);
        }
        else if (29 == variableId) {
                setParentWidgetRefNum((java.lang.String) variable);
        }
        else if (21 == variableId) {
                setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else if (28 == variableId) {
                // The Integer is unboxed for the int setter, so a null value throws
                // NullPointerException.
                setParentPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(MallWidgetCallbacks.MallWidgetListener listener) {
        this.mListener = listener;
        synchronized (this) {
            // This only sets the flag: no view in executeBindings depends on 0x8, and the listener
            // is read when a click arrives.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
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
    public void setParentPosition(int parentPosition) {
        this.mParentPosition = parentPosition;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(String parentWidgetRefNum) {
        this.mParentWidgetRefNum = parentWidgetRefNum;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(String parentWidgetType) {
        this.mParentWidgetType = parentWidgetType;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
}
