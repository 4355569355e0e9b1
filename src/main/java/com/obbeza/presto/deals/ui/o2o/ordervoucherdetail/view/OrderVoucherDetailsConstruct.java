/*
 * Binds the voucher part of the order voucher screen to a RedemptionVM: the voucher list, three
 * expandable text sections, a validity status line and the redemption buttons. init wires the
 * listeners and registers two observers on the fragment's view lifecycle; voucher details then
 * flow into bindUpdates and selection changes into onSelectionChanged. The selection lives in
 * vm.input.selectedVouchersLive, a map keyed by evoucherId that the list delegate edits and the
 * button logic reads through VoucherSelectionUtils. Before opening the QR scanner, the gift-code
 * pre-redemption screen or the manual redemption dialog, each redemption button checks that at
 * least one voucher is selected.
 */
package com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.view;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ExpandableSectionBinding;
import app.binding.O2oOrderVoucherDetailsBinding;
import app.binding.VoucherRedemptionBinding;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.CompositeValidityRule;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIHtmlSection;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.redemption.SelectedVouchersLive;
import com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.view.ManualRedemptionDialogFragment;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.utils.SwipeRefreshStyler;

import common.android.arch.RefreshableResourceLiveData;
import common.android.arch.ViewBinder;
import common.android.recycler.NonScrollingLinearLayoutManager;

import delegate.VoucherItemDelegate;

import permission.PermissionRequester;

import vouchers.VoucherSelectionUtils;

import java.util.HashMap;
import java.util.Objects;

import my.lorlelin.app.R;

