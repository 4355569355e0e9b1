/*
 * Binds a mall widget image. It loads the model's image URL, styled by the parent widget type,
 * into an ImageView and sends taps on that image to a MallWidgetListener. Setters raise one dirty
 * bit each and request a rebind. executeBindings snapshots and clears the bits and reloads the
 * image only when the model, the widget type or everything changed. The click callback reads the
 * stored listener, model, widget type, reference number and position at tap time.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public class MallWidgetImageBindingBaseImpl extends MallWidgetImageBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout rootLayout;

    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Dirty bits are 1 model, 2 listener, 4 parentWidgetType, 8 parentWidgetRefNum, 16
     * parentPosition and 32 full invalidation. The constructor's invalidateAll overwrites the
     * initial -1 with 32.
     */
    private long mDirtyFlags = -1;

    public MallWidgetImageBindingBaseImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MallWidgetImageBindingBaseImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1]);
        // With no id table, the image is found by its binding tag in slot 1 and the root in slot
        // 0. Both tags are cleared after capture.
        this.imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Values are copied once per tap. A null listener makes the tap a no-op, and
        // onClickContent always gets null as its last argument from here.
        final MallWidgetBean data = this.model;
        final String parent = this.parentWidgetType;
        final MallWidgetCallbacks.MallWidgetListener mallWidgetListener = this.listener;
        final String widgetRef = this.parentWidgetRefNum;
        final int position = this.parentPosition;

        if (mallWidgetListener != null) {
            mallWidgetListener.onClickContent(data, position, widgetRef, parent, null);
        }
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked block keeps a bit set concurrently by a setter
            // from being lost. That bit stays for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MallWidgetBean data = this.model;
        final String parent = this.parentWidgetType;

        String imageUrl = null;
        // 37 is model (1) + parentWidgetType (4) + full invalidation (32). setParentWidgetType
        // alone gives 4 & 37 = 4, so the image is reloaded with the new type.
        // setParentWidgetRefNum alone gives 8 & 37 = 0, so nothing is redrawn.
        final long dirtyFlags2 = dirtyFlags & 37L;
        if (dirtyFlags2 != 0) {
            // A null model leaves imageUrl null, and loadImage is still called with that null.
            if (data != null) {
                imageUrl = data.getImageUrl();
            }
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The listener here sits on the image itself, not on a card, and is attached only when
            // bit 32 is set.
            this.imageView.setOnClickListener(this.mCallback);
        }
        if (dirtyFlags2 != 0L) {
            // The widget type is passed as the third argument, which is why bit 4 is part of the
            // mask above.
            MallWidgetBean.loadImage(imageView, imageUrl, parent);
        }
    }

    @Override
    public void setListener(@Nullable final MallWidgetCallbacks.MallWidgetListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable final MallWidgetBean model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(final int parentPosition) {
        this.parentPosition = parentPosition;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(@Nullable final String parentWidgetRefNum) {
        this.parentWidgetRefNum = parentWidgetRefNum;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(@Nullable final String parentWidgetType) {
        this.parentWidgetType = parentWidgetType;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable ids assigned by the data binding compiler.
        boolean variableSet = true;
        if (24 == variableId) {
            this.setModel((MallWidgetBean) variable);
        } else if (21 == variableId) {
            this.setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        } else if (30 == variableId) {
            this.setParentWidgetType((String) variable);
        } else if (29 == variableId) {
            this.setParentWidgetRefNum((String) variable);
        } else if (28 == variableId) {
            // Unboxing the Integer means a null value for id 28 throws NullPointerException.
            this
                    .setParentPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
