/*
 * Drives the manual redemption dialog. A lifecycle-bound text watcher enables the confirm button
 * only while the code input holds at least three characters. An observer on the selected vouchers
 * refreshes the footer and the voucher list text. Confirming dismisses the dialog and opens
 * PreRedemptionFragment with the typed code, the selected order's seller number and true. init
 * must run once the dialog's view exists, because it uses the fragment's view lifecycle owner,
 * which throws before the view is created.
 */
package com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.view;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import app.binding.ManualRedemptionDialogBinding;
import app.filter.LifecycleTextWatcher;
import app.filter.LifecycleTextWatcherBinder;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.o2o.O2OUtils;
import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.redemption.manualredemption.domain.UIManualRedemption;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment;

import common.android.arch.ViewBinder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import my.lorlelin.app.R;

public class ManualRedemptionConstruct
        extends ViewBinder<ManualRedemptionDialogBinding, RedemptionVM, UIManualRedemption> {
    /**
     * The dialog fragment supplies the view lifecycle, string resources and target fragment, and
     * is what gets dismissed.
     */
    private final DialogFragment origin;

    public ManualRedemptionConstruct(
            ManualRedemptionDialogFragment origin, ManualRedemptionDialogBinding binding, RedemptionVM vm) {
        super(binding, vm);
        this.origin = origin;
    }

    /**
     * Attaches itself to the code input on ON_RESUME and detaches on ON_PAUSE, so it only reacts
     * to edits while the dialog is in the foreground.
     */
    private final LifecycleTextWatcher inputWatcher = new LifecycleTextWatcher() {
        // Minimum code length, in characters, at which the confirm button becomes enabled.
        private static final int THRESHOLD = 3;

        @Override public TextView targetView() {
            return binding.codeInput;
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        @Override public void attachTarget() {
            LifecycleTextWatcherBinder.attach(this);
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        @Override public void detachTarget() {
            LifecycleTextWatcherBinder.detach(this);
        }

        @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override public void afterTextChanged(Editable s) {
            View confirmButton = binding.confirmButton;
            // The enabled state is changed only when the length crosses the threshold: "12" stays
            // disabled, and typing a third character to make "123" enables it. Deleting back to
            // two characters disables it again.
            if (s.length() >= THRESHOLD && !confirmButton.isEnabled()) {
                confirmButton.setEnabled(true);
            } else if (s.length() < THRESHOLD && confirmButton.isEnabled()) {
                confirmButton.setEnabled(false);
            }
        }
    };

    @Override
    public void init() {
        // The observer is added to the view lifecycle, not the fragment's, so it ends with the
        // view. If that lifecycle is already resumed, adding the observer replays ON_RESUME at
        // once and the watcher attaches immediately.
        Lifecycle lifecycle = origin.getViewLifecycleOwner().getLifecycle();
        lifecycle.addObserver(inputWatcher);

        // Bound to the view lifecycle owner, so updates stop when the view is destroyed, and the
        // current selection is delivered when the view becomes active.
        vm.input.selectedVouchersLive.observe(
            origin.getViewLifecycleOwner(), new ManualRedemptionObserver(this));

        binding.confirmButton.setOnClickListener(v -> redeem());
        binding.closeButton.setOnClickListener(v -> dismissDialog());
    }

    // Entry point for ManualRedemptionObserver when the selected vouchers change.
    public static void bindDataInputFor(ManualRedemptionConstruct construct, HashMap values) {
        // The cast to a typed map is unchecked, so the key and value types are not verified here.
        construct.bindDataInput((HashMap<String, UIVoucherItem>) values);
    }

    private void bindDataInput(HashMap<String, UIVoucherItem> evoucherItems) {
        // Voucher details must already be loaded, or requireNonNull throws NullPointerException.
        UIOrderVoucherDetails details = vm.voucherDetailsLive.getValue();
        Objects.requireNonNull(details);
        binding.footerText.setText(getRedeemGuideCustomMessage(origin, details));
        // The message lists the values from selectedVouchersLive.getFinalValues(), not the map
        // passed in.
        binding.messageText.setText(
                buildVoucherItemsText(vm.input.selectedVouchersLive.getFinalValues()));
    }

    private static String buildVoucherItemsText(List<UIVoucherItem> selectedEvouchers) {
        StringBuilder items = new StringBuilder();

        // Separators go only between entries: vouchers A and B give "A,\nB", one voucher gives
        // just its text, and an empty list gives "".
        for(Iterator iter = selectedEvouchers.iterator(); iter.hasNext();) {
            items.append(((UIVoucherItem) iter.next()).displayTextCombined);

            if (iter.hasNext()) items.append(",\n");
        }
        return items.toString();
    }

    private static String getRedeemGuideCustomMessage(
            DialogFragment fragment, UIOrderVoucherDetails orderDetail) {
        // TextUtils.isEmpty is true for null as well as "", so the default guide string is used in
        // both cases.
        if (!TextUtils.isEmpty(orderDetail.customMessage)) return orderDetail.customMessage;
        return fragment.getString(R.string.o2o_merchant_code_guide);
    }

    private void redeem() {
        String merchantCode = String.valueOf(binding.codeInput.getText());
        UIOrderItem o = vm.input.selectedOrderLive.getValue();
        // A missing selected order or target fragment throws NullPointerException before anything
        // changes on screen.
        Objects.requireNonNull(o);
        Fragment targetFragment = origin.getTargetFragment();
        Objects.requireNonNull(targetFragment);
        SingleActivity activity = O2OUtils.activityOf(targetFragment);
        // With no activity found, nothing happens and the dialog stays open.
        if (activity != null) {
            // The dialog is dismissed before the screen change, so it does not remain over the new
            // fragment.
            dismissDialog();

            PreRedemptionFragment fragment = PreRedemptionFragment.newInstance(merchantCode, o.sellerMemNo, true);
            activity.changeScreen(fragment);
        }
    }

    public void dismissDialog() {
        origin.dismiss();
    }

    @Override
    public void bindUpdates(UIManualRedemption dataInput) {
        binding.messageText.setText(dataInput.voucherText);
    }
}
