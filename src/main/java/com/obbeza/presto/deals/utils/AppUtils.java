/*
 * Static helpers shared across the app: fingerprint readiness checks backed by a cached
 * preference, user flag setters that publish bus events only on change, a PDF download path that
 * asks for storage permission before queuing a DownloadManager request, URL and link tests for
 * browser, deep link and mini app routing, and builders for friend and contact rows with letter
 * section markers. Most methods stand alone and read outside state kept in preferences or a shared
 * cache under fixed keys. The download path runs in a fixed order: enqueuePDFDownload resolves a
 * context, checks permission, then startPdfDownload posts a toast and enqueues the request.
 */
package com.obbeza.presto.deals.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.ui.friends.velnetia.ContactItem;
import friends.FriendItemViewModel;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.HttpUrl;

import my.lorlelin.app.R;

import app.friends.di.FavouriteListModel;
import app.livedata.LiveDataBus;
import ui.widget.AppToast;
import miniapp.UrlPatternRegistry;
import app.user.User;

public class AppUtils {

    /**
     * Returns a status code from checks taken in order, so the first failing one decides: missing
     * permission 104, no sensor 101, no secure lock screen 102, no enrolled fingerprint 103, all
     * passing 100. When the cached flag is false or not yet stored, it runs the class probe
     * instead and returns 105, so a first call on a capable device yields 105 and only a later
     * call sees the stored true.
     */
    @TargetApi(23)
    public static int isTouchIdAvailable(Context context) {

        if (PreferenceUtils.getBoolean(context, "app", "hasFingerPrintApi", false)) {
            // A null manager skips the sensor and enrollment checks rather than failing them, so
            // with permission and a secure lock screen the result is 100.
            FingerprintManager fingerPrintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);

            if (!AppUtils2.checkPermission(context, Manifest.permission.USE_FINGERPRINT)) {
                // Fingerprint permission not granted
                return 104;
            } else if (fingerPrintManager != null && !fingerPrintManager.isHardwareDetected()) {
                // Check for fingerprint sensor on the device
                return 101;
            } else if (!hasKeyguardSecure(context)) {
                // Check that the user has a secure
                // lock screen (PIN, password, pattern)
                return 102;
            } else if (fingerPrintManager != null && !fingerPrintManager.hasEnrolledFingerprints()) {
                // Check that the user has registered at least one fingerprint
                return 103;
            } else {
                return 100;
            }
        } else {
            // Only records the probe result; this call still falls through to 105.
            hasFingerApi(context);
        }
        return 105;
    }

    /**
     * Writes the flag once: when the key already exists, even as false, the class lookup is
     * skipped, so a stored result is never probed again.
     */
    public static void hasFingerApi(Context context) {
        if (!PreferenceUtils.contains(context, "hasFingerPrintApi", "app")) {
            try {
                // Loading the class by name shows whether the platform ships the fingerprint API
                // without touching the service.
                Class.forName("android.hardware.fingerprint.FingerprintManager");
                PreferenceUtils.put(context, "app", "hasFingerPrintApi", true);
            } catch (ClassNotFoundException e) {
                PreferenceUtils.put(context, "app", "hasFingerPrintApi", false);
                e.printStackTrace();
            }
        }
    }

    /**
     * Reports whether a PIN, pattern or password guards the device, which decides code 102 in
     * isTouchIdAvailable.
     */
    public static boolean hasKeyguardSecure(Context context) {
        KeyguardManager keyguardManager =
                (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return keyguardManager.isKeyguardSecure();
    }


    /**
     * Publishes event 31 only when the flag actually changes, so setting the same value twice
     * notifies listeners once.
     */
    public static void setUserVerified(User user, boolean isVerified) {
        if (user.isVerified() != isVerified) {
            user.setVerified(isVerified);
            LiveDataBus.publish(31, "");
        }
    }

    /**
     * Same change-only rule as setUserVerified, publishing event 43.
     */
    public static void setCDDSubmitted(User user, boolean isCddSubmitted) {
        if (user.isCddSubmitted() != isCddSubmitted) {
            user.setCddSubmitted(isCddSubmitted);
            LiveDataBus.publish(43, "");
        }
    }


    /**
     * Posts the toast through the handler so it shows on the main looper whatever thread calls
     * this, then queues a request that saves into the public Downloads folder with a notification
     * kept after completion.
     */
    private static void startPdfDownload(Handler handler, Context context, String downloadUrl) {

        handler.post(() -> showDownloadEnqueuedToast(context));

        Uri uri = Uri.parse(downloadUrl);
        DownloadManager.Request request = new DownloadManager.Request(uri);

        String lastPathSegment = uri.getLastPathSegment();
        // Names the file after the URL's last path segment, e.g. a URL ending in /docs/report.pdf
        // gives report.pdf; with no segment it falls back to presto_ plus a US-locale timestamp of
        // year, month, day, hour, minute and milliseconds, then .pdf.
        String fileName = TextUtils.isEmpty(lastPathSegment)
                ? String.format("presto_%s.pdf", new SimpleDateFormat("yyyyMMdd_HHmm_S", Locale.US).format(new Date()))
                : lastPathSegment;

        // Writing to this public folder is why enqueuePDFDownload checks WRITE_EXTERNAL_STORAGE
        // before calling here.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

        downloadManager.enqueue(request);
    }

    private static void showDownloadEnqueuedToast(Context context) {
        AppToast toast = AppToast.getInstance(context);
        toast.setTextAndShow("Download enqueued");
    }

    private static void showStoragePermissionToast(Context context) {
        AppToast toast = AppToast.getInstance(context);
        toast.setTextAndShow("Permission required to download PDF into the " + Environment.DIRECTORY_DOWNLOADS + " folder");
    }

    /**
     * Runs the download on grant; on denial it only posts a toast to the main looper and does not
     * ask again.
     */
    private static void handlePermissionResult(Runnable downloadPdfOperation, Handler handler, Context applicationContext, Boolean isGranted) {
        if (isGranted) {
            downloadPdfOperation.run();
        } else {
            handler.post(() -> showStoragePermissionToast(applicationContext));
        }
    }

    /**
     * Download PDF to external storage downloads directory using {@link DownloadManager}
     *
     * @param lifecycle activity or fragment
     * @param pdfUrl    PDF URL
     */
    @Deprecated
    public static void enqueuePDFDownload(ViewModelStoreOwner lifecycle, String pdfUrl) {
        // An owner that is neither a ComponentActivity nor a Fragment leaves the context null, and
        // the whole call then does nothing.
        Context applicationContext = null;
        boolean isActivity = lifecycle instanceof ComponentActivity;
        if (isActivity) {
            applicationContext = ((ComponentActivity) lifecycle).getApplicationContext();
        } else if (lifecycle instanceof Fragment) {
            applicationContext = ((Fragment) lifecycle).getActivity().getApplicationContext();
        }
        if (applicationContext != null) {
            // Handler on the main looper, shared by the toast posts in both the granted and denied
            // paths.
            Handler handler = new Handler(Looper.getMainLooper());
            Context finalApplicationContext = applicationContext;
            Runnable downloadPdfOperation = () -> {
                startPdfDownload(handler, finalApplicationContext, pdfUrl);
            };
            // When permission is missing, a new launcher is registered on the owner and launched
            // at once, and the download runs only from its callback; with permission already held
            // it runs right away.
            if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                final ActivityResultCallback<Boolean> resultCallback = isGranted -> handlePermissionResult(downloadPdfOperation, handler, finalApplicationContext, isGranted);
                final RequestPermission requestPermission = new RequestPermission();
                if (isActivity) {
                    final ComponentActivity activity = (ComponentActivity) lifecycle;
                    final ActivityResultLauncher<String> activityResultLauncher = activity.registerForActivityResult(requestPermission, resultCallback);
                    activityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else if (lifecycle instanceof Fragment) {
                    final Fragment fragment = (Fragment) lifecycle;
                    final ActivityResultLauncher<String> activityResultLauncher = fragment.registerForActivityResult(requestPermission, resultCallback);
                    activityResultLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            } else {
                downloadPdfOperation.run();
            }
        }
    }

    /**
     * Builds an ACTION_VIEW intent: a URL ending in .pdf gets the application/pdf type so PDF
     * viewers match, and a link on one of the app's own hosts that is not a PDF is pinned to the
     * app package. E.g. a page on an app host opens in the app, while file.pdf on the same host
     * goes to any PDF viewer.
     */
    public static Intent getBrowserIntent(Context context, String url) {

        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        boolean isPDF = isPDFLink(url);
        if (isPDF) {
            intent.setDataAndType(uri, "application/pdf");
        } else {
            intent.setData(uri);
        }

        if (isDynamicLink(context, url) && !isPDF) {
            // Keep the app's own links inside the app
            intent.setPackage("my.lorlelin.app");
        }
        return intent;
    }

    /**
     * Get intent with REAL CHOOSER for hyperlinked PDF
     *
     * @param context the context which this method is invoked from
     * @param pdfUrl  PDF URL
     * @return Chooser for PDF Intent
     */
    public static Intent getHyperlinkedPDFIntent(Context context, String pdfUrl) {
        // No MIME type is set here, unlike getBrowserIntent, so the chooser lists the apps that
        // handle the bare URI.
        Uri uri = Uri.parse(pdfUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return Intent.createChooser(intent, context.getString(R.string.choose_pdf_app));
    }

    /**
     * Only http and https count, compared exactly, so an upper-case scheme such as HTTP gives
     * false.
     */
    public static boolean isUriConvertibleToUrl(Uri uri) {
        String scheme = uri.getScheme();
        return Objects.equals("http", scheme) || Objects.equals("https", scheme);
    }

    /**
     * Case-sensitive suffix test on the whole string, so file.PDF and file.pdf?x=1 both give
     * false; null or empty gives false.
     */
    public static boolean isPDFLink(String url) {
        if (!TextUtils.isEmpty(url) && url.endsWith(".pdf")) {
            return true;
        }
        return false;
    }

    /**
     * Returns the host, or null when HttpUrl gives no parsed form for the URL.
     */
    public static String getUrlDomainName(URL url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        return httpUrl != null ? httpUrl.host() : null;
    }

    public static String getUrlTopDomainName(URL url){
        HttpUrl httpUrl = HttpUrl.get(url);
        return httpUrl != null ? httpUrl.topPrivateDomain() : null;
    }

    /**
     * Tests the scheme on the url string but the host on uri, so both must describe the same link;
     * true for http or https links whose host ends in .page.link.
     */
    public static boolean isDeepLink(Uri uri, String url) {
        boolean isDeepLink = false;
        String host = uri.getHost();

        if (URLUtil.isNetworkUrl(url) && host != null && host.endsWith(".page.link")) {
            isDeepLink = true;
        }
        return isDeepLink;
    }

    /**
     * Counterpart of isDeepLink for the same .page.link hosts under any scheme other than http or
     * https; a missing host or scheme gives false.
     */
    public static boolean isCustomSchemeDeepLink(Uri uri) {
        String host = uri.getHost();
        String scheme = uri.getScheme();

        return host != null && host.endsWith(".page.link") && scheme != null
                && !"http".equals(scheme)
                && !"https".equals(scheme);
    }

    /**
     * Compares the host, ignoring case, with three host names from string resources; an empty url
     * or a URI with no host gives false.
     */
    public static boolean isDynamicLink(Context context, String url) {

        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String redirectionHost = context.getString(R.string.app_internal_link_host_presto);
        String redirectionHostPresto = context.getString(R.string.app_dynamic_link_host_presto);
        String redirectionHostPrestoUniverse = context.getString(R.string.app_dynamic_link_host_prestouniverse);
        return redirectionHost.equalsIgnoreCase(uri.getHost()) || redirectionHostPresto.equalsIgnoreCase(uri.getHost()) || redirectionHostPrestoUniverse.equalsIgnoreCase(uri.getHost());
    }

    /**
     * Reads the mini app list from the shared cache as JSON; a missing entry, a null parse result
     * or a null item list each yield an empty list, so callers can loop without null checks.
     */
    private static List getMiniAppInfoList() {
        final String strJsonMiniApps = SharedInstanceProvider.get().getAsString("acache_miniapp_info");
        if (strJsonMiniApps != null) {
            final com.obbeza.presto.deals.bean.MiniAppInfoList miniAppInfoList = JsonObjectUtils.parseObject(strJsonMiniApps, com.obbeza.presto.deals.bean.MiniAppInfoList.class);
            if (miniAppInfoList != null) {
                final List<MiniAppInfo> items = miniAppInfoList.getMiniAppInfoItemList();
                if (items != null) {
                    return items;
                }
            }
        }
        return Collections.emptyList();
    }

    /**
     * Returns the first entry whose refNum matches ignoring case, skipping null entries and null
     * refNums; refNum itself must not be null. The cache is read and parsed again on every call.
     */
    public static MiniAppInfo findMiniAppInfoItem(String refNum) {
        final List<MiniAppInfo> miniAppInfoList = getMiniAppInfoList();
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (miniAppInfo != null && miniAppInfo.getRefNum() != null && refNum.equalsIgnoreCase(miniAppInfo.getRefNum())) {
                return miniAppInfo;
            }
        }
        return null;
    }

    /**
     * Same match rule over a list the caller supplies, which must not be null.
     */
    public static MiniAppInfo findMiniAppInfoItem(List<MiniAppInfo> miniAppInfoList, String refNum) {
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (miniAppInfo != null && miniAppInfo.getRefNum() != null && refNum.equalsIgnoreCase(miniAppInfo.getRefNum())) {
                return miniAppInfo;
            }
        }
        return null;
    }

    /**
     * True when url is an http(s) URL on the host of the mini app's load URL or of one of its
     * allowed domains. A null mini app gives false.
     */
    public static boolean isMiniAppUrl(MiniAppInfo miniAppInfo, String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (miniAppInfo == null || httpUrl == null) {
            return false;
        }
        // The load URL and each allowed domain go through HttpUrl.parse, so only entries with an
        // http or https scheme count; a bare domain with no scheme parses to null and is skipped.
        List<String> miniAppUrls = new ArrayList<>();
        miniAppUrls.add(miniAppInfo.getLoadUrl());
        if (miniAppInfo.getAllowedDomain() != null) {
            miniAppUrls.addAll(miniAppInfo.getAllowedDomain());
        }
        for (String miniAppUrl : miniAppUrls) {
            HttpUrl miniAppHttpUrl = miniAppUrl == null ? null : HttpUrl.parse(miniAppUrl);
            if (miniAppHttpUrl != null && miniAppHttpUrl.host().equals(httpUrl.host())) {
                return true;
            }
        }
        return false;
    }

    public static MiniAppUrlType findMiniAppUrlType(String refNum, MiniAppInfo miniAppInfo, MiniAppInfo parentMiniAppInfo, String url) {
        // The registry picks a pattern from the URL, and that pattern decides the type from the
        // refNum and the two mini app entries.
        return UrlPatternRegistry.getPatternType(url).findMiniAppUrlType(refNum, miniAppInfo, parentMiniAppInfo);
    }

    /**
     * Reads one integer from the cached wallet JSON: -1 when the cache holds no wallet entry,
     * otherwise fastjson's getIntValue, which yields 0 for an absent key.
     */
    public static int getWalletBasicIntegerInfoFromAcache(Context context, String walletInfoItem) {
        int r = -1;
        JSONObject walletInfo = SharedInstanceProvider.get().getAsJSONObject("acache_wallet_info");
        if (walletInfo != null) {
            r = walletInfo.getIntValue(walletInfoItem);
        }
        return r;
    }

    /**
     * Counts people, not rows: when row 0 holds the favourites header, that row is replaced by the
     * number of favourites. E.g. a header with 3 favourites plus 5 friend rows gives 6 + 3 - 1 =
     * 8; without a header the rows are counted as they are, and an empty list gives 0. The list
     * must not be null.
     */
    public static int getFriendCount(ArrayList<FriendItemViewModel> friendsGroupModels) {
        int friendCount = 0;
        if (friendsGroupModels.size() == 0) {
            friendCount = 0;
        } else {
            if (friendsGroupModels.get(0).getFriendsHeaderVModel() != null) {
                friendCount = friendsGroupModels.size() + friendsGroupModels.get(0).getFriendsHeaderVModel().getFavouriteList().size() - 1;
            } else {
                friendCount = friendsGroupModels.size();
            }
        }
        return friendCount;
    }

    /**
     * Builds adapter rows from list in its given order, filling in a default avatar on each Friend
     * that lacks one, so the Friend objects are changed in place.
     */
    public static ArrayList<FriendItemViewModel> getFriendList(Context context, ArrayList<Friend> list) {
        /* *
         * create favourite list in friendGroupModels
         * full friend list for adapter - add header 'favourite' list, and all other friends just there.
         */
        ArrayList<FriendItemViewModel> friendGroupModels = new ArrayList<>();
        // Favourites are collected apart and never get section flags; only the other rows are
        // marked.
        ArrayList<FriendItemViewModel> favouriteList = new ArrayList<>();
        for (Friend friend : list) {
            if (TextUtils.isEmpty(friend.getAvatarPath())) {
                friend.setAvatarPath(ImageLoader.getDrawableUrl(context,R.drawable.default_portrait));
            }
            FriendItemViewModel friendItemVM = new FriendItemViewModel();
            friendItemVM.setFriend(friend);

            if (friend.getFavourite()) {
                favouriteList.add(friendItemVM);
            } else {
                // A row starts a section when it is the first non-favourite or when its name's
                // index letter differs from that of the previous row's nickname, so rows sharing a
                // letter group together only when the input is ordered by name.
                if(friendGroupModels.size() == 0) {
                    friendItemVM.setIsSection(1);
                } else {
                    String lastLetter = friendGroupModels.get(friendGroupModels.size() - 1).getNickName();
                    if (!(AppUtils2.getIndexLetter(lastLetter).equals(AppUtils2.getIndexLetter(friend.getConsumerName())))) {
                        friendItemVM.setIsSection(1);
                    }
                }
                friendGroupModels.add(friendItemVM);
            }
        }

        // The header is inserted at index 0 after the loop, so the section logic never compares
        // against it; it carries an empty Friend, and getFriendCount relies on finding it at index
        // 0.
        if (favouriteList.size() > 0) {
            FavouriteListModel friendsHeaderVModel = new FavouriteListModel();
            friendsHeaderVModel.setFavouriteList(favouriteList);
            FriendItemViewModel friendItemVModel = new FriendItemViewModel();
            friendItemVModel.setFriendsHeaderVModel(friendsHeaderVModel);
            friendItemVModel.setFriend(new Friend());
            friendGroupModels.add(0, friendItemVModel);
        }
        return friendGroupModels;
    }

    /**
     * Same section rule as getFriendList, limited to friends whose request status is exactly
     * NotApplicable and with no favourites header; getFriendRequestStatus must not be null, since
     * equals is called on it.
     */
    public static ArrayList<ContactItem> getLocalFriendList(Context context, ArrayList<Friend> list){
        ArrayList<ContactItem> friendItemVMS = new ArrayList<ContactItem>();
        for (Friend friend : list) {
            if(friend.getFriendRequestStatus().equals("NotApplicable")) {
                if (TextUtils.isEmpty(friend.getAvatarPath())) {
                    friend.setAvatarPath(ImageLoader.getDrawableUrl(context,R.drawable.default_portrait));
                }
                ContactItem friendItemVM = new ContactItem();
                friendItemVM.setFriend(friend);

                if (friendItemVMS.size() == 0) {
                    friendItemVM.setIsSection(1);
                } else {
                    String lastLetter = friendItemVMS.get(friendItemVMS.size() - 1).getNickName();
                    if (!(AppUtils2.getIndexLetter(lastLetter).equals(AppUtils2.getIndexLetter(friend.getConsumerName())))) {
                        friendItemVM.setIsSection(1);
                    }
                }
                friendItemVMS.add(friendItemVM);
            }
        }
        return friendItemVMS;
    }

    public static  Intent createDeepLinkMiniAppRedirectionIntent(Context context, String refnum, String loadurl) {

        okhttp3.HttpUrl.Builder miniAppDeepLinkUrlBuilder = new okhttp3.HttpUrl.Builder()
                .scheme("https")
                .host(context.getString(R.string.app_internal_link_host_presto))
                .addQueryParameter("refNum", refnum)
                .addQueryParameter("type", "miniapp");
        if (!TextUtils.isEmpty(loadurl)) {
            miniAppDeepLinkUrlBuilder.addQueryParameter("loadUrl", loadurl);
        }

        final String miniAppDeepLinkUrl;
        miniAppDeepLinkUrl = miniAppDeepLinkUrlBuilder.toString();
        final Uri uri = Uri.parse(miniAppDeepLinkUrl);
        // NEW_TASK lets this start from a context that is not an activity, and CLEAR_TOP removes
        // activities above an existing MainActivity.
        return new Intent(context, MainActivity.class)
                .setAction(Intent.ACTION_VIEW)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setData(uri);
    }
    public static Intent createDeepLinkRedirectionIntent(Context context,
                                                         String screenType) {
        final String host = context.getString(R.string.app_internal_link_host_presto);
        final Uri deepLinkUri = Uri.parse(String.format("https://%s?type=%s", host, screenType));
        /* FLAG_ACTIVITY_CLEAR_TOP: This will cause new Activity will be dropped
          if open on same Activity, so onNewIntent will be called with your new Request
        */
        return new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .setAction(Intent.ACTION_VIEW)
                .setData(deepLinkUri);
    }
}
