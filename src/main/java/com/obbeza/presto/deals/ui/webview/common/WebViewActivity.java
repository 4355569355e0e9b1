/*
 * Shows a JavaScript-enabled web page for adding a card, making a payment, completing a 3-D Secure
 * redirect or viewing a plain URL, chosen by the "postType" extra. onCreate wires view-model
 * events to the UI first, then setUpWebView configures the view and asks the view model to build a
 * request. The built form comes back through getOutboundFormSuccess and is POSTed by
 * postOutboundForm. Page callbacks watch for Adyen result URLs. The completion URL starts
 * card-status polling, whose results reach handleAddCardStatus. The payment and top-up result URLs
 * publish client info on LiveDataBus and close the screen.
 */
package com.obbeza.presto.deals.ui.webview.common;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.bean.PaymentRedirectParams;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ProgressDialogTool;
import com.obbeza.presto.deals.widget.webview.jsinterface.WebviewJsInterface;

import common.android.arch.resource.InitializedLiveData;

import app.binding.ActivityWebviewBinding;
import app.livedata.LiveDataBus;
import app.model.ClientInfo;
import my.lorlelin.app.R;
import payments.AddCardResult;
import payments.OutboundManageCardStatus;
import payments.PaymentHttpRequest;
import ui.widget.AppToast;
import app.user.User;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * This page used for open add card form
 * must be support js
 */
public class WebViewActivity extends InjectableBaseActivity implements WebviewJsInterface.Callback {

    User user;
    AppToast pucToast;
    ProgressDialogTool manageCardProgressDialog;
    private ActivityWebviewBinding binding;
    private WebViewViewModel viewModel;
    /**
     * Stays null when the extra is absent; setUpWebView then loads no page, and navigationClick
     * simply finishes.
     */
    private String postType = null;
    /**
     * Passed with each status to AddCardStatus validation in handleAddCardStatus.
     */
    private int pollCount = 0; //Number of times polling is called.
    /**
     * Set once any result URL has been acted on and never reset, so after that onPageFinished
     * ignores every result URL.
     */
    private boolean authorisationHandled = false;
    /**
     * Counts reloads made after load errors; reloadWebView sets the limit.
     */
    private int reloadCount = 0;

