package com.obbeza.presto.deals.ui.mall

import android.content.Context
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.SearchApi
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.WalletBalanceUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * The home (mall) page: its screen layout, the data of widgets that name an API of their own,
 * the wallet balance card and the inbox badge. Results go to [Events]; MallFragment observes them.
 */
class MallViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val searchApi: SearchApi,
    private val user: User,
    private val events: Events
) : CompositeDisposableViewModel() {

    fun getEvents() = events

    /** Fetches the layouts of the home, wallet, account and carrots screens and caches them. */
    fun screenLayoutWidgets() {
        events.loadingLive.notifyLoading()
        val disposable = Single.defer { apiModelUtil.screenLayoutWidgets(user.loginToken).singleOrError() }
            .map { cacheLayouts(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe({ events.layoutWidgetSuccess.postValue(it) }, { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }

    /**
     * Loads one widget's data from its own URL. A failure marks only that widget as failed, so the
     * rest of the page stays usable.
     */
    fun dynamic(context: Context, url: String, widgetType: String?, parentApiType: String?, childApiType: String?, numItems: Int) {
        val disposable = Single.defer { searchApi.dynamic(user.prestoMallAccessToken, url).singleOrError() }
            .map { DynamicSuccess(it, url, widgetType, parentApiType, childApiType, numItems) }
            .subscribeOn(Schedulers.io())
            .subscribe({ events.dynamicSuccess.postValue(it) },
                { events.dynamicFailed.postValue(DynamicFailed(widgetType, parentApiType, PrestoNetworkError.create(it))) })
        compositeDisposable.add(disposable)
    }

    fun getWalletBalance() {
        val disposable = Single.defer { apiModelUtil.getWalletBalance(user.loginToken).singleOrError() }
            .map { parseWalletBalance(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ events.walletBalanceSuccess.postValue(it) }, { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }

    /** Counts the unread messages of every inbox category, for the badge on the inbox icon. */
    fun getInboxUnreadCount(context: Context, loginToken: String) {
        val disposable = Single.defer { apiModelUtil.getHistoryRequest(loginToken, "", "All").singleOrError() }
            .map { parseUnreadCount(it) }
            .subscribeOn(Schedulers.io())
            .subscribe({ events.inboxUnreadCountSuccess.postValue(it) }, { events.errorEventStream.postError(it) })
        compositeDisposable.add(disposable)
    }

    private fun cacheLayouts(layoutConfig: JSONObject): JSONObject {
        val sharedInstance = SharedInstanceProvider.get()
        layoutConfig.getString("homeLayout")?.let { sharedInstance.put("acache_layout_home", it) }
        layoutConfig.getString("prestoPayLayout")?.let { sharedInstance.put("acache_layout_prestopay", it) }
        layoutConfig.getString("accountLayout")?.let { sharedInstance.put("acache_layout_account", it) }
        layoutConfig.getString("carrotLayout")?.let { sharedInstance.put("acache_layout_carrots", it) }
        return layoutConfig
    }

    private fun parseWalletBalance(response: JSONObject): WalletBalance {
        return WalletBalanceUtils.parseAndStoreWalletBalanceToUser(response, user)
            ?: throw IllegalArgumentException("Failed to parse WalletBalance - MallFragment")
    }

    private fun parseUnreadCount(response: JSONObject): Int {
        // A missing key reads as no unread message.
        return if (response.containsKey("unreadCount")) response.getIntValue("unreadCount") else 0
    }

    class DynamicSuccess(
        val jsonObject: JSONObject,
        val url: String,
        val widgetType: String?,
        val parentApiType: String?,
        val childApiType: String?,
        val numItems: Int
    )

    class DynamicFailed(
        val widgetType: String?,
        val apiType: String?,
        val error: PrestoNetworkError
    )

    /** Seven streams, in the order the view-model component builds them. */
    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val inboxUnreadCountSuccess: InitializedLiveData<Int>,
        val walletBalanceSuccess: InitializedLiveData<WalletBalance>,
        val layoutWidgetSuccess: NonNullLiveData<JSONObject>,
        val dynamicSuccess: InitializedLiveData<DynamicSuccess>,
        val dynamicFailed: InitializedLiveData<DynamicFailed>
    )
}
