/*
 * Redeems a code through the API off the main thread and reports loading, success and error
 * through the LiveData holders in LoadingEvents. renvoRio shows loading, defers the network call
 * until subscription, parses the JSON into a RenvoRioResponse and stops loading once the chain
 * ends either way. The companion's static helpers set a status icon or load an image into an
 * ImageView.
 */
package com.obbeza.presto.deals.ui.renvorio.status

import android.view.View
import android.widget.ImageView
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.R
import com.obbeza.presto.deals.bean.RenvoRioResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.JsonObjectParser
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class RenvoRioStatusViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: LoadingEvents
) : CompositeDisposableViewModel() {

    class LoadingEvents(
        val loadingLive: LoadingLiveData,
        val errorEventStream: ErrorLiveData,
        val renvoRioSuccess: InitializedLiveData<RenvoRioResponse>
    )

    var rewardCodeResponse: RenvoRioResponse? = null
    var rewardCode: String? = ""
    var isApiFailed: Boolean = false


    fun renvoRio(code: String?) {
        events.loadingLive.notifyLoading()
        // Single.defer makes redeemSingle run at subscription time on the io thread, not while the
        // chain is built. With no observeOn, the callbacks also run there, hence postValue and
        // postError. doAfterTerminate stops loading only after the success or error callback has
        // run.
        compositeDisposable.add(
            Single.defer { redeemSingle(code) }
                .map(::parseResponse)
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(
                    { renvoRio -> events.renvoRioSuccess.postValue(renvoRio) },
                    { error -> events.errorEventStream.postError(error) }
                )
        )
    }

    /**
     * singleOrError fails if the stream ends empty or emits more than one item, and that error
     * reaches errorEventStream.
     */
    private fun redeemSingle(code: String?): Single<JSONObject> {
        return apiModelUtil.renvoRio(user.loginToken, code).singleOrError()
    }

    /**
     * A null parse result becomes an exception, so the error callback fires and renvoRioSuccess
     * never gets a null.
     */
    private fun parseResponse(response: JSONObject): RenvoRioResponse {
        val responseClass = RenvoRioResponse::class.java
        return JsonObjectParser.parseObject(response, responseClass)
            ?: throw IllegalArgumentException("Failed to parse RenvoRioResponse : RenvoRio")
    }

    companion object {
        // "Success" and "Pending" share the success icon; a failed call or "Failed" status shows the failure icon.
        @JvmStatic
        fun loadStatusIcon(imageView: ImageView, status: String?, failed: Boolean) {
            // If failed is false and the status is anything else, including null, the image is
            // left unchanged.
            when {
                failed -> imageView.setImageResource(R.drawable.ic_status_failed)

                status == "Success" || status == "Pending" ->
                    imageView.setImageResource(R.drawable.ic_status_success)

                status == "Failed" -> imageView.setImageResource(R.drawable.ic_status_failed)
            }
        }
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            val context = imageView.context
            // A null or empty URL hides the view. Any other value shows it and passes the same
            // rounded placeholder drawable in both drawable arguments.
            if (imageUrl.isNullOrEmpty()) {
                imageView.visibility = View.GONE
            } else {
                imageView.visibility = View.VISIBLE
                ImageLoader.load(
                    context,
                    imageUrl,
                    R.drawable.ic_placeholder_rounded,
                    R.drawable.ic_placeholder_rounded,
                    imageView
                )
            }
        }


    }
}
