/*
 * Shows friend search results in a RecyclerView. onCreateViewHolder inflates the friend item
 * layout through data binding and wraps it in a FriendViewHolder, and onBindViewHolder fills that
 * binding from the FriendItemViewModel at the row's position. The constructor keeps the caller's
 * list by reference, so the item count follows whatever that list holds when the RecyclerView
 * asks. The listener from setOnItemClickListener is handed to each view model only when its row is
 * bound, so rows bound before the call keep the older listener until they are bound again.
 */
package app.friends2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerviewFriendItemBinding;

import friends.FriendItemViewModel;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class FriendSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<FriendItemViewModel> friends;
    private FriendItemViewModel.FriendItemClickListener itemClickListener;

    public FriendSearchAdapter(Context context,
                               ArrayList<FriendItemViewModel> friends) {
        super();

        this.context = context;
        this.friends = friends;
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Guards against an empty list or a position past the end, so friends.get below cannot go
        // out of range.
        if (friends.size() != 0 && position < getItemCount()) {
            if (viewHolder instanceof FriendViewHolder) {
                FriendViewHolder friendViewHolder = (FriendViewHolder) viewHolder;
                FriendItemViewModel friend = friends.get(position);
                // The view model carries the click listener itself, so the item layout's bound
                // handlers reach the current listener.
                friend.setOnClickListener(itemClickListener);

                friendViewHolder.binding.setVModel(friend);
                // The name is rebuilt through AppUtils2.getSearchStr from the nickname and the
                // model's search string, replacing the plain text the bound model would give.
                friendViewHolder.binding.nameText.setText(AppUtils2.getSearchStr(context, friend.getNickName(), friend.getSearchStr()));

                // The status line is only set from the notes when there are notes.
                if (!TextUtils.isEmpty(friend.getNotes())) {
                    friendViewHolder.binding.statusText.setText(AppUtils2.getSearchStr(context, friend.getNotes(), friend.getSearchStr()));
                }
                // INVISIBLE hides the chevron but keeps its space, so rows keep the same width as
                // in lists where it shows.
                friendViewHolder.binding.chevron.setVisibility(View.INVISIBLE);

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view to the parent
        // itself.
        RecyclerviewFriendItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recyclerview_friend_item, parent, false);
        return new FriendViewHolder(binding);
    }

    public void setOnItemClickListener(FriendItemViewModel.FriendItemClickListener friendClickListener) {
        this.itemClickListener = friendClickListener;
    }

    public class FriendViewHolder extends RecyclerView.ViewHolder {
        private RecyclerviewFriendItemBinding binding;

        public FriendViewHolder(RecyclerviewFriendItemBinding binding) {
            // The row's item view is the binding's actionContainer, not the binding's root.
            super(binding.actionContainer);

            this.binding = binding;
        }
    }

}
