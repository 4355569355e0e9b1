/*
 * Keeps the caller's last payment choice between dialog openings and opens
 * PaymentMethodDialogFragment already set to that choice. init sets the listener and the starting
 * mode. The menu*Click methods record the mode: 1 credits, 2 card, 3 custom, 4 wallet, with 0
 * meaning none. Each show copies the stored mode and item position into the dialog arguments. The
 * custom choice can start the top-up screen with request code 1003, and the host must forward
 * onActivityResult here so the balances reach the listener.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;

import java.util.List;

public class PaymentMethodController {

    /**
     * Set by init; it must be set before a top-up result arrives, since onActivityResult calls it.
     */
    private PaymentMethodDialogFragment.PaymentMethodListener listener;

    private int paymentMode;
    /**
     * Passed to the dialog as the adapter's starting position; every recorder except
     * menuCardsClick resets it to -1.
     */
    private int itemPos;
    private UserCard selectedCard;
    /**
     * Copied from the last show call; menuCustomClick launches top-up only when it is true.
     */
    private boolean allowTopUp;

    /**
     * Package-private, so instances come from PaymentMethodControllerFactory.
     */
    PaymentMethodController() {
    }

    public void init(PaymentMethodDialogFragment.PaymentMethodListener listener) {
        this.listener = listener;
        paymentMode = 0;
        itemPos = -1;
    }

    public void menuCreditsClick() {
        paymentMode = 1;
        itemPos = -1;
    }

    public void menuCardsClick(UserCard item) {
        // Unlike the other recorders, this leaves itemPos unchanged.
        paymentMode = 2;
        selectedCard = item;
    }

    public void menuCustomClick(final Activity activity) {
        paymentMode = 3;
        itemPos = -1;
        // With top-up disallowed, the mode still becomes 3 but no screen opens.
        if (allowTopUp) {
            Intent intent = new Intent(activity, EMoneyTopUpSelectionActivity.class);
            intent.putExtra("individual", true);
            activity.startActivityForResult(intent, 1003);
        }
    }

    public void menuWalletClick() {
        paymentMode = 4;
        itemPos = -1;
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored; missing balance extras read as 0
        // and mobileNum may be null.
        if (resultCode == Activity.RESULT_OK && requestCode == 1003) {
            int walletBalance = data.getIntExtra("walletBalance", 0);
            int cashBackBalance = data.getIntExtra("cashBackBalance", 0);
            String mobileNum = data.getStringExtra("mobileNum");
            listener.onTopUp(walletBalance, cashBackBalance, mobileNum);
        }
    }


    public void show(FragmentManager fragmentManager, boolean allowTopUp, int amount,List<String> allowedPaymentTypes,
                     boolean showThirdOption, boolean combinedPayment, boolean allowedWalletTopUp) {
        // A null fragment makes the dialog take its listener from the host activity context
        // instead.
        show(null, fragmentManager, allowTopUp, amount, allowedPaymentTypes, showThirdOption, combinedPayment, allowedWalletTopUp);
    }

    public void show(Fragment fragment, FragmentManager fragmentManager, boolean allowTopUp, int amount,List<String> allowedPaymentTypes,
                     boolean showThirdOption, boolean combinedPayment, boolean allowedWalletTopUp) {
        // Stored so that a later menuCustomClick knows whether to start top-up.
        this.allowTopUp = allowTopUp;
        // The allowTopUp flag fills the dialog's nonCardMerchant argument, so true shows the
        // top-up label and leaves the card list empty.
        PaymentMethodDialogFragment dialog = PaymentMethodDialogFragment.newInstance(paymentMode, itemPos, allowTopUp, amount,allowedPaymentTypes,
                showThirdOption, combinedPayment, allowedWalletTopUp);
        if (fragment != null) {
            // The target fragment becomes the dialog's listener in its onAttach.
            dialog.setTargetFragment(fragment, 0);
        }
        dialog.show(fragmentManager, "PaymentMethodDialogFragment");
    }

    /**
     * Example: init(listener, 4) makes the next dialog open with the wallet row highlighted.
     */
    public void init(PaymentMethodDialogFragment.PaymentMethodListener listener, int paymentMode) {
        this.listener = listener;
        this.paymentMode = paymentMode;
        itemPos = -1;
    }

    /**
     * Also passes the card list and selected card, which the dialog lists only when allowTopUp
     * (its nonCardMerchant) is false.
     */
    public void show(Fragment fragment, FragmentManager fragmentManager, boolean allowTopUp, int amount,List<String> allowedPaymentTypes,
                     boolean showThirdOption, boolean combinedPayment, boolean allowedWalletTopUp, List<UserCard> userCards, UserCard selectedCard) {
        this.allowTopUp = allowTopUp;
        PaymentMethodDialogFragment dialog = PaymentMethodDialogFragment.newInstance(paymentMode, itemPos, allowTopUp, amount,allowedPaymentTypes,
                showThirdOption, combinedPayment, allowedWalletTopUp, userCards, selectedCard);
        if (fragment != null) {
            dialog.setTargetFragment(fragment, 0);
        }
        dialog.show(fragmentManager, "PaymentMethodDialogFragment");
    }

}
