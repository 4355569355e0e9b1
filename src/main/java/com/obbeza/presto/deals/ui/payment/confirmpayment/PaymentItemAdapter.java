/*
 * Lists PaymentItem objects in a RecyclerView, inflating recyclerview_payment_item for each row
 * and binding both the item and its position into the layout. updateData swaps in a new list
 * reference and redraws every row. Until updateData is first called, the list is null and the
 * adapter shows no rows.
 */
package com.obbeza.presto.deals.ui.payment.confirmpayment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.PaymentItem;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.PaymentItemBindingBase;

public class PaymentItemAdapter extends RecyclerView.Adapter<PaymentItemAdapter.PaymentItemViewHolder> {

    // region variables
    private List<PaymentItem> items;
    // endregion


    // region viewholder
    public static class PaymentItemViewHolder extends RecyclerView.ViewHolder {
        // variables
        private PaymentItemBindingBase binding;

        // initializer
        public PaymentItemViewHolder(PaymentItemBindingBase bindingBase) {
            super(bindingBase.rootLayout);
            this.binding = bindingBase;
        }

        // getter
        public PaymentItemBindingBase getBinding() {
            return this.binding;
        }
    }
    // endregion

    // region built-in methods
    @Override
    public int getItemCount() {
        // Before updateData runs, the list is null and the count is 0, so onBindViewHolder is
        // never reached with a null list.
        if (this.items == null) return 0;
        return this.items.size(); //return item count
    }

    @NonNull
    @Override
    public PaymentItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        PaymentItemBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.recyclerview_payment_item, parent, false); //inflate binding layout
        return new PaymentItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentItemViewHolder holder, int position) {
        PaymentItem paymentItem = items.get(position);

        holder.getBinding().setPaymentItem(paymentItem); //set payment item
        // The position is stored at bind time; updateData always calls notifyDataSetChanged, so
        // every row is rebound with its current position.
        holder.getBinding().setPosition(position); //set position
    }
    // endregion


    // region public methods
    public void updateData(List<PaymentItem> items) {
        // Keeps the caller's list by reference without copying it, so later changes to that list
        // show only after another notify call.
        this.items = items; //set data
        notifyDataSetChanged(); //update adapter
    }
    // endregion
}
