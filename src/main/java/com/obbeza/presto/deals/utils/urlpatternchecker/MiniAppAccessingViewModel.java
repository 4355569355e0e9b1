/*
 * Resolves which mini app a URL belongs to off the main thread and publishes the outcome.
 * initObtainUrlMiniAppType reads the JSON mini app list from the shared cache and passes it to
 * resolveUrlType on the io scheduler. It then wraps the result, or any thrown error, in a
 * ResourceWrapper posted to resultLive on the main thread. The caller's redirect flag is used only
 * when no entry matches the URL.
 */
package com.obbeza.presto.deals.utils.urlpatternchecker;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.LinkedHashMap;
import java.util.List;

import miniapp.MiniAppUrlResult;
import app.register.ResultLiveData;

import io.reactivex.disposables.Disposable;

import app.user.User;

/**
 * Works out which mini app a URL belongs to, using the mini app list cached in the shared cache, and posts
 * the outcome to resultLive.
 */
public class MiniAppAccessingViewModel extends CompositeDisposableViewModel {

    public final ResultLiveData resultLive;
    private Context context;

    private final User miniAppInfoSource;

    public MiniAppAccessingViewModel(User myApp, ResultLiveData resultLiveData) {
        this.miniAppInfoSource = myApp;
        resultLive = resultLiveData;
    }

    /**
     * shouldRedirect ends up true only when the caller allowed it and no type matched, because
     * every matched result passes false.
     */
    private MiniAppUrlResult buildResult(boolean isAllowPresto, String urlString, Pair<MiniAppUrlType, MiniAppInfo> pair) {
        MiniAppUrlResult urlCheckResult = new MiniAppUrlResult();
        urlCheckResult.setShouldRedirect(isAllowPresto);
        urlCheckResult.setUrlString(urlString);
        urlCheckResult.setMiniAppInfoItemPair(pair);
        return urlCheckResult;
    }

    private void postError(final Throwable error) {
        resultLive.postValue(ResourceWrapper.error(error));
    }

    private void postSuccess(final MiniAppUrlResult urlCheckResult) {
        resultLive.postValue(ResourceWrapper.success(urlCheckResult));
    }

    private Single<MiniAppUrlResult> createUrlTypeObservable(final String urlString, final MiniAppInfoList miniAppInfo, boolean isAllowPresto) {

        return Single.fromCallable(() -> resolveUrlType(miniAppInfo, urlString, isAllowPresto));
    }

