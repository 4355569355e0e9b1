/*
 * Connects a payment web view's JavaScript requests to backend and remote-config calls, and
 * reports the results back through LiveData. Each public entry point runs the same steps. It sets
 * its flag in the shared loading map, builds a deferred Single on the io scheduler, and clears the
 * flag once that Single terminates. The result goes to one of the PaymentEvents streams, or the
 * error to errorEventStream. The three token calls differ: they wrap their result in an
 * OutboundJsCallback with a JavaScript pattern for the page to run. Every subscription is added to
 * compositeDisposable, so its lifetime follows this ViewModel.
 */
package com.obbeza.presto.deals.ui.webview.payment

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.AuthorizationInfo
import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.firebaseconfig.WebViewBehaviors
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsBonusGameEndAwardJson
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * apiModelUtil serves the account and carrots calls, payApiModelUtil the payment calls, and
 * remoteConfigUtil the configuration strings the web view needs.
 */
@Suppress("MemberVisibilityCanBePrivate")
class PaymentWebViewModel(
    val events: PaymentEvents,
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    private val remoteConfigUtil: RemoteConfigRepository
) : CompositeDisposableViewModel() {

    init {
        // toMutableMap copies the companion defaults, so setLoadingState writes into this
        // instance's own map and leaves the shared loadingEventDefaultMap untouched.
        events.loadingLive.value = loadingEventDefaultMap.toMutableMap()
    }

    /**
     * Callbacks arrive on io threads, so the read, in-place update and post happen under one lock
     * on loadingLive. Without it, two calls could each read the map and post after the other's
     * change. The same map instance is mutated and re-posted. A key missing from the defaults is
     * simply added.
     */
    private fun setLoadingState(key: String, value: Boolean) {
        synchronized(events.loadingLive) {
            val loadingEventsMap = events.loadingLive.value
            loadingEventsMap[key] = value
            events.loadingLive.postValue(loadingEventsMap)
        }
    }

    /**
     * Sets no loading flag, since loadingEventDefaultMap has no key for it. The configuration
     * string is parsed to WebViewBehaviors inside map. If parsing throws, the failure becomes an
     * error on errorEventStream instead of escaping the stream.
     */
    fun loadWebViewBehaviours() {
        val disposable = Single
            .defer { webViewBehaviorsSingle() }
            .map { parseWebViewBehaviors(it) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    events.loadWebViewBehaviorsSuccess.postValue(it)
                },
                {
                    events.errorEventStream.postError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun jsGenerateUserToken(
        username: String?,
        password: String?
    ) {
        // Must equal the matching key in loadingEventDefaultMap, or the flag is added as a new
        // entry instead of toggling the seeded one.
        val key = "jsGenerateUserToken"
        setLoadingState(key, true)

        // defer delays the API call until subscription, so subscribeOn puts the call itself on an
        // io thread. doAfterTerminate clears the flag after either the success or the error path
        // has run.
        val disposable = Single
            .defer { generateUserTokenSingle(username, password) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribeWithJsCallbacks(
                successJSCallback = "PrestoAccountVm.callbackGenerateUserToken('%s');",
                errorJSCallback = "PrestoAccountVm.callbackGenerateUserTokenFailed('%s');"
            )
        compositeDisposable.add(disposable)
    }

    fun jsGenerateSSOUserToken(loginToken: String?) {
        val key = "jsGenerateSSOUserToken"
        setLoadingState(key, true)

        val disposable = Single
            .defer { generateSsoUserTokenSingle(loginToken) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribeWithJsCallbacks(
                successJSCallback = "PrestoAccountVm.callbackGenerateSSOUserToken('%s');",
                errorJSCallback = "PrestoAccountVm.callbackGenerateSSOUserTokenFailed('%s');"
            )
        compositeDisposable.add(disposable)
    }

    fun jsGeneratePartnerVerifyToken(
        loginToken: String?,
        partner: String?
    ) {
        val key = "jsGeneratePartnerVerifyToken"
        setLoadingState(key, true)

        // No error pattern is passed, so errorJSCallback is null. A failure then posts nothing to
        // the page and nothing to errorEventStream; only the loading flag is cleared.
        val disposable = Single
            .defer { generatePartnerVerifyTokenSingle(loginToken, partner) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribeWithJsCallbacks(
                successJSCallback = "PrestoAccountVm.callbackGenerateVerifyToken('%s');",
            )
        compositeDisposable.add(disposable)
    }

    fun gameFinish(loginToken: String, json: String) {
        val key = "gameFinish"
        setLoadingState(key, true)

        // A successful award always posts true. An unparsable game JSON reaches errorEventStream
        // as a CustomException.
        val disposable = Single
            .defer { gameFinishSingle(json, loginToken) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribe(
                {
                    events.gameFinishSuccess.postValue(it)
                },
                {
                    events.errorEventStream.postError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun authorizeOauth2(loginToken: String?, urlEncodedFormParams: JSONObject) {
        val key = "authorizeOauth2"
        setLoadingState(key, true)

        // The response JSON is mapped to AuthorizationInfo and then reduced to its redirectUrl
        // string. That string is what authorizeOauth2Success receives.
        val disposable = Single
            .defer { authorizeOauth2Single(loginToken, urlEncodedFormParams) }
            .map { parseOauth2Response(it) }
            .map { extractRedirectUrl(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribe(
                {
                    events.authorizeOauth2Success.postValue(it)
                },
                {
                    events.errorEventStream.postError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    fun registerPayment(loginToken: String?, paymentRefNum: String?) {
        val key = "registerPayment"
        setLoadingState(key, true)

        // A response that JsonObjectUtils cannot turn into PaymentInfo throws in map and is
        // reported on errorEventStream with a message naming registerPayment.
        val disposable = Single
            .defer { registerPaymentSingle(loginToken, paymentRefNum) }
            .map { parsePaymentInfoRegister(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribe(
                { events.paymentRegisterSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    fun launchCombinedPayment(loginToken: String, paymentRefNum: String) {
        val key = "launchCombinedPayment"
        setLoadingState(key, true)

        val disposable = Single
            .defer { outstandingPaymentSingle(loginToken, paymentRefNum) }
            .map { parseCombinedPaymentInfo(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribe(
                { events.launchCombinedPaymentSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        compositeDisposable.add(disposable)
    }

    fun loadPrestoDirectUrl(urlKey: String) {
        val key = "loadPrestoDirectUrl"
        setLoadingState(key, true)

        // flatMapMaybe turns this into a Maybe. For example, with config {"a":"x"}, urlKey "a"
        // posts "x". With urlKey "b" the Maybe completes empty. No completion handler is passed,
        // so neither LiveData fires, but doAfterTerminate still clears the flag.
        val disposable = Single
            .defer { prestoDirectUrlSingle() }
            .flatMapMaybe { parseRedirectUrl(urlKey, it) }
            .doAfterTerminate { setLoadingState(key, false) }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    events.loadPrestoDirectUrlSuccess.postValue(it)
                },
                {
                    events.errorEventStream.postError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * singleOrError needs the upstream to emit exactly one item. An empty upstream fails with
     * NoSuchElementException, and more than one item fails with IllegalArgumentException. Both
     * reach the caller's error path.
     */
    private fun registerPaymentSingle(loginToken: String?, paymentRefNum: String?): Single<JSONObject> =
        payApiModelUtil.paymentRegister(loginToken, paymentRefNum).singleOrError()

    private fun authorizeOauth2Single(loginToken: String?, urlEncodedFormParams: JSONObject): Single<JSONObject> =
        payApiModelUtil.authOauth2Authorisation(loginToken, urlEncodedFormParams).singleOrError()

    private fun outstandingPaymentSingle(loginToken: String, paymentRefNum: String): Single<JSONObject> =
        payApiModelUtil.outstandingPaymentQuery(loginToken, paymentRefNum).singleOrError()

    /**
     * The web view's JSON must parse as CarrotsBonusGameEndAwardJson. Its score is awarded under
     * "BonusGame", and the response body is discarded in favour of true.
     */
    private fun gameFinishSingle(json: String, loginToken: String): Single<Boolean> =
        JsonObjectUtils.parseObject(json, CarrotsBonusGameEndAwardJson::class.java)
            ?.let {
                apiModelUtil
                    .awardCarrots(loginToken, "BonusGame", it.score)
                    .singleOrError()
                    .map { true }
            } ?: Single.error(PrestoNetworkError.CustomException("JS interface error"))

    private fun generatePartnerVerifyTokenSingle(loginToken: String?, partner: String?): Single<JSONObject> =
        apiModelUtil.accountPartnerGenerateVerifyToken(loginToken, partner).singleOrError()

    private fun generateSsoUserTokenSingle(loginToken: String?): Single<JSONObject> =
        apiModelUtil.accountGenerateSSOUserToken(loginToken).singleOrError()

    private fun generateUserTokenSingle(username: String?, password: String?): Single<JSONObject> =
        apiModelUtil.accountGenerateUserToken(username, password).singleOrError()

    /**
     * Returns the raw "PrestoDirect" config string, which parseRedirectUrl reads as a JSON object
     * keyed by URL name.
     */
    private fun prestoDirectUrlSingle(): Single<String> =
        remoteConfigUtil
            .getRemoteConfigValue("PrestoDirect")

    /**
     * Returns the raw "WebViewBehaviors" config string for parseWebViewBehaviors.
     */
    private fun webViewBehaviorsSingle(): Single<String> =
        remoteConfigUtil
            .getRemoteConfigValue("WebViewBehaviors")

    // Failures are reported through the error callback as an errorCode/errorMessage JSON, if one is given.
    private fun Single<JSONObject>.subscribeWithJsCallbacks(
        successJSCallback: String,
        errorJSCallback: String? = null
    ) = this
        .subscribe(
            {
                postJsCallbackSuccess(successJSCallback, it)
            },
            {
                postJsCallbackError(errorJSCallback, it)
            }
        )

    /**
     * Serves both outcomes. Errors are routed here too, so the page sees success and failure on
     * the same outboundJsCallbackSuccess stream.
     */
    private fun postJsCallbackSuccess(jsCallback: String, successJson: JSONObject) {
        val wrappedJSCallback = OutboundJsCallback(jsCallback, successJson)
        events.outboundJsCallbackSuccess.postValue(wrappedJSCallback)
    }

    private fun postJsCallbackError(jsCallback: String?, error: Throwable) {
        jsCallback?.let {
            // PrestoNetworkError.create reduces any Throwable to a code and a message,
            // destructured here into the two JSON fields.
            val (errorCode, errorMessage) = PrestoNetworkError.create(error)
            val json = JSONObject(
                mapOf(
                    "errorCode" to errorCode,
                    "errorMessage" to errorMessage
                )
            )
            postJsCallbackSuccess(it, json)
        }
    }

    /**
     * Bundles every output channel of this ViewModel. Results are written with postValue, which is
     * allowed from the background threads the Singles complete on.
     */
    class PaymentEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: NonNullLiveData<MutableMap<String, Boolean>>,
        val webViewLoadingProgress: NonNullLiveData<Int>,
        val webViewCommitVisibility: NonNullLiveData<Boolean>,
        val outboundJsCallbackSuccess: InitializedLiveData<OutboundJsCallback>,
        val authorizeOauth2Success: InitializedLiveData<String>,
        val paymentRegisterSuccess: InitializedLiveData<PaymentInfo>,
        val launchCombinedPaymentSuccess: InitializedLiveData<PaymentInfo>,
        val loadPrestoDirectUrlSuccess: InitializedLiveData<String>,
        val loadWebViewBehaviorsSuccess: InitializedLiveData<WebViewBehaviors>,
        val gameFinishSuccess: InitializedLiveData<Boolean>
    )

    companion object {

        /**
         * Holds one entry per loading key the entry points use, all initially false. init copies
         * it, so UI observers can read every flag from the start.
         */
        val loadingEventDefaultMap: MutableMap<String, Boolean> = mutableMapOf(
            "jsGenerateUserToken" to false,
            "jsGenerateSSOUserToken" to false,
            "jsGeneratePartnerVerifyToken" to false,
            "gameFinish" to false,
            "authorizeOauth2" to false,
            "registerPayment" to false,
            "launchCombinedPayment" to false,
            "loadPrestoDirectUrl" to false
        )

        /**
         * A missing or unparsable config yields an IllegalArgumentException. Thrown inside map, it
         * becomes the stream's error.
         */
        private fun parseWebViewBehaviors(json: String): WebViewBehaviors {
            return JsonObjectUtils.parseObject(json, WebViewBehaviors::class.java)
                ?: throw IllegalArgumentException("WebViewBehaviors not configured")
        }

        private fun parsePaymentInfoRegister(json: JSONObject): PaymentInfo =
            JsonObjectUtils.parseObject(json, PaymentInfo::class.java)
                ?: throw java.lang.IllegalArgumentException("Failed to parse PaymentInfo - registerPayment")

        /**
         * Parses the same type as parsePaymentInfoRegister; only the message differs, so logs show
         * which flow failed.
         */
        private fun parseCombinedPaymentInfo(json: JSONObject): PaymentInfo =
            JsonObjectUtils.parseObject(json, PaymentInfo::class.java)
                ?: throw java.lang.IllegalArgumentException("Failed to parse PaymentInfo - launchCombinedPayment")

        private fun parseOauth2Response(json: JSONObject): AuthorizationInfo =
            JsonObjectUtils.parseObject(json, AuthorizationInfo::class.java)

        private fun extractRedirectUrl(oauth2: AuthorizationInfo) = oauth2.redirectUrl

        /**
         * The config string must be a JSON object. A present key yields its string value, and an
         * absent key yields an empty Maybe instead of an error.
         */
        private fun parseRedirectUrl(urlKey: String, json: String): Maybe<String> {
            val remoteConfigJson = JSON.parseObject(json)
            return when (remoteConfigJson.containsKey(urlKey)) {
                true -> Maybe.just(remoteConfigJson.getString(urlKey))
                else -> Maybe.empty()
            }
        }
    }
}
