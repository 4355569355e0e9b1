/*
 * Declares one method, injectVoucherClubActivity, which takes a VoucherClubActivity and returns
 * nothing.
 */
package app.feature.module;

import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;

public interface VoucherClubActivityInjector {
    void injectVoucherClubActivity(VoucherClubActivity voucherClubActivity);
}
