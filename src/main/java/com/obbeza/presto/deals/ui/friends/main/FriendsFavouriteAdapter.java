/*
 * Shows a list of friend view models in a RecyclerView, with each row inflated from the
 * favourite-item layout and filled through data binding. Each bind hands the row's view model the
 * adapter's current click listener before binding it, so a listener set later reaches rows as they
 * are rebound. The whole list can be swapped, which redraws every row.
 */
package com.obbeza.presto.deals.ui.friends.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FriendFavouriteItemBinding;
import friends.FriendItemViewModel;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class FriendsFavouriteAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FriendItemViewModel> friends;
    private FriendItemViewModel.FriendItemClickListener onItemClickListener;

    public FriendsFavouriteAdapter(Context context,
                                   ArrayList<FriendItemViewModel> friends) {
        this.friends = friends;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding when the list is empty or the position is past its end, leaving the holder
        // as it was.
        if (friends.size() != 0 && position < getItemCount()) {
            if (holder instanceof FavouriteViewHolder) {
                FavouriteViewHolder favouriteViewHolder = (FavouriteViewHolder) holder;
                FriendItemViewModel vModel = friends.get(position);
                vModel.setOnClickListener(onItemClickListener);
                favouriteViewHolder.binding.setItemVModel(vModel);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FriendFavouriteItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.recyclerview_friend_favourite_item, parent, false);

        return new FavouriteViewHolder(binding);
    }

    /**
     * Keeps the given list itself, so changes made to it afterwards show only after another
     * notify.
     */
    public void setArrayList(ArrayList<FriendItemViewModel> arrayList) {
        this.friends = arrayList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FriendItemViewModel.FriendItemClickListener l) {
        onItemClickListener = l;
    }

    private class FavouriteViewHolder extends RecyclerView.ViewHolder {
        private FriendFavouriteItemBinding binding;
        public FavouriteViewHolder(FriendFavouriteItemBinding binding) {
            // The badge view from the binding serves as the row's item view.
            super(binding.favouriteBadge);
            this.binding = binding;
        }
    }
}
