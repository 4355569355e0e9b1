/*
 * Runs the scanner screen's network calls and reports their outcomes through the LiveData bundled
 * in ScanEvents. Most public methods follow one chain: signal loading, defer the API call until
 * subscription, take its single value, usually parse the JSON into a bean, stop loading once the
 * chain terminates, then post the result or the error. Each chain runs on the io scheduler and is
 * added to the composite disposable. The whitelisted-domain cache is filled by loadQRWhitelist and
 * read by retrieveWhitelistedDomain, so lookups find nothing until that load has succeeded.
 */
package com.obbeza.presto.deals.ui.scanner

import com.obbeza.presto.deals.bean.PaymentInfo
import com.obbeza.presto.deals.bean.QrPaymentInfo
import com.obbeza.presto.deals.bean.RenvoRioResponse
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoQRWhitelist
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import com.obbeza.presto.deals.utils.RemoteConfigRepository
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.http.ConnectorProxy
import io.reactivex.schedulers.Schedulers
import app.user.User
import io.reactivex.Single
import java.net.URL

class ScanViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val payApiModelUtil: PrestoPaymentApi,
    private val generalApiUtil: ConnectorProxy,
    private val remoteConfigUtil: RemoteConfigRepository,
    val events: ScanEvents
) : CompositeDisposableViewModel() {

    /**
     * Keyed by domain name and guarded by synchronizing on the map itself, because it is written
     * from an io thread in loadQRWhitelist and read on the caller's thread in
     * retrieveWhitelistedDomain.
     */
    private val whitelistedDomains = HashMap<String, PrestoQRWhitelist.WhitelistedDomain>(4, 1.0f)

    var qrType = ""


    /**
     * Outputs of this view model; results are posted from background threads, which is why every
     * callback uses postValue or postError.
     */
    class ScanEvents(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val renvoRioSuccess: InitializedLiveData<RenvoRioResponse>,
        val redeemLegacyDealValidateSuccess: InitializedLiveData<String>,
        val redeemLegacyDealValidateFailed: InitializedLiveData<Boolean>,
        val sendFriendRequestSuccess: InitializedLiveData<Boolean>,
        val paymentWebQrRegisterSuccess: InitializedLiveData<PaymentInfo>,
        val enableQrPaymentSuccess: InitializedLiveData<QrPaymentInfo>,
        val qrPaymentUserInfoSuccess: InitializedLiveData<QrPaymentInfo>,
        val urlResponseSuccess: InitializedLiveData<okhttp3.Response>,
        val urlResponseFailed: ErrorLiveData
    )


    /**
     * Fetches the raw response for url; unlike the other calls, failures go to urlResponseFailed
     * rather than errorEventStream.
     */
    fun getUrlResponse(url: String?) {
        events.loadingLive.notifyLoading()
        /**
         * Because of defer, the connect call is made at subscription on the io thread, so an
         * exception thrown while starting it reaches the error callback instead of escaping here.
         */
        compositeDisposable.add(
            Single
                .defer { generalApiUtil.connect(url).singleOrError() }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    // Runs after either the success or the error callback, so loading stops on
                    // both outcomes.
                    events.loadingLive.stopLoading()
                }
                .subscribe({
                    events.urlResponseSuccess.postValue(it)
                }, {
                    events.urlResponseFailed.postError(it)
                })
        )
    }

    /**
     * Chooses the request by qrType: "PU" sends a friend request with an empty third argument, and
     * "PM" validates a redeem with the optional lat. The response body is ignored on success, and
     * only qrType and code are forwarded.
     */
    fun handleScanResult(code: String, lat: String?, qrType: String) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single
                .defer {
                    // Throwing inside defer turns an unknown type into an ordinary error, so for
                    // example qrType "XY" reaches errorEventStream with the message "Invalid QR
                    // Code."
                    when (qrType) {
                        "PU" -> apiModelUtil.sendFriendRequest(user.loginToken, code, "").singleOrError() // friend request flow
                        "PM" -> apiModelUtil.redeemValidate(user.loginToken, code, lat).singleOrError() // legacy flow
                        else -> throw Exception("Invalid QR Code.")
                    }
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    events.loadingLive.stopLoading()
                }
                .subscribe({
                    // Success
                    notifyScanSuccess(qrType, code)
                }, {
                    // Error
                    reportScanFailure(qrType, it)
                })
        )
    }

    /**
     * A "PM" failure only posts false and drops the throwable, while "PU" and unknown types post
     * the throwable to errorEventStream.
     */
    private fun reportScanFailure(qrType: String, throwable: Throwable) {
        if (qrType == "PM") {
            events.redeemLegacyDealValidateFailed.postValue(false)
        } else {
            events.errorEventStream.postError(throwable)
        }
    }

    private fun notifyScanSuccess(qrType: String, code: String) {
        // Unknown types have no branch here; they never reach this method because they already
        // failed inside defer.
        when (qrType) {
            "PU" -> {
                events.sendFriendRequestSuccess.postValue(true)
            }
            "PM" -> {
                events.redeemLegacyDealValidateSuccess.postValue(code)
            }
        }
    }

    /**
     * Shows no loading indicator. If reading or parsing the config fails, the error is only logged
     * and the map keeps its previous contents.
     */
    fun loadQRWhitelist() {
        compositeDisposable.add(Single
            .defer {
                remoteConfigUtil.getRemoteConfigValue("PrestoQRWhitelist")
            }
            .map {
                // A null parse result becomes an exception, so it takes the error path instead of
                // clearing the whitelist.
                JsonObjectUtils.parseObject(
                    it,
                    PrestoQRWhitelist::class.java
                ) ?: throw IllegalArgumentException("Failed to parse PrestoQRWhitelist: ScanFragment")
            }
            .subscribeOn(Schedulers.io())
            .doOnError {
                Logger.e(it)
            }
            .subscribe({ (domains) ->
                // Replace the cached whitelist, keyed by domain name
                synchronized(whitelistedDomains) {
                    // Clearing and refilling under the same lock the reader takes means a lookup
                    // sees either the old map or the complete new one. When two entries share a
                    // domain, the later entry wins.
                    whitelistedDomains.clear()
                    domains.forEach { domain ->
                        whitelistedDomains[domain.domain] = domain
                    }
                }
            }, {
                // Already logged in doOnError.
            })
        )
    }

    /**
     * Registers the scanned payment QR data with the login token and posts the parsed PaymentInfo.
     */
    fun paymentWebQrRegister(qrData: String?) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(Single.defer {
            payApiModelUtil.paymentWebQrRegister(user.loginToken, qrData).singleOrError()
        }.map {
            JsonObjectUtils.parseObject(
                it,
                PaymentInfo::class.java
            ) ?: throw IllegalArgumentException("Failed to parse PaymentInfo : ScanFragment")
        }.subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe({
                events.paymentWebQrRegisterSuccess.postValue(it)
            }, {
                events.errorEventStream.postError(it)
            })

        )
    }

    /**
     * Always sends true, so this call can only enable QR payment.
     */
    fun qrPaymentEnable() {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(Single.defer {
            payApiModelUtil.qrPaymentEnable(user.loginToken, true).singleOrError()
        }.map {
            JsonObjectUtils.parseObject(
                it,
                QrPaymentInfo::class.java
            ) ?: throw IllegalArgumentException("Failed to parse QrPaymentInfo - ScanFragment")
        }.subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe({
                events.enableQrPaymentSuccess.postValue(it)
            }, {
                events.errorEventStream.postError(it)
            }))
    }

    /**
     * Loads the user's QR payment details, which are parsed into the same QrPaymentInfo bean that
     * qrPaymentEnable uses.
     */
    fun qrPaymentUserInfo() {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(Single.defer {
            payApiModelUtil.qrPaymentUserInfo(user.loginToken).singleOrError()
        }.map {
            JsonObjectUtils.parseObject(
                it,
                QrPaymentInfo::class.java
            ) ?: throw IllegalArgumentException("Failed to parse QrPaymentInfo - ScanFragment")
        }.subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe({
                events.qrPaymentUserInfoSuccess.postValue(it)
            }, {
                events.errorEventStream.postError(it)
            }))
    }

    /**
     * Submits the reward code and posts the parsed RenvoRioResponse; a null parse result is
     * reported as an error.
     */
    fun renvoRio(rewardCode: String?) {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
            Single
                .defer { apiModelUtil.renvoRio(user.loginToken, rewardCode).singleOrError() }
                .map {
                    JsonObjectUtils.parseObject(it, RenvoRioResponse::class.java)
                        ?: throw IllegalArgumentException("Failed to parse RenvoRioResponse : ScanFragment")
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate {
                    events.loadingLive.stopLoading()
                }
                .subscribe({
                    events.renvoRioSuccess.postValue(it)
                }, {
                    events.errorEventStream.postError(it)
                })
        )
    }


    /**
     * Returns null for a malformed URL, for any exception while extracting the domain, for a
     * domain that is not cached, and for every lookup made before loadQRWhitelist has succeeded.
     * For example, "not a url" makes the URL constructor throw, so the result is null.
     */
    fun retrieveWhitelistedDomain(url: String): PrestoQRWhitelist.WhitelistedDomain? {
        return try {
            val parsedUrl = URL(url)
            val domainName = AppUtils.getUrlDomainName(parsedUrl)
            synchronized(whitelistedDomains) { whitelistedDomains[domainName] }
        } catch (e: Exception) {
            null
        }
    }
}
