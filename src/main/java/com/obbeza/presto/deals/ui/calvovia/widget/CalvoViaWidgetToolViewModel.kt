/*
 * Loads the screen layout for the logged-in user on the io scheduler and publishes it through
 * widgetDataStateLive. Given a loaded layout, it then pulls out the short banner carousel items
 * and publishes them as UI models through uiBannerCarouselList. Each request posts a loading state
 * first and is skipped while an earlier request of the same kind is still loading.
 */
package com.obbeza.presto.deals.ui.calvovia.widget

import app.user.User
import android.annotation.SuppressLint
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.widget.layoutwidget.remote.LayoutItemJSON
import common.android.arch.resource.ResourceEventLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class CalvoViaWidgetToolViewModel constructor(
    val user: User,
    val apiModelUtil: ApiModelUtil,
    val widgetDataStateLive: ResourceEventLiveData<CalvoViaWidgetLayout>,
    val uiBannerCarouselList: ResourceEventLiveData<List<UIBannerCarouselShort>>
): CompositeDisposableViewModel() {

    @SuppressLint("CheckResult")
    fun getCalvoViaWidgetsList() {
        // Prevents overlapping requests: a call made while loading returns without posting
        // anything.
        if (widgetDataStateLive.value?.isLoading() == true) { return }

        widgetDataStateLive.postLoading()

        // defer delays the API call until subscription, so the request also runs on the io thread.
        // Parse failures reach postError as well.
        compositeDisposable.add(
            Single.defer(::loadScreenLayoutSingle)
                .map(::parseLayoutResponse)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    widgetDataStateLive::postSuccess,
                    widgetDataStateLive::postError)
        )
    }

    fun getShortCarouselBannerList(calvoViaWidgetLayout: CalvoViaWidgetLayout) {
        if (uiBannerCarouselList.value?.isLoading() == true) { return }

        uiBannerCarouselList.postLoading()
        compositeDisposable.add(
            Single.fromCallable { findBannerCarouselItems(calvoViaWidgetLayout)!! }
                .map(::mapBannerItems)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    uiBannerCarouselList::postSuccess,
                    uiBannerCarouselList::postError
                )
        )
    }

    private fun mapBannerItems(bannerItemsJSON: List<LayoutItemJSON>) =
        bannerItemsJSON.map(::UIBannerCarouselShort)

    private fun parseLayout(it: JSONObject) =
        JsonObjectUtils.parseObject(it, CalvoViaWidgetLayout::class.java)!!

    private fun findBannerCarouselItems(calvoViaWidgetLayout: CalvoViaWidgetLayout) =
        calvoViaWidgetLayout.`getRichLayout`.find { layout ->
            layout.widgetType == "banner-carousel-short"
        }?.items

    private fun parseLayoutResponse(response: JSONObject) = parseLayout(response)

    /**
     * singleOrError fails if the stream completes empty or emits more than one value.
     */
    private fun loadScreenLayoutSingle() =
        apiModelUtil.screenLayoutWidgets(user.loginToken)
            .singleOrError()

}
