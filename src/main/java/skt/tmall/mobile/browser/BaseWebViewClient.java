/*
 * Decides how the WebView handles navigation and reports page lifecycle events.
 * shouldOverrideUrlLoading routes each URL by its scheme prefix: web links load in place unless
 * they end in a known video extension, app links go to HBSchemeManager, tel links open the dialer,
 * and any other scheme becomes an Intent for another app. For intent URLs whose app is missing, it
 * falls back to the Play Store. After each page finishes, cookies are written to persistent
 * storage, and load errors become a toast whose text depends on whether a network is available.
 * The Activity given at construction is passed only to the hybrid scheme handler.
 */
package skt.tmall.mobile.browser;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.net.URISyntaxException;
import java.util.HashSet;
import java.util.Set;

import my.lorlelin.app.R;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.network.NetworkUtil;
import skt.tmall.mobile.util.Trace;

/**
 * <pre>
 *
 * 기본 WebViewClient.
 *  - URL overriding 처리
 *  - 페이지 스타팅, 종료
 *  - SSL 에러 처리
 *  - error 처리
 *
 */
public class BaseWebViewClient extends WebViewClient {
    private final String TAG = "11st-BaseWebViewClient";
    private final Activity mActivity;
    /**
     * Lowercase file extensions that canVideoPlay matches exactly against the text after a URL's
     * last dot.
     */
    private Set<String> mVideoExtendsions;

    public BaseWebViewClient(Activity activity) {
        mVideoExtendsions = new HashSet<String>();
        mVideoExtendsions.add("mp4");
        mVideoExtendsions.add("m3u8");
        mVideoExtendsions.add("3gp");
        mVideoExtendsions.add("ts");
        mVideoExtendsions.add("webm");
        mVideoExtendsions.add("mkv");
        mActivity = activity;
    }

