/*
 * Lists the selected vouchers as single text rows in a RecyclerView. DiffUtil matches rows by
 * evoucherId and redraws a matched row only when the whole item differs. When the list holds more
 * than one voucher, each row gets a 1-based number prefix.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.common.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import app.binding.O2oVoucherSimpleBinding;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import java.util.Locale;
import java.util.Objects;

import viewholder.BaseBindingViewHolder;

public class SimpleVoucherAdapter extends ListAdapter<UIVoucherItem, SimpleVoucherAdapter.Holder> {

    public SimpleVoucherAdapter() {
        super(new DiffUtil.ItemCallback<UIVoucherItem>() {
            @Override public boolean areItemsTheSame(
                    @NonNull UIVoucherItem oldItem,
                    @NonNull UIVoucherItem newItem) {
                // Rows keep their identity by evoucherId, so a voucher whose text changes is
                // redrawn in place rather than removed and inserted again.
                return Objects.equals(oldItem.evoucherId, newItem.evoucherId);
            }

            @Override public boolean areContentsTheSame(
                    @NonNull UIVoucherItem oldItem,
                    @NonNull UIVoucherItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @NonNull @Override public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        O2oVoucherSimpleBinding voucherBinding =
                O2oVoucherSimpleBinding.inflate(inflater, parent, false);
        return new Holder(voucherBinding);
    }

    @Override public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The multiple-voucher flag is read from the item count when the row is bound, so a row's
        // prefix reflects the list size at that moment.
        holder.bindItems(getItem(position), position, getItemCount()>1);
    }

    public static class Holder extends BaseBindingViewHolder<O2oVoucherSimpleBinding> {

        public Holder(@NonNull O2oVoucherSimpleBinding binding) {
            super(binding);
        }

        public void bindItems(UIVoucherItem item, int position, boolean hasMultipleVoucher) {
            Context context = binding.getRoot().getContext();

            // A position of 2 in a list of five gives "(3) " followed by the voucher's combined
            // text; a list of one shows the text alone.
            if (hasMultipleVoucher) {
                // Locale.ENGLISH keeps the number in ASCII digits whatever the device locale.
                binding.voucherText.setText(
                        String.format(Locale.ENGLISH, "(%d) %s", (position + 1), item.displayTextCombined));
            } else {
                binding.voucherText.setText(
                        item.displayTextCombined);
            }
        }
    }
}
