/*
 * Drives a wallet top-up screen. Each request method shows the shared progress loader, then runs
 * one apiModelUtil call with the user's login token on the io scheduler. When the call ends, the
 * loader is stopped and the result or error is posted into a LiveData in the TopUpEvents bundle.
 * Subscriptions go into compositeDisposable, so they live only as long as the ViewModel. Card
 * top-up and authorisation failures have their own error streams, and the other calls share
 * errorEventStream.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay

import com.alibaba.fastjson.JSONObject
import android.app.Application
import android.view.View
import android.widget.TextView
import app.user.User
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.WalletCard
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.PreferenceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import my.lorlelin.app.R
import io.reactivex.schedulers.Schedulers
import wg.CreditTopUpInfoUi
import io.reactivex.Single

/**
 * @Description 页面逻辑处理
 */

class EMoneyTopUpViewModel constructor(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val application: Application,
    val events: TopUpEvents
) : CompositeDisposableViewModel() {

    /**
     * Groups the streams the screen observes. Each request method posts success to one
     * InitializedLiveData and failure to one ErrorLiveData, so the screen must observe both
     * streams of a pair.
     */
    class TopUpEvents(
        val errorEventStream: ErrorLiveData,
        val topUpErrorEventStream: ErrorLiveData,
        val topUpAuthoriseErrorEventStream: ErrorLiveData,
        val progressDialogLoadingLive: LoadingLiveData,
        val getUserCardsSuccess: InitializedLiveData<WalletCard>,
        val topUpFromCardSuccess: InitializedLiveData<JSONObject>,
        val queryAuthoriseSuccess: InitializedLiveData<JSONObject>,
        val topUpFromCashBackSuccess: InitializedLiveData<Boolean>,
        val getCashBackLimitSuccess: InitializedLiveData<JSONObject>,
        val getTokenizationInfoSuccess: InitializedLiveData<JSONObject>
    )

    /**
     * Holds the mode and limit values that setAmountButton reads; nothing in this class fills it.
     */
    val creditTopUpInfo = CreditTopUpInfoUi()

    companion object {
        // Disables amounts above the current limit and hides cashback amounts above the daily limit
        @JvmStatic
        fun setAmountButton(textView: TextView, info: CreditTopUpInfoUi?, amount: Int) {
            // A null info leaves the button's state, text and visibility unchanged.
            info?.let {
                Logger.i("maxTopUpAmount", "${it.maxTopUpAmount}---${amount}")
                val context = textView.context
                val amountStr = amount.toString()
                // Card mode checks against maxTopUpAmount, and cashback mode against allowedLimit.
                // For example, with cardMode false, allowedLimit 50 and amount 100, the button is
                // disabled and drawn in gray.
                val judgmentQuota = if (it.cardMode) it.maxTopUpAmount else it.allowedLimit
                if (amount.toDouble() > judgmentQuota) {
                    textView.isEnabled = false
                    // Both the currency prefix and the amount use the disabled gray, at sizes 8
                    // and 16.
                    textView.text = AppUtils2.getTopUpPriceSpannableString(
                        context,
                        context.getString(R.string.app_rm),
                        R.color.puc_gray_disable,
                        8,
                        amountStr,
                        R.color.puc_gray_disable,
                        16
                    )
                } else {
                    textView.isEnabled = true
                    textView.text = AppUtils2.getTopUpPriceSpannableString(
                        context,
                        context.getString(R.string.app_rm),
                        R.color.colorPrimary,
                        8,
                        amountStr,
                        R.color.colorPrimary,
                        16
                    )
                }

                // This check is separate from the enabled check, so a button can end up enabled
                // but hidden, or disabled but visible. In cashback mode with a daily limit of 150,
                // an amount of 200 becomes INVISIBLE and keeps its layout space.
                if (amount.toDouble() > it.cashBackTopUpDailyLimit && !it.cardMode) {
                    textView.visibility = View.INVISIBLE
                } else {
                    // Visibility is set back explicitly because an earlier call may have hidden
                    // the same view.
                    textView.visibility = View.VISIBLE
                }
            }

        }
    }

    fun getCashBackLimit() {
        // The loader is started on the calling thread before subscribing, so it appears at once.
        events.progressDialogLoadingLive.notifyLoading()
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer {
                    // defer builds the request only at subscription, on the io thread.
                    // singleOrError turns an empty or multi-item result into an error for
                    // errorEventStream.
                    apiModelUtil.getCashBackLimit(user.loginToken).singleOrError()
                }.map { it }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        // doAfterTerminate runs after success or error, but not when the
                        // subscription is disposed.
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.getCashBackLimitSuccess::postValue, events.errorEventStream::postError)
            )
        }
    }

    /**
     * Passes requestId and token with a trailing null argument, and posts the raw JSONObject.
     */
    fun getTokenizationInfo(requestId: String?, token: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer { apiModelUtil.getTokenizationInfo(user.loginToken, requestId, token, null).singleOrError() }
                    .map { it }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.getTokenizationInfoSuccess::postValue, events.errorEventStream::postError)
            )
        }
    }

    /**
     * The response is parsed into WalletCard, and requireNotNull turns a null parse into an
     * exception that errorEventStream receives.
     */
    fun getUserCards() {
        events.progressDialogLoadingLive.notifyLoading()
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer { apiModelUtil.getWalletCards(user.loginToken).singleOrError() }
                    .map { requireNotNull(JsonObjectUtils.parseObject(it, WalletCard::class.java)) }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.getUserCardsSuccess::postValue, events.errorEventStream::postError)
            )
        }
    }

    /**
     * Failures go to topUpAuthoriseErrorEventStream, so the screen can tell an authorisation error
     * from other errors.
     */
    fun queryAuthorise(customerId: String?, tokenizationReference: String?, amount: String?, cardNumber: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer {
                    apiModelUtil.topUpAuthorise(
                        user.loginToken,
                        customerId,
                        tokenizationReference,
                        amount,
                        cardNumber
                    ).singleOrError()
                }.map { it }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.queryAuthoriseSuccess::postValue, events.topUpAuthoriseErrorEventStream::postError)
            )
        }
    }

    fun topUpFromCard(
        amount: Long,
        cardNumber: Long,
        collectionNo: String?,
        cvv: Long,
        exp: String?,
        requestId: String?
    ) {
        events.progressDialogLoadingLive.notifyLoading()
        // Reads the user agent from the "app" preferences key "browser_user_agent", or uses
        // "Android" if it is absent. It is read once on the calling thread, before the deferred
        // request runs.
        val ua = PreferenceUtils.getString(application, "app", "browser_user_agent", "Android")
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer {
                    // Sends the card fields with the stored user agent, a fixed "text/html" value
                    // and a trailing null. Errors go to topUpErrorEventStream.
                    apiModelUtil.topUpFromCard(
                        user.loginToken,
                        cvv,
                        amount,
                        cardNumber,
                        collectionNo,
                        ua,
                        "text/html",
                        exp,
                        requestId,
                        null
                    ).singleOrError()
                }.map { it }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.topUpFromCardSuccess::postValue, events.topUpErrorEventStream::postError)
            )
        }
    }

    /**
     * The response is mapped to true, so the screen learns only that the top-up succeeded. Its
     * content is discarded.
     */
    fun topUpFromCashBack(amount: Double, txnPin: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        events.progressDialogLoadingLive.let { loadingLive ->
            compositeDisposable.add(
                Single.defer { apiModelUtil.topUpFromCashBack(user.loginToken, amount, txnPin).singleOrError() }
                    .map { true }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate {
                        loadingLive.stopLoading()
                    }
                    .subscribe(events.topUpFromCashBackSuccess::postValue, events.errorEventStream::postError)
            )
        }
    }
}
