/*
 * Binds a widget that shows up to three item views in a row, driven by the model's column count,
 * plus a grid and a loading view. setModel stores the model, sets bit 0x1 and requests a rebind,
 * while invalidateAll sets bit 0x4; executeBindings acts when either bit is present (mask 0x5).
 * Each of the three item views is shown only when the column count exceeds its zero-based index.
 * The grid and the loading view take their visibility from static model helpers.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShimmerServiceGridBinding extends ThreeAdsWidgetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray sparseIds;
    static {
        // The three item ids take slots 4 to 6. Slots 1 to 3 hold the tagged grid, loading view
        // and inner layout, and 0 is the root, for 7 slots in all.
        sparseIds = new android.util.SparseIntArray();
        sparseIds.put(my.lorlelin.app.R.id.shimmer_service_1, 4);
        sparseIds.put(my.lorlelin.app.R.id.shimmer_service_2, 5);
        sparseIds.put(my.lorlelin.app.R.id.shimmer_service_3, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout serviceLayout;

    public ShimmerServiceGridBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sparseIds));
    }
    @SuppressWarnings("unchecked")
    private ShimmerServiceGridBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4 to 6 are passed as plain Views in first-to-third order. They were found by id,
        // not by tag, so the constructor clears no tags on them.
        super(bindingComponent, root, 0
            , (com.obbeza.presto.deals.widget.WrapContentGridView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        this.adsGrid.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceLayout = (android.widget.LinearLayout) bindings[3];
        this.serviceLayout.setTag(null);
        this.loadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A full invalidation replaces any pending model bit with 0x4. The 0x5 mask still catches
        // it, so the first pass after construction updates every view.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (33 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        // Bit 0x1 marks the model as changed, and the rebind request schedules executeBindings to
        // apply it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // The value is only stored, with no dirty bit, notification or rebind, and executeBindings
        // does not read it, so the views do not change with the position.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running mid-pass schedules a new pass
        // instead of being overwritten.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.mModel;
        int firstAdViewVISIBLEAdsGrid1firstAdViewGONE = 0;
        int secondAdViewVISIBLEAdsGrid2secondAdViewGONE = 0;
        int thirdAdViewVISIBLEAdsGrid3ThirdAdViewGONE = 0;
        int modelNumColumns = 0;
        boolean adsGrid2boolean = false;
        boolean adsGrid3boolean = false;
        boolean adsGrid1boolean = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves the column count at 0, which hides all three item views
                // below.
                if (model != null) {
                    // read model.numColumns
                    modelNumColumns = model.getNumColumns();
                }

                // read (model.numColumns) > (1)
                adsGrid2boolean = (modelNumColumns) > (1);
            // read (model.numColumns) > (2)
            adsGrid3boolean = (modelNumColumns) > (2);
            // read (model.numColumns) > (0)
            adsGrid1boolean = (modelNumColumns) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(adsGrid2boolean) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(adsGrid3boolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(adsGrid1boolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

            // read (adsGrid2boolean) ? (View.VISIBLE) : (View.GONE)
            secondAdViewVISIBLEAdsGrid2secondAdViewGONE = ((adsGrid2boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (adsGrid3boolean) ? (View.VISIBLE) : (View.GONE)
            thirdAdViewVISIBLEAdsGrid3ThirdAdViewGONE = ((adsGrid3boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read (adsGrid1boolean) ? (View.VISIBLE) : (View.GONE)
            firstAdViewVISIBLEAdsGrid1firstAdViewGONE = ((adsGrid1boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The grid and the loading view call the same helper with 1 and 0 respectively. The
            // three item views then get the visibilities computed above.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.adsGrid, model, 1);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.loadingView, model, 0);
            this.firstAdView.setVisibility(firstAdViewVISIBLEAdsGrid1firstAdViewGONE);
            this.secondAdView.setVisibility(secondAdViewVISIBLEAdsGrid2secondAdViewGONE);
            this.thirdAdView.setVisibility(thirdAdViewVISIBLEAdsGrid3ThirdAdViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
