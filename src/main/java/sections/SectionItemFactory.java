/*
 * Turns a redemption request into up to four label/value rows, in the order voucher name, seller,
 * merchant code, validity. The labels are read from the fragment's string resources. The voucher
 * name and the seller fall back from the request's own value to the order item's.
 */
package sections;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.ui.o2o.orderlist.domain.UIOrderItem;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UIRedemptionRequest;
import com.obbeza.presto.deals.ui.o2o.redemption.common.domain.UISectionItem;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.domain.UIPreRedemptionSectionItem;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

/**
 * Builds the summary rows of a redemption (before confirming and on the success page): voucher
 * name, seller, merchant code and validity. Any null field is left out rather than shown blank.
 */
public final class SectionItemFactory {

    private SectionItemFactory() {
    }

    public static List<UISectionItem> createItems(UIRedemptionRequest request, Fragment origin) {
        List<UISectionItem> list = new ArrayList<>(4);
        UIOrderVoucherDetails details = request.voucherDetail;
        UIOrderItem orderItem = request.orderItem;

        // The voucher detail's name wins. For example, with no voucherDetail and an order item
        // named "Spa Day", the row shows "Spa Day"; with neither, no name row is added.
        String voucherName = details != null && details.voucherName != null
                ? details.voucherName
                : (orderItem != null ? orderItem.productName : null);
        if (voucherName != null) {
            list.add(new UIPreRedemptionSectionItem(origin.getString(R.string.o2o_key_voucher_name), voucherName));
        }
        String seller = request.sellerMemNo != null ? request.sellerMemNo : (orderItem != null ? orderItem.sellerMemNo : null);
        if (seller != null) {
            list.add(new UIPreRedemptionSectionItem(origin.getString(R.string.o2o_key_seller), seller));
        }
        // The merchant code has no fallback: only the request's own value is shown.
        if (request.merchantCode != null) {
            list.add(new UIPreRedemptionSectionItem(origin.getString(R.string.o2o_code), request.merchantCode));
        }
        // Validity comes only from the order item, so a request without an order item yields at
        // most three rows.
        if (orderItem != null && orderItem.validDateDisplay != null) {
            list.add(new UIPreRedemptionSectionItem(origin.getString(R.string.o2o_key_validity), orderItem.validDateDisplay));
        }
        return list;
    }
}
