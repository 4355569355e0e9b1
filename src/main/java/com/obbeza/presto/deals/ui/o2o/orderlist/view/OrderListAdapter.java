/*
 * Shows UIOrderItem rows in a RecyclerView, diffing submitted lists by order number and binding
 * each row through UIOrderItem.bindUI, with clicks sent to an optional listener.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.ItemO2oOrderBinding;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;

import java.util.Objects;

import scrollprogress.OnItemClickListener;

import viewholder.BaseBindingViewHolder;

public class OrderListAdapter extends ListAdapter<UIOrderItem, OrderListAdapter.Holder> {

    public static class Holder extends BaseBindingViewHolder<ItemO2oOrderBinding> {

        private final OnItemClickListener delegate;

        public Holder(ItemO2oOrderBinding binding, OnItemClickListener delegate) {
            super(binding);
            this.delegate = delegate;
        }

        /**
         * The click listener is attached only when a delegate was present at holder creation.
         * executePendingBindings applies the binding immediately, so the row is correct before it
         * is drawn.
         */
        public void bindItem(UIOrderItem item) {
            if (delegate != null) {
                itemView.setOnClickListener(x -> delegate.onItemClick(item));
            }
            UIOrderItem.bindUI(item, binding);
            binding.executePendingBindings();
        }
    }

    private OnItemClickListener delegate;

    public OrderListAdapter() {
        super(new DiffUtil.ItemCallback<UIOrderItem>() {
            @Override
            public boolean areItemsTheSame(UIOrderItem oldItem, UIOrderItem newItem) {
                // Rows are matched by orderNo, so a reloaded list keeps row identity for the same
                // order.
                return Objects.equals(oldItem.orderNo, newItem.orderNo);
            }

            @Override
            public boolean areContentsTheSame(UIOrderItem oldItem, UIOrderItem newItem) {
                // UIOrderItem does not override equals, so this compares references, and freshly
                // built items with the same order number are always rebound.
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    /**
     * Must be called before holders are created: onCreateViewHolder passes the current delegate to
     * each new holder, and existing holders keep the one they got.
     */
    public void setItemDelegate(OnItemClickListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onBindViewHolder(OrderListAdapter.Holder holder, int position) {
        UIOrderItem item = getItem(position);
        holder.bindItem(item);
    }

    @Override
    public OrderListAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemO2oOrderBinding binding = ItemO2oOrderBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new Holder(binding, delegate);
    }
}
