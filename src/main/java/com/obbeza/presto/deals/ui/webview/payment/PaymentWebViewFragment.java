/*
 * Hosts a WebView for payment, cart, mini-app and store pages, and decides for each navigation
 * whether the page loads in place, becomes a view-model call, or is handed to another app.
 * onViewCreated reads the arguments, subscribes to PaymentWebViewModel events, builds the toolbar,
 * installs the Chrome and WebView clients and then loads the first URL. View-model results come
 * back as LiveData events that update the progress bar, run JavaScript callbacks in the page, or
 * switch screens through the SingleActivityListener. Pages given the JS bridge call back in
 * through the MiniAppInterface.Callback methods at the end. The from, type and miniAppRefNum
 * fields steer behaviour across all of these, webViewBundle carries the last URL from onPause to
 * the next load, and the download receiver is live only between onResume and onPause.
 */
package com.obbeza.presto.deals.ui.webview.payment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Keep;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.baseview.FragmentHelper;
import com.obbeza.presto.deals.baseview.ScreenHost;
import com.obbeza.presto.deals.baseview.SingleActivityListener;
import com.obbeza.presto.deals.bean.GenericCombinedPaymentResult;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.UserInfo;
import com.obbeza.presto.deals.bean.WalletInfo;
import com.obbeza.presto.deals.bean.firebaseconfig.WebViewBehaviors;
import com.obbeza.presto.deals.search.FileUtil;
import com.obbeza.presto.deals.ui.devmode.DevConfig;
import com.obbeza.presto.deals.ui.devmode.urltrace.UrlTraceHelper;
import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;
import com.obbeza.presto.deals.ui.generic.valvabex.ValvaBexItemJSON;
import com.obbeza.presto.deals.ui.generic.valvabex.ValvaBexJSON;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.FileDownloader;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.MimeTypes;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ResponseJsonParser;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.widget.webview.MallWebViewHeaderType;
import com.obbeza.presto.deals.widget.webview.jsinterface.MiniAppInterface;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import com.obbeza.presto.deals.utils.ListUtils;
import app.completeprofile.CompleteProfileLauncher;
import app.binding.MallWebviewHeaderBinding;
import app.binding.PaymentWebviewBinding;
import app.binding.PrestoDirectWebviewHeaderBinding;
import statusbar.StatusBarHelper;
import display.SystemUiFlags;
import app.livedata.LiveDataBus;
import app.links.UriLauncher;
import permission.LocationPermissionRequester;
import permission.PermissionRequester;
import payments.PdMenuItemVisibility;
import util.function.LazyViewModel;
import util.function.MoreObjects;
import ui.widget.AppToast;
import app.user.User;
import io.reactivex.Single;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Pair;

import my.lorlelin.app.R;

/**
 * Built through newInstance with a Bundle keyed by the constants below; initExtras reads them once
 * in onViewCreated, and the resulting from and type values steer URL routing, toolbar layout,
 * error dialogs and whether the JS bridge is added.
 */
