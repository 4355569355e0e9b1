/*
 * Binds the friends list, whose first entry may stand for a favourites header instead of a friend.
 * That header row gets its own layout and hosts a horizontal nested list driven by a
 * FriendsFavouriteAdapter, which is created on the first bind and reused afterwards with the
 * header's current favourite list. Other rows bind their friend view model with the shared click
 * listener. Each gets a tag of 1 for sections or 2 for plain friends, and an index-letter content
 * description from the nickname. The chevron shows only when showIndex is set.
 */
package com.obbeza.presto.deals.ui.friends.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.utils.AppUtils2;
import friends.FriendItemViewModel;

import app.binding.FriendHeaderBinding;
import app.binding.RecyclerviewFriendItemBinding;
import app.friends.di.FavouriteListModel;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class FriendsListAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FriendItemViewModel> friends;
    private FriendItemViewModel.FriendItemClickListener onItemClickListener;
    /**
     * Controls only the chevron's visibility on friend rows.
     */
    private boolean showIndex;

    /**
     * Nested adapter and layout manager for the favourites strip, kept across binds so that
     * rebinding the header reuses them instead of building new ones.
     */
    private FriendsFavouriteAdapter favouriteAdapter;
    private LinearLayoutManager favouriteLayoutManager;

    public FriendsListAdapter(Context context,
                              ArrayList<FriendItemViewModel> friends, boolean showIndex) {
        this.context = context;
        this.friends = friends;
        this.showIndex = showIndex;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first row is the favourites header when it carries no consumer name.
        if (position == 0 &&
                TextUtils.isEmpty(friends.get(0).getFriend().getConsumerName())) {
            // 101 marks the header type, and onCreateViewHolder checks for the same value.
            // Example: a first entry with a null or empty consumer name becomes type 101, while
            // any other position falls back to the superclass, which returns 0.
            return 101;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // An empty list, or a position past its end, binds nothing.
        if (friends.size() != 0 && position < getItemCount()) {
            if (holder instanceof FriendsHeaderViewHolder) {
                FriendsHeaderViewHolder headerViewHolder =
                        (FriendsHeaderViewHolder) holder;
                FavouriteListModel favouriteVModel =
                        friends.get(position).getFriendsHeaderVModel();

                headerViewHolder.binding.setVModel(favouriteVModel);

                // Tag 1 puts the header in the same group as the section rows tagged below.
                headerViewHolder.itemView.setTag(1);
                headerViewHolder.itemView.setContentDescription(
                        context.getString(R.string.friends_favourite));

                if (favouriteLayoutManager == null) {
                    favouriteLayoutManager = new LinearLayoutManager(context);
                    favouriteLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                }

                // The click listener reaches the nested adapter only here, when it is created;
                // later binds only swap in the header's current favourite list.
                if (favouriteAdapter == null) {
                    favouriteAdapter = new FriendsFavouriteAdapter(context,
                            favouriteVModel.getFavouriteList());
                    favouriteAdapter.setOnItemClickListener(onItemClickListener);
                } else {
                    favouriteAdapter.setArrayList(favouriteVModel.getFavouriteList());
                    favouriteAdapter.notifyDataSetChanged();
                }
                headerViewHolder.binding
                        .headerList.setLayoutManager(favouriteLayoutManager);
                headerViewHolder.binding
                        .headerList.setAdapter(favouriteAdapter);
            } else if (holder instanceof FriendItemViewHolder) {
                FriendItemViewHolder itemViewHolder = (FriendItemViewHolder) holder;
                FriendItemViewModel itemVModel = friends.get(position);

                itemVModel.setOnClickListener(onItemClickListener);
                itemViewHolder.binding.setVModel(itemVModel);
                // getIsSection() equal to 1 gives tag 1, and any other value, such as 0, gives tag
                // 2.
                if (itemVModel.getIsSection() == 1) {
                    itemViewHolder.itemView.setTag(1);
                } else {
                    itemViewHolder.itemView.setTag(2);
                }

                // The description is the index letter that AppUtils2 computes from the nickname.
                itemViewHolder.itemView.setContentDescription(
                        AppUtils2.getIndexLetter(itemVModel.getNickName()));

                itemViewHolder.binding
                        .chevron.setVisibility(showIndex ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This must match the 101 returned by getItemViewType; every other type gets the friend
        // item layout.
        if (viewType == 101) {
            FriendHeaderBinding listBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.recyclerview_friend_header, parent, false);
            return new FriendsHeaderViewHolder(listBinding);
        } else {
            RecyclerviewFriendItemBinding friendBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(context),
                            R.layout.recyclerview_friend_item, parent, false);
            return new FriendItemViewHolder(friendBinding);
        }
    }

    public void setOnItemClickListener(FriendItemViewModel.FriendItemClickListener l) {
        onItemClickListener = l;
    }

    public class FriendsHeaderViewHolder extends RecyclerView.ViewHolder {
        private FriendHeaderBinding binding;
        public FriendsHeaderViewHolder(FriendHeaderBinding binding) {
            // The header container view from the binding is the holder's item view.
            super(binding.headerContainer);
            this.binding = binding;
        }
    }

    public class FriendItemViewHolder extends RecyclerView.ViewHolder {
        private RecyclerviewFriendItemBinding binding;
        public FriendItemViewHolder(RecyclerviewFriendItemBinding binding) {
            // The action container view from the binding is the holder's item view.
            super(binding.actionContainer);
            this.binding = binding;
        }
    }
}
