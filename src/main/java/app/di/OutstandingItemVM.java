/*
 * Holds display-ready strings for one payment line item, built only through the static render
 * factory because the constructor is private. render copies the description and image URL as they
 * are, and formats the quantity and both amounts through AppUtils2 with the given Context.
 */
package app.di;

import android.content.Context;

import com.obbeza.presto.deals.bean.PaymentItem;
import com.obbeza.presto.deals.utils.AppUtils2;

public final class OutstandingItemVM {
    private String detail;
    private String imageUrl;
    private String quantity;
    private String title;
    private String totalAmount;
    private String unitAmount;

    private OutstandingItemVM() {
    }


    public static OutstandingItemVM render(Context context, PaymentItem paymentItem) {
        OutstandingItemVM outstandingItemVM = new OutstandingItemVM();
        outstandingItemVM.title = paymentItem.getItemDesc();
        // Line items carry no detail text, so getDetail returns null for every instance built by
        // render.
        outstandingItemVM.detail = null;
        outstandingItemVM.quantity = AppUtils2.getQuantityShortened(context, paymentItem.getQuantity());
        outstandingItemVM.totalAmount = AppUtils2.getCorrectAmountWithCurrency(context, paymentItem.getTotalAmount());
        outstandingItemVM.unitAmount = AppUtils2.getCorrectAmountWithCurrency(context, paymentItem.getUnitAmount());
        outstandingItemVM.imageUrl = paymentItem.getImageUrl();
        return outstandingItemVM;
    }

    public String getDetail() {
        return this.detail;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getQuantity() {
        return this.quantity;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTotalAmount() {
        return this.totalAmount;
    }

    public String getUnitAmount() {
        return this.unitAmount;
    }
}
