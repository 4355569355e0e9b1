/*
 * Declares the Retrofit calls for the O2O order and e-voucher service: a paged order list per
 * mall, the vouchers of one order, and a redemption post. Every call takes the Authorization
 * header from the caller and yields a Single of the full Response, so HTTP error codes arrive as
 * values to check rather than as errors.
 */
package com.obbeza.presto.deals.ui.o2o.remote;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.obbeza.presto.deals.ui.o2o.remote.input.OrderListJson;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderVoucherDetailJson;
import com.obbeza.presto.deals.ui.o2o.remote.output.RedemptionJson;

import retrofit2.Response;

import io.reactivex.Single;

public interface O2OApi {

    /**
     * Sent as the type path segment when listing voucher orders.
     */
    int ORDER_TYPE_VOUCHER = 1;
    int ORDER_LIST_LIMIT = 500;

    @POST("member/order/redemption")
    @Headers("Content-Encoding: Identity")
    Single<Response<RedemptionJson.ResponseJson>> postRedemption(
            @Header("Authorization") String authorization,
            @Body RedemptionJson redemptionJson
    );

    @GET("member/redemption/{mallId}/{orderNo}")
    Single<Response<OrderVoucherDetailJson>> getVoucherDetail(
            @Header("Authorization") String authorization,
            @Path("mallId") String mallId,
            @Path("orderNo") String orderNo
    );

    @GET("member/order/{mallId}/{type}")
    Single<Response<OrderListJson>> getOrdersWithVouchers(
            @Header("Authorization") String authorization,
            @Path("mallId") String mallId,
            @Path("type") int type,
            @Query("limit") int limit,
            @Query("offset") int offset
    );
}
