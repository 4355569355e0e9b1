/*
 * Shows items as two-column rows: ListAdapter diffs submitted lists with an item callback,
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands each item and the shared
 * click listener to the subclass's bindItem. The default subclass casts each item to DetailItem,
 * writes its title and detail into the two text views, and wires row, title and detail clicks to
 * the listener. Items are held as Object, so a list given to the default adapter must hold only
 * DetailItem instances or the casts throw.
 */
package ui.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import java.util.Objects;

import app.binding.TwoColumnRowBinding;
import base.BaseBindingViewHolder;

public abstract class DetailListAdapter extends ListAdapter<Object, DetailListAdapter.DetailViewHolder> {

    private final ItemClickListener clickListener;

    protected DetailListAdapter(DiffUtil.ItemCallback<Object> callback, ItemClickListener clickListener) {
        super(callback);
        this.clickListener = clickListener;
    }

    public static DetailListAdapter createDefault(ItemClickListener clickListener) {
        return new DefaultDetailAdapter(clickListener);
    }

    /**
     * The fallback listener sends item clicks to an empty DetailItem overload, while title and
     * detail clicks reach the ClickActions hooks through the interface defaults.
     */
    public static DetailListAdapter createDefault() {
        return new DefaultDetailAdapter(new ItemClickListener() {
            @Override
            public void onClickItem(Object item, int position) {
                // The cast makes this call resolve to the DetailItem overload below instead of
                // recursing into this method.
                onClickItem((DetailItem) item, position);
            }

            public void onClickItem(DetailItem item, int position) {
            }
        });
    }

    @Override
    public DetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TwoColumnRowBinding binding =
                TwoColumnRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DetailViewHolder holder, int position) {
        // The holder's binding is cast back to the row type it was created with in
        // onCreateViewHolder.
        bindItem((TwoColumnRowBinding) holder.binding, getItem(position), position, clickListener);
        // Applies pending binding changes now, so the row is up to date before it is drawn.
        holder.binding.executePendingBindings();
    }

    protected abstract void bindItem(
            TwoColumnRowBinding binding,
            Object object,
            int position,
            ItemClickListener clickListener);

    public interface ItemClickListener {
        /**
         * Defaults forward to the ClickActions hooks, so implementers override only the clicks
         * they handle.
         */
        default void onClickItem(Object item, int position) {
            ClickActions.onItemClick(this, item, position);
        }

        default void onClickTitle(Object item, int position) {
            ClickActions.onTitleClick(this, item, position);
        }

        default void onClickDetail(Object item, int position) {
            ClickActions.onDetailClick(this, item, position);
        }
    }

    private static class DefaultDetailAdapter extends DetailListAdapter {
        public DefaultDetailAdapter(ItemClickListener clickListener) {
            super(new ItemDiffCallback(), clickListener);
        }

        @Override
        protected void bindItem(TwoColumnRowBinding binding, Object object,
                                int position, ItemClickListener clickListener) {
            bindText(binding, (DetailItem) object, position, clickListener);
        }

        protected void bindText(
                TwoColumnRowBinding binding,
                DetailItem item,
                int position,
                ItemClickListener clickListener) {
            final DetailItem dto = item;
            // Title goes into the right-hand view and detail into the left-hand one.
            binding.rightText.setText(dto.getTitle());
            binding.leftText.setText(dto.getDetail());
            // The lambdas capture this item and the position passed at bind time, and each view's
            // click goes to its matching listener method.
            binding.getRoot().setOnClickListener(v -> clickListener.onClickItem(dto, position));
            binding.rightText.setOnClickListener(v -> clickListener.onClickTitle(dto, position));
            binding.leftText.setOnClickListener(v -> clickListener.onClickDetail(dto, position));
        }

        public static class ItemDiffCallback extends DiffUtil.ItemCallback<Object> {

            @Override
            public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                // Casting first selects the typed overload; an item that is not a DetailItem
                // throws ClassCastException here.
                return areContentsTheSame((DetailItem) oldItem, (DetailItem) newItem);
            }

            @Override
            public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                return areItemsTheSame((DetailItem) oldItem, (DetailItem) newItem);
            }

            /**
             * Identity is the pair of title and detail, compared null-safely, so two items with
             * equal strings count as the same row.
             */
            public boolean areItemsTheSame(@NonNull DetailItem oldItem, @NonNull DetailItem newItem) {
                return Objects.equals(oldItem.getTitle(), newItem.getTitle()) &&
                        Objects.equals(oldItem.getDetail(), newItem.getDetail());
            }

            public boolean areContentsTheSame(
                    @NonNull DetailItem oldItem,
                    @NonNull DetailItem newItem) {
                // Contents compare with the item's own equals; if that is reference equality, a
                // new object with equal text counts as changed and is rebound.
                return Objects.equals(oldItem, newItem);
            }
        }
    }

    public static class DetailViewHolder extends BaseBindingViewHolder {

        public DetailViewHolder(TwoColumnRowBinding binding) {
            super(binding);
        }
    }
}
