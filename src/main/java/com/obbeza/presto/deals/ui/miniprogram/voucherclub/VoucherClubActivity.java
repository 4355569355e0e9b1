/*
 * Hosts a web mini program in a WebView and bridges it to native wallet features. The page calls
 * native methods through the VCMPInterface callbacks, which either answer at once or hand the work
 * to the view model. View-model LiveData events and two LiveDataBus events come back here and are
 * turned into JavaScript calls on the page by dispatchCallback. A payment follows a fixed path:
 * doPayment stores the request in fields, checks balance, location and transfer limit, builds the
 * transaction JSON and shows the verification screen, and verifyResult then pays with the returned
 * PIN using those same fields. A top-up checks KYC status first and, when the top-up screen
 * returns, reports the new balances to the page.
 */
package com.obbeza.presto.deals.ui.miniprogram.voucherclub;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.ApiResponse;
import com.obbeza.presto.deals.bean.JsTransactionPaymentDetail;
import com.obbeza.presto.deals.bean.VcTransaction;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.bean.WalletSummary;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.wallet.topup.EMoneyTopUpSelectionActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.OtpPromptHelper;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ResponseJsonParser;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;
import com.obbeza.presto.deals.widget.dialog.PwDialog;
import com.obbeza.presto.deals.widget.webview.PucWebView;
import com.obbeza.presto.deals.widget.webview.jsinterface.VCMPInterface;

import app.binding.ActivityMiniProgramBinding;
import app.livedata.LiveDataBus;
import app.location.LocationRequester;
import app.user.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import transactionpin.TransactionPinHelper;

import webclient.PucWebViewClient;
import webclient.WebViewListener;

/**
 * Acts as the callback target for the page bridge, the biometric helper and the location
 * requester, so all three feed into the same stored payment state.
 */
