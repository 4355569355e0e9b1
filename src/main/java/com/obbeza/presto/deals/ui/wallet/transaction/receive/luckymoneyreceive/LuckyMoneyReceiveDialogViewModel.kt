/*
 * Backs a dialog for receiving lucky money: receiveFinalise calls the API with the user's login
 * token and reports progress and outcome through the shared Events live data. Loading is signalled
 * first, the request runs on the io scheduler, and loading stops once it succeeds or fails.
 * Companion binding adapters render the avatar, the amount and the note.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive

import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.alibaba.fastjson.JSONObject

import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import my.lorlelin.app.R

import app.user.User

class LuckyMoneyReceiveDialogViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: Events
) : CompositeDisposableViewModel() {

    var note: String? = null
    var senderName: String? = null
    var senderAvatar: String? = null
    var amountReceived: Int = 0
    var isPasscodeProtected: Boolean = false

    companion object Bindings {

        @BindingAdapter("photoUrl")
        @JvmStatic
        fun setPhotoUrl(imageView: ImageView, url: String?) {
            ImageLoader.load(imageView.context, url, R.drawable.default_portrait, R.drawable.default_portrait, imageView)
        }
        
        @JvmStatic
        @BindingAdapter("receivedAmountBalance")
        fun setReceivedAmountBalance(textView: TextView, value: Int) {
            // The Int value is widened to Double for the currency formatter, so 1500 is passed as
            // 1500.0.
            val formatted = AppUtils2.getCorrectAmountWithCurrencyComma(textView.context, value.toDouble())
            textView.text = formatted
        }

        @JvmStatic
        @BindingAdapter("senderNote")
        fun setSenderNote(textView: TextView, value: String?) {
            // A null note is passed as an empty format argument, and the formatted string is then
            // parsed as HTML.
            val formatted = AppUtils2.getHtmlSpanned(textView.context.getString(R.string.lucky_money_note, value ?: ""))
            textView.text = formatted
        }
    }

    /**
     * singleOrError turns the API stream into a Single that fails if the stream completes with no
     * item or emits more than one.
     */
    private fun transferFinaliseSingle(
        transferId: String?,
        password: String?
    ) = apiModelUtil
        .transferReceiveFinalise(user.loginToken, transferId, password)
        .singleOrError()

    fun receiveFinalise(transferId: String?, password: String?) {
        // The matching stopLoading runs in doAfterTerminate on both success and error, but not if
        // the subscription is disposed first.
        events.loadingLive.notifyLoading()
        // Deferred so the login token is read and the request built on subscription
        val disposable = Single.defer { transferFinaliseSingle(transferId, password) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate(events.loadingLive::stopLoading)
            .subscribe(
                { events.receivedTransferFinaliseSuccess.postValue(it) },
                { events.errorEventStream.postError(it) }
            )
        // Tracked with the view model's other disposables rather than being dropped.
        compositeDisposable.add(disposable)
    }

    /**
     * Emits the loading, error and success events of receiving a transfer.
     */
    class Events(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val receivedTransferFinaliseSuccess: InitializedLiveData<JSONObject>
    )
}
