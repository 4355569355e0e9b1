/*
 * Shows a widget's products in a WrapContentGridView. Unlike the RecyclerView holders, each bind
 * builds a new MallWidgetAdapter from the items, or clears the adapter when the item list is null.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;

import app.binding.ContainerPmItemGridviewBinding;
import app.mall.adapter.MallWidgetAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.widget.WrapContentGridView;

import my.lorlelin.app.R;

public class MallProductGridViewHolder extends BaseMallWidgetViewHolder {

    private Context context;

    private ContainerPmItemGridviewBinding binding;

    public MallProductGridViewHolder(Context context, ContainerPmItemGridviewBinding binding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(binding, listener);
        this.context = context;
        this.binding = binding;
    }

    private WrapContentGridView getGridView() {
        return binding.gridView;
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        if (item.getItems() == null) {
            // Clearing stops a recycled holder from still showing its previous products.
            getGridView().setAdapter(null);
        } else {
            MallWidgetAdapter adapter = new MallWidgetAdapter(context,
                position,
                item.getWidgetRefNum(),
                item.getWidgetType(),
                item.getItems(),
                listener,
                R.layout.item_product_matchparent);
            getGridView().setAdapter(adapter);
        }
        // Applied on every bind, even with no items, so the grid stays out of nested scrolling.
        ViewCompat.setNestedScrollingEnabled(getGridView(), false);
    }
}
