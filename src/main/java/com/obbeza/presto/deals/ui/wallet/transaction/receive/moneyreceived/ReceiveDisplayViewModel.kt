/*
 * Holds the details of a received money transfer for a data-bound screen and runs the network
 * calls that act on it. Assigning jsonObject fills the display fields from the transfer record.
 * Once the transfer is processed, the recipient sub-object replaces the amount, date and
 * reference. Each of the three public calls shows loading, calls ApiModelUtil on the io scheduler
 * with the user's login token, and posts its result or error to ViewEvents. The companion's static
 * helpers set the title, sender photo and amount text on views.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.ObservableBoolean

import app.user.User

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.JsonObjectUtils

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import io.reactivex.schedulers.Schedulers

import my.lorlelin.app.R

import io.reactivex.Single

class ReceiveDisplayViewModel(private val user: User, private val apiModelUtil: ApiModelUtil, val events: ViewEvents
) : CompositeDisposableViewModel() {

    /**
     * Only assigning this fills the parsed fields below. A null value throws at the !! before any
     * field changes. Top-level values are read first so that the processed branch can then replace
     * them.
     */
    var jsonObject: JSONObject? = null
        set(jsonObject) {
            field = jsonObject!!
            note = JsonObjectUtils.getStringValue(jsonObject, "note")
            transferType = JsonObjectUtils.getStringValue(jsonObject, "transferType")
            senderPhoto = JsonObjectUtils.getStringValue(jsonObject, "senderPhoto")
            // A missing sender name or account ref becomes an empty string, so these non-null
            // fields stay non-null.
            senderName = JsonObjectUtils.getStringValue(jsonObject, "senderName")?: ""
            senderAccountRefNum = JsonObjectUtils.getStringValue(jsonObject, "senderAccountRefNum") ?: ""
            // The total is read as a double, so any fractional part in the JSON is
            // kept.
            amountReceived = JsonObjectUtils.getDoubleValue(jsonObject, "totalTransferAmount")
            isAlreadyProcessed = JsonObjectUtils.getBooleanValue(jsonObject, "alreadyProcessed")
            // Unlike the plain vars, this ObservableBoolean notifies bound views when set.
            passcodeProtected.set(JsonObjectUtils.getBooleanValue(jsonObject, "passcodeProtected"))

            // The request date comes as a string holding a number. Long.valueOf throws
            // NumberFormatException if that string is null or not numeric.
            date = AppUtils2.getEnglishDate(java.lang.Long.valueOf(JsonObjectUtils.getStringValue(jsonObject, "transferRequestDate")))

            // For a processed transfer, amountReceived ends as the recipient's amount. The date
            // becomes txnCompletedDate only when recordStatus is "Completed"; otherwise the
            // request date stays.
            if (isAlreadyProcessed) {
                amountReceived = JsonObjectUtils.getIntValue(jsonObject, "amountReceived").toDouble()

                val recipient = jsonObject!!.getJSONObject("recipient")
                val status = JsonObjectUtils.getStringValue(recipient, "recordStatus")
                if (status == "Completed") {
                    date = AppUtils2.getEnglishDate(java.lang.Long.valueOf(JsonObjectUtils.getStringValue(recipient, "txnCompletedDate")))
                }

                referenceNum = JsonObjectUtils.getStringValue(recipient, "detailRefNum")
                amountReceived = JsonObjectUtils.getDoubleValue(recipient, "amount")
            }

            friendRequestStatus = JsonObjectUtils.getStringValue(jsonObject, "senderFriendRequestStatus")
            mobileNum = JsonObjectUtils.getStringValue(jsonObject, "senderMobileNum")
        }
    var transferType: String? = null
    var senderPhoto: String? = null
    var senderAccountRefNum: String = ""
    var senderName: String = ""
    var amountSplitType: String? = null
        set
    var note: String? = null
    var referenceNum: String? = null
    var date: String? = null
    var isAlreadyProcessed: Boolean = false
    var totalTransferAmount: Double = 0.0
        set
    var amountReceived: Double = 0.0
    var transferRequestDate: String? = null
        set
    var friendRequestStatus: String? = null
    var mobileNum: String? = null
    var numOfPax: Double = 0.toDouble()
        set
    val isLuckyMoneyReceived = ObservableBoolean()
    val passcodeProtected = ObservableBoolean()


    init {
        isLuckyMoneyReceived.set(false)
        passcodeProtected.set(false)
    }

    /**
     * singleOrError errors if the API stream completes empty or emits more than one item.
     */
    private fun sendFriendRequestSingle(senderAccountRefNum: String, senderMessage: String): Single<JSONObject> {
        return apiModelUtil.sendFriendRequest(user.loginToken, senderAccountRefNum, senderMessage).singleOrError()
    }

    private fun finaliseTransferSingle(relatedRecordRefNum: String, message: String?): Single<JSONObject> {
        return apiModelUtil.transferReceiveFinalise(user.loginToken, relatedRecordRefNum, message).singleOrError()
    }

    private fun fetchTransferDetailsSingle(relatedRefNum: String): Single<JSONObject> {
        return apiModelUtil.transferReceivedDetails(user.loginToken, relatedRefNum).singleOrError()
    }

    /**
     * Single.defer delays the API call until subscription, so it runs on the io thread.
     * doAfterTerminate clears loading after success or error. postValue is used because results
     * arrive off the main thread. The disposable is held by the base class's compositeDisposable.
     */
    fun addFriend(senderAccountRefNum: String, senderMessage: String) {
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { sendFriendRequestSingle(senderAccountRefNum, senderMessage) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({ res -> events.addFriendRequestSuccess.postValue(res) }, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    /**
     * This follows the same flow as addFriend. A null message is passed through unchanged, and
     * success posts to receivedTransferFinaliseSuccess.
     */
    fun transferReceiveFinalise(relatedRecordRefNum: String, message: String?) {
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { finaliseTransferSingle(relatedRecordRefNum, message) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({ res -> events.receivedTransferFinaliseSuccess.postValue(res) }, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    /**
     * The fetched JSON is only posted to receivedTransferDetailsSuccess. It is not assigned to
     * jsonObject here, so the fields refresh only if a caller assigns it.
     */
    fun transferReceivedDetails(relatedRefNum: String) {
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { fetchTransferDetailsSingle(relatedRefNum) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({ res -> events.receivedTransferDetailsSuccess.postValue(res) }, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }

    /**
     * All three calls share one error stream and one loading flag, and each call has its own
     * success LiveData.
     */
    class ViewEvents(
            val errorEventStream: ErrorLiveData,
            val loadingLive: LoadingLiveData,
            val receivedTransferDetailsSuccess: InitializedLiveData<JSONObject>,
            val receivedTransferFinaliseSuccess: InitializedLiveData<JSONObject>,
            val addFriendRequestSuccess: InitializedLiveData<JSONObject>)

    companion object {

        /**
         * pending is checked last, so it overrides the type. For example, "Standard" with pending
         * false gives qr_code_amount, and any other or empty type gives
         * receive_detail_amount_total. pending true gives receive_detail_amount_received whatever
         * the type.
         */
        @JvmStatic
        fun initTitle(textView: TextView, pending: Boolean, transferType: String) {
            if (!TextUtils.isEmpty(transferType) && transferType == "Standard") {
                textView.setText(R.string.qr_code_amount)
            } else {
                textView.setText(R.string.receive_detail_amount_total)
            }

            if (pending) {
                textView.setText(R.string.receive_detail_amount_received)
            }
        }

        /**
         * Empty strings and URLs that AppUtils2.isPhotoUrl rejects fall back to default_portrait.
         * URLs starting with "http", which includes "https", load unchanged.
         */
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String) {
            if (TextUtils.isEmpty(url) || !AppUtils2.isPhotoUrl(url)) {
                ImageLoader.load(imageView.context,
                        ImageLoader.getDrawableUrl(imageView.context,
                                R.drawable.default_portrait), imageView)
            } else {
                // relative photo paths are resolved against the image host
                if (!url.startsWith("http")) {
                    ImageLoader.load(imageView.context,
                            "https://images.example/media/" + url, imageView)
                } else {
                    ImageLoader.load(imageView.context, url, imageView)
                }
            }
        }

        /**
         * The amount goes through AppUtils2.getCorrectAmount and is then placed into the
         * app_currency format string.
         */
        @JvmStatic
        fun setTotalAmountShown(textView: TextView, amount: Double) {
            val amountText = textView.context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(amount))
            textView.text = amountText
        }
    }

}
