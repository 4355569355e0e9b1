/*
 * Runs the loyalty registration start request and turns its outcome into screen actions.
 * initPrestoLoyaltyRegister fetches a JSON response on an io thread, parses it and posts either
 * the result or the error to shared live data. A host activity or fragment must call init first,
 * which keeps a weak reference to it and observes all three live data holders with its lifecycle.
 * Those observers show or dismiss a progress dialog, toast errors, and open the redirect URL in a
 * browser or in the payment web view.
 */
package com.obbeza.presto.deals.utils.loyalty

import android.content.ActivityNotFoundException
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.RegisterLoyaltyInitResponse
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectParser
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.ProgressDialogTool
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import io.reactivex.disposables.CompositeDisposable
import app.screen.ScreenTag
import java.lang.ref.WeakReference
import io.reactivex.schedulers.Schedulers
import ui.widget.AppToast
import io.reactivex.Single

class RegisterLoyaltyTool constructor(
    val apiModelUtil: ApiModelUtil,
    val loadingLive: LoadingLiveData,
    val registerLoyaltyInitLiveData: InitializedLiveData<RegisterLoyaltyInitResponse>,
    val errorEventStream: ErrorLiveData,
    val pucToast: AppToast,
    val progressDialogTool: ProgressDialogTool
) {

    /**
     * Weak references, so this tool does not keep the host screen in memory; each stays empty
     * until the matching init is called.
     */
    private var activityRef = WeakReference<AppCompatActivity?>(null)

    private var fragmentRef = WeakReference<Fragment?>(null)

    private val context: Context
        get() {
            // A bound fragment wins over an activity. requireContext throws when the fragment is
            // detached, and the getter throws when neither host is set; callers catch both cases.
            fragmentRef.get()?.let { return it.requireContext() }
            return activityRef.get()
                ?: throw Exception("Context not found!")
        }

    private fun dismissProgress(context: Context) {
        progressDialogTool.dismiss(context)
    }

    private fun networkError(networkError: PrestoNetworkError) {
        pucToast.setTextAndShow(networkError.message)
    }

    private fun onIsLoadingUpdated(isLoading: Boolean) {
        // A missing or detached host makes the context getter throw; the message is toasted and
        // logged so the observer does not crash.
        try {
            if (isLoading) showProgress(context)
            else dismissProgress(context)
        } catch (e: Exception) {
            pucToast.setTextAndShow(e.message)
            Logger.logException(e)
        }
    }

    private fun onRegisterLoyaltyInitSuccess(data: RegisterLoyaltyInitResponse) {
        startRedirect(data)
    }

    private fun showProgress(context: Context) {
        progressDialogTool.show(context)
    }

    private fun startRedirect(data: RegisterLoyaltyInitResponse) {
        val redirectUrl = data.redirectUrl
        val customContentName = data.customContentName
        val redirectExternal = data.redirectExternal
        try {
            val context = this.context
            // redirectExternal true sends the URL to a browser; otherwise it opens in the in-app
            // payment web view with fixed extra arguments.
            if (redirectExternal) context.startActivity(AppUtils.getBrowserIntent(context, redirectUrl))
            else {
                context.startActivity(
                    PaymentWebViewActivity.getStartIntent(
                        context,
                        redirectUrl,
                        customContentName,
                        "MINI00001",
                        false,
                        listOf(40)
                    )
                )
            }
        } catch (e: Exception) {
            // ActivityNotFoundException gets a fixed message, since its own message may not be
            // readable; any other failure shows its own message.
            if (e is ActivityNotFoundException) {
                pucToast.setTextAndShow("No Activity found to handle Intent")
            } else {
                pucToast.setTextAndShow(e.message)
            }
            Logger.logException(e)
        }
    }

    /** Binds this tool to the activity and observes its live data with the activity's lifecycle. */
    fun init(activity: AppCompatActivity) {
        activityRef = WeakReference(activity)
        registerLoyaltyInitLiveData.observe(activity, ::onRegisterLoyaltyInitSuccess)
        errorEventStream.observe(activity, ::networkError)
        loadingLive.observe(activity, ::onIsLoadingUpdated)
    }

    /** Binds this tool to the fragment and observes its live data with the fragment's lifecycle. */
    fun init(fragment: Fragment) {
        fragmentRef = WeakReference(fragment)
        registerLoyaltyInitLiveData.observe(fragment, ::onRegisterLoyaltyInitSuccess)
        errorEventStream.observe(fragment, ::networkError)
        loadingLive.observe(fragment, ::onIsLoadingUpdated)
    }

    private fun createLoyaltyInitSingle(
        loginToken: String,
        type: String
    ): Single<JSONObject> {
        // defer delays the API call until subscription, so it runs on the io scheduler.
        // singleOrError fails the Single if the source emits no item or more than one.
        return Single.defer { apiModelUtil.prestoLoyaltyRegisterInit(loginToken, type).singleOrError() }
    }

    private fun parseInitResponse(
        entry: ScreenTag,
        response: JSONObject
    ): RegisterLoyaltyInitResponse {
        // A null parse result becomes an exception naming the screen tag, so it reaches the error
        // callback instead of posting null.
        return parseResponse(response) ?: throw IllegalArgumentException(
            "Failed to parse LoyaltyInitResponse ${entry.tag}".toString()
        )
    }

    private fun parseResponse(jsonObject: JSONObject): RegisterLoyaltyInitResponse? {
        return JsonObjectParser.parseObject(jsonObject, RegisterLoyaltyInitResponse::class.java)
    }

    /** Invoke this method only after initializing with AppCompatActivity or Fragment */
    fun initPrestoLoyaltyRegister(
        compositeDisposable: CompositeDisposable,
        entry: ScreenTag,
        loginToken: String,
        type: String
    ) {
        // A call made while a request is loading is ignored. notifyLoading runs before subscribing
        // so observers show progress at once.
        if (loadingLive.isLoading()) return
        loadingLive.notifyLoading()
        // doAfterTerminate clears loading after success or error. The disposable is added to the
        // caller's composite so that disposing it cancels the request.
        createLoyaltyInitSingle(loginToken, type)
            .map { parseInitResponse(entry, it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                {
                    // postValue is used because this callback runs on an io thread; observers
                    // receive the value on the main thread.
                    registerLoyaltyInitLiveData.postValue(it)
                },
                {
                    errorEventStream.postError(it)
                }
            ).apply { compositeDisposable.add(this) }
    }

}
