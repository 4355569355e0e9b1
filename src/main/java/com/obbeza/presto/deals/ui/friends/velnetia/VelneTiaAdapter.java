/*
 * Adapts the activity's contact list to a RecyclerView with a single row layout bound to a
 * ContactItem. The adapter keeps the list it was given, so the owner changes it in place and calls
 * notifyDataSetChanged. On each bind it tags the row as section (1) or plain (2) and sets the
 * row's content description to the search label or an index letter. The activity's sticky header
 * reads both of these.
 */
package com.obbeza.presto.deals.ui.friends.velnetia;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerviewVelneTiaItemBinding;

import com.obbeza.presto.deals.utils.AppUtils2;

import java.util.ArrayList;

import my.lorlelin.app.R;

public class VelneTiaAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList items;
    private ContactItem.OnItemClickListener onItemClickListener;

    public VelneTiaAdapter(Context context, ArrayList<ContactItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Guards against binding when the shared list has shrunk below the requested position.
        if (items.size() == 0) return;
        if (position >= getItemCount()) return;

        if (holder instanceof ContactViewHolder) {
            ContactViewHolder viewHolder = (ContactViewHolder) holder;
            ContactItem data = (ContactItem) items.get(position);
            // The adapter's listener is set on each item at bind time, so items added to the list
            // later still receive clicks.
            data.setOnClickListener(onItemClickListener);
            viewHolder.getBinding().setVModel(data);
            if (data.getIsSection() == 1) {
                viewHolder.itemView.setTag(1);
            } else {
                viewHolder.itemView.setTag(2);
            }
            // The row text comes from AppUtils2.getSearchStr with the nick name and the item's
            // search string.
            viewHolder.getBinding().statusText.setText(AppUtils2.getSearchStr(context, data.getNickName(), data.getSearchStr()));
            // The content description doubles as the header label the activity reads for the top
            // row.
            if (!TextUtils.isEmpty(data.getSearchStr())) {
                viewHolder.itemView.setContentDescription(context.getString(R.string.friend_search_result));
            } else {
                viewHolder.itemView.setContentDescription(AppUtils2.getIndexLetter(data.getNickName()));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);

        RecyclerviewVelneTiaItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_add_from_contacts_item, parent, false);
        ContactViewHolder viewHolder = new ContactViewHolder(binding);
        return viewHolder;
    }

    public void setOnClickListener(ContactItem.OnItemClickListener onClickListener) {
        onItemClickListener = onClickListener;
    }

    private class ContactViewHolder extends RecyclerView.ViewHolder {

        private RecyclerviewVelneTiaItemBinding binding;

        public ContactViewHolder(RecyclerviewVelneTiaItemBinding binding) {
            super(binding.inviteLayout);
            this.binding = binding;
        }

        public RecyclerviewVelneTiaItemBinding getBinding() {
            return binding;
        }
    }

}
