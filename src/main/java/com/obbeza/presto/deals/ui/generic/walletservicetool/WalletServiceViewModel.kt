/*
 * Loads wallet service items for the user and publishes them through serviceDataStateLive as
 * loading, success or error. loadWalletServices posts loading, fetches the screen layout JSON with
 * the user's login token on the io scheduler, maps it to WalletServiceItemUi entries on the
 * computation scheduler, then posts the result or the failure. The same live data also decides
 * whether a new load may start.
 */
package com.obbeza.presto.deals.ui.generic.walletservicetool

import android.annotation.SuppressLint
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceState
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User
import wallet.WalletServiceItemUi

class WalletServiceViewModel(
    val serviceDataStateLive: ResourceEventLiveData<List<WalletServiceItemUi>>,
    val apiModelUtil: ApiModelUtil,
    val user: User
) : CompositeDisposableViewModel() {

    private fun loadWalletServicesSuccess(items: List<WalletServiceItemUi>) {
        // postValue is used because the subscribe callbacks run on background scheduler threads,
        // not on the main thread.
        serviceDataStateLive.postValue(ResourceWrapper.success(items))
    }

    private fun loadWalletServicesFailed(throwable: Throwable) {
        serviceDataStateLive.postValue(ResourceWrapper.error(throwable))
    }

    @SuppressLint("CheckResult")
    fun loadWalletServices() {
        val resource = serviceDataStateLive.value

        // Starts a load only when nothing has been posted yet or the state is ERROR; after a
        // success or while loading, later calls do nothing.
        if (resource == null ||
            ResourceState.ERROR == resource.state
        ) {
            serviceDataStateLive.postValue(ResourceWrapper.loading())
            // defer postpones the screenLayoutWidgets call until subscription, so the request
            // itself starts on the io thread chosen by subscribeOn.
            Single.defer { fetchScreenLayoutWidgets(this@WalletServiceViewModel) }
                .observeOn(Schedulers.computation())
                .flatMap {
                    // Runs on the computation scheduler; an exception thrown here, such as from an
                    // empty prestoPayLayout list, reaches the error callback and is posted as
                    // ERROR.
                    getItemsFromPrestoPayLayout(it)
                }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { it: List<WalletServiceItemUi> ->
                        loadWalletServicesSuccess(it)
                    }, { throwable ->
                        loadWalletServicesFailed(throwable)
                    }
                ).apply {
                    // Holds the subscription in compositeDisposable along with the view model's
                    // other subscriptions.
                    compositeDisposable.add(this)
                }
        }
    }

    private fun fetchScreenLayoutWidgets(viewModel: WalletServiceViewModel): Single<JSONObject> {
        // Single.fromObservable succeeds only if the observable emits exactly one item; completing
        // empty or emitting more than one item fails the Single.
        return Single.fromObservable(
            viewModel.apiModelUtil.screenLayoutWidgets(viewModel.user.loginToken)
        )
    }

    private  fun getItemsFromPrestoPayLayout(jsonObject: JSONObject): Single<List<WalletServiceItemUi>> {
        val model: WalletServiceBaseJson? = JsonObjectUtils.parseObject(jsonObject, WalletServiceBaseJson::class.java)
        // A null parse result yields a successful empty list rather than an error; otherwise only
        // the items of the first layout entry are shown.
        return if(model!=null){
            val items = model.prestoPayLayout[0].items.map {
                WalletServiceItemUi(it)
            }
            Single.just(items)
        }else{
            Single.just(emptyList())
        }
    }
}
