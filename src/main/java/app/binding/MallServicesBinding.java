/*
 * Binds a mall services card that shows a loading shimmer, order and service lists, and up to five
 * views revealed one per column threshold of a MallWidgetBean. Only the model setter marks the
 * binding dirty and requests a rebind; position and listener are just stored. executeBindings
 * turns numColumns into five visible-or-gone values, then applies them together with the card and
 * loading visibility in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import my.lorlelin.app.R;

public class MallServicesBinding extends ContainerAccountOrderBaseViewBinding
     {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // The five shimmer views, two text labels and two RecyclerViews carry no expressions and
        // are found by id in slots 4 to 12. Slots 0 to 3 are the root, the card, the shimmer
        // layout and the orders layout.
        viewIds.put(R.id.shimmer_service_1, 4);
        viewIds.put(R.id.shimmer_service_2, 5);
        viewIds.put(R.id.shimmer_service_3, 6);
        viewIds.put(R.id.shimmer_service_4, 7);
        viewIds.put(R.id.shimmer_service_5, 8);
        viewIds.put(R.id.text_my_orders, 9);
        viewIds.put(R.id.text_manage_address, 10);
        viewIds.put(R.id.order_rv, 11);
        viewIds.put(R.id.service_rv, 12);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final androidx.cardview.widget.CardView cardLayout;
    private final android.widget.LinearLayout ordersLayout;

    public MallServicesBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 13 slots, 0 to 12, from the layout's tags and the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIds));
    }
    private MallServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cardLayout = (androidx.cardview.widget.CardView) bindings[1];
        this.cardLayout.setTag(null);
        this.ordersLayout = (android.widget.LinearLayout) bindings[3];
        // Clearing the tags on the root, card, orders and loading views removes the markers
        // mapBindings used to find them.
        this.ordersLayout.setTag(null);
        this.loadingLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks a full rebind; no setter here sets it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Ids 24, 33 and 21 map to model, position and listener; any other id returns false.
        switch (variableId) {
            case 24 :
                setModel((com.obbeza.presto.deals.bean.MallWidgetBean) variable);
                return true;
            case 33 :
                // The Integer is unboxed, so a null position throws NullPointerException.
                setPosition((java.lang.Integer) variable);
                return true;
            case 21 :
                setListener((com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener) variable);
                return true;
        }
        return false;
    }

    @Override
    public void setModel(com.obbeza.presto.deals.bean.MallWidgetBean model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setPosition(int position) {
        // Neither position nor listener sets a dirty bit or requests a rebind, and executeBindings
        // reads neither, so changing them alone leaves the views untouched.
        this.position = position;
    }
    @Override
    public void setListener(com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener listener) {
        this.listener = listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock means a setModel call during this pass queues
            // another rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        com.obbeza.presto.deals.bean.MallWidgetBean model = this.model;
        int nullableVisibilityGone = 0;
        int nullableVisibilityGone1 = 0;
        int nullableVisibilityGone2 = 0;
        int nullableVisibilityGone3 = 0;
        int nullableVisibilityGone4 = 0;
        // Mask 0x9 runs the column logic for a model change or a full rebind. With a null model
        // numColumns stays 0, which hides all five views.
        if ((dirtyFlags & 0x9L) != 0) {
                int nullableMallWidgetBeanGetNumColumnsInt0 = 0;

                if (model != null) {
                    // read model.numColumns
                    nullableMallWidgetBeanGetNumColumnsInt0 = model.getNumColumns();
                }


                // read model.numColumns > 4
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt4 = (nullableMallWidgetBeanGetNumColumnsInt0) > (4);
                // read model.numColumns > 1
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt1 = (nullableMallWidgetBeanGetNumColumnsInt0) > (1);
                // read model.numColumns > 3
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt3 = (nullableMallWidgetBeanGetNumColumnsInt0) > (3);
                // read model.numColumns > 2
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt2 = (nullableMallWidgetBeanGetNumColumnsInt0) > (2);
                // read model.numColumns > 0
                boolean nullableMallWidgetBeanGetNumColumnsInt0Gt0 = (nullableMallWidgetBeanGetNumColumnsInt0) > (0);
            // Each threshold sets one bit of a pair in the local flags copy, for example 0x20 when
            // numColumns > 4 and 0x10 otherwise.
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt1) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt3) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(nullableMallWidgetBeanGetNumColumnsInt0Gt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
                nullableVisibilityGone = nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8;
                // read nullableMallWidgetBeanGetNumColumnsInt0Gt1 ? 0 : 8
                nullableVisibilityGone1 = nullableMallWidgetBeanGetNumColumnsInt0Gt1 ? 0 : 8;
                // read nullableMallWidgetBeanGetNumColumnsInt0Gt4 ? 0 : 8
                nullableVisibilityGone2 = nullableMallWidgetBeanGetNumColumnsInt0Gt4 ? 0 : 8;
                // read nullableMallWidgetBeanGetNumColumnsInt0Gt3 ? 0 : 8
                nullableVisibilityGone3 = nullableMallWidgetBeanGetNumColumnsInt0Gt3 ? 0 : 8;
                // read nullableMallWidgetBeanGetNumColumnsInt0Gt2 ? 0 : 8
                nullableVisibilityGone4 = nullableMallWidgetBeanGetNumColumnsInt0Gt2 ? 0 : 8;
        }
        // 0 and 8 are View.VISIBLE and View.GONE. For example, numColumns = 3 makes >0, >1 and >2
        // true, so topDivider, bottomDivider and emptyView are shown. It makes >3 and >4
        // false, so headerView and footerView are hidden.
        if ((dirtyFlags & 0x9L) != 0) {

            // Card and loading visibility go to MallWidgetBean.setVisibility with the same model
            // and arguments 1 and 0, so both update on every model change, even a null one.
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.cardLayout, model, 1);
            com.obbeza.presto.deals.bean.MallWidgetBean.setVisibility(this.loadingLayout, model, 0);
            this.topDivider.setVisibility(nullableVisibilityGone);
            // The thresholds stack: topDivider needs more than 0 columns and bottomDivider more
            // than 1, so numColumns 1 shows only topDivider. Five or more shows all five views,
            // and zero or a negative count hides them all.
            this.bottomDivider.setVisibility(nullableVisibilityGone1);
            this.emptyView.setVisibility(nullableVisibilityGone4);
            this.headerView.setVisibility(nullableVisibilityGone3);
            this.footerView.setVisibility(nullableVisibilityGone2);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
        flag 4 (0x10L): nullableMallWidgetBeanGetNumColumnsInt0Gt4 ? 0 : 8
        flag 5 (0x20L): nullableMallWidgetBeanGetNumColumnsInt0Gt4 ? 0 : 8
        flag 6 (0x40L): nullableMallWidgetBeanGetNumColumnsInt0Gt2 ? 0 : 8
        flag 7 (0x80L): nullableMallWidgetBeanGetNumColumnsInt0Gt2 ? 0 : 8
        flag 8 (0x100L): nullableMallWidgetBeanGetNumColumnsInt0Gt3 ? 0 : 8
        flag 9 (0x200L): nullableMallWidgetBeanGetNumColumnsInt0Gt3 ? 0 : 8
        flag 10 (0x400L): nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
        flag 11 (0x800L): nullableMallWidgetBeanGetNumColumnsInt0Gt0 ? 0 : 8
        flag 12 (0x1000L): nullableMallWidgetBeanGetNumColumnsInt0Gt1 ? 0 : 8
        flag 13 (0x2000L): nullableMallWidgetBeanGetNumColumnsInt0Gt1 ? 0 : 8
    flag mapping end*/
}
