/*
 * Binds a voucher redemption row. The model's title, subtitle, caption and headline fill four text
 * views, and taps on the inner card go to a MallWidgetListener. Each setter raises one dirty bit
 * and requests a rebind. executeBindings snapshots the bits and rewrites the texts when the model
 * or everything is dirty. The order item, widget type, reference number, position and listener
 * appear in no view; the click callback reads them at tap time and passes the order item to
 * onClickRedemption.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.PositionClickListener;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;

import my.lorlelin.app.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class OrderRedemptionItemBinding extends OrderRedemptionItemBindingBase implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final FrameLayout frameLayout;

    @NonNull
    private final CardView cardView;

    @Nullable
    private final View.OnClickListener mCallback;
    /**
     * Dirty bits are 1 model, 2 item, 4 parentWidgetType, 8 parentWidgetRefNum, 16 listener, 32
     * parentPosition and 64 full invalidation. Unlike the mall widget bindings above, listener is
     * bit 16 here, not 2.
     */
    private long mDirtyFlags = -1;

    public OrderRedemptionItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Eight slots. The divider at 6 and the icon at 7 come from the id table. The root, the
        // card and the four voucher text views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private OrderRedemptionItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (View) bindings[6], (TextView) bindings[2], (ImageView) bindings[7], (TextView) bindings[4], (TextView) bindings[3]);
        // Only the tag-located views have their tags cleared. The divider and icon were found by
        // id, and their tags are not touched.
        this.voucherCode.setTag(null);
        this.voucherValue.setTag(null);
        frameLayout = (FrameLayout) bindings[0];
        frameLayout.setTag(null);
        cardView = (CardView) bindings[1];
        cardView.setTag(null);
        this.voucherExpiry.setTag(null);
        this.voucherAmount.setTag(null);
        setRootTag(root);
        mCallback = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View callbackArg_0) {
        // A null listener makes the tap a no-op. onClickRedemption receives the order item, not
        // the model that feeds the texts.
        final OrderItemJson data = this.item;
        final String parent = this.parentWidgetType;
        final MallWidgetCallbacks.MallWidgetListener mallWidgetListener = this.listener;
        final String widgetRef = this.parentWidgetRefNum;
        final int position = this.parentPosition;

        if (mallWidgetListener != null) {
            mallWidgetListener.onClickRedemption(data, position, widgetRef, parent);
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
            mDirtyFlags = 64L;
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
            // The read and reset happen under one lock, so a bit a setter raises mid-pass is kept
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        final MallWidgetBean data = this.model;

        String title = null;
        String subtitle = null;
        String caption = null;
        String headline = null;
        // 65 is model (1) plus full invalidation (64). setItem alone leaves flags at 2, and 2 & 65
        // = 0, so no text changes. setModel leaves 1, and 1 & 65 = 1, so all four texts are
        // rewritten from the new model.
        final long dirtyFlags2 = dirtyFlags & 65L;
        if (dirtyFlags2 != 0) {
            // A null model leaves all four strings null, and the view setters below are still
            // called with those nulls.
            if (data != null) {
                title = data.getTitle();
                subtitle = data.getSubtitle();
                caption = data.getCaption();
                headline = data.getHeadline();
            }
        }
        if (dirtyFlags2 != 0L) {
            // Caption and headline go through MallWidgetBean's own helpers. Subtitle and title are
            // set as plain text on the expiry and amount views.
            MallWidgetBean.setVoucherCustomCaption(this.voucherCode, caption);
            MallWidgetBean.formatUnicodeText(this.voucherValue, headline);
            TextViewBindingAdapter.setText(this.voucherExpiry, subtitle);
            TextViewBindingAdapter.setText(this.voucherAmount, title);
        }
        if ((dirtyFlags & 0x40L) != 0x0L) {
            // mCallback is created once in the constructor, so it only needs attaching on a full
            // invalidation.
            this.cardView.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public void setItem(@Nullable final OrderItemJson item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable final MallWidgetCallbacks.MallWidgetListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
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
            mDirtyFlags |= 0x20L;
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
        } else if (15 == variableId) {
            this.setItem((OrderItemJson) variable);
        } else if (30 == variableId) {
            this.setParentWidgetType((String) variable);
        } else if (29 == variableId) {
            this.setParentWidgetRefNum((String) variable);
        } else if (21 == variableId) {
            this.setListener((MallWidgetCallbacks.MallWidgetListener) variable);
        } else if (28 == variableId) {
            // Unboxing means a null value for id 28 throws NullPointerException.
            this.setParentPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.divider, 6);
        OrderRedemptionItemBinding.sViewsWithIds.put(R.id.icon, 7);
    }
}
