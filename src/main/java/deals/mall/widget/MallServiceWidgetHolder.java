/*
 * Shows one mall widget as a nested grid of items. The constructor wires the inner RecyclerView
 * once: a five-column grid, a recycled view pool shared with other holders, and an adapter using
 * the match-parent service item layout. Each bind then resets the column count from the bean and
 * hands the bean's items to that same adapter.
 */
package deals.mall.widget;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import deals.mall.holder.BaseMallWidgetViewHolder;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks.MallWidgetListener;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.widget.recyclerview.GridLayoutManagerWrapper;

import my.lorlelin.app.R;

import app.binding.ContainerWalletServiceBinding;

import app.mall.adapter.MallWidgetRecyclerAdapter;

public class MallServiceWidgetHolder extends BaseMallWidgetViewHolder {
    private ContainerWalletServiceBinding binding;

    public MallServiceWidgetHolder(Context context, ContainerWalletServiceBinding binding, MallWidgetListener listener, RecyclerView.RecycledViewPool recycledViewPool) {
        super(binding, listener);
        this.binding = binding;
        setupRecyclerView(context, listener, recycledViewPool);
    }
    
    /**
     * The cast relies on setupRecyclerView having installed a MallWidgetRecyclerAdapter before any
     * bind.
     */
    private MallWidgetRecyclerAdapter getAdapter3() {
        return (MallWidgetRecyclerAdapter)getRecyclerView().getAdapter();
    }

    /**
     * The cast assumes the wrapper installed in setupRecyclerView is a GridLayoutManager, so its
     * span count can be changed.
     */
    private GridLayoutManager getLayoutManager3() {
        return (GridLayoutManager)getRecyclerView().getLayoutManager();
    }

    private RecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    private void setupRecyclerView(Context context, MallWidgetListener listener, RecyclerView.RecycledViewPool recycledViewPool) {
        int span = 5;
        RecyclerViewOptimizer.optimizeRecyclerView(this.getRecyclerView());
        getRecyclerView().setLayoutManager(new GridLayoutManagerWrapper(context, span));
        // Sharing the caller's pool lets item views be reused across several holders of this kind.
        getRecyclerView().setRecycledViewPool(recycledViewPool);
        getRecyclerView().setAdapter(new MallWidgetRecyclerAdapter(context, listener, R.layout.item_service_matchparent));
        // Turning off nested scrolling leaves the scrolling to the outer list, so the grid scrolls
        // with the page.
        ViewCompat.setNestedScrollingEnabled(getRecyclerView(), false);
    }
    @Override
    public void bind(MallWidgetBean bean, int position) {
        super.bind(bean, position);
        // A positive column count is used as is; zero or a negative value falls back to 5, so
        // numColumns 4 gives four columns and 0 gives five.
        int span = bean.getNumColumns() > 0 ? bean.getNumColumns() : 5;
        getLayoutManager3().setSpanCount(span);
        getAdapter3().updateData(position, bean.getWidgetRefNum(), bean.getWidgetType(), bean.getItems());
    }

}
