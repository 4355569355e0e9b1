/*
 * Binds a card showing a MallWidgetBean's image, title and subtitle, and reports clicks on its
 * action button to a MallWidgetListener along with the parent widget's position, reference number
 * and type. Each of the five setters stores its value and sets its own dirty bit, from 0x1 to
 * 0x10, and invalidateAll sets 0x20. executeBindings updates views only for the model bit and the
 * invalidation bit. The other four values are read from their fields at click time in
 * _internalCallbackOnClick, so changing them needs no view update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.listener.PositionClickListener;

public class ImageViewActionBindingImpl extends ImageViewActionBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single listener kept for the button's whole life, created with source id 1 and this
     * binding as its callback; only an invalidation pass installs it on the button.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView5;
    // variables
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ImageViewActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root card at 0, then the image, title and action button at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ImageViewActionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, so model changes are seen only through setModel.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.actionButton.setTag(null);
        this.mCallback1 = new PositionClickListener(this, 1);
        this.mboundView5 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView5.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20. executeBindings tests this bit both to reinstall the click
                // listener and, through the 0x21 mask, to reload the model values.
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
        // Each id matches the one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and stores nothing.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (30 == variableId) {
            setParentWidgetType((String) variable);
        }
        else if (29 == variableId) {
            setParentWidgetRefNum((String) variable);
        }
        else if (21 == variableId) {
            setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else if (28 == variableId) {
            setParentPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        // This is the only setter whose bit reaches the views, through the 0x21 mask in
        // executeBindings.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetType(@Nullable java.lang.String ParentWidgetType) {
        this.mParentWidgetType = ParentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetRefNum(@Nullable java.lang.String ParentWidgetRefNum) {
        this.mParentWidgetRefNum = ParentWidgetRefNum;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // For example, calling only setListener leaves dirty bits 0x8. Both 0x8 & 0x21 and 0x8
            // & 0x20 are 0, so the pass touches no view, and the next click reads the new listener
            // from the field.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setParentPosition(int ParentPosition) {
        this.mParentPosition = ParentPosition;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelImageUrl = null;
        com.obbeza.presto.deals.bean.MallWidgetBean model = mModel;
        java.lang.String modelTitle = null;
        java.lang.String modelSubtitle = null;

        // 0x21 combines the model bit and the invalidation bit. With a null model the three
        // strings stay null, and the views are set with those nulls.
        if ((dirtyFlags & 0x21L) != 0) {



                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.subtitle
                    modelSubtitle = model.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on invalidation, which the constructor triggers, because mCallback1
            // never changes afterwards.
            this.actionButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // The action button's label comes from the model's subtitle.
            TextViewBindingAdapter.setText(this.actionButton, modelSubtitle);
            // Goes through MallWidgetBean's static loadImage, which receives a null URL when the
            // model is null.
            com.obbeza.presto.deals.bean.MallWidgetBean.loadImage(this.imageView, modelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the current field values at click time, so the listener gets whatever the setters
        // last stored, whether or not a binding pass has run since.
        com.obbeza.presto.deals.bean.MallWidgetBean androidXDatabindingViewDataBindingSafeUnboxModel = mModel;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxParentWidgetType = mParentWidgetType;
        com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxParentWidgetRefNum = mParentWidgetRefNum;
        int androidXDatabindingViewDataBindingSafeUnboxParentPosition = mParentPosition;



        listenerJavaLangObjectNull = (listener) != (null);
        // A click with no listener set is ignored. The model, by contrast, is passed on even when
        // null, and sourceId is never examined.
        if (listenerJavaLangObjectNull) {



            // The arguments are, in order, the model, the position, the reference number and the
            // type, followed by a fixed null.
            listener.onClickContent(androidXDatabindingViewDataBindingSafeUnboxModel, androidXDatabindingViewDataBindingSafeUnboxParentPosition, androidXDatabindingViewDataBindingSafeUnboxParentWidgetRefNum, androidXDatabindingViewDataBindingSafeUnboxParentWidgetType, null);
        }
    }
}
// flag mapping
//   bitArray[0] = model
//   bitArray[1] = parentWidgetType
//   bitArray[2] = parentWidgetRefNum
//   bitArray[3] = listener
//   bitArray[4] = parentPosition
//   bitArray[5] = invalidateAll
