/*
 * Object exposed to page JavaScript in a WebView through @JavascriptInterface methods, which the
 * WebView calls on its own background thread rather than the UI thread. It forwards the product
 * count to HybridSearchManager and runs shake detection through HShakeDetectionSingleton. It
 * answers the page by loading a "javascript:" URL that calls a page-supplied function with true on
 * shake, or false on cancel or failure. It also drives OptionManager's retry counters and handler
 * from the option data the page returns.
 */
package skt.tmall.mobile.hybrid.components.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import my.lorlelin.app.R;
import my.lorlelin.app.product.OptionManager;
import my.lorlelin.app.product.data.OptionRootData;
import my.lorlelin.app.search.HybridSearchManager;
import my.lorlelin.app.shake.HShakeDetectionSingleton;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.LogHelper;

import org.json.JSONException;

import skt.tmall.mobile.util.AlertUtil;
import skt.tmall.mobile.util.Trace;

public class HBBrowserJSBridge {

    private final Context mContext;
    private final WebView mWebView;
    /**
     * Holds the dialog from the latest startShakeDetection call so the shake listener can dismiss
     * it; each call replaces it.
     */
    private AlertDialog ad;

    private final String TAG = HBBrowserJSBridge.class.getSimpleName();

    public HBBrowserJSBridge(Context context, WebView webview) {
        mContext = context;
        mWebView = webview;
    }

    @JavascriptInterface
    public void dontIntercept() {
    }

    @JavascriptInterface
    public void loadJSON(String url) {
    }

    /**
     * Shows the page-supplied text as a long toast; nothing is shown when no context was given.
     */
    @JavascriptInterface
    public void showToast(String toast) {
        LogHelper.d(TAG, "showToast(" + toast + ")");
        if (mContext != null) {
            Toast.makeText(mContext, toast, Toast.LENGTH_LONG).show();
        }
    }

    @JavascriptInterface
    public void getTotalProductCount(int totalProductCount) {
        HybridSearchManager.getInstance().binding.setTotalCount(totalProductCount);
    }

    /**
     * The one-argument forms pass null params, so the page function is called with only the
     * boolean.
     */
    @JavascriptInterface
    public void initShakeDetection(final String javascriptFunctionNameToCallIfShaken) {
        initShakeDetection(javascriptFunctionNameToCallIfShaken, null);
    }

    @JavascriptInterface
    public void startShakeDetection(final String javascriptFunctionNameToCallIfShaken) {
        startShakeDetection(javascriptFunctionNameToCallIfShaken, null);
    }

