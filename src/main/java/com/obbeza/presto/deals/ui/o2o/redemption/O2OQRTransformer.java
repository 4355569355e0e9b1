package com.obbeza.presto.deals.ui.o2o.redemption;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Turns a scanned merchant redemption QR into the merchant code and seller number that
 * PreRedemptionFragment opens with.
 */
public class O2OQRTransformer {
    private static final String MERCHANT_CODE = "merchantCode";
    private static final String SELLER_MEM_NO = "sellerMemNo";

    /**
     * Returns null unless the QR carries both a merchant code and a seller number.
     */
    public static QROutput transform(Uri qrUri) {
        String merchantCode = qrUri.getQueryParameter(MERCHANT_CODE);
        String sellerMemNo = qrUri.getQueryParameter(SELLER_MEM_NO);
        if (TextUtils.isEmpty(merchantCode) || TextUtils.isEmpty(sellerMemNo)) {
            return null;
        }
        return new QROutput(merchantCode, sellerMemNo);
    }

    public static class QROutput {
        public final String merchantCode;
        public final String sellerMemNo;

        public QROutput(String merchantCode, String sellerMemNo) {
            this.merchantCode = merchantCode;
            this.sellerMemNo = sellerMemNo;
        }
    }
}
