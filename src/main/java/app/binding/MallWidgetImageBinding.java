/*
 * Binds a single-banner mall widget. The first item of a MallWidgetBean supplies the banner image
 * URL, the model drives card and shimmer visibility, and a click on the card reports that first
 * item to a MallWidgetListener. Model, position and listener each set their own dirty bit.
 * However, executeBindings acts only on model bit 1 and full-invalidate bit 8, while position and
 * listener are read at click time instead. The card's click listener is a PositionClickListener
 * built with this binding as its callback.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import java.util.List;

public class MallWidgetImageBinding extends ContainerSingleBannerBinding implements PositionClickListener.ClickCallback{

    /**
     * Both tables are null: there are no includes and no id-only views. The four slots are the
     * root, card, banner image and shimmer layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Created once per binding in the constructor, and attached to the card only during a
     * full-invalidate pass.
     */
    @Nullable
    private final View.OnClickListener mOnClickListener;
    // views
    @NonNull
    private final ConstraintLayout mConstraintLayout;
    @NonNull
    private final MaterialCardView mMaterialCardView;
    /**
     * Bits: 1 model, 2 position, 4 listener, 8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MallWidgetImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MallWidgetImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the banner image is slot 2 and the shimmer layout slot
        // 3.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (ShimmerFrameLayout) bindings[3]);
        this.bannerImage.setTag(null);
        this.mConstraintLayout = (ConstraintLayout) bindings[0];
        this.mConstraintLayout.setTag(null);
        this.mMaterialCardView = (MaterialCardView) bindings[1];
        this.mMaterialCardView.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is full invalidation and satisfies both the model block (mask 9) and the
            // click-listener block (mask 8).
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MallWidgetBean model = this.model;
        String modelWidgetType = null;
        List<MallWidgetBean> modelItems = null;

        MallWidgetBean modelItemsiGetModelInt0 = null;
        String modelItemsiGetModelInt0ImageUrl = null;
        // Mask 9 is model bit 1 plus full-invalidate bit 8, so a change to position (2) or
        // listener (4) alone skips this block.
        if ((dirtyFlags & 9L) != 0L) {

            if (model != null) {

                modelWidgetType = model.getWidgetType();
                modelItems = model.getItems();
            }
            // getFromList returns null for a null list or an out-of-range index, so an empty items
            // list leaves both the item and its URL null.
            if (modelItems != null) {
                // read model.items.get(0)
                modelItemsiGetModelInt0 = ViewDataBinding.getFromList(modelItems, 0);
            }
            if (modelItemsiGetModelInt0 != null) {
                // read model.items.get(0).imageUrl
                modelItemsiGetModelInt0ImageUrl = modelItemsiGetModelInt0.getImageUrl();
            }
        }
        if ((dirtyFlags & 9L) != 0L) {

            // loadImage receives the widget type along with a URL that may be null. The card and
            // shimmer get their visibility from the same model, with different last arguments.
            MallWidgetBean.loadImage(this.bannerImage, modelItemsiGetModelInt0ImageUrl, modelWidgetType);
            MallWidgetBean.setVisibility(this.mMaterialCardView, model, 1);
            MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
        }
        // The listener is attached only on full invalidation, which the constructor performs, and
        // stays attached through later model updates.
        if ((dirtyFlags & 8L) != 0) {

            this.mMaterialCardView.setOnClickListener(this.mOnClickListener);
        }
    }

    @Override
    public void setListener(@Nullable MallWidgetListener _listener) {
        this.listener = _listener;
        synchronized (this) {
            // Bit 4 is checked by no block in executeBindings. The new listener still takes effect
            // at the next click, because the callback reads the field then.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable MallWidgetBean _model) {
        this.model = _model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition(int _position) {
        this.position = _position;
        synchronized (this) {
            // Bit 2 is likewise unchecked by executeBindings; the position is read when the card
            // is clicked.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 24, 33 and 21 map to model, position and listener. A null passed for id 33 throws a
        // NullPointerException when unboxed to int.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        } else if (33 == variableId) {
            setPosition((Integer) variable);
        } else if (21 == variableId) {
            setListener((MallWidgetListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {

        // Reads the current fields at click time; sourceId and the clicked view are not used.
        MallWidgetBean model = this.model;
        int position = this.position;
        MallWidgetListener listener = this.listener;
        // Nothing is reported when the listener or the model is null.
        MallWidgetBean modelItemsiGetModelInt0 = null;
        List<MallWidgetBean> modelItems = null;
        // listener.onClickContent(model.items.get(0), position, model.widgetRefNum, model.widgetType, null)
        if (listener != null && model != null) {
            modelItems = model.getItems();
            // A null items list reports nothing, while an empty list still reports, with a null
            // item.
            if (modelItems != null) {
                modelItemsiGetModelInt0 = ViewDataBinding.getFromList(modelItems, 0);
                String modelWidgetRefNum = model.getWidgetRefNum();
                String modelWidgetType = model.getWidgetType();
                listener.onClickContent(modelItemsiGetModelInt0, position, modelWidgetRefNum, modelWidgetType, null);
            }
        }
    }
}
