/*
 * Binds a mall widget image card that fills its parent. It loads the model's image URL into an
 * ImageView and routes card taps to a MallWidgetListener. Each setter stores a value, sets one
 * dirty bit and requests a rebind. executeBindings then snapshots and clears the bits and touches
 * only the views those bits affect. The listener, widget type, reference number and position are
 * read only when the card is tapped, so changing them needs no view update.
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

import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;

public class ItemAdsImageMatchParentBindingImpl extends ItemAdsImageMatchParentBinding implements PositionClickListener.ClickCallback {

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
     * parentPosition and 32 full invalidation. The initial -1 is replaced by 32 in the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1;

    public ItemAdsImageMatchParentBindingImpl(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemAdsImageMatchParentBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (MaterialCardView) bindings[1], (ImageView) bindings[2]);
        // sViewsWithIds is null, so mapBindings found the card and the image through their binding
        // tags. Those tags are cleared once the views are captured.
        cardView.setTag(null);
        this.imageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Id 1 comes back as sourceId in _internalCallbackOnClick, which ignores it because there
        // is only one clickable view.
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // Each field is read once into a local. With no listener set the tap is dropped, and the
        // last argument to onClickContent is always null here.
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
            // Snapshot and clear under the lock. A setter that runs during this pass then sets a
            // bit that survives for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final MallWidgetBean data = this.model;

        String imageUrl = null;
        // 33 is model (1) plus full invalidation (32). After setModel alone the flags are 1, and 1
        // & 33 = 1, so the image reloads but the click listener is not reattached. After
        // setListener alone the flags are 2, and 2 & 33 = 0, so no view is touched.
        final long dirtyFlags2 = dirtyFlags & 33L;
        if (dirtyFlags2 != 0L) {
            if (data != null) {
                imageUrl = data.getImageUrl();
            }
        }
        // mCallback is final and never replaced, so it is attached only on a full invalidation,
        // which the constructor triggers once.
        if ((dirtyFlags & 0x20L) != 0x0L) {
            cardView.setOnClickListener(mCallback);
        }
        if (dirtyFlags2 != 0L) {
            MallWidgetBean.loadImage(imageView, imageUrl);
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
            // The Integer is unboxed for setParentPosition, so a null value for id 28 throws
            // NullPointerException. A value of the wrong type for any id throws
            // ClassCastException.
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
