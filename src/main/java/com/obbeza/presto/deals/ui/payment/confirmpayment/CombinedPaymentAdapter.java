/*
 * Shows a list of payment methods in a RecyclerView. Each UIPaymentMethod is bound into an
 * item_combined_payment layout, and a tap reports the tapped item to an OnItemClickListener. The
 * adapter works on the caller's list directly, and updateCombinedPaymentItems changes that list in
 * place. A DiffUtil callback compares the current list with the new one, first by equality, then
 * by selected state, display name, group type and payment method.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.ui.generic.paymentmethods.UIPaymentMethod;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.ItemCombinedPaymentBinding;
import scrollprogress.OnItemClickListener;

public class CombinedPaymentAdapter extends RecyclerView.Adapter{

    private Context context;
    /**
     * The same list instance the caller passed in; updates clear and refill it rather than
     * replacing it, so the caller sees the new contents.
     */
    private List<UIPaymentMethod> items;
    private OnItemClickListener itemClickListener;

    public CombinedPaymentAdapter(Context context, List<UIPaymentMethod> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.itemClickListener = listener;
        // The stable ids are positions (see getItemId), so an id follows the row slot, not the
        // payment method shown in it.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder built for one
        // position is never reused for another.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        ItemCombinedPaymentBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_combined_payment, parent, false);
        return new CombinedPaymentViewHolder(binding, itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty or the position lies past its end.
        if (items.size() == 0 || position >= getItemCount()) return;

        if (holder instanceof CombinedPaymentViewHolder) {
            CombinedPaymentViewHolder viewHolder = (CombinedPaymentViewHolder) holder;
            UIPaymentMethod item = items.get(position);
            viewHolder.getBinding().setItemModel(item);
        }
    }

    // replaces the items and dispatches the computed diff
    public void updateCombinedPaymentItems(List<UIPaymentMethod> newItems){
        // The diff must be computed before clearing, because the callback reads the old side
        // through the shared items field; after clear, getOldListSize would report 0.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CombinedPaymentDiffCallback(newItems));
        items.clear();
        notifyDataSetChanged();
        items.addAll(newItems);
        diffResult.dispatchUpdatesTo(this);
    }

    // view holder that forwards item clicks to the listener
    private class CombinedPaymentViewHolder extends RecyclerView.ViewHolder{

        private ItemCombinedPaymentBinding binding;
        private final OnItemClickListener itemClickListener;

        public CombinedPaymentViewHolder(ItemCombinedPaymentBinding binding, OnItemClickListener listener) {
            super(binding.rootLayout);
            this.binding = binding;
            this.itemClickListener = listener;
            this.binding.rootLayout.setOnClickListener(view -> handleItemClick(listener, view));
        }

        private void handleItemClick (OnItemClickListener listener, View view) {
            // The layout position can be NO_POSITION, or beyond the list once it has changed, so
            // both cases are dropped before the item is looked up.
            int position = getLayoutPosition();
            if (position == RecyclerView.NO_POSITION || position >= CombinedPaymentAdapter.this.items.size()) return;
            UIPaymentMethod item = CombinedPaymentAdapter.this.items.get(position);
            listener.onItemClick(item);
        }

        public ItemCombinedPaymentBinding getBinding() {
            return binding;
        }
    }

    private class CombinedPaymentDiffCallback extends DiffUtil.Callback {
        private List<UIPaymentMethod> newItems;

        public CombinedPaymentDiffCallback(List<UIPaymentMethod> newItems) {
            this.newItems = newItems;
        }
        @Override
        public int getOldListSize() {
            return items.size();
        }

        @Override
        public int getNewListSize() {
            return newItems.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Identity relies on UIPaymentMethod.equals; the old item is read from the adapter's
            // live items list.
            UIPaymentMethod oldItem = items.get(oldItemPosition);
            UIPaymentMethod newItem = newItems.get(newItemPosition);
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            UIPaymentMethod oldItem = items.get(oldItemPosition);
            UIPaymentMethod newItem = newItems.get(newItemPosition);
            // Contents match only when all four fields agree; the three object fields are compared
            // with equals on the old item, so a null there would throw.
            return (oldItem.isSelected() == newItem.isSelected())
                    && (oldItem.getDisplayName().equals(newItem.getDisplayName()))
                    && (oldItem.getGroupType().equals(newItem.getGroupType()))
                    && (oldItem.getPaymentMethod().equals(newItem.getPaymentMethod()));
        }
    }

}
