/*
 * Shows a list of UISectionItem values in a RecyclerView, one inflated detail row per item.
 * ListAdapter computes the changes between submitted lists with the DiffUtil callback, and
 * onBindViewHolder hands each item to its Holder to fill the row's two text views.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.common.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.O2oDetailRowBinding;

import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UISectionItem;

import java.util.Objects;

import viewholder.BaseBindingViewHolder;

public class SectionDetailAdapter extends ListAdapter<UISectionItem, SectionDetailAdapter.Holder> {
    public SectionDetailAdapter() {
        // Both checks use the item's equals, so a row counts as the same item only when its whole
        // content is equal. An edited item is therefore treated as a removal plus an insertion,
        // not as an in-place change.
        super(new DiffUtil.ItemCallback<UISectionItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull UISectionItem oldItem, @NonNull UISectionItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull UISectionItem oldItem, @NonNull UISectionItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflating with attachToRoot false leaves it to the RecyclerView to add the row to the
        // parent.
        O2oDetailRowBinding rowBinding = O2oDetailRowBinding.inflate(inflater, parent, false);
        return new Holder(rowBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bindItem(getItem(position));
    }

    public static class Holder extends BaseBindingViewHolder<O2oDetailRowBinding> {
        public Holder(@NonNull O2oDetailRowBinding binding) {
            super(binding);
        }

        /**
         * Writes the title into the value view and the detail into the label view.
         */
        public void bindItem(UISectionItem item) {
            binding.value.setText(item.getTitle());
            binding.label.setText(item.getDetail());
        }
    }
}
