/*
 * Binds a services grid to a MallWidgetBean. A recycler and a shimmer placeholder are shown or
 * hidden through MallWidgetBean.setVisibility, and ten placeholder slots are shown or hidden from
 * the model's column count. setModel sets bit 0x1 and invalidateAll sets 0x4, and executeBindings
 * acts when either is present (mask 0x5). Columns drive slots in pairs: column k controls slot k
 * and slot k+5, so numColumns 3 shows slots 1 to 3 and 6 to 8 and hides 4, 5, 9 and 10.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public class MallShimmerBinding extends ServiceContainerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The ten slot views fill binding slots 5 to 14; slots 1 to 4 are the recycler, the
        // shimmer and the two row layouts.
        sViewsWithIds.put(R.id.shimmer_service_1, 5);
        sViewsWithIds.put(R.id.shimmer_service_2, 6);
        sViewsWithIds.put(R.id.shimmer_service_3, 7);
        sViewsWithIds.put(R.id.shimmer_service_4, 8);
        sViewsWithIds.put(R.id.shimmer_service_5, 9);
        sViewsWithIds.put(R.id.shimmer_service_6, 10);
        sViewsWithIds.put(R.id.shimmer_service_7, 11);
        sViewsWithIds.put(R.id.shimmer_service_8, 12);
        sViewsWithIds.put(R.id.shimmer_service_9, 13);
        sViewsWithIds.put(R.id.shimmer_service_10, 14);
    }

    private final RelativeLayout rootLayout;
    /**
     * serviceLayoutFirst and serviceLayoutSecond are held so their tags can be cleared; no binding
     * expression touches them.
     */
    private final LinearLayout serviceLayoutFirst;
    private final LinearLayout serviceLayoutSecond;

    private long mDirtyFlags = -1;

    public MallShimmerBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: root 0, tagged views 1 to 4, slot views 5 to 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private MallShimmerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[14], the view with id shimmer_service_10, is passed second, right after
        // shimmer_service_1 in bindings[5]; the rest follow in id order.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1], (ShimmerFrameLayout) bindings[2],
                (View) bindings[5], (View) bindings[14], (View) bindings[6], (View) bindings[7], (View) bindings[8],
                (View) bindings[9], (View) bindings[10], (View) bindings[11], (View) bindings[12], (View) bindings[13]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceLayoutFirst = (LinearLayout) bindings[3];
        this.serviceLayoutFirst.setTag(null);
        this.serviceLayoutSecond = (LinearLayout) bindings[4];
        this.serviceLayoutSecond.setTag(null);
        this.servicesRecycler.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is bit 0x4, inside the 0x5 mask, so a full invalidation recomputes every slot even
            // with a null model.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a change made during the pass for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MallWidgetBean model = this.mModel;
        int col1Visibility = 0;
        int col2Visibility = 0;
        int col3Visibility = 0;
        int col4Visibility = 0;
        int col5Visibility = 0;

        // A null model leaves the count at 0, so every slot becomes GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                    int numColsInt = 0;

                    if (model != null) {
                        // read model.numColumns
                        numColsInt = model.getNumColumns();
                    }


                    // read numColsInt > 4
                    boolean cols5 = numColsInt > 4;
                    // read numColsInt > 1
                    boolean cols2 = numColsInt > 1;
                    // read numColsInt > 3
                    boolean cols4 = numColsInt > 3;
                    // read numColsInt > 2
                    boolean cols3 = numColsInt > 2;
                    // read numColsInt > 0
                    boolean cols1 = numColsInt > 0;
            // Each threshold records one of a pair of branch bits in the local copy of dirtyFlags,
            // for example 0x10 when cols5 is true and 0x8 when it is false; the stored mask is not
            // changed.
            if((dirtyFlags & 0x5L) != 0) {
                if(cols5) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cols2) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cols4) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cols3) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(cols1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                    // read cols1 ? View.VISIBLE : View.GONE
                    col1Visibility = cols1 ? View.VISIBLE : View.GONE;
                    // read cols5 ? View.VISIBLE : View.GONE
                    col5Visibility = cols5 ? View.VISIBLE : View.GONE;
                    // read cols2 ? View.VISIBLE : View.GONE
                    col2Visibility = cols2 ? View.VISIBLE : View.GONE;
                    // read cols4 ? View.VISIBLE : View.GONE
                    col4Visibility = cols4 ? View.VISIBLE : View.GONE;
                    // read cols3 ? View.VISIBLE : View.GONE
                    col3Visibility = cols3 ? View.VISIBLE : View.GONE;
        }
        // Each slot tests a single threshold, so a negative count acts like 0 and any count above
        // 5 acts like 5; numColumns 7 makes every slot VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // Both calls get the same model and differ only in the int flag: 1 for the recycler, 0
            // for the shimmer.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.servicesRecycler, model, (int)1);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.shimmerLayout, model, (int)0);
            // Each column value goes to two slots: col1 to slots 1 and 6, col2 to 2 and 7, col3 to
            // 3 and 8, col4 to 4 and 9, and col5 to 5 and 10.
            this.serviceSlot1.setVisibility(col1Visibility);
            this.serviceSlot10.setVisibility(col5Visibility);
            this.serviceSlot2.setVisibility(col2Visibility);
            this.serviceSlot3.setVisibility(col3Visibility);
            this.serviceSlot4.setVisibility(col4Visibility);
            this.serviceSlot5.setVisibility(col5Visibility);
            this.serviceSlot6.setVisibility(col1Visibility);
            this.serviceSlot7.setVisibility(col2Visibility);
            this.serviceSlot8.setVisibility(col3Visibility);
            this.serviceSlot9.setVisibility(col4Visibility);
        }
    }

    @Override
    public void setModel (com.obbeza.presto.deals.bean.MallWidgetBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 24 is the model variable id, which setVariable also uses.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setPosition (int Position) {
        // No dirty bit is set and no rebind is requested, so a position change alone leaves the
        // views as they are.
        this.mPosition = Position;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 24 goes to setModel and 33 to setPosition, which unboxes the Integer, so a null value
        // throws NullPointerException; any other id returns false.
        if (24 == variableId) {  
            setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);  
        } 
        else if (33 == variableId) {  
            setPosition((Integer) variable);  
        } 
        else {
            variableSet = false;
        }  
            return variableSet;
    }

}
