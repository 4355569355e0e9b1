/*
 * Runs a camera QR scanner screen and sends decoded strings into redemption, payment, reward or
 * mini-app flows, or rejects them. Decoded text arrives through onDecoded, is moved to the UI
 * thread, and handleScanResult classifies it by the scanType argument, the "t" and "rn" query
 * parameters, wallet-info prefixes cached in SharedInstanceProvider and a whitelist held by
 * ScanViewModel. Outcomes come back asynchronously as ScanViewModel events and MiniAppUrlViewModel
 * results, observed in initViewModel, which swap screens through listener or start activities. The
 * fields url, qrType and awaitingQrPaymentEnable carry state from a scan into later callbacks such
 * as onActivityResult. A Handler delays hiding the loading overlay after a failure and can close
 * the page.
 */
package com.obbeza.presto.deals.ui.scanner;

import common.android.qrscanner.QRScannerTool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ScanBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.nordemex.auth.AuthEntryLauncher;
import app.user.User;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.QrPaymentInfo;
import com.obbeza.presto.deals.bean.RenvoRioResponse;
import com.obbeza.presto.deals.bean.UserInfo;
import com.obbeza.presto.deals.bean.WalletInfo;
import com.obbeza.presto.deals.bean.firebaseconfig.PrestoQRWhitelist;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.miniprogram.voucherclub.VoucherClubActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.o2o.redemption.O2OQRTransformer;
import com.obbeza.presto.deals.ui.o2o.redemption.QrUrlParser;
import com.obbeza.presto.deals.ui.o2o.redemption.preredemption.view.PreRedemptionFragment;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.enterpayment.EnterPaymentFragment;
import com.obbeza.presto.deals.ui.renvorio.status.RenvoRioStatusFragment;
import com.obbeza.presto.deals.ui.unmannedfridge.UnmannedFridgeActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.RemoteConfigRepository;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import common.android.arch.resource.ResourceWrapper;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import my.lorlelin.app.R;

import androidx.core.util.Pair;

import miniapp.MiniAppUrlResult;

import miniapp.MiniAppUrlViewModel;

import okhttp3.HttpUrl;

import okhttp3.Response;

import scan.di.ScanStateObserver;

import ui.widget.AppToast;

import app.livedata.LiveDataBus;

/**
 * Implements Handler.Callback so the handler built in initContent delivers its messages to
 * handleMessage. The complete-profile callbacks do nothing; only the boolean returned by
 * checkCompleteProfile decides whether a scan continues.
 */
