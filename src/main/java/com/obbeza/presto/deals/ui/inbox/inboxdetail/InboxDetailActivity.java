/*
 * Shows the detail screen for one inbox message. An InboxDetail parcelable is read from the
 * launching intent, the header views are filled from it, and the message body is rendered in a
 * WebView, either by loading a URL or as inline HTML. Loading state moves through the view model's
 * LiveData events: WebViewClient callbacks set the values, and observers registered in
 * observeEvents apply them to the progress bar and the WebView. Links inside the page are sent to
 * external apps for deep links and PDFs. The action button opens either a browser intent or a mini
 * app.
 */
package com.obbeza.presto.deals.ui.inbox.inboxdetail;

import app.deals.MiniAppAccessor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.binding.InboxDetailBinding;
import app.user.User;

import com.obbeza.presto.deals.ui.inbox.InboxDetail;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class InboxDetailActivity extends InboxDetailBaseActivity {
    private InboxDetailViewModel viewModel;
    private InboxDetailBinding binding;
    /**
     * These three fields are assigned by InboxDetailActivityInjector when the base class's inject
     * runs, which happens while super.onCreate executes.
     */
    User user;
    MiniAppAccessor miniAppAccessingTool;
    AppToast pucToast;


    /**
     * Packs the detail under the same "ARGS_INBOX_DETAILS" key that readDetailFromIntent looks up.
     */
    public static void start(Context context, InboxDetail inboxDetail) {
        Intent starter = new Intent(context, InboxDetailActivity.class);
        starter.putExtra("ARGS_INBOX_DETAILS", inboxDetail);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inbox_detail);
        // This works only because injection already ran inside super.onCreate; otherwise
        // miniAppAccessingTool would still be null.
        miniAppAccessingTool.init(getLifecycle());
        // Must run before readDetailFromIntent, because observeEvents creates the viewModel that
        // readDetailFromIntent writes to.
        observeEvents();
        readDetailFromIntent();
        initView();
        // Runs last so that the detail it reads from the view model is the one
        // readDetailFromIntent just stored.
        setupActionButton();
    }

    private void readDetailFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("ARGS_INBOX_DETAILS")) {
            InboxDetail inboxDetail = intent.getParcelableExtra("ARGS_INBOX_DETAILS");
            // The detail is stored even when it is null. The button listener then captures null,
            // and openActionLink returns without acting.
            viewModel.setInboxDetail(inboxDetail);
            if (inboxDetail != null) {
                bindDetail(inboxDetail);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the activity's lifecycle so the WebView resumes and pauses its own work along
        // with the screen.
        getWebView().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWebView().onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releaseWebView();
    }

    @Override
    public void onBackPressed() {
        WebView webView = getWebView();
        // Back first walks the WebView's page history; the activity handles back only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    private void observeEvents() {
        viewModel = new ViewModelProvider(this).get(InboxDetailViewModel.class);
        InboxDetailViewModel.Events events = viewModel.getEvents();
        events.getWebViewLoadingProgress().observe(this, progress -> setLoadingProgress(progress));
        events.getWebViewCommitVisibility().observe(this, visible -> setWebViewVisible(visible));
    }

    private void initView() {
        initToolBarData(binding.toolbar, true, R.string.main_tab_inbox);
        setToolBarIcon(binding.toolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);
        setupWebView();

    }

    /**
     * Categories other than Promotion and Update leave the icon unchanged.
     */
    private void setCategoryIcon(ImageView iconView, String messageCategory) {
        // drawable resource ids of the category icons
        if ("Promotion".equalsIgnoreCase(messageCategory)) {
            iconView.setImageResource(R.drawable.ic_inbox_promotion);
        } else if ("Update".equalsIgnoreCase(messageCategory)) {
            iconView.setImageResource(R.drawable.ic_inbox_update);
        }
    }

    private void setMsgTypeText(TextView messageTypeText, String messageCategory) {
        // Any category other than "Update", null included, gets the promo label.
        if ("Update".equalsIgnoreCase(messageCategory)) {
            messageTypeText.setText(getString(R.string.inbox_msg_type_presto_update));
        } else {
            messageTypeText.setText(getString(R.string.inbox_msg_type_promo));
        }
    }

    private void setPublishDate(TextView dateTextView, String publishDate) {
        // Same rule as InboxItem.getDate: a numeric string is formatted as a date, and a string
        // with "/" is shown as it is.
        if (!publishDate.contains("/")) {
            dateTextView.setText(AppUtils2.getEnglishDate(Long.valueOf(publishDate)));
        } else {
            dateTextView.setText(publishDate);
        }
    }
    /**
     * Method name        : bindDetail
     * Function           : To bind data on binding content
     **/
    private void bindDetail(InboxDetail inboxDetail) {
        setCategoryIcon(binding.avatarImage, inboxDetail.getMsgCategory());
        setMsgTypeText(binding.dateText, inboxDetail.getMsgCategory());
        setPublishDate(binding.titleText, inboxDetail.getPublishDate());
        binding.bodyText.setText(inboxDetail.getMsgTitle());
        // An empty button content type means there is no action, so the frame holding the button
        // is hidden; otherwise the button shows its name.
        if (inboxDetail.getBtnContentType().isEmpty()) {
            binding.contentFrame.setVisibility(View.GONE);
        } else {
            binding.contentFrame.setVisibility(View.VISIBLE);
            binding.actionButton.setText(inboxDetail.getBtnName());
        }
        loadMessageBody(inboxDetail);
    }

    private void setLoadingProgress(int progress) {
        binding.progressBar.setProgress(progress);
        // The bar hides only at exactly 100. Any lower value, including the 0 set at load start,
        // shows it.
        binding.progressBar.setVisibility(progress == 100 ? View.GONE : View.VISIBLE);
    }

    private void setWebViewVisible(boolean visible) {
        getWebView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private WebView getWebView() {
        return binding.webView;
    }

    /**
     * Resets progress to 0 and hides the WebView. The LiveData observers apply both values;
     * setValue must be called on the main thread, where WebViewClient callbacks run.
     */
    private void markLoadStart() {
        InboxDetailViewModel.Events events = viewModel.getEvents();
        events.getWebViewLoadingProgress().setValue(0);
        events.getWebViewCommitVisibility().setValue(false);
    }

    /**
     * Called from page finish, commit-visible and error callbacks, so the WebView becomes visible
     * even after a failed load. Repeated calls only set the same values again.
     */
    private void markLoadComplete() {
        InboxDetailViewModel.Events events = viewModel.getEvents();
        events.getWebViewLoadingProgress().setValue(100);
        events.getWebViewCommitVisibility().setValue(true);
    }

    private void loadMessageBody(InboxDetail inboxDetail) {
        String messageSource = inboxDetail.getMsgSource();
        String messageBody = inboxDetail.getMsgBody();
        // For this source the body is a URL, and an empty body loads nothing. Any other source
        // treats the body as HTML with no base URL.
        if ("PrestoUniverseLink".equalsIgnoreCase(messageSource)) {
            if (!messageBody.isEmpty()) {
                binding.webView.loadUrl(messageBody);
            }
        } else {
            binding.webView.loadDataWithBaseURL(null, messageBody, "text/html", "UTF-8", null);
        }
    }

    private void setupWebView() {
        WebSettings webSettings = getWebView().getSettings();
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setUserAgentString(WebSettings.getDefaultUserAgent(InboxDetailActivity.this) + " presto");

        getWebView().setLayerType(View.LAYER_TYPE_HARDWARE, null);
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int fraction) {
                // The WebChromeClient's 0–100 progress drives the bar directly, not through the
                // LiveData events.
                setLoadingProgress(fraction);
            }
        };
        getWebView().setWebChromeClient(webChromeClient);
        WebViewClient webViewClient = new WebViewClient() {
            private void logWebError(int code, String description) {
                Logger.d("code=" + code + ",message=" + description);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new page starts scrolled to the top of the surrounding scroll view.
                binding.scrollView.smoothScrollTo(0, 0);
                markLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                markLoadComplete();
            }

            /**
             * This method is called when page rendered on screen(can be see), still may loading on background
             * @param view Web
             * @param url url
             **/
            @Override
            public void onPageCommitVisible(WebView view, String url) {
                super.onPageCommitVisible(view, url);
                markLoadComplete();
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                String requestedUrl = String.valueOf(request.getUrl());
                // Only an error for the page's own URL ends the loading state. Failures of
                // subresources, whose URL differs, are ignored.
                if (requestedUrl.equals(view.getUrl())) {
                    markLoadComplete();
                    logWebError(errorResponse.getStatusCode(), errorResponse.getReasonPhrase());
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                String requestedUrl = String.valueOf(request.getUrl());
                if (requestedUrl.equals(view.getUrl())) {
                    markLoadComplete();
                    logWebError(error.getErrorCode(), (String) error.getDescription());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                markLoadComplete();
                logWebError(errorCode, description);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
                // Defers to the superclass, whose default behavior cancels the load.
                super.onReceivedSslError(webView, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Both overloads delegate to handleLink. Returning true stops the WebView from
                // loading the URL itself.
                return handleLink(webView, request.getUrl().toString(), request.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return handleLink(webView, url, Uri.parse(url));
            }

            // A deep link goes to a browser intent and a PDF link to an external viewer, and both
            // return true even if no app can handle them, in which case a toast is shown. Any
            // other URL returns false, so the WebView loads it.
            private boolean handleLink(WebView webView, String urlString, Uri currentUri) {
                if (AppUtils.isDeepLink(currentUri, urlString)) {
                    Intent intent = AppUtils.getBrowserIntent(context, urlString);
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        pucToast.setTextAndShow("No Activity found to handle Intent");
                        Logger.logException(e);
                    }
                    return true;
                } else if (AppUtils.isPDFLink(urlString)) {
                    try {
                        AppUtils2.intentOpenPDFExternal(InboxDetailActivity.this, urlString);
                    } catch (ActivityNotFoundException e) {
                        pucToast.setTextAndShow("No Activity found to handle Intent");
                        Logger.logException(e);
                    }
                    return true;
                }
                return false;
            }
        };
        getWebView().setWebViewClient(webViewClient);
    }

    private void openActionLink(InboxDetail inboxDetail, View clickedView) {
        if (inboxDetail == null) {
            return;
        }
        String contentUrl = inboxDetail.getBtnContentUrl();
        String contentType = inboxDetail.getBtnContentType();
        String contentTypeRef = inboxDetail.getBtnContentTypeRef();
        Intent intentOpenExternal = null;
        // A dynamic link or a "public-link" content type opens through a browser intent. Anything
        // else goes to the mini app with the content type ref and URL.
        if (AppUtils.isDynamicLink(InboxDetailActivity.this, contentUrl) || "public-link".equalsIgnoreCase(contentType)) {
            intentOpenExternal = AppUtils.getBrowserIntent(this, contentUrl);
        }

        if (intentOpenExternal == null) {
            miniAppAccessingTool.accessMiniApp(this, contentTypeRef, contentUrl);
        } else {
            try {
                startActivity(intentOpenExternal);
            } catch (ActivityNotFoundException exception) {
                // A failure here is only logged; unlike handleLink, no toast is shown.
                Logger.logException(exception);
            }
        }

    }

    private void setupActionButton() {
        InboxDetail inboxDetail = viewModel.getInboxDetail();
        // The detail is captured once at setup, so later changes to the view model's detail do not
        // reach this listener.
        binding.actionButton.setOnClickListener(view -> openActionLink(inboxDetail, view));
    }

    private void releaseWebView() {
        WebView webView = getWebView();
        webView.clearHistory();
        webView.clearCache(true);
        // Clears history and cache and loads a blank page before removing child views. destroy
        // comes last because a destroyed WebView cannot be used.
        webView.loadUrl("about:blank");
        webView.removeAllViews();
        webView.destroy();
    }
}
