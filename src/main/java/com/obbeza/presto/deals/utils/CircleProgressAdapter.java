/*
 * Feeds a row of progress dots to a RecyclerProgressAdapter, with one Item per position that holds
 * its index and a selected flag. applyFromList builds the list and posts it to the main looper for
 * submission. DiffCallback compares the items. onCreateViewHolder and onBindViewHolder give each
 * ViewHolder the IconStyle and the selection it draws. The selection that is drawn is the one the
 * base adapter passes to onBindViewHolder, which overwrites the flag set by applyFromList.
 */
package com.obbeza.presto.deals.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.ItemCircleProgressBinding;

import scrollprogress.RecyclerProgressAdapter;

import viewholder.BaseBindingViewHolder;

public class CircleProgressAdapter extends RecyclerProgressAdapter<CircleProgressAdapter.ViewHolder> {
    private final IconStyle style;
    /**
     * Main-looper handler: submissions are posted through it, so submitList runs on the main
     * thread whichever thread calls applyFromList.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The default style pairs one drawable for unselected dots with one for the selected dot.
     */
    public CircleProgressAdapter() {
        this(new IconStyle(R.drawable.circle_white_30_transparent, R.drawable.circle_white_solid));
    }

    public CircleProgressAdapter(IconStyle iconStyle) {
        super(new DiffCallback());
        this.style = iconStyle;
    }

    public void applyFromList(int count) {
        // -1 matches no index, because indices start at 0, so every item starts unselected.
        applyFromList(count, -1);
    }

    public void applyFromList(final int count, final int selectedIndex) {
        // Example: count 3 with selectedIndex 1 gives the items (0, false), (1, true) and (2,
        // false). A count of zero or less posts an empty list, which removes every dot.
        if (count > 0) {
            final List<Item> items = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Item item = new Item(i);
                item.setSelected(selectedIndex == i);
                items.add(item);
            }
            // The list is built on the calling thread and submitted later, after any messages
            // already queued on the main looper.
            this.handler.post(() -> submitItems(items));
        } else {
            this.handler.post(this::clearItems);
        }
    }

    private void submitItems(final List<Item> items) {
        submitList(items);
    }

    private void clearItems() {
        submitList(new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, boolean selected) {
        // The cast holds because this class only ever submits lists of Item. setSelected changes
        // the Item object inside the submitted list itself.
        final Item item = (Item) getItem(position);
        item.setSelected(selected);
        holder.bindItem(item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCircleProgressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_circle_progress, parent, false);
        return new ViewHolder(binding, style);
    }

    static class DiffCallback extends DiffUtil.ItemCallback<Item> {
        @Override
        public boolean areItemsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Index and selection together form identity. An item whose selection flips therefore
            // counts as a different item, not as the same item with changed content.
            return Integer.valueOf(Item.getIndex(oldItem))
                    .equals(Item.getIndex(newItem)) &&
                    Boolean.valueOf(oldItem.isSelected()).equals(newItem.isSelected());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // equals compares the same two fields, so items that match here also pass
            // areItemsTheSame.
            return Objects.equals(oldItem, newItem);
        }
    }

    public static class IconStyle {
        /**
         * Drawable resource ids: the first for unselected dots, the second for the selected one.
         */
        final int unselectedIcon;
        final int selectedIcon;

        public IconStyle(int unselectedIcon, int selectedIcon) {
            this.unselectedIcon = unselectedIcon;
            this.selectedIcon = selectedIcon;
        }
    }

    static class Item {
        private int index;
        private boolean selected;

        Item(int index) {
            this.index = index;
        }

        static int getIndex(Item item) {
            return item.index;
        }

        static boolean isSelected(Item item) {
            return item.selected;
        }

        boolean isSelected() {
            return selected;
        }

        void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Item item = (Item) o;
            return index == item.index && isSelected() == item.isSelected();
        }

        @Override
        public int hashCode() {
            return Objects.hash(index, isSelected());
        }
    }

    static class ViewHolder extends BaseBindingViewHolder<ItemCircleProgressBinding> {
        private final IconStyle style;

        ViewHolder(ItemCircleProgressBinding binding, IconStyle iconStyle) {
            super(binding);
            style = iconStyle;
        }

        void bindItem(Item item) {
            // Picks the icon from the item's flag and applies the pending binding changes now
            // rather than at the next frame.
            binding.progressImage.setImageResource(Item.isSelected(item) ? style.selectedIcon : style.unselectedIcon);
            binding.executePendingBindings();
        }
    }
}