public class ScanFragment extends HiltScanFragment implements Handler.Callback, CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * Handler message codes; handleMessage is the only place they are read.
     */
    private static final int MESSAGE_CLOSE_PAGE = 4;
    private static final int MESSAGE_DECODE_FAIL = 8;
    /**
     * Request codes matched in onActivityResult to tell the enable-payment dialog result from the
     * multi-factor authentication result.
     */
    private static final int REQUEST_CODE_ENABLE_QR_PAYMENT = 1004;
    private static final int REQUEST_CODE_PAYMENT_WEB_QR = 1006;

    /**
     * Read from the arguments in onViewCreated, default 2. Values 3 and 4 skip the hint text, 4
     * sends every scan as "PM", and 5 routes URLs through a server lookup and the redemption-code
     * check.
     */
    private int scanType;

    @Inject
    AuthEntryLauncher appHelper;

    @Inject
    User loginSession;

    @Inject
    AppToast messageHelper;

    @Inject
    PendingGuestDataTool pendingGuestData;

    /**
     * Set on each scan that reaches classification, "" when parseQrPayload finds no known type;
     * handleRedeemError reads it and handleScanResult copies it into the view model.
     */
    private String qrType;

    /**
     * Created in initContent during onViewCreated; onResume and postInvalidQR post to it, so they
     * depend on that order.
     */
    private Handler handler;

    private String redemptionCode;
    /**
     * When true, a PQR scan opens the payment web view without first asking the server whether QR
     * payment is enabled.
     */
    private boolean qrPaymentEnabled;
    /**
     * Set when the enable dialog returns OK but no transaction PIN exists; the multi-factor result
     * then sees it and calls qrPaymentEnable once before clearing it.
     */
    private boolean awaitingQrPaymentEnable = false;

    /**
     * Animator of bottomShade, obtained in initContent; fadeScanLine drives it in an endless fade
     * loop.
     */
    private ViewPropertyAnimator scanLineAnimator;

    /**
     * Time of the last vibration in milliseconds, used by vibrate to skip repeats within 3000 ms.
     */
    private long lastVibrateTime = 0;
    /**
     * Value sent to the view model: the raw scan, or the "rn" parameter when the QR carried one.
     */
    private String url;

    private ScanBinding binding;

    @Inject
    QRScannerTool cameraController;

    @Inject
    RemoteConfigRepository utilsHelper;

    @Inject
    CompleteProfileLauncher completeProfileFlow;
    private ScanViewModel viewModel;
    private MiniAppUrlViewModel paymentViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scan, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViewModel();

        // requireArguments throws when no arguments exist; every newInstance overload sets them,
        // so all three keys are present when the fragment is built that way.
        Bundle params = requireArguments();
        qrPaymentEnabled = params.getBoolean("qrPaymentEnabled", false);
        scanType = params.getInt("scanType", 2);
        redemptionCode = params.getString("redemptionCode");

        initToolbar();
        initContent();

        // onDecoded receives each decoded string; initialization is tied to the view lifecycle, so
        // the camera follows the view rather than the fragment.
        cameraController
                .init(getViewLifecycleOwner(), binding.previewView, this::onDecoded)
                .setSuccessScanDelayMillis(1000L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops pending messages and any delayed processPendingScan so none run against a
            // destroyed fragment.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the fade loop because ViewPropertyAnimator does not run its end action
        // on cancel; onResume restarts it.
        scanLineAnimator.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the scan-line loop: fade to alpha 0 over 500 ms, then toggleScanLine sees alpha 0
        // and fades to 1, and so on.
        fadeScanLine(0);

        // A scan string held in pendingGuestData is replayed 250 ms after resume through
        // processPendingScan.
        if (pendingGuestData.stringData.hasData()) {
            handler.postDelayed(this::processPendingScan, 250);
        }
    }

    /**
     * The 2500 ms delay keeps the overlay shown; MESSAGE_DECODE_FAIL then calls hideLoading, which
     * makes the container visible so handleScanResult accepts scans again.
     */
    public void postInvalidQR() {
        //Show toast
        messageHelper.setTextAndShow(R.string.scan_unavailable);
        //Handle scanner state
        handler.sendEmptyMessageDelayed(MESSAGE_DECODE_FAIL, 2500);
    }

    /**
     * Decoding may report off the UI thread, so handling is moved onto it; onDecoded checks
     * getActivity before calling this.
     */
    public void decodeSuccess(final String result) {
        getActivity().runOnUiThread(() -> handleScanResult(result));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false lets the Handler also run its own handleMessage, which does nothing by
        // default.
        switch (msg.what) {
            case MESSAGE_CLOSE_PAGE:
                close();
                break;
            case MESSAGE_DECODE_FAIL:
                hideLoading();
                break;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // OK from the enable dialog: with a PIN, enable at once; without one, remember the
            // pending enable and ask for multi-factor authentication first. Any other result
            // leaves the scanner.
            case REQUEST_CODE_ENABLE_QR_PAYMENT: {
                if (resultCode == Activity.RESULT_OK) {
                    awaitingQrPaymentEnable = true;
                    if (isTransactionPinSet()) {
                        awaitingQrPaymentEnable = false;
                        viewModel.qrPaymentEnable();
                    } else {
                        startMultiFactorAuth();
                    }
                } else {
                    close();
                }
            }
            break;

            // OK from multi-factor authentication: first finish a pending enable, then register
            // the payment web QR if that is what was scanned.
            case REQUEST_CODE_PAYMENT_WEB_QR: {
                if (resultCode == Activity.RESULT_OK) {


                    if (awaitingQrPaymentEnable) {
                        awaitingQrPaymentEnable = false;
                        viewModel.qrPaymentEnable();
                    }

                    // The view model's qrType was stored at the end of handleScanResult, before
                    // authentication started. Only "PWP" triggers registration; for PQR the enable
                    // success event reaches handleQrPaymentInfo, which opens the web view.
                    switch (viewModel.getQrType()) {
                        case "PWP": {
                            registerPaymentWebQr();
                        }
                        break;
                    }
                } else {
                    close();
                }
            }
            break;
        }
        // Runs for every request code after this fragment's own handling, so the complete-profile
        // flow can react to its results.
        completeProfileFlow.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    private void initContent() {
        // Scan types 3 and 4 keep the layout's default hint.
        if (scanType != 3 && scanType != 4) {
            binding.hintText.setText(R.string.scan_qr_tips);
        }

        // Created on the main thread in onViewCreated, so messages are handled there.
        handler = new Handler(this);
        scanLineAnimator = binding.bottomShade.animate();

        RelativeLayout.LayoutParams flashButtonLayoutParams = (RelativeLayout.LayoutParams) binding.flashButton.getLayoutParams();
        // Bottom margin is dpi/4 minus a sixth of the screen width minus 50 dp in pixels;
        // getContext is non-null here because the view is being created.
        flashButtonLayoutParams.setMargins(0, 0, 0,
                DisplayUtils.getDpi(getContext()) / 4 - DisplayUtils.getScreenWidth(getContext()) / 6 - DisplayUtils.dip2px(getContext(), 50));

        binding.flashButton.setOnClickListener(this::onFlashClick);
    }

    private void initToolbar() {
        initToolBarData(binding.toolbarBinding, R.string.scan_title);
        setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        binding.toolbarBinding.titleText.setTextColor(androidx.core.content.ContextCompat.getColor(requireContext(), R.color.presto_white));
        binding.toolbarBinding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    /**
     * Both view models are scoped to the fragment. Event observers use the view lifecycle, so they
     * stop when the view is destroyed; the mini-app result observer uses the fragment's lifecycle
     * and consumes each result once.
     */
    private void initViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(ScanViewModel.class);
        paymentViewModel = viewModelProvider.get(MiniAppUrlViewModel.class);
        paymentViewModel.resultLiveData.observeConsuming(this, new ScanStateObserver(this));

        // observe
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        ScanViewModel.ScanEvents e = viewModel.getEvents();
        e.getErrorEventStream()
                .observe(lifecycleOwner, event -> handleRedeemError(event));
        e.getLoadingLive()
                .observe(lifecycleOwner, event -> updateLoading(event));
        e.getRedeemLegacyDealValidateSuccess()
                .observe(lifecycleOwner, event -> publishScanResult(event));
        e.getRedeemLegacyDealValidateFailed()
                .observe(lifecycleOwner, event -> openRedeemFailedStatus(event));
        e.getSendFriendRequestSuccess()
                .observe(lifecycleOwner, event -> showFriendRequestSuccess(event));
        e.getPaymentWebQrRegisterSuccess()
                .observe(lifecycleOwner, event -> openPaymentDetails(event));
        e.getEnableQrPaymentSuccess()
                .observe(lifecycleOwner, event -> handleQrPaymentInfo(event));
        e.getQrPaymentUserInfoSuccess()
                .observe(lifecycleOwner, event -> handleQrPaymentInfo(event));
        e.getRenvoRioSuccess()
                .observe(lifecycleOwner, event -> openRewardStatus(event));
        e.getUrlResponseSuccess()
                .observe(lifecycleOwner, event -> handleUrlResponse(event));
        e.getUrlResponseFailed()
                .observe(lifecycleOwner, event -> onUrlResponseFailed(event));

        binding.setViewModel(viewModel);

        // Starts loading the whitelist early so retrieveWhitelistedDomain has data when a URL is
        // scanned.
        viewModel.loadQRWhitelist();
    }

    private void close() {
        // Leaves by sending back to the host activity; getActivity must not be null here.
        getActivity().onBackPressed();
    }

    private void onDecoded(String result) {
        if (getActivity() != null) {
            decodeSuccess(result);
        }
    }

    private void handleScanResult(@NonNull String result) {
        // showLoading hides the container during a request, so scans that arrive meanwhile are
        // dropped.
        if (!binding.container.isShown()) {
            //处于加载状态， 不响应扫描结果
            return;
        }
        // Vibration is throttled to once per 3000 ms even though every accepted scan calls it.
        vibrate();
        Logger.out("scan result = " + result);
        url = result;

        // check qr type
        Pair qrPayload = parseQrPayload(result);
        if (qrPayload != null) {
            qrType = (String) qrPayload.first;
            url = (String) qrPayload.second;
        } else {
            qrType = "";
        }

        // Wallet info comes from the cached JSON. If it is missing, the prefix stays null and the
        // payment-web-QR branch is skipped.
        String json = SharedInstanceProvider.get().getAsString("acache_wallet_info");
        WalletInfo walletInfo = json != null ? JsonObjectUtils.parseObject(json, WalletInfo.class) : null;
        String paymentWebQrPrefix = walletInfo == null ? null : walletInfo.getPaymentWebQrPrefix();
        List<String> prestoPaymentUrls = walletInfo == null ? null : walletInfo.getPaymentQrWebViewDomains();
        // Branch order decides the type: scanType 4 wins over any parsed type, PU and PQRP come
        // before scanType 5, and the cached payment prefixes are checked before the generic
        // http(s) handling.
        if (scanType == 4) {
            // 如果是支付，直接返回结果
            viewModel.handleScanResult(url, redemptionCode, "PM");
        } else if (qrType.equals("PU")) {
            viewModel.handleScanResult(url, redemptionCode, qrType);
        } else if (qrType.equals("PQRP")) {
            viewModel.renvoRio(url);
        } else if (scanType == 5) {
            // The URL is fetched and the reply arrives at handleUrlResponse. For non-URL text,
            // handleRedemptionCode(null) always ends in postInvalidQR.
            if (URLUtil.isValidUrl(result)) {
                viewModel.getUrlResponse(result);
            } else {
                handleRedemptionCode(null);
            }
        } else if (!TextUtils.isEmpty(paymentWebQrPrefix) && result.startsWith(paymentWebQrPrefix)) {
            //! 新payment web qr 格式
            qrType = "PWP";
            Uri paymentWebQrUri = Uri.parse(result);
            // Query decoding turns '+' into a space, so a payload such as "a+b" reads as "a b" and
            // is restored to "a+b".
            url = paymentWebQrUri.getQueryParameter("rn");
            if (url != null) {
                url = url.replace(" ", "+");
            }

            // Without a transaction PIN, registration waits for multi-factor authentication;
            // onActivityResult performs it once the view model holds "PWP".
            if (isTransactionPinSet()) {
                registerPaymentWebQr();
            } else {
                startMultiFactorAuth();
            }
        } else if (ListUtils.startsWith(prestoPaymentUrls, result)) {
            qrType = "PQR";
            // When the profile check fails, the method returns before setQrType, so the view model
            // keeps its previous type.
            if (!checkCompleteProfile()) {
                return;
            }

            // payment url, pay directly
            if (qrPaymentEnabled) {
                openPaymentWebView();
            } else {
                viewModel.qrPaymentUserInfo();
            }
        } else if (URLUtil.isHttpUrl(result) || URLUtil.isHttpsUrl(result)) {
            // A whitelisted domain opens straight in PaymentWebViewActivity with its title and
            // reference number; other http(s) URLs are classified by handleScannedUrl.
            PrestoQRWhitelist.WhitelistedDomain whitelistedDomain = viewModel.retrieveWhitelistedDomain(result);
            if (whitelistedDomain != null) {
                Intent launchIntent = PaymentWebViewActivity.getStartIntent(
                        requireContext(),
                        result,
                        whitelistedDomain.getTitle(),
                        whitelistedDomain.getMiniAppRefNum(),
                        true,
                        1);
                startActivity(launchIntent);
            } else {
                handleScannedUrl(result, true);
            }
        } else {
            // Non-URL text that matched no earlier rule is rejected.
            postInvalidQR();
        }

        // Stored for onActivityResult, which decides after authentication whether to register a
        // payment web QR.
        viewModel.setQrType(qrType);
    }

    private void onNavigationClick(View view) {
        close();
    }

    private void onSuccessDialogDone(DialogInterface dialog, int which) {
        close();
    }

    private void vibrate() {
        // With scans at 0 ms and 2000 ms only the first vibrates; a scan at 3500 ms vibrates
        // again, since only gaps over 3000 ms count.
        long curTime = System.currentTimeMillis();
        if (curTime - lastVibrateTime <= 3000) {
            return;
        }
        lastVibrateTime = curTime;

        Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // VibrationEffect exists from API 26; older devices use the deprecated duration call
            // with the same 50 ms.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE));
            } else {
                vibrator.vibrate(50);
            }
        }
    }

    private void toggleCameraFlash() {
        cameraController.toggleCameraFlash();
    }

    private void onFlashClick(View view) {
        toggleCameraFlash();
    }

    /**
     * The flag is not used; the failed status screen opens and the scanner closes.
     */
    private void openRedeemFailedStatus(Boolean possiblyCampaign) {
        Intent intent = new Intent(getContext(), LegacyStatusActivity.class);
        intent.putExtra("type", "redeemFailed");
        startActivity(intent);
        close();
    }

    /**
     * The flag is not used; the dialog's Done button closes the scanner through
     * onSuccessDialogDone.
     */
    private void showFriendRequestSuccess(boolean isShow) {
        showMessageDialog(R.string.scan_send_friend_request_success_msg);
    }

    private void showMessageDialog(int messageId) {
        Dialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(messageId)
                .setPositiveButton(R.string.dialog_done, this::onSuccessDialogDone)
                .create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    /**
     * Reads a flag from the "user" preferences; when it is absent the default false sends the flow
     * to multi-factor authentication.
     */
    private boolean isTransactionPinSet() {
        return PreferenceUtils.getBoolean(getContext(), "user",
                "user_transaction_pin", false);
    }

    private void toggleScanLine() {
        // Picks the opposite target: above 0.5 fades to 0, otherwise to 1, so together with
        // fadeScanLine the line pulses until cancelled.
        fadeScanLine(binding.bottomShade.getAlpha() > 0.5f ? 0f : 1f);
    }

    private void fadeScanLine(float alpha) {
        scanLineAnimator.alpha(alpha)
                .withEndAction(() -> toggleScanLine())
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void launchNordeMexFromActivity() {
        // Unlike launchNordeMex, this checks for a host activity before starting the intro.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            startActivity(new Intent(activity, IntroNordeMexActivity.class));
        }
    }

    private void launchNordeMex() {
        startActivity(new Intent(getContext(), IntroNordeMexActivity.class));
    }

    private void handleRedeemError(PrestoNetworkError networkError) {
        // Error code 1002 without a login token opens the intro screen instead of a toast.
        if (networkError.getCode() == 1002 && !hasLoginToken()) {
            launchNordeMex();
            return;
        }
        // PQRP failures while logged in open the status screen with no response and the scanned
        // url; all other errors only show a toast.
        if (!TextUtils.isEmpty(qrType) && "PQRP".equals(qrType) && hasLoginToken()) {
            listener.changeScreen(RenvoRioStatusFragment.newInstance(null, true, url));
        } else {
            messageHelper.setTextAndShow(networkError.getMessage());
        }
    }

    private void openMiniApp(MiniAppInfo miniApp, String title, String url) {
        // Checks run in order: no mini app, inactive, login required, then launch. Voucher Club
        // opens with its own load URL and ignores the url argument.
        if (miniApp == null) {
            showErrorDialog(true);
        } else if (!miniApp.isStatusActive()) {
            showErrorDialog(false);
        } else if (requiresLogin(miniApp)) {
            launchNordeMexFromActivity();
        } else {
            if (miniApp.isVoucherClub()) {
                startActivity(VoucherClubActivity.getStartIntent(getContext(), miniApp.getLoadUrl()));
            }
            else {
                // An empty url falls back to the mini app's load URL.
                if (TextUtils.isEmpty(url)) {
                    url = miniApp.getLoadUrl();
                }
                //Add location
                if (getContext() != null && miniApp.isRequireLocation()) {
                    String location = PreferenceUtils.getString(getContext(), "app", "last_location", null);
                    // The fixed default is formatted with Locale.US so the decimal separator is
                    // always '.', whatever the device locale.
                    if (location == null) {
                        location = String.format(Locale.US, "%f,%f", 3.170368, 101.711205);
                    }
                    // HttpUrl.parse returns null for text that is not an http(s) URL; the location
                    // parameter is then skipped and url stays as it is.
                    HttpUrl coreUrl = HttpUrl.parse(url);
                    if (coreUrl != null) {
                        url = coreUrl.newBuilder()
                                .addQueryParameter("acc", location)
                                .build()
                                .toString();
                    }
                }
                // The web view screen gets the login token, the mini app references, the title and
                // the final url as arguments.
                Bundle args = new Bundle();
                args.putString("arn", loginSession.getLoginToken());
                args.putInt("from", 1);
                args.putString("miniAppRefNum", miniApp.getRefNum());
                args.putString("partnerRefNum", miniApp.getPartnerRefNum());
                args.putString("title", title);
                args.putInt("type", 2);
                args.putString("url", url);
                PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(args);
                listener.changeScreenNoHistory(fragment);
            }
        }
    }

    /**
     * true shows the URL-error title and text with OK; false shows the feature-unavailable title
     * and text with Got it.
     */
    private void showErrorDialog(boolean isUnavailable) {
        new AlertDialog.Builder(getContext())
                .setTitle(isUnavailable ? R.string.transaction_details_url_error : R.string.miniapps_title_feature_unavailable)
                .setMessage(isUnavailable ? R.string.transaction_details_url_error_description : R.string.miniapps_body_feature_unavailable)
                .setPositiveButton(isUnavailable ? R.string.dialog_ok : R.string.dialog_got_it,
                        ScanFragment::dismissDialog)
                .create()
                .show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showLoading() {
        // Hiding the container is also what makes handleScanResult ignore scans while loading.
        binding.container.setVisibility(View.GONE);
        binding.overlayFrame.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.container.setVisibility(View.VISIBLE);
        binding.overlayFrame.setVisibility(View.GONE);
    }

    private void updateLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void registerPaymentWebQr() {
        viewModel.paymentWebQrRegister(url);
    }

    private void openPaymentDetails(PaymentInfo paymentInfo) {
        // The session's cashback and wallet balances are refreshed from the response when user
        // info is present.
        UserInfo userInfo = paymentInfo.getUserInfo();
        if (userInfo != null) {
            loginSession.setCashbackBalance(userInfo.getCashBackBalance());
            loginSession.setWalletBalance(userInfo.getWalletBalance());
        }
        // An amount of 0 opens the amount entry screen; any other amount goes straight to payment
        // details, with the same PaymentArg.
        if (paymentInfo.getAmount() == 0) {
            PaymentArg paymentArg = PaymentArg.basic(paymentInfo, true, false);
            listener.changeScreen(EnterPaymentFragment.newInstance(paymentArg));
        } else {
            PaymentArg paymentArg = PaymentArg.basic(paymentInfo, true, false);
            listener.changeScreen(PaymentDetailsFragment.newInstance(paymentArg));
        }
    }

    private void handleQrPaymentInfo(QrPaymentInfo qrPaymentInfo) {
        // Disabled payment opens full-screen dialog type 3 for a result; onActivityResult
        // continues the enable flow from there.
        if (qrPaymentInfo.getEnabled()) {
            openPaymentWebView();
        } else {
            Intent intent = FullScreenDialogActivity.getStartIntent(getContext(), 3);
            startActivityForResult(intent, REQUEST_CODE_ENABLE_QR_PAYMENT);
        }
    }

    private void openRewardStatus(RenvoRioResponse responseData) {
        listener.changeScreen(RenvoRioStatusFragment.newInstance(responseData, false, null));
    }

    private void startMultiFactorAuth() {
        // Both the payment web QR and the enable flows return here under
        // REQUEST_CODE_PAYMENT_WEB_QR.
        Intent intent = MultiFactorAuthenticationActivity.getStartIntent(getContext(), 2);
        startActivityForResult(intent, REQUEST_CODE_PAYMENT_WEB_QR);
    }

    private void publishScanResult(String data) {
        // The validated result is published on bus channel 15 for other screens, then the scanner
        // closes.
        LiveDataBus.publish(15, data);
        close();
    }

    private MiniAppInfoList readMiniAppInfo() {
        // Parses the cached mini-app list JSON; callers check the returned list for null.
        String json = SharedInstanceProvider.get().getAsString("acache_miniapp_info");
        return JsonObjectUtils.parseObject(json, MiniAppInfoList.class);
    }

    /**
     * Case-insensitive match on reference number; null entries and entries without a reference are
     * skipped, and a null list gives null.
     */
    private MiniAppInfo findMiniAppByRefNum(@Nullable List<MiniAppInfo> miniAppInfoList, String refNum) {
        if (miniAppInfoList == null) {
            return null;
        }
        for (MiniAppInfo miniAppInfo : miniAppInfoList) {
            if (miniAppInfo != null && miniAppInfo.getRefNum() != null && refNum.equalsIgnoreCase(miniAppInfo.getRefNum())) {
                return miniAppInfo;
            }
        }
        return null;
    }

    /**
     * A null mini app shows the unavailable dialog; otherwise the app opens with its display name
     * as title and the scanned URL.
     */
    private void handleGenericMiniApp(MiniAppInfo miniAppInfo, String urlString) {
        try {
            URL url = new URL(urlString);
            url.getHost();
        } catch (MalformedURLException e) {
            // Ignored
        }

        if (miniAppInfo != null) {
            openMiniApp(miniAppInfo, miniAppInfo.getDisplayName(), urlString);
        } else {
            showErrorDialog(true);
        }
    }

    private void handleUnmannedFridge(MiniAppInfo miniAppInfo, String urlString) {
        // A non-guest mini app without a login token goes to the intro screen before the fridge
        // screen can open.
        if (miniAppInfo != null && requiresLogin(miniAppInfo)) {
            launchNordeMexFromActivity();
        } else if (miniAppInfo != null) {
            Context context = getContext();
            if (context != null) {
                startActivity(UnmannedFridgeActivity.getStartIntent(
                        context,
                        urlString,
                        miniAppInfo.getRefNum(),
                        miniAppInfo.getMasterMerchantRefNum(),
                        miniAppInfo.getDisplayName()));

                // Close the hosting activity unless it is MainActivity
                Activity activity = getActivity();
                if (activity != null && !(activity instanceof MainActivity)) {
                    activity.finish();
                }
            }
        } else {
            showErrorDialog(true);
        }
    }

    private void openVoucherClub(String url) {
        // Opens Voucher Club with the resolved URL and closes the scanner.
        startActivity(VoucherClubActivity.getStartIntent(getContext(), url));
        close();
    }

    private void handleRedemptionCode(String urlString) {
        O2OQRTransformer.QROutput output = null;

        // Empty or null input skips parsing, so the result is always the invalid-QR toast.
        if (!TextUtils.isEmpty(urlString)) {
            output = QrUrlParser.parseQrOutput(urlString);
        }

        if (output != null) {
            openPreRedemption(output);
        } else {
            postInvalidQR();
        }
    }

    private void openPreRedemption(O2OQRTransformer.QROutput qrOutput) {
        // Only the merchant code and seller member number from the parsed QR reach the
        // pre-redemption screen.
        listener.changeScreenNoHistory(PreRedemptionFragment.newInstance(
                qrOutput.merchantCode,
                qrOutput.sellerMemNo,
                false));
    }

    /**
     * Public static entry that lets code outside this class pass a ResourceWrapper into the
     * private handleResource.
     */
    public static void forwardResource(ScanFragment scanFragment, ResourceWrapper event) {
        scanFragment.handleResource(event);
    }

    private void handleResource(ResourceWrapper event) {
        // Errors show their message. A success that asks for a redirect fetches that URL again, so
        // it comes back through handleUrlResponse and handleScannedUrl; other successes are
        // dispatched. Anything else does nothing.
        if (event.isError() && event.getError() != null) {
            // Error displayed
            messageHelper.setTextAndShow(event.getError().getMessage());
        } else if (event.isSuccessful() && event.getData() != null) {
            MiniAppUrlResult miniAppUrlResult = (MiniAppUrlResult) event.getData();

            if (miniAppUrlResult.isShouldRedirect()) {
                viewModel.getUrlResponse(miniAppUrlResult.getUrlString());
            } else {
                dispatchUrlResponse(miniAppUrlResult);
            }
        }
    }

    private void dispatchUrlResponse(MiniAppUrlResult urlResult) {
        MiniAppUrlType miniAppUrlType = (MiniAppUrlType) urlResult.getMiniAppInfoItemPair().first;
        MiniAppInfo miniAppInfo = (MiniAppInfo) urlResult.getMiniAppInfoItemPair().second;

        // A null type does nothing. Mall, travel, food ordering and other share the generic path;
        // Voucher Club, unmanned fridge and invalid each have their own handling.
        if (miniAppUrlType != null) {
            switch (miniAppUrlType) {
                case PRESTO_MALL:
                    handleGenericMiniApp(miniAppInfo, urlResult.getUrlString());
                    break;
                case PRESTO_TRAVEL:
                    handleGenericMiniApp(miniAppInfo, urlResult.getUrlString());
                    break;
                case FOOD_ORDERING:
                    handleGenericMiniApp(miniAppInfo, urlResult.getUrlString());
                    break;
                case VOUCHER_CLUB:
                    openVoucherClub(urlResult.getUrlString());
                    break;
                case UNMANNED_FRIDGE:
                    handleUnmannedFridge(miniAppInfo, urlResult.getUrlString());
                    break;
                case INVALID:
                    postInvalidQR();
                    break;
                case OTHER:
                    handleGenericMiniApp(miniAppInfo, urlResult.getUrlString());
                    break;
            }
        }
    }

    private boolean checkCompleteProfile() {
        // A false result stops the PQR branch before any payment request.
        Context context = binding.getRoot().getContext();
        return completeProfileFlow.checkAndLaunchCompleteProfileFlow(context, this, this);
    }

    private boolean requiresLogin(MiniAppInfo miniApp) {
        // Guest-mode mini apps open without a login token; all others need one.
        return !miniApp.isGuestMode() && TextUtils.isEmpty(loginSession.getLoginToken());
    }

    private boolean hasLoginToken() {
        return !TextUtils.isEmpty(loginSession.getLoginToken());
    }

    private void handleScannedUrl(String urlString, boolean fromScan) {
        // Compares the top domain of the scanned URL with that of mini app "MINI00001"'s load URL.
        // With no cached list nothing happens, and a malformed URL in either place is swallowed
        // without a toast.
        String host;
        try {
            URL locationUrl = new URL(urlString);
            host = AppUtils.getUrlTopDomainName(locationUrl);

            MiniAppInfoList miniAppInfoList = readMiniAppInfo();
            if (miniAppInfoList != null) {
                MiniAppInfo miniAppInfo = findMiniAppByRefNum(
                        miniAppInfoList.getMiniAppInfoItemList(),
                        "MINI00001");
                String hostDomain = "";
                if (miniAppInfo != null) {
                    URL loadUrl = new URL(miniAppInfo.getLoadUrl());
                    hostDomain = AppUtils.getUrlTopDomainName(loadUrl);
                }

                // In legacy redemption mode, a URL on the redemption mini app's domain is a redemption code
                if (scanType == 5 &&
                        host != null && host.equals(hostDomain)) {
                    // Handle QR with redemption code
                    handleRedemptionCode(urlString);
                } else {
                    // fromScan is true for a direct scan and false when the URL came back from a
                    // server response.
                    paymentViewModel.initObtainUrlMiniAppType(getActivity(), urlString, fromScan);
                }
            }
        } catch (MalformedURLException e) {
            /*
            Catch in case host can't be parsed properly.
             */
        }
    }

    private void handleUrlResponse(@NonNull Response response) {
        // OkHttp's response keeps the request that produced it, which after redirects is the last
        // one, so the final URL is classified.
        handleScannedUrl(response.request().url().toString(), false);
    }

    private void onUrlResponseFailed(PrestoNetworkError networkError) {
        postInvalidQR();
    }

    private Pair parseQrPayload(String urlString) {
        String type, payload;
        // Both "t" and "rn" must be non-empty. "t" is upper-cased, so "pwp" matches "PWP"; unknown
        // types and non-URLs return null.
        if (URLUtil.isValidUrl(urlString)) {
            Uri uri = Uri.parse(urlString);
            type = uri.getQueryParameter("t");
            payload = uri.getQueryParameter("rn");
            if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(payload)) {
                type = type.toUpperCase();
                switch (type) {
                    case "SL":
                    case "PU":
                    case "PWP":
                    case "CR":
                    case "PQRP": {
                        return new Pair(type, payload);
                    }
                }
            }
        }
        return null;
    }

    private void openPaymentWebView() {
        // Uses the url field, which is the raw scan for PQR, as the page to load.
        Bundle args = new Bundle();
        args.putInt("from", 2);
        args.putString("url", url);
        PaymentWebViewFragment fragment = PaymentWebViewFragment.newInstance(args);
        listener.changeScreen(fragment);
    }

    /**
     * Shorter overloads default redemptionCode to null and qrPaymentEnabled to false.
     */
    public static ScanFragment newInstance(int scanType) {
        return newInstance(scanType, null, false);
    }

    public static ScanFragment newInstance(int scanType, String redemptionCode) {
        return newInstance(scanType, redemptionCode, false);
    }

    public static ScanFragment newInstance(int scanType, String redemptionCode, boolean qrPaymentEnabled) {
        Bundle args = new Bundle();
        args.putInt("scanType", scanType);
        args.putString("redemptionCode", redemptionCode);
        args.putBoolean("qrPaymentEnabled", qrPaymentEnabled);
        ScanFragment fragment = new ScanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void processPendingScan() {
        // The stored string goes through decodeSuccess, the same path as a camera decode, so
        // loading and type checks still apply.
        pendingGuestData.stringData.optionallyHandleAndConsume(data -> decodeSuccess((String) data));
    }

    @Override
    public void onCompleteProfileFailure(@NonNull CompleteProfileSetupType failureType) {

    }

    @Override
    public void onCompleteProfileSuccess() {

    }
}