    /**
     * url overriding.
     *
     * <pre>
     *   - http : 동영상이면 외부 플레이어로 재생, 아니면 WebView에서 로딩
     *   - app : hybrid scheme 처리
     *   - tel: : 전화 걸기
     *   - 그 외 : Intent로 실행, 앱이 없으면 Play Store로 이동 (intent://)
     * </pre>
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        CrashlyticsTraceHelper.i(TAG, "shouldOverrideUrlLoding: %s", url);
        Context ctx = view.getContext();
        // The prefix test also matches https, so https URLs take the same path.
        if (url.startsWith("http")) {
            if (canVideoPlay(url)) {
                startVideoPlayer(ctx, url);
                return true;
            } else {
                // Default handling returns false, letting the WebView load the page itself.
                return super.shouldOverrideUrlLoading(view, url);
            }
        } else if (url.startsWith("app")) {
            // Returning true stops the WebView from loading the app URL; HBSchemeManager handles
            // it instead.
            HBSchemeManager.getInstance().openHybridScheme(view, url, mActivity);
            return true;
        } else if (url.startsWith("javascript")) {
            return super.shouldOverrideUrlLoading(view, url);
        } else if (url.startsWith("tel:")) {
            BaseWebViewClient.telephone(ctx, url);
            return true;
        } else {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, 0);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the explicit component and selector, and adding the browsable category,
                // leaves the system to choose only among activities that accept browsable links
                // for this data.
                intent.setComponent(null);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setSelector(null);
                }
                ctx.startActivity(intent);
                return true;
            } catch (URISyntaxException ex) {
                Trace.e(TAG, "Fail to load uri: " + url + " " + ex.toString());
            } catch (ActivityNotFoundException e) {
                Trace.e(TAG, "Fail to load uri: " + url + " " + e.toString());
                if (intent != null && intent.getPackage() != null && url.startsWith("intent://")) {
                    String appPackageName = intent.getPackage();
                    try {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                    } catch (ActivityNotFoundException ee) {
                        ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                    }
                    return true; // Play Store App으로 GoTo했을 경우 주소 이동 가로채야함
                }

                // Returning false lets the WebView try to load the URL itself.
                return false;
            }
        }
        // Reached after a URISyntaxException, so the URL is left to the WebView.
        return false;
    }

    public final boolean canVideoPlay(String url) {
        String suffix = url.substring(url.lastIndexOf(".") + 1);
        if (mVideoExtendsions.contains(suffix)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * phone 호출이 가능한지 확인 후 다이얼 화면을 띄운다.
     *
     * @param ctx
     * @param uri
     */
    public static void telephone(Context ctx, String uri) {
        TelephonyManager telephony = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        // Devices with no telephony radio get a not-supported toast instead of an intent.
        if (TelephonyManager.PHONE_TYPE_NONE == telephony.getPhoneType()) {
            Toast.makeText(ctx, R.string.not_support_feature, Toast.LENGTH_SHORT).show();
        } else {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                Intent intnetCall = new Intent(Intent.ACTION_DIAL);
                intnetCall.setData(Uri.parse(uri));
                ctx.startActivity(intnetCall);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ctx, R.string.not_support_feature, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void startVideoPlayer(final Context context, String Uri)
    {
        try {
            Intent playVidIntent = new Intent(Intent.ACTION_VIEW);
            playVidIntent.setDataAndType(android.net.Uri.parse(Uri), "video/*");
            context.startActivity(playVidIntent);
        }
        catch(ActivityNotFoundException e) {
            Trace.e("11st-BaseWebViewClient", "Fail to play video. uri: " + Uri , e);
        }
    }

    /**
     * DEBUG INFO.
     * @param tag
     * @param url
     */
    private static void printCookieInfo(String tag, String url) {
        // Splits the cookie string on semicolons so each cookie is logged on its own line; a null
        // result means no cookie is stored for the URL.
        StringBuilder sb = new StringBuilder(tag + "\n ");
        String cookies = CookieManager.getInstance().getCookie(url);
        if (cookies != null) {
            String[] temp = cookies.split(";");
            for (String cookie : temp) {
                sb.append(cookie + "\n");
            }
            Trace.v("11st-BaseWebViewClient", sb.toString());
        } else {
            Trace.e("11st-BaseWebViewClient", sb.toString() + "Not exist cookie.");
        }
    }

    /**
     * page starting.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        Trace.d("11st-BaseWebViewClient", "onPageStarted url: " + url);

        // Cookie dumps run only in test mode.
        if (Defines.TEST_MODE) {
            printCookieInfo("onPageStarted cookies", url);
        }
    }

    /**
     * Page loading 끝나면, cookie sync를 해준다.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Trace.d("11st-BaseWebViewClient", "onPageFinished url: " + url);

        if (Defines.TEST_MODE) {
            printCookieInfo("onPageFinished cookies", url);
        }

        // Before Lollipop, cookies are persisted through CookieSyncManager; from Lollipop on,
        // CookieManager.flush writes them to persistent storage directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            try {
                CookieSyncManager.getInstance().sync();
            } catch (Exception e) {
                // A failed sync is logged to Crashlytics and swallowed so page handling carries
                // on.
                CrashlyticsTraceHelper.e("11st-BaseWebViewClient", " (BaseWebViewClient:onPageFinished) Exception for CookieSyncManager operation : %s", e.getMessage());
                CrashlyticsTraceHelper.i("11st-BaseWebViewClient", "Continue proceed to further track any crash happen or not");
            }
        } else {
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Trace.e("11st-BaseWebViewClient", "onReceivedError errorCode: " + errorCode + " description: " + description + " failingUrl: " + failingUrl);
        Context ctx = view.getContext();

        // Network 연결 상태를 확인하여, 네트워크 연결 실패 메시지를 출력해 준다.
        if (!NetworkUtil.isNetworkAvailable(ctx)) {
            Toast.makeText(ctx, R.string.network_unavailable_error_message, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(ctx, R.string.unknown_error_message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        // Logs the redirect overflow and does nothing else.
        Trace.e("11st-BaseWebViewClient", "onTooManyRedirects cancelMsg: " + cancelMsg + " continueMsg: " + continueMsg);
    }

    /**
     * 웹에서 데이트 Resend시 재전송 여부 확인에 대한 Handler
     */
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // Resubmitting form data is always accepted without asking the user.
        resend.sendToTarget();
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        try
        {
            CrashlyticsTraceHelper.d(TAG, error.toString());
            // Each SSL error is recorded as a non-fatal exception; a failure while logging is
            // caught so the call below still runs.
            CrashlyticsTraceHelper.logException(new Exception("Received SSL Error"));
        }
        catch(Exception e){
            e.printStackTrace();
        }

        // The default WebViewClient handling cancels the load, so a page with a certificate error
        // is not shown.
        super.onReceivedSslError(view, handler, error);
    }


}
