/*
 * Shows web pages in a stack of WebViews inside an inflated layout and decides how each navigation
 * a page asks for is handled. createView builds and configures the main WebView, and it must run
 * before the load and button methods. loadUrl and loadUrlInternal add hybrid parameters, skip a
 * repeat of the shown page and register the "hybrid" JS bridge only for shop hosts.
 * BrowserWebViewClient sends each URL to one of these: the same WebView, another browser
 * component, a stacked window WebView, the dialer or an external app. It also keeps cookies, the
 * search UI, the progress bar and the buttons in step with page starts and finishes.
 * BrowserWebChromeClient pushes window WebViews at child 0 of mWebViewLayout, which goBack and
 * onCloseWindow pop, and it handles JS dialogs, location prompts, storage quotas and file
 * choosing.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;
import my.lorlelin.app.browser.FileUploadBrowserHelper;
import my.lorlelin.app.data.PreloadData;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.gnb.GnbTop;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.search.HybridSearchManager;
import my.lorlelin.app.search.SearchResultHelper;
import my.lorlelin.app.util.ApptimizeHelper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONObject;

import skt.tmall.mobile.browser.WebViewSettingManager;
import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.hybrid.components.HBComponent;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.manager.HBSchemeManager;
import skt.tmall.mobile.manager.SubToolBarManager;
import skt.tmall.mobile.manager.WebStorageSizeManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.util.CUtil;
import skt.tmall.mobile.util.URLUtil;
import skt.tmall.mobile.view.ControlWebView;

/**
 * WebView를 사용하여 웹페이지를 보여주는 컴포넌트
 */
public class HBBrowser extends HBComponent {
    /** debug tag */
    public final static String TAG = HBBrowser.class.getSimpleName();

    /** 웹스토리지 매니저 */
    private static WebStorageSizeManager webStorageSizeManager = null;

    /** 웹뷰 초기화가 완료된 여부에 대한 플래그 */
    public static boolean isCreatedWebView = false;

    /**
     * Declares no methods; the only reference to it is the private listener field, which release
     * sets back to null.
     */
    public interface HBBrowserListener {
    }



    /** top 버튼 보이기 위한 scrollY 값 */
    public int scrollYForTopButton = 0;

    /**
     * Activity given to the constructor; it is the context for new WebViews, dialogs, intents and
     * toasts, and the argument passed to the manager singletons.
     */
    private Activity mActivity = null;
    /** 컴포넌트의 뷰 그룹 */
    protected ViewGroup viewGroup = null;

    /** progress 표시바 */
    private ProgressBar mProgressBar = null;

    /** 전면에 드러나있는 웹 페이지를 보여주는 WebView */
    public ControlWebView mWebView = null;

    /**
     * Holds the WebView that was shown just before the latest window WebView was pushed, either by
     * onCreateWindow or by the overlay branch of shouldOverrideUrlLoading.
     */
    private ControlWebView mOldWebView = null;

    /** 메인 WebView */
    private ControlWebView originalWebView = null;

    /** the main WebView's JS bridge, registered as "hybrid" for each page by setBridgeFor */
    private HBBrowserJSBridge mBridge = null;

    /**
     * Container that stacks the WebViews. createView adds originalWebView, and window WebViews are
     * inserted at index 0 in front of it. goBack, onCloseWindow and the shop-domain branches
     * remove from index 0 until the main WebView is reached.
     */
    private LinearLayout mWebViewLayout = null;

    /** top 버튼 */
    ImageButton mTopButton = null;

    /** zoom 버튼 */
    ImageButton mZoomButton = null;

    /**
     * Looked up lazily by addOfferingMapButton; the scroll listener set by addTopButton reads its
     * isShown state before it shows the top button.
     */
    ImageButton mOfferingMapButton = null;
    /** sub toolbar 버튼 */
    private ImageButton mSubToolBarButton = null;

    /** 컴포넌트를 등록할때 받아온 구분한 번호 */
    public int mBrowserNo = 0;

    /** 앱 정책이 정의되어있는 JSONObject */
    private JSONObject mPolicy = null;

    /** 속성이 정의되어있는 JSONObject */
    private JSONObject mProperties = null;

    /** HBBrowser Listener */
    private HBBrowserListener listener = null;

    /** 캐시 사용 여부 */
    private boolean isCacheEnable = true;

    /** 리프레쉬 여부 */
    private boolean mIsRefresh = false;

    /** 정규식 포멧 */
    private String regex = "";

    /** 현재 접속된 url 값 */
    public String currentUrl = "";

    /** file chooser browser helper */
    public FileUploadBrowserHelper mFileUploadBrowserHelper = null;

    // Callback for location
    public String geoLocationOrigin = null;
    /**
     * Callback and origin kept while the runtime location permission request from
     * onGeolocationPermissionsShowPrompt is pending, so they remain reachable after that callback
     * has returned; onGeolocationPermissionsHidePrompt clears both.
     */
    public GeolocationPermissions.Callback geoLocationCallback = null;

    /** WebChromeClient */
    private WebChromeClient webChromeClient = null;
    /** 위치 정보 퍼미션 다이얼로그 인스턴스 */
    AlertDialog geolocationPermissionAlert = null;

    /** 현재 컴포넌트가 최상위에 있는지에 대한 플래그 (On Pause/Resume flag) */
    private static boolean mIsPaused = true;

    /**
     * 생성자
     *
     * @param activity 컴포넌트를 호출한 엑티비티
     */
    public HBBrowser(Activity activity) {
        super(activity, null);
        // The constructor only records the activity; no view exists until createView runs, so
        // getView returns null before then.
        mActivity = activity;
    }

    /**
     * Ignores both arguments; this component gets its content from createView and the load
     * methods, and mPolicy and mProperties are not set here.
     */
    @Override
    public void setData(Activity activity, JSONObject jsonObject) {
    }

    @Override
    public View getView() {
        return viewGroup;
    }

    @Override
    public void release() {
        super.release();
        listener = null;
        // After release, loadScript, scrollToTop and the WebView part of loadUrlInternal do
        // nothing, because each checks mWebView for null, and the scroll listener returns early;
        // the WebViews stay in mWebViewLayout.
        mWebView = null;
    }

