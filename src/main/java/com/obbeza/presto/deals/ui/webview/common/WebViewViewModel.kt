/*
 * Builds outbound payment form requests for a web view off the main thread and reports the results
 * through LiveData held in a shared events object. Each form method first sets its key in the
 * loading map to true. It then parses or fetches JSON on the io scheduler and turns it into a
 * PaymentHttpRequest with PaymentRequestFactory. The request goes to outboundFormSuccess and any
 * error goes to errorEventStream, after which the key is set back to false. The Adyen and
 * tokenization paths store a merchant reference on the events object, and manageCardStatus later
 * sends that reference, so card status depends on a form call having set it first.
 */
package com.obbeza.presto.deals.ui.webview.common

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentRedirectParams
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import payments.OutboundManageCardStatus
import payments.PaymentHttpRequest
import payments.PaymentRequestFactory
import io.reactivex.Single
import io.reactivex.Maybe

class WebViewViewModel(private val events: WebViewEvents, private val apiModelUtil: ApiModelUtil) :
    CompositeDisposableViewModel() {
    class WebViewEvents(
        val loadingLive: NonNullLiveData<MutableMap<String, Boolean>>,
        val errorEventStream: ErrorLiveData,
        val webViewLoadingProgress: NonNullLiveData<Int>,
        val webViewCommitVisibility: NonNullLiveData<Boolean>,
        val manageCardStatusSuccess: InitializedLiveData<OutboundManageCardStatus>,
        val outboundFormSuccess: InitializedLiveData<PaymentHttpRequest>
    ) {
        /**
         * Written from factory callbacks on an io thread and read by manageCardStatus; it stays
         * null until one of those callbacks or updateMerchantReference assigns it.
         */
        var fieldMerchantReference: String? = null
    }

    companion object {
        // Initial loading flag of every form request
        private val formDefaults: MutableMap<String, Boolean> = mutableMapOf(
            "formTokenizationInfo" to false,
            "formRequestRedirect" to false,
            "formRequestPaymentOr3DS" to false,
            "formAdyenHPPPaymentRequest" to false
        )
    }

    internal fun updateMerchantReference(value: String) {
        events.fieldMerchantReference = value
    }

    /**
     * Puts the flag into the map returned by value and posts that map back, so several forms can
     * be marked as loading at once, each under its own key.
     */
    private fun setLoadingState(name: String, value: Boolean) {
        val obs = events.loadingLive
        val map = obs.value
        map[name] = value
        obs.postValue(map)
    }

    init {
        // Copies the companion defaults so each view model changes its own map and never the
        // shared one.
        events.loadingLive.value = formDefaults.toMutableMap()
    }

    fun formAdyenHPPPaymentRequest(responseJsonString: String?) {
        // A null string does nothing: the flag is not raised and nothing is posted.
        responseJsonString?.let {
            setLoadingState("formAdyenHPPPaymentRequest", true)
            compositeDisposable.add(
                responseJsonString.let { jsonString ->
                    Maybe.defer {
                        // Inside defer, parsing happens at subscription time, so it runs on the io
                        // scheduler. A null result completes empty, so neither callback posts, but
                        // the flag is still cleared. Malformed JSON throws, and the exception
                        // reaches errorEventStream.
                        val json: JSONObject? = JSON.parseObject(jsonString)
                        when (json) {
                            null -> Maybe.empty<JSONObject>()
                            else -> Maybe.just<JSONObject>(json)
                        }
                    }
                }.map { safeJsonObject ->
                    safeJsonObject.let { jsonObject ->
                        PaymentRequestFactory.adyenHppPaymentRequest(jsonObject) { value ->
                            events.fieldMerchantReference = value
                        }
                    }
                }
                    .doAfterTerminate {
                        // doAfterTerminate runs after success, empty completion or error, so the
                        // flag resets in each of those cases; it does not run if the subscription
                        // is disposed first.
                        setLoadingState("formAdyenHPPPaymentRequest", false)
                    }
                    .subscribeOn(Schedulers.io())
                               .subscribe(
                                       { events.outboundFormSuccess.postValue(it) },
                                       { events.errorEventStream.postError(it) }
                                     )
            )
        }
    }

    /**
     * Same pipeline as the Adyen form, except the factory gets no callback, so the merchant
     * reference is left unchanged.
     */
    fun formRequestPaymentOr3DS(responseJsonString: String?) {
        responseJsonString?.let {
            setLoadingState("formRequestPaymentOr3DS", true)
            compositeDisposable.add(
                responseJsonString.let { jsonString ->
                    Maybe.defer {
                        val json: JSONObject? = JSON.parseObject(jsonString)
                        when (json) {
                            null -> Maybe.empty<JSONObject>()
                            else -> Maybe.just<JSONObject>(json)
                        }
                    }
                }.map(PaymentRequestFactory::paymentOr3DSRequest)
                    .doAfterTerminate {
                        setLoadingState("formRequestPaymentOr3DS", false)
                    }
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { events.outboundFormSuccess.postValue(it) },
                        { events.errorEventStream.postError(it) }
                              )
            )
        }
    }

    fun formRequestRedirect(paymentInfoJsonString: String?, params: PaymentRedirectParams?) {
        // Both the JSON string and params must be non-null; if either is null, the flag is not
        // raised and nothing is posted.
        paymentInfoJsonString?.let { json ->
            params?.let { p ->
                setLoadingState("formRequestRedirect", true)
                compositeDisposable.add(
                    Single.fromCallable {
                        PaymentRequestFactory.redirectPaymentRequest(p, json)
                    }.doAfterTerminate {
                        setLoadingState("formRequestRedirect", false)
                    }
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            { events.outboundFormSuccess.postValue(it) },
                            { events.errorEventStream.postError(it) }
                                  )
                )
            }
        }
    }

    fun formTokenizationInfo(
        tokenUrl: String?,
        accessToken: String?,
        domainMerchantId: String?
    ) {
        // Unlike the other forms there is no null check, so null arguments go straight to
        // getTokenizationInfo.
        setLoadingState("formTokenizationInfo", true)
        compositeDisposable.add(
            Single.defer {
                // singleOrError requires exactly one item: an empty stream fails with
                // NoSuchElementException and two or more items fail with IllegalArgumentException,
                // and both reach errorEventStream.
                apiModelUtil.getTokenizationInfo(
                    tokenUrl,
                    accessToken,
                    domainMerchantId,
                    null
                ).singleOrError()
            }
                .map { jsonObject: JSONObject ->
                    PaymentRequestFactory.adyenHppPaymentRequest(jsonObject, this::updateMerchantReference)
                }
                .doAfterTerminate { setLoadingState("formTokenizationInfo", false) }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { events.outboundFormSuccess.postValue(it) },
                    { events.errorEventStream.postError(it) }
                          )
        )
    }

    fun getEvents() = events

    /**
     * This call sets no loading flag, and it reads fieldMerchantReference when it is subscribed,
     * not when it is called.
     */
    fun manageCardStatus(merchantId: String?) {
        compositeDisposable.add(
            Single.defer {
                apiModelUtil.manageCardStatus(
                    merchantId,
                    events.fieldMerchantReference
                ).singleOrError()
            }
                .map { it: JSONObject ->
                    val requestStatus: String? = it.getString("requestStatus")
                    // A missing requestStatus is replaced with "Failed", so observers always get a
                    // status string, while the message can still be null.
                    OutboundManageCardStatus(requestStatus ?: "Failed", it.getString("message"))
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { events.manageCardStatusSuccess.postValue(it) },
                    { events.errorEventStream.postError(it) }
                          )
        )
    }
}
