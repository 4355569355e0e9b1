/*
 * Binds a MallWidgetBean to a service panel of two recycler views, a shimmer container and ten
 * views whose visibility follows model.getNumColumns(). setModel, reached by variable id 24,
 * stores the model, sets bit 0x1 and schedules a rebind; invalidateAll sets 0x8, and
 * executeBindings acts when either bit is in mask 0x9. setListener and setPosition only store
 * their values: they set no bit and executeBindings does not read them. Recycler and shimmer
 * visibility goes to static MallWidgetBean.setVisibility helpers together with the model.
 */
package app.binding;

import android.view.View;

import com.obbeza.presto.deals.bean.MallWidgetBean;

public class ScrollableServiceBindingImpl extends ScrollableServiceBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // The ten shimmer ids fill slots 6 to 15; slots 1 to 5 hold the recyclers, shimmer
        // container and two column layouts whose tags the constructor clears.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_1, 6);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_2, 7);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_3, 8);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_4, 9);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_5, 10);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_6, 11);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_7, 12);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_8, 13);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_9, 14);
        viewsWithIds.put(my.lorlelin.app.R.id.shimmer_service_10, 15);
    }
    // bit set of pending binding updates; -1 marks everything as pending
    private long mDirtyFlags = -1L;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout leftColumn;
    private final android.widget.LinearLayout rightColumn;

    public ScrollableServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }
    private ScrollableServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 15 is passed right after slot 6, so arguments do not follow slot order; the index
        // decides which view each superclass parameter receives.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[3]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftColumn = (android.widget.LinearLayout) bindings[4];
        this.leftColumn.setTag(null);
        this.rightColumn = (android.widget.LinearLayout) bindings[5];
        this.rightColumn.setTag(null);
        this.recyclerMain.setTag(null);
        this.shimmerContainer.setTag(null);
        this.recyclerSecondary.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 marks a full invalidate; bits 0x10 to 0x2000 only record threshold
                // branches in the local copy inside executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 24, 33 and 21 route to model, position and listener; any other id returns false.
        if (24 == variableId) {
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
        }
        else if (33 == variableId) {
            // setPosition takes an int, so the Integer is unboxed and a null value throws
            // NullPointerException.
            setPosition((java.lang.Integer) variable);
        }
        else if (21 == variableId) {
            setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener Listener) {
        // Stored without a dirty bit or rebind, so a new listener changes nothing on screen by
        // itself.
        this.mListener = Listener;
    }
    @Override
    public void setModel(com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets bit 0x1, then notifyPropertyChanged(24) uses the same id setVariable uses for
            // the model, then a rebind is scheduled.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        // Stored only; no bit is set and no rebind is requested.
        this.mPosition = Position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock so a setModel during the update survives for
        // the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.mModel;
        int modelColumnsCount = 0;
        boolean modelColumns5 = false;
        boolean modelColumns2 = false;
        boolean modelColumns4 = false;
        boolean modelColumns3 = false;
        int modelColumnsTopVisibility = 0;
        boolean modelColumns1 = false;
        int modelColumnsLeftVisibility = 0;
        int modelColumnsA5Visibility = 0;
        int modelColumnsMain2Visibility = 0;
        int modelColumnsMain2RecyclerVisibility = 0;

        // Mask 0x9 covers a new model (0x1) or a full invalidate (0x8); the column count and five
        // thresholds are recomputed in either case.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null model keeps the count at 0, so all five comparisons are false and every
                // column-driven view is GONE.
                if (model != null) {
                    // read model.numColumns
                    modelColumnsCount = model.getNumColumns();
                }


                // read model.numColumns > 4
                modelColumns5 = (modelColumnsCount) > (4);
                // read model.numColumns > 1
                modelColumns2 = (modelColumnsCount) > (1);
                // read model.numColumns > 3
                modelColumns4 = (modelColumnsCount) > (3);
                // read model.numColumns > 2
                modelColumns3 = (modelColumnsCount) > (2);
                // read model.numColumns > 0
                modelColumns1 = (modelColumnsCount) > (0);
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColumns5) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColumns2) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColumns4) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColumns3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelColumns1) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // Example: numColumns 3 makes >0, >1 and >2 true and >3, >4 false, so three of the
                // five visibility values are VISIBLE and six of the ten views show.
                if (modelColumns5) {
                    modelColumnsA5Visibility = android.view.View.VISIBLE;
                }
                else {
                    modelColumnsA5Visibility = android.view.View.GONE;
                }
                if (modelColumns2) {
                    modelColumnsMain2RecyclerVisibility = android.view.View.VISIBLE;
                }
                else {
                    modelColumnsMain2RecyclerVisibility = android.view.View.GONE;
                }
                if (modelColumns4) {
                    modelColumnsTopVisibility = android.view.View.VISIBLE;
                }
                else {
                    modelColumnsTopVisibility = android.view.View.GONE;
                }
                if (modelColumns3) {
                    modelColumnsLeftVisibility = android.view.View.VISIBLE;
                }
                else {
                    modelColumnsLeftVisibility = android.view.View.GONE;
                }
                if (modelColumns1) {
                    modelColumnsMain2Visibility = android.view.View.VISIBLE;
                }
                else {
                    modelColumnsMain2Visibility = android.view.View.GONE;
                }
        }

        // Each threshold drives two views: >0 viewTop and viewF, >1 viewB and viewG, >2 viewC and
        // viewH, >3 viewD and viewI, >4 viewA and viewE; a count of 5 or more shows all ten.
        if ((dirtyFlags & 0x9L) != 0) {
            // These helpers receive the model itself, even when null, with fixed int arguments,
            // and the visibility rules they apply live in MallWidgetBean.
            MallWidgetBean.setVisibility(this.recyclerMain, model, 1);
            MallWidgetBean.setVisibility(this.shimmerContainer, model, 0);
            this.viewTop.setVisibility(modelColumnsMain2Visibility);
            this.viewA.setVisibility(modelColumnsA5Visibility);
            this.viewB.setVisibility(modelColumnsMain2RecyclerVisibility);
            this.viewC.setVisibility(modelColumnsLeftVisibility);
            this.viewD.setVisibility(modelColumnsTopVisibility);
            this.viewE.setVisibility(modelColumnsA5Visibility);
            this.viewF.setVisibility(modelColumnsMain2Visibility);
            this.viewG.setVisibility(modelColumnsMain2RecyclerVisibility);
            this.viewH.setVisibility(modelColumnsLeftVisibility);
            this.viewI.setVisibility(modelColumnsTopVisibility);
            MallWidgetBean.setVisibility(this.recyclerSecondary, model, 1, 11);
        }
    }
}
