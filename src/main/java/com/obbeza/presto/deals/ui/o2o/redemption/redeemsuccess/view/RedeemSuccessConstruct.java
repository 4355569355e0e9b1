/*
 * Binds the success screen. init sets up a section list with dividers and a voucher list, observes
 * requestLive on the view lifecycle, hooks up the done button and publishes on LiveDataBus. Each
 * request the observer delivers reaches bindUpdates, which finds the adapters again through their
 * RecyclerViews and refills them along with the title count. The done button leaves the screen
 * through navBackToDetailScreen.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SectionDetailAdapter;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SimpleVoucherAdapter;

import common.android.arch.ViewBinder;
import common.android.recycler.NonScrollingLinearLayoutManager;

import java.util.List;

import my.lorlelin.app.R;

import app.binding.FragmentO2oRedeemSuccessBinding;
import app.livedata.LiveDataBus;

import sections.SectionItemFactory;

/**
 * The update type is UIRedemptionRequest, so the request observer passes values straight to
 * bindUpdates.
 */
public class RedeemSuccessConstruct extends ViewBinder<FragmentO2oRedeemSuccessBinding, RedemptionVM, UIRedemptionRequest> {

    private final RedeemSuccessFragment origin;

    public RedeemSuccessConstruct(RedeemSuccessFragment origin, FragmentO2oRedeemSuccessBinding binding, RedemptionVM vm) {
        super(binding, vm);
        this.origin = origin;
    }

    @Override
    public void bindUpdates(UIRedemptionRequest updates) {
        // Adapters are read back from the views rather than kept in fields; a null or differently
        // typed adapter fails instanceof and that list is left unchanged.
        RecyclerView.Adapter rawAdapter = binding.redeemList.getAdapter();
        if (rawAdapter instanceof SectionDetailAdapter) {
            SectionDetailAdapter adapter = (SectionDetailAdapter) rawAdapter;
            adapter.submitList(SectionItemFactory.createItems(updates, origin));
        }
        RecyclerView.Adapter voucherAdapter = binding.suggestionList.getAdapter();
        if (voucherAdapter instanceof SimpleVoucherAdapter) {
            SimpleVoucherAdapter adapter = (SimpleVoucherAdapter) voucherAdapter;
            adapter.submitList((List) updates.voucherItems);
        }
        // The title counts the voucher items; a request with 2 items formats the string with 2.
        binding.titleText.setText(origin.getString(R.string.o2o_voucher_redeemed_detail, updates.voucherItems.size()));
    }

    @Override
    public void init() {
        Context context = binding.getRoot().getContext();
        SectionDetailAdapter sectionDetailAdapter = new SectionDetailAdapter();
        RecyclerView recyclerView = binding.redeemList;
        recyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(sectionDetailAdapter);
        // This list uses its own divider drawable, not the one on the pre-redemption screen; a
        // null drawable means no dividers.
        Drawable itemDecoration = ContextCompat.getDrawable(context, R.drawable.o2o_list_item_divider);
        if (itemDecoration != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(itemDecoration);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        SimpleVoucherAdapter simpleVoucherAdapter = new SimpleVoucherAdapter();
        RecyclerView suggestionList = binding.suggestionList;
        suggestionList.setLayoutManager(new NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        suggestionList.setAdapter(simpleVoucherAdapter);

        // Redraws both lists and the title whenever the VM's request changes while this view
        // exists.
        vm.requestLive.observe(origin.getViewLifecycleOwner(), new RedeemSuccessRequestObserver(this));
        binding.doneButton.setOnClickListener(this::navBackToDetailScreen);
        // Published every time init runs, so a recreated view publishes again.
        LiveDataBus.publish(44, "");
    }

    /**
     * Pops to the voucher details entry when it is on the back stack, otherwise to the top screen.
     * This page came in without a back-stack entry, so the pop would leave it; it is removed first.
     * This does nothing when not attached to a SingleActivity.
     */
    private void navBackToDetailScreen(View view) {
        SingleActivity activity = O2OUtils.activityOf(origin);
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction().remove(origin).commit();
            // A negative result means the tag is not on the back stack, which selects the
            // top-screen fallback.
            final int entry = activity.findEntryInBackStack("O2O_VOUCHER_DETAILS");
            if (entry >= 0) activity.popToBackStackEntry("O2O_VOUCHER_DETAILS");
            else activity.popToTopScreen();
        }
    }

}
