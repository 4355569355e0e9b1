/*
 * Shows a list of FriendItemViewModel recipients in the transfer recipient item layout, with one
 * data-bound holder per row. The list is kept by reference, so changes the caller makes appear on
 * the next bind and need an adapter notification. Stable ids are turned on, and each id is the row
 * position.
 */
package friends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.TransferMoneyRecipientItemBinding;

public class RecipientAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<FriendItemViewModel> recipients;

    public RecipientAdapter(Context context, List<FriendItemViewModel> recipients) {
        this.context = context;
        this.recipients = recipients;

        setHasStableIds(true);
    }

    @Override
    public int getItemCount() {
       return recipients.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever items before it are added or
        // removed.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without binding when the list is empty or the position is past the end.
        if (recipients.size() == 0 || position >= getItemCount()) {
            return;
        }

        if(holder instanceof RecipientViewHolder){
            RecipientViewHolder recipientHolder = (RecipientViewHolder) holder;
            FriendItemViewModel viewModel = recipients.get(position);
            recipientHolder.binding.setItemModel(viewModel);
            // Applies the new item right away, so the row shows it before it is drawn.
            recipientHolder.binding.executePendingBindings();
            // Hides the avatar background only on the last row; the else branch restores it
            // because holders are recycled. With three recipients, position 2 hides it while
            // positions 0 and 1 show it.
            if(position == recipients.size() - 1){
                recipientHolder.binding.avatarBackground.setVisibility(View.GONE);
            } else {
                recipientHolder.binding.avatarBackground.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TransferMoneyRecipientItemBinding binding = (TransferMoneyRecipientItemBinding) DataBindingUtil.inflate(LayoutInflater.from(
                context), R.layout.item_transfer_money_recipient, parent, false);
        return new RecipientViewHolder(binding);
    }

    private class RecipientViewHolder extends RecyclerView.ViewHolder {

        private TransferMoneyRecipientItemBinding binding;

        public RecipientViewHolder(TransferMoneyRecipientItemBinding binding) {
            // The holder's item view is the binding's contentLayout field, not the binding root.
            super(binding.contentLayout);
            this.binding = binding;
        }
    }
}
