/*
 * Runs a wallet top-up screen that adds money from a saved payment card or, when the intent extra
 * cardMode is false, from cash-back credits. Limits come from an encrypted cache and, in cash-back
 * mode, from a limit request. The amount is typed or picked from presets, kept in cents, and
 * validated on pay. A pay or add-card tap first makes sure a location is available, then opens a
 * verification screen whose outcome arrives in verifyResult, which calls the view model. Responses
 * return through view-model event streams and LiveDataBus channels to topUpSuccess, the 3DS web
 * view, the authorisation query and finally the status screen.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obbeza.presto.deals.bean.TopUpSummary;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.CardBean;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.WalletCard;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.EncryptedCache;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.OtpPromptHelper;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import adapter.CardListAdapter;
import app.binding.EMoneyTopUpBinding;
import app.binding.TopUpBottomSheetBinding;
import app.completeprofile.CompleteProfileLauncher;
import wg.CreditTopUpInfoUi;
import wg.CreditTopUpItemUi;
import app.livedata.LiveDataBus;
import app.location.LocationRequester;
import app.model.ClientInfo;
import my.lorlelin.app.R;
import ui.widget.AppToast;
import transactionpin.TransactionPinHelper;
import app.user.User;

/**
 * Acts as the callback for verification results, location results and profile-completion results,
 * so the helpers below can hand outcomes back to this screen.
 */
