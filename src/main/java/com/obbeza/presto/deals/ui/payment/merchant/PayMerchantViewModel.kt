/*
 * Drives a QR payment screen by turning QR payment off and on, loading the user's QR payment info
 * and listening to a payment websocket, and it reports each outcome through the LiveData holders
 * bundled in Events. Each REST call follows the same path: it shows loading, makes the request on
 * the io scheduler, stops loading when the call ends, then posts the result or the error. The
 * websocket stream shares failureRetryCount between retryOrFail, which uses up retries, and
 * handleWebSocketResponse, which resets the count. All subscriptions go into compositeDisposable.
 * The static companion helpers render a payment value as a barcode or QR image, or as masked text.
 */
package com.obbeza.presto.deals.ui.payment.merchant

import android.text.TextUtils
import android.graphics.BitmapFactory
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableField
import app.http.TypeFilter
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.obbeza.presto.deals.bean.QrPaymentInfo
import com.obbeza.presto.deals.bean.WebSocketMessage
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PaymentWsClient
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.PrestoPaymentApi
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import com.appunite.websocket.rx.`object`.messages.RxObjectEventMessage
import my.lorlelin.app.R

/**
 * Results flow out only through events; this class posts to those holders and never reads them.
 */
class PayMerchantViewModel(
        private val payApiModelUtil: PrestoPaymentApi,
        private val payWsModelUtil: PaymentWsClient,
        private val user: User,
        val events: Events) : CompositeDisposableViewModel() {

    @JvmField
    val qrPaymentInfo: ObservableField<String> = ObservableField()
    var selectedPaymentMethod = 1

    /**
     * Counts consecutive websocket errors. It survives repeated qrPaymentWs calls and goes back to
     * zero only when a successful message arrives.
     */
    private var failureRetryCount = 0

    fun qrPaymentDisable() {
        // Loading starts on the caller's thread before the request is subscribed, and stopLoading
        // in doAfterTerminate ends it on both success and error.
        events.loadingLive.notifyLoading()
        // Single.defer postpones the API call, and the read of user.loginToken, until
        // subscription, so both happen on the io scheduler. singleOrError turns a source that is
        // empty or emits more than once into an error.
        compositeDisposable.add(
                Single.defer { payApiModelUtil.qrPaymentDisable(user.loginToken).singleOrError() }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate {
                            events.loadingLive.stopLoading()
                        }
                        .subscribe({
                            // postValue is used because this callback runs on a background thread.
                            events.disableQrPaymentSuccess.postValue(it)
                        }, {
                            events.errorEventStream.postError(it)
                        })
        )
    }

    fun qrPaymentEnable() {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
                Single.defer { payApiModelUtil.qrPaymentEnable(user.loginToken, true).singleOrError() }
                        .map {
                            // A parse that returns null becomes an IllegalArgumentException, which
                            // skips the success path and reaches errorEventStream.
                            JsonObjectUtils.parseObject(it, QrPaymentInfo::class.java) ?: throw IllegalArgumentException("Failed to parse QrPaymentInfo - PayMerchant")
                        }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate {
                            events.loadingLive.stopLoading()
                        }
                        .subscribe({
                            events.enableQrPaymentSuccess.postValue(it)
                        }, {
                            events.errorEventStream.postError(it)
                        })
        )
    }

    fun qrPaymentUserInfo() {
        events.loadingLive.notifyLoading()
        compositeDisposable.add(
                Single.defer { payApiModelUtil.qrPaymentUserInfo(user.loginToken).singleOrError() }
                        .map {
                            JsonObjectUtils.parseObject(it, QrPaymentInfo::class.java) ?: throw IllegalArgumentException("Failed to parse QrPaymentInfo - PayMerchant")
                        }
                        .subscribeOn(Schedulers.io())
                        .doAfterTerminate {
                            events.loadingLive.stopLoading()
                        }
                        .subscribe({
                            events.qrPaymentUserInfoSuccess.postValue(it)
                        }, {
                            // Failures here go to their own error holder instead of the shared
                            // errorEventStream, so the UI can handle them apart from other errors.
                            events.qrPaymentUserInfoFailed.postError(it)
                        })
        )
    }

    fun qrPaymentWs() {
        // Keeps only object messages from the socket, converts them to RxJava 2 with a buffer for
        // backpressure, and maps them to WebSocketMessage. Each upstream error is then sent
        // through retryOrFail. This call shows no loading indicator.
        compositeDisposable.add(
                payWsModelUtil.qrPayment(user.loginToken)
                        .compose(TypeFilter.filterAndMap(RxObjectEventMessage::class.java))
                        .compose(RxJavaInterop.toV2Transformer(
                                RxObjectEventMessage.filterAndMap(WebSocketMessage::class.java), BackpressureStrategy.BUFFER))
                        .retryWhen { errors -> errors.flatMap { retryOrFail(it) } }
                        .subscribeOn(Schedulers.io())
                        .subscribe({
                            // Failure messages from the server arrive here as normal items, so
                            // they do not end the stream.
                            handleWebSocketResponse(it)
                        }, {
                            // Reached only when retryOrFail gives up, that is, on error code 1 or
                            // after the retries run out.
                            events.qrPaymentFailed.postError(it)
                        })
        )
    }

    // Code 1 fails at once; other codes are retried at most three times in a row.
    private fun retryOrFail(error: Throwable): Observable<Any?> {
        // The error code is read from the wrapped throwable, and the original throwable is what
        // gets rethrown.
        val networkError = PrestoNetworkError.create(error)
        // The counter advances for every code besides 1. Post-increment means
        // counts 0, 1 and 2 retry and the fourth error fails.
        if (networkError.code == 1 || failureRetryCount++ >= 3) {
            // Emitting an error inside retryWhen's flatMap ends the stream with that original
            // error.
            return Observable.error(error)
        }
        // Emitting any item makes retryWhen resubscribe to qrPayment right away, with no delay.
        return Observable.just(Unit)
    }

    internal fun handleWebSocketResponse(m: WebSocketMessage) {
        if (m.isSuccess) {
            // After a success, a later run of errors gets three fresh retries again.
            failureRetryCount = 0
            events.qrPaymentSuccess.postValue(m)
        } else {
            val error = PrestoNetworkError(m.errorCode, m.errorMessage)
            // Server-reported failures share qrPaymentFailed with transport errors, but they
            // neither end the stream nor count toward retries.
            events.qrPaymentFailed.postValue(error)
        }
    }

    companion object {
        @JvmStatic
        fun refreshQrCodeImageView(imageView: ImageView, value: String?, format: BarcodeFormat?) {
            val context = imageView.context
            // A null or empty value clears the image.
            if (TextUtils.isEmpty(value)) {
                imageView.setImageBitmap(null)
            } else {
                when (format) {
                    BarcodeFormat.CODE_128 -> try {
                        // CODE_128 is drawn at 400 by 80. On a WriterException only a log line is
                        // written, so the view keeps its previous bitmap.
                        val qrCode = AppUtils2.createQRCode(value, BarcodeFormat.CODE_128, 400, 80)
                        imageView.setImageBitmap(qrCode)
                    } catch (e: WriterException) {
                        Logger.e("Barcode #createQRCode() error.")
                    }
                    BarcodeFormat.QR_CODE -> try {
                        val logo = BitmapFactory.decodeResource(context.resources, R.drawable.icon_presto_active)
                        // A QR code is drawn at size 150 with the app icon placed over it as a
                        // logo.
                        val qrCode = AppUtils2.createQRCodeWithLOGO(value, 150, logo)
                        imageView.setImageBitmap(qrCode)
                    } catch (e: WriterException) {
                        Logger.e("QR code #createQRCodeWithLOGO() error.")
                    }
                    else -> Logger.e("Unsupported QR code format")
                }
            }
        }

        @JvmStatic
        fun refreshQrCodeTextView(textView: TextView, value: String?) {
            if (TextUtils.isEmpty(value)) {
                textView.text = null
            } else {
                // Only the first four characters stay visible. For example, "1234567890123456" is
                // shown as "1234 ∗∗∗∗ ∗∗∗∗ ∗∗∗∗∗∗", whatever the real length of the value.
                textView.text = value?.substring(0, 4) + " ∗∗∗∗ ∗∗∗∗ ∗∗∗∗∗∗"
            }
        }
    }

    /**
     * Each REST call posts to a success holder and an error holder. The websocket flow uses
     * qrPaymentSuccess and qrPaymentFailed.
     */
    class Events(val errorEventStream: ErrorLiveData,
                 val loadingLive: LoadingLiveData,
                 val enableQrPaymentSuccess: InitializedLiveData<QrPaymentInfo>,
                 val disableQrPaymentSuccess: InitializedLiveData<JSONObject>,
                 val qrPaymentUserInfoSuccess: InitializedLiveData<QrPaymentInfo>,
                 val qrPaymentUserInfoFailed: ErrorLiveData,
                 val qrPaymentSuccess: InitializedLiveData<WebSocketMessage>,
                 val qrPaymentFailed: ErrorLiveData)
}
