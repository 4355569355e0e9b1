/*
 * Holds the state of a full-screen ad and works out which kind of mini app the ad's URL opens.
 * getMiniAppTypeFromUrl signals loading and reads the cached mini app list on an io thread.
 * resolveMiniAppUrlType then matches the URL against each cached item, and the result is posted to
 * the success or failure live data in AdsViewModelEvents before loading stops. The companion also
 * has two static binding helpers, one for the visibility of the details container and one for the
 * ad image.
 */
package com.obbeza.presto.deals.ui.ads.fullscreenads

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.obbeza.presto.deals.bean.Ads
import com.obbeza.presto.deals.bean.MiniAppInfo
import com.obbeza.presto.deals.bean.MiniAppInfoList
import com.obbeza.presto.deals.utils.AppUtils
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlPatternException
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import androidx.core.util.Pair
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class AdsViewModel(val events: AdsViewModelEvents) : CompositeDisposableViewModel() {

    @JvmField
    val ads: ObservableField<Ads> = ObservableField()
    @JvmField
    val adsVisibility = ObservableInt()

    /**
     * The ad starts as null while its visibility starts as VISIBLE, so bindings have both values
     * before any ad is set.
     */
    init {
        ads.set(null)
        adsVisibility.set(View.VISIBLE)
    }

    fun currentAdsMiniAppUrl(): String? {
        return ads.get()?.url
    }

    fun getMiniAppTypeFromUrl(context: Context, urlString: String) {
        // Loading is signalled on the calling thread before subscribing, and doAfterTerminate
        // stops it after either outcome.
        events.loadingLive.notifyLoading()

        // The subscription is kept in compositeDisposable alongside the view model's other
        // disposables.
        compositeDisposable.add(
            Single.defer { loadMiniAppInfo() }
                .flatMap { miniAppInfoData -> deferUrlPatternCheck(urlString, miniAppInfoData) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(
                    { miniAppType -> events.miniAppTypeSuccess.postValue(miniAppType) },
                    { error -> events.miniAppTypeFailed.postValue(error) }
                )
        )
    }

    private fun deferUrlPatternCheck(url: String, miniAppInfoData: MiniAppInfoList?): Single<Pair<MiniAppUrlType, MiniAppInfo?>> {
        return Single.defer { checkUrlPatternCallable(miniAppInfoData, url) }
    }

    /**
     * fromCallable delays the cache read until subscription, so it runs on the io scheduler.
     */
    private fun loadMiniAppInfo(): Single<MiniAppInfoList?> {
        return Single.fromCallable { readCachedMiniAppInfo() }
    }

    companion object {

        private fun checkUrlPatternCallable(
            miniAppInfoData: MiniAppInfoList?,
            url: String
        ): Single<Pair<MiniAppUrlType, MiniAppInfo?>> {
            return Single.fromCallable {
                resolveMiniAppUrlType(miniAppInfoData, url)
            }
        }

        /**
         * URLに対応するミニアプリの種類を判定する
         */
        @Throws(MiniAppUrlPatternException::class)
        private fun resolveMiniAppUrlType(miniAppInfoData: MiniAppInfoList?, url: String): Pair<MiniAppUrlType, MiniAppInfo?> {
            // Null data throws NullPointerException, and a null item list throws
            // MiniAppUrlPatternException. Because these throw inside fromCallable, both reach
            // miniAppTypeFailed.
            val miniAppInfoItems = miniAppInfoData!!.miniAppInfoItemList ?: throw MiniAppUrlPatternException()

            // region TODO 代替方法を考えること miniAppIdをベタ打ちするのはスマートではない
            val prestoMallInfoForLowerCompat = AppUtils.findMiniAppInfoItem(miniAppInfoItems, "MINI00001")
            val unmannedFridgeInfoForLowerCompat = AppUtils.findMiniAppInfoItem(miniAppInfoItems, "MINI00008")
            val voucherClubInfoForLowerCompat = AppUtils.findMiniAppInfoItem(miniAppInfoItems, "MINIAPPPRESTOUNI")
            // endregion

            var otherType = false
            var otherMiniApp: MiniAppInfo? = null

            // Insertion order fixes the order in which keys are tried for each item: fridge,
            // voucher club, mall, then other. The OTHER key reuses the voucher club info. If any
            // of the three looked-up items is missing, the first item with a load URL throws.
            val miniApps = LinkedHashMap<String, MiniAppInfo?>().apply {
                put(MiniAppUrlType.UNMANNED_FRIDGE.urlTypeName, unmannedFridgeInfoForLowerCompat)
                put(MiniAppUrlType.VOUCHER_CLUB.urlTypeName, voucherClubInfoForLowerCompat)
                put(MiniAppUrlType.PRESTO_MALL.urlTypeName, prestoMallInfoForLowerCompat)
                put(MiniAppUrlType.OTHER.urlTypeName, voucherClubInfoForLowerCompat)
            }

            // Items with an empty loadUrl are skipped. A specific match returns at once, while
            // OTHER is only recorded and later items overwrite it. For example, if item A yields
            // OTHER and item B yields PRESTO_MALL, the result is (PRESTO_MALL, B).
            miniAppInfoItems.forEach { miniAppInfo ->

                if (!TextUtils.isEmpty(miniAppInfo.loadUrl)) {
                    miniApps.forEach { (key, value) ->
                        val itemInfoInfo = value ?: throw MiniAppUrlPatternException()
                        when (val urlType = AppUtils.findMiniAppUrlType(url, miniAppInfo, itemInfoInfo, key)) {
                            MiniAppUrlType.INVALID -> {
                                // Do nothing
                            }

                            MiniAppUrlType.UNMANNED_FRIDGE -> {
                                // The fridge case returns the looked-up fridge info rather than
                                // the item being iterated.
                                return Pair(urlType, unmannedFridgeInfoForLowerCompat)
                            }

                            MiniAppUrlType.VOUCHER_CLUB,
                            MiniAppUrlType.FOOD_ORDERING,
                            MiniAppUrlType.PRESTO_MALL,
                            MiniAppUrlType.PRESTO_TRAVEL -> {
                                return Pair(urlType, miniAppInfo)
                            }

                            MiniAppUrlType.OTHER -> {
                                otherType = true
                                otherMiniApp = miniAppInfo
                            }
                        }
                    }
                }
            }

            // When nothing matches, the result is (INVALID, null). It is delivered through the
            // success live data, not the failure one.
            return if (otherType) {
                Pair(MiniAppUrlType.OTHER, otherMiniApp)
            } else {
                Pair(MiniAppUrlType.INVALID, null)
            }
        }

        private fun readCachedMiniAppInfo(): MiniAppInfoList? {
            val acache = SharedInstanceProvider.get()
            // Reads the JSON string stored under this cache key and parses it into a
            // MiniAppInfoList.
            val miniAppInfoJson = acache.getAsString("acache_miniapp_info")
            return JsonObjectUtils.parseObject(miniAppInfoJson, MiniAppInfoList::class.java)
        }

        @JvmStatic
        fun setAdsDetailsContainerVisibility(layout: ConstraintLayout, ads: Ads) {
            // TextUtils.isEmpty treats null as empty, so the container shows only when both header
            // and url have text.
            layout.visibility = if (!TextUtils.isEmpty(ads.header) && !TextUtils.isEmpty(ads.url)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        @JvmStatic
        fun showAdsImage(imageView: ImageView, item: String?) {
            // The image is loaded using the image view's own context.
            ImageLoader.load(imageView.context, item, -1, -1, imageView)
        }
    }

    /**
     * Groups the outputs the view model writes to. The success live data carries the URL type
     * together with the matched info, which may be null.
     */
    class AdsViewModelEvents(
        val loadingLive: LoadingLiveData,
        val miniAppTypeSuccess: InitializedLiveData<Pair<MiniAppUrlType, MiniAppInfo?>>,
        val miniAppTypeFailed: InitializedLiveData<Throwable>
    )
}
