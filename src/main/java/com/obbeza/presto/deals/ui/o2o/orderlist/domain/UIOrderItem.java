/*
 * Turns one OrderItemJson into display strings, dates and a link once, in the constructor. The
 * static bindUI overloads then write those values into either a voucher-detail layout or an
 * order-list row. Formatting uses the application context from PucApplication. Expiry is judged
 * again on each call against the time from AppUtils2.getNtp(), so the same item can bind
 * differently later.
 */
package com.obbeza.presto.deals.ui.o2o.orderlist.domain;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.binding.ItemO2oOrderBinding;
import app.binding.O2oVoucherDetailBinding;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.o2o.VoucherExpiryUtils;
import com.obbeza.presto.deals.ui.o2o.remote.common.O2ODateFormatter;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.utils.AppUtils2;

import java.math.BigDecimal;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import my.lorlelin.app.R;

public class UIOrderItem {

    public final String orderNo;
    public final String orderNoDisplay;
    public final String orderDate;
    public final String status;

    public final String productName;
    public final String sellerMemNo;

    private final Date expiryDate;
    private final Date expiryDateExclusive;

    public final String validDateDisplay;
    public final String priceDisplay;
    public final String shippingFee;
    public final int quantity;

    public final String actionUrl;

    /**
     * Only the first product is read, so the products list must hold at least one entry. The price
     * shows paidAmount, and quantity comes straight from the product.
     */
    public UIOrderItem(OrderItemJson json) {
        Context context = PucApplication.getInstance();
        this.orderNo = String.valueOf(json.getOrderNo());
        this.orderNoDisplay = "#" + orderNo;
        this.orderDate = O2ODateFormatter.formatToDateDisplay(json.getOrderDate());
        this.status = json.getOrderStatus();
        OrderItemJson.ProductJson product = json.getProducts().get(0);
        this.productName = String.valueOf(product.getProductName());
        this.sellerMemNo = String.valueOf(product.getSellerMemNo());
        this.expiryDate = O2ODateFormatter.parseRaw(product.getValidUntilDate());
        this.expiryDateExclusive = computeExpiryDateExclusive(this.expiryDate);
        this.validDateDisplay = O2ODateFormatter.renderDate(this.expiryDate);
        OrderItemJson.PaymentJson payment = json.getPayment();
        this.priceDisplay  = AppUtils2.getCorrectAmountWithCurrencyRaw(context, payment.getPaidAmount());
        this.shippingFee = calculateShippingFee(payment, context);
        this.quantity = product.getQuantity();
        this.actionUrl = parseActionUrl(json);
    }

    private int calculateQuantity(OrderItemJson.PaymentJson payment, OrderItemJson.ProductJson product) {
        float orderAmount = payment.getOrderAmount();
        float productPrice = product.getProductPrice();
        productPrice = Math.max(productPrice, 1);
        return Math.max(Math.round(orderAmount / productPrice), 1);
    }

    /**
     * Rounds the fee to two places, half-even, before testing it. So 0.005 becomes 0.00 and shows
     * the free-shipping text, as do zero and negative fees. A fee of 0.006 becomes 0.01, and then
     * the original unrounded double is what gets formatted.
     */
    private String calculateShippingFee(OrderItemJson.PaymentJson payment, Context context) {
        double shippingFeeAmount = payment.getShippingFeeAmount();
        BigDecimal shippingFee = BigDecimal.valueOf(shippingFeeAmount);
        BigDecimal zero = BigDecimal.ZERO;
        if (shippingFee.setScale(2, BigDecimal.ROUND_HALF_EVEN).compareTo(zero) <= 0) {
            return context.getString(R.string.o2o_value_free_shipping);
        }
        return AppUtils2.getCorrectAmountWithCurrencyRaw(context, shippingFeeAmount);
    }

    /**
     * Adds exactly 24 hours, so an expiry of 10:00 on one day stays valid until just before 10:00
     * the next day; a null date stays null.
     */
    private static Date computeExpiryDateExclusive(Date expiryDate) {
        return expiryDate != null ? new Date(expiryDate.getTime() + TimeUnit.DAYS.toMillis(1)) : null;
    }

    /**
     * Returns null when either the action or its detail is missing, so actionUrl may be null.
     */
    private String parseActionUrl(OrderItemJson json) {
        if (json.getAction() != null && json.getAction().getDetail() != null) {
            return json.getAction().getDetail();
        }
        return null;
    }

    /**
     * Checked only while the item is still valid, so an expired item is never reported as
     * expiring. The window itself is decided by VoucherExpiryUtils.isExpiringSoon against the
     * exclusive boundary.
     */
    public boolean isExpiring() {
        if (isNotExpired()) {
            return expiryDateExclusive != null &&
                    VoucherExpiryUtils.isExpiringSoon(new Date(AppUtils2.getNtp()), expiryDateExclusive);
        } else {
            return false;
        }
    }

    /**
     * A missing expiry date counts as expired, because the null check makes this false.
     */
    public boolean isNotExpired() {
        return expiryDateExclusive != null &&
                new Date(AppUtils2.getNtp()).before(expiryDateExclusive);
    }

    /**
     * The primary color marks an expiring item, and charcoal is used for everything else,
     * including expired items.
     */
    private static int resolveExpiringTextColor(UIOrderItem item, Context context) {
        return ContextCompat.getColor(context,
                item.isExpiring() ? R.color.colorPrimary : R.color.charcoal_100);
    }

    /**
     * Fills the voucher-detail layout: priceText gets the product name, detailText the paid price,
     * and statusText the validity date, colored by expiry.
     */
    public static void bindUI(UIOrderItem item, O2oVoucherDetailBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.subtitleText.setText(item.orderNoDisplay);
        binding.priceText.setText(item.productName);
        binding.titleText.setText(item.orderDate);
        binding.detailText.setText(item.priceDisplay);
        binding.statusText.setText(item.validDateDisplay);
        binding.statusText.setTextColor(resolveExpiringTextColor(item, context));
        binding.codeText.setText(context.getString(R.string.o2o_quantity, item.quantity));
    }

    /**
     * For a list row, container (holding the validity date) and footerText (holding the expired
     * message) are shown one at a time. quantityText still gets its color set when its container
     * is hidden.
     */
    public static void bindUI(UIOrderItem item, ItemO2oOrderBinding binding) {
        Context context = binding.getRoot().getContext();
        binding.subtitleText.setText(item.orderNoDisplay);
        binding.statusText.setText(item.productName);
        binding.titleText.setText(item.orderDate);
        binding.priceText.setText(item.priceDisplay);
        binding.dateText.setText(context.getString(R.string.o2o_quantity, item.quantity));
        boolean isNotExpired = item.isNotExpired();
        binding.container.setVisibility(isNotExpired ? View.VISIBLE : View.GONE);
        binding.footerText.setVisibility(isNotExpired ? View.GONE : View.VISIBLE);
        if (isNotExpired) {
            binding.quantityText.setText(item.validDateDisplay);
        } else {
            binding.footerText.setText(
                    context.getString(R.string.o2o_validity_expired, item.validDateDisplay)
            );
        }
        binding.quantityText.setTextColor(resolveExpiringTextColor(item, context));
    }
}
