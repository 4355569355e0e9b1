/*
 * Binds a MallWidgetBean to a product item and forwards taps on the root layout to a
 * MallWidgetListener, along with the parent widget's reference number, type and position. Each
 * setter stores its value, sets its own dirty bit and requests a rebind. executeBindings takes and
 * clears the flags under the lock, and redraws the image, caption, title and price views only when
 * the model bit 0x1 or the full-invalidation bit 0x20 is set. The click callback reads the fields
 * when tapped rather than taking them from the last pass.
 */
package app.binding;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MallWidgetItemBindingImpl extends ItemProduct100dpBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The card view has an id but no expression, so it is found by id into slot 5; slots 0 to
        // 4 are found by their binding tags.
        sViewsWithIds.put(my.lorlelin.app.R.id.image_card_view, 5);
    }

    private final LinearLayout rootLayout;
    private final TextView captionText;
    private final View.OnClickListener clickListener;
    /**
     * Bits: 0x1 model, 0x2 parent ref number, 0x4 listener, 0x8 parent type, 0x10 parent position,
     * 0x20 full invalidation; -1 starts with all of them set.
     */
    private long mDirtyFlags = -1;

    public MallWidgetItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private MallWidgetItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CardView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // These tags only let mapBindings find the views, so they are cleared once the views are
        // stored.
        this.productImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captionText = (TextView) bindings[2];
        this.captionText.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new PositionClickListener(this, 1);
        // The click listener must exist before this call, because the full pass it triggers
        // attaches the listener to rootLayout.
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
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x20 alone redraws everything, since executeBindings tests 0x21 for the
            // views and 0x20 for the click listener.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id is the one the matching setter passes to notifyPropertyChanged; unknown ids
        // return false. A value of the wrong type throws ClassCastException, and null for id 28
        // throws NullPointerException when it is unboxed to int.
        if (24 == variableId) {
            setModel((MallWidgetBean) variable);
        } else if (29 == variableId) {
            setParentWidgetRefNum((String) variable);
        } else if (21 == variableId) {
            setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        } else if (30 == variableId) {
            setParentWidgetType((String) variable);
        } else if (28 == variableId) {
            setParentPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable MallWidgetBean Model) {
        this.mModel = Model;
        synchronized (this) {
            // Bit 0x1 is the only setter bit that makes executeBindings redraw views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetRefNum(@Nullable String ParentWidgetRefNum) {
        this.mParentWidgetRefNum = ParentWidgetRefNum;
        synchronized (this) {
            // Bits 0x2, 0x4, 0x8 and 0x10 start a pass that updates no view; the click callback
            // reads these fields itself when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable MallWidgetCallbacks.MallWidgetListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setParentWidgetType(@Nullable String ParentWidgetType) {
        this.mParentWidgetType = ParentWidgetType;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setParentPosition(int ParentPosition) {
        this.mParentPosition = ParentPosition;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallWidgetBean model = this.mModel;
        String subtitleModel = null;

        int captionVisibility = 0;
        String imageUrlModel = null;
        String captionModel = null;
        String titleModel = null;
        Spanned titleTextToHtml = null;
        boolean captionEmpty = false;

        if ((dirtyFlags & 0x21L) != 0) {

            // With a null model every value stays null: the image loader gets a null url, the
            // texts are set to null, and the caption is hidden because TextUtils.isEmpty treats
            // null as empty.
            if (model != null) {
                // read model.imageUrl
                imageUrlModel = model.getImageUrl();
                // read model.title
                titleModel = model.getTitle();
                // read model.subtitle
                subtitleModel = model.getSubtitle();
                // read model.caption
                captionModel = model.getCaption();
            }

            // read model.subtitle.toHtml()
            titleTextToHtml = ((subtitleModel != null) ? (Html.fromHtml(subtitleModel)) : (null));
            // read model.caption.empty
            captionEmpty = TextUtils.isEmpty(captionModel);

            if ((dirtyFlags & 0x21L) != 0) {
                if (captionEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // the caption is hidden when it is empty
            captionVisibility = captionEmpty ? View.GONE : View.VISIBLE;
        }
        // Example: title "A", subtitle "<b>B</b>" and an empty caption put "A" in priceText and a
        // bold B in titleText, and hide captionText.
        if ((dirtyFlags & 0x21L) != 0) {
            MallWidgetBean.loadImage(this.productImage, imageUrlModel);
            TextViewBindingAdapter.setText(this.captionText, captionModel);
            this.captionText.setVisibility(captionVisibility);
            TextViewBindingAdapter.setText(this.titleText, titleTextToHtml);
            TextViewBindingAdapter.setText(this.priceText, titleModel);
        }
        // Only a full invalidation attaches the listener; later model changes keep the one already
        // set.
        if ((dirtyFlags & 0x20L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    /**
     * sourceId is not read; the only PositionClickListener here is created with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        MallWidgetBean model = this.mModel;
        String parentWidgetType = this.mParentWidgetType;
        MallWidgetCallbacks.MallWidgetListener listener = this.mListener;
        String parentWidgetRefNum = this.mParentWidgetRefNum;
        int parentPosition = this.mParentPosition;
        // Without a listener a click does nothing; the last argument passed is always null.
        if (listener != null) {
            listener.onClickContent(model, parentPosition, parentWidgetRefNum, parentWidgetType, null);
        }
    }
}
