/*
 * Shows a widget's items as a horizontal row of buttons in a nested RecyclerView. The constructor
 * configures the list once with the optimizer, a horizontal linear layout, the supplied view pool,
 * a MallWidgetRecyclerAdapter using the button layout, and nested scrolling off. Each bind then
 * only pushes the new items and widget identity into that same adapter.
 */
package deals.mall.holder;

import android.content.Context;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GenericHeaderBinding;
import app.mall.adapter.MallWidgetRecyclerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.widget.recyclerview.LinearLayoutManagerWrapper;

import my.lorlelin.app.R;

/**
 * Button (short)
 */
public class MallButtonListViewHolder extends BaseMallWidgetViewHolder {

    private Context context;

    private GenericHeaderBinding binding;

    public MallButtonListViewHolder(Context context, GenericHeaderBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener, RecyclerView.RecycledViewPool pool) {
        super(containerBinding, listener);
        this.context = context;
        this.binding = containerBinding;
        setupRecyclerView(context, listener, pool);
    }

    /**
     * The cast relies on setupRecyclerView having installed a MallWidgetRecyclerAdapter, and it
     * would fail if another adapter replaced it.
     */
    private MallWidgetRecyclerAdapter getButtonAdapter() {
        return (MallWidgetRecyclerAdapter) getRecyclerView().getAdapter();
    }

    private RecyclerView getRecyclerView() {
        return binding.itemsRecycler;
    }


    private void setupRecyclerView(Context context, MallWidgetCallbacks.MallWidgetListener listener,
        RecyclerView.RecycledViewPool pool) {
        RecyclerViewOptimizer.optimizeRecyclerView(getRecyclerView());
        getRecyclerView()
            .setLayoutManager(new LinearLayoutManagerWrapper(context, LinearLayoutManager.HORIZONTAL,
                false));
        // Uses the caller's pool instead of a private one, so item views can be reused by any
        // other list given the same pool.
        getRecyclerView().setRecycledViewPool(pool);
        getRecyclerView().setAdapter(
            new MallWidgetRecyclerAdapter(context, listener, R.layout.item_button_wrapcontent));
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
        // The adapter is updated in place rather than replaced, so bind does no layout setup. The
        // position, ref number and type travel with the items.
        getButtonAdapter().updateData(position, item.getWidgetRefNum(), item.getWidgetType(),
            item.getItems());
    }
}
