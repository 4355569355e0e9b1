/*
 * Supplies progress dots to a ViewPagerProgressAdapter, with each Item holding its position index
 * and a selected flag. applyFromList creates the items and posts their submission to the main
 * looper. DiffCallback decides how the list changes, and each ViewHolder draws its dot with the
 * shared IconStyle. onBindViewHolder writes the selection the base adapter passes in onto the
 * item, replacing whatever applyFromList set.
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

import scrollprogress.ViewPagerProgressAdapter;

import viewholder.BaseBindingViewHolder;

public class ProgressRingAdapter extends ViewPagerProgressAdapter<ProgressRingAdapter.ViewHolder> {
    private final IconStyle style;
    /**
     * Submissions go through this main-looper handler, so submitList always runs on the main
     * thread even when applyFromList is called elsewhere.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The default IconStyle uses one drawable for unselected dots and another for the selected
     * dot.
     */
    public ProgressRingAdapter() {
        this(new IconStyle(R.drawable.circle_white_30_transparent, R.drawable.circle_white_solid));
    }

    public ProgressRingAdapter(IconStyle iconStyle) {
        super(new DiffCallback());
        this.style = iconStyle;
    }

    public void applyFromList(int count) {
        // With -1 no index can match, since the loop counts from 0, so no item is selected.
        applyFromList(count, -1);
    }

    public void applyFromList(final int count, final int selectedIndex) {
        // Example: count 4 with selectedIndex 0 yields (0, true), (1, false), (2, false), (3,
        // false). A count of 0 or a negative count posts an empty list instead, clearing all dots.
        if (count > 0) {
            final List<Item> items = new ArrayList<>(count);
            for (int i = 0; i < count; ++i) {
                Item item = new Item(i);
                item.setSelected(selectedIndex == i);
                items.add(item);
            }
            // Items are created immediately, but submitList runs only once the main looper reaches
            // this posted message.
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
        // The cast is valid because only Item lists are submitted. setSelected mutates the very
        // Item stored in the current list.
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
            // Identity includes the selected flag, so a dot whose selection changes is treated as
            // a removed item plus an inserted item.
            return Integer.valueOf(Item.getIndex(oldItem))
                    .equals(Item.getIndex(newItem)) &&
                    Boolean.valueOf(oldItem.isSelected()).equals(newItem.isSelected());
        }

        @Override
        public boolean areContentsTheSame(@NonNull Item oldItem, @NonNull Item newItem) {
            // Item.equals checks index and selection, the same fields as areItemsTheSame, so the
            // two checks always agree.
            return Objects.equals(oldItem, newItem);
        }
    }

    public static class IconStyle {
        /**
         * Drawable resource ids, for the unselected and the selected state.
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
            // Chooses the selected or unselected drawable from the item's flag, then executes
            // pending bindings at once so the image updates immediately.
            binding.progressImage.setImageResource(Item.isSelected(item) ? style.selectedIcon : style.unselectedIcon);
            binding.executePendingBindings();
        }
    }
}