public class EMoneyTopUpActivity extends EMoneyTopUpBaseActivity implements BiometricHelper.BiometricCallback, LocationRequester.LocationResultListener, CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * Despite its name, this is the LocationRequester: it gates pay and add-card on hasLocation
     * and also receives every activity result.
     */
    @Inject
    LocationRequester verificationHelper;
    /**
     * Shows the verification screen in startMfaVerification and is passed every activity result,
     * along with the data intent.
     */
    @Inject
    TransactionPinHelper mfaHelper;
    /**
     * Shows every inline validation and network error message on this screen.
     */
    @Inject
    AppToast dialogHelper;
    /**
     * Supplies the wallet, cash-back and on-hold balances that getDataFromAcache uses for the
     * headroom calculation.
     */
    @Inject
    User walletInfo;
    @Inject
    CompleteProfileLauncher completeProfileHelper;

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;
    private TopUpBottomSheetBinding bottomSheetBinding;
    private CardListAdapter cardAdapter;
    private EMoneyTopUpBinding binding;
    private EMoneyTopUpViewModel viewModel;

    /**
     * Remaining headroom in cents (the wallet limit minus the balance minus the on-hold amount),
     * set in getDataFromAcache and checked in both modes on pay.
     */
    private double maxTopUpAmount;
    /**
     * The highlighted preset view and its amount text (the view text without its first two
     * characters); every edit of the input field clears both.
     */
    private TextView selectedAmountView;
    private String paymentType;
    /**
     * Reference of the chosen card, set from the primary card on load or from a pick in the sheet;
     * a card top-up is refused while it is empty.
     */
    private String cardRefNum;
    private String selectedAmount;
    /**
     * Minimum card top-up as a string of cents, parsed with Long.valueOf when pay is tapped.
     */
    private String minTopUpAmount;
    /**
     * Cents once the text watcher has run; only inside initView, between reading the intent and
     * setting the field, does it briefly hold the field's display value.
     */
    private double topUpAmount = 0;
    /**
     * Reference from the last card top-up response, kept so that the channel 22 handler can query
     * authorisation after 3DS.
     */
    private String topUpRefNum;
    private double walletMaxLimit;
    private double basicWalletMaxLimit;
    private String topUpJson;
    private boolean cardAdded;
    /**
     * True for a card top-up, false for cash-back; it is read from the intent only when the cache
     * entry exists, so otherwise it keeps its default of false.
     */
    private boolean cardMode;
    /**
     * allowedLimit, moneyBalance and cashBackBalance come from the cash-back limit response and
     * are compared against amounts in cents.
     */
    private double allowedLimit;
    private double moneyBalance;
    private double cashBackBalance;
    private VerificationStatusBean verificationStatus;
    private double currentAmount;


    /**
     * Untyped list of CreditTopUpItemUi that populateCards rebuilds and that the card adapter is
     * created with.
     */
    private List cardList;

    /**
     * build the raw authentication info json for a card top up
     */
    private void buildTopUpJson() {
        // The charged amount is read back from labelC, which the watcher fills from the same typed
        // value, minus its first two characters; tax is fixed at 0. For example, typing 25.00
        // gives 2500 cents for both amounts.
        String totalAmount = binding.labelC.getText().toString().substring(2);
        TopUpSummary creditTopUp = new TopUpSummary();
        creditTopUp.setTopUpAmount(AppUtils2.getAmountCents(binding.inputField.getText().toString()));
        creditTopUp.setChargedAmount(AppUtils2.getAmountCents(totalAmount));
        creditTopUp.setTaxAmount(0);
        creditTopUp.setCardToken(cardRefNum);
        topUpJson = creditTopUp.toJSON();
    }

    /**
     * The status screen gets type "topUp" or "topUpFailed", plus a message only when one is given;
     * the isFinishing check skips a second finish when a success path has already called it.
     */
    private void startStatusActivity(String key, String msg) {
        Intent statusIntent = new Intent(EMoneyTopUpActivity.this, LegacyStatusActivity.class);
        statusIntent.putExtra("type", key);
        if (msg != null) {
            statusIntent.putExtra("message", msg);
        }
        startActivity(statusIntent);
        if (!isFinishing()) {
            finish();
        }
    }

    /**
     * start mfa verification
     *
     * @param mfaType mfa type: AddCard or TopUpCard
     */
    private void startMfaVerification(String mfaType) {
        // A cash-back top-up charges no card: the PIN screen hands the PIN back for it
        if (!cardMode && "TopUpCard".equals(mfaType)) mfaType = "TopUpCashBack";
        // The JSON is always rebuilt here, but it is sent only for TopUpCard; AddCard and the
        // remapped TopUpCashBack get an empty string.
        buildTopUpJson();
        Intent transactionIntent = new Intent(MultiFactorAuthenticationActivity.getStartIntent(this, 2));
        transactionIntent.putExtra("mfaType", mfaType);
        transactionIntent.putExtra("rawAuthenticationInfo", "TopUpCard".equals(mfaType) ? topUpJson : "");
        mfaHelper.showVerifyScreen(EMoneyTopUpActivity.this, transactionIntent, dialogHelper, mfaType);
    }

    /**
     * @param balance cashBack balance
     */
    private void showCashBackBalance(double balance) {
        // The cash-back line is written only in cash-back mode; in card mode summaryView keeps
        // whatever the layout binding shows.
        if (!cardMode) {
            String totalCashBack = getString(R.string.app_currency, AppUtils2.getCorrectAmount(balance));
            binding.summaryView.setText(String.format(getString(R.string.top_up_current_cash_back_balance), totalCashBack));
        }
    }

    /**
     * @param balance wallet balance
     */
    private void showWalletBalance(double balance) {
        binding.balanceView.setText(AppUtils2.getCorrectAmount(balance));
    }

    /**
     * @param amount maximum top up amount
     */
    private void showMaxWarning(double amount) {
        String correctAmount = getString(R.string.app_currency, AppUtils2.getCorrectAmount(amount));
        binding.labelB.setText(String.format(getString(R.string.top_up_maximum_warning_message), correctAmount));
    }


    /**
     * Returns the launcher's boolean, which onCreate uses to chain the mobile-number check ahead
     * of the PIN check; the activity is passed as both context and callback.
     */
    private boolean checkForCompleteProfile(CompleteProfileSetupType completeProfileSetupType) {
        return completeProfileHelper.checkAndLaunchCompleteProfileFlow(EMoneyTopUpActivity.this, EMoneyTopUpActivity.this,
                EMoneyTopUpActivity.this, null, completeProfileSetupType);
    }

    /**
     * initiating the values and variable here.
     */
    private void init() {
        // The order matters: observeViewModel creates viewModel, and initView and
        // getDataFromAcache call it at once, so the view model must exist first.
        subscribeEvents();
        observeViewModel();
        initView();

    }

    /**
     * initiating the views and loading the initial data
     */
    private void initView() {
        cardList = new ArrayList();
        // verificationStatus must be read before getDataFromAcache, which reads its status to
        // choose the wallet limit.
        verificationStatus = getIntent().getParcelableExtra("verificationStatusBean");
        topUpAmount = getIntent().getIntExtra("cardTopUpBalance", 0);
        getDataFromAcache();
        // The intent amount is converted to field units. For example, 2500 becomes 25, then 25.00
        // in the field and 2500 cents after the watcher; any value from 1 to 1000 is raised to 10;
        // 0 stays 0 and leaves the button disabled.
        if (topUpAmount > 0) {
            if (topUpAmount <= 1000) {
                topUpAmount = 10;
            } else {
                topUpAmount = topUpAmount / 100;
            }
        }
        // Only cash-back mode asks for limits, and the answer lands in getLimitSuccess; cards are
        // loaded in both modes and handled by populateCards.
        if (!cardMode) {
            viewModel.getCashBackLimit();
        }

        viewModel.getUserCards();

        initToolBarData(binding.includedHeader, true, R.string.top_up_title);
        setToolBarIcon(binding.includedHeader, R.drawable.ic_arrow_back_ios_white_24dp, true);
        //show the default total amount
        binding.labelC.setText(AppUtils2.getCorrectAmountWithCurrency(EMoneyTopUpActivity.this, currentAmount));
        binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The listener is removed while formatMoneyInput may rewrite the field, so that
                // this edit does not re-enter the callback, and it is added back straight after.
                binding.inputField.removeTextChangedListener(this);
                // 2 digit-no. after decimal
                String textTrimmed = AppUtils2.formatMoneyInput(s, binding.inputField, true);
                binding.inputField.addTextChangedListener(this);
                // An empty or non-positive value gives 0 and disables pay; otherwise the value is
                // stored in cents, for example "12.50" becomes 1250.
                if (TextUtils.isEmpty(textTrimmed) || Double.valueOf(textTrimmed) <= 0) {
                    topUpAmount = 0;
                    binding.actionButton.setEnabled(false);
                } else {
                    topUpAmount = Double.valueOf(textTrimmed) * 100;
                    binding.actionButton.setEnabled(true);
                }
                //assign the field value to amount label
                binding.labelC.setText(AppUtils2.getCorrectAmountWithCurrency(EMoneyTopUpActivity.this, topUpAmount));
                // Any edit, including the one a preset tap causes, un-highlights the current
                // preset and clears the selection; onTopUpAmountClick restores it after its
                // setText.
                setSelectedAmountStyle(null, "");
                selectedAmountView = null;
                selectedAmount = "";
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Setting the text fires the watcher above, which fills topUpAmount in cents, updates
        // labelC and sets the button state.
        binding.inputField.setText(String.format(Locale.US, "%.2f", topUpAmount));
    }

    private void onCardSelected(CreditTopUpItemUi creditTopUpItemUi, int position) {
        //top up from saved credit card

        cardRefNum = creditTopUpItemUi.getCardsBean().getCardRefNum();
        binding.labelA.setText(creditTopUpItemUi.getCardsBean().getCardType());
        binding.hintView.setText(AppUtils2.getHalfMaskedCardNum(creditTopUpItemUi.getCardsBean().getMaskedCardNum()));
        cardAdapter.changeCard();
        creditTopUpItemUi.setSelected(true);
        cardAdapter.notifyItemChanged(position);


    }

    private void enableTopUpButton() {
        // Re-enables pay after a top-up result, because verifyResult disables the button for
        // TopUpCard while the request is in flight.
        if (!binding.actionButton.isEnabled()) {
            binding.actionButton.setEnabled(true);
        }
    }


    /**
     * @param object contain the data from the api response.
     */
    private void populateCards(WalletCard object) {
        // The list is rebuilt from scratch on each load, so a reload after channel 7 does not
        // duplicate cards. A primary card is preselected and shown; if several are primary, each
        // is marked and the last one's reference wins; if none is, cardRefNum keeps its previous
        // value.
        cardList.clear();
        List<CardBean> cards = object.getCards();
        for (int i = 0; i < cards.size(); i++) {
            CreditTopUpItemUi itemUi = new CreditTopUpItemUi(cards.get(i), false);
            if (cards.get(i).getPrimaryCard()) {
                binding.hintView.setText(AppUtils2.getHalfMaskedCardNum(cards.get(i).getMaskedCardNum()));
                binding.labelA.setText(cards.get(i).getCardType());
                cardRefNum = cards.get(i).getCardRefNum();
                itemUi.setSelected(true);


            }
            cardList.add(itemUi);

        }
        // The adapter exists only after onMethodClick has first opened the sheet; before that, the
        // list is only filled and is given to the adapter when it is built.
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    private void subscribeEvents() {

        // Channel 7 sets cardAdded and reloads the cards through the view model.
        LiveDataBus.subscribe(7, this, o -> {
            Logger.d("add card success---> ");
            cardAdded = true;
            viewModel.getUserCards();
        });

        // Channel 22 carries ClientInfo; its address, user agent and accept header go to
        // queryAuthorise with the stored topUpRefNum, and the answer arrives at
        // topUpAuthoriseSuccess or onTopUpAuthoriseErrorEvent.
        LiveDataBus.subscribe(22, this, o -> {
            ClientInfo bean = (ClientInfo) o;
            Logger.i("top up success in payment page---> ", bean.getIdAddress());
            viewModel.queryAuthorise(topUpRefNum, bean.getIdAddress(), bean.getUserAgent(), bean.getAcceptHeader());
        });

        // Channel 23's payload is turned into a string and used as the error code for the failure
        // path.
        LiveDataBus.subscribe(23, this, o -> {

            topUpFailed(String.valueOf(o));
        });

        // Channel 24's JSONObject goes through the same handler as a direct card top-up response.
        LiveDataBus.subscribe(24, this, o -> {

            topUpSuccess((JSONObject) o);
        });

    }

    private void observeViewModel() {

        // The view model is scoped to this activity and must be created before initView runs.
        viewModel = new ViewModelProvider(EMoneyTopUpActivity.this).get(EMoneyTopUpViewModel.class);
        EMoneyTopUpViewModel.TopUpEvents events = viewModel.getEvents();
        // Plain errors show a message, while top-up and authorisation errors both end on the
        // failure status screen with only their code passed on.
        events.getErrorEventStream().observe(this, o -> showErrorMessage(o));
        events.getTopUpErrorEventStream().observe(this, o -> onTopUpErrorEvent(o));

        events.getTopUpAuthoriseErrorEventStream().observe(this, o -> onTopUpAuthoriseErrorEvent(o));
        // Each loading change shows or hides the progress dialog.
        events.getProgressDialogLoadingLive().observe(this, o -> onProgressChanged((boolean) o));

        events.getGetUserCardsSuccess().observe(this, o -> populateCards(o));

        events.getQueryAuthoriseSuccess().observe(this, o -> topUpAuthoriseSuccess(o));

        events.getTopUpFromCardSuccess().observe(this, o -> topUpSuccess(o));
        events.getTopUpFromCashBackSuccess().observe(this, o -> cashBackTopUpSuccess(o));

        events.getGetCashBackLimitSuccess().observe(this, o -> getLimitSuccess(o));

        events.getGetTokenizationInfoSuccess().observe(this, o -> getTokenizationSuccess(o));


    }


    private void onTopUpAuthoriseErrorEvent(PrestoNetworkError error) {
        topUpAuthoriseFailed(String.valueOf(error.getCode()));
    }

    private void onTopUpErrorEvent(PrestoNetworkError error) {
        topUpFailed(String.valueOf(error.getCode()));
    }

    private void onCardPicked(CreditTopUpItemUi creditTopUpItemUi, int position) {
        // Picking a card in the sheet applies it and closes the sheet.
        onCardSelected(creditTopUpItemUi, position);
        bottomSheetDialog.dismiss();
    }

    private void onProgressChanged(boolean status) {
        if (status) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
    }

    private void showErrorMessage(PrestoNetworkError error) {
        dialogHelper.setTextAndShow(error.getMessage());
    }

    private void setSelectedAmountStyle(TextView prevView, String prevAmount) {
        // The first argument is the newly chosen preset, given a solid red and white style with
        // the amount passed in; the selectedAmountView still stored is the previous one and goes
        // back to the outline style. Calling with null and "" only un-highlights.
        if (prevView != null) {
            prevView.setBackgroundResource(R.drawable.btn_red_solid);
            prevView.setTextColor(ContextCompat.getColor(this, R.color.presto_white));
            prevView.setText(AppUtils2.getTopUpPriceSpannableString(EMoneyTopUpActivity.this,
                    getString(R.string.app_rm),
                    R.color.presto_white,
                    8,
                    prevAmount,
                    R.color.presto_white,
                    16));
        }
        if (selectedAmountView != null) {
            selectedAmountView.setBackgroundResource(R.drawable.btn_red_stroke);
            selectedAmountView.setTextColor(ContextCompat.getColor(EMoneyTopUpActivity.this, R.color.colorPrimary));
            selectedAmountView.setText(AppUtils2.getTopUpPriceSpannableString(EMoneyTopUpActivity.this,
                    getString(R.string.app_rm),
                    R.color.colorPrimary,
                    8,
                    selectedAmount,
                    R.color.colorPrimary,
                    16));
        }

    }

    /**
     * The flag is not checked: the channel 25 publish and the success screen always follow.
     */
    public void cashBackTopUpSuccess(boolean isSuccess) {
        //cash back
        LiveDataBus.publish(25, "a");
        startStatusActivity("topUp", null);
    }

    @Override
    public void createOtp(String phoneNumber, boolean updateNumber) {
        OtpPromptHelper.createOtp(this,phoneNumber,updateNumber);
    }

    @Override
    public void createOtpSuccess(boolean updateNumber) {
        OtpPromptHelper.createOtpSuccess(this,updateNumber);
    }

    public void getDataFromAcache() {
        // Loads the limits from the encrypted wallet-info cache. The limit is chosen by
        // verification status, and the balance and on-hold amount are taken from it. For example,
        // a limit of 500000, a balance of 120000 and an on-hold amount of 30000 give 350000, shown
        // in the bean as 3500.
        EncryptedCache instance = SharedInstanceProvider.get();
        JSONObject object = instance.getAsJSONObject("acache_wallet_info");
        // With no cache entry, every limit stays at its default and cardMode stays false.
        if (object == null) return;
        cardMode = getIntent().getBooleanExtra("cardMode", true);
        CreditTopUpInfoUi topUpBean = viewModel.getCreditTopUpInfo();
        topUpBean.setCardMode(cardMode);
        topUpBean.setWalletBalance(AppUtils2.getCorrectAmount(walletInfo.getWalletBalance()));
        topUpBean.setCashBackBalance(AppUtils2.getCorrectAmount(walletInfo.getCashbackBalance()));
        topUpBean.setCardMode(cardMode);
        Logger.json("ACACHE_WALLET_INFO", object.toJSONString());
        walletMaxLimit = JsonObjectUtils.getDoubleValue(object, "walletMaxLimit");
        basicWalletMaxLimit = JsonObjectUtils.getDoubleValue(object, "basicWalletMaxLimit");
        double cashBackTopUpDailyLimit = JsonObjectUtils.getDoubleValue(object, "cashBackTopUpDailyLimit");
        topUpBean.setCashBackTopUpDailyLimit(AppUtils2.getDoubleAmount(cashBackTopUpDailyLimit));
        minTopUpAmount = JsonObjectUtils.getStringValue(object, "cardTopUpMinAmount");
        if ("Verified".equals(verificationStatus.getVerificationStatus())) {
            maxTopUpAmount = walletMaxLimit - walletInfo.getWalletBalance() - walletInfo.getOnHoldBalance();
        } else {
            maxTopUpAmount = basicWalletMaxLimit - walletInfo.getWalletBalance() - walletInfo.getOnHoldBalance();
        }
        // Card mode warns with the headroom; cash-back mode warns with the daily limit until
        // getLimitSuccess replaces it with allowedLimit.
        showMaxWarning(cardMode ? maxTopUpAmount : cashBackTopUpDailyLimit);
        showWalletBalance(walletInfo.getWalletBalance());
        topUpBean.setMaxTopUpAmount(maxTopUpAmount / 100);
        binding.setTopUpInfo(topUpBean);
    }

    public void getLimitSuccess(JSONObject object) {

        // The limit response overwrites the balances taken from the cache; its allowedLimit and
        // cashBackBalance are the bounds that pay checks in cash-back mode.
        allowedLimit = object.getDouble("allowedLimit");
        moneyBalance = object.getDouble("moneyBalance");
        cashBackBalance = object.getDouble("cashBackBalance");
        CreditTopUpInfoUi topUpBean = viewModel.getCreditTopUpInfo();

        topUpBean.setAllowedLimit(AppUtils2.getDoubleAmount(allowedLimit));
        topUpBean.setCashBackBalance(AppUtils2.getCorrectAmount(cashBackBalance));
        topUpBean.setWalletBalance(AppUtils2.getCorrectAmount(moneyBalance));
        binding.setTopUpInfo(topUpBean);

        showMaxWarning(allowedLimit);
        showCashBackBalance(cashBackBalance);
        showWalletBalance(moneyBalance);

    }

    public void getTokenizationSuccess(JSONObject object) {
        // The tokenisation response is handed to the web view as JSON under postType topUpAddCard.
        Intent intent = new Intent(EMoneyTopUpActivity.this, WebViewActivity.class);
        intent.putExtra("postType", "topUpAddCard");
        intent.putExtra("input_json", object.toJSONString());
        startActivity(intent);
    }

    @Override
    public void hideInputMethod(EditText editText) {
        hideInputMethodManager(editText);
    }

    @Override
    public void menuClick(View v) {
        super.menuClick(v);

    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Every result goes to all three helpers, with no filtering by request code here.
        verificationHelper.onActivityResult(EMoneyTopUpActivity.this, requestCode, resultCode);
        mfaHelper.onActivityResult(EMoneyTopUpActivity.this, requestCode, resultCode, intent);
        completeProfileHelper.evaluateOnActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType completeProfileSetupType) {
        // Only a failed mobile-number setup closes the screen; other setup failures leave it open.
        if (completeProfileSetupType == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            finish();
        }
    }

    @Override
    public void onCompleteProfileSuccess() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(EMoneyTopUpActivity.this, R.layout.activity_presto_e_money_top_up);
        init();
        verificationHelper.init(EMoneyTopUpActivity.this);
        mfaHelper.init(EMoneyTopUpActivity.this);

        // The transaction PIN setup is checked only when the mobile-number check returns true.
        if (checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    public void onCreditTopUpPayClick(View view) {


        // Checks run in this order: the card minimum, or in cash-back mode the allowed limit and
        // then the cash-back balance; then the headroom in both modes; then a selected card. For
        // example, "5.00" is 500 cents, and against a minimum of "1000" it shows RM10.00.
        String amount = binding.inputField.getText().toString();
        if (cardMode) {
            if (AppUtils2.getAmountCents(amount) < Long.valueOf(minTopUpAmount)) {
                dialogHelper.setTextAndShow(String.format("Minimum top up amount is RM%.2f", Double.valueOf(minTopUpAmount) / 100));
                return;
            }
        }
        if (!cardMode) {
            if (AppUtils2.getAmountCents(amount) > allowedLimit) {
                dialogHelper.setTextAndShow(String.format("Top up amount cannot exceed RM%.2f", allowedLimit / 100));
                return;
            }
        }

        if (!cardMode) {
            if (AppUtils2.getAmountCents(amount) > cashBackBalance) {
                {
                    dialogHelper.setTextAndShow(String.format("You can only transact up to RM%.2f by Credits. Please try again with a smaller amount.", cashBackBalance / 100));
                    return;
                }
            }
        }

        // Over the headroom, verified users see the limit in RM, while others get the full-screen
        // dialog, which is given their verification status.
        if (AppUtils2.getAmountCents(amount) > maxTopUpAmount) {
            if ("Verified".equals(verificationStatus.getVerificationStatus())) {
                dialogHelper.setTextAndShow(String.format("Top up amount cannot exceed RM%.2f", maxTopUpAmount / 100));
            } else {
                startActivity(FullScreenDialogActivity.getStartIntent(context, 5, verificationStatus));
            }
            return;
        }
        if (cardMode && TextUtils.isEmpty(cardRefNum)) {
            dialogHelper.setTextAndShow("Please select a card to top up");
            return;
        }

        paymentType = "topUpPay";
        // Without a location, the request is made first and onLocationResultSuccess resumes with
        // the matching verification type.
        if (verificationHelper.hasLocation()) {
            startMfaVerification("TopUpCard");
        } else {
            verificationHelper.requestLocation(this, 3, RequestLocationType.TOP_UP_WITH_CREDIT_CARD);
        }


    }

    @Override
    public void onLocationResultSuccess(RequestLocationType requestLocationType) {
        // Only the two location request types raised on this screen start verification; any other
        // type is ignored.
        switch (requestLocationType) {
            case ADD_NEW_PAYMENT_TYPE:
                startMfaVerification("AddCard");
                break;
            case TOP_UP_WITH_CREDIT_CARD:
                startMfaVerification("TopUpCard");
                break;
        }
    }

    public void onMethodClick(View view) {

        // The sheet, its binding and the card adapter are built once and then reused on later
        // taps.
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(EMoneyTopUpActivity.this, R.style.BottomSheetDialogStyle);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_dialog_top_up, null, false);
            bottomSheetBinding.optionsList.setLayoutManager(new LinearLayoutManager(EMoneyTopUpActivity.this, LinearLayoutManager.VERTICAL, false));
            cardAdapter = new CardListAdapter(EMoneyTopUpActivity.this, cardList);
            bottomSheetBinding.optionsList.setAdapter(cardAdapter);
            cardAdapter.setOnCardSelectListener((creditTopUpItemUi, position) -> onCardPicked(creditTopUpItemUi, position));

            bottomSheetBinding.dividerView.setVisibility(View.GONE);
            bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());

        }
        if (bottomSheetBehavior == null) {
            // The behaviour is attached once; when the sheet is swiped hidden, it is dismissed and
            // reset to collapsed so that the next show is visible.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog.dismiss();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                }
            });
        }
        bottomSheetDialog.show();
    }

    public void onTopUpAddClick(View view) {
        // This handler uses cardAdapter and bottomSheetDialog, so it relies on onMethodClick
        // having built the sheet first.
        paymentType = "addCard";
        cardAdapter.changeCard();
        bottomSheetDialog.dismiss();
        if (verificationHelper.hasLocation()) {
            startMfaVerification("AddCard");
        } else {
            verificationHelper.requestLocation(this, 3, RequestLocationType.ADD_NEW_PAYMENT_TYPE);
        }
    }

    public void onTopUpAmountClick(View view) {
        TextView amountView = (TextView) view;
        if (amountView == selectedAmountView) {
            return;
        }
        Logger.i("amount", amountView.getText().toString());
        // The preset text loses its first two characters. For example, a label for 50 gives "50",
        // which becomes 5000 cents and is formatted back by getCorrectAmount.
        String amount = amountView.getText().toString().substring(2);
        setSelectedAmountStyle(amountView, amount);
        String finalAmount = AppUtils2.getCorrectAmount(Double.valueOf(amount) * 100);
        // setText fires the watcher, which clears the selection, so the two assignments below must
        // come after it to keep this preset highlighted.
        binding.inputField.setText(finalAmount);
        binding.inputField.setSelection(finalAmount.length());
        selectedAmountView = amountView;
        selectedAmount = amount;
    }

    /**
     * dismiss the payment method bottom sheet
     */
    public void onTopUpCancelClick(View view) {
        bottomSheetDialog.dismiss();
    }


    @Override
    public void promptAlternative() {
        mfaHelper.onUseTransactionPinClick(this);
    }

    @Override
    public void requestClose() {
        finish();
    }

    public void topUpAuthoriseFailed(String code) {
        // The code is ignored: every authorisation error ends on the same failure screen.
        startStatusActivity("topUpFailed", null);
    }

    public void topUpAuthoriseSuccess(JSONObject object) {
        // A status of "Success" is handled as in topUpSuccess; any other status shows the server's
        // message on the failure screen.
        String topUpStatus = object.getString("topUpStatus");
        String topUpMessage = object.getString("message");
        if (topUpStatus.equals("Success")) {
            LiveDataBus.publish(25, "a");
            // When topUpAmount is positive, RESULT_OK is set and the screen finishes before the
            // status screen opens, whose own finish is then skipped.
            if (topUpAmount > 0) {
                setResult(RESULT_OK);
                finish();
            }
            startStatusActivity("topUp", null);
        } else {
            startStatusActivity("topUpFailed", topUpMessage);
        }
    }

    public void topUpFailed(String code) {
        // The button is re-enabled before the failure screen opens.
        enableTopUpButton();
        JSONObject object = new JSONObject();
        object.put("transaction_ref", topUpRefNum);
        object.put("amount", topUpAmount);
        object.put("error_code", code);
        startStatusActivity("topUpFailed", null);
    }

    public void topUpSuccess(JSONObject object) {
        enableTopUpButton();

        // The reference is stored before branching, so that after 3DS in the web view the channel
        // 22 handler can authorise this top-up.
        topUpRefNum = JsonObjectUtils.getStringValue(object, "topUpRefNum");
        String topUpStatus = object.getString("topUpStatus");
        if (topUpStatus.equals("Pending3ds")) {
            Intent intent = new Intent(EMoneyTopUpActivity.this, WebViewActivity.class);
            intent.putExtra("postType", "3dsTopUp");
            intent.putExtra("input_json", object.toJSONString());
            startActivity(intent);
        } else if (topUpStatus.equals("Success")) {
            LiveDataBus.publish(25, "a");
            if (topUpAmount > 0) {
                setResult(RESULT_OK);
                finish();
            }
            startStatusActivity("topUp", null);
        } else {
            // Issuer-country failures get their own message; any other non-success status gets the
            // generic one.
            startStatusActivity("topUpFailed", topUpStatus.equals("InvalidCardIssuedCountry") ?
                    getString(R.string.credit_top_up_invalid_country) :
                    getString(R.string.credit_top_up_failed));
        }
    }

    @Override
    public void verifyResult(int result, String biometricType, Object merchantParams) {
        // A null merchantParams means nothing is requested.
        if (merchantParams != null) {
            // In cash-back mode the cash-back top-up is requested here for any MFA type, and
            // nothing else: no card is charged. topUpAmount is in cents. A PIN (result 1) goes
            // with it.
            if(!cardMode){
                Logger.i("top up total:",  ""+topUpAmount);
                viewModel.topUpFromCashBack(topUpAmount, result == 1 ? (String) merchantParams : null);
                return;
            }
            // In card mode the token is used only when result is 0; otherwise the request goes out
            // with null.
            String mfaSecurityToken = result != 0 ? null : (String) merchantParams;
            switch (biometricType) {
                case "AddCard":
                    viewModel.getTokenizationInfo(null, mfaSecurityToken);
                    break;
                case "TopUpCard":
                    // Pay stays disabled until a result handler calls enableTopUpButton.
                    binding.actionButton.setEnabled(false);
                    // These are the same two cent amounts that buildTopUpJson computed, taken
                    // again from the field and labelC.
                    String totalAmount = binding.labelC.getText().toString().substring(2);
                    viewModel.topUpFromCard(AppUtils2.getAmountCents(binding.inputField.getText().toString()),
                            AppUtils2.getAmountCents(totalAmount), cardRefNum, 0, null, mfaSecurityToken);
                    break;
            }

        }

    }
}