    /**
     * Shows a non-cancelable prompt whose only button is cancel, then starts detection. Whichever
     * comes first ends it: cancel calls the function with false, and a shake calls it with true
     * and dismisses the prompt; both stop detection. params is pasted into the script as source
     * text, so the name "onShake" with params "'a',1" gives "onShake(true,'a',1)". The JavaScript
     * try/catch keeps a missing function from raising an error in the page.
     */
    @JavascriptInterface
    public void startShakeDetection(final String javascriptFunctionNameToCallIfShaken, final String params) {
        LogHelper.d(TAG, "startShakeDetection(" + javascriptFunctionNameToCallIfShaken + ")");

        if (mContext != null && mWebView != null) {
            // The WebView's context must be an Activity, because au.show casts it; any other
            // context throws ClassCastException there.
            final AlertUtil au = new AlertUtil(mWebView.getContext(), "Shake your device a few times");
            au.setCancelable(false);
            au.setNegativeButton(R.string.alert_cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogHelper.d(TAG, "waiting for shake is cancelled");
                    mWebView.post(new Runnable() {
                        @Override
                        public void run() {
                            String js;
                            if (params != null) {
                                js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(false, " + params + "); } catch (err) {};";
                            } else {
                                js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(false); } catch (err) {};";
                            }
                            LogHelper.d(TAG, "going to call Javascript: " + js);
                            mWebView.loadUrl(js);
                        }
                    });
                    HShakeDetectionSingleton.getInstance().stopShakeDetection();
                }
            });
            ad = au.show((Activity) mWebView.getContext());
            // init runs with the bridge's context on every call, before getInstance is used.
            HShakeDetectionSingleton.init(mContext);
            HShakeDetectionSingleton.getInstance().startShakeDetection(new HShakeDetectionSingleton.OnShakeListener() {
                @Override
                public void onShake() {
                    LogHelper.d(TAG, "onShake()");

                    String js;
                    if (params != null) {
                        js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(true," + params + "); } catch (err) {};";
                    } else {
                        js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(true); } catch (err) {};";
                    }
                    LogHelper.d(TAG, "going to call Javascript: " + js);
                    if (mWebView != null) {
                        mWebView.loadUrl(js);
                    }
                    // Detection is stopped after the first shake, so one start call yields at most
                    // one true callback.
                    HShakeDetectionSingleton.getInstance().stopShakeDetection();

                    if (ad != null && ad.isShowing()) {
                        ad.dismiss();
                    }
                }
            });
        }
    }

    /**
     * Same shake callback as startShakeDetection, but with no prompt and a one-second vibration on
     * shake. The false-result script is built up front so the page still gets an answer right away
     * when the context or WebView is missing, or when starting detection throws.
     */
    @JavascriptInterface
    public void initShakeDetection(final String javascriptFunctionNameToCallIfShaken, final String params) {
        LogHelper.d(TAG, "startShakeDetection(" + javascriptFunctionNameToCallIfShaken + ")");

        String js;
        if (params != null) {
            js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(false," + params + "); } catch (err) {};";
        } else {
            js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(false); } catch (err) {};";
        }
        try {
            if (mContext != null && mWebView != null) {
                HShakeDetectionSingleton.init(mContext);
                HShakeDetectionSingleton.getInstance().startShakeDetection(new HShakeDetectionSingleton.OnShakeListener() {
                    @Override
                    public void onShake() {
                        LogHelper.d(TAG, "onShake()");

                        String js;
                        if (params != null) {
                            js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(true," + params + "); } catch (err) {};";
                        } else {
                            js = "javascript: try { " + javascriptFunctionNameToCallIfShaken + "(true); } catch (err) {};";
                        }
                        LogHelper.d(TAG, "going to call Javascript: " + js);

                        Vibrator vib = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                        if (vib != null) {
                            // 1000 ms, one second of vibration.
                            vib.vibrate(1000);
                        }
                        if (mWebView != null) {
                            mWebView.loadUrl(js);
                        }
                        HShakeDetectionSingleton.getInstance().stopShakeDetection();
                    }
                });
            } else {
                CrashlyticsTraceHelper.w(TAG, "mContext == null || mWebView is null detected => cannot perform shake detection properly!!!");
                if (mWebView != null) {
                    mWebView.loadUrl(js);
                }
            }
        } catch (Exception e) {
            if (mWebView != null) {
                mWebView.loadUrl(js);
            }
            CrashlyticsTraceHelper.e(TAG, "Exception: stopShakeDetection !!!");
            Crashlytics.logException(e);
        }
    }

    /**
     * Exceptions from stopping are logged and reported rather than passed back to the page.
     */
    @JavascriptInterface
    public void stopShakeDetection() {
        LogHelper.d(TAG, "stopShakeDetection called");
        try {
            HShakeDetectionSingleton.getInstance().stopShakeDetection();
        } catch (Exception e) {
            CrashlyticsTraceHelper.e(TAG, "Exception: stopShakeDetection !!!");
            Crashlytics.logException(e);
        }
    }

    @JavascriptInterface
    public void setAppOptionData(String strJson) {
        OptionManager optionManager = OptionManager.getInstance();
        Trace.v("11st-OptionManager", "setAppOptionData() : " + strJson);
        try {
            OptionRootData resultObj = new OptionRootData(strJson);
            // The first 200 response while both counters are zero is not stored: the postfix
            // increment compares 0 < 5, sets mRetryCount to 1 and schedules mRunnableRetry after 1
            // × 1000 = 1000 ms. A 200 seen once either counter is non-zero falls to the next
            // branch and is kept.
            if (200 == resultObj.code
                    && optionManager.mRetryCount == 0
                    && optionManager.mTaskCount == 0) {
                if (optionManager.mRetryCount++ < 5) {
                    long delay = ((optionManager.mRetryCount) * 1000);
                    optionManager.mHandler.postDelayed(optionManager.mRunnableRetry, delay);
                } else {
                    Trace.e("11st-OptionManager", "Timeout setAppOptionData.");

                    optionManager.mHandler.removeCallbacks(optionManager.mRunnableRetry);
                    optionManager.stopRunning();

                    optionManager.getAppInitOptionData();
                }
            } else if (200 == resultObj.code) {
                Trace.i("11st-OptionManager", "Success to get option data.");
 
                // Stores the parsed data, runs mRunnableOption on the UI thread, resets mTaskCount
                // and stops; mRetryCount is left as it is.
                optionManager.data = resultObj;

                optionManager.activity.runOnUiThread(optionManager.mRunnableOption);

                optionManager.mTaskCount = 0;

                optionManager.stopRunning();

            } else if (449 == resultObj.code
                    || 500 == resultObj.code) {
                // Retries use a growing delay of mRetryCount × 200 ms: counts 0 through 4 pass the
                // check and give 200, 400, 600, 800 and 1000 ms. At 5 the check fails, the count
                // becomes 6, mTaskCount is raised, pending retries are removed and
                // getAppInitOptionData starts over.
                if (optionManager.mRetryCount++ < 5) {
                    long delay = ((optionManager.mRetryCount) * 200);
                    Trace.e("11st-OptionManager", String.format("Retry setAppOptionData. #%d after %dms.", optionManager.mRetryCount, delay));
                    optionManager.mHandler.postDelayed(optionManager.mRunnableRetry, delay);
                } else {
                    optionManager.mTaskCount++;

                    Trace.e("11st-OptionManager", "Timeout setAppOptionData.");

                    optionManager.mHandler.removeCallbacks(optionManager.mRunnableRetry);

                    optionManager.stopRunning();

                    optionManager.getAppInitOptionData();
                }
            } else if (431 == resultObj.code) {
                Trace.e("11st-OptionManager", "The data size of JSON is overflow.");

                optionManager.stopRunning();

                Toast.makeText(optionManager.activity, R.string.option_data_too_large, Toast.LENGTH_SHORT).show();
            } else {
                optionManager.stopRunning();
                Trace.e("11st-OptionManager", "Not defined error.");
            }
        } catch (JSONException je) {
            // A JSON parse failure is only logged: stopRunning is not called and no counter
            // changes.
            Trace.e("11st-OptionManager", "Fail setAppOptionData." + je.toString(), je);
        }
    }

    @JavascriptInterface
    public void showOption() {
        OptionManager.getInstance().enableOption();
    }

    @JavascriptInterface
    public void hideOption() {
        OptionManager.getInstance().disableOption();
    }
}
