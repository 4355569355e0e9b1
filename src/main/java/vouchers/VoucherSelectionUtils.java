package vouchers;

import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIOrderVoucherDetails;
import com.obbeza.presto.deals.ui.o2o.ordervoucherdetail.domain.UIVoucherItem;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;

import java.util.HashMap;

/**
 * Reads the voucher selection of an order's details screen: the loaded vouchers
 * (voucherDetailsLive) against the ticked ones (input.selectedVouchersLive, keyed by evoucherId).
 */
public final class VoucherSelectionUtils {

    private VoucherSelectionUtils() {
    }

    /** At least one voucher is ticked. */
    public static boolean hasSelectedVouchers(RedemptionVM vm) {
        return !vm.input.selectedVouchersLive.getValueInitialized().isEmpty();
    }

    /** The order has redeemable vouchers and every one of them is ticked. */
    public static boolean areAllVouchersSelected(RedemptionVM vm) {
        UIOrderVoucherDetails details = vm.voucherDetailsLive.getValue();
        if (details == null) {
            return false;
        }
        HashMap<String, UIVoucherItem> selected = vm.input.selectedVouchersLive.getValueInitialized();
        boolean anyRedeemable = false;
        for (UIVoucherItem item : details.voucherList) {
            if (item.isRedeemable()) {
                anyRedeemable = true;
                if (!selected.containsKey(item.evoucherId)) {
                    return false;
                }
            }
        }
        return anyRedeemable;
    }

    /** The redeem buttons show only while the loaded order has a voucher left to redeem. */
    public static boolean shouldShowRedemptionButtons(RedemptionVM vm) {
        UIOrderVoucherDetails details = vm.voucherDetailsLive.getValue();
        if (details == null) {
            return false;
        }
        for (UIVoucherItem item : details.voucherList) {
            if (item.isRedeemable()) {
                return true;
            }
        }
        return false;
    }
}
