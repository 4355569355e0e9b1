package deals;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter of the deal screens whose list may sit below a fixed number of header rows (a
 * banner, for instance). Lists are diffed off the main thread, and the changes are reported to the
 * RecyclerView shifted past the header rows.
 *
 * @param <T>  the item type of the list
 * @param <VH> the view holder type
 */
public abstract class BaseDealsAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final int headerCount;
    private final AsyncListDiffer<T> differ;

    protected BaseDealsAdapter(@NonNull DiffUtil.ItemCallback<T> diffCallback, int headerCount) {
        this.headerCount = headerCount;
        this.differ = new AsyncListDiffer<>(new OffsetUpdateCallback(), new AsyncDifferConfig.Builder<>(diffCallback).build());
    }

    /** Replaces the list; the difference to the current one is worked out in the background. */
    public void submitList(@Nullable List<T> list) {
        differ.submitList(list);
    }

    @NonNull
    public List<T> getCurrentList() {
        return differ.getCurrentList();
    }

    /** The list item shown at an adapter position, which counts the header rows first. */
    protected T getItem(int position) {
        return differ.getCurrentList().get(position - headerCount);
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size() + headerCount;
    }

    private final class OffsetUpdateCallback implements ListUpdateCallback {
        @Override
        public void onInserted(int position, int count) {
            notifyItemRangeInserted(position + headerCount, count);
        }

        @Override
        public void onRemoved(int position, int count) {
            notifyItemRangeRemoved(position + headerCount, count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition + headerCount, toPosition + headerCount);
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            notifyItemRangeChanged(position + headerCount, count, payload);
        }
    }
}