    @SuppressLint({"SetJavaScriptEnabled", "ClickableViewAccessibility"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        // Read once here; it selects the setup branch in setUpWebView and is checked again by page
        // callbacks and navigation.
        postType = getIntent().getStringExtra("postType");

        // The view model must exist before setUpWebView, because the request calls there and the
        // page callbacks both go through viewModel.
        setUpViewModel();
        setUpWebView();
    }

    private void setUpViewModel() {
        final ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(WebViewViewModel.class);

        final WebViewViewModel.WebViewEvents outboundEvents = viewModel.getEvents();
        outboundEvents.getLoadingLive().observe(this, this::updateLoadingIndicator);
        outboundEvents.getWebViewLoadingProgress().observe(this, this::updateProgress);
        outboundEvents.getWebViewCommitVisibility().observe(this, this::setWebViewVisible);
        outboundEvents.getErrorEventStream().observe(this, this::showNetworkError);
        outboundEvents.getManageCardStatusSuccess().observe(this, this::handleAddCardStatus);
        // The form* requests made in setUpWebView are answered here, and the built request is
        // POSTed into the web view.
        outboundEvents.getOutboundFormSuccess().observe(this, this::postOutboundForm);
    }

    private void setWebViewVisible(final boolean visible) {
        this.binding.webView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navBackHome() {
        LiveDataBus.publish(40, "");

        // Posting to the web view queues finish on the UI thread, whatever thread the JavaScript
        // bridge calls this from.
        getWebView().post(this::finish);

    }

    @Override
    public void authorise3DSComplete(String md, String paReq) {
        // Hands the 3-D Secure values back to the caller with RESULT_OK: md under "md" and paReq
        // under "paResponse".
        final Intent intent = new Intent();
        intent.putExtra("md", md);
        intent.putExtra("paResponse", paReq);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void authoriseMallPaymentFinalize() {
        // Unlike the 3-D Secure path, finalizing a mall payment returns RESULT_OK with no data.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Configures the web view and loads its content according to the post type.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        final WebSettings settings = getWebView().getSettings();

        // DOM storage, JavaScript and script-opened windows are all enabled. The user agent keeps
        // the platform default and appends " presto", and the publish*Result methods later read it
        // back into ClientInfo.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setUserAgentString(WebSettings.getDefaultUserAgent(this) + " presto");

        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        getWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(final WebView view, final int newProgress) {
                // Feeds the same progress bar as the view-model events; a value of 100 hides it.
                updateProgress(newProgress);
            }
        });

        getWebView().setWebViewClient(new WebViewClient() {
            // Runs a script that calls authorise3DSComplete on the Java object registered as
            // "Authorise3DSInterface", which setUpWebView adds only for the redirect post type.
            private void authorise3DS() {
                final String fullCode =
                        "javascript:window.Authorise3DSInterface.authorise3DSComplete();";
                getWebView().loadUrl(fullCode);
            }


            @Override
            public void onPageCommitVisible(final WebView view, final String url) {
                super.onPageCommitVisible(view, url);
                // Shows the content as soon as the first frame can be drawn, before
                // onPageFinished.
                showContent();
            }

            @Override
            public void onPageFinished(WebView view, final String url) {
                super.onPageFinished(view, url);
                showContent();

                // In redirect mode this runs after every finished page, not only the first one.
                if (!TextUtils.isEmpty(postType) && "redirect".equals(postType)) {
                    runOnUiThread(this::authorise3DS);

                }

                // The three result URLs share one flag. For example, if hpp-complete finishes
                // first, polling starts, and a later authorisation-result page is ignored.
                if (url.contains("/c/pg/adyen/hpp-complete") && !authorisationHandled) {
                    authorisationHandled = true;
                    startStatusPolling();
                }


                if (url.contains("/c/pg/adyen/payment/authorisation-result") && !authorisationHandled) {
                    authorisationHandled = true;
                    publishPaymentResult();
                }

                if (url.contains("c/pg/adyen/top-up/authorisation-result") && !authorisationHandled) {
                    authorisationHandled = true;
                    publishTopUpResult();
                }


            }

            @Override
            public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Sets progress to 0 and hides the view until a commit or a finish shows the
                // content again.
                hideContent();

                if (url.contains("/c/pg/adyen/hpp-complete")) {
                    getWebView().setVisibility(View.INVISIBLE);
                }

                if (url.contains("/c/pg/adyen/payment/authorisation-result")) {
                    getWebView().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                // On a load error the content is shown, a reload is tried (reloadWebView caps the
                // count), and the error is logged.
                showContent();
                reloadWebView();
                logError(view.getContext(), errorCode, description);
            }

            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
                return handleUrlOverrideInternal(view, url, Uri.parse(url));
            }

            @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
            @Override
            public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
                return handleUrlOverrideInternal(view, request.getUrl().toString(), request.getUrl());
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onReceivedError(final WebView view, final WebResourceRequest request, final WebResourceError error) {
                super.onReceivedError(view, request, error);

                // Only errors for the view's current main URL are acted on, so failures of
                // subresources are ignored; unlike the older overload, this one does not reload.
                if (String.valueOf(request.getUrl()).equals(view.getUrl())) {
                    showContent();
                    logError(view.getContext(), error.getErrorCode(), (String) error.getDescription());
                }

            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedHttpError(final WebView view, final WebResourceRequest request, final WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);

                // Applies the same main-URL filter to HTTP error statuses and logs the status code
                // and reason phrase.
                if (String.valueOf(request.getUrl()).equals(view.getUrl())) {
                    showContent();
                    logError(view.getContext(), errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                }
            }


            @SuppressLint("WebViewClientOnReceivedSslError")
            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // The default implementation cancels the load, so a page with a certificate error
                // does not load.
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Left null when the extra is absent; the add-card branch uses that null to choose plain
        // tokenization.
        final String inputJson = this.getIntent().getStringExtra("input_json");

        if ("addCard".equals(postType) || "topUpAddCard".equals(postType)) {
            if (inputJson == null) { //tokenization
                // Plain tokenization is built from the user's login token and SMS code, with no
                // JSON input.
                viewModel.formTokenizationInfo(user.getLoginToken(), String.valueOf(user.getSmsCode()), null);
            } else { //adyen tokenization
                viewModel.formAdyenHPPPaymentRequest(inputJson);
            }
            initToolBarData(binding.viewModel, true, R.string.web_view_title_add);
        } else if ("payment".equals(postType) || "3dsTopUp".equals(postType)) {
            initToolBarData(binding.viewModel, true, R.string.web_view_title_payment);
            viewModel.formRequestPaymentOr3DS(inputJson);

        } else if ("redirect".equals(postType)) {
            initToolBarData(binding.viewModel, true, R.string.web_view_title_payment);
            // The bridge is registered before the request is made, so authorise3DS in
            // onPageFinished can reach it on the loaded page.
            getWebView().addJavascriptInterface(new WebviewJsInterface(this), "Authorise3DSInterface");

            final String redirectUrl = getIntent().getStringExtra("redirectUrl");
            final PaymentRedirectParams params = this.getIntent().getParcelableExtra("redirectParams");
            viewModel.formRequestRedirect(redirectUrl, params);

        } else if ("noPost".equals(postType)) {
            final String url = getIntent().getStringExtra("url");
            // The title resource defaults to -1 when it is absent; a non-empty titleStr then
            // replaces the toolbar text.
            final int title = getIntent().getIntExtra("title", -1);
            final String titleStr = getIntent().getStringExtra("titleStr");
            initToolBarData(binding.viewModel, true, title);
            if (!TextUtils.isEmpty(titleStr)) {
                binding.viewModel.titleText.setText(titleStr);
            }
            // Plain URLs get the bridge under a different name, "PrestoMPInterface", and are
            // loaded with GET rather than through a posted form.
            getWebView().addJavascriptInterface(new WebviewJsInterface(this), "PrestoMPInterface");
            getWebView().loadUrl(url);
        }
        // Runs for every post type, including missing or unknown ones that load no page.
        setToolBarIcon(binding.viewModel, R.drawable.ic_arrow_back_ios_white_24dp, true);
    }

    private boolean handleUrlOverrideInternal(final WebView view, final String url, final Uri request) {
        // Navigating to the completion URL starts polling and returns true, so the WebView never
        // loads it; the flag is set here but not checked.
        if (url.contains("/c/pg/adyen/hpp-complete")) {
            authorisationHandled = true;

            startStatusPolling();
            return true;
        }

        final String host = request.getHost();


        // Links whose host ends in ".page.link" are handed to whatever app handles ACTION_VIEW.
        // True is returned whether or not such an app was found, so the WebView never loads them.
        if (host != null && host.endsWith(".page.link")) {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(request);
                startActivity(intent);
            } catch (final ActivityNotFoundException e) {
                pucToast.setTextAndShow("No Activity found to handle Intent");
            }
            return true;
        }

        return false;
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        // A missing or empty postType just closes the screen; redirect mode also reports
        // RESULT_CANCELED to the caller.
        if (TextUtils.isEmpty(getIntent().getStringExtra("postType"))) {
            finish();
        } else {
            if ("redirect".equals(postType)) { //redirect
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            if (!"payment".equals(postType)) {
                finish();
            }
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (TextUtils.isEmpty(getIntent().getStringExtra("postType"))) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    public void logAddCardFailed() {

    }

    @Override
    public void onPause() {
        super.onPause();
        getWebView().onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        getWebView().onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyWebView();
    }

    private void updateLoadingIndicator(final Map<String, Boolean> map) {
        // Any true flag shows the bar, and an empty or all-false map hides it; for example,
        // {a=false, b=true} shows it.
        final boolean isAnyLoading = map.containsValue(true);
        binding.progressBar.setVisibility(isAnyLoading ? View.VISIBLE : View.GONE);
    }

    private void updateProgress(final int progress) {
        binding.progressBar.setProgress(progress);
        // For example, 40 shows the bar at 40%, and 100 hides it.
        binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    private void handleAddCardStatus(final OutboundManageCardStatus status) {
        // The status and the number of polls sent so far are turned into a result. Only SUCCESS,
        // PENDING and FAILED are acted on; any other status leaves the screen and the dialog as
        // they are.
        final AddCardResult addCardStatusResult = AddCardStatus.addCardStatusValidation(status, pollCount);
        final AddCardStatus addCardStatus = addCardStatusResult.getAddCardStatus();

        switch (addCardStatus) {
            case SUCCESS:
            case PENDING:
            case FAILED:
                // Channel 7 receives the whole result before the status screen opens;
                // openLegacyStatus also finishes this activity.
                LiveDataBus.publish(7, addCardStatusResult);
                openLegacyStatus(addCardStatus.getLegacyStatus(), addCardStatusResult.getMessage());
                // The dialog was shown when polling began and is dismissed once the status screen
                // has been started.
                manageCardProgressDialog.dismiss(this);
                break;
        }
    }

    private void showNetworkError(final PrestoNetworkError error) {
        pucToast.setTextAndShow(error.getMessage());
        manageCardProgressDialog.dismiss(context);
    }

    private void showContent() {
        final WebViewViewModel.WebViewEvents outboundEvents = viewModel.getEvents();
        // Progress 100 hides the bar through the updateProgress observer, and true makes the web
        // view visible.
        outboundEvents.getWebViewLoadingProgress().setValue(100);
        outboundEvents.getWebViewCommitVisibility().setValue(true);
    }

    private void hideContent() {
        final WebViewViewModel.WebViewEvents outboundEvents = viewModel.getEvents();
        outboundEvents.getWebViewLoadingProgress().setValue(0);
        outboundEvents.getWebViewCommitVisibility().setValue(false);
    }

    private void postOutboundForm(final PaymentHttpRequest req) {
        // The view model's request supplies both the URL and the encoded body, which postUrl sends
        // as a POST.
        getWebView().postUrl(req.getUrl(), req.getByteArray());
    }

    private void startStatusPolling() {
        manageCardProgressDialog.show(this);
        // The first tick fires at once and the next ones every 3 seconds. takeWhile ends the
        // stream the first time shouldContinuePolling returns false, so at most five polls run, at
        // 0, 3, 6, 9 and 12 seconds.
        final io.reactivex.disposables.Disposable disposable = io.reactivex.Observable.interval(0, 3, TimeUnit.SECONDS)
                .takeWhile(this::shouldContinuePolling)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(this::pollCardStatus);

        disposables.add(disposable);
    }

    private boolean shouldContinuePolling(final Long aLong) {
        final boolean cardStatusRetry;
        final InitializedLiveData<OutboundManageCardStatus> statusLive = viewModel.getEvents().getManageCardStatusSuccess();
        // No status yet counts as a retry; otherwise only a "Pending" status, compared
        // case-insensitively, keeps polling going.
        if (statusLive.hasValue()) {
            final String status = statusLive.getValue().getStatus();
            cardStatusRetry = "Pending".equalsIgnoreCase(status);
        } else {
            cardStatusRetry = true;
        }

        // Polling stops once the activity is finishing, for example after the status screen has
        // opened.
        boolean activityVisible = !isFinishing();

        // For example, tick 5 fails aLong < 5 even if the status is still Pending, so polling ends
        // after five polls.
        return cardStatusRetry && activityVisible && aLong < 5;
    }

    /**
     * Load card status.
     */
    private void pollCardStatus(final Long aLong) {
        // Each tick asks the view model for the status using the login token. The answer arrives
        // through getManageCardStatusSuccess, which both handleAddCardStatus and the next
        // shouldContinuePolling read.
        viewModel.manageCardStatus(user.getLoginToken());
        pollCount++;
    }

    private void publishTopUpResult() {
        final String userAgent = getWebView().getSettings().getUserAgentString();

        // ClientInfo bundles the device IP, the web view's user agent with the " presto" suffix
        // and a JSON content type. Channel 22 carries the top-up result, and then the activity
        // closes.
        final String ipAddress = AppUtils2.getIPAddress(this);
        final ClientInfo clientInfo = new ClientInfo(ipAddress, userAgent, "application/json");
        LiveDataBus.publish(22, clientInfo);
        finish();
    }

    private void publishPaymentResult() {
        final String userAgent = getWebView().getSettings().getUserAgentString();

        final String ipAddress = AppUtils2.getIPAddress(this);
        final ClientInfo clientInfo = new ClientInfo(ipAddress, userAgent, "application/json");
        // Channel 9 carries the payment result; otherwise this works like publishTopUpResult.
        LiveDataBus.publish(9, clientInfo);
        finish();
    }

    private void openLegacyStatus(final String status, final String message) {
        final Intent intent = new Intent(this, LegacyStatusActivity.class);
        intent.putExtra("type", status);
        // The message extra is omitted when it is null, so the status screen sees it as absent.
        if (message != null) {
            intent.putExtra("message", message);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Retries loading the page after a load error, up to a fixed number of attempts.
     */
    private void reloadWebView() {
        // reloadCount starts at 0 and is checked before it is incremented, so reloads happen at
        // counts 0 through 6, seven in all. Later errors only show the content and log.
        if (reloadCount <= 6) {
            reloadCount++;
            final WebView webView = getWebView();
            // The cache and history are cleared first, so the retry does not reuse cached
            // responses.
            webView.clearCache(true);
            webView.clearHistory();
            webView.reload();
        }
    }

    private WebView getWebView() {
        return binding.webView;
    }


    private void destroyWebView() {
        final WebView webView = getWebView();

        // The page is unloaded and its state cleared before the view leaves the layout; destroy
        // comes last, after which the WebView must not be used.
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.removeAllViews();

        final ViewGroup viewGroup = binding.contentLayout;
        viewGroup.removeAllViews();
        webView.destroy();
    }

    @SuppressLint("LogNotTimber")
    private void logError(final Context context, final int errorCode, final String description) {
        // Example output: code=404,message=Not Found.
        Logger.d("code=" + errorCode + ",message=" + description);
    }
}
