/*
 * Runs the wallet top-up network calls (user cards, card top-up, authorisation query, cash back
 * top-up, cash back limit, tokenization info) and hands each result to a LiveData or error stream
 * held in Events. Every request follows the same path: show the progress dialog, defer the API
 * call, reduce it to a Single, map the response, run it on the io scheduler, stop loading after it
 * ends, then post the success value or the error. Each subscription is added to the inherited
 * compositeDisposable. The companion helper styles an amount button from the limits in a
 * CreditTopUpInfo.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay

import android.app.Application
import android.view.View
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.WalletCard
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.ErrorEventStream
import com.obbeza.presto.deals.utils.MoshiJsonLibUtil
import com.obbeza.presto.deals.utils.SharedPrefsUtil
import common.android.arch.resource.ResourceLiveData
import common.android.arch.resource.LoadingLiveData as LoadingLive
import common.android.rx.arch.CompositeDisposableViewModel as BaseViewModel
import topup.CreditTopUpInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User
import my.lorlelin.app.R

/**
 * Events is passed in from outside, so this class only posts to the LiveData and streams it holds
 * and never creates them.
 */
class CreditTopUpViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val application: Application,
    val events: Events
) : BaseViewModel() {

    // all credit top up info
    val creditTopUpInfo = CreditTopUpInfo()

    //  ---------------------------------------  fetch user cards  start  ---------------------------------------
    fun getUserCards() {
        // Loading starts before the request, and doAfterTerminate stops it after either a success
        // or an error, so the dialog closes on both outcomes.
        events.progressDialogLoadingLive.notifyLoading()
        // defer makes the getWalletCards call at subscription time on the io thread rather than
        // while the chain is built. singleOrError fails if the source emits nothing or more than
        // one item. requireNotNull turns a null parse result into an IllegalArgumentException,
        // which reaches errorEventStream.
        val disposable = Single.defer { apiModelUtil.getWalletCards(user.loginToken).singleOrError() }
            .map { jsonObject: JSONObject ->
                requireNotNull(MoshiJsonLibUtil.parseObject(jsonObject, WalletCard::class.java))
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                { events.getUserCardsSuccess.postValue(it) },
                { events.errorEventStream.postError(it) })
        // Adding the disposable to compositeDisposable ties the request to the base class's
        // subscription container.
        compositeDisposable.add(disposable)
    }
    //  ---------------------------------------  fetch user cards   end  ---------------------------------------


    //  ---------------------------------------  topUp from card start  ---------------------------------------
    fun topUpFromCard(
        cardId: Long,
        currencyId: Long,
        frontUrl: String?,
        amount: Long,
        additionalData: String?,
        scAppId: String?
    ) {
        events.progressDialogLoadingLive.notifyLoading()
        // The user agent is read from the "app" preferences on the calling thread before the
        // request is built. It falls back to "Android" when "browser_user_agent" was never stored.
        val userAgent = SharedPrefsUtil.getString(
            application,
            "app",
            "browser_user_agent",
            "Android"
        )
        val disposable = Single.defer {
            // The arguments are positional, and amount comes before cardId here, unlike in this
            // method's own signature. Content type "text/html" and a trailing null are fixed.
            apiModelUtil.topUpFromCard(
                user.loginToken,
                amount,
                cardId,
                currencyId,
                frontUrl,
                userAgent,
                "text/html",
                additionalData,
                scAppId,
                null
            ).singleOrError()
        }
            .map { jsonObject: JSONObject -> jsonObject }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                { events.topUpFromCardSuccess.postValue(it) },
                { events.topUpErrorEventStream.postError(it) })
        // A failed card top-up goes to topUpErrorEventStream and not to the shared
        // errorEventStream, so observers of that stream see only this call's errors.
        compositeDisposable.add(disposable)
    }
    //  ----------------------------------------  topUp from card end  ----------------------------------------

    fun queryAuthorise(trxRef: String?, sc_app_id: String?, topUpId: String?, additionalData: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        // The identifiers are passed through unchanged and may be null. Failures go to
        // topUpAuthoriseErrorEventStream, which is separate from both other error streams.
        val disposable = Single.defer {
            apiModelUtil.topUpAuthorise(
                user.loginToken,
                trxRef,
                sc_app_id,
                topUpId,
                additionalData
            ).singleOrError()
        }
            .map { jsonObject: JSONObject -> jsonObject }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                { events.queryAuthoriseSuccess.postValue(it) },
                { events.topUpAuthoriseErrorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }
    //  ----------------------------------------  query authorise end  ----------------------------------------

    //  ---------------------------------------  topUp from cash back start  ---------------------------------------
    fun topUpFromCashBack(amount: Double) {
        events.progressDialogLoadingLive.notifyLoading()
        // The response body is discarded by the map below. topUpFromCashBackSuccess therefore only
        // ever receives true, and every failure goes to errorEventStream.
        val disposable = Single.defer {
            apiModelUtil.topUpFromCashBack(
                user.loginToken,
                amount
            ).singleOrError()
        }
            .map { _: JSONObject -> true }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                { events.topUpFromCashBackSuccess.postValue(it) },
                { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }
    //  ---------------------------------------  topUp from cash back end  ---------------------------------------

    //  ---------------------------------------  get cash back limit start  ---------------------------------------
    fun getCashBackLimit() {
        events.progressDialogLoadingLive.notifyLoading()
        // The limit response is posted as raw JSON, so any parsing is left to the observer of
        // getCashBackLimitSuccess.
        val disposable = Single.defer { apiModelUtil.getCashBackLimit(user.loginToken).singleOrError() }
            .map { jsonObject: JSONObject -> jsonObject }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                { events.getCashBackLimitSuccess.postValue(it) },
                { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }
    //  ---------------------------------------  get cash back limit end  ---------------------------------------

    //  ---------------------------------------  get tokenization info start  ---------------------------------------
    fun getTokenizationInfo(cardId: String?, usage: String?) {
        events.progressDialogLoadingLive.notifyLoading()
        // The fourth argument to getTokenizationInfo is always null here. cardId and usage are
        // forwarded as given.
        val disposable = Single.defer {
            apiModelUtil.getTokenizationInfo(
                user.loginToken,
                cardId,
                usage,
                null
            ).singleOrError()
        }
            .map { jsonObject: JSONObject -> jsonObject }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.progressDialogLoadingLive.stopLoading() }
            .subscribe(
                {
                    events.getTokenizationInfoSuccess.postValue(it)
                },
                {
                    events.errorEventStream.postError(it)
                })
        compositeDisposable.add(disposable)
    }
    //  ---------------------------------------  get tokenization info end  ---------------------------------------

    class Events(
        val errorEventStream: ErrorEventStream,
        val topUpErrorEventStream: ErrorEventStream,
        val topUpAuthoriseErrorEventStream: ErrorEventStream,
        val progressDialogLoadingLive: LoadingLive,
        val getUserCardsSuccess: ResourceLiveData<WalletCard>,
        val topUpFromCardSuccess: ResourceLiveData<JSONObject>,
        val queryAuthoriseSuccess: ResourceLiveData<JSONObject>,
        val topUpFromCashBackSuccess: ResourceLiveData<Boolean>,
        val getCashBackLimitSuccess: ResourceLiveData<JSONObject>,
        val getTokenizationInfoSuccess: ResourceLiveData<JSONObject>
    )

    companion object {
        @JvmStatic
        fun setAmountButton(textView: TextView, creditTopUpInfo: CreditTopUpInfo?, amount: Int) {
            // With no top-up info the TextView is left exactly as it was, including its enabled
            // state and visibility.
            if (creditTopUpInfo == null) {
                return
            }

            Logger.i("maxTopUpAmount", "${creditTopUpInfo.maxTopUpAmount}---$amount")

            val context = textView.context
            val cardUsageLimit: Double
            // The run block assigns cardUsageLimit and returns it as the threshold. Only an amount
            // strictly above the limit disables the button. For example, cardMode true with
            // maxTopUpAmount 500.0 gives a disabled button for 1000, while 500 stays enabled.
            if (amount > run {
                    // card mode is capped by the max top up amount, cash back by the allowed limit
                    cardUsageLimit = if (creditTopUpInfo.cardMode) {
                        creditTopUpInfo.maxTopUpAmount
                    } else {
                        creditTopUpInfo.allowedLimit
                    }
                    cardUsageLimit
                }) {
                textView.isEnabled = false
                // A disabled amount is drawn in the grey disable colour for both the currency
                // label and the number.
                textView.text = AppUtils2.getTopUpPriceSpannableString(
                    context, context.getString(R.string.app_rm),
                    R.color.puc_gray_disable, 8,
                    amount.toString(),
                    R.color.puc_gray_disable, 16
                )
            } else {
                textView.isEnabled = true
                // An enabled amount uses colorPrimary for both parts and the same layout as the
                // disabled case, so only the colour differs.
                textView.text = AppUtils2.getTopUpPriceSpannableString(
                    context, context.getString(R.string.app_rm),
                    R.color.colorPrimary, 8,
                    amount.toString(),
                    R.color.colorPrimary, 16
                )
            }

            // Visibility is decided separately from the enabled state. In card mode the button is
            // always visible. In cash back mode with allowedLimit 300, cashBackTopUpDailyLimit 200
            // and amount 250, the button is enabled but INVISIBLE, and it still keeps its space in
            // the layout.
            if (amount > creditTopUpInfo.cashBackTopUpDailyLimit && !creditTopUpInfo.cardMode) {
                textView.visibility = View.INVISIBLE
            } else {
                textView.visibility = View.VISIBLE
            }

        }
    }

}
