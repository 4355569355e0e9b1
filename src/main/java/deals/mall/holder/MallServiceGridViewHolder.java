/*
 * Lays out a widget's service items in a grid inside a nested RecyclerView. The constructor builds
 * the list once with a three-column grid layout, the supplied view pool and a
 * MallWidgetRecyclerAdapter using the service layout. Each bind sets the column count from the
 * widget and pushes its items into that same adapter.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContainerHeaderServiceBinding;
import app.mall.adapter.MallWidgetRecyclerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.widget.recyclerview.GridLayoutManagerWrapper;

import my.lorlelin.app.R;

/**
 * Service
 */
public class MallServiceGridViewHolder extends BaseMallWidgetViewHolder {

    private Context context;

    private ContainerHeaderServiceBinding binding;

    public MallServiceGridViewHolder(Context context, ContainerHeaderServiceBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener, RecyclerView.RecycledViewPool pool) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
        setupRecyclerView(context, listener, pool);
    }

    /**
     * The cast relies on the adapter installed in setupRecyclerView.
     */
    private MallWidgetRecyclerAdapter getServiceAdapter() {
        return (MallWidgetRecyclerAdapter) getRecyclerView().getAdapter();
    }

    /**
     * The cast relies on the GridLayoutManagerWrapper set in setupRecyclerView being a
     * GridLayoutManager.
     */
    private GridLayoutManager getGridLayoutManager() {
        return (GridLayoutManager) getRecyclerView().getLayoutManager();
    }

    private RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }


    private void setupRecyclerView(Context context, MallWidgetCallbacks.MallWidgetListener listener,
        RecyclerView.RecycledViewPool pool) {
        RecyclerViewOptimizer.optimizeRecyclerView(getRecyclerView());
        // Three columns is only the starting count, and bind resets it for each widget.
        getRecyclerView().setLayoutManager(new GridLayoutManagerWrapper(context, 3));
        getRecyclerView().setRecycledViewPool(pool);
        getRecyclerView().setAdapter(
            new MallWidgetRecyclerAdapter(context, listener, R.layout.item_service_matchparent));
        ViewCompat.setNestedScrollingEnabled(getRecyclerView(), false);
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        // A zero or negative column count falls back to 3; for example, numColumns 5 gives five
        // columns and -1 gives three.
        int columns = item.getNumColumns() > 0 ? item.getNumColumns() : 3;

        // Set on every bind because a recycled holder may get a widget with a different column
        // count.
        getGridLayoutManager().setSpanCount(columns);
        getServiceAdapter().updateData(position, item.getWidgetRefNum(), item.getWidgetType(),
            item.getItems());
    }
}
