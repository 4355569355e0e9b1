/*
 * Lists an order's vouchers as checkbox rows and keeps no selection itself. Each row asks the
 * VoucherItemDelegate whether it is checked and reports changes back through onItemChecked.
 * toggleAllRedeemable pushes one checked state to the delegate for every redeemable item and
 * rebinds those rows.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;

import java.util.Locale;
import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.VoucherCheckedBinding;

import delegate.VoucherItemDelegate;

import viewholder.BaseBindingViewHolder;

public class OrderVoucherAdapter extends ListAdapter<UIVoucherItem, OrderVoucherAdapter.Holder> {

    private VoucherItemDelegate delegate;

    /**
     * Must be set before rows are created, because onCreateViewHolder copies the current delegate
     * into each Holder and existing holders keep the one they got.
     */
    public void setItemDelegate(VoucherItemDelegate inDelegate) {
        this.delegate = inDelegate;
    }

    public void toggleAllRedeemable(boolean checked) {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            UIVoucherItem item = getItem(i);
            // Redeemed and out-of-window items are left untouched. notifyItemChanged rebinds each
            // changed row so its checkbox rereads the delegate.
            if (item.isRedeemable()) {
                if (this.delegate != null) {
                    this.delegate.onItemChecked(item, checked);
                }
                notifyItemChanged(i);
            }
        }
    }

    public OrderVoucherAdapter() {
        super(new DiffUtil.ItemCallback<UIVoucherItem>() {
            @Override
            public boolean areItemsTheSame(UIVoucherItem oldItem, UIVoucherItem newItem) {
                // Rows are matched by evoucher id. Contents use UIVoucherItem.equals, which
                // without an override compares identity, so a rebuilt item with the same id is
                // rebound.
                return Objects.equals(oldItem.evoucherId, newItem.evoucherId);
            }

            @Override
            public boolean areContentsTheSame(UIVoucherItem oldItem, UIVoucherItem newItem) {
                return Objects.equals(oldItem, newItem);
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UIVoucherItem item = getItem(position);
        // Numbers appear only when there is more than one voucher: three items show (1), (2), (3)
        // before each label, and a single item shows its label alone.
        holder.bindItem(item, position, 1 < getItemCount());
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        VoucherCheckedBinding inflate = VoucherCheckedBinding.inflate(inflater, parent, false);
        return new Holder(inflate, this.delegate);
    }

    public static class Holder extends BaseBindingViewHolder<VoucherCheckedBinding> {
        private final VoucherItemDelegate delegate;

        public Holder(@NonNull VoucherCheckedBinding binding, VoucherItemDelegate delegate) {
            super(binding);
            this.delegate = delegate;
        }

        public void bindItem(UIVoucherItem voucherItem, int position, boolean isShowPositionNumber) {
            CheckBox checkBox = this.binding.mCheckBox;
            Context context = this.binding.getRoot().getContext();

            if (isShowPositionNumber) {
                String text = String.format(Locale.ENGLISH, "(%d) %s", position + 1, voucherItem.displayTextCombined);
                checkBox.setText(text);
            } else {
                checkBox.setText(voucherItem.displayTextCombined);
            }

            if (voucherItem.isRedeemable()) {
                // Re-enabled here because a recycled row may have been disabled for an earlier
                // item.
                if (!checkBox.isEnabled()) {
                    checkBox.setEnabled(true);
                }
                if (delegate != null) {
                    // The old listener is removed before setChecked, so restoring the state
                    // neither sends a change back to the delegate nor runs a listener left from an
                    // earlier item.
                    checkBox.setOnCheckedChangeListener(null);
                    checkBox.setChecked(delegate.isItemChecked(voucherItem));
                    checkBox.setOnCheckedChangeListener((bttn, checked) -> {
                        delegate.onItemChecked(voucherItem, checked);
                    });
                }
            } else {
                checkBox.setOnCheckedChangeListener(null);
                // The disabled box shows checked for a redeemed item, and unchecked for an
                // unredeemed one that was outside its window or lacked an end date.
                checkBox.setChecked(voucherItem.isRedeemed);
                checkBox.setEnabled(false);
            }

            String validity = context.getString(R.string.o2o_full_validity_from_input, voucherItem.fullValidityDisplay);
            String redeemedText;

            // Redeemed rows show the redeemed-on line in charcoal_40, or the plain redeemed label
            // when there is no time or location. Other rows show the validity range in
            // charcoal_100.
            if (voucherItem.isRedeemed) {
                if (!TextUtils.isEmpty(voucherItem.redeemedDateTimeLocationDisplay)) {
                    redeemedText = context.getString(R.string.o2o_voucher_redeemed_on_input, voucherItem.redeemedDateTimeLocationDisplay);
                } else {
                    redeemedText = context.getString(R.string.o2o_voucher_redeemed);
                }
                this.binding.mTextView.setText(redeemedText);
                this.binding.mTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.charcoal_40));
            } else {
                this.binding.mTextView.setText(validity);
                this.binding.mTextView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.charcoal_100));
            }
            this.binding.mFrameLayout.setOnClickListener((theView) -> {
                // Tapping anywhere on the row toggles an enabled box, which fires its listener and
                // so reaches the delegate like a direct tap.
                if (checkBox.isEnabled()) {
                    checkBox.toggle();
                }
            });
            // Applies the binding at once, so a recycled row does not briefly show the previous
            // item.
            this.binding.executePendingBindings();
        }
    }
}
