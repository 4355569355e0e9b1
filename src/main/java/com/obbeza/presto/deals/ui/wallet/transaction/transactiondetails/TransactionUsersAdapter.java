/*
 * Adapts a list of TransactionUserItemModel rows to a RecyclerView using data binding.
 * onCreateViewHolder inflates the users-item layout into a UserViewHolder. onBindViewHolder binds
 * the model found at the holder's adapter position and wires the action button to the registered
 * OnAddFriendClickListener. setNewData replaces the list and redraws every row.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.RecyclerviewTransactionUsersItemBinding;

public class TransactionUsersAdapter extends RecyclerView.Adapter{
    private Context context;
    /**
     * Raw List, so each element is cast to TransactionUserItemModel when it is bound.
     */
    private List items;
    /**
     * Must be set through setOnClickListener before any action button is clicked; otherwise the
     * click throws NullPointerException.
     */
    private TransactionUserItemModel.OnAddFriendClickListener onAddFriendClickListener;

    /**
     * Keeps a reference to the caller's list, not a copy, so later changes to that list show up
     * after a notify call.
     */
    public TransactionUsersAdapter(Context c, List<TransactionUserItemModel> items) {
        this.context = c;
        this.items = items;
    }

    public class UserViewHolder extends RecyclerView.ViewHolder{
        private RecyclerviewTransactionUsersItemBinding binding;
        public UserViewHolder(RecyclerviewTransactionUsersItemBinding binding) {
            // The binding's rootLayout becomes the holder's item view.
            super(binding.rootLayout);
            this.binding = binding;
        }
    }

    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Skips binding entirely when the list is empty.
        if (items.size() != 0) {
            // The holder's adapter position is used instead of the position parameter. A holder
            // whose position is past the end of the list stays unbound.
            if (holder.getAdapterPosition() < getItemCount()) {
                if (holder instanceof UserViewHolder) {
                    UserViewHolder userViewHolder = (UserViewHolder) holder;
                    final TransactionUserItemModel data = (TransactionUserItemModel) items.get(holder.getAdapterPosition());

                    userViewHolder.binding.setItemVModel(data);
                    userViewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The position is read again at click time, so after inserts or
                            // removals the listener gets the row's current position rather than
                            // the one it was bound at.
                            onAddFriendClickListener.onAddFriendClick(data, holder.getAdapterPosition());
                        }
                    });
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Every row uses the same layout; viewType is ignored.
        RecyclerviewTransactionUsersItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.recyclerview_transaction_users_item, parent, false);
        return new UserViewHolder(binding);
    }

    /**
     * Swaps in the new list and notifies a full data change, so every visible row is bound again.
     */
    public void setNewData(List<TransactionUserItemModel> list) {
        this.items = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(TransactionUserItemModel.OnAddFriendClickListener listener) {
        onAddFriendClickListener = listener;
    }


}
