/*
 * Screen that shows a time-based payment QR code and reacts to payment messages pushed over a web
 * socket. onViewCreated sets up the toolbar, then the view model observers, then asks for the
 * user's QR info and opens the socket. Loaded info fixes a validity window and the current code. A
 * countdown to the next time-step boundary regenerates the code, or reloads the info once the
 * window has passed. Enabling QR payment goes through a full-screen dialog, then a transaction-pin
 * check or multi-factor authentication. While resumed, a connectivity receiver reopens the socket
 * when the network returns.
 */
package com.obbeza.presto.deals.ui.payment.merchant;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.QrPaymentInfo;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.bean.WebSocketMessage;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.generic.success.GenericSuccessType;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.generic.success.inputbean.PaymentInfoRPC;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentDetailsFragment;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.scanner.ScanFragment;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import app.user.User;

import app.binding.PayMerchantFragmentBinding;

import app.completeprofile.CompleteProfileLauncher;

import app.success.GenericSuccessFragment;

import permission.PermissionRequester;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import my.lorlelin.app.R;

/**
 * Receives payment method menu choices from PaymentMethodDialogFragment and results of the
 * complete-profile flow.
 */
public class PayMerchantFragment extends InjectableFragment
        implements PaymentMethodDialogFragment.PaymentMethodListener, CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * Created at construction, bound to this fragment and the camera permission.
     */
    private final PermissionRequester cameraPermission = new PermissionRequester(this, Manifest.permission.CAMERA);

    /**
     * These four fields are package-private because PayMerchantFragmentMembersInjector assigns
     * them directly. They stay null until inject runs in onAttach.
     */
    PaymentMethodController paymentMethodTool;
    AppToast toast;
    User user;
    CompleteProfileLauncher completeProfileTool;

    private PayMerchantFragmentBinding binding;
    /**
     * End of the current QR validity window, set in onQrInfoLoaded. While it is null,
     * refreshQrCodeIfExpired does nothing.
     */
    private Date validUntil;
    private QrPaymentInfo qrPaymentInfo;
    private PayMerchantViewModel viewModel;
    /**
     * True while an enable request waits for multi-factor authentication; onActivityResult
     * consumes it for request code 1006.
     */
    private boolean pendingQrEnable;
    private CountDownTimer countdownTimer;
    /**
     * Keeps a second retry snackbar from stacking on an open one; onRetryClicked clears it.
     */
    private boolean retryShown;
    private BroadcastReceiver networkReceiver;

    /**
     * Result launchers are field initializers, so registration happens before the fragment is
     * created, as the activity result API requires.
     */
    private final androidx.activity.result.ActivityResultLauncher fullScreenDialogLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onFullScreenDialogResult);

    private final androidx.activity.result.ActivityResultLauncher completeProfileTxnPinLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onCompleteProfileTxnPinResult);
    private final androidx.activity.result.ActivityResultLauncher completeProfileMobileLauncher =
            registerForActivityResult(new StartActivityForResult(), this::onCompleteProfileMobileResult);

    /**
     * Does nothing until QR info has been loaded, because the scanner needs the enabled flag.
     */
    private void openQrScanner() {
        if (qrPaymentInfo != null) {
            listener.changeScreen(
                    ScanFragment.newInstance(3, null, qrPaymentInfo.getEnabled())
            );
        }
    }

    /**
     * Shown when the camera permission is refused. Its action opens this app's system settings
     * page.
     */
    private void showCameraPermissionRationale() {
        Snackbar.make(binding.summaryLayout, R.string.scan_camera_permession, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.dialog_settings, this::openAppSettings)
                .show();
    }

    private void showExceedLimitDialog(int title, int desc) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(desc)
                .setPositiveButton(R.string.dialog_ok, PayMerchantFragment::dismissExceedLimitDialog)
                .create()
                .show();
    }

    /**
     * Returns without showing when the fragment has no context. The dialog is not cancelable, and
     * its dismiss listener leaves the screen, so pressing OK also navigates back.
     */
    private void showNoPaymentMethodDialog() {
        if (getContext() == null) {
            return;
        }
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.payment_no_applicable_payments_dialog_title)
                .setMessage(R.string.payment_no_applicable_payments_dialog_desc)
                .setPositiveButton(R.string.dialog_ok, PayMerchantFragment::dismissNoPaymentDialog)
                .setOnDismissListener(this::onNoPaymentDialogDismissed)
                .setCancelable(false)
                .create()
                .show();
    }

    /**
     * Request code 1006 is the one onActivityResult checks to finish a pending QR enable.
     */
    private void startMultiFactorAuth() {
        startActivityForResult(MultiFactorAuthenticationActivity.getStartIntent(getContext(), 2), 1006);
    }

    private void cancelCountdown() {
        if(countdownTimer != null){
            countdownTimer.cancel();
        }
    }

    /**
     * Cancels any earlier timer first, so only one countdown drives refreshes at a time.
     */
    private void startCountdown(int timeStepSecond) {
        cancelCountdown();
        // One extra second makes the timer end just after the step. For example, 30 s left in the
        // step gives a 31000 ms timer that ticks every 1000 ms.
        countdownTimer = new CountDownTimer((timeStepSecond + 1) * 1000, 1000) {

            // Only logs the remaining time. For example, 75000 ms left gives 75 s, which logs as
            // 01:15.
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                int minutes = seconds / 60;
                seconds = seconds % 60;

                Logger.d(String.format(Locale.US, "time=%02d:%02d", minutes, seconds));
            }

            // At the step boundary this either reloads the QR info, if the window has passed, or
            // draws a fresh code.
            public void onFinish() {
                refreshQrCodeIfExpired();
            }
        }.start();
    }

    /**
     * Builds the success text from the formatted payment amount and the merchant name.
     */
    private UISuccess buildPaymentSuccess(PaymentInfo paymentInfo) {
        String title = getString(R.string.payment_status_success_title);
        String desc = getString(R.string.payment_status_success_description_dynamic,
                AppUtils2.getCorrectAmountWithCurrency(requireContext(), paymentInfo.getAmount()),
                paymentInfo.getMerchantInfo().getName());
        return new UISuccess(title, desc);
    }

    public static PayMerchantFragment newInstance() {
        return new PayMerchantFragment();
    }

    private void requestCameraPermission() {
        cameraPermission.request(requireContext(), new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                openQrScanner();
            }

            @Override
            public void onPermissionNotGranted() {
                showCameraPermissionRationale();
            }
        });
    }

    private void onFragmentBackPressed() {
        requireActivity().onBackPressed();
    }

    private void setLoading(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void clearQrCode() {
        viewModel.qrPaymentInfo.set(null);
        cancelCountdown();
    }

    private void resetPaymentState() {
    }

    private static void dismissNoPaymentDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private static void dismissExceedLimitDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * SETUP_MOBILE_NUM uses the mobile launcher, and every other type falls to the transaction-pin
     * launcher. The tool's boolean result lets onCreate chain the second check.
     */
    private boolean checkCompleteProfile(CompleteProfileSetupType setupType) {
        androidx.activity.result.ActivityResultLauncher launcher;
        switch (setupType) {
            case SETUP_MOBILE_NUM:
                launcher = completeProfileMobileLauncher;
                break;
            case SETUP_TXN_PIN:
            default:
                launcher = completeProfileTxnPinLauncher;
                break;
        }
        return completeProfileTool.checkAndLaunchCompleteProfileFlow(
                requireContext(),
                this,
                this,
                launcher,
                setupType);
    }

    private void onNoPaymentDialogDismissed(DialogInterface dialogInterface) {
        onFragmentBackPressed();
    }

    private void onRefreshClicked(View view) {
        refreshUserInfo();
    }

    /**
     * With no window yet, this returns. Past the window, it fetches the info again, whose success
     * comes back through onQrInfoLoaded. Otherwise it regenerates the code for the current NTP
     * time.
     */
    private void refreshQrCodeIfExpired() {
        if (validUntil == null) {
            return;
        }
        Date now = new Date(AppUtils2.getNtp());
        Logger.d("now=" + now + ",validityPeriod=" + validUntil);
        // NTP time is compared with a window that was built from server or NTP time.
        if (now.after(validUntil)) {
            viewModel.qrPaymentUserInfo();
        } else {
            scheduleQrRefresh(AppUtils2.getNtp());
        }
    }

    /**
     * Code 1 shows the server message and code 1000 offers a retry snackbar. Any other code is
     * ignored.
     */
    private void handleQrError(PrestoNetworkError error) {
        if (error.getCode() == 1) {
            showErrorMessage(error);
        } else if (error.getCode() == 1000) {
            showNetworkErrorSnackbar();
        }
    }

    private void onSuspendClicked(View view) {
        requestCameraPermission();
    }

    private void showErrorMessage(PrestoNetworkError error) {
        toast.setTextAndShow(error.getMessage());
    }

    /**
     * Reads a stored flag, which defaults to false when it was never saved.
     */
    private boolean isTransactionPinSet() {
        return PreferenceUtils.getBoolean(getContext(), "user", "user_transaction_pin", false);
    }

    /**
     * Confirming marks the enable as pending. With a transaction pin set, the fragment enables at
     * once; without one, the pending flag survives until authentication returns. Declining leaves
     * the screen.
     */
    private void onFullScreenDialogResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            pendingQrEnable = true;
            if (isTransactionPinSet()) {
                pendingQrEnable = false;
                viewModel.qrPaymentEnable();
            } else {
                // start authentication
                startMultiFactorAuth();
            }
        } else {
            requireActivity().onBackPressed();
        }
    }

    /**
     * Forwards the mobile-number flow result to the complete-profile tool under request code 1042.
     */
    private void onCompleteProfileMobileResult(ActivityResult result) {
        completeProfileTool.evaluateOnActivityResult(1042,
                result.getResultCode(), result.getData());
    }

    /**
     * Forwards the transaction-pin flow result to the complete-profile tool under request code
     * 1034.
     */
    private void onCompleteProfileTxnPinResult(ActivityResult result) {
        completeProfileTool.evaluateOnActivityResult(1034,
                result.getResultCode(), result.getData());
    }

    /**
     * Clears the guard so a later network failure can offer retry again, then reopens the socket.
     */
    private void onRetryClicked(View view) {
        retryShown = false;
        viewModel.qrPaymentWs();
    }

    /**
     * Loading state is shown by swapping the visibility of the top divider and the summary layout;
     * showLoading is the exact reverse.
     */
    private void hideLoading() {
        binding.dividerTop.setVisibility(View.INVISIBLE);
        binding.summaryLayout.setVisibility(View.VISIBLE);
    }

    private void onToolbarBackClicked(View view) {
        onFragmentBackPressed();
    }

    /**
     * Opens the system details page for the fixed package name, as a new task.
     */
    private void openAppSettings(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", "my.lorlelin.app", null);
        intent.setData(uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Listeners are wired before the two requests, so taps work while the info and socket load.
     */
    private void initContent() {
        resetPaymentState();
        binding.payButton.setOnClickListener(this::onRefreshClicked);
        binding.cardLayout.setOnClickListener(this::onSuspendClicked);
        paymentMethodTool.init(this);

        viewModel.qrPaymentUserInfo();
        viewModel.qrPaymentWs();
    }

    private void initToolbar() {
        // the toolbar is the action bar: the options menu (Suspend, Help, Refresh, Terms) is drawn on it
        ((com.obbeza.presto.deals.baseview.BaseActivity) requireActivity()).initToolBarData(binding.stateHolder, true, R.string.payment_pay_merchant);
        binding.stateHolder.toolbar.setNavigationOnClickListener(this::onToolbarBackClicked);
        Drawable overflowIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_more_horiz_charcoal_24dp);
        binding.stateHolder.toolbar.setOverflowIcon(overflowIcon);
    }

    /**
     * The view model is scoped to the fragment, but observers use the view lifecycle, so they stop
     * at onDestroyView and are re-added for a new view. Both enable success and user-info success
     * feed onQrInfoLoaded.
     */
    private void initViewModel() {
        PayMerchantViewModel viewModel = this.viewModel = new ViewModelProvider(this).get(PayMerchantViewModel.class);
        binding.setViewModel(viewModel);

        LifecycleOwner owner = getViewLifecycleOwner();
        PayMerchantViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream().observe(owner, (given) -> showErrorMessage(given));
        events.getLoadingLive().observe(owner, (given) -> setLoading(given));
        events.getEnableQrPaymentSuccess().observe(owner, (given) -> onQrInfoLoaded(given));
        events.getDisableQrPaymentSuccess().observe(owner, (given) -> onDisableQrSuccess(given));
        events.getQrPaymentUserInfoSuccess().observe(owner, (given) -> onQrInfoLoaded(given));
        events.getQrPaymentUserInfoFailed().observe(owner, (given) -> handleQrUserInfoFailure(given));
        events.getQrPaymentSuccess().observe(owner, (info) -> onWebSocketMessage(info));
        events.getQrPaymentFailed().observe(owner, (err) -> handleQrError(err));
    }

    /**
     * A failed info load shows the error and removes the code, stopping the countdown too.
     */
    private void handleQrUserInfoFailure(PrestoNetworkError error) {
        showErrorMessage(error);
        clearQrCode();
    }

    private void showLoading() {
        binding.dividerTop.setVisibility(View.VISIBLE);
        binding.summaryLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The validity window runs from server time, or NTP time if none was sent, plus the validity
     * period in minutes. For example, server time T with period 5 gives validUntil = T + 5
     * minutes.
     */
    private void onQrInfoLoaded(QrPaymentInfo info) {
        qrPaymentInfo = info;

        // fall back to NTP time when the server sent none
        long now = info.getServerTime() > 0 ? info.getServerTime() : AppUtils2.getNtp();
        Date validityStart = new Date(now);
        Calendar c = Calendar.getInstance();
        c.setTime(validityStart);
        c.add(Calendar.MINUTE, qrPaymentInfo.getValidityPeriod());
        validUntil = c.getTime();

        scheduleQrRefresh(now);
    }

    /**
     * After the disable succeeds, the screen is left.
     */
    private void onDisableQrSuccess(JSONObject initMessage) {
        requireActivity().onBackPressed();
    }

    /**
     * Newlines in the message are replaced by spaces so it fits the single-line snackbar.
     */
    private void showNetworkErrorSnackbar() {
        if (!retryShown) {
            retryShown = true;
            String msg = getString(R.string.app_network_error).replaceAll("\\n", " ");
            Snackbar.make(binding.summaryLayout, msg, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.dialog_retry, this::onRetryClicked)
                    .show();
        }
    }

    /**
     * A successful message with no body means no payment method applies. After that check, a
     * message without a type is ignored, and unknown types fall through with no effect.
     */
    private void onWebSocketMessage(WebSocketMessage webSocketMessage) {
        PaymentInfo paymentInfo = webSocketMessage.getMessageBody();
        if (webSocketMessage.isSuccess() && paymentInfo == null) {
            showNoPaymentMethodDialog();
            return;
        }

        String messageType = webSocketMessage.getMessageType();
        if (TextUtils.isEmpty(messageType)) {
            return;
        }

        switch (messageType) {
            case "PaymentResult":
                navigateToPaymentResult(paymentInfo);
                break;

            case "ExceedQrLimit":
            case "WalletTransactionLimitHit":
                showExceedLimitDialog(R.string.payment_exceed_limit_title, R.string.payment_exceed_limit_body);
                break;

            case "InsufficientCB":
            case "InsufficientWallet":
            case "RequiredConfirmation":
                // Both the insufficient-balance cases and the confirmation case open payment
                // details with the extra flag set.
                listener.changeScreen(PaymentDetailsFragment.newInstance(PaymentArg.basic(paymentInfo, true)));
                break;

            case "QrRegeneration":
                // The server asks for a new code, so the info is fetched again and the window
                // restarts.
                viewModel.qrPaymentUserInfo();
                break;
            // no operation
            default:
                break;
        }
    }

    /**
     * Registered in onResume and removed in onPause, so the receiver only runs while the screen is
     * resumed.
     */
    private void registerNetworkReceiver() {
        if (getContext() != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            ContextCompat.registerReceiver(getContext(), networkReceiver, filter, ContextCompat.RECEIVER_EXPORTED);
        }
    }

    private void unregisterNetworkReceiver() {
        requireContext().unregisterReceiver(networkReceiver);
    }

    /**
     * Builds the success screen from the same payment info used for the argument and the input
     * bean.
     */
    private void navigateToPaymentResult(PaymentInfo paymentInfo) {
        UISuccess uiSuccess = buildPaymentSuccess(paymentInfo);
        PaymentArg argInput = PaymentArg.basic(paymentInfo);
        PaymentInfoRPC inputBean = new PaymentInfoRPC(argInput, paymentInfo);
        listener.changeScreen(GenericSuccessFragment.newInstance(uiSuccess, GenericSuccessType.PAYMENT_WITH_PRODUCT_ITEMS, inputBean));
    }

    /**
     * When QR payment is enabled with a token, it draws the current code and times the next
     * refresh. With an empty token, it clears the code. When QR payment is disabled, it launches
     * the full-screen dialog, whose result goes to onFullScreenDialogResult.
     */
    private void scheduleQrRefresh(long nowMillis) {
        if (qrPaymentInfo.getEnabled()) {
            if (TextUtils.isEmpty(qrPaymentInfo.getToken())) {
                clearQrCode();
            } else {
                // The code derivation works in whole seconds, so the milliseconds are truncated.
                long nowSecond = nowMillis / 1000;
                String totp = AppUtils2.getTOTP(qrPaymentInfo.getToken(), qrPaymentInfo.getTimeStep(),
                        nowSecond);
                // The selected payment method is part of the encoded content, so changing the
                // method needs a new code.
                String code = AppUtils2.generateQrCode(viewModel.getSelectedPaymentMethod(),
                        totp, qrPaymentInfo.getPaymentId());
                viewModel.qrPaymentInfo.set(code);
                // This gives the seconds left in the current step. For example, nowSecond 1000
                // with a 30 s step gives 1000 % 30 = 10, so the timer covers the remaining 20 s.
                startCountdown((int) (qrPaymentInfo.getTimeStep()
                        - nowSecond % qrPaymentInfo.getTimeStep()));
            }
        } else {
            fullScreenDialogLauncher.launch(FullScreenDialogActivity.getStartIntent(getContext(),
                    3));
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBarColor(getActivity(), false, R.color.primary_red, false);
    }

    @Override
    public void menuCardsClick(UserCard userCard) {
        paymentMethodTool.menuCardsClick(userCard);
    }

    /**
     * Records the method choice where generateQrCode reads it, then redraws the code for it.
     */
    @Override
    public void menuCreditsClick() {
        paymentMethodTool.menuCreditsClick();
        viewModel.setSelectedPaymentMethod(2);
        resetPaymentState();
        refreshQrCodeIfExpired();
    }

    @Override
    public void menuCustomClick() {
        paymentMethodTool.menuCustomClick(getActivity());
    }

    /**
     * Same flow as menuCreditsClick, with the wallet choice recorded instead.
     */
    @Override
    public void menuWalletClick() {
        paymentMethodTool.menuWalletClick();
        viewModel.setSelectedPaymentMethod(1);
        resetPaymentState();
        refreshQrCodeIfExpired();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is not called and the toolbar menu stays empty.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The payment method tool sees every result first, whatever the request code.
        paymentMethodTool.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1006) {
            if (resultCode == Activity.RESULT_OK) {
                // Enables only if a confirmed request was waiting; a cancelled authentication
                // leaves the screen instead.
                if (pendingQrEnable) {
                    pendingQrEnable = false;
                    viewModel.qrPaymentEnable();
                }
            } else {
                getActivity().onBackPressed();
            }
        }

        // The complete-profile tool also sees every result, including 1006.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType completeProfileSetupType) {
        // Only a failed mobile-number setup closes the activity; a failed transaction-pin setup
        // keeps the screen open.
        if (completeProfileSetupType == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            requireActivity().finish();
        }
    }

    @Override
    public void onCompleteProfileSuccess() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built once per fragment instance, and reused by every resume and pause pair.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Bundle bundle = intent.getExtras();
                NetworkInfo networkInfo = bundle.getParcelable("networkInfo");
                NetworkInfo.State networkState = networkInfo.getState();
                // On reconnect the socket is reopened, so payment messages resume without user
                // action.
                if (networkState == NetworkInfo.State.CONNECTED) {
                    Logger.d("Internet connection is on");
                    viewModel.qrPaymentWs();
                    // Connected
                } else {
                    Logger.d("Internet connection is off");
                }
            }
        };
        // The transaction-pin check runs only when the mobile-number check returns true.
        if (checkCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            checkCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_pay_merchant, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pay_merchant, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown with the view, so onFinish does not refresh a screen that is gone.
        cancelCountdown();
    }

    /**
     * Returns true for every item, handled or not, so unknown items are also reported as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_help:
                new IntroDialog(getContext(), "qrPayIntroImages", 3, true)
                        .createView();
                break;
            case R.id.refresh:
                refreshUserInfo();
                break;
            case R.id.suspend:
                viewModel.qrPaymentDisable();
                break;
            case R.id.tnc:
                // The terms URL is read from the local cache under the urlTNC key and passed with
                // a no-post flag.
                String tncUrl = AppUtils2.getGeneralStringInfoFromAcache(getContext(),
                        "urlTNC");
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", tncUrl);
                intent.putExtra("title", R.string.web_view_title_terms);
                intent.putExtra("postType", "noPost");
                startActivity(intent);
        }
        return true;
    }

    private void refreshUserInfo() {
        viewModel.qrPaymentUserInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterNetworkReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerNetworkReceiver();
    }

    @Override
    public void onTopUp(int paymentAmount, int requestCode, String bankName) {
        resetPaymentState();
    }

    /**
     * Order matters: initContent calls the view model, so initViewModel must create it and attach
     * observers before the first requests return.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initToolbar();
        initViewModel();
        initContent();
    }
}
