/*
 * Shows UIExtraItem rows as title and detail pairs in a RecyclerView. As a ListAdapter, it diffs
 * each submitted list off the main thread with the callback below, then binds the changed rows
 * through Holder.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import static equality.EqualityUtils.safeEqualsNonNulls;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.O2oDetailRowBinding;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIExtraItem;

import viewholder.BaseBindingViewHolder;

public class OrderVoucherExtraAdapter extends ListAdapter<UIExtraItem, OrderVoucherExtraAdapter.Holder> {

    protected OrderVoucherExtraAdapter() {
        super(new DiffUtil.ItemCallback<UIExtraItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull UIExtraItem oldItem, @NonNull UIExtraItem newItem) {
                return safeEqualsNonNulls(oldItem.title, newItem.title);
            }

            @Override
            public boolean areContentsTheSame(@NonNull UIExtraItem oldItem, @NonNull UIExtraItem newItem) {
                return safeEqualsNonNulls(oldItem.title, newItem.title)
                        && safeEqualsNonNulls(oldItem.detail, newItem.detail);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.bind(getItem(position));
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(O2oDetailRowBinding.inflate(
                LayoutInflater.from(parent.getContext())
                , parent, false));
    }

    public static class Holder extends BaseBindingViewHolder {

        public Holder(O2oDetailRowBinding binding) {
            super(binding);
        }

        /**
         * The title is written to the value view and the detail to the label view;
         * executePendingBindings applies them now instead of on the next frame.
         */
        public void bind(UIExtraItem item) {
            // The base holder keeps a general binding; this cast holds because onCreateViewHolder
            // always supplies an O2oDetailRowBinding.
            O2oDetailRowBinding binding = (O2oDetailRowBinding) this.binding;

            binding.value.setText(item.title);
            binding.label.setText(item.detail);
            binding.executePendingBindings();
        }
    }
}
