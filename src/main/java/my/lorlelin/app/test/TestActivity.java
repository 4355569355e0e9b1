/*
 * Gives testers a screen that gates entry on a stored flag or a debug-build password, then shows
 * the current endpoint, its resolved address, cookies, device identifiers and build details, and
 * exposes toggles kept in HPreferences. onCreate runs onCreateCore either directly or after the
 * password prompt. onCreateCore first needs the phone-state permission and, when it is missing,
 * comes back in through onRequestPermissionsResult once the permission is granted. Buttons and
 * menu items open managed dialogs by numeric id; each is built once in onCreateDialog and refilled
 * in onPrepareDialog before it is shown. Domain and A/B mode changes end in restartApp, which
 * schedules a relaunch of MainActivity and kills the process.
 */
package my.lorlelin.app.test;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.apptimize.Apptimize;

import java.io.File;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import my.lorlelin.app.BuildConfig;
import my.lorlelin.app.R;
import my.lorlelin.app.apprating.AppRatingController;
import my.lorlelin.app.intro.InitActivity;
import my.lorlelin.app.intro.MainActivity;
import my.lorlelin.app.preferences.Defines;
import my.lorlelin.app.util.HPreferences;
import my.lorlelin.app.util.LogHelper;

import skt.tmall.mobile.hybrid.activity.HBBaseActivity;
import skt.tmall.mobile.hybrid.components.impl.HBBrowser;
import skt.tmall.mobile.hybrid.preload.SPreloadManager;
import skt.tmall.mobile.manager.HBComponentManager;
import skt.tmall.mobile.network.UserAgentManager;
import skt.tmall.mobile.push.PushCommonUtil;
import skt.tmall.mobile.util.Trace;

/**
 * Test screen reached only on a device flagged as a test phone or, in a debug build, after the
 * password prompt. It shows the current URL, its IP, cookies and device identifiers, and holds
 * debug and feature-flag toggles.
 */
public class TestActivity extends HBBaseActivity implements View.OnClickListener {

    private static final String TAG = TestActivity.class.getSimpleName();

    /**
     * Mirrors the stored INT_DEBUG_WEBVIEW_USB choice in memory; only setWebViewDebug writes it,
     * together with the preference.
     */
    public static boolean isWebViewUsbDebugOn = false;

    private TextView m_tvURL;
    private Button m_btnDomain;
    private Button m_btnURL;
    private Button m_btnCookie;
    private TextView m_tvCookies;
    private TextView m_tvCookieInfo;
    private TextView m_tvURL_ip;
    private TextView m_tvPhoneState;
    String m_strURL = "";
    /**
     * The raw cookie header read for m_strURL in onCreateCore; stays empty if that step never ran,
     * and prefills the cookie editor dialog.
     */
    private String m_strCookies = "";

    /**
     * A WebView of its own, created in onCreateCore and not added to the layout here; the
     * user-agent dialog reads and writes its settings, and the cache clear calls clearCache on it.
     */
    private WebView m_pWebView = null;
    private EditText m_etUrlEditor;
    private EditText m_etCookieEditor;
    private EditText m_etUserAgentEditor;
    private CheckBox m_webViewUsbDebug;
    private CheckBox debugConsole;

    /**
     * Shared CookieManager singleton, fetched in onCreateCore before the cookie display and the
     * cookie editor use it.
     */
    CookieManager m_cookieManager;

    MediaPlayer mediaPlayer;
    /**
     * Host chosen in the domain dialog; it keeps its last value, null if nothing was picked in
     * this instance, and both saveDomain and restartApp receive it as is.
     */
    String mDomain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.d(TAG, "onCreate()");

