/*
 * Base list adapter that marks one of its own items as selected according to how far another
 * RecyclerView has scrolled. bindWithRecyclerView stores a count and attaches a scroll listener to
 * that view. On each scroll, the listener turns the last fully visible position into an index and
 * calls moveProgress. moveProgress rebinds every item so that subclasses can draw the selected one
 * differently.
 */
package scrollprogress;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressAdapter<VH extends RecyclerView.ViewHolder> extends ListAdapter {

    protected RecyclerProgressAdapter(@NonNull DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);
    }


    /**
     * Divisor for turning a scroll position into an indicator index; only bindWithRecyclerView
     * sets it.
     */
    private int totalCount;


    private int selectedPosition = 0;


    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Identify last completely visible item position.
            int lastVisibleItemPosition = 0;
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                lastVisibleItemPosition = ((GridLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            } else if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
            }

            // Converts the index into a count of items up to the last fully visible one. Example
            // with totalCount 4: last fully visible index 9 gives 10, and 10 / 4 = 2, so item 2 is
            // selected. Any count up to 4, including NO_POSITION (-1) giving 0, selects item 0.
            int position = lastVisibleItemPosition + 1;

            if (position > getTotalCount(RecyclerProgressAdapter.this)) {
                int rowNumber = position / getTotalCount(RecyclerProgressAdapter.this);
                moveProgress(rowNumber);
            } else {
                moveProgress(0);
            }
        }
    };


    private static int getTotalCount(RecyclerProgressAdapter adapter) {
        return adapter.totalCount;
    }


    public void bindWithRecyclerView(RecyclerView recyclerView, int totalCount) {
        this.totalCount = totalCount;
        recyclerView.addOnScrollListener(scrollListener);
    }


    public void moveProgress(int position) {
        // Position bound checking.
        if (position >= getItemCount() || position < 0) return;

        selectedPosition = position;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((VH) holder, position, position == selectedPosition);
    }


    public abstract void onBindViewHolder(@NonNull VH holder, int position, boolean selected);

}
