/*
 * Fetches the user's transfer transaction limit and reports the outcome to the UI through shared
 * event holders. getTransferTxnLimit signals loading, runs the request on the IO scheduler and
 * turns a limit violation into an error. It then posts either the response or the error, and stops
 * loading after that post.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod

import android.content.Context
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.payment.confirmpayment.exception.PrestoPayTransactionLimitException
import com.obbeza.presto.deals.ui.payment.confirmpayment.validation.PrestoPayTransactionLimitValidation
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class PaymentMethodViewModel(
    private val apiModelUtil: ApiModelUtil,
    val user: User,
    val events: PaymentMethodEvents
) : CompositeDisposableViewModel() {

    fun getTransferTxnLimit(
        context: Context,
        type: Int
    ) {

        events.loadingLive.notifyLoading()
        // Deferring reads user.loginToken only at subscription, on the IO thread; singleOrError
        // fails unless the source emits exactly one item.
        compositeDisposable.add(Single.defer {
            apiModelUtil.getTransferTxnLimit(user.loginToken).singleOrError()
        }
            .map {
                // A non-null message becomes an exception that is routed to the error callback,
                // while null passes the response through unchanged.
                PrestoPayTransactionLimitValidation.getTransactionLimitExceptionMsg(
                    context,
                    type,
                    it
                )?.let { message ->
                    throw PrestoPayTransactionLimitException(message)
                } ?: it
            }.subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }.subscribe({
                // postValue is needed because, without observeOn, callbacks run on the IO thread.
                events.prestoPayTransactionLimitCheckSuccess.postValue(it)
            }, {
                events.prestoPayTransactionLimitError.postValue(it)
            }))
    }

    /**
     * Holders that the view observes for loading, success and error.
     */
    class PaymentMethodEvents(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val prestoPayTransactionLimitCheckSuccess: InitializedLiveData<JSONObject>,
        val prestoPayTransactionLimitError: InitializedLiveData<Throwable>
    )
}