        // A stored value of 1 marks this device as a test phone and skips the password prompt; any
        // other value, including an absent key, leads to the prompt.
        if ( HPreferences.getInt("INT_IS_TEST_PHONE") == 1 ) {
            onCreateCore();
        } else {
            String version = "";

            try {
                // Only feeds the dialog title; on lookup failure the version stays empty and the
                // prompt still appears.
                PackageInfo i = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
                version = i.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // The prompt's only input view; the OK handler reads it when the button is pressed.
            final EditText text = new EditText(TestActivity.this.getApplicationContext());
            AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
            builder.setPositiveButton(getString(R.string.str_dialog_ok),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Exact, case-sensitive comparison of the untrimmed input with the
                            // literal, in a debug build only: a release build keeps no password
                            // and refuses any input. A match also stores the flag, so later
                            // launches skip the prompt.
                            if( BuildConfig.DEBUG && "TEST_MODE_PASSWORD".equals(text.getText().toString()) ) {
                                onCreateCore();
                                HPreferences.setInt("INT_IS_TEST_PHONE", 1);
                            } else {
                                finish();
                            }

                            dialog.dismiss();
                        }
                    });
            builder.setNegativeButton(getString(R.string.str_dialog_cancel),
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            finish();
                        }
                    });

            AlertDialog dialog = builder.create();
            // Title combines version, store name and the dex timestamp from getCompileTime, which
            // prints as "null" when that lookup failed.
            dialog.setTitle("Version: " + version + " [" + UserAgentManager.STORE_NAME + "]\n" + getCompileTime());
            dialog.setView(text);
            // Only the buttons close the prompt, so every path ends in either onCreateCore or
            // finish.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            // Any exception from stopping or releasing the player is caught and printed, so
            // super.onDestroy is still reached.
            mediaPlayer.stop();
            mediaPlayer.release();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();
    }

    private String getCompileTime() {
        // Returns null when any step fails, because the empty catch swallows the exception, a
        // missing dex entry included.
        String sCompileTime = null;
        try
        {
            ApplicationInfo ai   = getPackageManager().getApplicationInfo(getPackageName(), 0);
            ZipFile         zf   = new ZipFile(ai.sourceDir);
            // The modification time recorded on the dex entry inside the installed package stands
            // in for the build time.
            ZipEntry        ze   = zf.getEntry("classes.dex");
            long            time = ze.getTime();
            zf.close();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
            // Formatted in the device's default time zone with US locale digits, e.g. "2001-02-03
            // 04:05".
            sCompileTime = sdf.format(new java.util.Date(time));
        } catch (Exception e) { }
        return sCompileTime;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Accepts only the request that onCreateCore sent with code 69 and only when the first
        // result is a grant; a denial, or an empty array from an interrupted request, closes the
        // screen.
        if ( requestCode == 69 &&
                (permissions.length > 0 && permissions[0].equals(Manifest.permission.READ_PHONE_STATE)) &&
                (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                )
        {
            // Re-entering onCreateCore now passes its permission check and builds the screen.
            onCreateCore();
        } else {
            finish();
        }
    }

    protected final void onCreateCore() {
        // The permission is needed because the screen reads the device id and line number from
        // TelephonyManager further down.
        boolean permissionGranted = ActivityCompat.checkSelfPermission(TestActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

        if ( !permissionGranted ) {
            // Returning here leaves the screen without content until onRequestPermissionsResult
            // calls back into this method.
            ActivityCompat.requestPermissions(this,
                    new String[]{ Manifest.permission.READ_PHONE_STATE },
                    69);
            return;
        }

        // The layout must be set before any findViewById below, or those lookups return null.
        setContentView(R.layout.activity_test);

        m_pWebView = new WebView(getApplicationContext());

        TestManager.getInstance();
        // TestManager may swap the configured domain for a test one, e.g. the host saved by the
        // domain dialog.
        m_strURL = "http://" + TestManager.getDomain(Defines.getDomain());

        m_btnDomain = (Button) findViewById(R.id.btn_domain);
        m_btnDomain.setOnClickListener(this);

        m_btnURL = (Button) findViewById(R.id.btn_url);
        m_btnURL.setOnClickListener(this);

        m_btnCookie = (Button) findViewById(R.id.btn_cookie);
        m_btnCookie.setOnClickListener(this);

        ((Button) findViewById(R.id.btn_crash)).setOnClickListener(this);

        m_tvURL = (TextView) findViewById(R.id.tv_current_url);
        m_tvURL_ip = (TextView) findViewById(R.id.tv_current_url_ip);
        m_tvCookies = (TextView) findViewById(R.id.tv_cookies);
        m_tvCookieInfo = (TextView) findViewById(R.id.tv_cookies_info);
        m_tvPhoneState = (TextView) findViewById(R.id.tv_phone_state);

        // Fetched before the cookie display and before any dialog that edits cookies.
        m_cookieManager = CookieManager.getInstance();

        if (m_strURL == null) {
            Toast.makeText(this, "Fail to start Test Mode because of url loading is not yet.", Toast.LENGTH_LONG).show();
            finish();
        } else {
            ToggleButton ab_apptimize_mode = (ToggleButton)findViewById(R.id.apptimize_mode);
            // The A/B toggle defaults to checked (production) when nothing is stored.
            ab_apptimize_mode.setChecked(HPreferences.getBoolean("BOOLEAN_APPTIMIZE_PRODUCTION", true));
            ab_apptimize_mode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                    // Apptimize state is reset at once; the preference write and restart are
                    // posted to the main looper so they run after this callback returns.
                    Apptimize.reset();
                    Handler handler = new Handler();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            HPreferences.setBoolean("BOOLEAN_APPTIMIZE_PRODUCTION", isChecked);
                            restartApp();
                        }
                    });
                }
            });

            // An empty URL skips the IP lookup and the cookie display, leaving those views as the
            // layout defines them.
            if (m_strURL.length() > 0) {
                m_tvURL.setText(m_strURL);

                // DNS lookup runs off the main thread, since Android rejects network calls there;
                // only the result is posted back with runOnUiThread, and an unknown host leaves
                // the IP label untouched.
                new Thread(new Runnable() {
                    public void run() {
                        try {
                            String domain = TestManager.getInstance().getDomain("m.shop.example");
                            final String address = InetAddress.getByName(domain).getHostAddress();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    m_tvURL_ip.setText(address);
                                }
                            });
                        } catch (UnknownHostException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();

                // Returns the cookie header for the URL, or null when none exist, which the branch
                // below handles.
                m_strCookies = m_cookieManager.getCookie(m_strURL);

                String rootDomain = null;

                try {
                    URL url = new URL(m_strURL);
                    String host = url.getHost();

                    // Keeps everything from the first dot, so host "a.b.c" gives ".b.c"; a host
                    // without a dot is used whole.
                    int dotIndex = host.indexOf(".");
                    rootDomain = dotIndex >= 0 ? host.substring(dotIndex) : host;
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

                if (m_strCookies != null) {
                    StringBuilder sbCookies = new StringBuilder();

                    // Splitting the header on ";" gives one entry per cookie, e.g. "k1=v1; k2=v2"
                    // yields two entries that trim to one per line.
                    String[] arrCookies = m_strCookies.split(";");

                    for (int i = 0; i < arrCookies.length; i++) {
                        sbCookies.append(arrCookies[i].trim() + "\n");
                    }

                    // Cookies set for the parent domain are listed after a header so the two
                    // scopes can be told apart.
                    sbCookies.append("\n\nRoot Domain(" + rootDomain + ") Cookies\n");

                    // A null result here only skips the root section; the URL's own cookies are
                    // still shown.
                    String strRootCookies = m_cookieManager.getCookie(rootDomain);

                    if (strRootCookies != null) {
                        String[] arrRootCookies = strRootCookies.split(";");

                        for (int i = 0; i < arrRootCookies.length; i++) {
                            sbCookies.append(arrRootCookies[i].trim() + "\n");
                        }
                    }

                    m_tvCookies.setText(sbCookies.toString());
                    // For "k1=v1; k2=v2" this shows "count: 2, length: 12", counting the
                    // separators in the length.
                    m_tvCookieInfo.setText("count: " + arrCookies.length + ", length: " + m_strCookies.length());
                } else {
                    m_tvCookies.setText("");
                    m_tvCookieInfo.setText("count: 0, length: 0");
                }
            }

            TelephonyManager systemService = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

            // Both identifiers may come back null, and StringBuffer then appends the text "null".
            String imei = systemService.getDeviceId();

            String phoneNum = systemService.getLine1Number();


            WifiManager mng = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = mng.getConnectionInfo();

            // A null MAC is reported as a prompt to enable Wi-Fi instead of being printed.
            String wifiMAC = info.getMacAddress();

            StringBuffer buff = new StringBuffer();

            buff.append("IMEI : ");
            buff.append(imei);
            buff.append("\n");

            buff.append("Phone Number : ");
            buff.append(phoneNum);
            buff.append("\n");

            buff.append("Mac Address : ");

            if (wifiMAC == null) {
                buff.append("need turn on WIFI");
            } else {
                buff.append(wifiMAC);
            }
            buff.append("\n");

            // Push device id and stored push token are shown so they can be copied during testing;
            // the token shows empty when none is stored.
            String deviceId = PushCommonUtil.getDeviceId(this);
            buff.append("Device ID : " + deviceId);
            buff.append("\n");

            String pushKey = HPreferences.getString("STRING_GCM_TOKEN_PUSH_KEY_VALUE", "");
            buff.append("Push Key : " + pushKey);

            m_tvPhoneState.setText(buff);

            TextView web_view_engine = (TextView) findViewById(R.id.web_view_engine);
            String storeName = "google market";
            web_view_engine.setText(storeName);

            m_webViewUsbDebug = (CheckBox) findViewById(R.id.web_view_eclipse_debug);
            // The box reflects the stored preference; checking it later goes through
            // setWebViewDebug, which also stores the new value.
            if (HPreferences.getInt("INT_DEBUG_WEBVIEW_USB") == 1) {
                m_webViewUsbDebug.setChecked(true);
            } else {
                m_webViewUsbDebug.setChecked(false);
            }
            m_webViewUsbDebug.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                @SuppressLint("NewApi")
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // WebView remote debugging exists only from KitKat on; on older releases the
                    // box is forced back off.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        setWebViewDebug(isChecked);
                    } else {
                        // Setting the same state does not fire the listener again, so this does
                        // not loop.
                        buttonView.setChecked(false);
                    }
                }
            });

            debugConsole = (CheckBox) findViewById(R.id.debug_console);
            // The stored value also sets the static DebugConsole.isOn flag, so the flag matches
            // the box as soon as the screen opens.
            if (HPreferences.getInt("INT_DEBUG_CONSOLE") == 1) {
                debugConsole.setChecked(true);
                DebugConsole.isOn = true;
            } else {
                debugConsole.setChecked(false);
                DebugConsole.isOn = false;
            }
            debugConsole.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    // Turning on only sets the flag and the preference; the console view itself is
                    // not created here.
                    if (isChecked) {
                        DebugConsole.isOn = true;
                        HPreferences.setInt("INT_DEBUG_CONSOLE", 1);
                    } else {
                        DebugConsole.isOn = false;
                        HPreferences.setInt("INT_DEBUG_CONSOLE", 0);

                        // Turning off tears the live console down: its pending runnable is
                        // cancelled, the view is detached from its parent and the reference
                        // cleared, so a later enable starts fresh.
                        DebugConsole debugConsole = DebugConsole.getInstance(TestActivity.this);
                        LogHelper.i("DebugConsole", "DebugConsole.destroy()");
                        if(debugConsole.console != null) {
                            debugConsole.console.removeCallbacks(debugConsole.runable);
                            if(debugConsole.console.getParent() != null)    ((ViewGroup)debugConsole.console.getParent()).removeView(debugConsole.console);
                            debugConsole.console = null;
                        }
                    }

                }
            });

            String versionName = "";
            // A fixed revision suffix is appended, so a version "1.2" shows as "version :
            // 1.2.00000000".
            String trunk_revision = "00000000";

            try {
                PackageInfo i = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = i.versionName + "." + trunk_revision ;
                TextView version = (TextView) findViewById(R.id.tv_version);
                version.setText("version : " + versionName);
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            Switch ff_override = (Switch)findViewById(R.id.ff_override);
            // Each feature-flag switch below writes its own boolean key the moment it changes, and
            // each defaults to off when nothing is stored.
            ff_override.setChecked(HPreferences.getBoolean("BOOLEAN_FF_OVERRIDE", false));
            ff_override.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_OVERRIDE", isChecked);
                }
            });

            Switch ff_search_native = (Switch)findViewById(R.id.ff_search_native);
            ff_search_native.setChecked(HPreferences.getBoolean("BOOLEAN_FF_SEARCH_NATIVE", false));
            ff_search_native.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_SEARCH_NATIVE", isChecked);
                }
            });

            Switch ff_category_multiple = (Switch)findViewById(R.id.ff_category_multiple);
            ff_category_multiple.setChecked(HPreferences.getBoolean("BOOLEAN_FF_BRANDS_MULTIPLE", false));
            ff_category_multiple.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_BRANDS_MULTIPLE", isChecked);
                }
            });

            Switch ff_addcart = (Switch)findViewById(R.id.ff_addcart);
            ff_addcart.setChecked(HPreferences.getBoolean("BOOLEAN_FF_ADDCART", false));
            ff_addcart.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_ADDCART", isChecked);
                }
            });

            Switch ff_love_11street = (Switch)findViewById(R.id.ff_love_11street);
            ff_love_11street.setChecked(HPreferences.getBoolean("BOOLEAN_FF_LOVE_11STREET", false));
            ff_love_11street.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_LOVE_11STREET", isChecked);
                }
            });

            Switch ff_rate_us = (Switch)findViewById(R.id.ff_rate_us);
            ff_rate_us.setChecked(HPreferences.getBoolean("BOOLEAN_FF_RATE_US", false));
            ff_rate_us.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_RATE_US", isChecked);
                }
            });

            Switch ff_write_feedback = (Switch)findViewById(R.id.ff_write_feedback);
            ff_write_feedback.setChecked(HPreferences.getBoolean("BOOLEAN_FF_WRITE_FEEDBACK", false));
            ff_write_feedback.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    HPreferences.setBoolean("BOOLEAN_FF_WRITE_FEEDBACK", isChecked);
                }
            });
        }
    }

    /**
     * Reapplies the stored WebView debugging choice; an absent or non-1 value turns it off.
     */
    public static void initWebViewDebug() {
        setWebViewDebug(HPreferences.getInt("INT_DEBUG_WEBVIEW_USB") == 1);
    }

    /**
     * Stores the choice and updates isWebViewUsbDebugOn; below KitKat the call does nothing at
     * all, preference included.
     */
    public static void setWebViewDebug(boolean enable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (enable) {
                isWebViewUsbDebugOn = true;
                HPreferences.setInt("INT_DEBUG_WEBVIEW_USB", 1);

                // Probes browser slots -1 through 9; the global WebView debugging switch is set
                // once for each slot holding a live WebView, so with no live browser it is not
                // touched.
                for(int i=-1; i<10; i++) {
                    HBBrowser browser = HBComponentManager.getInstance().getBrowser(i);
                    if (browser != null && browser.mWebView != null) {
                        android.webkit.WebView.setWebContentsDebuggingEnabled(true);
                    }
                }
            } else {
                isWebViewUsbDebugOn = false;
                HPreferences.setInt("INT_DEBUG_WEBVIEW_USB", 0);

                for(int i=-1; i<10; i++) {
                    HBBrowser browser = HBComponentManager.getInstance().getBrowser(i);
                    if (browser != null && browser.mWebView != null) {
                        android.webkit.WebView.setWebContentsDebuggingEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Each button opens a managed dialog by id: 3 domain, 1 URL, 2 cookies.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_domain:
                showDialog(3);
                break;
            case R.id.btn_url:
                showDialog(1);
                break;
            case R.id.btn_cookie:
                showDialog(2);
                break;
            case R.id.btn_crash:
                // Runs the app-rating questionnaire check in debug mode with the feedback prompt
                // forced on and a fixed user, so that flow can be tried on demand.
                AppRatingController appRating = new AppRatingController(this);
                appRating.mDebugMode = true;
                appRating.mNeedPromptFeedback = true;
                appRating.mUser = "developer@shop.example";
                appRating.checkNeedShowQuestionnaire();
                break;

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Item ids 0 to 3 must match the cases in onOptionsItemSelected.
        menu.add(0, 0, 0, "User Agent");
        menu.add(0, 1, 0, "Open Browser");
        menu.add(0, 2, 0, "Clear Cache");
        menu.add(0, 3, 0, "Print HTML");
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case 0: {
                // m_pWebView is set in onCreateCore, so it is null only if the screen never got
                // past the permission or password step.
                if (m_pWebView == null) {
                    Toast.makeText(getApplicationContext(), "need call function setWebView()", Toast.LENGTH_SHORT).show();
                } else {
                    showDialog(4);
                }
                break;
            }
            case 1: {
                // Hands m_strURL to whatever app handles ACTION_VIEW for it.
                Uri uri = Uri.parse(m_strURL);
                Intent intent_browser = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent_browser);
                break;
            }
            case 2:
                // Passing null starts the cache clear at the app's cache directory.
                clearAppCache(null);
                break;
            case 3: {
                HBBrowser mCurrentBrowser = HBComponentManager.getInstance().mCurrentBrowser;

                // No page has opened yet when developer mode came from the start's retry dialog.
                if(mCurrentBrowser != null && mCurrentBrowser.mWebView != null) {
                    LogHelper.d(HBBrowser.TAG, "UserAgentString: " + mCurrentBrowser.mWebView.getSettings().getUserAgentString());
                    HBBrowser.printCookieInfo("finished cookies", mCurrentBrowser.mWebView.getUrl());

                    // Passes the document of the page's "procAppFrame" frame to a showHTML method
                    // on the page-side "android" object; nothing is logged if the page has no such
                    // frame or object.
                    mCurrentBrowser.mWebView.loadUrl("javascript:window.android.showHTML(document.getElementById('procAppFrame').contentDocument);");
                }
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called once per id by the managed-dialog mechanism; the editor views it stores are then
     * refilled in onPrepareDialog on each later showing.
     */
    protected Dialog onCreateDialog(int id) {
        CustomDialog dialog = null;

        switch (id) {
            case 1: {
                CustomDialog.Builder customBuilder_url = new CustomDialog.Builder(this);

                customBuilder_url.title = "URL - Edit";
                customBuilder_url.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(1);
                            }
                        })
                        .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Loads the trimmed URL through the component manager, then closes
                                // this screen. Opened from the start's retry dialog there is no main
                                // screen yet: a new start takes the page to MainActivity as a link.
                                if (HBComponentManager.getInstance().activity == null) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(m_etUrlEditor.getText().toString().trim()), TestActivity.this, InitActivity.class));
                                } else {
                                    HBComponentManager.getInstance().loadUrl(m_etUrlEditor.getText().toString().trim());
                                }
                                finish();
                            }
                        });

                dialog = customBuilder_url.create();

                // The editor field is looked up on the created dialog and kept for the Accept
                // handler to read.
                m_etUrlEditor = (EditText) dialog.findViewById(R.id.et_editor);

                break;
            }
            case 2: {
                CustomDialog.Builder customBuilder_cookie = new CustomDialog.Builder(this);

                customBuilder_cookie.title = "COOKIE - Edit";
                customBuilder_cookie.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(2);
                            }
                        })
                        .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();


                                // Rebuilds the cookie list from the edited text: each
                                // ";"-separated part is split at its first "=" only, so "a=1;
                                // b=2=3" yields "a=1" and " b=2=3", keeping the space before the
                                // second name.
                                String strCookies = m_etCookieEditor.getText().toString();
                                ArrayList<String> arrCookies = new ArrayList<String>();

                                String[] arrPrevCookies = strCookies.split(";");

                                for (int i = 0; i < arrPrevCookies.length; i++) {
                                    String strPrevCookie = "";

                                    String[] items = arrPrevCookies[i].split("=", 2);
                                    if (items != null && items.length > 1) {
                                        strPrevCookie = items[0] + "=" + items[1];
                                    }

                                    // A part with no "=" still adds an empty string, which is then
                                    // passed to setCookie like any other entry.
                                    arrCookies.add(strPrevCookie);

                                }

                                m_cookieManager.setAcceptCookie(true);
                                // All cookies are removed and the store flushed before the new
                                // ones are written, so only the edited list remains; the sync call
                                // differs below and from Lollipop on.
                                m_cookieManager.removeAllCookie();
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    CookieSyncManager.getInstance().sync();
                                } else {
                                    CookieManager.getInstance().flush();
                                }

                                // Every entry is set against m_strURL, so cookies that came from
                                // the root domain are rewritten under the URL's host.
                                for (int i = 0; i < arrCookies.size(); i++)
                                    m_cookieManager.setCookie(m_strURL, arrCookies.get(i));

                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                    CookieSyncManager.getInstance().sync();
                                } else {
                                    CookieManager.getInstance().flush();
                                }

                                // The display shows the raw edited text, not the parsed list, just
                                // before the screen closes.
                                m_tvCookies.setText(m_etCookieEditor.getText().toString());

                                finish();
                            }
                        });

                dialog = customBuilder_cookie.create();

                m_etCookieEditor = (EditText) dialog.findViewById(R.id.et_editor);
            }

            break;
            case 3: {
                final CustomDialog.Builder customBuilder_domain = new CustomDialog.Builder(this);

                customBuilder_domain.title = "DOMAIN - Select";
                customBuilder_domain.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(3);
                            }
                        })
                        .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                TestManager tm = TestManager.getInstance();
                                // The chosen host is saved before restartApp, so the relaunched
                                // process can read it back through TestManager.
                                tm.saveDomain(mDomain);

                                restartApp();
                            }
                        });

                // Builds the domain selection layout in place of the plain editor layout
                LayoutInflater inflater = (LayoutInflater) customBuilder_domain.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // The domain dialog wires its own layout and buttons from the builder's fields and
                // fires the builder's listeners with this dialog and the matching BUTTON constant.
                final CustomDialog domainDialog = new CustomDialog(customBuilder_domain.context);
                View layout = inflater.inflate(R.layout.dialog_domain, null);
                domainDialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                ((TextView) layout.findViewById(R.id.title)).setText(customBuilder_domain.title);
                if (customBuilder_domain.positiveButtonText != null) {
                    ((Button) layout.findViewById(R.id.positiveButton)).setText(customBuilder_domain.positiveButtonText);
                    if (customBuilder_domain.positiveButtonClickListener != null) {
                        layout.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                customBuilder_domain.positiveButtonClickListener.onClick(domainDialog, DialogInterface.BUTTON_POSITIVE);
                            }
                        });
                    }
                } else {
                    layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
                }
                if (customBuilder_domain.negativeButtonText != null) {
                    ((Button) layout.findViewById(R.id.negativeButton)).setText(customBuilder_domain.negativeButtonText);
                    if (customBuilder_domain.negativeButtonClickListener != null) {
                        layout.findViewById(R.id.negativeButton).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                customBuilder_domain.negativeButtonClickListener.onClick(domainDialog, DialogInterface.BUTTON_NEGATIVE);
                            }
                        });
                    }
                } else {
                    layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
                }
                domainDialog.setContentView(layout);
                dialog = domainDialog;

                // Each radio choice overwrites mDomain immediately; Accept uses whatever value is
                // current at that moment.
                RadioGroup radiogroup = (RadioGroup)dialog.findViewById(R.id.radiogroup);
                radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId) {
                            case R.id.radiobtn_qa:
                                mDomain = "si-m.shop.example";
                                break;
                            case R.id.radiobtn_stage:
                                mDomain = "stage-m.shop.example";
                                break;
                            case R.id.radiobtn_verify:
                                mDomain = "verify-m.shop.example";
                                break;
                            case R.id.radiobtn_real:
                                mDomain = "m.shop.example";
                                break;
                            case R.id.rdo_other:
                                LogHelper.d("test", "radiobtn_other changed");
                                // Choosing "other" opens a second prompt for a free-form host;
                                // cancelling it leaves mDomain as it was before.
                                final EditText text = new EditText(TestActivity.this.getApplicationContext());
                                text.setHint("127.0.0.1");
                                text.setInputType(InputType.TYPE_TEXT_VARIATION_URI);
                                AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this);
                                builder.setPositiveButton(getString(R.string.str_dialog_ok),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                // The text is stored untrimmed and unchecked, so an
                                                // empty entry sets mDomain to the empty string.
                                                mDomain = text.getText().toString();
                                                dialog.dismiss();
                                            }
                                        });
                                builder.setNegativeButton(getString(R.string.str_dialog_cancel),
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog dialog = builder.create();
                                dialog.setTitle("Domain IP Address");
                                dialog.setView(text);
                                dialog.setCanceledOnTouchOutside(false);
                                dialog.show();
                                break;
                        }
                    }
                });

            }
            break;
            case 4: {
                CustomDialog.Builder customBuilder = new CustomDialog.Builder(this);
                customBuilder.title = "USER AGENT - Edit";
                customBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dismissDialog(4);
                            }
                        })
                        .setPositiveButton("Accept", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // Changes the user agent only on this screen's own WebView, not on
                                // the app's browsers.
                                m_pWebView.getSettings().setUserAgentString(m_etUserAgentEditor.getText().toString());
                            }
                        });

                dialog = customBuilder.create();

                // Kept so the Accept handler and onPrepareDialog can read and fill the same field.
                m_etUserAgentEditor = (EditText) dialog.findViewById(R.id.et_editor);
                break;
            }
        }

        return dialog;
    }


    /**
     * Runs before every showing, so the URL field is reset to the staging address and the cookie
     * field to m_strCookies each time, discarding earlier edits.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        switch (id) {
            case 1: {
                EditText et_url = (EditText) dialog.findViewById(R.id.et_editor);
                et_url.setText("http://staging-prm.shop.example/2016/08/mobile-day");
                break;
            }
            case 2: {
                EditText et_cookies = (EditText) dialog.findViewById(R.id.et_editor);
                // Shows the header as read when the screen was built, not any value written since.
                et_cookies.setText(m_strCookies);
                break;
            }
            case 4: {
                EditText et_useragent = (EditText) dialog.findViewById(R.id.et_editor);
                // Without the WebView a placeholder is shown; Accept would then fail when it reads
                // the missing settings.
                if (m_pWebView == null) {
                    et_useragent.setText("need setting WebView...");
                } else {
                    WebSettings websettings = m_pWebView.getSettings();

                    et_useragent.setText(websettings.getUserAgentString());
                }
                break;
            }
        }

    }

    /**
     * Deletes files depth-first; directories themselves are not deleted, only their contents.
     */
    private void clearAppCache(File dir) {
        if (dir == null)
            dir = getCacheDir();

        if (dir != null) {
            File[] files = dir.listFiles();

            StringBuffer buff = new StringBuffer();
            // The count is taken before deletion and covers only this directory's direct entries,
            // subdirectories included; a cache of 3 files and 1 folder holding 2 files shows "2
            // files deleted." and then "4 files deleted.".
            buff.append(files.length);
            buff.append(" files deleted.");

            // Recursion shows its own toast and clears the WebView cache again for each
            // subdirectory.
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory())
                    clearAppCache(files[i]);
                else
                    files[i].delete();
            }

            Toast.makeText(getApplicationContext(), buff, Toast.LENGTH_SHORT).show();

            if (m_pWebView != null) {
                m_pWebView.clearCache(true);
            }
        }
    }

    /**
     * Applies the test domain and debug flags, drops preload files, closes both screens and
     * restarts the process so the new settings start from scratch.
     */
    public final void restartApp() {
        Defines.setDomain(mDomain);
        Defines.TEST_MODE = true;
        Trace.isDebug = true;

        // Preloaded files are removed so the relaunch does not reuse content fetched for the
        // previous domain.
        SPreloadManager.getInstance().removePreloadFile(TestActivity.this);

        if(MainActivity.instance != null) {
            MainActivity.instance.finish();
        }

        finish();

        Intent starActivityIntent = new Intent(this, MainActivity.class);
        starActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // FLAG_ACTIVITY_NEW_TASK is needed because the alarm starts the activity from outside any
        // existing task; the fixed request code identifies this PendingIntent.
        PendingIntent mPendingIntent = PendingIntent.getActivity(this, 20150609, starActivityIntent, 0);

        // Relaunch shortly after this process is killed
        AlarmManager mgr = (AlarmManager)getSystemService(Context.ALARM_SERVICE);
        // The alarm must be set before the kill below, since nothing in this process runs after
        // it; RTC fires 100 ms later without waking the device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);

        // Killing the process clears all static state, so statics such as TEST_MODE and
        // Trace.isDebug have to be set again once the new process starts.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
