/*
 * Opens mini apps from a URL or a reference number, using a mini-app list cached as JSON under
 * "acache_miniapp_info". Each public accessMiniApp overload first stores the context. It then
 * reads and parses the cache and resolves a target on an io thread. Back on the main thread it
 * starts an activity, opens a browser or shows an error dialog. All launch and dialog helpers read
 * the one stored context, so the latest accessMiniApp call decides which context they use.
 * Subscriptions are kept in a CompositeDisposable, which is cleared on onStop once init has
 * registered this object with a lifecycle.
 */
package app.deals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.payment.PaymentActivity;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlPatternException;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import androidx.core.util.Pair;

import my.lorlelin.app.R;

import okhttp3.HttpUrl;

import io.reactivex.Single;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.user.User;

public class MiniAppAccessor implements DefaultLifecycleObserver {
    /**
     * Holds the pending accessMiniApp subscriptions; clearing them disposes them, so results that
     * arrive after onStop never reach the launch helpers.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Supplies the login token, which gates non-guest mini apps and is passed to the payment
     * screen as "arn".
     */
    private final User session;
    private Context context;

    public MiniAppAccessor(User session) {
        this.session = session;
    }

    /**
     * true gives the URL-error title and text with an OK button; false gives the
     * feature-unavailable text with a "got it" button, used only for an inactive mini app.
     */
    private void showErrorDialog(boolean error){
        int title = error ? R.string.transaction_details_url_error : R.string.miniapps_title_feature_unavailable;
        int message = error ? R.string.transaction_details_url_error_description : R.string.miniapps_body_feature_unavailable;
        int positiveButtonText = error ? R.string.dialog_ok : R.string.dialog_got_it;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * A null item means the route resolved without an info, so the URL error dialog is shown
     * instead of opening anything.
     */
    private void openDefaultApp(MiniAppInfo defaultMiniAppInfo, String url){
        if (defaultMiniAppInfo != null) {
            openMiniAppItem(defaultMiniAppInfo, defaultMiniAppInfo.getDisplayName(), url);
        } else {
            showErrorDialog(true);
        }
    }

    private void launchUnmannedFridge(MiniAppInfo miniAppInfoUnmannedFridge, String url){
        if (miniAppInfoUnmannedFridge != null) {
            Intent intent = UnmannedFridgeActivity.getStartIntent(context, url, miniAppInfoUnmannedFridge.getRefNum(), miniAppInfoUnmannedFridge.getMasterMerchantRefNum(), miniAppInfoUnmannedFridge.getDisplayName());
            context.startActivity(intent);
        } else {
            showErrorDialog(true);
        }
    }

    /**
     * Opens the given URL directly, skipping the status and login checks that openMiniAppItem
     * applies.
     */
    private void openVoucherClub(String url){
        context.startActivity(VoucherClubActivity.getStartIntent(context, url));
    }
    private void openBrowser(String url){
        Intent intent = AppUtils.getBrowserIntent(context, url);
        context.startActivity(intent);
    }

    /**
     * The lookup runs lazily on the subscriber's scheduler; a null result makes the RxJava 2
     * Single fail instead of emit, so a missing refNum reaches the caller's error handler rather
     * than openMiniAppItem's null branch.
     */
    private Single<MiniAppInfo> findItemAsync(List<MiniAppInfo> items, String refNum){
        return Single.fromCallable(()-> findItemByRefNum(items, refNum));
    }

    /**
     * OTHER, PRESTO_TRAVEL and PRESTO_MALL share one path; INVALID sends the raw URL to the
     * browser; a null type does nothing.
     */
    private void routeByUrlType(Pair<MiniAppUrlType, MiniAppInfo> result, String url) {
        MiniAppUrlType urlType = result.first;
        MiniAppInfo miniAppInfo = result.second;
        if (urlType != null) {
            switch (urlType) {
                case UNMANNED_FRIDGE:
                    launchUnmannedFridge(miniAppInfo, url);
                    break;
                case VOUCHER_CLUB:
                    openVoucherClub(url);
                    break;
                case OTHER:
                case PRESTO_TRAVEL:
                case PRESTO_MALL:
                    openDefaultApp(miniAppInfo, url);
                    break;
                case INVALID:
                    openBrowser(url);
                    break;
            }
        }

    }

    /**
     * The checked MiniAppUrlPatternException becomes an error signal; in the URL overload that
     * error is only printed, so the user sees no dialog.
     */
    private Single<Pair<MiniAppUrlType, MiniAppInfo>> resolveRouteAsync(String url, MiniAppInfoList miniAppInfoList){
        return Single.fromCallable(()-> resolveMiniAppRoute(miniAppInfoList, url));
    }

    /**
     * Scans every item that has a load URL and tries each pattern in map order against it; the
     * first fridge, voucher club, mall or travel match returns at once, while OTHER only records
     * the item and keeps scanning. Example: if item A yields OTHER and a later item B yields
     * PRESTO_MALL, the result is (PRESTO_MALL, B).
     */
    private static Pair<MiniAppUrlType, MiniAppInfo> resolveMiniAppRoute(MiniAppInfoList miniAppInfoList, String url)
        throws MiniAppUrlPatternException
    {
        List<MiniAppInfo> miniAppInfoItemList = miniAppInfoList.getMiniAppInfoItemList();
        // With no item list there is nothing to match, so resolution fails and no route is taken.
        if (miniAppInfoItemList == null) {
            throw new MiniAppUrlPatternException();
        }
        MiniAppInfo defaultMiniAppInfo = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINI00001");
        MiniAppInfo miniAppInfoUnmannedFridge = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINI00008");
        MiniAppInfo miniAppInfoVoucherClub = AppUtils.findMiniAppInfoItem(miniAppInfoItemList, "MINIAPPPRESTOUNI");
        boolean shouldOperateOnOriginalUrl = false;
        MiniAppUrlType miniAppUrlType = null;
        MiniAppInfo miniAppInfo = null;
        // LinkedHashMap keeps insertion order, so the patterns are tried as fridge, voucher club,
        // mall, then other.
        Map<String, MiniAppInfo> patternInfoMap = new LinkedHashMap<>();
        patternInfoMap.put(MiniAppUrlType.UNMANNED_FRIDGE.getUrlTypeName(), miniAppInfoUnmannedFridge);
        patternInfoMap.put(MiniAppUrlType.VOUCHER_CLUB.getUrlTypeName(), miniAppInfoVoucherClub);
        patternInfoMap.put(MiniAppUrlType.PRESTO_MALL.getUrlTypeName(), defaultMiniAppInfo);
        patternInfoMap.put(MiniAppUrlType.OTHER.getUrlTypeName(), miniAppInfoVoucherClub);

        for (MiniAppInfo it : miniAppInfoItemList) {
            if (!TextUtils.isEmpty(it.getLoadUrl())) {
                for (String patternName : patternInfoMap.keySet()) {
                    MiniAppInfo patternInfo = patternInfoMap.get(patternName);
                    // If any of the three fixed reference numbers is missing from the cache, the
                    // first item with a load URL throws and no route resolves; if no item has a
                    // load URL, the check never runs and the result is INVALID.
                    if (patternInfo == null) {
                        throw new MiniAppUrlPatternException();
                    }

                    MiniAppUrlType urlType = AppUtils.findMiniAppUrlType(url, it, patternInfo, patternName);
                    // A fridge match returns the fridge info, not the scanned item; the other
                    // specific types return the scanned item.
                    switch (urlType) {
                        case UNMANNED_FRIDGE:
                            return new Pair<>(urlType, miniAppInfoUnmannedFridge);
                        case VOUCHER_CLUB:
                        case PRESTO_MALL:
                        case PRESTO_TRAVEL:
                            return new Pair<>(urlType, it);
                        case OTHER:
                            // break leaves only the switch, so scanning continues and the last
                            // item matching OTHER is the one kept.
                            shouldOperateOnOriginalUrl = true;
                            miniAppUrlType = urlType;
                            miniAppInfo = it;
                            break;
                    }
                }
            }
        }

        // No specific match: fall back to OTHER if any item matched it, else INVALID
        if (shouldOperateOnOriginalUrl) {
            miniAppUrlType = MiniAppUrlType.OTHER;
            return new Pair<>(miniAppUrlType, miniAppInfo);
        }
        // miniAppInfo is still null here, which is harmless because the INVALID branch in
        // routeByUrlType uses only the URL.
        miniAppUrlType = MiniAppUrlType.INVALID;
        return new Pair<>(miniAppUrlType, miniAppInfo);
    }

    /**
     * If parsing yields null, the fromCallable Single fails instead of emitting.
     */
    private static MiniAppInfoList loadCachedMiniAppInfo(){
        return JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_miniapp_info"), MiniAppInfoList.class);
    }
    private Single<MiniAppInfoList> loadCachedInfoAsync(){
        return Single.fromCallable(MiniAppAccessor::loadCachedMiniAppInfo);
    }

    /**
     * The checks run in order: a null item gives the URL error; an inactive item gives the
     * feature-unavailable dialog; a non-guest item with an empty token opens the intro screen.
     * Voucher club items open their own load URL and ignore the url argument. Every other item
     * goes to the payment screen.
     */
    private void openMiniAppItem(MiniAppInfo miniAppInfoItem, String title, String url) {
        if (miniAppInfoItem != null) {
            if (miniAppInfoItem.isStatusActive()) {
                if (miniAppInfoItem.isGuestMode() || !TextUtils.isEmpty(session.getLoginToken())) {
                    // Handle voucher club
                    if (miniAppInfoItem.isVoucherClub()) {
                        context.startActivity(VoucherClubActivity.getStartIntent(context, miniAppInfoItem.getLoadUrl()));
                    } else {
                        // An empty caller URL falls back to the item's own load URL.
                        if (TextUtils.isEmpty(url)) {
                            url = miniAppInfoItem.getLoadUrl();
                        }
                        // Append the last known location as the "acc" query parameter
                        if (miniAppInfoItem.isRequireLocation()) {
                            String accValue = PreferenceUtils.getString(context, "app", "last_location", null);
                            // Default location when none is stored
                            if (accValue == null) {
                                // Locale.US keeps a dot as the decimal separator, and %f gives six
                                // decimals, producing "3.170368,101.711205".
                                accValue = String.format(Locale.US, "%f,%f", 3.170368, 101.711205);
                            }
                            // HttpUrl.parse returns null for a URL it cannot parse as http or
                            // https; the URL is then kept without the "acc" parameter.
                            HttpUrl httpUrl = HttpUrl.parse(url);
                            if (httpUrl != null) {
                                url = httpUrl.newBuilder()
                                        .addQueryParameter("acc", accValue)
                                        .build()
                                        .toString();
                            }
                        }

                        Bundle bundle = new Bundle();
                        // For a guest-mode item the token may be empty, and it is still passed as
                        // is.
                        bundle.putString("arn", session.getLoginToken());
                        bundle.putInt("from", 1);
                        bundle.putString("miniAppRefNum", miniAppInfoItem.getRefNum());
                        bundle.putString("partnerRefNum", miniAppInfoItem.getPartnerRefNum());
                        bundle.putString("title", title);
                        bundle.putInt("type", 2);
                        bundle.putString("url", url);

                        context.startActivity(PaymentActivity.getStartIntent(context, 1, bundle));
                    }
                } else {
                    context.startActivity(new Intent(context, IntroNordeMexActivity.class));
                }

            } else {
                showErrorDialog(false);
            }
        } else {
            showErrorDialog(true);
        }
    }

    public void accessMiniApp(Context context, String url) {
        this.context = context;
        // defer postpones the cache read until subscription, so it runs on the io scheduler;
        // observeOn moves routing and activity starts to the main thread.
        Disposable disposable = Single.defer(()-> loadCachedInfoAsync())
                .flatMap(miniAppInfoList-> resolveRoute(url,miniAppInfoList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->routeTo(url, result), error->error.printStackTrace());
        disposables.add(disposable);
    }

    private Single<Pair<MiniAppUrlType, MiniAppInfo>> resolveRoute(String url, MiniAppInfoList miniAppInfoList){
        return resolveRouteAsync(url, miniAppInfoList);
    }

    private void routeTo(String url, Pair<MiniAppUrlType, MiniAppInfo> routeResult){
        routeByUrlType(routeResult, url);
    }

    /**
     * Uses the found item's display name as the title; any failure, including an unknown refNum,
     * shows the URL error dialog.
     */
    public void accessMiniApp(Context context, String refNum, String url) {
        this.context = context;
        Disposable disposable = Single.defer(()-> loadCachedInfoAsync())
                .flatMap(miniAppInfoList->lookupItemFromInfo(refNum, miniAppInfoList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(miniAppInfoItem->openItem(url, miniAppInfoItem), error->{
                    error.printStackTrace();
                    showErrorDialog(true);
                });
        disposables.add(disposable);
    }

    private Single<MiniAppInfo> lookupItemFromInfo(String refNum,MiniAppInfoList miniAppInfoList){
        return findItemAsync(miniAppInfoList.getMiniAppInfoItemList(),refNum);
    }

    private void openItem(String url, MiniAppInfo miniAppInfoItem){
        // miniAppInfoItem is never null here, because a Single cannot emit null.
        openMiniAppItem(miniAppInfoItem, miniAppInfoItem.getDisplayName(), url);
    }


    /**
     * Behaves like the refNum overload but shows the caller's title instead of the item's display
     * name.
     */
    public void accessMiniApp(Context context, String title, String refNum, String url) {
        this.context = context;
        Disposable disposable = Single.defer(()-> loadCachedInfoAsync())
                .flatMap(miniAppInfoList->lookupItem(refNum, miniAppInfoList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(miniAppInfoItem->openItemWithTitle(title,url,miniAppInfoItem), error->{
                    error.printStackTrace();
                    showErrorDialog(true);
                });
        disposables.add(disposable);
    }

    /**
     * A null item list makes the for-each in findItemByRefNum throw inside the callable, which
     * ends in the error dialog.
     */
    private Single<MiniAppInfo> lookupItem(String refNum, MiniAppInfoList miniAppInfoList){
        return findItemAsync(miniAppInfoList.getMiniAppInfoItemList(),refNum);
    }
    private void openItemWithTitle(String title, String url, MiniAppInfo miniAppInfoItem){
        openMiniAppItem(miniAppInfoItem, title, url);
    }

    /**
     * Returns the first case-insensitive match or null; a null refNum throws as soon as the list
     * has an item.
     */
    private static MiniAppInfo findItemByRefNum(List<MiniAppInfo> items, String refNum){
        for(MiniAppInfo i:items){
            if(refNum.equalsIgnoreCase(i.getRefNum())){
                return i;
            }
        }
        return null;
    }

    /**
     * Must be called for onStop to run; otherwise this class never disposes its subscriptions.
     */
    public void init(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }
    @Override
    public void onStop(LifecycleOwner owner) {
        // clear, unlike dispose, leaves the composite usable, so later accessMiniApp calls can
        // still add subscriptions.
        disposables.clear();
    }
}