    /**
     * Throws MiniAppUrlPatternException when the item list is null. Once any entry has a load URL,
     * it also throws when any of the four looked-up mini apps is missing, since a null map value
     * aborts the loop.
     */
    private MiniAppUrlResult resolveUrlType(MiniAppInfoList miniAppInfo, String urlString, boolean isAllowPresto) throws Exception {
        List<MiniAppInfo> miniAppInfoItemList = miniAppInfo.getMiniAppInfoItemList();
        if (miniAppInfoItemList == null) throw new MiniAppUrlPatternException();
        MiniAppInfo prestoMall = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINI00001");
        MiniAppInfo unmanned = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINI00008");
        MiniAppInfo foodOrder = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINI00010");
        MiniAppInfo prestoUni = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINIAPPPRESTOUNI");
        // Insertion order fixes the order in which types are tried for each entry:
        // UNMANNED_FRIDGE, FOOD_ORDERING, VOUCHER_CLUB, PRESTO_MALL, then OTHER. VOUCHER_CLUB and
        // OTHER share the same reference entry.
        LinkedHashMap<String, MiniAppInfo> urlTypeNameMiniAppInfoMap = new LinkedHashMap<>();
        urlTypeNameMiniAppInfoMap.put(MiniAppUrlType.UNMANNED_FRIDGE.getUrlTypeName(), unmanned);
        urlTypeNameMiniAppInfoMap.put(MiniAppUrlType.FOOD_ORDERING.getUrlTypeName(), foodOrder);
        urlTypeNameMiniAppInfoMap.put(MiniAppUrlType.VOUCHER_CLUB.getUrlTypeName(), prestoUni);
        urlTypeNameMiniAppInfoMap.put(MiniAppUrlType.PRESTO_MALL.getUrlTypeName(), prestoMall);
        urlTypeNameMiniAppInfoMap.put(MiniAppUrlType.OTHER.getUrlTypeName(), prestoUni);
        boolean hasOtherType = false;
        MiniAppInfo otherMiniAppInfo = null;
        // Entries are scanned in list order and keys in map order, so the first hit on a specific
        // type wins; for example, if the second entry matches FOOD_ORDERING, the third entry is
        // never examined.
        for (MiniAppInfo miniAppInfoItem : miniAppInfoItemList) {
            if (TextUtils.isEmpty(miniAppInfoItem.getLoadUrl())) continue;
            for (String key : urlTypeNameMiniAppInfoMap.keySet()) {
                MiniAppInfo miniAppInfo2 = urlTypeNameMiniAppInfoMap.get(key);
                if (miniAppInfo2 == null) throw new MiniAppUrlPatternException();
                MiniAppUrlType urlType = AppUtils.findMiniAppUrlType(urlString, miniAppInfoItem, miniAppInfo2, key);
                switch (urlType) {
                    case VOUCHER_CLUB:
                    case PRESTO_MALL:
                    case FOOD_ORDERING:
                    case PRESTO_TRAVEL:
                        return buildResult(false, urlString, new Pair<>(urlType, miniAppInfoItem));
                    case UNMANNED_FRIDGE:
                        // This result pairs the looked-up MINI00008 entry rather than the entry
                        // being scanned.
                        return buildResult(false, urlString, new Pair<>(urlType, unmanned));
                    case OTHER:
                        // OTHER does not stop the scan, because a later entry may still match a
                        // specific type; if several entries match OTHER, the last one is kept.
                        hasOtherType = true;
                        otherMiniAppInfo = miniAppInfoItem;
                        break;
                    default:
                        break;
                }
            }
        }
        if (hasOtherType) return buildResult(false, urlString, new Pair<>(MiniAppUrlType.OTHER, otherMiniAppInfo));
        // With no match at all the result is INVALID with no mini app info.
        return buildResult(isAllowPresto, urlString, new Pair<>(MiniAppUrlType.INVALID, null));
    }

    private SingleSource<? extends MiniAppInfoList> loadMiniAppInfo() throws Exception {
        return cachedMiniAppInfoObservable();
    }

    private SingleSource<? extends MiniAppUrlResult> resolveMiniAppType(String urlString, boolean isAllowPresto, MiniAppInfoList miniAppInfo) throws Exception {
        return createUrlTypeObservable(urlString, miniAppInfo, isAllowPresto);
    }

    private static MiniAppInfoList loadCachedMiniAppInfo() throws Exception {
        // An exception from reading or parsing, or a null parse result (which fromCallable
        // rejects), ends in postError.
        String string = SharedInstanceProvider.get().getAsString("acache_miniapp_info");
        return JsonObjectUtils.parseObject(string, MiniAppInfoList.class);
    }

    private Single<MiniAppInfoList> cachedMiniAppInfoObservable() {
        return Single.fromCallable(MiniAppAccessingViewModel::loadCachedMiniAppInfo);
    }

    public void initObtainUrlMiniAppType(Context context, String urlString, boolean isAllowPresto) {
        // Only the application context is kept, and a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        ResourceWrapper<Object> resource = (ResourceWrapper) resultLive.getValue();
        // A request is dropped only while the current value reports loading; an earlier success or
        // error does not block a new run.
        if (resource != null) {
            if (resource.isLoading()) return;
        }
        // defer postpones the cache read until subscription, so the read and the URL matching both
        // run on the io scheduler, and only the posting runs on the main thread.
        Disposable subscribe = Single.defer(this::loadMiniAppInfo)
                .flatMap(result -> resolveMiniAppType(urlString, isAllowPresto, result))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::postSuccess, this::postError);
        // Adding the subscription to compositeDisposable ties the running chain to this view
        // model's disposables.
        compositeDisposable.add(subscribe);
    }
}
