/*
 * Holds the data of a redemption request in public mutable fields: merchant, seller, mall and
 * order identifiers, plus a list of e-voucher code and ID pairs. A response type exposes its
 * status through IStatusJson, so status handling can treat it generically.
 */
package com.obbeza.presto.deals.ui.o2o.remote.output;

import com.obbeza.presto.deals.ui.o2o.remote.common.IStatusJson;
import com.obbeza.presto.deals.ui.o2o.remote.common.StatusJson;

import java.util.List;

public class RedemptionJson {
    public String merchantCd;// Merchant Code
    public List<EVoucherJson> evouchers;// E-Voucher 리스트
    public String sellerMemNo;// Sellers No.
    public String mallId;// Mall ID
    public String orderNo;
    public String isManual;

    public static class EVoucherJson {
        public String eVoucherCode;// E-Voucher 번호
        public String eVoucherId;// E-Voucher ID
    }

    public static class ResponseJson implements IStatusJson {
        public StatusJson status;// Status

        @Override
        public StatusJson getStatusJson() {
            return status;
        }
    }
}
