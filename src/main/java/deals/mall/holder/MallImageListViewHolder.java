/*
 * Shows a widget's items as a horizontally scrolling row of images in a nested RecyclerView. The
 * constructor configures the list once with the optimizer, a horizontal linear layout, the
 * supplied view pool, a MallWidgetRecyclerAdapter using the 110dp image layout, and nested
 * scrolling off. Each bind only pushes the items and widget identity into that adapter.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContainerScrollablePromoImageBinding;
import app.mall.adapter.MallWidgetRecyclerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.widget.recyclerview.LinearLayoutManagerWrapper;

import my.lorlelin.app.R;

public class MallImageListViewHolder extends BaseMallWidgetViewHolder {

    private Context context;

    private ContainerScrollablePromoImageBinding binding;

    public MallImageListViewHolder(Context context,
        ContainerScrollablePromoImageBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener, RecyclerView.RecycledViewPool pool) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
        setupRecyclerView(context, listener, pool);
    }

    /**
     * The cast relies on setupRecyclerView having installed a MallWidgetRecyclerAdapter.
     */
    private MallWidgetRecyclerAdapter getImageAdapter() {
        return (MallWidgetRecyclerAdapter) getRecyclerView().getAdapter();
    }

    private RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }


    private void setupRecyclerView(Context context, MallWidgetCallbacks.MallWidgetListener listener,
        RecyclerView.RecycledViewPool pool) {
        RecyclerViewOptimizer.optimizeRecyclerView(getRecyclerView());
        getRecyclerView().setLayoutManager(
            new LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL, false));
        // Uses the caller's pool, so image item views can be reused by any other list given the
        // same pool.
        getRecyclerView().setRecycledViewPool(pool);
        getRecyclerView().setAdapter(
            new MallWidgetRecyclerAdapter(context, listener, R.layout.item_imageview_110dp));
        // Keeps this inner list out of nested scrolling with its parent.
        ViewCompat.setNestedScrollingEnabled(getRecyclerView(), false);
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        // The adapter is updated in place rather than rebuilt, so scrolling setup survives
        // rebinding.
        getImageAdapter().updateData(position, item.getWidgetRefNum(), item.getWidgetType(),
            item.getItems());
    }
}