public class VoucherClubActivity extends VoucherClubBaseActivity
        implements VCMPInterface.Callback,
            BiometricHelper.BiometricCallback, LocationRequester.LocationResultListener {
    @Inject
    User userSession;
    @Inject
    LocationRequester locationHelper;
    @Inject
    TransactionPinHelper mfaHelper;
    @Inject
    AppToast toaster;

    private ActivityMiniProgramBinding binding;
    private VoucherClubVModel viewModel;
    private PwDialog loadingDialog;
    /**
     * Read from the start intent in onCreate and reloaded as-is when the error view's retry is
     * pressed.
     */
    private String url;
    /**
     * doPayment writes these payment fields, and buildVcTransaction, onLocationResultSuccess and
     * verifyResult read them later. A second doPayment that arrives before verification finishes
     * overwrites the pending request.
     */
    private String paymentType;
    private String itemRefNum;
    private int amount;
    private String accountNum;
    private String mobileNum;
    /**
     * Rebuilt by every startMfaFlow call and passed to the verification screen as the raw
     * authentication info.
     */
    private String vcTransactionJson;

    /**
     * The "url" extra key must match the key that onCreate reads.
     */
    public static Intent getStartIntent(Context context, String url) {
        return new Intent(context, VoucherClubActivity.class)
                .putExtra("url", url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_mini_program);
        // The URL must be read before initView, because initView starts loading it.
        url = getIntent().getStringExtra("url");

        initView();
        observeViewModel();
        subscribeBusEvents();
        locationHelper.init(this);
        mfaHelper.init(this);
    }

    @Override
    public void onBackPressed() {
        // The back key first walks back through the WebView's page history, and only leaves the
        // activity when there is no earlier page.
        PucWebView webView = getWebView();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lifecycle hooks forward to the WebView's host methods so it can follow the
        // activity's resume, pause and destroy.
        getWebView().onHostResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWebView().onHostPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWebView().onHostDestroy();
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    protected PucWebView getWebView() {
        return binding.webView;
    }

    /**
     * Event 5 only triggers a refresh callback on the page. Event 32 must carry an ApiResponse,
     * which onPaymentEvent casts and forwards as a payment result.
     */
    private void subscribeBusEvents() {
        LiveDataBus.subscribe(5, this, this::onRefreshInfoEvent);
        LiveDataBus.subscribe(32, this, this::onPaymentEvent);
    }

    /**
     * Every view-model stream is observed with this activity as lifecycle owner. The streams that
     * carry an ApiResponse are forwarded to the page as JavaScript callbacks, and the KYC and
     * limit streams drive the native flows.
     */
    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(VoucherClubVModel.class);
        VoucherClubVModel.VoucherClubEvents events = viewModel.getEvents();

        events.getErrorEventStream().observe(this,
                value -> showNetworkError(value));
        events.getLoadingLive().observe(this,
                value -> onLoadingChanged((boolean) value));
        events.getKycStatusSuccess().observe(this,
                value -> onKycStatus(value));
        events.getKycStatusFailed().observe(this,
                value -> onKycFailed(value));
        events.getTransferLimitSuccess().observe(this,
                value -> checkTransferLimit(value));
        events.getConsumerInfoSuccess().observe(this,
                value -> callbackConsumerInfo(value));
        events.getVpProductClassificationSuccess().observe(this,
                value -> callbackVcProducts(value));
        events.getDoPaymentSuccess().observe(this,
                value -> callbackPayment(value));
        events.getQueryVcTransactionSuccess().observe(this,
                value -> callbackQueryTxn(value));
        events.getVcTransactionHistorySuccess().observe(this,
                value -> callbackTxnHistory(value));
        events.getVcTransactionDetailsSuccess().observe(this,
                value -> callbackTxnDetails(value));
    }

    /**
     * Compares the stored amount with the cached per-transaction limit first, then with the
     * server's allowedLimit, and starts verification only when both pass. Example: amount 500,
     * trLimit 1000 and allowedLimit 300 fail the second check, so the toast shows the cached daily
     * limit together with 300.
     */
    private void checkTransferLimit(JSONObject limitObject) {
        final int maxLimit = JsonObjectUtils.getIntValue(limitObject,"allowedLimit");
        final int trLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(this,
                "androidPerTransactionLimit");
        final int dailyTrLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(this,
                "androidDailyTransactionLimit");

        if (amount > trLimit) {
            String limitErrorText = String.format(getString(R.string.transfer_exceeded_limit),
                    AppUtils2.getCorrectAmount(trLimit));
            toaster.setTextAndShow(limitErrorText);
        } else if (amount > maxLimit) {
            String dailyLimitErrorText = String.format(getString(R.string.transfer_exceeded_daily_limit),
                    AppUtils2.getCorrectAmount(dailyTrLimit),
                    AppUtils2.getCorrectAmount(maxLimit));
            toaster.setTextAndShow(dailyLimitErrorText);
        } else {
            startMfaFlow();
        }
    }

    /**
     * The JSON is built before the intent so that the intent carries the current request.
     * runOnUiThread lets this method be reached from bridge callbacks as well as from LiveData
     * observers.
     */
    private void startMfaFlow() {
        buildVcTransaction();

        Intent intent = new Intent(MultiFactorAuthenticationActivity.getStartIntent(this,
                2));
        intent.putExtra("rawAuthenticationInfo", vcTransactionJson);
        intent.putExtra("mfaType", "VoucherClub");

        runOnUiThread(() -> showMfaScreen(intent));
    }

    /**
     * Wraps the stored type and amount in a single payment detail, and takes the payer's contact
     * number and name from the user session rather than from the page.
     */
    private void buildVcTransaction() {
        JsTransactionPaymentDetail paymentDetail = new JsTransactionPaymentDetail.PaymentDetailBuilder()
                .paymentType(paymentType)
                .amount(amount)
                .build();

        vcTransactionJson = new VcTransaction.VcTransactionBuilder()
                .itemRefNum(itemRefNum)
                .txnAmount(amount)
                .accountNum(accountNum)
                .mobileNum(mobileNum)
                .payerContactNum(userSession.getMobileNum())
                .payerContactName(userSession.getConsumerName())
                .paymentDetail(Collections.singletonList(paymentDetail))
                .build().toJSON();
    }

    private void showMfaScreen(Intent intent) {
        mfaHelper.showVerifyScreen(this, intent, toaster,
                "VoucherClub");
    }

    /**
     * The progress dialog opens when a page starts and closes at 100% progress or on failure. A
     * failed load swaps the WebView for the error view, whose retry reloads url. Returning false
     * from the override and JS dialog hooks keeps the WebView's default handling.
     */
    private void initView() {
        initToolBarData(binding.includedError,
                true, R.string.app_name);
        setToolBarIcon(binding.includedError,
                R.drawable.ic_arrow_back_ios_white_24dp, true);
        binding.webViewError.setVisibility(View.GONE);

        getWebView().init(this, new WebViewListener() {
            @Override
            public void start(WebView webView, String url) {
                showPWProgressDialog();
            }

            @Override
            public void finish(WebView webView, String url, boolean success) {
                // On failure the WebView stays hidden until a later load finishes successfully.
                if (!success) {
                    dismissPWProgressDialog();
                    binding.webViewError.setVisibility(View.VISIBLE);
                    binding.webView.setVisibility(View.GONE);
                    binding.webViewError.initData(
                            R.string.web_view_general_title_error,
                            R.string.web_view_general_desc_error);
                    binding.webViewError.setErrorViewListener(this::retryLoad);
                } else {
                    binding.webViewError.setVisibility(View.GONE);
                    binding.webView.setVisibility(View.VISIBLE);
                }
            }

            private void retryLoad() {
                loadPageUrl();
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError,
                    PucWebViewClient.SslErrorCallback callback) {
                // Cancelling the handler stops the page from loading, and the short toast shows
                // the failing URL.
                dismissPWProgressDialog();
                Toast.makeText(webView.getContext(), "SSL Error: " + sslError.getUrl(), Toast.LENGTH_SHORT).show();
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, Uri uri, String url) {
                return false;
            }

            @Override
            public void onScroll(int left, int top) {

            }

            @Override
            public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
                return false;
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
                return false;
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
                return false;
            }

            @Override
            public void onProgressChanged(int newProgress) {
                if (newProgress == 100) {
                    dismissPWProgressDialog();
                }
            }

            @Override
            public void onPageError(String failedUrl) {

            }
        });

        VCMPInterface jsInterface = createJsInterface();
        // The JavaScript name comes from the runtime class, so the object name the page uses
        // follows the class name. It is registered before loadUrl so that the first page can see
        // it.
        String interfaceName = jsInterface.getClass().getSimpleName();
        getWebView().addJavascriptInterface(jsInterface, interfaceName);

        getWebView().loadUrl(this.url);
    }

    private void loadPageUrl() {
        getWebView().loadUrl(this.url);
    }

    private VCMPInterface createJsInterface() {
        return new VCMPInterface(this);
    }

    /**
     * Request code 1 comes from openTopUp. On success, the returned balances become a wallet
     * summary, with missing balances defaulting to 0, and go to the page through the consumer-info
     * callback. Every other result goes to super, then to the location helper, then to the
     * verification helper.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK
                && requestCode == 1) {
            final int walletBalance = data.getIntExtra("walletBalance", 0);
            final int cashBackBalance = data.getIntExtra("cashBackBalance", 0);
            final String mobileNum = data.getStringExtra("mobileNum");

            JSONObject walletSummary = new WalletSummary.WalletSummaryBuilder()
                    .walletBalance(walletBalance)
                    .cashBackBalance(cashBackBalance)
                    .loggedIn(userSession.isLoggedIn())
                    .mobileNum(mobileNum)
                    .build();

            final String code = "OK";
            ApiResponse response = new ApiResponse.ApiResponseBuilder()
                    .code(code)
                    .data(walletSummary)
                    .build();

            final String resultCallback = "PMP.callbackPMPConsumerInfo('%s');";
            dispatchCallback(resultCallback, response);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
            locationHelper.onActivityResult(this, requestCode, resultCode);
            mfaHelper.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /**
     * Request code 1 ties this launch to the top-up branch in onActivityResult.
     */
    private void openTopUp(VerificationStatusBean infoModel) {
        final boolean inidvidual = true;
        Intent intent = new Intent(this, EMoneyTopUpSelectionActivity.class);
        intent.putExtra("individual", inidvidual);
        intent.putExtra("verificationStatusBean", infoModel);
        startActivityForResult(intent, 1);
    }

    /**
     * The title feature is removed before show, which is when the dialog's window is set up.
     */
    private void showErrorDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_ok, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void showUnverifiedDialog() {
        // showing unverified to verified popup
        showConfirmDialog(R.string.verify_account_topup_unverified, R.string.dialog_verify_account,
                () -> openVerifyAccount(), R.string.dialog_cancel);
    }

    /**
     * After showing the error, it also tells the page through callbackError with code ERR, so the
     * page is not left waiting for the top-up.
     */
    private void onKycFailed(PrestoNetworkError error) {
        showErrorDialog(error.getMessage());
        final String format = "PMP.callbackError('%s');";
        final String code = "ERR";
        ApiResponse response = new ApiResponse.ApiResponseBuilder().code(code).build();
        final String failedCallback = ResponseJsonParser.toJsCallbackString(format, response);
        runOnUiThread(() -> evaluateJs(failedCallback));
    }

    /**
     * The four listed statuses go straight to top-up. Any other status goes to top-up only when
     * isAllowBasicWallet is true, and otherwise prompts for account verification. The status must
     * not be null, because a switch on a null String throws NullPointerException.
     */
    private void onKycStatus(VerificationStatusBean infoModel) {
        final boolean basicflag = infoModel.isAllowBasicWallet();
        String verificationStatus = infoModel.getVerificationStatus();

        switch (verificationStatus) {
            case "Verified":
            case "Rejected":
            case "PendingResubmission":
            case "Pending":
                openTopUp(infoModel);
                break;
            default:
                if (basicflag) {
                    openTopUp(infoModel);
                } else {
                    showUnverifiedDialog();
                }
                break;
        }
    }

    private void openVerifyAccount() {
        startActivity(VerifyAccountActivity.getStartIntent(VoucherClubActivity.this, null));
    }

    /**
     * The positive button runs yesListener, and the negative button only dismisses the dialog.
     */
    private void showConfirmDialog(int msg, int yes, Runnable yesListener, int no) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setPositiveButton(yes, (dialog1, which) -> {
                    yesListener.run();
                })
                .setNegativeButton(no, (dialog1, which) -> dialog1.dismiss())
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    @Override
    public void startGuestLoginFlow() {
        Intent intent = new Intent(VoucherClubActivity.this,
                IntroNordeMexActivity.class);

        intent.putExtra("guest_login_tag",
                getString(R.string.guest_login_cta_tag));
        startActivity(intent);
    }

    @Override
    public void startWalletTopUpFlow() {
        viewModel.accountKycStatus();
    }

    /**
     * A logged-in user's data comes back asynchronously through callbackConsumerInfo. A guest gets
     * an immediate summary with zero balances, loggedIn false and no mobile number, sent under the
     * same callback name so the page handles both cases alike.
     */
    @Override
    public void getConsumerInfo() {
        if (userSession.isLoggedIn()) {
            viewModel.getConsumerInfo();
        } else {
            final int balance = 0;
            JSONObject walletSummary = new WalletSummary.WalletSummaryBuilder()
                    .walletBalance(balance)
                    .cashBackBalance(balance)
                    .loggedIn(false)
                    .mobileNum(null)
                    .build();

            final String code = "OK";
            ApiResponse response = new ApiResponse.ApiResponseBuilder()
                    .code(code)
                    .data(walletSummary)
                    .build();

            final String resultCallback = "PMP.callbackPMPConsumerInfo('%s');";
            dispatchCallback(resultCallback, response);
        }
    }

    @Override
    public void getProducts(String products) {
        viewModel.getVpProductClassification(products);
    }

    /**
     * The arguments are saved first so that the later asynchronous steps (location, limit check,
     * verification, verifyResult) reuse them. A true result from validateBalance shows the
     * exceeded-balance toast. Wallet payments need a location and a transfer-limit check, CashBack
     * goes straight to verification, and any other type throws IllegalArgumentException.
     */
    @Override
    public void doPayment(String paymentType, String itemRefNum, int amount, String accountNum, String mobileNum) {
        this.paymentType = paymentType;
        this.itemRefNum = itemRefNum;
        this.amount = amount;
        this.accountNum = accountNum;
        this.mobileNum = mobileNum;

        switch (paymentType) {
            case "Wallet":
                if (viewModel.validateBalance(paymentType, amount)) {
                    toaster.setTextAndShow(R.string.transfer_exceeded_balance_wallet);
                } else {
                    if (locationHelper.hasLocation()) {
                        viewModel.getTransferTxnLimit();
                    } else {
                        // Request code 3 tags this location request. Once it succeeds,
                        // onLocationResultSuccess re-runs doPayment with the stored values.
                        locationHelper.requestLocation(this,
                                3,
                                RequestLocationType.VOUCHER_CLUB_PAYMENT);
                    }
                }
                break;
            case "CashBack":
                if (viewModel.validateBalance(paymentType, amount)) {
                    toaster.setTextAndShow(R.string.transfer_exceeded_balance_cash_back);
                } else {
                    startMfaFlow();
                }
                break;
            default:
                throw new IllegalArgumentException("Invalid payment type.");
        }
    }

    @Override
    public void createOtp(String mobileNumber, boolean voiceOtp) {
        OtpPromptHelper.createOtp(this, mobileNumber, voiceOtp);
    }

    @Override
    public void createOtpSuccess(boolean voiceOtp) {
        OtpPromptHelper.createOtpSuccess(this, voiceOtp);
    }

    @Override
    public void queryVCTransaction(String itemRefNum) {
        viewModel.queryVCTransaction(itemRefNum);
    }

    @Override
    public void getVCTransactionHistory(JSONObject transactionParams) {
        viewModel.getVCTransactionHistory(transactionParams);
    }

    /**
     * Only verifyType 0 with non-null data is treated as a PIN String, and other results are
     * ignored. The payment uses the stored fields, and its result returns through callbackPayment.
     */
    @Override
    public void verifyResult(int verifyType, String message, Object data) {
        if (data != null && verifyType == 0) {
            String pin = (String) data;
            viewModel.doPayment(paymentType, itemRefNum, amount, accountNum, mobileNum, pin);
        }
    }

    @Override
    public void getVCTransactionDetails(String itemRefNum) {
        viewModel.getVCTransactionDetails(itemRefNum);
    }

    @Override
    public void hideInputMethod(EditText text) {
        hideInputMethodManager(text);
    }

    @Override
    public void promptAlternative() {
        mfaHelper.onUseTransactionPinClick(this);
    }

    @Override
    public void closeMP() {
        finish();
    }

    @Override
    public void requestClose() {
        finish();
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType type) {
        // Only a location result requested for a voucher payment resumes the stored payment.
        if (RequestLocationType.VOUCHER_CLUB_PAYMENT == type) {
            doPayment(paymentType, itemRefNum, amount, accountNum, mobileNum);
        }
    }

    // region Js callback helpers

    private void onRefreshInfoEvent(Object eventObject) {
        // A null response makes dispatchCallback send the script unformatted, so this callback
        // takes no arguments.
        dispatchCallback("PMP.callbackRefreshInfo();", null);
    }

    private void onPaymentEvent(Object eventObject) {
        // Event 32 must carry an ApiResponse, or this cast throws ClassCastException. The result
        // goes to the same page function as callbackPayment.
        ApiResponse response = (ApiResponse) eventObject;
        Logger.i("VoucherClub_data: " + response.getData());
        dispatchCallback("PMPVC.callbackPayment('%s');", response);
    }

    private void callbackConsumerInfo(ApiResponse response) {
        sendCallback("PMP.callbackPMPConsumerInfo('%s');", response);
    }

    private void callbackVcProducts(ApiResponse response) {
        sendCallback("PMPVC.callbackVCProducts('%s');", response);
    }

    private void callbackPayment(ApiResponse response) {
        sendCallback("PMPVC.callbackPayment('%s');", response);
    }

    private void callbackQueryTxn(ApiResponse response) {
        sendCallback("PMPVC.callbackQueryVCTxn('%s');", response);
    }

    private void callbackTxnHistory(ApiResponse response) {
        sendCallback("PMPVC.callbackVCTxnHistory('%s');", response);
    }

    private void callbackTxnDetails(ApiResponse response) {
        sendCallback("PMPVC.callbackVCTxnDetails('%s');", response);
    }

    /**
     * Every view-model callback goes through here to dispatchCallback, so the formatting and
     * UI-thread posting rules apply in one place.
     */
    private void sendCallback(String formatCallback, ApiResponse response) {
        dispatchCallback(formatCallback, response);
    }

    // endregion

    // region Private async utils

    private void showLoadingOnUi() {
        runOnUiThread(this::showLoadingDialog);
    }

    private void dismissLoadingOnUi() {
        runOnUiThread(this::dismissLoadingDialog);
    }

    /**
     * The LiveData value arrives boxed, so a null value would fail when observeViewModel casts it
     * to boolean.
     */
    private void onLoadingChanged(boolean loading) {
        if (loading) {
            showLoadingOnUi();
        } else {
            dismissLoadingOnUi();
        }
    }

    private void showNetworkError(PrestoNetworkError error) {
        // Errors with code 3 are dropped without a toast, and all other codes show their message.
        if (error.getCode() != 3) {
            toaster.setTextAndShow(error.getMessage());
        }
    }

    private void evaluateJsOnUi(String jsScript) {
        runOnUiThread(() -> evaluateJs(jsScript));
    }

    private void evaluateJs(String jsScript) {
        getWebView().evaluateJavascript(jsScript, null);
    }

    /**
     * With data, ResponseJsonParser fills the response into the format's single placeholder.
     * Without data the format is sent verbatim, so a format that has a placeholder must not be
     * passed with null. The script is always posted to the UI thread, because WebView calls must
     * run there.
     */
    private void dispatchCallback(String format, ApiResponse data) {
        final String jsScript = data != null
                ? ResponseJsonParser.toJsCallbackString(format, data)
                : format;
        evaluateJsOnUi(jsScript);
    }

    private void showLoadingDialog() {
        // The dialog is created once on first use and reused by later calls, and
        // dismissLoadingDialog hides it without discarding it.
        if (loadingDialog == null) {
            loadingDialog = new PwDialog(this)
                    .setPWDialogContentView(R.layout.dialog_title_icon_message, VoucherClubActivity::bindLoadingView)
                    .pwDialogCreate();
        }
        loadingDialog.pwDialogShow();
    }

    /**
     * Static, because it only fills the inflated layout's views. The same payment-processing
     * message appears whenever the loading stream is true.
     */
    private static void bindLoadingView(RelativeLayout dialogView, View dialogItemView, int position) {
        final TextView dialogTitle = dialogItemView.findViewById(R.id.dialog_title);
        final ImageView dialogIcon = dialogItemView.findViewById(R.id.dialog_icon);
        final TextView dialogMessage = dialogItemView.findViewById(R.id.dialog_message);

        dialogTitle.setText(R.string.app_loading);
        dialogIcon.setImageResource(R.drawable.wallet_balance);
        dialogMessage.setText(R.string.voucher_club_processing_payment);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.pwDialogDismiss();
        }
    }

    private void showOptionsDialog(String[] items) {
        // The strings are copied into a List<Object> because that is the type the IntroDialog
        // constructor accepts here.
        List<Object> list = new ArrayList<>(items.length);
        Collections.addAll(list, items);
        new IntroDialog(this, list).createView();
    }

    @Override
    public void displayInfo(String[] items) {
        // Posted to the UI thread because bridge calls may arrive off the main thread.
        runOnUiThread(() -> showOptionsDialog(items));
    }

    // endregion
}
