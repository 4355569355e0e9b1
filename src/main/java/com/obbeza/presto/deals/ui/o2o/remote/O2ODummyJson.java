/*
 * Holds JSON bodies in the shapes that OrderListJson, OrderVoucherDetailJson and the redemption
 * response map, so parsing and screens can run without calling O2OApi.
 */
package com.obbeza.presto.deals.ui.o2o.remote;

public class O2ODummyJson {
    /**
     * Order list with one order: the status code is the string 200, as StatusJson keeps it; paging
     * gives offset 0, limit 500 and total 1; and orderDate uses the yyyyMMddHHmmss form that
     * O2ODateFormatter.parseRaw reads.
     */
    public static final String ORDERS =
            "{\"status\":{\"code\":\"200\",\"message\":\"Success\"},\"paging\":{\"offset\":0,\"limit\":500,\"total\":1},\"data\":[{\"orderNo\":201907247073064,\"orderDate\":\"20190724134232\",\"orderStatus\":\"Purchase Confirmed\",\"products\":[{\"productName\":\"DO NOT BUY - E Voucher\",\"productType\":\"1\",\"productImage\":\"https://cdn.shop.example/g3/2/8/1/1/9/5/281195_B.jpg\",\"productOption\":null,\"productPrice\":1.00,\"validUntilDate\":\"20191102000000\",\"sellerMemNo\":26750719}],\"payment\":{\"shippingFeeAmount\":0,\"discountAmount\":0,\"paidAmount\":6.00,\"orderAmount\":6.00},\"action\":{\"detail\":\"https://api.shop.example/mypage/myOrderDetail.do?ordNo=201907247073064\"}}]}";
    /**
     * Detail of one order whose single evoucher has quantity 6 and six evoucherDetail entries.
     * Here orderNo is a string, though the list sends it as a number. Validity dates are
     * dd/MM/yyyy for parseValidity, each use_yn is N, and evoucherExtraInfo sits inside the
     * evoucher, as EVoucherJson expects.
     */
    public static final String VOUCHER_DETAILS =
            "{\"orderNo\":\"201907247073064\",\"evouchers\":[{\"name\":\"DO NOT BUY - E Voucher\",\"description\":\"DO NOT BUY - E Voucher\",\"quantity\":6,\"evoucherDetail\":[{\"evoucherId\":\"114992\",\"evoucherCode\":\"7D079DF0E8\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"},{\"evoucherId\":\"114993\",\"evoucherCode\":\"9A9C41BBF1\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"},{\"evoucherId\":\"114994\",\"evoucherCode\":\"113D5C09B8\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"},{\"evoucherId\":\"114995\",\"evoucherCode\":\"D356D053B5\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"},{\"evoucherId\":\"114996\",\"evoucherCode\":\"143011C21A\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"},{\"evoucherId\":\"114997\",\"evoucherCode\":\"9BBA333957\",\"option\":{\"optionId\":\"495053498\",\"optionNm\":null},\"validity_bgn_dt\":\"24/07/2019\",\"validity_end_dt\":\"02/11/2019\",\"use_yn\":\"N\"}],\"evoucherExtraInfo\":{\"tnc\":\"erggdbtgtge\",\"instruction\":\"fwfrgergrfr\",\"location\":\"efrwfrfgr\"}}],\"status\":{\"message\":\"success\",\"code\":\"200\"}}";
    /**
     * Redemption reply holding only a status block.
     */
    public static final String REDEEM_RESULT =
            "{\"status\":{\"code\":\"200\",\"message\":\"success\"}}";

}
