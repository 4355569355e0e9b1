/*
 * Finds which mini app a clicked URL belongs to and posts the answer to a live data.
 * initObtainUrlMiniAppType reads the cached mini app list on an IO thread, classifies the URL with
 * resolveUrlType, and posts a ResourceWrapper success or error on the main thread. Each listed
 * mini app is checked against an ordered set of URL types, and each type is tied to a reference
 * mini app found by ID. The first definite match wins, and OTHER is kept as a fallback.
 */
package miniapp;

import android.content.Context;
import android.text.TextUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlPatternException;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import common.android.arch.resource.ResourceWrapper;
import common.android.rx.arch.CompositeDisposableViewModel;

import io.reactivex.disposables.Disposable;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.user.User;

import androidx.core.util.Pair;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class MiniAppUrlViewModel extends CompositeDisposableViewModel {

    private final User useCase;
    public final MiniAppUrlLiveData resultLiveData;
    private Context context;

    public MiniAppUrlViewModel(User useCase, MiniAppUrlLiveData resultLiveData) {
        super();
        this.useCase = useCase;
        this.resultLiveData = resultLiveData;
    }

    private MiniAppUrlResult buildResult(boolean shouldRedirect, String urlString, Pair pair) {
        MiniAppUrlResult result = new MiniAppUrlResult();
        result.setShouldRedirect(shouldRedirect);
        result.setUrlString(urlString);
        result.setMiniAppInfoItemPair(pair);
        return result;
    }

    private void postError(Throwable error) {
        resultLiveData.postValue(ResourceWrapper.error(error));
    }

    private void postResult(MiniAppUrlResult URI) {
        resultLiveData.postValue(ResourceWrapper.success(URI));
    }

    private Observable<MiniAppUrlResult> createResultObservable(String urlString, MiniAppInfoList infoList, boolean shouldRedirect) {
        // fromCallable runs the classification at subscription time, so a thrown
        // MiniAppUrlPatternException becomes an error that reaches postError.
        return Observable.fromCallable(() -> resolveUrlType(infoList, urlString, shouldRedirect));
    }

    private MiniAppUrlResult resolveUrlType(MiniAppInfoList infoList, String urlString, boolean shouldRedirect) throws MiniAppUrlPatternException {
        List<MiniAppInfo> itemList = infoList.getMiniAppInfoItemList();
        // A list with no item list is an error, but an empty item list is not: it skips the loops
        // and yields INVALID.
        if (null == itemList) {
            throw new MiniAppUrlPatternException();
        }

        MiniAppInfo mallMiniAppInfo = AppUtils.findMiniAppInfoItem(itemList, "MINI00001");
        MiniAppInfo refrigeratorInfo = AppUtils.findMiniAppInfoItem(itemList, "MINI00008");
        MiniAppInfo foodMiniAppInfo = AppUtils.findMiniAppInfoItem(itemList, "MINI00010");
        MiniAppInfo voucherClubInfo = AppUtils.findMiniAppInfoItem(itemList, "MINIAPPPRESTOUNI");

        // LinkedHashMap keeps insertion order, so for each mini app the types are tried as fridge,
        // food, voucher, mall, then other; reordering these puts changes which match wins.
        Map<String, MiniAppInfo> presetMap = new LinkedHashMap<>();
        //url pattern types to check, each with the mini app used as its reference
        presetMap.put(MiniAppUrlType.UNMANNED_FRIDGE.getUrlTypeName(), refrigeratorInfo);
        presetMap.put(MiniAppUrlType.FOOD_ORDERING.getUrlTypeName(), foodMiniAppInfo);
        presetMap.put(MiniAppUrlType.VOUCHER_CLUB.getUrlTypeName(), voucherClubInfo);
        presetMap.put(MiniAppUrlType.PRESTO_MALL.getUrlTypeName(), mallMiniAppInfo);
        presetMap.put(MiniAppUrlType.OTHER.getUrlTypeName(), voucherClubInfo);

        MiniAppInfo hasOtherInfo = null;
        boolean hasOtherType = false;

        for (MiniAppInfo item : itemList) {
            // Mini apps with no load URL are skipped before any reference check, so a list where
            // every load URL is empty never raises the missing-reference error.
            if (TextUtils.isEmpty(item.getLoadUrl())) continue;

            for (String item2 : presetMap.keySet()) {
                MiniAppInfo itemInfo2 = presetMap.get(item2);
                // A single missing reference mini app fails the whole lookup at the first mini app
                // that has a load URL.
                if (null == itemInfo2) {
                    throw new MiniAppUrlPatternException();
                }

                MiniAppUrlType type = AppUtils.findMiniAppUrlType(urlString, item, itemInfo2, item2);
                switch (type) {
                    case FOOD_ORDERING:
                    case VOUCHER_CLUB:
                    case PRESTO_MALL:
                    case PRESTO_TRAVEL:
                        return buildResult(false, urlString, new Pair(type, item));
                    case UNMANNED_FRIDGE:
                        // A fridge match reports the reference fridge mini app rather than the
                        // mini app being checked.
                        return buildResult(false, urlString, new Pair(type, refrigeratorInfo));
                    case OTHER:
                        //remember the OTHER match, it is returned in the end once no better type can be found
                        hasOtherType = true;
                        // Later OTHER matches overwrite earlier ones. For example, if mini app A
                        // gives OTHER and then B gives FOOD_ORDERING, B's food result is returned
                        // at once; if only A and C give OTHER, C is reported.
                        hasOtherInfo = item;
                        break;
                    default:
                        // nothing to do
                        break;
                }
            }
        }

        //by this time if nothing matched, we check whether we have OTHER type
        if (hasOtherType) {
            // This runs only after every mini app and type has been tried. Redirect is false here;
            // the caller's shouldRedirect is used only on the final INVALID result, whose info is
            // null.
            return buildResult(false, urlString, new Pair(MiniAppUrlType.OTHER, hasOtherInfo));
        }

        //now nothing matched, even OTHER type is not found
        return buildResult(shouldRedirect, urlString, new Pair(MiniAppUrlType.INVALID, null));
    }

    private ObservableSource<MiniAppInfoList> createCacheSource() {
        return createCacheObservable();
    }

    private ObservableSource<MiniAppUrlResult> createResultFor(String urlString, boolean shouldRedirect, MiniAppInfoList infoListItem) {
        return createResultObservable(urlString, infoListItem, shouldRedirect);
    }

    private static MiniAppInfoList readCachedInfo() {
        // Reads the cached JSON of the mini app list. In RxJava 2, a null value returned to
        // fromCallable becomes a NullPointerException error, which also reaches postError.
        String value = SharedInstanceProvider.get().getAsString("acache_miniapp_info");
        MiniAppInfoList infoList = JsonObjectUtils.parseObject(value, MiniAppInfoList.class);
        return infoList;
    }

    private Observable<MiniAppInfoList> createCacheObservable() {
        return Observable.fromCallable(() -> readCachedInfo());
    }

    /**
     * @param context        Context
     */
    public void initObtainUrlMiniAppType(Context context, String urlString, boolean shouldRedirect) {
        this.context = context == null ? null : context.getApplicationContext();
        ResourceWrapper resourceValue = (ResourceWrapper) resultLiveData.getValue();
        // A request starts only when nothing has been posted yet or the posted value is not
        // loading.
        if (null == resourceValue || !resourceValue.isLoading()) {
            // defer reads the cache on each subscription, and subscribeOn moves both the cache
            // read and the classification off the main thread.
            Disposable disposable = Observable.defer(this::createCacheSource)
                    .flatMap(mbx -> createResultFor(urlString, shouldRedirect, mbx))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::postResult, this::postError);
            compositeDisposable.add(disposable);
        }
    }
}
