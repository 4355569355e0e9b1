/*
 * Binds a mall service header that shows up to five shimmer placeholder views, one per column of a
 * MallWidgetBean, and sets card and shimmer visibility from the same model. setModel sets dirty
 * bit 1 and requests a rebind. executeBindings snapshots and clears the bits; when bit 1 or
 * full-invalidate bit 8 is set, it reads the column count and shows each placeholder only if the
 * count exceeds that placeholder's index. Listener and position are only stored: they set no bit
 * and trigger no rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;

import my.lorlelin.app.R;

public class MallWidgetShimmerBinding extends ContainerHeaderServiceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 8 are the five placeholder views in order, and slot 9 is the recycler view.
        // Slots 0 to 3 are the root, card, shimmer layout and inner linear layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.shimmer_service_1, 4);
        sViewsWithIds.put(R.id.shimmer_service_2, 5);
        sViewsWithIds.put(R.id.shimmer_service_3, 6);
        sViewsWithIds.put(R.id.shimmer_service_4, 7);
        sViewsWithIds.put(R.id.shimmer_service_5, 8);
        sViewsWithIds.put(R.id.recycler_view, 9);
    }

    // views
    @NonNull
    private final RelativeLayout mRelativeLayout;
    @NonNull
    private final CardView mCardView;
    @NonNull
    private final LinearLayout mLinearLayout;
    /**
     * Bit 1 is the model and bit 8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    public MallWidgetShimmerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MallWidgetShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed fields; the five placeholders are passed in slot order as the
        // first to fifth views.
        super(bindingComponent, root, 0, (RecyclerView) bindings[9], (ShimmerFrameLayout) bindings[2], (View) bindings[4], (View) bindings[5], (View) bindings[6], (View) bindings[7], (View) bindings[8]);
        this.mRelativeLayout = (RelativeLayout) bindings[0];
        this.mRelativeLayout.setTag(null);
        this.mCardView = (CardView) bindings[1];
        this.mCardView.setTag(null);
        this.mLinearLayout = (LinearLayout) bindings[3];
        this.mLinearLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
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
            // Bit 8 is full invalidation, so the constructor's call makes the first pass enter the
            // mask-9 block.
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
        // The column count defaults to 0 when the model is null.
        int mallWidgetBeanGetNumColumnsModelInt0 = 0;
        int imageView8ViewGONE = 0;
        int imageView16ViewGONE = 0;
        int imageView13ViewGONE = 0;
        int imageView15ViewGONE = 0;
        int imageView9ViewGONE = 0;
        // Mask 9 is model bit 1 plus full-invalidate bit 8.
        if ((dirtyFlags & 9L) != 0L) {

            if (model != null) {

                mallWidgetBeanGetNumColumnsModelInt0 = model.getNumColumns();
            }


            // The five thresholds 0 to 4 yield a visible prefix: view n (1 to 5) shows only when
            // the column count is greater than n - 1.
            boolean mallWidgetBeanGetNumColumnsModelInt0GreaterThan4 = (mallWidgetBeanGetNumColumnsModelInt0) > (4);
            boolean mallWidgetBeanGetNumColumnsModelInt0GreaterThan1 = (mallWidgetBeanGetNumColumnsModelInt0) > (1);
            boolean mallWidgetBeanGetNumColumnsModelInt0GreaterThan3 = (mallWidgetBeanGetNumColumnsModelInt0) > (3);
            boolean mallWidgetBeanGetNumColumnsModelInt0GreaterThan2 = (mallWidgetBeanGetNumColumnsModelInt0) > (2);
            boolean mallWidgetBeanGetNumColumnsModelInt0GreaterThan0 = (mallWidgetBeanGetNumColumnsModelInt0) > (0);
            if ((dirtyFlags & 9L) != 0) {
                if (mallWidgetBeanGetNumColumnsModelInt0GreaterThan4) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {
                if (mallWidgetBeanGetNumColumnsModelInt0GreaterThan1) {
                    dirtyFlags |= 8192L;
                } else {
                    dirtyFlags |= 4096L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {
                if (mallWidgetBeanGetNumColumnsModelInt0GreaterThan3) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {
                if (mallWidgetBeanGetNumColumnsModelInt0GreaterThan2) {
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 9L) != 0) {
                if (mallWidgetBeanGetNumColumnsModelInt0GreaterThan0) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // For example, with numColumns 3, the checks against 0, 1 and 2 are true, so the
            // first, second and third views are VISIBLE. The checks against 3 and 4 are false, so
            // the fourth and fifth are GONE. A count of 5 or more shows all five, and 0 or less
            // hides all five.
            imageView8ViewGONE = (mallWidgetBeanGetNumColumnsModelInt0GreaterThan0) ? View.VISIBLE : View.GONE;
            imageView16ViewGONE = (mallWidgetBeanGetNumColumnsModelInt0GreaterThan1) ? View.VISIBLE : View.GONE;
            imageView13ViewGONE = (mallWidgetBeanGetNumColumnsModelInt0GreaterThan2) ? View.VISIBLE : View.GONE;
            imageView15ViewGONE = (mallWidgetBeanGetNumColumnsModelInt0GreaterThan3) ? View.VISIBLE : View.GONE;
            imageView9ViewGONE = (mallWidgetBeanGetNumColumnsModelInt0GreaterThan4) ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 9L) != 0) {

            // Card and shimmer visibility come from the model through the same adapter and
            // arguments used by the single-banner widget.
            MallWidgetBean.setVisibility(this.mCardView, model, 1);
            MallWidgetBean.setVisibility(this.shimmerLayout, model, 0);
            this.firstView.setVisibility(imageView8ViewGONE);
            this.secondView.setVisibility(imageView16ViewGONE);
            this.thirdView.setVisibility(imageView13ViewGONE);
            this.fourthView.setVisibility(imageView15ViewGONE);
            this.fifthView.setVisibility(imageView9ViewGONE);
        }
    }

    @Override
    public void setListener(@Nullable MallWidgetListener _listener) {
        // Only stores the listener: no bit is set, no notification is sent and no rebind follows,
        // and executeBindings never reads it.
        this.listener = _listener;
    }

    @Override
    public void setModel(@Nullable MallWidgetBean _model) {
        // The field is assigned before the bit is set, so the pass that requestRebind schedules
        // reads the new model.
        this.model = _model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These are the same ids as in the single-banner binding: 24 model, 33 position, 21
        // listener. Any other id returns false.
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
    public void setPosition(int _position) {
        // Stored without marking anything dirty, and nothing in this binding reads the position.
        this.position = _position;
    }
}