public class OrderVoucherDetailsConstruct
        extends ViewBinder<O2oOrderVoucherDetailsBinding, RedemptionVM, UIOrderVoucherDetails> {

    /**
     * Host fragment, used for string lookup, for finding the activity, for the view lifecycle
     * owner and as the owner of the camera permission request.
     */
    private final OrderVoucherDetailsFragment origin;
    private final PermissionRequester cameraPermission;

    /**
     * Adapter callbacks that keep the list checkboxes and the shared selection map in step; the
     * map, not the row, holds the checked state.
     */
    private final VoucherItemDelegate<UIVoucherItem> itemDelegate = new VoucherItemDelegate<UIVoucherItem>() {
        @Override
        public boolean isItemChecked(UIVoucherItem item) {
            // A row counts as checked when its evoucherId is a key in the selection map.
            HashMap<String, UIVoucherItem> items = vm.input.selectedVouchersLive.getValueInitialized();
            return items.containsKey(item.evoucherId);
        }

        @Override
        public void onItemChecked(UIVoucherItem item, boolean checked) {
            // A voucher that is not redeemable never enters or leaves the selection, so tapping it
            // changes nothing.
            if(item.isRedeemable() == false) return;

            SelectedVouchersLive selectedVouchersLive = vm.input.selectedVouchersLive;
            HashMap<String, UIVoucherItem> items = selectedVouchersLive.getValueInitialized();

            // The map is keyed by evoucherId, so checking a voucher that is already selected just
            // replaces its entry, and unchecking one that is absent does nothing.
            if(checked) {
                items.put(item.evoucherId, item);
            } else {
                items.remove(item.evoucherId);
            }

            // The map was edited in place, so it is set again to publish the change;
            // OrderVoucherSelectionObserver, registered in init, then refreshes the buttons.
            selectedVouchersLive.setValue(items);
        }
    };

    /**
     * Creates the camera permission requester once, bound to the host fragment, and every QR
     * launch reuses it.
     */
    public OrderVoucherDetailsConstruct(OrderVoucherDetailsFragment origin
                                        , O2oOrderVoucherDetailsBinding binding
                                        , RedemptionVM vm) {

        super(binding, vm);

        this.origin = origin;
        cameraPermission = new PermissionRequester(origin, Manifest.permission.CAMERA);
    }

    @Override
    public void init() {
        bindToolbar(binding.toolbar.toolbar);
        SwipeRefreshStyler.applyDefaults(binding.refreshLayout);
        RefreshableResourceLiveData.bindRefresh(
                origin
                , vm.voucherDetailsLive
                , binding.refreshLayout
        );

        // This must run before the observers below: bindDetailsUpdates submits the list only when
        // the adapter set here is already an OrderVoucherAdapter, and otherwise drops the
        // vouchers.
        initRedemptionSection(binding.redemption);

        // The observers use the view lifecycle rather than the fragment's, so they stop when the
        // view is destroyed and are not added twice when the view is recreated.
        LifecycleOwner viewLifecycleOwner = origin.getViewLifecycleOwner();

        vm.voucherDetailsLive.observe(viewLifecycleOwner
                , new OrderVoucherDetailsObserver(this)
        );
        vm.voucherDetailsLive.bindDefaultStateConsumption(
                viewLifecycleOwner
                , binding.getRoot().getContext()
        );

        vm.input.selectedVouchersLive.observe(viewLifecycleOwner, new OrderVoucherSelectionObserver(this));

        // The retry button opens the selected order's action URL instead of reloading the details;
        // see launchViewMore.
        binding.retryButton.setOnClickListener(this::launchViewMore);
    }

    /**
     * OrderVoucherSelectionObserver calls this with each new selection map.
     */
    void onSelectionChanged(HashMap<String, UIVoucherItem> selection) {
        bindSelectionUpdates(selection);
    }

    /**
     * OrderVoucherDetailsObserver calls this for each details value; it refreshes the list, the
     * status and the buttons, then the locations, instructions and terms sections.
     */
    @Override
    public void bindUpdates(UIOrderVoucherDetails value) {
        bindDetailsUpdates(value);

        bindSection(R.string.o2o_section_locations, value.locations, binding.expandableSection1);
        bindSection(R.string.o2o_section_instructions, value.instructions, binding.expandableSection2);
        bindSection(R.string.o2o_section_terms, value.terms, binding.expandableSection3);
    }

    private void bindDetailsUpdates(UIOrderVoucherDetails value) {
        VoucherRedemptionBinding redemptionBinding = binding.redemption;

        RecyclerView recyclerView = redemptionBinding.recyclerView;

        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof OrderVoucherAdapter) {
            ((OrderVoucherAdapter) adapter).submitList(value.voucherList);
        }

        // VoucherSelectionUtils shows or hides the whole button row from the view model state,
        // separately from the per-button visibility set below.
        redemptionBinding.buttonsLayout.setVisibility(VoucherSelectionUtils.shouldShowRedemptionButtons(vm) ? View.VISIBLE : View.GONE);

        // One rule is computed from the view model, and it decides both the status text and which
        // buttons appear.
        CompositeValidityRule validityRule = CompositeValidityRule.getValidityRule(vm);

        bindDetailValidityStatus(validityRule, binding.redemption.emptyText);
        // This runs after initRedemptionSection, so for gift-code vouchers it replaces the
        // tryLaunchQR listener that was set there on the primary button.
        bindRedeemButton(value.isVoucherGiftCode, binding.redemption.primaryButton);
        bindRedemptionButtonsVisibility(validityRule, value.isVoucherGiftCode);
    }

    /**
     * Only ALL_BEFORE_VALID, ALL_REDEEMED and ALL_EXPIRED produce text; any other rule, such as
     * PARTIAL_REDEEMABLE, leaves statusText null and hides the view.
     */
    private void bindDetailValidityStatus(CompositeValidityRule rule, TextView statusView) {
        String statusText = null;
        switch (rule) {
            case ALL_BEFORE_VALID:
                String failureText = rule.getFailureText();

                // The failure text is passed as the format argument; when it is null, the string
                // variant without it is chosen instead.
                statusText = origin.getString(failureText != null
                        ? R.string.o2o_validity_after
                        : R.string.o2o_validity_after_without_failure
                        , failureText);
                break;

            case ALL_REDEEMED:
                statusText = origin.getString(R.string.o2o_validity_redeemed_all);
                break;

            case ALL_EXPIRED:
                // failureText is in scope here because the whole switch is one block, and it is
                // assigned again before use.
                failureText = rule.getFailureText();

                statusText = origin.getString(failureText != null
                                ? R.string.o2o_validity_expired
                                : R.string.o2o_validity_expired_without_failure
                        , failureText);
                break;
        }

        statusView.setVisibility(statusText == null ? View.GONE : View.VISIBLE);

        // Text is set only when the view is shown; a hidden view keeps whatever text it had.
        if(statusText != null) {
            statusView.setText(statusText);
        }
    }

    private void bindRedemptionButtonsVisibility(CompositeValidityRule rule, boolean isGiftVoucher) {
        // The buttons show only for PARTIAL_REDEEMABLE; any other rule hides them.
        boolean partiallyRedeemable = rule == CompositeValidityRule.PARTIAL_REDEEMABLE;
        toggleRedemptionButtonVisibility(partiallyRedeemable, isGiftVoucher);
    }

    /**
     * Gift-code vouchers get a redeem-now label that leads to pre-redemption; other vouchers get
     * scan-to-redeem, which leads to the QR scanner.
     */
    private void bindRedeemButton(boolean isGiftCodeVoucher, Button button) {
        if(isGiftCodeVoucher) {
            button.setText(origin.getString(R.string.o2o_redeem_now));
            button.setOnClickListener(this::tryLaunchGiftCodeRedemption);
        } else {
            button.setText(origin.getString(R.string.o2o_scan_redeem));
            button.setOnClickListener(this::tryLaunchQR);
        }
    }

    /**
     * Requires a selection, then opens PreRedemptionFragment with the merchant code and the seller
     * number.
     */
    private void tryLaunchGiftCodeRedemption(View view) {
        if(isRedemptionAttemptValid(view.getContext()) == false) return;

        SingleActivity activity = O2OUtils.activityOf(origin);

        if(activity != null) {
            // Both values must already be loaded when the button is tapped; requireNonNull throws
            // if either is still null.
            UIOrderItem selectedOrder = Objects.requireNonNull(vm.input.selectedOrderLive.getValue());
            UIOrderVoucherDetails details = Objects.requireNonNull(vm.voucherDetailsLive.getValue());

            String merchantCode = details.merchantCode;
            // Without a merchant code the tap does nothing.
            if(merchantCode != null) {
                activity.changeScreen(PreRedemptionFragment
                        .newInstance(merchantCode, selectedOrder.sellerMemNo, true));
            }
        }
    }

    /**
     * A section is shown only when its data says so; a hidden section keeps the texts and the
     * listener from its last visible bind.
     */
    private static void bindSection(int titleResId, UIHtmlSection data
                                    , ExpandableSectionBinding sectionBinding) {

        sectionBinding.contentLayout.setVisibility(data.shouldBeVisible() ? View.VISIBLE : View.GONE);
        if(data.shouldBeVisible()) {
            // The section title goes into subtitleView and the details into titleView, which the
            // toggle button then expands and collapses.
            sectionBinding.subtitleView.setText(titleResId);

            TextView detailsBodyView = sectionBinding.titleView;
            detailsBodyView.setText(data.details);

            // Each tap flips the body between VISIBLE and GONE; rebinding replaces the listener,
            // so listeners do not pile up.
            sectionBinding.toggleButton.setOnClickListener(v -> detailsBodyView.setVisibility(detailsBodyView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
    }

    /**
     * The label names the next action: when every voucher is selected, the button offers to
     * unselect all.
     */
    private void bindSelectAll(boolean areAllSelected) {
        binding.redemption.tertiaryButton.setText(areAllSelected 
                ? R.string.o2o_unselect_all 
                : R.string.o2o_select_all);
    }

    /**
     * Selection state is read from the view model through VoucherSelectionUtils; the primary and
     * secondary buttons are enabled only while at least one voucher is selected.
     */
    private void bindSelectionUpdates(HashMap<String, UIVoucherItem> selection) {

        toggleRedemptionButtonEnabled(VoucherSelectionUtils.hasSelectedVouchers(vm));

        bindSelectAll(VoucherSelectionUtils.areAllVouchersSelected(vm));
    }

    private void bindToolbar(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(this::backPress);
    }

    /**
     * Does nothing when O2OUtils finds no activity.
     */
    private void backPress(View view) {
        SingleActivity activity = O2OUtils.activityOf(origin);
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * The primary button starts out as QR scanning; bindRedeemButton may later switch it to
     * gift-code redemption.
     */
    private void initRedemptionSection(VoucherRedemptionBinding redemptionBinding) {
        redemptionBinding.secondaryButton.setOnClickListener(this::tryLaunchManualRedemption);
        redemptionBinding.primaryButton.setOnClickListener(this::tryLaunchQR);

        RecyclerView voucherList = redemptionBinding.recyclerView;

        OrderVoucherAdapter voucherAdapter = new OrderVoucherAdapter();
        voucherAdapter.setItemDelegate(itemDelegate);

        voucherList.setLayoutManager(new NonScrollingLinearLayoutManager(
                redemptionBinding.getRoot().getContext()
                ,RecyclerView.VERTICAL
                , false));
        voucherList.setAdapter(voucherAdapter);

        redemptionBinding.tertiaryButton.setOnClickListener(this::toggleAllVoucher);
    }

    /**
     * Flips select-all: if every voucher is selected, the adapter clears the redeemable ones,
     * otherwise it selects them; with 2 of 3 selected, for example, this calls
     * toggleAllRedeemable(true).
     */
    private void toggleAllVoucher(View view) {
        RecyclerView recyclerView = binding.redemption.recyclerView;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();

        if (adapter instanceof OrderVoucherAdapter) {
            boolean areAllSelected = VoucherSelectionUtils.areAllVouchersSelected(vm);
            ((OrderVoucherAdapter) adapter).toggleAllRedeemable(!areAllSelected);
        }
    }

    /**
     * Every redemption button uses this check: with no voucher selected it shows a long toast and
     * returns false.
     */
    private boolean isRedemptionAttemptValid(Context context) {
        if(VoucherSelectionUtils.hasSelectedVouchers(vm)) return true;

        Toast.makeText(context, R.string.o2o_please_select_voucher, Toast.LENGTH_LONG).show();
        return false;
    }

    private void toggleRedemptionButtonEnabled(boolean enable) {
        binding.redemption.primaryButton.setEnabled(enable);
        binding.redemption.secondaryButton.setEnabled(enable);
    }

    private void toggleRedemptionButtonVisibility(boolean visible, boolean isGiftCodeVoucher) {
        VoucherRedemptionBinding redemptionBinding = binding.redemption;

        // With visible true and a gift code, select-all and primary are shown but manual
        // redemption is hidden; with visible false, all three are hidden.
        redemptionBinding.tertiaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        redemptionBinding.primaryButton.setVisibility(visible ? View.VISIBLE : View.GONE);

        // if it's a gift voucher, we don't do manual redemption
        redemptionBinding.secondaryButton.setVisibility(!visible || isGiftCodeVoucher ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing when no order is selected or the order has no action URL; otherwise O2OActivity
     * opens the URL as a mini app.
     */
    private void launchViewMore(View view) {
        UIOrderItem order = vm.input.selectedOrderLive.getValue();
        String deepLink = order != null ? order.actionUrl : null;
        if(deepLink == null) return;

        O2OActivity activity =  O2OUtils.activityOf(origin);
        if(activity != null) {
            activity.startMiniApp("MINI00001", deepLink);
        }
    }

    /**
     * After the selection check, asks for camera permission; if it is granted, now or earlier,
     * ScanFragment opens, and if it is denied a short toast is shown.
     */
    private void tryLaunchQR(View view) {
        if(isRedemptionAttemptValid(view.getContext()) == false) return;

        O2OActivity activity = O2OUtils.activityOf(origin);
        if(activity != null) {
            cameraPermission.request(activity, new PermissionRequester.PermissionCallback() {
                @Override
                public void onPermissionGrantedOrAlreadyGranted() {
                    ScanFragment fragment = ScanFragment.newInstance(5);
                    activity.changeScreen(fragment);
                }

                @Override
                public void onPermissionNotGranted() {
                    Toast.makeText(activity, "Please grant permission for Camera"
                            , Toast.LENGTH_SHORT)
                            .show();
                }
            });
        }
    }

    /**
     * Makes the same selection check, then opens the manual redemption dialog over the host
     * fragment.
     */
    private void tryLaunchManualRedemption(View view) {
        if(isRedemptionAttemptValid(view.getContext()) == false) return;

        ManualRedemptionDialogFragment.launch(origin);
    }
}
