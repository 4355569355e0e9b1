/*
 * Wraps POST calls for payments, QR payment and mini-app terms through ApiClient, and each call
 * returns an Observable of the JSONObject response. Request bodies are fastjson JSONObjects, built
 * either from individual keys or by converting a bean with JSONObject.toJSON. Some methods build
 * the body as soon as they are called. Others defer it with Observable.fromCallable and flatMap,
 * so the body is built, and the request posted, only on subscription. Every request shares
 * loginErrorListener. Some paths are appended to baseUrl, while others are full addresses written
 * inline.
 */
package com.obbeza.presto.deals.utils;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput;
import com.obbeza.presto.deals.bean.PaymentDetails;

import app.http.ApiClient;
import app.http.RequestCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class PrestoPaymentApi {
    /**
     * Paths appended to this begin with a slash, so the join adds no separator.
     */
    private final String baseUrl = "https://pay-api.service.example/v1";
    private final ApiClient apiClient;

    /**
     * Package-private, so code outside this package gets instances through PaymentApiFactory.
     */
    PrestoPaymentApi(ApiClient apiClient){
        this.apiClient = apiClient;
    }

    public Observable<JSONObject> authOauth2Authorisation(String authorization, JSONObject body)  {
        return apiClient.post(authorization,  baseUrl + "/c/auth/oauth2/authorisation", body , loginErrorListener);
    }


    public Observable<JSONObject> miniAppInfoList()  {
        // This overload sends no authorization and no body.
        return apiClient.post(baseUrl + "/c/miniapp/info/list", loginErrorListener);
    }

    public Observable<JSONObject> miniAppTnCStatus(String authorization, String miniAppRefNum)  {

        // The body is built when the Observable is subscribed, not when this method is called.
        // Each new subscription builds a new body and posts again. An exception thrown while
        // building reaches onError rather than the caller.
        return Observable.fromCallable(() -> buildTncStatusBody(authorization, miniAppRefNum))
                .flatMap(body -> postTncStatus(authorization, body));
    }

    private static JSONObject buildTncStatusBody(String authorization, String miniAppRefNum) {
        JSONObject body = new JSONObject();
        // The value passed as authorization is also sent in the body as userRefNum.
        body.put("userRefNum", authorization);
        body.put("miniAppRefNum", miniAppRefNum);
        return body;
    }

    private ObservableSource<JSONObject> postTncStatus(String authorization, JSONObject body) {
        return apiClient.post(authorization, "https://api.service.example/v2/v1/c/miniapp/tnc/status", body, loginErrorListener);
    }


    public Observable<JSONObject> miniAppTnCStatusUpdate(String authorization, MiniAppTermUpdateStatusInput body)  {
        return Observable.fromCallable(() -> toTermUpdateJson(body))
                .flatMap(json -> postTncStatusUpdate(authorization, json));
    }

    private static JSONObject toTermUpdateJson(MiniAppTermUpdateStatusInput body) {
        // Inside fromCallable, a null result, for example from a null bean, becomes an onError,
        // because RxJava 2 rejects null values.
        return (JSONObject) JSONObject.toJSON(body);
    }

    private ObservableSource<JSONObject> postTncStatusUpdate(String authorization, JSONObject body) {
        return apiClient.post(authorization, "https://api.service.example/v2/v1/c/miniapp/tnc/status/update", body, loginErrorListener);
    }


    public Observable<JSONObject> outstandingPaymentQuery(String authorization, String paymentRefNum)  {

        // The authorization value is reused as accountRefNum in the body.
        return Observable.fromCallable(() -> buildOutstandingBody(authorization, paymentRefNum))
                .flatMap(body -> postOutstandingQuery(authorization, body));
    }

    private static JSONObject buildOutstandingBody(String accountRefNum, String paymentRefNum) {
        JSONObject body = new JSONObject();
        body.put("accountRefNum", accountRefNum);
        body.put("paymentRefNum", paymentRefNum);
        return body;
    }

    private ObservableSource<JSONObject> postOutstandingQuery(String authorization, JSONObject body) {
        return apiClient.post(authorization, "https://api.service.example/v2/v1/c/payment/query/outstanding", body, loginErrorListener);
    }

    public Observable<JSONObject> paymentAuthorise(String authorization, PaymentDetails body)  {
        // Converted at call time, so a failing conversion throws from this method rather than
        // through the Observable.
        JSONObject json = (JSONObject) JSONObject.toJSON(body);
        return apiClient.post(authorization, baseUrl + "/c/payment/authorise",json , loginErrorListener);
    }

    public Observable<JSONObject> paymentAuthoriseComplete(String authorization, PaymentDetails body)  {
        // Same body conversion as paymentAuthorise, posted to the completion endpoint.
        JSONObject json = (JSONObject) JSONObject.toJSON(body);
        return apiClient.post(authorization,  baseUrl + "/c/payment/authorise-complete", json, loginErrorListener);
    }

    public Observable<JSONObject> paymentCancel(String authorization, String paymentRefNum)  {
        JSONObject body = new JSONObject();
        body.put("paymentRefNum", paymentRefNum);
        // The body is built eagerly and holds only the reference number.
        return apiClient.post(authorization, baseUrl + "/c/payment/cancel", body, loginErrorListener);
    }

    public Observable<JSONObject> paymentHistoryQuery(String authorization, String masterMerchantRefNum)  {

        // The authorization value is only passed to the request; it does not go into the body,
        // unlike miniAppTnCStatus.
        return Observable.fromCallable(() -> buildPaymentHistoryBody(masterMerchantRefNum))
                .flatMap(body -> postPaymentHistoryQuery(authorization, body));
    }

    private static JSONObject buildPaymentHistoryBody(String masterMerchantRefNum) {
        JSONObject body = new JSONObject();
        body.put("masterMerchantRefNum", masterMerchantRefNum);
        return body;
    }

    private ObservableSource<JSONObject> postPaymentHistoryQuery(String authorization, JSONObject body) {
        return apiClient.post(authorization,"https://api.service.example/v2/v1/c/payment-history/pending/query", body, loginErrorListener);
    }

    public Observable<JSONObject> paymentQuery(String authorization, String paymentRefNum)  {

        return Observable.fromCallable(() -> buildPaymentQueryBody(paymentRefNum))
                .flatMap(body -> postPaymentQuery(authorization, body));
    }

    private static JSONObject buildPaymentQueryBody(String paymentRefNum) {
        JSONObject body = new JSONObject();
        body.put("paymentRefNum", paymentRefNum);
        return body;
    }

    private ObservableSource<JSONObject> postPaymentQuery(String authorization, JSONObject body) {
        return apiClient.post(authorization, baseUrl + "/c/payment/query", body, loginErrorListener);
    }

    public Observable<JSONObject> paymentRegister(String authorization, String paymentRefNum)  {
        JSONObject body = new JSONObject();
        body.put("paymentRefNum", paymentRefNum);
        // The same endpoint is also called by the overload further down, which adds an amount.
        return apiClient.post(authorization, baseUrl + "/c/payment/register", body, loginErrorListener);
    }

    public Observable<JSONObject> paymentWebQrRegister(String authorization, String paymentCode)  {
        JSONObject body = new JSONObject();
        body.put("paymentCode", paymentCode);
        return apiClient.post(authorization, baseUrl + "/c/payment/web-qr/register", body, loginErrorListener);
    }

    public Observable<JSONObject> qrPaymentDisable(String authorization)  {
        // Only authorization is sent; there is no body.
        return apiClient.post(authorization, baseUrl + "/c/qr-payment/disable", loginErrorListener);
    }

    public Observable<JSONObject> qrPaymentEnable(String authorization, boolean autoAuthorise)  {
        JSONObject body = new JSONObject();
        // Stored as a JSON boolean, not as text.
        body.put("autoAuthorise", autoAuthorise);
        return apiClient.post(authorization,  baseUrl + "/c/qr-payment/enable", body, loginErrorListener);
    }

    public Observable<JSONObject> qrPaymentUserInfo(String authorization)  {
        return apiClient.post(authorization, baseUrl + "/c/qr-payment/user-info", loginErrorListener);
    }

    /**
     * Shared by every request in this class. It logs each error code that ApiClient reports
     * through loginError. As a field initializer it runs in the constructor, so it is set before
     * any method can use it.
     */
    private RequestCallback loginErrorListener = new RequestCallback() {
        @Override
        public void loginError(String errCode) {
            Logger.i("errCode",errCode);
            if(errCode.equals("1006")){

            }
        }
    };
    public Observable<JSONObject> paymentRegister(String authorization, String paymentRefNum,int amount)  {
        JSONObject body = new JSONObject();
        body.put("paymentRefNum", paymentRefNum);
        body.put("amount", amount);
        // Same endpoint and body as the two-argument paymentRegister, plus an integer amount.
        return apiClient.post(authorization, baseUrl + "/c/payment/register", body, loginErrorListener);
    }
}
