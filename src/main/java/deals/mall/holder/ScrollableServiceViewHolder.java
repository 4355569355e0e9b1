/*
 * Splits one mall widget's items over two horizontal rows. The constructor sets the rows up once,
 * and each bind only refills them.
 */
package deals.mall.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScrollableServiceBinding;
import app.mall.adapter.MallWidgetRecyclerAdapter;

import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;

import java.util.Collections;
import java.util.List;

import my.lorlelin.app.R;

/**
 * Services in two horizontally scrolling rows: the first half of the widget's items in the main
 * row, the rest in the second. Each cell is a column's share of the screen width
 * (MallWidgetRecyclerAdapter, "scrollable-service"); the loading shimmer gives way once bound.
 */
public class ScrollableServiceViewHolder extends BaseMallWidgetViewHolder {

    /** Columns on screen when the widget names none. */
    private static final int DEFAULT_COLUMNS = 4;

    private final ScrollableServiceBinding binding;

    public ScrollableServiceViewHolder(ScrollableServiceBinding containerBinding,
        MallWidgetCallbacks.MallWidgetListener listener) {
        super(containerBinding, listener);
        this.binding = containerBinding;
        Context context = containerBinding.getRoot().getContext();
        // Layout managers and adapters are set once here; bind only pushes data into them and
        // casts each adapter to MallWidgetRecyclerAdapter.
        setupRow(context, binding.recyclerMain);
        setupRow(context, binding.recyclerSecondary);
    }

    private void setupRow(Context context, RecyclerView row) {
        RecyclerViewOptimizer.optimizeRecyclerView(row);
        row.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        row.setAdapter(new MallWidgetRecyclerAdapter(context, listener, R.layout.item_service_matchparent));
    }

    @Override
    public void bind(Object item, int position) {
        this.bind((MallWidgetBean) item, position);
    }

    @Override
    public void bind(MallWidgetBean item, int position) {
        super.bind(item, position);
        binding.shimmerContainer.setVisibility(View.GONE);
        // Null items become an empty list, so the split below yields two empty rows instead of
        // failing.
        List<MallWidgetBean> items = item.getItems() != null ? item.getItems() : Collections.<MallWidgetBean>emptyList();
        // A missing or non-positive column count falls back to 4.
        int columns = item.getNumColumns() > 0 ? item.getNumColumns() : DEFAULT_COLUMNS;
        // Rounding up puts the odd item in the main row: 7 items give half 4, so 4 go to the main
        // row and 3 to the second; 1 item gives half 1 and an empty second row.
        int half = (items.size() + 1) / 2;
        // Both subList results are views of the widget's own list, which become invalid if that
        // list later changes in size.
        List<MallWidgetBean> secondRow = items.subList(half, items.size());
        ((MallWidgetRecyclerAdapter) binding.recyclerMain.getAdapter()).updateData(position,
            item.getWidgetRefNum(), item.getWidgetType(), items.subList(0, half), columns);
        ((MallWidgetRecyclerAdapter) binding.recyclerSecondary.getAdapter()).updateData(position,
            item.getWidgetRefNum(), item.getWidgetType(), secondRow, columns);
        // Hidden when the second half is empty, as for a widget with zero or one item; the main
        // row stays visible either way.
        binding.recyclerSecondary.setVisibility(secondRow.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