    /**
     * 웹뷰 생성
     *
     * @param activity
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public void createView(Activity activity) {
        // Must run once before any load or button method. It creates viewGroup, mWebViewLayout,
        // mProgressBar and originalWebView, and those methods and both client classes use these
        // without creating them.
        Resources r = activity.getApplicationContext().getResources();

        // The top-button threshold is 30 dp converted to pixels, e.g. 90 px on a screen with
        // display density 3.0; the scroll listener in addTopButton compares getScrollY against it.
        scrollYForTopButton = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 30, r.getDisplayMetrics());

        LayoutInflater vi = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 뷰 생성
        View view = vi.inflate(R.layout.hb_browser, null);
        // The inflated root is kept as viewGroup, which getView returns and in which the
        // add*Button methods look up their buttons.
        viewGroup = (ViewGroup) view;

        mWebViewLayout = (LinearLayout) view.findViewById(R.id.browserlayout);
        mWebViewLayout.setVisibility(View.VISIBLE);
        mProgressBar = (ProgressBar) view.findViewById(R.id.webview_progressbar);

        // WebView 생성
        originalWebView = new ControlWebView(mActivity);
        // The app user agent is set on the main WebView here and on each stacked window WebView
        // when it is created, so pages in the stack report the same agent.
        UserAgentManager.getInstance().setUserAgentForApp(originalWebView);

        // WebView 설정
        WebSettings browserSettings = originalWebView.getSettings();

        // Enable JavaScript
        browserSettings.setJavaScriptEnabled(true);

        // Stops the WebView from moving focus onto a page element when requestFocus is called on
        // it, such as the requestFocus(FOCUS_DOWN) further down.
        browserSettings.setNeedInitialFocus(false);

        // Allow WebView to use Geolocation API
        browserSettings.setGeolocationEnabled(true);

        // Set default text encoding for this WebView
        browserSettings.setDefaultTextEncodingName("UTF-8");

        // Set default value to open multiple windows
        browserSettings.setSupportMultipleWindows(true);

        // Set that page content should be loaded automatically
        browserSettings.setLoadsImagesAutomatically(true);

        // Enable zoom support
        browserSettings.setSupportZoom(true);

        // Together with the wide viewport on the next line, a page is laid out at the width its
        // viewport meta tag asks for and is first shown zoomed out to fit the screen.
        browserSettings.setLoadWithOverviewMode(true);

        browserSettings.setUseWideViewPort(true);

        browserSettings.setAllowFileAccess(true);

        // Set Dom Storage
        browserSettings.setDomStorageEnabled(true);

        // Enable Database
        browserSettings.setDatabaseEnabled(true);

        // 웹사이트에서 입력 폼에 값을 입력하면 저장할지 여부
        browserSettings.setSaveFormData(false);

        // 웹사이트의 cache policy
        /**
         * LOAD_DEFAULT : 정상루트 LOAD_CACHE_ELSE_NETWORK : 캐쉬 사용 우선 LOAD_NO_CACHE : 캐쉬
         * 미사용 LOAD_CACHE_ONLY : 네트워크 차단
         */
        browserSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some insecure subresources, such as images, while other kinds stay blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings settings = originalWebView.getSettings();
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Set webView client
        originalWebView.setWebViewClient(new BrowserWebViewClient());

        // Set webView chrome client
        webChromeClient = new BrowserWebChromeClient();
        // This instance is also kept in webChromeClient; window WebViews each get their own new
        // instances of both client classes instead.
        originalWebView.setWebChromeClient(webChromeClient);

        // JavaScript interface, registered as "hybrid" for each page by setBridgeFor
        mBridge = new HBBrowserJSBridge(mActivity, originalWebView);

        originalWebView.setFocusable(true);
        originalWebView.setFocusableInTouchMode(true);

        // 웹뷰에서의 스크롤바 설정..
        originalWebView.setHorizontalScrollBarEnabled(true);
        originalWebView.setVerticalScrollBarEnabled(true);
        // Overlay scrollbars are drawn over the page content instead of taking layout space beside
        // it.
        originalWebView.setHorizontalScrollbarOverlay(true);
        originalWebView.setVerticalScrollbarOverlay(true);

        WebViewSettingManager.getInstance().removeZoomControls(originalWebView);

        // 웹뷰 focus
        originalWebView.requestFocus(View.FOCUS_DOWN);

