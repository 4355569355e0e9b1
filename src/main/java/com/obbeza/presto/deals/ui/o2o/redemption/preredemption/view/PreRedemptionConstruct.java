/*
 * Wires the pre-redemption screen to RedemptionVM. init sets up two lists, the retry button and
 * the toolbar, then registers two observers on the view lifecycle. The request observer calls back
 * through dispatchRequestUpdate into bindRequest, which fills the voucher list, the section list
 * and the count text. The result observer calls dispatchRedemptionResult into
 * handleRedemptionResult, which moves to the success screen or shows an error dialog. init must
 * run after the fragment's view exists, because it reads the view lifecycle owner and the inflated
 * binding.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionDisplay;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SectionDetailAdapter;
import com.obbeza.presto.deals.ui.o2o.redemption.common.view.SimpleVoucherAdapter;
import com.obbeza.presto.deals.ui.o2o.redemption.redeemsuccess.view.RedeemSuccessFragment;

import common.android.arch.ViewBinder;
import common.android.arch.resource.ResourceState;
import common.android.arch.resource.ResourceStatus;
import common.android.arch.resource.ResourceLiveData;
import common.android.recycler.NonScrollingLinearLayoutManager;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import my.lorlelin.app.R;

import app.binding.FragmentO2oPreredemptionBinding;

import sections.SectionItemFactory;

public class PreRedemptionConstruct extends ViewBinder<FragmentO2oPreredemptionBinding, RedemptionVM, UIRedemptionDisplay> {

    /**
     * Owning fragment; supplies the view lifecycle, the arguments, string resources and the way to
     * reach the hosting SingleActivity.
     */
    private final PreRedemptionFragment origin;

    public PreRedemptionConstruct(PreRedemptionFragment origin, FragmentO2oPreredemptionBinding binding, RedemptionVM vm) {
        super(binding, vm);
        this.origin = origin;
    }

    // Called by the observers of this package
    public static void dispatchRedemptionResult(PreRedemptionConstruct construct, ResourceStatus status) {
        // Static bridge that lets the observer classes reach the private result handler.
        construct.handleRedemptionResult(status);
    }

    /**
     * Same bridge for request updates; the observer keeps the adapters made in init and passes
     * them back on every update, so the construct stores none of them.
     */
    public static void dispatchRequestUpdate(PreRedemptionConstruct construct, SimpleVoucherAdapter voucherAdapter,
            SectionDetailAdapter sectionAdapter, UIRedemptionRequest request) {
        construct.bindRequest(voucherAdapter, sectionAdapter, request);
    }

    /**
     * The parameter is the clicked view or the dismissed dialog and is ignored, so one method
     * reference fits both listener types; nothing happens when no SingleActivity is attached.
     */
    private void backPress(Object source) {
        SingleActivity activity = O2OUtils.activityOf(origin);
        if (activity != null) activity.onBackPressed();
    }

    /**
     * Shows a white back arrow that navigates back.
     */
    private void bindToolbar(Toolbar toolbarView) {
        toolbarView.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbarView.setNavigationOnClickListener(this::backPress);
    }

    @Override
    public void init() {
        Context context = binding.getRoot().getContext();
        // The adapters are local and reach later updates only through the request observer built
        // below.
        SimpleVoucherAdapter simpleVoucherAdapter = new SimpleVoucherAdapter();
        binding.secondRecyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        binding.secondRecyclerView.setAdapter(simpleVoucherAdapter);

        SectionDetailAdapter sectionDetailAdapter = new SectionDetailAdapter();
        RecyclerView recyclerView = binding.recyclerView;
        // Dividers are added only if the drawable resolves; a null drawable leaves the list
        // without them.
        Drawable itemDecoration = ContextCompat.getDrawable(context, R.drawable.list_item_divider);
        if (itemDecoration != null) {
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(itemDecoration);
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setLayoutManager(new NonScrollingLinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(sectionDetailAdapter);
        // Retry only re-runs the redemption on the VM; its outcome comes back through
        // redemptionResultLive to the result observer.
        binding.retryButton.setOnClickListener(v -> vm.executeRedemption());

        bindToolbar(binding.includedView.toolbar);

        // Observers are bound to the view lifecycle rather than the fragment's, so a recreated
        // view registers fresh ones instead of stacking onto old ones.
        LifecycleOwner lifecycleOwner = origin.getViewLifecycleOwner();
        vm.requestLive.observe(lifecycleOwner, new PreRedemptionRequestObserver(this, simpleVoucherAdapter,sectionDetailAdapter));

        vm.redemptionResultLive.getResourceStateLive().observe(lifecycleOwner, new PreRedemptionResultObserver(this));

        // Links the refresh layout to the loading state of the same resource the result observer
        // watches.
        ResourceLiveData.bindLoading(lifecycleOwner, vm.redemptionResultLive, binding.refreshLayout);
    }

    @Override
    public void bindUpdates(UIRedemptionDisplay updates) {

    }

    /**
     * Only SUCCESS and ERROR have branches; any other state goes straight to consumeState at the
     * end.
     */
    private void handleRedemptionResult(ResourceStatus status) {
        final ResourceState state = status.getState();
        if (state == ResourceState.SUCCESS) {
            // manually invalidate ui data: the details are fetched anew, and the picks (now
            // redeemed) are emptied below, so the details screen's buttons wait for a new tick
            vm.voucherDetailsLive.markStale();
            // Without an attached SingleActivity, navigation is skipped, but the selection is
            // still cleared below.
            SingleActivity activity = O2OUtils.activityOf(origin);
            if (activity != null) {
                final boolean isManual = origin.getArguments().getBoolean(PreRedemptionFragment.IS_MANUAL);
                List<UIVoucherItem> selectedVoucherItems = vm.input.selectedVouchersLive.getFinalValues();
                UIOrderVoucherDetails voucherDetails = Objects.requireNonNull(vm.voucherDetailsLive.getValue());
                for (int i = 0; i < selectedVoucherItems.size(); i++) {
                    UIVoucherItem voucherItem = selectedVoucherItems.get(i);
                    String evoucherCode = voucherItem.evoucherCode;
                }
                // The success screen gets no back-stack entry, which is why RedeemSuccessConstruct
                // removes itself before popping.
                activity.changeScreenNoHistory(RedeemSuccessFragment.newInstance());
            }
            vm.input.selectedVouchersLive.setValue(new HashMap<>());
        } else if (state == ResourceState.ERROR) {
            // The dialog offers only OK; dismissing it by any route, OK included, calls backPress
            // and leaves this screen.
            Dialog dialog = new AlertDialog.Builder(binding.getRoot().getContext())
                    .setTitle(R.string.o2o_error_unable_to_confirm)
                    .setMessage(R.string.o2o_error_unable_to_confirm_detail)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> {
                        dialog1.dismiss();
                    })
                    .setOnDismissListener(this::backPress)
                    .create();
            // Called before show, since window features must be requested before the dialog sets
            // up its content.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.show();
        }
        // Reached for every delivered status, whichever branch ran.
        vm.redemptionResultLive.consumeState();
    }

    /**
     * Refills both lists and the heading from one request; the heading's count is the number of
     * voucher items, so a request with 3 items formats the string with 3.
     */
    private void bindRequest(SimpleVoucherAdapter simpleVoucherAdapter, SectionDetailAdapter sectionDetailAdapter, UIRedemptionRequest request) {
        simpleVoucherAdapter.submitList((List) request.voucherItems);
        // Section rows are built from the request, with the fragment passed along to the factory.
        sectionDetailAdapter.submitList(SectionItemFactory.createItems(request, origin));
        binding.textView.setText(origin.getString(R.string.o2o_voucher_preredemption, request.voucherItems.size()));
    }
}
