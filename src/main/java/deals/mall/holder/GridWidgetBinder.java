/*
 * Binds a mall widget bean to a RecyclerView grid of service items. The constructor wires the
 * recycler once, with a five-span grid, a shared view pool and a single adapter. Each later bind
 * only changes the span count and hands the bean's children to that same adapter through
 * updateData, so no adapter is rebuilt per bind.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ServiceContainerBinding;
import app.mall.adapter.MallWidgetRecyclerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.widget.recyclerview.GridLayoutManagerWrapper;

import my.lorlelin.app.R;

public class GridWidgetBinder extends BaseMallWidgetViewHolder {

    private Context context;
    private ServiceContainerBinding binding;

    public GridWidgetBinder(Context context, ServiceContainerBinding binding, MallWidgetListener listener, RecyclerView.RecycledViewPool recycledViewPool) {
        super(binding, listener);
        this.context = context;
        this.binding = binding;
        setUpRecyclerView(context, listener, recycledViewPool);
    }

    /**
     * The cast is valid only while the adapter installed in setUpRecyclerView stays in place.
     */
    private MallWidgetRecyclerAdapter getAdapter4() {
        return (MallWidgetRecyclerAdapter) getRecyclerView().getAdapter();
    }

    /**
     * The cast holds because setUpRecyclerView installs a GridLayoutManagerWrapper, which is a
     * GridLayoutManager.
     */
    private GridLayoutManager getLayoutManager4() {
        return (GridLayoutManager) getRecyclerView().getLayoutManager();
    }

    private RecyclerView getRecyclerView() {
        return binding.servicesRecycler;
    }

    private void setUpRecyclerView(Context context, MallWidgetListener listener, RecyclerView.RecycledViewPool recycledViewPool) {
        RecyclerViewOptimizer.optimizeRecyclerView(getRecyclerView());
        GridLayoutManager gridLayoutManager = new GridLayoutManagerWrapper(context, 5);


        getRecyclerView().setLayoutManager(gridLayoutManager);
        // The pool comes from the caller, so item views can be reused by any other recycler given
        // the same pool.
        getRecyclerView().setRecycledViewPool(recycledViewPool);
        MallWidgetRecyclerAdapter adapter = new MallWidgetRecyclerAdapter(context, listener, R.layout.item_service_matchparent);
        getRecyclerView().setAdapter(adapter);
        ViewCompat.setNestedScrollingEnabled(getRecyclerView(), false);
    }

    @Override
    public void bind(Object item, int position) {
        bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);

        // Non-positive counts fall back to the initial five spans: -1 gives 5, while 3 stays 3.
        int numColumns = item.getNumColumns() > 0 ? item.getNumColumns() : 5;
        getLayoutManager4().setSpanCount(numColumns);
        getAdapter4().updateData(position, item.getWidgetRefNum(), item.getWidgetType(), item.getItems());
    }
}
