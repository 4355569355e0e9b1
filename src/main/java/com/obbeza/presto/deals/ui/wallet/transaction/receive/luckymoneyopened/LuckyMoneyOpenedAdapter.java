/*
 * Shows the recipients of a lucky-money transfer as RecyclerView rows. Each bind wraps the
 * recipient at that position in a new LuckyMoneyOpenedItem. It picks the status text, completed
 * flag and avatar cover from the record status, formats the amount with a currency prefix, and
 * wires the row's add-friend view to the listener set through setOnClickListener. The list is held
 * by reference, so changes the caller makes show up after a notify call.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.LuckyMoneyOpenItemBinding;

import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class LuckyMoneyOpenedAdapter extends RecyclerView.Adapter {
    /**
     * The caller's list, not a copy. It is raw, so elements are cast to OtherRecipient when read.
     */
    private ArrayList recipients;
    private Context context;
    /**
     * Must be set before any add-friend view in a row is clicked.
     */
    private LuckyMoneyOpenedItem.OnAddFriendClickListener itemClickListener;

    public LuckyMoneyOpenedAdapter(ArrayList<OtherRecipient> data, Context context) {
        this.recipients = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return this.recipients.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips binding for an empty list, a position past the end, or a holder of another type.
        if (this.recipients.size() == 0 || position >= this.recipients.size() || !(holder instanceof LuckyMoneyOpenedViewHolder)) {
            return;
        }
        LuckyMoneyOpenedViewHolder recycledView = (LuckyMoneyOpenedViewHolder) holder;
        LuckyMoneyOpenedItem item = new LuckyMoneyOpenedItem();
        item.setOtherRecipient((OtherRecipient) this.recipients.get(position));
        // Example: NoneLeft or Expired gives the too-late text with no cover. Pending gives the
        // pending text with a cover. Any other status, such as Completed, gives empty text and
        // completed true. The record status must be non-null.
        if (item.getOtherRecipient().getRecordStatus().equals("NoneLeft") || item.getOtherRecipient().getRecordStatus().equals("Expired")) {
            item.setStatus(context.getString(R.string.lucky_money_too_late));
            item.setCompleted(false);
            recycledView.binding.avatarImage.setHasCover(false);
        } else if (item.getOtherRecipient().getRecordStatus().equals("Pending")) {
            item.setStatus(context.getString(R.string.lucky_money_pending));
            item.setCompleted(false);
            recycledView.binding.avatarImage.setHasCover(true);
        } else {
            item.setStatus("");
            item.setCompleted(true);
            recycledView.binding.avatarImage.setHasCover(false);
        }
        recycledView.binding.setVModel(item);
        // The currency prefix is drawn at size 8 and the amount at size 24, both in white.
        recycledView.binding.subtitleText.setText(AppUtils2.getAlignTopPriceSpannableString(context, context.getString(R.string.app_rm), R.color.presto_white, 8, AppUtils2.getCorrectAmount(((OtherRecipient) this.recipients.get(position)).getAmount()), R.color.presto_white, 24));
        // A new listener on every bind captures this bind's item and position. The item wraps the
        // list's OtherRecipient, so a caller changing it through the item changes the list
        // element.
        recycledView.binding.getRoot().findViewById(R.id.add_friend_add_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position from bind time; it is refreshed when the row is rebound.
                itemClickListener.onAddFriendClick(item, position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent; the parent only supplies layout parameters.
        LuckyMoneyOpenItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.recyclerview_lucky_money_open_item, parent, false);
        RecyclerView.ViewHolder holder = new LuckyMoneyOpenedViewHolder(binding);
        return holder;
    }


    public void setOnClickListener(LuckyMoneyOpenedItem.OnAddFriendClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private class LuckyMoneyOpenedViewHolder extends RecyclerView.ViewHolder {
        private LuckyMoneyOpenItemBinding binding;

        /**
         * The holder's item view is the binding's rootLayout. The binding is kept so
         * onBindViewHolder can set its variables.
         */
        public LuckyMoneyOpenedViewHolder(LuckyMoneyOpenItemBinding binding) {
            super(binding.rootLayout);
            this.binding = binding;
        }
    }
}