@Keep
public class PaymentWebViewFragment extends PaymentWebViewFragmentBase implements FragmentBackPressListener, MiniAppInterface.Callback,
        ScreenHost {
  public static final String TAG = "PaymentWebViewFragment";

  /**
   * Argument keys read by initExtras; URL is also the key under which onPause stores the current
   * page address in webViewBundle.
   */
  public static final String ARN = "arn";
  public static final String FROM = "from";
  public static final String MINI_APP_REF_NUM = "miniAppRefNum";
  public static final String PARTNER_REF_NUM = "partnerRefNum";
  public static final String TITLE = "title";
  public static final String TYPE = "type";
  public static final String URL = "url";
  public static final String BACK_AS_FINISH = "back_as_finish";

  /**
   * Values for the FROM argument; initExtras falls back to 2, FROM_QRPAYMENT, when it is absent.
   * FROM_OTHER lets payment redirects load normally and turns off the save-image context menu.
   */
  public static final int FROM_MINIAPPSPAYMENT = 1;
  public static final int FROM_QRPAYMENT = 2;
  public static final int FROM_BOTTOMNAVCART = 3;
  public static final int FROM_ADS = 4;
  public static final int FROM_OTHER = 5;

  /**
   * Values for the TYPE argument, defaulting to TYPE_DEFAULT; TYPE_JS adds the PrestoMPInterface
   * bridge and enables the outside-mini-app link check.
   */
  public static final int TYPE_DEFAULT = 1;
  public static final int TYPE_JS = 2;

  /**
   * Obtained in initViewModel, so it is null before onViewCreated; the loading helpers and every
   * bridge method depend on it.
   */
  private PaymentWebViewModel viewModel;
  /**
   * Assigned in onCreateView; getWebView and all view access go through it.
   */
  private PaymentWebviewBinding binding;
  /**
   * These collaborators get no value in this class; they must be set before onViewCreated, because
   * initExtras, initContent and the URL routing use user, developerModeConfig and urlTraceHelper
   * directly.
   */
  CompleteProfileLauncher completeProfileTool;
  AnalyticsTool analyticsTool;
  DevConfig developerModeConfig;
  User user;
  UrlTraceHelper urlTraceHelper;
  PendingGuestDataTool pendingGuestDataTool;
  AppToast pucToast;

  private final LazyViewModel insetsControllerCompat = new LazyViewModel(() -> new WindowInsetsControllerCompat(requireActivity().getWindow(),
          MoreObjects.requireNonNull(getView(), () -> "Cannot be called before OnCreateView")));

  /**
   * Resolved in initContent through getActivityListenerSafely and may stay null, so every
   * navigation call checks it first.
   */
  private SingleActivityListener activityListener;

  private final FileDownloader downloadTool = new FileDownloader(this);
  private final LocationPermissionRequester basicLocationTool = new LocationPermissionRequester(this);
  /**
   * Given to urlTraceHelper in initContent when developer mode is on; lets the trace window load a
   * typed URL into this WebView or hide its card.
   */
  private final UrlTraceHelper.Delegate traceHelperDelegate = new UrlTraceHelper.Delegate() {
    @Override
    public void loadCustomUrl(String s) {
      getWebView().loadUrl(s);
    }

    @Override
    public void onClickClose() {
      binding.cardView.setVisibility(View.GONE);
    }
  };

  /**
   * Requested by launchQRScanner before the scanner screen opens.
   */
  private final PermissionRequester cameraPermission = new PermissionRequester(this,
          Manifest.permission.CAMERA);
  /**
   * Raw string stored under the general-info cache key; the OAuth domain and the cart URL list are
   * both parsed from it.
   */
  private final LazyViewModel cachedGeneralInfoJsonString = new LazyViewModel(()
          -> SharedInstanceProvider.get().getAsString("acache_general_info"));
  /**
   * Asked for by executeImageDownload before an image is saved into the public Pictures folder.
   */
  private final PermissionRequester downloadImagePermission =
          new PermissionRequester(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  /**
   * Registered in the constructor and launched by onLaunchGenericCombinedPaymentSuccess.
   */
  private final ActivityResultLauncher<Intent> genericCombinedPaymentLauncher;
  /**
   * Registered in the constructor and launched by the Chrome client's file chooser to hand picked
   * files back to the page.
   */
  private final ActivityResultLauncher<Intent> webViewSelectFilesLauncher;
  /**
   * Built in the constructor, registered in onResume and unregistered in onPause, so completion
   * broadcasts only reach it while the fragment is resumed.
   */
  private final BroadcastReceiver onDownloadCompleteReceiver;
  /**
   * URL prefix that marks an OAuth redirect; null when the cached general info or its field is
   * missing, which turns off OAuth interception in combinedShouldOverrideUrlLoading.
   */
  private final LazyViewModel prestoOauthWebViewRedirectDomain = new LazyViewModel(() -> {
    String generalInfoAsString = (String) cachedGeneralInfoJsonString.get();

    if (generalInfoAsString != null) {
      JSONObject generalInfo = JSON.parseObject(generalInfoAsString);

      if (generalInfo != null) return generalInfo.getString("prestoOauthWebViewRedirectDomain");
    }

    return null;
  });

  /**
   * URL prefix that marks a payment redirect, read from the cached wallet info; null turns off
   * payment-redirect interception.
   */
  private final LazyViewModel prestoPaymentWebViewRedirectDomain = new LazyViewModel(() -> {
    String walletInfoAsString = SharedInstanceProvider.get()
            .getAsString("acache_wallet_info");

    if (walletInfoAsString != null) {
      WalletInfo walletInfo = JsonObjectUtils.parseObject(walletInfoAsString, WalletInfo.class);

      if (walletInfo != null) return walletInfo.getPrestoPaymentWebViewRedirectDomain();
    }

    return null;
  });

  /**
   * Cart item URLs from the general-info JSON; a missing cache, a failed parse or an empty cart
   * list all give an empty list, so contains checks on it simply fail.
   */
  private final LazyViewModel cartUrls = new LazyViewModel(() -> {
    String generalInfoString = (String) cachedGeneralInfoJsonString.get();

    if (generalInfoString != null) {
      ValvaBexJSON json = JsonObjectUtils.parseObject(generalInfoString, ValvaBexJSON.class);

      if (json != null) {
        List<ValvaBexItemJSON> cartItems = json.getCart();

        if (cartItems != null && !cartItems.isEmpty()) {
          return ListUtils.map(cartItems, ValvaBexItemJSON::getUrl);
        }
      }
    }

    return Collections.emptyList();
  });

  /**
   * Copied from the arguments by initExtras; initialUrl may be replaced by the developer override
   * in initContent and is later compared against cart URLs and page hosts.
   */
  private String initialUrl;
  private String arn;
  private String miniAppRefNum;
  private String partnerRefNum;
  private String title;
  private int type;
  private int from;
  /**
   * Filled in onPause with the current URL and WebView state; restoreUrlFromState reads it when
   * the view is built again and then drops it.
   */
  private Bundle webViewBundle;

  /**
   * Set by loadPrestoDirectHomePage so the next onPageFinished clears back history once, leaving
   * the home page as the oldest entry.
   */
  private boolean shouldClearHistory = false;
  /**
   * Assigned in startDownload; until then getDownloadedFilePath returns an empty path.
   */
  private DownloadManager downloadManager;

  /**
   * The page's pending file-chooser callback; the result launcher answers it and then clears it so
   * a later chooser starts fresh.
   */
  private ValueCallback<Uri[]> filePathCallback;

  /**
   * When true the toolbar shows a close icon and onClickBack finishes the whole activity.
   */
  private boolean backAsFinish;
  /**
   * Last path segment of a payment redirect, kept so registration can run later once the
   * complete-profile flow succeeds.
   */
  private String paymentRefNum;

  /**
   * Only the WebViewClient error dialog is stored here, so onDestroyView can dismiss it.
   */
  private AlertDialog alertDialog;
  /**
   * Matcher text and mini app id from the loaded WebView behaviours; onJsAlert needs both set
   * before it replaces a page alert.
   */
  private String alertMatcher;
  private String alertMiniAppRefNum;
  /**
   * Redirect URL of the registered payment; for QR payments an empty value makes the next screen
   * replace this one instead of stacking on it.
   */
  private String redirectUrl;

  /**
   * Registers both activity-result launchers and builds the receiver here, because
   * registerForActivityResult has to be called before the fragment is created.
   */
  public PaymentWebViewFragment() {
    // On RESULT_OK with a GenericCombinedPaymentResult, the back flag finishes this screen and the
    // redirect flag loads the payment's redirect URL; the two flags are checked independently, so
    // both can apply.
    genericCombinedPaymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (result.getResultCode() == Activity.RESULT_OK) {
        Intent data = result.getData();
        if (data != null) {
          GenericCombinedPaymentResult payData = data.getParcelableExtra("paymentInfo");
          if (payData != null) {
            PaymentInfo paymentInfo = payData.getPaymentInfo();
            if (payData.getShouldNavBack()) finish();

            if (payData.getShouldRedirect()) {
              if (paymentInfo != null && paymentInfo.getRedirectUrl() != null) {
                getWebView().loadUrl(paymentInfo.getRedirectUrl());
              }
            }
          }
        }
      }
    });
    // A non-OK result or missing data answers the page with null so its file input is released.
    webViewSelectFilesLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
      if (filePathCallback != null) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
          Uri[] results = getSelectedFiles(result.getData(), result.getResultCode());
          filePathCallback.onReceiveValue(results);
        } else {
          filePathCallback.onReceiveValue(null);
        }
      }

      filePathCallback = null;
    });
    onDownloadCompleteReceiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // The toast shows for every completion broadcast, including downloads started elsewhere;
        // only for the MINI00007 mini app is the file media-scanned and the page told through a JS
        // callback.
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
          pucToast.setTextAndShow(R.string.app_download_complete);
          if (isMiniAppMatch("MINI00007")) {
            singleFileMediaScan(intent);
            String message = getString(R.string.app_download_complete);
            // %b of false prints the word false, giving
            // PictureAirVm.callbackStartDownloadImage('false', '<download complete text>');.
            String callback = String.format("PictureAirVm.callbackStartDownloadImage('%b', '%s');", false,
                    message);
            evaluateJavascript(callback);
          }
        }
      }
    };
  }

  /**
   * Static entry that forwards to the private method of the same name, so code outside this class
   * can resume payment registration on a given fragment.
   */
  public static void onCheckForCompleteProfileForPaymentRegisterSuccess(
          PaymentWebViewFragment v) {
    v.onCheckForCompleteProfileForPaymentRegisterSuccess();
  }

  /**
   * Launches the complete-profile check with a listener bound to this fragment; used when a
   * payment redirect arrives and the user has no mobile number.
   */
  private void checkForCompleteProfileForPaymentRegister() {
    completeProfileTool.checkAndLaunchCompleteProfileFlow(
            requireContext(),
            this,
            new PaymentWebViewCompleteProfileListener(this)
    );
  }

  /**
   * Delegates to the host's back handling; does nothing when no single-activity listener was
   * found.
   */
  private void close() {
    if (activityListener != null) activityListener.onActivityBackPressed();
  }

  /**
   * Shared decision for both shouldOverrideUrlLoading overloads; true means the WebView must not
   * load url itself. Checks run in order, developer override, OAuth redirect, payment redirect,
   * deep link or outside mini app, PDF, then web URL versus other scheme, and the first match
   * wins.
   */
  private boolean combinedShouldOverrideUrlLoading(WebView view, String url, Uri uri) {
    Logger.d("url=" + url);

    // A changed overridden URL is loaded instead and the original navigation cancelled; when the
    // override returns the same URL the navigation goes on, since loading it again here would only
    // come back to this check.
    if (developerModeConfig.isEnabled()) {
      if (developerModeConfig.isMallWebViewEndpointOverridden()) {
        String overriddenUrl = developerModeConfig.optionallyCreateOverriddenUrl(url);

        if (!Objects.equals(overriddenUrl, url)) {
          getWebView().loadUrl(overriddenUrl);
          return true;
        }
      }

      if (developerModeConfig.isWebViewUrlTraceWindowEnabled()) urlTraceHelper.submitUrl(url);
    }

    Context context = view.getContext();
    FragmentActivity activity = getActivity();

    String oauthWebViewRedirectDomain = (String) prestoOauthWebViewRedirectDomain.get();

    // Every query parameter of the redirect is copied as a string into a JSON object, e.g.
    // ?code=abc&state=x gives {code:"abc",state:"x"}, and sent with the login token; the redirect
    // page itself never loads, and onAuthorizeOauth2Success later loads the returned URL.
    if (oauthWebViewRedirectDomain != null && url.startsWith(oauthWebViewRedirectDomain)) {

      JSONObject jsonObject = new JSONObject();
      Set<String> params = uri.getQueryParameterNames();
      if (params != null) {
        for (String param : params) {
          String value = uri.getQueryParameter(param);
          jsonObject.put(param, value);
        }
      }
      viewModel.authorizeOauth2(user.getLoginToken(), jsonObject);

      return true;
    }

    String paymentWebViewRedirectDomain = (String) prestoPaymentWebViewRedirectDomain.get();

    // Non-FROM_OTHER screens take the last path segment as the payment ref, e.g. .../pay/ABC123
    // gives ABC123; with a mobile number registration starts at once, without one the profile flow
    // is posted to run after this callback returns.
    if (from != FROM_OTHER && paymentWebViewRedirectDomain != null
            && url.startsWith(paymentWebViewRedirectDomain)) {
      paymentRefNum = uri.getLastPathSegment();
      if (activity != null) {
        if (!user.isMobileNumEmpty())
          viewModel.registerPayment(user.getLoginToken(), paymentRefNum);
        else
          new Handler().post(() -> {
            checkForCompleteProfileForPaymentRegister();
          });
      }

      return true;
    }

    // Deep links and network pages that leave the mini app go out through a browser intent; the
    // WebView is stopped from loading them even when the activity is gone.
    if (AppUtils.isDeepLink(uri, url) || isOutsideMiniApp(url, uri)) {
      Intent intent = AppUtils.getBrowserIntent(context, url);
      if (activity != null) {
        try {
          if (isAdded()) startActivity(intent);
        } catch (ActivityNotFoundException e) {
          pucToast.setTextAndShow("No Activity found to handle Intent");
          Logger.logException(e);
        }
      }

      return true;
    }

    // PDF links go to an external viewer instead of loading in the WebView.
    if (AppUtils.isPDFLink(url)) {
      try {
        AppUtils2.intentOpenPDFExternal(requireContext(), url);
      } catch (ActivityNotFoundException e) {
        pucToast.setTextAndShow("No Activity found to handle Intent");
        Logger.logException(e);
      }

      return true;
    }

    // Valid URLs load in place; for a cart URL the back history is cleared as it is requested.
    if (URLUtil.isValidUrl(url)) {
      if (((List) cartUrls.get()).contains(url)) getWebView().clearHistory();
      return false;
    } else {
      // Other schemes go to UriLauncher, except in developer mode with external loading of unknown
      // schemes switched off, where they are just dropped.
      if (developerModeConfig.isEnabled() && !developerModeConfig.isWebViewLoadingUnknownSchemeExternallyEnabled()) {
        return true;
      }

      if (activity != null && isAdded())
        UriLauncher.startActivityForUri(activity, uri, () -> kotlin.Unit.INSTANCE);
      return true;
    }
  }

  /**
   * Guards against dismissing a dialog that was never created or is already closed.
   */
  private void dismissAlertDialog() {
    if (alertDialog != null && alertDialog.isShowing()) {
      alertDialog.dismiss();
    }
  }

  /**
   * Runs script in the current page and ignores any return value.
   */
  private void evaluateJavascript(String command) {
    getWebView().evaluateJavascript(command, null);
  }

  /**
   * Only valid URLs reach the storage permission request; on grant the image is queued with
   * DownloadManager, on refusal a long toast explains the permission.
   */
  private void executeImageDownload(Context context, String url) {
    if (URLUtil.isValidUrl(url)) {
      downloadImagePermission.request(context, new PermissionRequester.PermissionCallback() {
        @Override
        public void onPermissionGrantedOrAlreadyGranted() {
          initImageDownloadManager(url);
        }

        @Override
        public void onPermissionNotGranted() {
          pucToast.setLongToastText(R.string.qr_code_storage_permission);
        }
      });
    } else {
      pucToast.setTextAndShow(getString(R.string.app_something_went_wrong));
    }
  }

  /**
   * Looks up the finished download by the broadcast's id and returns its local path only when the
   * status is successful; an id of 0, no manager yet, or any other status gives an empty string.
   * The cursor is closed on both paths.
   */
  private String getDownloadedFilePath(Intent intent) {
    long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
    String downloadingFilePath = "";
    if (downloadManager != null && referenceId > 0) {
      DownloadManager.Query query = new DownloadManager.Query().setFilterById(referenceId);
      if (query != null) {
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
          downloadingFilePath = Uri.parse(
                  cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)))
                  .getPath();
        }
        cursor.close();
      }
    }
    return downloadingFilePath;
  }

  /**
   * Common popup shell for the overflow menus: outside touches and focus let a tap elsewhere or
   * back dismiss it, and the elevation gives it a shadow.
   */
  private PopupWindow getPopupWindow() {
    Context context = binding.getRoot().getContext();
    PopupWindow popupWindow = new PopupWindow(context);
    popupWindow.setOutsideTouchable(true);
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setElevation(8f);

    return popupWindow;
  }

  /**
   * A single pick arrives in getData and is parsed by FileChooserParams.parseResult; several picks
   * arrive in ClipData and are copied in order, e.g. 3 items give a 3-element array. With neither,
   * null tells the page nothing was chosen.
   */
  private Uri[] getSelectedFiles(Intent data, int response) {
    // a single file was selected
    if (data.getData() != null) {
      return response == Activity.RESULT_OK ? WebChromeClient.FileChooserParams.parseResult(response,
              data) : null;
    }

    // we have multiple files selected
    if (data.getClipData() != null) {
      int count = data.getClipData().getItemCount();
      int currentItem = 0;
      Uri[] results = new Uri[count];

      while (currentItem < count) {
        results[currentItem] = data.getClipData().getItemAt(currentItem).getUri();
        currentItem++;
      }

      return results;
    }

    return null;
  }

  private WebView getWebView() {
    return binding.webView;
  }

  /**
   * Returns false inside MainActivity; elsewhere true when the activity sits above another in its
   * task, back finishes the activity, or the WebView has history.
   */
  private boolean hasBackOrUpNavigation() {
    Activity activity = requireActivity();

    if (activity instanceof MainActivity) return false;

    return !activity.isTaskRoot() || backAsFinish || getWebView().canGoBack();
  }

  /**
   * Must run after initExtras and initViewModel, since it reads type, from and initialUrl and
   * calls the view model; it configures the WebView, installs both clients, sets up developer
   * tools, loads the first URL and then requests the behaviours.
   */
  private void initContent() {
    activityListener = getActivityListenerSafely();

    WebSettings webSettings = getWebView().getSettings();

    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    webSettings.setDomStorageEnabled(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    // Appends " presto" to the default agent so pages can detect that they run inside this app.
    String userAgent = WebSettings.getDefaultUserAgent(requireContext()) + " presto";
    webSettings.setUserAgentString(userAgent);

    // Safe Browsing is switched off on API 26 and later, where the setting exists.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) webSettings.setSafeBrowsingEnabled(false);
    getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);

    // Only TYPE_JS pages get the bridge, so the Callback methods below are only reached from those
    // pages.
    if (type == TYPE_JS)
      getWebView().addJavascriptInterface(new MiniAppInterface(this), "PrestoMPInterface");
    // Needed for onCreateContextMenu to run on a long-press inside the page.
    registerForContextMenu(getWebView());
    getWebView().setWebChromeClient(new WebChromeClient() {
      // ACTION_GET_CONTENT for any openable type, with multi-select following the page's input
      // mode.
      private Intent createFileChooserIntent(boolean isMultiSelect) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMultiSelect);
        return intent;
      }

      private void dismissAndClose(DialogInterface dialog, int which) {
        dialog.dismiss();
        close();
      }

      // Adds the fullscreen video with width and height swapped and turns it 90 degrees, so a
      // portrait container shows it in landscape; a 1080x1920 container gets a 1920x1080 child.
      private void showCustomView(FrameLayout webContainer, View view) {
        int originalWidth = webContainer.getWidth();
        int originalHeight = webContainer.getHeight();
        webContainer.addView(view,
                new FrameLayout.LayoutParams(originalHeight, originalWidth,
                        android.view.Gravity.CENTER));
        view.setRotation(90);
        toggleFullscreenForCustomVideoView(true);
        binding.frameContainer.setVisibility(View.INVISIBLE);
      }

      // Keeps the page's callback for the result launcher and wraps the picker in a chooser; the
      // chooser only launches when some activity can handle it.
      private boolean openFileChooser(ValueCallback<Uri[]> uploadMsg, boolean isMultiSelect) {
        filePathCallback = uploadMsg;
        Intent getContentIntent = createFileChooserIntent(isMultiSelect);
        Intent intentChooser = new Intent(Intent.ACTION_CHOOSER);
        intentChooser.putExtra(Intent.EXTRA_INTENT, getContentIntent);
        if (intentChooser.resolveActivity(requireActivity().getPackageManager()) != null) {
          webViewSelectFilesLauncher.launch(intentChooser);
        }

        return true;
      }

      // Browser geolocation follows the app's own location permission; the false last argument
      // keeps the WebView from retaining the answer.
      @Override
      public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        {
          basicLocationTool.request(requireContext(), new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
              callback.invoke(origin, true, false);
            }

            @Override
            public void onPermissionNotGranted() {
              callback.invoke(origin, false, false);
            }
          });
        }
      }

      @Override
      public void onHideCustomView() {
        super.onHideCustomView();
        binding.webContainer.setVisibility(View.GONE);
        binding.webContainer.removeAllViews();
        toggleFullscreenForCustomVideoView(false);
        binding.frameContainer.setVisibility(View.VISIBLE);
      }

      @Override
      public boolean onJsAlert(WebView view, String url, String message, JsResult jResult) {
        if (alertMiniAppRefNum != null && alertMatcher != null) {
          if (alertMiniAppRefNum.equalsIgnoreCase(miniAppRefNum) && message.contains(alertMatcher)) {
            if (getActivity() != null) {
              AlertDialog dialog = new AlertDialog.Builder(getActivity()).setMessage(message)
                      .setPositiveButton(R.string.dialog_ok,
                              (dialog1, which) -> dismissAndClose(dialog1, which)
                      ).setCancelable(false).create();
              dialog.show();
              return true;
            }
          }
        }
        return false;
      }

      @Override
      public void onProgressChanged(WebView view, int progress) {
        onLoadingProgressUpdated(progress);
      }

      @Override
      public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        FrameLayout webContainer = binding.webContainer;
        webContainer.setVisibility(View.VISIBLE);
        webContainer.post(() -> showCustomView(webContainer, view));
      }

      @Override
      public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return openFileChooser(filePathCallback, fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE);
      }
    });

    getWebView().setWebViewClient(new WebViewClient() {
      // Only QR payments show dialogs: 400 gets its own message and codes above 401 the generic
      // one; 401, lower codes and the negative WebView error codes are only logged.
      private void handleHttpError(Context context, int code, String message) {
        Logger.d("code=" + code + ",message=" + message);
        if (from == FROM_QRPAYMENT) {
          if (code == 400) {
            showErrorDialogSafely(context, R.string.payment_error_body_400);
          } else if (code > 401) {
            showErrorDialogSafely(context, R.string.payment_error_body_generic);
          }
        }
      }

      private void dismissAndClose(DialogInterface dialog, int which) {
        dialog.dismiss();
        close();
      }

      // Kept in alertDialog so onDestroyView can dismiss it; OK closes the screen.
      private void showErrorDialog(Context context, int stringRes) {
        alertDialog = new AlertDialog.Builder(context).setMessage(stringRes)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> dismissAndClose(dialog, which))
                .setCancelable(false).create();
        alertDialog.show();
      }

      // Skips when the activity is finishing or the fragment is detached, and posts to the main
      // looper so the dialog is built on the UI thread.
      private void showErrorDialogSafely(Context context, int stringRes) {
        if (isActivityFinishing() || !isAdded()) return;

        new Handler(Looper.getMainLooper()).post(() -> {
          showErrorDialog(context, stringRes);
        });
      }

      @Override
      public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        vmHideLoadingProgress();
      }

      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        vmHideLoadingProgress();
        // Clears history once after the direct home page loads, so back cannot return to pages
        // before it.
        if (shouldClearHistory) {
          view.clearHistory();
          shouldClearHistory = false;
        }
        // The bottom bar buttons step the WebView back and forward, so each is enabled only when
        // that step is possible.
        binding.payButton.setEnabled(view.canGoBack());
        binding.cancelButton.setEnabled(view.canGoForward());
      }

      @Override
      public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        vmShowLoadingProgress();
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        vmHideLoadingProgress();
        handleHttpError(view.getContext(), errorCode, description);
      }

      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only errors for the page's own URL count, so failing sub-resources such as images do not
        // raise dialogs.
        if (String.valueOf(request.getUrl()).equals(view.getUrl())) {
          vmHideLoadingProgress();
          handleHttpError(view.getContext(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
        }
      }


      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return combinedShouldOverrideUrlLoading(view, url, Uri.parse(url));
      }

      @TargetApi(Build.VERSION_CODES.LOLLIPOP)
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return combinedShouldOverrideUrlLoading(view, request.getUrl().toString(), request.getUrl());
      }

      @TargetApi(Build.VERSION_CODES.M)
      @Override
      public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (String.valueOf(request.getUrl()).equals(view.getUrl())) {
          vmHideLoadingProgress();
          handleHttpError(view.getContext(), error.getErrorCode(), (String) error.getDescription());
        }
      }
    });

    // Page-started downloads go to triggerDownload, which filters by MIME type.
    getWebView().setDownloadListener((url, downloadUserAgent, contentDisposition, mimetype, contentLength) -> triggerDownload(url, downloadUserAgent, contentDisposition, mimetype, contentLength));

    // Outside developer mode the retry button and trace card stay hidden; in it the retry button
    // toggles the trace card when tracing is on, and the initial URL is overridden and logged
    // before loading.
    if (!developerModeConfig.isEnabled()) {
      binding.retryButton.setVisibility(View.GONE);
      binding.cardView.setVisibility(View.GONE);
    } else {
      setupDevModeTouchListener();

      urlTraceHelper.initWith(this, this, binding.progressInclude, traceHelperDelegate);

      if (developerModeConfig.isWebViewUrlTraceWindowEnabled()) {
        binding.cardView.setVisibility(View.VISIBLE);

        binding.retryButton.setOnClickListener(v -> {
          int cardViewVisibility = binding.cardView.getVisibility();

          int newVisibility = cardViewVisibility == View.VISIBLE
                  ? View.GONE
                  : View.VISIBLE;

          binding.cardView.setVisibility(newVisibility);
        });

        binding.retryButton.setVisibility(View.VISIBLE);
      } else {
        binding.retryButton.setVisibility(View.GONE);
      }

      // Load overridden URL Support
      initialUrl = developerModeConfig.optionallyCreateOverriddenUrl(initialUrl);

      // Inject initial URL into the tracing window.
      urlTraceHelper.submitUrl(initialUrl);
    }

    // The MINI00001 mini app with the bridge gets its first page with a Presto-Id header holding
    // arn; every other page goes through restoreUrlFromState, which may load the URL saved on
    // pause.
    if (type == TYPE_JS && isMiniAppMatch("MINI00001")) {
      Map<String, String> extraHeaders = new androidx.collection.ArrayMap();
      extraHeaders.put("Presto-Id", arn);
      getWebView().loadUrl(initialUrl, extraHeaders);
    } else {
      restoreUrlFromState(initialUrl);
    }

    // The behaviours arrive in onLoadPrestoWebViewBehaviorsSuccess and set the alert matcher used
    // by onJsAlert.
    viewModel.loadWebViewBehaviours();
  }

  /**
   * Only the cart tab listens; other instances publish the same event from onDestroyView.
   */
  private void initEventBus() {
    if (from == FROM_BOTTOMNAVCART) {
      // reload the cart page when event 47 is published
      LiveDataBus.subscribe(47, this, (id) -> {
        // The cart list is read on the io scheduler and the reload happens on the main thread only
        // when initialUrl is one of the cart URLs; the disposable goes into the base class's
        // disposables.
        io.reactivex.disposables.Disposable disposable = Single.fromCallable(cartUrls::get)
                .map(urls -> !((List) urls).isEmpty() && ((List) urls).contains(initialUrl))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(should -> {
                  if (should) getWebView().loadUrl(initialUrl);
                });

        disposables.add(disposable);
      });
    }
  }

  /**
   * A missing or empty ARN falls back to the login token; absent FROM and TYPE become 2 and 1,
   * which are FROM_QRPAYMENT and TYPE_DEFAULT.
   */
  private void initExtras() {
    Bundle args = requireArguments();

    arn = !TextUtils.isEmpty(args.getString(ARN)) ? args.getString(ARN) : user.getLoginToken();

    from = args.getInt(FROM, 2);
    miniAppRefNum = args.getString(MINI_APP_REF_NUM);
    partnerRefNum = args.getString(PARTNER_REF_NUM);
    title = args.getString(TITLE);
    type = args.getInt(TYPE, 1);
    initialUrl = args.getString(URL);
    backAsFinish = args.getBoolean(BACK_AS_FINISH, false);
  }

  /**
   * The name is guessed from the URL and its extension, e.g. .../img/photo.jpg gives photo.jpg
   * saved as Pictures/Presto Images/photo.jpg; the subfolder is created before the request is
   * queued.
   */
  private void initImageDownloadManager(String url) {
    String fileName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
    String prestoFileDir = "Presto Images/";
    String fileDir = prestoFileDir + fileName;
    FileUtil.createImageDirectories(prestoFileDir);

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.allowScanningByMediaScanner();
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileDir);
    startDownload(request);
  }

  /**
   * Picks the close icon for backAsFinish or mini-app payments and the back arrow otherwise; an
   * empty title becomes the pay-merchant string except for ads.
   */
  private void initToolbar() {
    View appbarLayout = binding.footerLayout;

    Toolbar toolbar = binding.toolbar.toolbar;
    ImageView closeImageView = binding.closeImage;

    int navigationResId = backAsFinish || from == FROM_MINIAPPSPAYMENT ? R.drawable.ic_close_white_24dp : R.drawable.ic_arrow_back_ios_white_24dp;

    if (TextUtils.isEmpty(title) && from != FROM_ADS) title = getString(R.string.payment_pay_merchant);
    binding.toolbar.titleText.setText(title);

    // Pops this screen off the back stack before switching to the scanner; returning false leaves
    // the menu event unconsumed.
    if (isMiniAppMatch("MINI00007")) {
      toolbar.inflateMenu(R.menu.menu_home);
      toolbar.setOnMenuItemClickListener(item -> {
        if (item.getItemId() == R.id.item_scan) {
          getActivity().getSupportFragmentManager().popBackStack();
          if (activityListener != null)
            activityListener.changeScreen(ScanFragment.newInstance(2));
        }
        return false;
      });
    }

    // Food ordering hides the app bar and shows a floating close image; the cart tab hides the app
    // bar and shows the back and forward bottom bar; any other origin shows the app bar.
    if (isFoodOrderingType()) {
      closeImageView.setVisibility(View.VISIBLE);
      closeImageView.setOnClickListener(this::onClickBack);

      appbarLayout.setVisibility(View.GONE);
    } else {
      closeImageView.setVisibility(View.GONE);

      if (from != FROM_BOTTOMNAVCART) {
        appbarLayout.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(navigationResId);
        toolbar.setNavigationOnClickListener(this::onClickBack);
        binding.bottomLayout.setVisibility(View.GONE);
      } else {
        appbarLayout.setVisibility(View.GONE);
        toolbar.setNavigationIcon(null);

        binding.bottomLayout.setVisibility(View.VISIBLE);
        binding.payButton.setOnClickListener(v -> getWebView().goBack());
        binding.cancelButton.setOnClickListener(v -> getWebView().goForward());
      }
    }
  }

  /**
   * Scoped to this fragment, with observers bound to the view lifecycle so they stop when the view
   * is destroyed; each event goes to one handler below.
   */
  private void initViewModel() {
    viewModel = new ViewModelProvider(this).get(PaymentWebViewModel.class);

    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
    PaymentWebViewModel.PaymentEvents events = viewModel.getEvents();

    events.getErrorEventStream()
            .observe(lifecycleOwner, prestoNetworkError -> onNetworkError(prestoNetworkError));

    events.getLoadingLive()
            .observe(lifecycleOwner, map -> onIsLoadingUpdated(map));

    events.getWebViewLoadingProgress()
            .observe(lifecycleOwner, integer -> onLoadingProgressUpdated((int) integer));

    events.getWebViewCommitVisibility()
            .observe(lifecycleOwner, visible -> onWebViewCommitVisibilityUpdated((boolean) visible));

    events.getOutboundJsCallbackSuccess()
            .observe(lifecycleOwner, jsCallback -> onOutboundOutboundJsCallbackSuccess(jsCallback));

    events.getAuthorizeOauth2Success()
            .observe(lifecycleOwner, redirectUrl -> onAuthorizeOauth2Success(redirectUrl));

    events.getPaymentRegisterSuccess()
            .observe(lifecycleOwner, paymentInfo -> onPaymentRegisterSuccess(paymentInfo));

    events.getLaunchCombinedPaymentSuccess()
            .observe(lifecycleOwner, paymentInfo -> onLaunchGenericCombinedPaymentSuccess(paymentInfo));

    events.getLoadPrestoDirectUrlSuccess()
            .observe(lifecycleOwner, url -> onLoadPrestoDirectUrlSuccess(url));

    events.getLoadWebViewBehaviorsSuccess()
            .observe(lifecycleOwner, behaviors -> onLoadPrestoWebViewBehaviorsSuccess(behaviors));
    events.getGameFinishSuccess().observe(lifecycleOwner, b -> onGameFinishSuccess(b));
  }

  private boolean isActivityFinishing() {
    return getActivity() != null && getActivity().isFinishing();
  }

  /**
   * Food ordering is recognised by the mini app ref MINI00010 alone, and changes constraints,
   * status bar, toolbar and back behaviour.
   */
  private boolean isFoodOrderingType() {
    return !TextUtils.isEmpty(miniAppRefNum) && "MINI00010".equals(miniAppRefNum);
  }

  /**
   * False when no mini app ref was passed, so mini-app branches never run for plain pages.
   */
  private boolean isMiniAppMatch(String appId) {
    return !TextUtils.isEmpty(miniAppRefNum) && appId.equals(miniAppRefNum);
  }

  /**
   * True when a mini app's page, which has the JS bridge, goes to a web page on none of the mini
   * app's hosts and not on the host of the page it was opened with; such a page opens outside.
   */
  private boolean isOutsideMiniApp(String url, Uri uri) {
    // Only network URLs are considered, so other schemes fall through to the later checks.
    MiniAppInfo miniAppInfo = type == TYPE_JS && !TextUtils.isEmpty(miniAppRefNum) ? AppUtils.findMiniAppInfoItem(miniAppRefNum) : null;
    return miniAppInfo != null && URLUtil.isNetworkUrl(url) && !AppUtils.isMiniAppUrl(miniAppInfo, url)
            && !Objects.equals(uri.getHost(), Uri.parse(initialUrl).getHost());
  }

  /**
   * Reloads initialUrl with the Presto-Id header and sets shouldClearHistory so onPageFinished
   * drops earlier pages.
   */
  private void loadPrestoDirectHomePage() {
    Map<String, String> extraHeaders = new androidx.collection.ArrayMap();
    extraHeaders.put("Presto-Id", arn);

    getWebView().loadUrl(initialUrl, extraHeaders);
    shouldClearHistory = true;
  }

  public static PaymentWebViewFragment newInstance(Bundle extras) {
    PaymentWebViewFragment fragment = new PaymentWebViewFragment();
    fragment.setArguments(extras);
    return fragment;
  }

  /**
   * A null or empty redirect leaves the current page as is.
   */
  private void onAuthorizeOauth2Success(String redirectUrl) {
    if (!TextUtils.isEmpty(redirectUrl)) getWebView().loadUrl(redirectUrl);
  }

  private void onCheckForCompleteProfileForPaymentRegisterSuccess() {
    viewModel.registerPayment(user.getLoginToken(), paymentRefNum);
  }

  /**
   * backAsFinish wins and finishes the activity; other non mini-app screens step back through
   * WebView history first; mini-app payments close at once, and food ordering asks for
   * confirmation before closing.
   */
  private void onClickBack(View v) {
    if (backAsFinish) {
      Activity activity = getActivity();
      if (activity != null) {
        activity.finish();
      }
    } else if (from != FROM_MINIAPPSPAYMENT) {
      onFragmentBackPressed();
    } else {
      if (isFoodOrderingType()) {
        showFoodOrderingCloseDialog();
      } else {
        close();
      }
    }
  }

  /**
   * A false result does nothing.
   */
  private void onGameFinishSuccess(boolean b) {
    if (b) {
      Pair<Boolean, Integer> pair = new Pair<>(true, 50);
      pendingGuestDataTool.pairData.store(pair);
      LiveDataBus.publish(49, "");
    }
  }

  /**
   * The map holds one flag per loading source; the divider shows while any is true, e.g. {a=false,
   * b=true} shows it.
   */
  private void onIsLoadingUpdated(Map<String, Boolean> map) {
    boolean anyTrue = map.containsValue(true);
    binding.divider.setVisibility(anyTrue ? View.VISIBLE : View.GONE);
  }

  /**
   * Does nothing when detached; otherwise opens the combined payment activity, whose result the
   * launcher from the constructor handles.
   */
  private void onLaunchGenericCombinedPaymentSuccess(PaymentInfo paymentInfo) {
    FragmentActivity activity = getActivity();
    if (activity != null && isAdded()) {
      PaymentArg arg = PaymentArg.basic(paymentInfo, true, true);
      genericCombinedPaymentLauncher.launch(GenericCombinedPaymentActivity.getStartIntent(activity, arg));
    }
  }

  private void onLoadPrestoDirectUrlSuccess(String url) {
    getWebView().loadUrl(url);
  }

  /**
   * Missing alerts or prompt leave any earlier matcher values in place.
   */
  private void onLoadPrestoWebViewBehaviorsSuccess(WebViewBehaviors behaviors) {
    WebViewBehaviors.Alerts alerts = behaviors.getAlerts();

    if (alerts != null) {
      WebViewBehaviors.Alerts.PrestoMinorPrompt prestoMinorPrompt = alerts.getPrestoMinorPrompt();
      if (prestoMinorPrompt != null) {
        alertMatcher = prestoMinorPrompt.getMatcher();
        alertMiniAppRefNum = prestoMinorPrompt.getMiniAppRefNum();
      }
    }
  }

  /**
   * 100 hides the bar and any lower value shows it; vmHideLoadingProgress sends 100 and
   * vmShowLoadingProgress sends 0.
   */
  private void onLoadingProgressUpdated(int progress) {
    binding.progressBar.setProgress(progress);
    binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
  }

  private void onNetworkError(PrestoNetworkError error) {
    pucToast.setTextAndShow(error.getMessage());
  }

  private void onOutboundOutboundJsCallbackSuccess(OutboundJsCallback outboundJsCallback) {
    // Run on the UI thread, where WebView calls must be made; without JSON the method string runs
    // as is, with JSON ResponseJsonParser builds the call string.
    requireActivity().runOnUiThread(() -> {
      String jsCallback;

      if (outboundJsCallback.getOutboundJson() == null) {
        jsCallback = outboundJsCallback.getJsMethod();
      } else {
        jsCallback = ResponseJsonParser.toJsCallbackString(
                outboundJsCallback.getJsMethod(),
                outboundJsCallback.getOutboundJson()
        );
      }

      evaluateJavascript(jsCallback);
    });
  }

  /**
   * Updates cached balances when user info is present, then routes by origin.
   */
  private void onPaymentRegisterSuccess(PaymentInfo paymentInfo) {
    UserInfo userInfo = paymentInfo.getUserInfo();
    if (userInfo != null) {
      user.setCashbackBalance(userInfo.getCashBackBalance());
      user.setWalletBalance(userInfo.getWalletBalance());
    }

    redirectUrl = paymentInfo.getRedirectUrl();

    PaymentArg arg = new PaymentArg(paymentInfo, true, false, from, title,
            miniAppRefNum);

    // Mini-app payments go to details; QR payments with amount 0 go to amount entry, others to
    // details, replacing this screen when there is no redirect URL; cart and ads open the combined
    // payment activity; FROM_OTHER and any other value change no screen.
    switch (from) {
      case FROM_MINIAPPSPAYMENT:
        if (activityListener != null)
          activityListener.changeScreen(PaymentDetailsFragment.newInstance(arg));
        break;
      case FROM_QRPAYMENT:
        Fragment fragment;
        if (paymentInfo.getAmount() == 0) fragment = EnterPaymentFragment.newInstance(arg);
        else
          fragment = PaymentDetailsFragment.newInstance(arg);

        if (TextUtils.isEmpty(redirectUrl)) {
          if (activityListener != null) activityListener.changeScreenNoHistory(fragment);
        } else {
          if (activityListener != null) activityListener.changeScreen(fragment);
        }
        break;
      case FROM_BOTTOMNAVCART:
      case FROM_ADS:
        onLaunchGenericCombinedPaymentSuccess(paymentInfo);
        break;
    }
  }

  private void onWebViewCommitVisibilityUpdated(boolean visible) {
    binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Pins the WebView container to the parent's top and bottom; used for food ordering, where the
   * app bar is hidden.
   */
  private void resetConstraint() {
    ConstraintSet constraintSet = new ConstraintSet();
    constraintSet.clone(binding.rootLayout);

    constraintSet.connect(R.id.webViewContainer, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
    constraintSet.connect(R.id.webViewContainer, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0);

    constraintSet.applyTo(binding.rootLayout);
  }

  private void restoreUrlFromState(String url) {
    // When the bundle saved on pause holds a different URL, that one loads and the bundle is
    // dropped, e.g. saved .../cart with url .../home loads .../cart; otherwise url loads. Only the
    // saved URL string is read here.
    if (webViewBundle != null && !url.equalsIgnoreCase(webViewBundle.getString(URL))) {
      getWebView().loadUrl(webViewBundle.getString(URL, url));
      webViewBundle = null;
    } else {
      getWebView().loadUrl(url);
    }
  }

  @SuppressLint({"ClickableViewAccessibility", "DefaultLocale"})
  private void setupDevModeTouchListener() {
    getWebView().setOnTouchListener((v, event) -> {
      if (developerModeConfig.isWebViewTouchCrossHairEnabled()) {
        binding.loadingView.setVisibility(View.VISIBLE);
        binding.backgroundView.setVisibility(View.VISIBLE);

        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          float x = event.getX();
          float y = event.getY();

          int width = getWebView().getWidth();
          int height = getWebView().getHeight();

          String toastMessage = String.format(
                  "crossed [%.1f, %.1f] on [%d, %d]",
                  x, y,
                  width, height
          );

          Toast.makeText(v.getContext(), toastMessage, Toast.LENGTH_SHORT).show();

          binding.loadingView.setLeft((int) x);
          binding.loadingView.setRight((int) x + 2);

          binding.backgroundView.setTop((int) y);
          binding.backgroundView.setBottom((int) y + 2);
        }
      }

      return false;
    });
  }

  private void shareCurrentUrl() {
    AppUtils2.intentShare(binding.getRoot().getContext(), "", getWebView().getUrl(),
            "");
  }

  /**
   * Asks before leaving a food order; the dialog's action runs close.
   */
  private void showFoodOrderingCloseDialog() {
    showAlertDialog(requireContext(), R.string.food_ordering_on_close_title,
            R.string.food_ordering_on_close_message, R.string.dialog_no,
            R.string.dialog_yes, this::close);
  }

  /**
   * Three entries: left opens the account deep link, right shares the current URL through a
   * chooser when there is one, centre opens home; each dismisses the popup first.
   */
  private void showMallPopupMenu() {
    PopupWindow popupWindow = getPopupWindow();
    MallWebviewHeaderBinding headerBinding = MallWebviewHeaderBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()));
    popupWindow.setContentView(headerBinding.getRoot());

    headerBinding.leftLayout.setOnClickListener(v -> {
      popupWindow.dismiss();
      startActivity(AppUtils.createDeepLinkRedirectionIntent(requireActivity(),
              "account"));
    });

    headerBinding.rightLayout.setOnClickListener(v -> {
      popupWindow.dismiss();

      String currentUrl = getWebView().getUrl();
      if (!TextUtils.isEmpty(currentUrl)) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT,
                currentUrl).setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getString(R.string.dialog_share)));
      }
    });

    headerBinding.centerLayout.setOnClickListener(v -> {
      popupWindow.dismiss();
      startActivity(AppUtils.createDeepLinkRedirectionIntent(requireActivity(),
              "home"));
    });

    popupWindow.showAsDropDown(binding.overlayView);
  }

  /**
   * Inside MainActivity only the back arrow may be added; elsewhere the menu is inflated and home
   * and cart follow menuVisibility.
   */
  private void showPrestoDirectHeaderMenu(Activity activity, Toolbar toolbar,
                                          boolean showBackNav, PdMenuItemVisibility menuVisibility) {
    if (!(activity instanceof MainActivity)) {
      toolbar.inflateMenu(R.menu.menu_presto_direct);
      toolbar.setOnMenuItemClickListener(item -> {
        switch (item.getItemId()) {
          case R.id.menu_item_home:
            loadPrestoDirectHomePage();
            break;
          case R.id.menu_item_cart:
            viewModel.loadPrestoDirectUrl("myCartUrl");
            break;
          case R.id.menu_overflow:
            showPrestoDirectPopupMenu(menuVisibility);
            break;
        }
        return false;
      });
      toolbar.getMenu().findItem(R.id.menu_item_home).setVisible(menuVisibility.getHome());
      toolbar.getMenu().findItem(R.id.menu_item_cart).setVisible(menuVisibility.getCart());
    }

    if (showBackNav) {
      toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
      toolbar.setNavigationOnClickListener(v -> onFragmentBackPressed());
    }
  }

  /**
   * Entries load the manage and order URLs through the view model or share the current URL; item
   * visibility is bound from menuVisibility.
   */
  private void showPrestoDirectPopupMenu(PdMenuItemVisibility menuVisibility) {
    PopupWindow popupWindow = getPopupWindow();
    PrestoDirectWebviewHeaderBinding headerBinding = PrestoDirectWebviewHeaderBinding.inflate(LayoutInflater.from(
            binding.getRoot().getContext()));
    popupWindow.setContentView(headerBinding.getRoot());

    headerBinding.setItemVisibility(menuVisibility);
    headerBinding.headerLayout.setOnClickListener(e -> {
      popupWindow.dismiss();
      viewModel.loadPrestoDirectUrl("manageUrl");
    });

    headerBinding.contentLayout.setOnClickListener(e -> {
      popupWindow.dismiss();
      viewModel.loadPrestoDirectUrl("myOrderUrl");
    });

    headerBinding.footerLayout.setOnClickListener(e -> {
      popupWindow.dismiss();
      shareCurrentUrl();
    });

    popupWindow.showAsDropDown(binding.overlayView);
  }

  /**
   * Scans the finished file so gallery apps can list it; an empty path skips scanning.
   */
  private void singleFileMediaScan(Intent intent) {
    String file = getDownloadedFilePath(intent);
    if (!TextUtils.isEmpty(file)) {
      MediaScannerConnection.scanFile(getContext(), new String[]{file}, null,
              (path, uri) -> {
              });
    }
  }

  /**
   * Keeps the manager in the field so the completion receiver can query the download afterwards.
   */
  private void startDownload(DownloadManager.Request request) {
    downloadManager = (DownloadManager) requireContext().getSystemService(
            Context.DOWNLOAD_SERVICE);
    if (downloadManager != null) downloadManager.enqueue(request);
    pucToast.setTextAndShow(getString(R.string.app_download_started));
  }

  /**
   * On API 30 and later the system bars are hidden through WindowInsetsControllerCompat and return
   * on swipe; below that immersive-sticky, fullscreen and hide-navigation flags are added or
   * cleared. Status bar colour, backgrounds and toolbar follow the same flag.
   */
  private void toggleFullscreenForCustomVideoView(boolean isFullscreen) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      Activity activity = getActivity();

      if (activity != null && binding != null) {
        WindowInsetsControllerCompat insetsController = new WindowInsetsControllerCompat(activity.getWindow(),
                binding.getRoot());

        if (isFullscreen) {
          insetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
          insetsController.hide(WindowInsetsCompat.Type.systemBars());
        } else {
          insetsController.show(WindowInsetsCompat.Type.systemBars());
        }
      }
    } else {
      View view = requireActivity().getWindow().getDecorView();
      int uiOptions = view.getSystemUiVisibility();

      if (isFullscreen) uiOptions = SystemUiFlags.addFlags(uiOptions, View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      else uiOptions = SystemUiFlags.clearFlags(uiOptions,
              View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

      view.setSystemUiVisibility(uiOptions);
    }

    StatusBarHelper.setStatusBarColor(requireActivity(),
            isFullscreen ? R.color.black : R.color.white);

    View decorView = requireActivity().getWindow().getDecorView();

    if (isFullscreen) {
      binding.rootLayout.setBackground(null);
      decorView.setBackground(null);
    } else {
      binding.rootLayout.setBackgroundColor(getResources().getColor(R.color.presto_background));
      decorView.setBackgroundColor(Color.WHITE);
    }

    binding.toolbar.getRoot().setVisibility(isFullscreen ? View.GONE : View.VISIBLE);
  }

  /**
   * Unsupported MIME types only get a toast; supported ones are downloaded with the application
   * context.
   */
  private void triggerDownload(String url, String userAgent, String contentDisposition,
                               String mimeType, long contentLength) {
    if (MimeTypes.isMimeTypeSupported(mimeType)) {
      Context context = requireContext().getApplicationContext();
      downloadTool.downloadFileFromUrl(context, url, userAgent, contentDisposition, mimeType);
    } else {
      pucToast.setTextAndShow("Unsupported file type");
    }
  }

  /**
   * Uses setValue, so it must run on the main thread, as the WebViewClient callbacks do.
   */
  private void vmHideLoadingProgress() {
    PaymentWebViewModel.PaymentEvents events = viewModel.getEvents();

    events.getWebViewLoadingProgress().setValue(100);
    events.getWebViewCommitVisibility().setValue(true);
  }

  private void vmShowLoadingProgress() {
    PaymentWebViewModel.PaymentEvents events = viewModel.getEvents();

    events.getWebViewLoadingProgress().setValue(0);
    events.getWebViewCommitVisibility().setValue(false);
  }

  public boolean canGoBack() {
    return binding.webView.canGoBack();
  }

  /**
   * Routes through FragmentHelper's back handling; also used when a combined payment result asks
   * to navigate back.
   */
  @Override
  public void finish() {
    FragmentHelper.handleBackPress(PaymentWebViewFragment.this);
  }

  @Override
  public void gameFinish(String transactionId) {

    String token = user.getLoginToken();
    if (token != null) {
      viewModel.gameFinish(token, transactionId);
    }

  }

  @Override
  public void generateSSOUserToken() {
    viewModel.jsGenerateSSOUserToken(user.getLoginToken());
  }

  @Override
  public void generateUserToken() {
    viewModel.jsGenerateUserToken(user.getLoginToken(), partnerRefNum);
  }

  @Override
  public void generateVerifyToken() {
    viewModel.jsGeneratePartnerVerifyToken(user.getLoginToken(), partnerRefNum);
  }

  @Override
  public SingleActivityListener getActivityListenerSafely() {
    return FragmentHelper.asSingleActivity(this);
  }

  @Override
  public SingleActivityListener getActivityListenerUnsafe() {
    return FragmentHelper.requireSingleActivity(this);
  }

  @Override
  public void getBasicProfile() {
    JSONObject jsonObject = new JSONObject();
    if (user.isLoggedIn()) {
      if (!user.isMobileNumEmpty()) {
        jsonObject.put("mobileCountryCode", user.getMobileCountryCode());
        jsonObject.put("mobileNumber", user.getMobileNum());
      }
      jsonObject.put("customerName", !TextUtils.isEmpty(user.getConsumerName()) ? user.getConsumerName() : "");
    }

    viewModel.getEvents().getOutboundJsCallbackSuccess()
            .postValue(new OutboundJsCallback("PrestoMPInterfaceCallback.getBasicProfile('%s');", jsonObject));
  }

  @Override
  public void getUserToken() {
    requireActivity().runOnUiThread(() -> {
      String toStr = AppUtils2.getDateTimeStringFromDate(new Date(), "yyyyMMddHHmmss.SSS");
      String token = String.format("%s::%s", user.getLoginToken(), toStr);
      String aes = AppUtils2.encryptData(getContext(), token);
      evaluateJavascript(String.format("PMP.callBackUserToken('%s');", aes));
    });
  }

  public void goBack() {
    binding.webView.goBack();
  }

  @Override
  protected void initStatusBar() {
    super.initStatusBar();

    if (isFoodOrderingType()) {
      StatusBarHelper.setupStatusBar(getActivity(), false, R.color.charcoal_40, false);
    }
  }

  @Override
  public void launchCombinedPayment(String paymentParams) {
    viewModel.launchCombinedPayment(user.getLoginToken(), paymentParams);
  }

  @Override
  public void launchGeneralHelp() {
    FragmentActivity activity = getActivity();
    if (activity != null && getActivity() != null && isAdded())
      startActivity(new Intent(activity, HelpActivity.class));
  }

  @Override
  public void launchQRScanner() {
    cameraPermission.request(requireActivity(), new PermissionRequester.PermissionCallback() {
      @Override
      public void onPermissionGrantedOrAlreadyGranted() {
        if (activityListener != null)
          activityListener.changeScreen(ScanFragment.newInstance(2));
      }

      @Override
      public void onPermissionNotGranted() {
        Toast.makeText(requireActivity(), "Please grant permission for Camera",
                Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  public void navBackHome() {
    getWebView().post(() -> {
      Activity activity = getActivity();
      if (activity != null && !activity.isFinishing()) {
        activity.finish();
      }
    });
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    setHasOptionsMenu(true);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
    super.onCreateContextMenu(menu, v, menuInfo);
    if (from != FROM_OTHER) {
      WebView.HitTestResult result = getWebView().getHitTestResult();
      if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
        menu.setHeaderTitle(getString(R.string.app_download));
        menu.add(0, 1, 0, getString(R.string.app_save_image)).setOnMenuItemClickListener(item -> {
          String url = result.getExtra();
          executeImageDownload(requireContext(), url);
          return false;
        });
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    LayoutInflater themedInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
            R.style.Theme_PaymentWebViewFragment));
    binding = DataBindingUtil.inflate(themedInflater, R.layout.fragment_payment_webview,
            container, false);

    return binding.getRoot();
  }

  @Override
  public void onDestroy() {
    getWebView().removeAllViews();
    getWebView().destroy();
    super.onDestroy();
  }

  @Override
  public void onDestroyView() {
    getWebView().removeAllViews();
    getWebView().destroy();
    super.onDestroyView();
    dismissAlertDialog();
    if (from != FROM_BOTTOMNAVCART) LiveDataBus.publish(47,
            "");
  }

  @Override
  public void onFragmentBackPressed() {
    if (getWebView().canGoBack()) {
      getWebView().goBack();
    } else {
      close();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    getWebView().onPause();
    webViewBundle = new Bundle();
    webViewBundle.putString(URL, getWebView().getUrl());
    getWebView().saveState(webViewBundle);
    requireContext().unregisterReceiver(onDownloadCompleteReceiver);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (getContext() != null) {
      ContextCompat.registerReceiver(getContext(), onDownloadCompleteReceiver,
              new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED);
    }
    getWebView().onResume();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    FragmentActivity activity = requireActivity();
    StatusBarHelper.setupStatusBar(activity, activity instanceof MainActivity, R.color.presto_white, true);
    initExtras();
    initViewModel();
    if (isFoodOrderingType()) {
      resetConstraint();
    }
    initToolbar();
    initContent();
    initEventBus();
  }

  @Override
  public void proxyAnalytics(String evenytType, String data) {
    analyticsTool.emitBridgedEvent(evenytType, data);
  }

  @Override
  public void requiresWebViewStyle(String title, String headerType) {
    getWebView().post(() -> {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        Bundle extras = getArguments();
        if (extras != null) {
          TextView titleText = binding.toolbar.titleText;
          Toolbar toolbar = binding.toolbar.toolbar;

          boolean isValidTitle = false;
          boolean shouldTruncate = false;

          if (!TextUtils.isEmpty(title)) {
            isValidTitle = true;
            titleText.setText(title);
          } else titleText.setText(extras.getString(TITLE));

          MallWebViewHeaderType styleType = MallWebViewHeaderType.resolve(headerType);

          if (styleType != null) {
            toolbar.getMenu().clear();

            // Worked out once here and used by every style that may show a back or close icon.
            boolean showBackNavigation = hasBackOrUpNavigation();

            switch (styleType) {
              case BACK_NAV:
                if (showBackNavigation) {
                  toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
                  toolbar.setNavigationOnClickListener(v -> onFragmentBackPressed());
                }
                break;
              // Types D to G differ only in the flags passed to PdMenuItemVisibility.
              case HEADER_TYPE_D:
                showPrestoDirectHeaderMenu(activity, toolbar, showBackNavigation,
                        new PdMenuItemVisibility(true, true, true, true, false));
                break;
              case HEADER_TYPE_E:
                showPrestoDirectHeaderMenu(activity, toolbar, showBackNavigation,
                        new PdMenuItemVisibility(true, true, true, true, true));
                break;
              case HEADER_TYPE_F:
                showPrestoDirectHeaderMenu(activity, toolbar, showBackNavigation,
                        new PdMenuItemVisibility(true, false, true, true, true));
                break;
              case HEADER_TYPE_G:
                showPrestoDirectHeaderMenu(activity, toolbar, showBackNavigation,
                        new PdMenuItemVisibility(true, false, true, true, false));
                break;
              // Single-page style closes the whole activity instead of stepping back.
              case SINGLE_PAGE:
                if (showBackNavigation) {
                  toolbar.setNavigationIcon(R.drawable.ic_close_charcoal_24dp);
                  toolbar.setNavigationOnClickListener(v -> activity.finish());
                }
                break;
              case BACK_NAV_WITH_MENU:
                if (!(activity instanceof MainActivity)) {
                  toolbar.inflateMenu(R.menu.menu_mall_navigation);
                  toolbar.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                      case R.id.menu_item_search:
                        startActivity(
                                AppUtils.createDeepLinkRedirectionIntent(requireActivity(),
                                        "search"));
                        break;
                      case R.id.menu_item_cart:
                        startActivity(
                                AppUtils.createDeepLinkRedirectionIntent(requireActivity(),
                                        "cart"));
                        break;
                      case R.id.menu_overflow:
                        showMallPopupMenu();
                        break;
                    }
                    return false;
                  });
                }
                if (showBackNavigation) {
                  toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
                  toolbar.setNavigationOnClickListener(v -> onFragmentBackPressed());
                }
                break;
            }
            shouldTruncate = true;
          }

          if (isValidTitle && shouldTruncate) {
            titleText.setEllipsize(TextUtils.TruncateAt.END);
            titleText.setLines(1);
          }
        }
      }
    });
  }

  @Override
  public void startDownloadImage(String url) {
    executeImageDownload(requireContext(), url);
  }

  @Override
  public void triggerTouch(int x, int y) {
    getWebView().post(() -> AppUtils2.dispatchTouch(getWebView(), x, y));
  }

  @Override
  public void accountBindSuccess() {

  }
}
