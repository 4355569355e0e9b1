/*
 * Turns a PaymentInfo and a WalletBalance into the display values the outstanding-payment screen
 * binds, through the static render factory only. Amounts go through AppUtils2 currency formatting
 * with the given Context, the request date through the DateFormatter, and each line item through
 * OutstandingItemVM.render. The raw PaymentInfo is kept so the pay button can start the payment
 * with it.
 */
package app.di;

import android.content.Context;

import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.PaymentItem;
import com.obbeza.presto.deals.bean.PaymentMerchantInfo;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DateFormatter;

import java.util.Collections;
import java.util.List;

import my.lorlelin.app.R;

import util.function.MoreObjects;

import com.obbeza.presto.deals.utils.ListUtils;

public final class OutstandingPayment {
    private String combinedBalance;
    private String outstandingAmount;
    /**
     * Holds OutstandingItemVM values; it is an empty list, never null, when the payment has no
     * item list.
     */
    private List outstandingItems;
    private String paymentRef;
    private String sellerName;
    private PaymentInfo targetPaymentInfo;
    private String timeDisplay;
    private boolean walletBalanceEnough;

    private OutstandingPayment() {
    }

    private static OutstandingItemVM renderOutstandingItem(Context context, PaymentItem paymentItem) {
        return OutstandingItemVM.render(context, paymentItem);
    }

    /**
     * Order of choice: a non-null override wins, then the merchant's name, then the fallback. For
     * example, no override and merchant info without a name gives the app name that render passes
     * in.
     */
    private static String resolveSellerName(String nameOverride, PaymentInfo paymentInfo, String fallbackName) {
        PaymentMerchantInfo merchantInfo = paymentInfo.getMerchantInfo();
        if (nameOverride != null) {
            return nameOverride;
        }
        return (merchantInfo == null || merchantInfo.getName() == null) ? fallbackName : merchantInfo.getName();
    }

    public static OutstandingPayment render(Context context, String masterMerchantRefNum, String merchantNameOverride, DateFormatter dateFormatter, PaymentInfo paymentInfo, WalletBalance walletBalance) {
        OutstandingPayment outstandingPayment = new OutstandingPayment();
        outstandingPayment.sellerName = resolveSellerName(merchantNameOverride, paymentInfo, context.getString(R.string.app_name));
        outstandingPayment.outstandingAmount = AppUtils2.getCorrectAmountWithCurrency(context, paymentInfo.getAmount());
        outstandingPayment.paymentRef = paymentInfo.getPaymentRefNum();
        // Day, short month name and year, then time on a 12-hour clock with an AM/PM marker.
        outstandingPayment.timeDisplay = dateFormatter.withPattern("dd MMM yyyy, hh:mm a").format(paymentInfo.getRequestDate());
        outstandingPayment.outstandingItems = ListUtils.map(MoreObjects.nonNullOrDefault(paymentInfo.getItemList(), Collections::emptyList), item -> renderOutstandingItem(context, item));
        outstandingPayment.combinedBalance = AppUtils2.getCorrectAmountWithCurrency(context, walletBalance.getUsableCombinedBalance());
        outstandingPayment.targetPaymentInfo = paymentInfo;
        // Compares only the money balance with the amount, while the hint shows the usable
        // combined balance. For example, a money balance of 50 against an amount of 80 gives
        // false, and the fragment shows the hint.
        outstandingPayment.walletBalanceEnough = walletBalance.getMoneyBalance() >= paymentInfo.getAmount();
        return outstandingPayment;
    }

    public String getCombinedBalance() {
        return this.combinedBalance;
    }

    public String getOutstandingAmount() {
        return this.outstandingAmount;
    }

    public List<OutstandingItemVM> getOutstandingItems() {
        return this.outstandingItems;
    }

    public String getPaymentRef() {
        return this.paymentRef;
    }

    public String getSellerName() {
        return this.sellerName;
    }

    public PaymentInfo getTargetPaymentInfo() {
        return this.targetPaymentInfo;
    }

    public String getTimeDisplay() {
        return this.timeDisplay;
    }

    public boolean isWalletBalanceEnough() {
        return this.walletBalanceEnough;
    }
}