        // 터치 리스너
        originalWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Gives the WebView focus on touch down or up when it lacks focus; returning false
                // leaves the event to the WebView's own handling, so scrolling and taps still
                // work.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_UP:
                        if (!v.hasFocus()) {
                            v.requestFocus();
                        }
                        break;
                }
                return false;
            }
        });

        // originalWebView becomes both the shown WebView and child 0 of the stack; later window
        // WebViews are inserted in front of it at index 0.
        mWebView = originalWebView;
        mWebViewLayout.addView(mWebView, 0, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        // overscroll 비활성화
        {
            // Turns overscroll off by reflection: setOverScrollMode and the OVER_SCROLL_NEVER
            // constant are looked up on the runtime class. Any lookup or call failure is only
            // logged, which leaves the default overscroll effect in place.
            try {
                {
                    ControlWebView w = mWebView;
                    Class holo_girl = w.getClass();
                    Method setOverscrollMode = holo_girl.getMethod(
                            "setOverScrollMode", int.class);

                    Field overScrollMode_NEVER = holo_girl
                            .getField("OVER_SCROLL_NEVER");
                    int mode = overScrollMode_NEVER.getInt(w);

                    if (setOverscrollMode != null) {
                        setOverscrollMode.invoke(w, mode);
                    }
                }
            } catch (Exception e) {
                LogHelper.e(TAG, "Fail to disableOverscroll. " + e.getMessage());
            }
        }


        // Static flag shared by all instances; it becomes true once any browser has created its
        // main WebView and is not reset in this class.
        isCreatedWebView = true;

        // When the sub toolbar manager reports status 1, the button is looked up and made visible;
        // addSubtoolBarButton must run first because showSubtoolBarButton uses the button without
        // a null check.
        if (SubToolBarManager.getInstance().getStatus() == 1) {
            addSubtoolBarButton();
            showSubtoolBarButton();
        }
    }

    /**
     * 웹 페이지에 평션 실행
     *
     * @param uri
     */
    public void loadScript(String uri) {
        // Passes the string straight to WebView.loadUrl with no hybrid parameters, no same-URL
        // check and no bridge change, so it fits javascript: URIs run on the shown page; the
        // throwaway window client forwards its javascript navigations here.
        if (mWebView != null) {
            LogHelper.d(TAG, "loadScript: " + uri + " browserNo = " + mBrowserNo);
            try {
                mWebView.loadUrl(uri);
            } catch (NullPointerException e) {
                // A NullPointerException thrown inside loadUrl is not rethrown; it is reported to
                // Crashlytics as a RuntimeException whose message carries the URI and the original
                // message.
                Crashlytics.logException(new RuntimeException(String.format("NullPointerException: HBBrowser::loadScript(%s), Message = %s", uri, e.getMessage())));
            }
        }
    }

    /**
     * 유알엘 로드
     *
     * @param uri
     */
    public void loadUrl(String uri) {
        // The error handler and the shop-domain branches of the WebView client also come through
        // here, so every such load passes the checks in loadUrlInternal.
        LogHelper.d(TAG, "loadUrl: " + uri);

        loadUrlInternal(uri);
    }

    /**
     * 유알엘 로드
     *
     * @param uri
     */
    public void loadUrlInternal(String uri) {
        // A home URL never loads in this WebView: the component manager is asked to go home
        // without reloading, and nothing below runs, not even the screen report.
        if (PreloadData.getInstance().isHomeUrl(uri)) {
            HBComponentManager.getInstance().goHomeWithOutReload();
        } else {
            String loadUrl = uri;
            // hybrid 관련 파라미터 추가
            loadUrl = URLUtil.addHybridParameters(mActivity, loadUrl);

            if (mWebView != null) {
                boolean bSameUrl = false;
                // Both URLs are compared with the hybrid parameters stripped, so a request for the
                // page already shown still matches when only those parameters differ; any
                // exception while stripping or comparing counts as a different URL, so the load
                // goes ahead.
                try {
                    String srcUrl = URLUtil.removeHybridParameters(uri);
                    String dstUrl = URLUtil.removeHybridParameters(mWebView
                            .getUrl());
                    bSameUrl = srcUrl.equals(dstUrl);
                } catch (Exception e) {
                    bSameUrl = false;
                }

                // 리프레쉬가 아닌데 동일 Url 이면 다시 로드하지 않음
                if (!mIsRefresh && bSameUrl) {
                    LogHelper.e(TAG, "Cancel loading same url");
                } else {
                    // mIsRefresh lets one repeat of the same URL through and is cleared here, so
                    // it applies to a single load only.
                    mIsRefresh = false;

                    // app:/ 이 들어오면 처리
                    if (uri.startsWith("app:/")) {
                        // app:/ URIs go to the scheme manager with the raw uri, not the one
                        // carrying hybrid parameters, and never reach the WebView's loader.
                        HBSchemeManager.getInstance().openHybridScheme(mWebView, uri, mActivity);
                    } else {
                        // 웹페이지 로드
                        setBridgeFor(mWebView, loadUrl);
                        // setBridgeFor has to run before loadUrl, because an interface added or
                        // removed with addJavascriptInterface takes effect on the next page load;
                        // a shop-host page then sees window.hybrid and any other page does not.
                        mWebView.loadUrl(loadUrl);
                    }
                }

                // GA Screen View
                GaWrapper.getInstance().setScreenName2WithUrl(loadUrl);
            }
        }
    }

    /**
     * top 버튼 추가 및 스크롤 위치에 따른 표시 처리
     */
    public void addTopButton() {
        // The button is looked up and given its click handler only once, but every call sets a new
        // scroll listener on the mWebView of that moment, so the listener stays on that WebView
        // after mWebView changes.
        if (mTopButton == null) {
            mTopButton = (ImageButton) viewGroup.findViewById(R.id.button_top);
            mTopButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    scrollToTop();
                }
            });
        }
        // 스크롤 위치에 따른 top 버튼 처리
        mWebView.setOnScrollChangedListener(new ControlWebView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                if (mWebView == null) {
                    return;
                }
                // Scroll positions at or below scrollYForTopButton hide the option drawer and the
                // top and zoom buttons. Above it, the option is shown again, and the top button
                // appears only if neither it nor the offering map button is showing. E.g. with a
                // 90 px threshold, scrollY 90 hides and 91 shows.
                if (mWebView.getScrollY() <= scrollYForTopButton) {
                    OptionManager optionManager = OptionManager.getInstance();
                    if (optionManager.mIsEnabled) {
                        optionManager.hideOption();
                        OptionManager.getInstance().layout.setVisibility(View.GONE);
                    }

                    // mZoomButton and mOfferingMapButton are used here and below without null
                    // checks, so addZoomButton and addOfferingMapButton need to have run before
                    // the page scrolls.
                    if (mTopButton != null) {
                        mTopButton.setVisibility(View.GONE);
                        mZoomButton.setVisibility(View.GONE);

                    }
                } else {
                    if (OptionManager.getInstance().mIsEnabled) {
                        OptionManager.getInstance().showOption();
                    }

                    if (mTopButton != null && !mTopButton.isShown() &&
                            !mOfferingMapButton.isShown()) {
                        mTopButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Requires addSubtoolBarButton to have set mSubToolBarButton first.
     */
    public void showSubtoolBarButton() {
        mSubToolBarButton.setVisibility(View.VISIBLE);
    }


    public void addSubtoolBarButton() {
        // Finds the button once; a tap then sets the sub toolbar status to 0, moves the option
        // drawer's bottom offset and hides the button itself.
        if (mSubToolBarButton == null) {
            mSubToolBarButton = (ImageButton) viewGroup.findViewById(R.id.sub_tool_bar_button);
            mSubToolBarButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubToolBarManager.getInstance().setSubToolBarStatus(mActivity, 0);
                    //버튼에 의해 상단 툴바가 사라지므로 즉시 option offset을 조정해야 한다.
                    OptionManager.getInstance().setProperBottomOffsetForDrawerBySubToolbar();
                    v.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A tap opens the button's tag in a popup browser when the tag is a String; with a null or
     * non-String tag the tap does nothing.
     */
    public void addZoomButton() {
        if (mZoomButton == null) {
            mZoomButton = (ImageButton) viewGroup.findViewById(R.id.buttonZoom);
            mZoomButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Object tag = view.getTag();
                    if (tag != null) {

                        if (tag instanceof String) {

                            String _url = (String) tag;
                            HBSchemeManager.getInstance().popupBrowser(_url, mActivity);
                        }
                    }
                }
            });
        }
    }

    /**
     * Each tap disables the button, and a Handler on the calling thread's looper enables it again
     * 1500 ms later, so further taps within those 1.5 s are dropped; the tap has no other effect
     * here.
     */
    public void addOfferingMapButton() {
        if (mOfferingMapButton == null) {
            mOfferingMapButton = (ImageButton) viewGroup.findViewById(R.id.button_offering_map);
            mOfferingMapButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // 연속 클릭 방지
                    mOfferingMapButton.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            mOfferingMapButton.setEnabled(true);
                            mOfferingMapButton.invalidate();
                        }
                    }, 1500);
                }
            });
        }
    }

    /**
     * 맨위로 스크롤
     */
    public void scrollToTop() {
        if (mWebView != null) {
            mWebView.scrollTo(0, 0);
        }
    }

    /**
     * back 버튼 처리
     *
     * @return 백버튼 가능유무 (true는 WebView의 뒤로가기, false는 App의 뒤로가기)
     */
    public boolean goBack() {
        // Fallbacks are tried in this order: the shown WebView's own history, then popping the
        // front window WebView, then, for a negative mBrowserNo, returning to the main screen.
        // False, which leaves Back to the app, comes only when all three fail, e.g. a single
        // WebView with no history and mBrowserNo 0.
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                SubToolBarManager.getInstance().updateButton(mActivity);
                return true;
            } else {
                // More than one child means a window WebView is stacked in front of the main one;
                // after removing it, the new child 0 becomes mWebView.
                if (mWebViewLayout.getChildCount() > 1) {
                    mWebViewLayout.removeViewAt(0);
                    // The cast holds because every WebView this class adds to mWebViewLayout is a
                    // ControlWebView.
                    mWebView = (ControlWebView) mWebViewLayout.getChildAt(0);
                    SubToolBarManager.getInstance().updateButton(mActivity);
                    return true;
                } else if (mBrowserNo < 0) {
                    HBComponentManager.getInstance().toMain();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Calls the WebView directly, so the same-URL check in loadUrlInternal does not apply and the
     * shown page always loads again.
     */
    public void reload() {
        if (mWebView != null) {
            mWebView.reload();
        }
    }

    /**
     * Gives the main WebView's page about to show the program's bridge ("hybrid") only on the shop's
     * own host or one of its sub-domains; any other page shows without it. Window WebViews have none.
     */
    private void setBridgeFor(WebView view, String url) {
        // Window WebViews never carry the bridge, whatever URL they load, because mBridge is
        // constructed with originalWebView and is only added to it.
        if (view != originalWebView) {
            return;
        }
        // With the domain D, for example, a URL on host D or m.D gains the bridge, while one on
        // host xD or on another site loses it before its page loads.
        if (isShopUrl(url)) {
            originalWebView.addJavascriptInterface(mBridge, "hybrid");
        } else {
            originalWebView.removeJavascriptInterface("hybrid");
        }
    }

    /**
     * Asks the user in an app dialog. OK grants and Cancel denies the origin's location request,
     * and both pass retain false, so WebView does not store the answer. The dialog is kept so that
     * onGeolocationPermissionsHidePrompt can dismiss it.
     */
    public void showInternalDialog(final String origin, final GeolocationPermissions.Callback callback) {
        AlertUtil alertUtil = new AlertUtil(mActivity, "Notification", "Examplemart wants to use your device's location");
        alertUtil.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, true, false);
            }
        });

        alertUtil.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.invoke(origin, false, false);
            }
        });

        geolocationPermissionAlert = alertUtil.show(mActivity);
    }

    /**
     * WebViewClient
     */
    final private class BrowserWebViewClient extends WebViewClient {

        /**
         * Any error reported here replaces the page with the bundled fail page, loaded through
         * loadUrl and so through the home and same-URL checks in loadUrlInternal.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogHelper.e(TAG, "onReceivedError "
                    + "errorCode: " + errorCode + " "
                    + "description: " + description + " "
                    + "failingUrl: " + failingUrl);
            loadUrl("file:///android_asset/html/fail.html");
        }

        /**
         * Only logs the two messages it receives.
         */
        @Override
        public void onTooManyRedirects(WebView view, Message cancelMsg,
                                       Message continueMsg) {
            LogHelper.e(TAG, "onTooManyRedirects "
                    + "cancelMsg: " + cancelMsg + " "
                    + "continueMsg: " + continueMsg);
        }

        /**
         * Resends the form data at once without asking the user, so a reload or a Back step onto a
         * POST result repeats the submission.
         */
        @Override
        public void onFormResubmission(WebView view, Message dontResend, Message resend) {
            resend.sendToTarget();
        }

        /**
         * Logging sits in its own try, so a failure there cannot skip the call to super; the
         * default cancels the load, so a page with a certificate error is not shown.
         */
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            try {
                CrashlyticsTraceHelper.d(TAG, error.toString());
                Exception e = new Exception("Received SSL Error");
                CrashlyticsTraceHelper.logException(e);
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Per-client flag that onPageStarted sets and clears while deciding whether a window
         * WebView should hand a shop URL back to the main WebView.
         */
        boolean needRedirectToMaster = false;

        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            // URLs are tested in a fixed order: search experiment, .apk, video, http(s),
            // javascript, tel:, then app schemes and intents. Returning true means the app dealt
            // with the URL and the WebView does not load it; super returns false, which lets the
            // WebView load it itself.
            CrashlyticsTraceHelper.i(TAG, "shouldOverrideUrlLoading: %s", url);

            // With the native search flag on, a search URL is loaded again with exp_code PR899
            // appended if that parameter is missing, e.g. a query q=a becomes q=a&exp_code=PR899;
            // a URL that already has it is loaded unchanged. Posting the load to the view's queue
            // lets this callback return true first.
            if (ApptimizeHelper.isFeatureFlagSearchNativeEnabled() && isSearchUrl(url)) {
                Uri rewriter = Uri.parse(url);
                final String finalUrl;
                if (!"PR899".equals(rewriter.getQueryParameter("exp_code"))) {
                    finalUrl = rewriter.buildUpon()
                            .appendQueryParameter("exp_code", "PR899")
                            .build().toString();
                } else {
                    finalUrl = url;
                }
                view.post(new Runnable() {
                    @Override
                    public void run() {
                        view.loadUrl(finalUrl);
                    }
                });
                return true;
            }

            // A URL ending in .apk is handed to whatever app handles ACTION_VIEW for it, and the
            // WebView does not load it.
            if (url.endsWith(".apk")) {
                Intent urlIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(urlIntent);
                return true;
            }

            if (url.endsWith(".mp4")
                    || url.endsWith(".m3u8")
                    || url.endsWith(".3gp")
                    || url.endsWith(".ts")
                    || url.endsWith(".webm")
                    || url.endsWith(".mkv")) {

                try {
                    Intent videoUrlIntent = new Intent(android.content.Intent.ACTION_VIEW);
                    videoUrlIntent.setDataAndType(Uri.parse(url), "video/*");
                    mActivity.startActivity(videoUrlIntent);
                } catch (Exception e) {
                    LogHelper.e(TAG, "Fail to play video." + e.toString(), e);
                }
                return true;
            }

            if (url.startsWith("http")) {
                // mBrowserNo -1 marks a browser that handles http navigations itself; any other
                // number sends them to HBComponentManager further down.
                if (mBrowserNo == -1) {
                    LogHelper.d(TAG, "loadUrl same browser");
                    if (!PreloadData.getInstance().isHomeUrl(url)) {
                        GaWrapper.getInstance().setScreenName2WithUrl(url);
                    }

                    // For URLs on one external mobile host that carry hash=, and only while the
                    // sub toolbar status is not 1, the toolbar is hidden at once and shown again
                    // 100 ms later by a Handler.
                    if (url.startsWith("https://m.facebook.com") &&
                            url.contains("hash=")) {
                        if (SubToolBarManager.getInstance().getStatus() != 1) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    SubToolBarManager.getInstance().showSubToolBar(mActivity);
                                }
                            }, 100);
                            SubToolBarManager.getInstance().hideSubToolBar(mActivity);
                        }
                    }

                    // A shop-domain URL goes back to the main WebView: window WebViews are dropped
                    // until one child is left, which is originalWebView since it was added first,
                    // and the page then goes through loadUrl with its same-URL check.
                    if (url.startsWith("http://" + Defines.getDomain())
                            || url.startsWith("https://" + Defines.getDomain())) {
                        if (!url.contains("appType=appmw")) { //appmw이 url에 할당된상태라면 addHybridParameter가 필요없다.
                            url = URLUtil.addHybridParameters(mActivity, url);
                        }
                        // mWebView must point at originalWebView before loadUrl runs, since
                        // loadUrlInternal compares against and loads into mWebView.
                        if (mWebView != originalWebView) {
                            mWebView = originalWebView;
                        }
                        while (mWebViewLayout.getChildCount() > 1) {
                            mWebViewLayout.removeViewAt(0);
                        }
                        loadUrl(url);
                        return true;
                    }

                    // firstsituation_overlay.html 페이지는 별도의 webview를 만들어서 처리
                    if (url.startsWith("https://www.mobile88.com/epayment/images/Celcom/firstsituation_overlay/firstsituation_overlay.html")) {
                        // One fixed overlay page gets its own window WebView, pushed at index 0
                        // with this file's clients and the app user agent; the page that was shown
                        // stays beneath it and is recorded in mOldWebView.
                        LogHelper.w("devuser", "firstsituation_overlay detected -> new webview");

                        ControlWebView w = new ControlWebView(mActivity);

                        w.getSettings().setJavaScriptEnabled(true);
                        w.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                        w.getSettings().setLoadWithOverviewMode(true);
                        w.getSettings().setSupportMultipleWindows(true);
                        w.getSettings().setSupportZoom(true);
                        w.setWebViewClient(new BrowserWebViewClient());
                        w.setWebChromeClient(new BrowserWebChromeClient());
                        w.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));

                        UserAgentManager.getInstance().setUserAgentForApp(w);

                        mOldWebView = mWebView;
                        mWebView = w;
                        mWebViewLayout.addView(w, 0, new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.MATCH_PARENT));
                        mWebView.loadUrl(url);
                        return true;
                    }

                    // Any other http URL in this browser stays in the WebView that asked; for the
                    // main WebView the bridge is set or removed before super lets the load go
                    // ahead.
                    setBridgeFor(view, url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

                // For another browser number the page is handed to HBComponentManager.loadUrl and
                // this WebView never loads it, so the progress bar is hidden here.
                LogHelper.d(TAG, "loadUrl different browser");
                mProgressBar.setVisibility(View.INVISIBLE);

                if (!PreloadData.getInstance().isHomeUrl(url)) {
                    GaWrapper.getInstance().setScreenName2WithUrl(url);
                }
                HBComponentManager.getInstance().loadUrl(getActivity(), url);
                return true;
            } else if (url.startsWith("javascript")) {
                // javascript URLs fall to the default, which lets the WebView run them itself.
                return super.shouldOverrideUrlLoading(view, url);
            } else if (url.startsWith("tel:")) {
                // tel: opens the dialer with the number filled in rather than placing a call; a
                // device with no phone radio, or with no dialer app, gets a short toast instead.
                // The URL is never loaded.
                TelephonyManager tm = (TelephonyManager) mActivity
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                    Toast.makeText(mActivity, R.string.noTelephone, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent intnetCall = new Intent(Intent.ACTION_DIAL);
                        intnetCall.setData(Uri.parse(url));
                        mActivity.startActivity(intnetCall);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(mActivity, R.string.noTelephone, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // Other schemes go first to the app's hybrid scheme handler. Only when it returns
                // false is the URL tried as an external intent, and the result of
                // startIntentScheme is returned, so false lets the WebView try the URL itself.
                if (HBSchemeManager.getInstance().openHybridScheme(view, url, mActivity)) {
                    // URL 스키마가 처리 되면 리턴
                    return true;
                }
                // 외부 app 호출로 처리
                return startIntentScheme(url);
            }
            return true;
        }

        /**
         * Turns a URL into an intent and starts the app that handles it. Returns false when the
         * URL cannot be parsed or starting the activity throws ActivityNotFoundException, and true
         * otherwise; the finally block hides the progress bar on every path.
         */
        private boolean startIntentScheme(String url) {
            try {
                Intent intent = null;
                try {
                    intent = Intent.parseUri(url, 0);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Adding BROWSABLE and clearing the explicit component and selector means the
                    // intent can only reach activities that resolve it implicitly and accept links
                    // from a browser.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    PackageManager packageManager = mActivity.getPackageManager();

                    // 외부 Activity 호출
                    // 스킴에서 지정한 패키지를 이용해 외부 앱 Activity 호출
                    List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                            PackageManager.MATCH_DEFAULT_ONLY);
                    // With no matching activity, only an intent: URL that names a package is sent
                    // to the store page for that package, falling back to the web store page when
                    // no store app exists; in other cases nothing starts but true is still
                    // returned.
                    if (list != null && list.size() > 0) {
                        startActivityWithService(intent);
                    } else {
                        // 스킴의 앱이 없는 경우 패키지를 추출해서 마켓에 연결
                        if (intent != null && intent.getPackage() != null && url.startsWith("intent:")) {
                            String pkgName = intent.getPackage();
                            try {
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("market://details?id=" + pkgName));
                                startActivityWithService(marketIntent);

                            } catch (ActivityNotFoundException e) {
                                // 마켓 앱이 없으면 웹 스토어로 연결
                                Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName));
                                startActivityWithService(marketIntent);
                            }
                        }
                    }
                } catch (URISyntaxException e) {
                    LogHelper.e(TAG, "Fail to load uri: " + url + " "
                            + e.toString());
                    return false;
                } catch (ActivityNotFoundException e) {
                    LogHelper.e(TAG, "Fail to load uri: " + url + " "
                            + e.toString());
                    if (intent != null && intent.getPackage() != null && url.startsWith("intent://")) {
                        String pkgName = intent.getPackage();
                        try {
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=" + pkgName));
                            startActivityWithService(marketIntent);
                        } catch (ActivityNotFoundException ev) {
                            // 마켓 앱이 없으면 웹 스토어로 연결
                            Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + pkgName));
                            startActivityWithService(marketIntent);
                        }
                    }
                    return false;
                }
            } finally {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, final String url, Bitmap favicon) {

            // A window WebView starting a shop-domain page hands it to the main WebView: loading
            // stops, the window WebViews are removed, mWebView returns to originalWebView and the
            // URL goes through loadUrl. A URL containing either exception token, e.g. one with
            // /order/getOrderDone in its path, keeps loading in the window.
            if(view != originalWebView){
                // 메인 웹뷰가 아닌 웹뷰에서 자사 도메인 로딩이 시작되면
                // 예외 url을 제외하고 메인 웹뷰에서 다시 로드한다.
                CrashlyticsTraceHelper.i(TAG, "onPageStart on non-master webview: %s", url);
                if (url.startsWith("http://" + Defines.getDomain())
                        || url.startsWith("https://" + Defines.getDomain())) {
                    try {
                        List<String> exceptionTokenList = new ArrayList<>();
                        // 예외 토큰 나열
                        if (exceptionTokenList.size() == 0) {
                            exceptionTokenList.add("/pay/newOrderStep");
                            exceptionTokenList.add("/order/getOrderDone");
                        }
                        needRedirectToMaster = true;
                        for (String token : exceptionTokenList) {
                            if (url.contains(token)) {
                                needRedirectToMaster = false;
                                break;
                            }
                        }

                        if (needRedirectToMaster) {
                            CrashlyticsTraceHelper.i(TAG, "we redirect %s to main WebView");
                            view.stopLoading();


                            needRedirectToMaster = false;
                            while (mWebViewLayout.getChildCount() > 1) {
                                mWebViewLayout.removeViewAt(0);
                            }

                            // Reset before loadUrl for the same reason as in
                            // shouldOverrideUrlLoading: loadUrlInternal works on mWebView.
                            mWebView = originalWebView;

                            loadUrl(url);
                            return;
                        } else {
                            CrashlyticsTraceHelper.i(TAG, "onPageStart on non-master webview: url is our domain --> we going to redirect it for next call");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


            // Same exp_code rewrite as in shouldOverrideUrlLoading, here for loads that did not
            // pass through it, such as loads started in code. The page start is dropped before
            // currentUrl, cookies or the UI change, and the rewritten URL loads on the view's next
            // queue turn.
            if (ApptimizeHelper.isFeatureFlagSearchNativeEnabled()) {
                if (isSearchUrl(url)) {
                    Uri rewriter = Uri.parse(url);
                    if (!"PR899".equals(rewriter.getQueryParameter("exp_code"))) {
                        final String finalUrl = rewriter.buildUpon()
                                .appendQueryParameter("exp_code", "PR899")
                                .build().toString();
                        final WebView targetView = view;
                        targetView.post(new Runnable() {
                            @Override
                            public void run() {
                                targetView.loadUrl(finalUrl);
                            }
                        });
                        return;
                    }
                }
            }

            // currentUrl and the crash key record each page start that gets past the redirects
            // above, including pages started in window WebViews.
            currentUrl = url;
            setBridgeFor(view, url); // also a page reached by Back, Forward, Refresh or a form
            CrashlyticsTraceHelper.setKey("CURRENT_BROWSER_URL", currentUrl);
            LogHelper.d(TAG, "onPageStarted url : " + url);

            if (Defines.TEST_MODE) {
                printCookieInfo("onPageStarted cookies", url);
            }

            // Shop-domain pages get a fixed XSITE cookie when their cookies lack it. It is set on
            // the URL and on the host minus its first label, e.g. host a.b.c gives .b.c, so
            // sibling sub-domains receive it too. The store is then persisted, with
            // CookieSyncManager below API 21 and flush from API 21.
            if (url.startsWith("http://" + Defines.getDomain())
                    || url.startsWith("https://" + Defines.getDomain())) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                URL tempUrl = null;
                try {
                    tempUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                if (tempUrl == null) {

                    CrashlyticsTraceHelper.logException(
                            new RuntimeException("URL cannot be parse:" + url));
                    // 이후 Operation 진행해서는 안됨
                } else {
                    String domain = tempUrl.getHost();
                    String hostDomain = domain.substring(domain.indexOf("."));

                    String mCookiesvalue = CUtil.convertToString(
                            cookieManager.getCookie(url), "");

                    // A substring test on the whole Cookie header for the URL; once the cookie is
                    // present, the set and persist steps are skipped.
                    if (!mCookiesvalue.contains("XSITE=1400010013")) {
                        cookieManager.setCookie(url, "XSITE=1400010013;");
                        cookieManager.setCookie(hostDomain,
                                "XSITE=1400010013;");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                            try {
                                CookieSyncManager.getInstance().sync();
                            } catch (Exception e) {
                                CrashlyticsTraceHelper
                                        .e(TAG,
                                                " (HBBrowser:setCookie) Exception for CookieSyncManager operation : %s",
                                                e.getMessage());
                                CrashlyticsTraceHelper
                                        .i(TAG,
                                                "Continue proceed to further track any crash happen or not");
                            }
                        } else {
                            CookieManager.getInstance().flush();
                        }
                    }
                }
            }

            // While a search page loads, its sort, filter and grid buttons are disabled and
            // lightenView is shown; onPageFinished enables them again. A page that is not a search
            // page hides the search bar.
            if (ApptimizeHelper.isFeatureFlagSearchNativeEnabled()) {
                if (!isSearchUrl(url)) {
                    HybridSearchManager.getInstance().hideSearchBar();
                } else {
                    HybridSearchManager searchManager = HybridSearchManager.getInstance();
                    searchManager.binding.spinSort.setEnabled(false);
                    searchManager.binding.btnFilter.setEnabled(false);
                    searchManager.binding.btnGridList.setEnabled(false);
                    searchManager.binding.lightenView.setVisibility(View.VISIBLE);
                }
            }

            // A home URL starting here sends the app home without reloading. Any other page
            // disables the option drawer and hides the zoom, top and offering map buttons of the
            // manager's current browser, which may be another instance. It also sets the GNB's
            // visibility and restarts the progress bar at 0.
            if (PreloadData.getInstance().isHomeUrl(url)) {
                HBComponentManager.getInstance().goHomeWithOutReload();
            } else {
                OptionManager.getInstance().disableOption();
                if (HBComponentManager.getInstance().mCurrentBrowser != null) {
                    HBBrowser browser = HBComponentManager.getInstance().mCurrentBrowser;
                    if (browser.mZoomButton != null) {
                        browser.mZoomButton.setVisibility(View.GONE);
                    }
                    if (browser.mTopButton != null) {
                        browser.mTopButton.setVisibility(View.GONE);
                    }
                    if (browser.mOfferingMapButton != null) {
                        browser.mOfferingMapButton.setVisibility(View.GONE);
                    }
                }
                // 페이지 로딩 되기 전 GNB 컨트롤
                if (HBComponentManager.getInstance().gnbTop != null) {
                    GnbTop gnbTop = HBComponentManager.getInstance().gnbTop;

                    // URLs that PreloadData counts as exceptional hide the top GNB; all others
                    // show it.
                    if (PreloadData.isExceptionalUrl(url)) {
                        gnbTop.setVisibility(View.GONE);
                    } else {
                        gnbTop.setVisibility(View.VISIBLE);
                    }
                }
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(0);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs for every WebView in the stack, since each window WebView has its own
            // BrowserWebViewClient; mProgressBar and the search UI are shared by all of them.
            LogHelper.d(TAG, "onPageFinished url : " + url);

            if (Defines.TEST_MODE) {
                printCookieInfo("onPageFinished cookies", url);
            }


            if (ApptimizeHelper.isFeatureFlagSearchNativeEnabled()) {
                Log.d("SEARCHUI", url);
                // Search pages get the search bar built from the URL's attributes, and its
                // controls are enabled again after onPageStarted disabled them.
                if (isSearchUrl(url)) {
                    HybridSearchManager.getInstance().showSearchBar(SearchResultHelper.makeSearchAttributeFromUrl(url));
                    HybridSearchManager searchManager = HybridSearchManager.getInstance();
                    searchManager.binding.spinSort.setEnabled(true);
                    searchManager.binding.btnFilter.setEnabled(true);
                    searchManager.binding.btnGridList.setEnabled(true);
                    searchManager.binding.lightenView.setVisibility(View.GONE);
                }
            }

            // Cookies are persisted again once the page has finished, since its responses can set
            // cookies of their own: CookieSyncManager below API 21, flush from API 21.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                try {
                    CookieSyncManager.getInstance().sync();
                } catch (Exception e) {
                    CrashlyticsTraceHelper
                            .e(TAG,
                                    " (HBBrowser:onPageFinished) Exception for CookieSyncManager operation : %s",
                                    e.getMessage());
                    CrashlyticsTraceHelper
                            .i(TAG,
                                    "Continue proceed to further track any crash happen or not");
                }
            } else {
                CookieManager.getInstance().flush();
            }

            // 검색 결과 상품 수를 앱으로 전달
            if (isSearchUrl(url)) {
                // Reads the text of the result_count element, drops its first comma and first dot,
                // parses it and passes the number to the app through window.hybrid, e.g. 1,234
                // becomes 1234. This needs the bridge, which setBridgeFor gives only to shop hosts
                // on the main WebView.
                view.loadUrl("javascript:window.hybrid.getTotalProductCount(parseInt(document.getElementById(\"result_count\").textContent.replace(\",\",\"\").replace(\".\",\"\")))");
            }

            // The progress bar is hidden for every finished page, and the sub toolbar buttons are
            // then refreshed through the manager.
            mProgressBar.setVisibility(View.INVISIBLE);

            if(mActivity instanceof HBBaseActivity){
            }
            // 로딩 마무리시 sub toolbar update
            SubToolBarManager.getInstance().updateButton(mActivity);

        }
    }


    /**
     * WebChromeClient
     */
    private final class BrowserWebChromeClient extends WebChromeClient {

        /**
         * Progress runs from 0 to 100 and is written straight to the shared bar, which
         * onPageStarted reset to 0.
         */
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // Update the progress bar with page loading progress
            mProgressBar.setProgress(progress);
        }

        @Override
        public void onExceededDatabaseQuota(String url,
                                            String databaseIdentifier, long quota, long estimatedDatabaseSize,
                                            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            LogHelper.e(TAG, "onExceededDatabaseQuota "
                    + "url:" + url + " "
                    + "databaseIdentifier:" + databaseIdentifier + " "
                    + "quota:" + quota + " "
                    + "estimatedDatabaseSize:" + estimatedDatabaseSize + " "
                    + "totalQuota:" + totalQuota);

            // When the size manager returns true, all web storage and every saved location
            // permission are deleted and its last out-of-space notification time is reset;
            // otherwise nothing more happens here.
            if (getWebStorageSizeManager().onExceededDatabaseQuota(url,
                    databaseIdentifier, quota, estimatedDatabaseSize,
                    totalQuota, quotaUpdater)) {
                WebStorage.getInstance().deleteAllData();
                GeolocationPermissions.getInstance().clearAll();
                getWebStorageSizeManager().resetLastOutOfSpaceNotificationTime();
            }
        }

        @Override
        public void onReachedMaxAppCacheSize(long requiredStorage, long quota,
                                             WebStorage.QuotaUpdater quotaUpdater) {
            // super runs first, then the same manager check and wipe as for the database quota.
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);

            if (getWebStorageSizeManager().onReachedMaxAppCacheSize(
                    requiredStorage, quota, quotaUpdater)) {
                WebStorage.getInstance().deleteAllData();
                GeolocationPermissions.getInstance().clearAll();
                getWebStorageSizeManager().resetLastOutOfSpaceNotificationTime();
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage cm) {
            LogHelper.d(TAG, "console: " + cm.message() + " "
                    + "-- From line "
                    + cm.lineNumber() + " "
                    + "of " + cm.sourceId());

            // Returning true marks console messages as handled, so they reach only this debug log.
            return true;
        }

        // webview 에서 팝업 또는 새로운 webview 생성시 호출
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean onCreateWindow(final WebView view, boolean dialog, boolean userGesture, Message resultMsg) {
            // Returning true at the end tells WebView the window request was handled. The branch
            // depends on the opener's current URL. A page outside the exact http or https prefix
            // of the domain gets a real window WebView stacked in front, and a sub-domain such as
            // m.D does not match that prefix. A shop-domain opener gets a throwaway WebView that
            // only forwards its first navigation.
            LogHelper.d(TAG, "onCreateWindow request from url: " + view.getUrl() + " isUserGesture: " + userGesture + " resultMsg: " + resultMsg.toString());
            if (!view.getUrl().startsWith("https://" + Defines.getDomain())
                    && !view.getUrl().startsWith("http://" + Defines.getDomain())) {
                LogHelper.d(TAG, "onCreateWindow: creating new window,(isDialog=" + dialog + "), url:" + view.getUrl());
                // The new window gets its own client instances and the app user agent, and it
                // becomes mWebView at index 0. It is then handed over through the transport;
                // sending resultMsg lets the opener's page load into it.
                ControlWebView newWebview = new ControlWebView(view.getContext());

                newWebview.getSettings().setJavaScriptEnabled(true);
                newWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                newWebview.getSettings().setSupportMultipleWindows(true);
                newWebview.getSettings().setSupportZoom(true);
                newWebview.setWebViewClient(new BrowserWebViewClient());
                newWebview.setWebChromeClient(new BrowserWebChromeClient());
                newWebview.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

                UserAgentManager.getInstance().setUserAgentForApp(newWebview);

                mOldWebView = mWebView;
                mWebView = newWebview;
                mWebViewLayout.addView(newWebview, 0, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT));

                // resultMsg.obj carries the WebViewTransport that WebView supplies for a window
                // request; setWebView must come before sendToTarget.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebview);
                resultMsg.sendToTarget();
            } else {
                // The throwaway WebView gets no settings, bridge or user agent. Its client sends
                // app:/ to the scheme manager, javascript to loadScript on the shown WebView and
                // http to loadUrl, drops any other scheme, then destroys itself, so the new window
                // is never shown.
                WebView newWebview = new WebView(mActivity);
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebview);
                resultMsg.sendToTarget();

                newWebview.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        CrashlyticsTraceHelper.i(TAG, "shouldOverrideUrlLoading: %s", url);
                        LogHelper.d(TAG, "shouldOverrideUrlLoading(WebView, url: " + url + ")");

                        // app 스킴 처리
                        if (url.startsWith("app:/")) {
                            HBSchemeManager.getInstance().openHybridScheme(view, url, mActivity);
                        } else if (url.startsWith("javascript")) {
                            loadScript(url);
                        } else if (url.startsWith("http")) {
                            GaWrapper.getInstance().setScreenName2WithUrl(url);
                            loadUrl(url);
                        }
                        view.destroy();
                        return true;
                    }
                });
            }

            return true;
        }

        @Override
        public void onCloseWindow(WebView window) {
            LogHelper.d(TAG, "onCloseWindow child count : " + mWebViewLayout.getChildCount());
            // Acts on child 0, the front WebView, instead of on the window argument: it is removed
            // and destroyed, and the next child becomes mWebView. When the closed front was on one
            // external login host, a second front window is closed too, as long as more than one
            // child is left.
            if(mWebViewLayout.getChildCount() > 1) {
                String tmpUrl =  mWebView.getUrl();
                WebView closedWebView = (WebView) mWebViewLayout.getChildAt(0);
                mWebViewLayout.removeViewAt(0);
                closedWebView.destroy();
                mWebView = (ControlWebView) mWebViewLayout.getChildAt(0);
                LogHelper.e(TAG, "child count : " + mWebViewLayout.getChildCount());
                LogHelper.d(TAG, "tmpUrl : " + tmpUrl);
                // 닫힌 창이 RHB 로그온 페이지였다면 남은 child webview도 하나 더 제거
                if (CUtil.convertToString(tmpUrl, "")
                        .startsWith("https://logon.rhb.com.my")) {
                    if (mWebViewLayout.getChildCount() > 1) {
                        WebView extraWebView = (WebView) mWebViewLayout.getChildAt(0);
                        mWebViewLayout.removeViewAt(0);
                        extraWebView.destroy();
                        mWebView = (ControlWebView) mWebViewLayout.getChildAt(0);
                    }
                }

            }
            super.onCloseWindow(window);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            // Shows the page's alert as an app dialog: OK confirms, and cancelling the dialog
            // cancels. Returning true tells WebView the app will answer result, and the page's
            // script waits until it does, so when the context is not a live Activity the result is
            // cancelled at once.
            AlertDialog.Builder alert = new AlertDialog.Builder(view
                    .getContext());
            alert.setIcon(R.drawable.ab_icon);
            alert.setTitle(R.string.strAlert);
            alert.setMessage(message);
            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });
            alert.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            result.confirm();
                        }

                    });
            if (view.getContext() instanceof Activity
                    && !((Activity) view.getContext()).isFinishing()) {
                alert.show();
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   final JsResult result) {
            // Same as the alert, plus a Cancel button that cancels the result, so the page's
            // confirm() gets false for Cancel or Back and true for OK.
            AlertDialog.Builder alert = new AlertDialog.Builder(view
                    .getContext());

            alert.setIcon(R.drawable.ab_icon);
            alert.setTitle(R.string.strAlert);

            alert.setMessage(message);

            alert.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    result.cancel();
                }
            });

            alert.setPositiveButton(android.R.string.ok,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            result.confirm();
                        }

                    });

            alert.setNegativeButton(android.R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            result.cancel();
                        }

                    });

            if (view.getContext() instanceof Activity
                    && !((Activity) view.getContext()).isFinishing()) {
                alert.show();
            } else {
                result.cancel();
            }
            return true;
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {

            // Only the shop's own host or its sub-domains may ask, by the same test as isShopUrl.
            // A null origin or one on another site is denied at once with no dialog, and retain
            // false keeps the denial from being stored.
            String originHost = origin == null ? null : Uri.parse(origin).getAuthority();
            if (originHost == null || !(originHost.equals(Defines.getDomain())
                    || originHost.endsWith("." + Defines.getDomain()))) {
                // Deny
                callback.invoke(origin, false, false);
                return;
            }

            // From API 23 the app's location permission is checked first. If it is granted, the
            // in-app dialog asks the user; otherwise the system request starts with request code
            // 32, the callback and origin are stored, and the page's request stays unanswered
            // here. Before API 23 permissions are granted at install, so the dialog shows
            // directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Android M permissions check
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
                    showInternalDialog(origin, callback);
                } else {
                    ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                            android.Manifest.permission.ACCESS_FINE_LOCATION);
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            32);
                    geoLocationCallback = callback;
                    geoLocationOrigin = origin;
                }
            } else {
                showInternalDialog(origin, callback);
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            // WebView has withdrawn the prompt, so an open dialog is dismissed and any stored
            // callback and origin are dropped.
            if (geolocationPermissionAlert != null && geolocationPermissionAlert.isShowing()) {
                geolocationPermissionAlert.dismiss();
            }
            geoLocationCallback = null;
            geoLocationOrigin = null;
        }

        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                WebChromeClient.FileChooserParams fileChooserParams) {
            CrashlyticsTraceHelper.d("uploadFile", "openFilechooser (api-21) has been called");
            // The helper is created once per browser on first use and then reused; its result is
            // returned as is, where true means it will answer filePathCallback.
            if(mFileUploadBrowserHelper == null) {
                mFileUploadBrowserHelper =
                        new FileUploadBrowserHelper(mActivity);
            }
            return mFileUploadBrowserHelper.onShowFileChooser(filePathCallback);
        }
    }

    private void startActivityWithService(Intent intent) {
        // Logs the intent at error level before starting it; startActivity throws
        // ActivityNotFoundException when nothing handles the intent, and startIntentScheme catches
        // that.
        LogHelper.e(TAG, "startActivityWithService intent: " + intent.toString());
        mActivity.startActivity(intent);
    }

    public WebStorageSizeManager getWebStorageSizeManager() {
        // A single manager in the static field is shared by every browser. It is built on first
        // use from this instance's WebView, with the cache path /data/data/<package>/cache for
        // both the disk and app-cache info. Until an instance whose mWebView is set calls this, it
        // returns null.
        if (webStorageSizeManager == null && mWebView != null) {
            String appCachePath = "/data/data/" + mWebView.getContext().getPackageName() + "/cache";

            WebStorageSizeManager.StatFsDiskInfo statFsDiskInfo = new WebStorageSizeManager.StatFsDiskInfo(
                    appCachePath);
            WebStorageSizeManager.WebKitAppCacheInfo webKitAppCacheInfo = new WebStorageSizeManager.WebKitAppCacheInfo(
                    appCachePath);

            webStorageSizeManager = new WebStorageSizeManager(mActivity,
                    statFsDiskInfo, webKitAppCacheInfo);
        }
        return webStorageSizeManager;
    }

    /**
     * Logs each cookie for the URL on its own line after the prefix by splitting the Cookie header
     * on semicolons, e.g. a=1; b=2 gives two lines; with no cookies, the prefix and a not-found
     * note are logged at error level.
     */
    public static void printCookieInfo(String prefix, String url) {
        StringBuilder cookieBuilder = new StringBuilder(prefix + "\n ");

        CookieManager cookieManager = CookieManager.getInstance();
        String tmp_cookies = cookieManager.getCookie(url);
        if (tmp_cookies != null) {

            String[] eachCookie = tmp_cookies.split(";");

            for (String cookieInfo : eachCookie) {
                cookieBuilder.append(cookieInfo + "\n");
            }
            LogHelper.d(TAG, cookieBuilder.toString());
        } else {
            LogHelper.e(TAG, cookieBuilder.toString() + "Not exist cookie.");
        }
    }

    /** Whether the url is on the shop's own host or one of its sub-domains (as for the location prompt). */
    public static boolean isShopUrl(String url) {
        // getAuthority includes any port or user part, so a URL with an explicit port matches
        // neither test; a URL with no authority, such as a relative path, gives false.
        String host = Uri.parse(url).getAuthority();
        return host != null && (host.equals(Defines.getDomain()) || host.endsWith("." + Defines.getDomain()));
    }

    /**
     * True when every path segment of the preloaded search URL appears somewhere among the URL's
     * path segments, in any order; host and query are ignored. E.g. base segments search and list
     * match the path /m/list/search/x but not /m/search. No preloaded search URL gives false, a
     * base with no path segments matches every URL, and a parse failure is logged and gives false.
     */
    public static boolean isSearchUrl(String url) {
        String searchBaseUrl = PreloadData.getInstance().getUrl("searchUrl");
        if (searchBaseUrl != null) {
            try {
                Uri uri_test = Uri.parse(searchBaseUrl);
                Uri uri_origin = Uri.parse(url);
                boolean result = true;
                List<String> test = uri_test.getPathSegments();
                List<String> origin = uri_origin.getPathSegments();
                for (String segment : test) {
                    if (!origin.contains(segment)) {
                        result = false;
                        break;
                    }
                }
                return result;
            } catch (Exception e) {
                CrashlyticsTraceHelper.logException(e);
            }
        }
        return false;
    }
}
