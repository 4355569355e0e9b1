/*
 * Binds one banner carousel item. The model's image URL and the parent widget type drive an image
 * load into the banner. A click on the banner forwards the model with its parent position,
 * reference number and type to the listener. Each setter stores its value, sets its dirty bit,
 * publishes the change under the same id setVariable accepts, and requests a rebind;
 * executeBindings then reruns only the work whose inputs are dirty. The click callback reads the
 * fields at click time, so a new listener, position or reference number takes effect without a
 * rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

import app.listener.PositionClickListener;

public class ImageBannerCarouselItemBindingImpl extends ImageBannerCarouselItemBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; executeBindings attaches it only on a full
     * rebind, because the same instance serves for the binding's whole life.
     */
    private final android.view.View.OnClickListener mCallback22;

    public ImageBannerCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageBannerCarouselItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                );
        this.bannerImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Built before invalidateAll, so the first executeBindings, which sees bit 0x20, attaches
        // a non-null listener.
        mCallback22 = new PositionClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Invalidates all binding expressions.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false ;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // These ids match the ones each setter passes to notifyPropertyChanged. A value of the
            // wrong type throws ClassCastException at the cast, and an unknown id returns false
            // without storing anything.
            if (24 == variableId) {
                setModel((MallWidgetBean) variable);
            }
            else if (21 == variableId) {
                setListener((MallWidgetCallbacks.MallWidgetListener) variable);
            }
            else if (30 == variableId) {
                setParentWidgetType((String) variable);
            }
            else if (29 == variableId) {
                setParentWidgetRefNum((String) variable);
            }
            else if (28 == variableId) {
                // A null Integer throws NullPointerException when it is unboxed for the int
                // parameter.
                setParentPosition((Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(MallWidgetBean Model) {
        // Setters assign the field before marking the bit, so a rebind that sees the bit also sees
        // the new value.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetType(String ParentWidgetType) {
        this.mParentWidgetType = ParentWidgetType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setListener(MallWidgetCallbacks.MallWidgetListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setParentWidgetRefNum(String ParentWidgetRefNum) {
        this.mParentWidgetRefNum = ParentWidgetRefNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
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
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // marks its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallWidgetBean model = mModel;
        String parentWidgetType = mParentWidgetType;
        String modelGetImageUrl = null;
        // 0x25 covers model (0x1), parent widget type (0x4) and full rebind (0x20). For example,
        // after only setParentPosition(3) the flags are 0x10; 0x10 & 0x25 is 0, so no image work
        // runs, and the new position is read at the next click.
        if ((dirtyFlags & 0x25L) != 0) {
                if (model != null) {
                    modelGetImageUrl = model.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener instance never changes, so it only needs attaching on a full rebind.
            this.bannerImage.setOnClickListener(mCallback22);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // A null model gives a null URL, and loadImage is still called with the parent widget
            // type.
            MallWidgetBean.loadImage(this.bannerImage, modelGetImageUrl, parentWidgetType);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are copied into locals once, so a single click uses one consistent set of values.
        MallWidgetBean model = mModel;
        String parentWidgetType = mParentWidgetType;
        MallWidgetCallbacks.MallWidgetListener listener = mListener;
        String parentWidgetRefNum = mParentWidgetRefNum;
        int parentPosition = mParentPosition;

        // With no listener set the click is dropped. The model passed along may be null, and the
        // last argument is always null.
        if (listener != null) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }
    // bits: 0x1 model, 0x2 listener, 0x4 parentWidgetType, 0x8 parentWidgetRefNum,
    // 0x10 parentPosition, 0x20 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
