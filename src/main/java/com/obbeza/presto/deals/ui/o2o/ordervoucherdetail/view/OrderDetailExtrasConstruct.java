/*
 * Shows the selected order's seller, status and shipping fee as rows in a non-scrolling list
 * inside the extras section. init adds the divider, layout manager and OrderVoucherExtraAdapter,
 * then observes selectedOrderLive with the fragment's view lifecycle. Each emitted order is
 * rebuilt into rows by render and submitted to the adapter, and the whole section is hidden when
 * no rows result.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIExtraItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import common.android.arch.ViewBinder;
import common.android.recycler.NonScrollingLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.O2oExtraDetailSectionBinding;

public class OrderDetailExtrasConstruct extends ViewBinder<O2oExtraDetailSectionBinding, RedemptionVM, UIOrderItem> {
    private final Fragment origin;

    public OrderDetailExtrasConstruct(@NonNull Fragment inOrigin,
                                      @NonNull O2oExtraDetailSectionBinding inBinding,
                                      @NonNull RedemptionVM inVM) {
        super(inBinding, inVM);
        this.origin = inOrigin;
    }

    private static List<UIExtraItem> render(Context context, UIOrderItem input) {
        // Capacity three matches the most rows render can add. Rows keep the fixed order seller,
        // status, shipping; a null field is skipped, while an empty string still makes a row.
        List<UIExtraItem> list = new ArrayList<>(3);

        if (input.sellerMemNo != null) {
            String title = context.getString(R.string.o2o_key_seller);
            list.add(new UIExtraItem(title, input.sellerMemNo));
        }
        if (input.status != null) {
            String title = context.getString(R.string.o2o_key_status);
            list.add(new UIExtraItem(title, input.status));
        }
        if (input.shippingFee != null) {
            String title = context.getString(R.string.o2o_key_shipping);
            list.add(new UIExtraItem(title, input.shippingFee));
        }
        return list;
    }

    @Override
    public void bindUpdates(UIOrderItem liveData) {
        RecyclerView recyclerView = binding.extraDetailList;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Updates are dropped until init has installed the adapter, which is why init sets the
        // adapter before it starts observing.
        if (adapter instanceof OrderVoucherExtraAdapter) {
            Context context = binding.getRoot().getContext();

            List<UIExtraItem> itemList = render(context, liveData);
            // An order with none of the three fields hides the container rather than showing an
            // empty list.
            binding.extraDetailContainer.setVisibility(itemList.isEmpty() ? View.GONE : View.VISIBLE);

            ((OrderVoucherExtraAdapter) adapter).submitList(itemList);
        }
    }

    @Override
    public void init() {
        RecyclerView recyclerView = binding.extraDetailList;
        Context context = recyclerView.getContext();

        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(context, R.drawable.o2o_list_item_divider);
        // If the divider drawable cannot be resolved, the list is shown without dividers.
        if (drawable != null) {
            DividerItemDecoration defaultDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            defaultDecoration.setDrawable(drawable);
            recyclerView.addItemDecoration(defaultDecoration);
        }

        LinearLayoutManager layoutManager =
                new NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setAdapter(new OrderVoucherExtraAdapter());

        // Observing with the view lifecycle owner stops updates when the fragment's view is
        // destroyed, even if the fragment itself lives on.
        vm.input.selectedOrderLive.observe(origin.getViewLifecycleOwner(), this::bindUpdates);
    }
}
