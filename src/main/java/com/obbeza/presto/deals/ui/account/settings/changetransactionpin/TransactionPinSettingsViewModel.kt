/*
 * Updates the user's transaction PIN on the server in the background and reports progress through
 * the shared event holder. A call raises the loading signal, sends the stored login token with the
 * password and new PIN on the io scheduler, and on success saves the PIN flag to preferences
 * before posting the server's JSON reply. Failures go to the error stream instead.
 */
package com.obbeza.presto.deals.ui.account.settings.changetransactionpin

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.PreferenceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class TransactionPinSettingsViewModel constructor(private val user: User, private val apiModelUtil: ApiModelUtil,
                                                  val events: TransactionPinEvents) : CompositeDisposableViewModel() {

    /**
     * The flag is stored before the reply is posted, so an observer of the success value can
     * already read the new preference.
     */
    private fun onUpdateSuccess(context: Context, passcode: JSONObject, transactionPin: Boolean) {
        PreferenceUtils.put(context, "user", "user_transaction_pin", transactionPin)
        events.updateTransactionPinSuccess.postValue(passcode);
    }

    fun updateTransactionPin(context: Context, password: String, txnPin: String, transactionPin: Boolean) {
        events.loadingLive.notifyLoading()
        // Deferred so the login token is read and the request is built on the io scheduler
        val disposable = Single
                .defer {
                    apiModelUtil
                            .updateTransactionPin(user.getLoginToken(), password, txnPin)
                            .singleOrError()
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe({
                    onUpdateSuccess(context, it, transactionPin)
                }, { events.errorEventStream.postError(it) })
        // Kept so the request can be disposed with the view model's other subscriptions.
        compositeDisposable.add(disposable)
    }

    class TransactionPinEvents(val errorEventStream: ErrorLiveData, val loadingLive: LoadingLiveData,
                               val updateTransactionPinSuccess: InitializedLiveData<JSONObject>) {
    }

}
