/*
 * Lets the user choose how to top up the wallet, and keeps the figures those top-up screens need
 * current. Starting values come from the launching intent and are then replaced by the ViewModel's
 * wallet info, KYC status and balance results. Each balance load recomputes the allowed top-up
 * amount and sets this screen's result from the injected User. Card top-ups go through an
 * activity-result launcher so that a successful return fetches the balance again. A maintenance
 * entry in the cache can block that route with a dialog.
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
import app.deals.MiniAppAccessor;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.CompleteProfileHelper;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.CreditTopUpActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import javax.inject.Inject;

import kotlin.Pair;

import my.lorlelin.app.R;

import app.user.User;

import ui.widget.AppToast;

import databinding.TopUpSelectionBinding;

public class TopUpSelectionActivity extends BaseTopUpActivity implements CompleteProfileHelper.CompleteProfileListener {
    private TopUpSelectionBinding binding;
    /**
     * Money balance in currency units, first read from the intent and then replaced by each
     * balance load.
     */
    private double balance;
    private double onHoldBalance;
    private int walletMaxLimit;
    /**
     * Read from the intent; while above zero, each balance load opens the card top-up flow by
     * itself.
     */
    private int cardTopUpBalance;
    private int basicWalletMaxLimit;

    private String cardTopUpMinAmount;
    private String cardTopUpRate;

    private String jomPayBillerCode;
    private String jomPayReference;

    private String gstRate;
    /**
     * Formatted room left under the wallet limit. It stays null until the first balance load.
     */
    private String maxTopUpAmount;
    private TopUpSelectionViewModel viewModel;
    private String topUpMessage;

    private VerificationStatusBean verificationStatusBean;
    private WalletInfo walletInfo;
    private WalletBalance walletBalance;
    @Inject
    AppToast messageDisplay;
    @Inject
    User walletSummary;
    @Inject
    CompleteProfileHelper completeProfileHelper;
    /**
     * Registered in a field initializer so that registration happens before the activity is
     * started, as the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> resultLauncher
            = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onActivityResultReceived
    );
    @Inject
    MiniAppAccessor miniAppNavigator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_top_up_selection);
        // initView must run first because setupViewModel checks whether a verification status
        // arrived in the intent.
        initView();
        setupViewModel();
        // The transaction PIN check runs only when the mobile-number check returns true.
        if (checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    private boolean checkForCompleteProfile(CompleteProfileSetupType completeProfileSetupType) {
        return completeProfileHelper.checkAndLaunchCompleteProfileFlow(this, this, this, null, completeProfileSetupType);
    }

    private void initView() {
        balance = getIntent().getDoubleExtra("balance", 0.0);
        walletInfo = getIntent().getParcelableExtra("walletInfo");
        walletBalance = getIntent().getParcelableExtra("walletBalance");
        cardTopUpBalance = getIntent().getIntExtra("cardTopUpBalance", 0);
        verificationStatusBean = getIntent().getParcelableExtra("verificationStatusBean");

        // With no wallet info in the intent, these fields stay unset until applyWalletInfo
        // receives the fetched copy.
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
        initToolBarData(binding.Z, true, R.string.top_up_nav_title);
        setToolBarIcon(binding.Z, R.drawable.ic_arrow_back_ios_white_24dp, true);
        binding.X.setText(AppUtils2.getCorrectAmountWithCurrency(this, balance));
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(TopUpSelectionViewModel.class);
        TopUpSelectionViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream()
                .observe(this, this::showError);
        events.getLoadingLive()
                .observe(this, this::showLoading);
        events.getWalletInfoSuccess()
                .observe(this, this::applyWalletInfo);
        events.getWalletBalanceSuccess().observe(this, this::onWalletBalanceLoaded);
        events.getKycStatusSuccess().observe(this, this::onKycStatusLoaded);
        // When no verification status was passed in, the KYC status is fetched first and
        // onKycStatusLoaded then requests the balance. So in both branches the status is set
        // before the balance request is made.
        viewModel.getWalletInfo();
        if (verificationStatusBean == null) {
            viewModel.accountKycStatus();
        } else {
            viewModel.getWalletBalance(false);
        }
    }

    /**
     * Overwrites every limit and top-up setting taken from the intent with the values from the
     * server.
     */
    private void applyWalletInfo(WalletInfo walletInfo) {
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

    @Override
    public void menuClick(View view) {
        super.menuClick(view);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    private void showError(PrestoNetworkError networkError) {
        messageDisplay.setTextAndShow(networkError.getMessage());
    }

    private void showLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void showProgress() {
        binding.S.setVisibility(View.INVISIBLE);
        binding.R.setVisibility(View.INVISIBLE);
        binding.T.setVisibility(View.VISIBLE);
    }

    /**
     * The result intent carries the injected User's balances rather than the WalletBalance just
     * received. It is set again on every load, so the caller gets the latest values.
     */
    private void onWalletBalanceLoaded(Pair<Boolean, WalletBalance> booleanWalletBalancePair) {
        walletBalance = booleanWalletBalancePair.getSecond();
        balance = walletBalance.getMoneyBalance();
        onHoldBalance = walletBalance.getOnHoldBalance();
        Intent intent = new Intent();
        intent.putExtra("walletBalance", walletSummary.getWalletBalance());
        intent.putExtra("cashBackBalance", walletSummary.getCashbackBalance());
        intent.putExtra("mobileNum", walletSummary.getMobileNum());
        setResult(RESULT_OK, intent);
        binding.X.setText(AppUtils2.getCorrectAmountWithCurrency(this, balance));
        // walletMaxLimit is read from the cache here, replacing the value from wallet info.
        // basicWalletMaxLimit still comes from wallet info.
        walletMaxLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(this, "walletMaxLimit");
        // Remaining room under the wallet limit that applies to the account's verification status
        maxTopUpAmount = "Verified".equals(verificationStatusBean.getVerificationStatus()) ? AppUtils2.getCorrectAmount(walletMaxLimit - balance - onHoldBalance) : AppUtils2.getCorrectAmount(basicWalletMaxLimit - balance - onHoldBalance);
        // Clearing cardTopUpBalance before finishing means the check below cannot open the card
        // flow again.
        if (booleanWalletBalancePair.getFirst()) {
            cardTopUpBalance = 0;
            finish();
        }
        if (cardTopUpBalance > 0) {
            onCreditCardClick(binding.Q.getRootView());
        }
    }

    /**
     * Opens the same top-up screen as the card path, but with cardMode false and without
     * cardTopUpBalance. It uses startActivity, so returning from it does not refresh the balance.
     */
    public void onCashBackClick(View view) {
        Intent intent = new Intent(this, CreditTopUpActivity.class);
        intent.putExtra("cardTopUpMinAmount", cardTopUpMinAmount);
        intent.putExtra("cardTopUpRate", cardTopUpRate);
        intent.putExtra("gstRate", gstRate);
        intent.putExtra("topUpMessage", topUpMessage);
        intent.putExtra("maxTopUpAmount", maxTopUpAmount);
        intent.putExtra("verificationStatusBean", verificationStatusBean);
        intent.putExtra("cardMode", false);
        startActivity(intent);
    }

    /**
     * Stores the fetched status so that the limit check in onWalletBalanceLoaded can use it, then
     * asks for the balance without the finish flag.
     */
    private void onKycStatusLoaded(VerificationStatusBean verificationStatusBean) {
        this.verificationStatusBean = verificationStatusBean;
        viewModel.getWalletBalance(false);
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    /**
     * Closes the dialog first, then opens the mini app named by the maintenance entry's reference
     * and URL.
     */
    private void onMaintenanceActionClick(DialogInfo maintenanceItem, DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        startMiniApp(maintenanceItem.getActionRefNum(), maintenanceItem.getActionUrl());
    }

    /**
     * Only RESULT_OK triggers a refresh. Passing true makes the next balance load finish this
     * screen.
     */
    private void onActivityResultReceived(ActivityResult activityResult) {
        if (activityResult.getResultCode() == RESULT_OK) {
            viewModel.getWalletBalance(true);
        }
    }

    /**
     * No cached maintenance entry, or an enabled one, opens the card top-up. Only an entry that is
     * present and disabled shows the dialog instead.
     */
    public void onCreditCardClick(View view) {
        DialogInfo maintenanceItem = AppUtils2.getMaintenanceItemFromACache(this, "DisableWalletTopUpAdyen");
        if (maintenanceItem != null) {
            if (!maintenanceItem.isEnabled()) {
                showMaintenanceDialog(maintenanceItem);
            } else {
                launchCreditTopUp();
            }
        } else {
            launchCreditTopUp();
        }
    }

    /**
     * Sends the limits and rates captured so far; maxTopUpAmount is still null if no balance has
     * loaded yet.
     */
    private void launchCreditTopUp() {
        Intent intent = new Intent(this, CreditTopUpActivity.class);
        intent.putExtra("cardTopUpMinAmount", cardTopUpMinAmount);
        intent.putExtra("cardTopUpRate", cardTopUpRate);
        intent.putExtra("gstRate", gstRate);
        intent.putExtra("topUpMessage", topUpMessage);
        intent.putExtra("maxTopUpAmount", maxTopUpAmount);
        intent.putExtra("cardTopUpBalance", cardTopUpBalance);
        intent.putExtra("verificationStatusBean", verificationStatusBean);
        resultLauncher.launch(intent);
    }

    /**
     * The negative button only closes the dialog; the positive button opens the maintenance
     * entry's action.
     */
    private void showMaintenanceDialog(DialogInfo maintenanceItem) {
        new AlertDialog.Builder(this)
                .setTitle(maintenanceItem.getTitle())
                .setMessage(maintenanceItem.getMessage())
                .setNegativeButton(maintenanceItem.getCancelLabel(), (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(maintenanceItem.getActionLabel(), (dialog, which) -> onMaintenanceActionClick(maintenanceItem, dialog, which))
                .create()
                .show();
    }

    private void startMiniApp(String refNum, String url) {
        miniAppNavigator.accessMiniApp(this, refNum, url);
    }

    @Override
    public void onCompleteProfileSuccess() {
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType completeProfileSetupType) {
        // Only a failed mobile-number setup closes the screen; a failed PIN setup leaves it open.
        if (completeProfileSetupType == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results of activities started the older way on to the profile helper so that it
        // can finish its flow.
        completeProfileHelper.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reverses showProgress, with a 1000 ms cross-fade.
     */
    private void hideProgress() {
        showCrossFade(binding.T, 1000L, true);
        binding.S.setVisibility(View.VISIBLE);
        binding.R.setVisibility(View.VISIBLE);
    }
}
