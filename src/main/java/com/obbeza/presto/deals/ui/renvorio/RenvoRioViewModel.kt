/*
 * Redeems a reward code for the logged-in user and reports loading, result and failure through the
 * LiveData in RenvoRioEvents. renvoRio turns loading on and sends the user's login token and the
 * code through apiModelUtil. It parses the single emitted JSONObject into a RenvoRioResponse and
 * posts either that response or the error. Loading stops once the request ends either way, and the
 * subscription joins the inherited compositeDisposable.
 */
package com.obbeza.presto.deals.ui.renvorio

import app.user.User
import android.widget.EditText
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.RenvoRioResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RenvoRioViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: RenvoRioEvents
) : CompositeDisposableViewModel() {

    var rewardCodeResponse: RenvoRioResponse? = null
    var rewardCode: String = ""
    var base64RewardCode: String = ""

    class RenvoRioEvents(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val renvoRioSuccess : InitializedLiveData<RenvoRioResponse>
    )

    companion object {
        @JvmStatic
        fun setTextValue(editText: EditText, value: String) {
            // Calls setText only when the text differs, so an unchanged value does not fire text
            // watchers or move the cursor.
            if (editText.text.toString() != value) {
                editText.setText(value)
            }
        }
    }

    /**
     * api calls
     */
    private fun redeemSingle(rewardCode: String) =
        apiModelUtil.renvoRio(user.loginToken, rewardCode).singleOrError()

    /**
     * A null parse result becomes an exception, so it reaches errorEventStream instead of
     * renvoRioSuccess.
     */
    private fun parseRedeemResponse(response: JSONObject) = JsonObjectUtils.parseObject(
        response, RenvoRioResponse::class.java
    ) ?: throw IllegalArgumentException("Failed to parse RenvoRioResponse : RenvoRio")

    fun renvoRio(rewardCode: String) {
        events.loadingLive.notifyLoading()
        // Deferred so the request is only made on subscription, on the io scheduler
        val disposable = Single.defer { redeemSingle(rewardCode) }
            .map { parseRedeemResponse(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.renvoRioSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)
    }
}
