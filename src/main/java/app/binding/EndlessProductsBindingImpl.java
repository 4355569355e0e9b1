/*
 * Binds a product-list layout to a MallProductsViewModel, switching one RecyclerView's visibility
 * from the api type of the widget bean held in the view model's observable field. Setting the view
 * model, or a change in that field, sets a dirty bit and requests a rebind. executeBindings then
 * takes and clears the bits, moves the observer to the current field, reads apiType null-safely
 * and hands it to the view model's visibility adapter. The second RecyclerView is only located by
 * id and has no bound value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.deals.MallProductsViewModel;

import com.obbeza.presto.deals.bean.MallWidgetBean;

import my.lorlelin.app.R;

public class EndlessProductsBindingImpl extends EndlessProductsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // mallListItem is placed in slot 2; productList in slot 1 is located without an id entry.
        sViewsWithIds.put(R.id.mallListItem, 2);
    }
    // views
    private final LinearLayout rootLayout;

    // 0x1 widget bean changed, 0x2 view model set, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public EndlessProductsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root in 0, productList in 1 and mallListItem in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private EndlessProductsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable slot, used as local field id 0 for the widget bean field.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.productList.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 discards other pending bits; it still falls inside the 0x7 mask, so
            // everything is rebound.
            mDirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 48 is taken as the view model; any other id returns false.
        if (48 == variableId) {
            setViewModel((MallProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MallProductsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // A null view model is accepted and leads to a null api type on the next pass.
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMallWidgetBean((ObservableField<MallWidgetBean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and requests a rebind; other ids are ignored.
     */
    private boolean onChangeMallWidgetBean(ObservableField<MallWidgetBean> mallWidgetBean, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock keeps a change made during binding from
            // being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MallProductsViewModel viewModel = this.viewModel;
        MallWidgetBean mallWidgetBean = null;
        String mallWidgetBeanApiType = null;
        ObservableField<MallWidgetBean> mallWidgetBean1 = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.widgetBean
                    mallWidgetBean1 = viewModel.widgetBean;
                }
                // Slot 0 follows the current view model's field; with no view model, passing null
                // drops the old listener.
                updateRegistration(0, mallWidgetBean1);


                if (mallWidgetBean1 != null) {
                    // read viewModel.widgetBean.get()
                    mallWidgetBean = mallWidgetBean1.get();
                }


                // If the view model, its field or the bean is null, apiType stays null and the
                // adapter receives null.
                if (mallWidgetBean != null) {
                    // read viewModel.widgetBean.get().apiType
                    mallWidgetBeanApiType = mallWidgetBean.getApiType();
                }
        }
        // Any of the three bits reruns the adapter, for example 0x1 after a field change.
        if ((dirtyFlags & 0x7L) != 0) {

            MallProductsViewModel.visibilityOnApiType(this.productList, mallWidgetBeanApiType);
        }
    }

}
