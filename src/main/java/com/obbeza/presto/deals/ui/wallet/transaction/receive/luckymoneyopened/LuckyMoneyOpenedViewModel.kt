/*
 * Backs the screen for an opened lucky money transfer: it loads the received-transfer details and
 * sends a friend request, reporting through the Events holder. Each public request first signals
 * loading, then runs an ApiModelUtil call with the user's login token on the io scheduler. Loading
 * stops when the call terminates, and the result or error is posted to LiveData. Subscriptions are
 * kept in compositeDisposable. The companion holds static view helpers for an avatar and a
 * currency amount.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyopened

import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.widget.PucGradientCircleImageView
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import my.lorlelin.app.R
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

public class LuckyMoneyOpenedViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: Events
) : CompositeDisposableViewModel() {

    companion object {
        @JvmStatic
        public fun loadAvatar(imageView: PucGradientCircleImageView, url: String?) {
            // Shadowing local so the parameter can be reassigned.
            var url = url
            Logger.d("avatar url---> " + url)
            if (url == null || url.isEmpty()) {
                url = ImageLoader.getDrawableUrl(imageView.context, R.drawable.default_portrait)
                ImageLoader.load(imageView.context, url, imageView)
            } else {
                if (!url.startsWith("http")) {
                    url = "https://media.example/files/$url"
                }
                ImageLoader.load(imageView.context, url, imageView)
            }
        }

        @JvmStatic
        public fun setTransferMethodBalance(textView: TextView, totalAmount: Long?) {
            // A null amount leaves the TextView unchanged; otherwise the Long becomes a Double,
            // passes through getCorrectAmount and fills the app_currency format string.
            totalAmount?.let {
                val sWalletBalance = textView.context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(totalAmount.toDouble()))
                textView.text = sWalletBalance
            }
        }
    }

    /**
     * These fields are neither read nor written by this class; they hold screen state for callers.
     */
    public var receivedAmount:   Long = 0
    public var senderAvatar: String?   = null
    public var senderName: String?     = null
    public var note: String?           = null
    public var totalAmount: Long      = 0
    public var isLate: Boolean           = false
    public var friendRequestStatus: String?     = null
    public var mobileNum: String?      = null
    public var transferRequestRefNum: String?      = null
    public var txnType: String?      = null
    public var txnRefNum: String?      = null

    private fun createAddFriendSingle(
        refNum: String?, mobileNum: String?
    ): Single<JSONObject> {
        // singleOrError fails the Single if the stream emits no item or more than one.
        return apiModelUtil.sendFriendRequest(
            user.getLoginToken(), refNum, mobileNum
        ).singleOrError()
    }

    private fun stopLoadingAddFriend() {
        events.loadingLive.stopLoading()
    }

    /**
     * Only the mobile number is posted; the response body goes no further.
     */
    private fun postAddFriendSuccess(mobileNum: String?, jsonObject: JSONObject?) {
        events.addFriendSuccess.postValue(mobileNum)
    }

    /**
     * Casts the untyped subscribe value for the typed handler; a non-JSONObject value would throw
     * ClassCastException.
     */
    private fun forwardAddFriendResult(handler: Function1<JSONObject, Unit>, any: Any?) {
        handler(any as JSONObject)
    }

    private fun forwardAddFriendError(handler: Function1<Throwable, Unit>, throwable: Throwable?) {
        handler(throwable as Throwable)
    }

    public fun addFriend(
        refNum: String?, mobileNum: String?, pin: String?
    ) {
        // notifyLoading runs on the calling thread before subscribing; the matching stopLoading
        // comes from doAfterTerminate.
        events.loadingLive.notifyLoading()
        val onResult = fun(jsonObject: JSONObject) {
            postAddFriendSuccess(mobileNum, jsonObject)
        }
        val onError = fun(throwable: Throwable) {
            events.errorEventStream.postError(throwable)
        }
        // defer postpones building the request until subscription, so it runs on the io thread
        // chosen by subscribeOn. With no observeOn, callbacks also run there, and results go out
        // through postValue. doAfterTerminate fires after success or error but not on disposal, so
        // loading stays on if the subscription is disposed first.
        val disposable = Single.defer { createAddFriendSingle(refNum, pin) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { stopLoadingAddFriend() }
            .subscribe(
                { forwardAddFriendResult(onResult, it) },
                { forwardAddFriendError(onError, it) }
            )

        // Kept with the ViewModel's other subscriptions so it can be disposed together with them.
        compositeDisposable.add(disposable)
    }

    private fun createReceivedDetailsSingle( txnRefNum: String?): Single<JSONObject> {
        return apiModelUtil.transferReceivedDetails(
            user.getLoginToken(), txnRefNum
        ).singleOrError()
    }

    private fun stopLoadingReceivedDetails() {
        events.loadingLive.stopLoading()
    }

    private fun forwardReceivedDetailsResult(handler: Function1<JSONObject, Unit>, any: Any?) {
        handler(any as JSONObject)
    }

    private fun forwardReceivedDetailsError(handler: Function1<Throwable, Unit>, throwable: Throwable?) {
        handler(throwable as Throwable)
    }

    /**
     * Follows the addFriend flow, but posts the full details JSON on success.
     */
    public fun getReceivedDetails( txnRefNum: String?) {
        events.loadingLive.notifyLoading()
        val onResult = fun(jsonObject: JSONObject) {
            events.transferReceivedDetailsSuccess.postValue(jsonObject)
        }
        val onError = fun(throwable: Throwable) {
            events.errorEventStream.postError(throwable)
        }
        val disposable = Single.defer { createReceivedDetailsSingle( txnRefNum) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { stopLoadingReceivedDetails() }
            .subscribe(
                { forwardReceivedDetailsResult(onResult, it) },
                { forwardReceivedDetailsError(onError, it) }
            )

        compositeDisposable.add(disposable)
    }



    /**
     * Output channels for the view: loadingLive brackets each request, errorEventStream receives
     * every failure, and the two InitializedLiveData carry the success results.
     */
    public class Events(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val transferReceivedDetailsSuccess: InitializedLiveData<JSONObject>,
        val addFriendSuccess: InitializedLiveData<String?>
    )
}
