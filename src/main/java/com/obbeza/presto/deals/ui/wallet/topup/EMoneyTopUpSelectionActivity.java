/*
 * Shows the wallet's money balance and lets the user pick a top-up route, then opens
 * EMoneyTopUpActivity with the wallet limits and rates. State comes from two sources. initView
 * reads intent extras, and observeViewModel subscribes to view-model events, which overwrite the
 * same fields with fresh wallet info, KYC status and balance. Each balance update recomputes
 * maxTopUpAmount and sets the activity result from the User's balances. On create it also starts
 * the complete-profile checks, first for a mobile number and then for a transaction PIN.
 */
package com.obbeza.presto.deals.ui.wallet.topup;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.bean.DialogInfo;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.bean.WalletInfo;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.EMoneyTopUpActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import app.completeprofile.CompleteProfileLauncher;

import app.binding.ActivityTopUpSelectionBinding;

import kotlin.Pair;

import app.deals.MiniAppAccessor;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import app.user.User;

public class EMoneyTopUpSelectionActivity extends EMoneyTopUpSelectionBaseActivity
        implements CompleteProfileLauncher.CompleteProfileCallback {
    /**
     * The four fields below are package-private so EMoneyTopUpSelectionActivityMembersInjector can
     * assign them directly. onCreate uses two of them, so injection must be done by then.
     */
    AppToast pucToast;
    User user;
    CompleteProfileLauncher completeProfileTool;
    MiniAppAccessor miniAppAccessingTool;
    private ActivityTopUpSelectionBinding binding;
    private EMoneyTopUpSelectionViewModel viewModel;
    private double moneyBalance;
    private double onHoldBalance;
    /**
     * Limit for verified accounts. handleWalletBalance replaces it with the value cached under
     * "walletMaxLimit".
     */
    private int walletMaxLimit;
    /**
     * Limit used whenever the verification status is anything other than "Verified".
     */
    private int basicWalletMaxLimit;
    /**
     * Remaining top-up room as formatted text. It is null until the first balance arrives, so a
     * launch before then passes a null extra.
     */
    private String maxTopUpAmount;
    private String cardTopUpMinAmount;
    private String cardTopUpRate;
    private String gstRate;
    private String topUpMessage;
    private String jomPayBillerCode;
    private String jomPayReference;
    private WalletInfo walletInfo;
    private VerificationStatusBean verificationStatusBean;
    private WalletBalance walletBalance;
    /**
     * A positive value from the intent makes each balance load open the card flow. It is reset to
     * 0 when a refresh returns the finish flag.
     */
    private int cardTopUpBalance;
    /**
     * Registered while the activity is constructed, before it starts, as the result API requires.
     * Results go to handleTopUpResult.
     */
    private final ActivityResultLauncher topUpLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), this::handleTopUpResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_top_up_selection);
        // Hands the accessor this activity's lifecycle; startMiniApp later calls the same
        // accessor.
        miniAppAccessingTool.init(getLifecycle());
        // initView must run first so that verificationStatusBean from the intent decides which
        // request observeViewModel sends.
        initView();
        observeViewModel();
        // The transaction-PIN check runs only if the mobile-number check returns true.
        if (this.checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            this.checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result so the complete-profile launcher can evaluate its own request
        // codes. Top-up results arrive through topUpLauncher instead.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    private void showContent() {
        showCrossFade(binding.frameContainer, 1000L, true);
        binding.layoutSecond.setVisibility(View.VISIBLE);
        binding.layoutFirst.setVisibility(View.VISIBLE);
    }

    private void observeViewModel() {
        viewModel =
                new ViewModelProvider(this).get(EMoneyTopUpSelectionViewModel.class);
        EMoneyTopUpSelectionViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, this::showErrorMessage);
        events.getLoadingLive().observe(this, this::onLoadingChanged);
        events.getWalletInfoSuccess().observe(this, this::handleWalletInfo);
        events.getWalletBalanceSuccess().observe(this, this::handleWalletBalance);
        events.getKycStatusSuccess().observe(this, this::handleKycStatus);
        // Wallet info is requested on every create, even when it came in the intent, so the extras
        // serve only as initial values.
        viewModel.getWalletInfo();
        // fetch the KYC status first when it was not passed in
        if (verificationStatusBean == null) {
            viewModel.accountKycStatus();
        } else {
            // With the KYC status already known, the balance is fetched directly. Otherwise
            // handleKycStatus fetches it once the status arrives.
            viewModel.getWalletBalance(false);
        }
    }

    /**
     * Replaces the limits, rates and JomPay codes that initView seeded with the values just
     * received.
     */
    private void handleWalletInfo(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;
        walletMaxLimit = walletInfo.getWalletMaxLimit();
        basicWalletMaxLimit = walletInfo.getBasicWalletMaxLimit();
        cardTopUpMinAmount = walletInfo.getCardTopUpMinAmount();
        cardTopUpRate = walletInfo.getCardTopUpRate();
        jomPayBillerCode = walletInfo.getJomPayBillerCode();
        jomPayReference = walletInfo.getJomPayReference();
        gstRate = walletInfo.getGstRate();
        topUpMessage = walletInfo.getTopUpMessage();
    }

    /**
     * The casts assume a Pair of a Boolean finish flag first and a WalletBalance second.
     */
    private void handleWalletBalance(Pair balance) {
        walletBalance = (WalletBalance) balance.getSecond();
        moneyBalance = walletBalance.getMoneyBalance();
        onHoldBalance = walletBalance.getOnHoldBalance();
        Intent data = new Intent();
        // The result carries the User's stored balances, not the fetched WalletBalance, and it is
        // set again on every refresh.
        data.putExtra("walletBalance", user.getWalletBalance());
        data.putExtra("cashBackBalance", user.getCashbackBalance());
        data.putExtra("mobileNum", user.getMobileNum());
        setResult(RESULT_OK, data);
        binding.titleText.setText(AppUtils2.getCorrectAmountWithCurrency(this, moneyBalance));
        // Overwrites the walletMaxLimit that handleWalletInfo took from walletInfo with the cached
        // value.
        walletMaxLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(this, "walletMaxLimit");
        // verificationStatusBean must be set here; it came from the intent or from
        // handleKycStatus. Example: limit 5000, balance 1200.50 and on hold 300 give 3499.50
        // before formatting.
        if ("Verified".equals(verificationStatusBean.getVerificationStatus())) {
            maxTopUpAmount =
                    AppUtils2.getCorrectAmount(walletMaxLimit - moneyBalance - onHoldBalance);
        } else {
            maxTopUpAmount =
                    AppUtils2.getCorrectAmount(
                            basicWalletMaxLimit - moneyBalance - onHoldBalance);
        }
        // A true flag clears the pending card request and closes the screen. handleTopUpResult is
        // the only caller here that requests with true.
        if (((Boolean) balance.getFirst())) {
            cardTopUpBalance = 0;
            finish();
        }
        // Also reached after finish(), but cardTopUpBalance is already 0 then, so no card flow
        // starts.
        if (cardTopUpBalance > 0) {
            onCreditCardClick(binding.iconRight.getRootView());
        }
    }

    private void handleKycStatus(VerificationStatusBean verificationStatusBean) {
        this.verificationStatusBean = verificationStatusBean;
        // The balance is fetched only after the status is stored, because handleWalletBalance
        // reads it.
        viewModel.getWalletBalance(false);
    }

    private void handleTopUpResult(ActivityResult result) {
        // Only RESULT_OK triggers the refresh; a cancelled top-up leaves the screen unchanged.
        if (result.getResultCode() == RESULT_OK) {
            viewModel.getWalletBalance(true);
        }
    }

    private void showErrorMessage(PrestoNetworkError error) {
        pucToast.setTextAndShow(error.getMessage());
    }

    private void onLoadingChanged(boolean isLoading) {
        if (isLoading) showLoading();
        else showContent();
    }

    private void showLoading() {
        binding.layoutSecond.setVisibility(View.INVISIBLE);
        binding.layoutFirst.setVisibility(View.INVISIBLE);
        binding.frameContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Public with a View parameter, the shape of a layout onClick handler. handleWalletBalance
     * also calls it directly.
     */
    public void onCreditCardClick(View v) {
        DialogInfo topupMaintenance =
                AppUtils2.getMaintenanceItemFromACache(this, "DisableWalletTopUpAdyen");
        // A missing cached maintenance entry, or an enabled one, lets the top-up proceed. Only a
        // disabled entry shows the dialog.
        if (topupMaintenance != null) {
            if (!topupMaintenance.isEnabled()) {
                showMaintenanceDialog(topupMaintenance);
            } else {
                launchEMoneyTopUp();
            }
        } else {
            launchEMoneyTopUp();
        }
    }

    private boolean checkForCompleteProfile(CompleteProfileSetupType type) {
        return completeProfileTool.checkAndLaunchCompleteProfileFlow(
                this, this, this, null, type);
    }

    private void showMaintenanceDialog(DialogInfo info) {
        new AlertDialog.Builder(this)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setNegativeButton(
                        info.getCancelLabel(),
                        (dialog, which) -> {
                            dialog.dismiss();
                        })
                .setPositiveButton(info.getActionLabel(), (dialog, which) -> onMiniAppDialogPositive(info, dialog, which))
                .create()
                .show();
    }

    private void onMiniAppDialogPositive(DialogInfo info, DialogInterface dialog, int which) {
        dialog.dismiss();
        startMiniApp(info.getActionRefNum(), info.getActionUrl());
    }

    @Override
    public void onCompleteProfileSuccess() {}

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        if (CompleteProfileSetupType.SETUP_MOBILE_NUM.equals(type)) {
            finish();
        }
    }

    private void startMiniApp(String refNum, String url) {
        miniAppAccessingTool.accessMiniApp(this, refNum, url);
    }

    /**
     * Starts EMoneyTopUpActivity with cardMode false, without cardTopUpBalance and without
     * topUpLauncher, so its result does not refresh the balance.
     */
    public void onCashBackClick(View view) {
        Intent intent = new Intent(this, EMoneyTopUpActivity.class);
        intent.putExtra("cardTopUpMinAmount", cardTopUpMinAmount);
        intent.putExtra("cardTopUpRate", cardTopUpRate);
        intent.putExtra("gstRate", gstRate);
        intent.putExtra("topUpMessage", topUpMessage);
        intent.putExtra("maxTopUpAmount", maxTopUpAmount);
        intent.putExtra("verificationStatusBean", verificationStatusBean);
        intent.putExtra("cardMode", false);
        this.startActivity(intent);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    @Override
    public void menuClick(View v) {
        super.menuClick(v);
    }

    private void initView() {
        // Missing extras give balance 0 and cardTopUpBalance 0. The parcelable extras may be null.
        moneyBalance = getIntent().getDoubleExtra("balance", 0D);
        walletInfo = getIntent().getParcelableExtra("walletInfo");
        walletBalance = getIntent().getParcelableExtra("walletBalance");
        cardTopUpBalance = getIntent().getIntExtra("cardTopUpBalance", 0);
        verificationStatusBean =
                getIntent().getParcelableExtra("verificationStatusBean");
        // Without walletInfo in the intent, these fields stay null or 0 until handleWalletInfo
        // runs.
        if (walletInfo != null) {
            walletMaxLimit = walletInfo.getWalletMaxLimit();
            basicWalletMaxLimit = walletInfo.getBasicWalletMaxLimit();
            cardTopUpMinAmount = walletInfo.getCardTopUpMinAmount();
            cardTopUpRate = walletInfo.getCardTopUpRate();

            jomPayBillerCode = walletInfo.getJomPayBillerCode();
            jomPayReference = walletInfo.getJomPayReference();
            gstRate = walletInfo.getGstRate();
            topUpMessage = walletInfo.getTopUpMessage();
        }
        initToolBarData(binding.includedHeader, true, R.string.top_up_nav_title);
        setToolBarIcon(binding.includedHeader, R.drawable.ic_arrow_back_ios_white_24dp, true);
        // Shows the intent balance until handleWalletBalance replaces it with the fetched one.
        binding.titleText.setText(AppUtils2.getCorrectAmountWithCurrency(this, moneyBalance));
    }

    /**
     * Launched through topUpLauncher, so a RESULT_OK return refreshes the balance via
     * handleTopUpResult.
     */
    private void launchEMoneyTopUp() {
        Intent intent = new Intent(this, EMoneyTopUpActivity.class);
        intent.putExtra("cardTopUpMinAmount", cardTopUpMinAmount);
        intent.putExtra("cardTopUpRate", cardTopUpRate);
        intent.putExtra("gstRate", gstRate);
        intent.putExtra("topUpMessage", topUpMessage);
        intent.putExtra("maxTopUpAmount", maxTopUpAmount);
        intent.putExtra("cardTopUpBalance", cardTopUpBalance);
        intent.putExtra("verificationStatusBean", verificationStatusBean);
        topUpLauncher.launch(intent);
    }
}
