/*
 * Runs the wallet top-up screen, which adds money either from a saved card (card mode) or from the
 * cash back balance (credit mode). The mode is read from the launching intent once cached wallet
 * info is found. On start it reads cached limits and balances, asks the view model for saved cards
 * and, in credit mode, the cash back limit. It then keeps the amount field, the preset amount
 * buttons and a bottom-sheet card picker in step. Paying runs local limit checks, then a location
 * check, then multi-factor verification, and only the verification result starts the top-up
 * request. Results return through view model streams and bus events; a pending 3DS status opens a
 * web view whose later event triggers an authorisation query, and each success or failure result
 * opens a status screen that replaces this one.
 */
package com.obbeza.presto.deals.ui.wallet.topup.prestopay;

import android.annotation.SuppressLint;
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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.obbeza.presto.deals.bean.CardPaymentBean;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.authentication.MfaHelper;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.FullScreenDialogActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.incompleteprofile.CompleteProfileHelper;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.CardBean;
import com.obbeza.presto.deals.ui.wallet.topup.prestopay.model.WalletCard;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.ACacheProvider;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.OtpHelper;
import com.obbeza.presto.deals.utils.OtpUtil;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import ie.CardItem;
import ie.CreditTopUpInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import lc.LocationHelper;

import my.lorlelin.app.R;

import app.livedata.LiveDataBus;

import rb.TopUpResult;

import ui.widget.AppToast;

import app.user.User;

import tb.ActivityCreditTopUpBinding;
import tb.BottomSheetTopUpBinding;

/**
 * Implements the OTP, location and complete-profile callback interfaces so those helpers can
 * report back to this screen.
 */
public class CreditTopUpActivity extends BaseActivity implements OtpHelper.OtpCallback, LocationHelper.LocationResultListener, CompleteProfileHelper.CompleteProfileListener {
    LocationHelper locationHelper;
    User userSession;
    AppToast messageDisplay;
    CompleteProfileHelper completeProfileHelper;
    MfaHelper mfaHelper;

    private ActivityCreditTopUpBinding binding;
    private CreditTopUpViewModel creditTopUpViewModel;
    private double amount;
    /**
     * True for a card top-up and false for a cash back top-up. It is set from the intent inside
     * getDataFromAcache, so it keeps its false default when the cached wallet info is absent.
     */
    private boolean cardMode;

    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior<View> bottomSheetBehavior;
    private BottomSheetTopUpBinding bottomSheetBinding;
    private CardSelectAdapter cardAdapter;
    /**
     * The adapter built in onMethodClick holds this same list instance, so loadCards refills it in
     * place rather than replacing it.
     */
    private List<CardItem> cardItems;
    private boolean cardAdded;
    /**
     * The highlighted preset button and its amount text. Any change to the amount field clears
     * them, so they mark a preset only while the field still matches it.
     */
    private TextView selectedAmountView;
    private String selectedAmountText;

    /**
     * Token of the chosen saved card; a card-mode payment is refused while it is empty or null.
     */
    private String cardRefNum;
    /**
     * Reference returned by topUpFromCard, kept so the later authorisation query names the same
     * top-up.
     */
    private String topUpRefNum;
    private double walletMaxLimit;
    private double basicWalletMaxLimit;
    /**
     * Remaining wallet room in cents, computed in getDataFromAcache from the
     * verification-dependent limit minus the wallet and on-hold balances.
     */
    private double maxTopUpAmount;
    /**
     * Credit-mode figures in cents from getLimitSuccess; they stay 0 until that response arrives.
     */
    private double allowedLimit, moneyBalance, cashBackBalance;
    /**
     * Holds whole currency units right after initView's preset step, then cents once the amount
     * watcher runs; for example 25.0 becomes 2500.0 when "25.00" is parsed.
     */
    private double topUpAmount = 0.0;
    /**
     * Minimum card top-up in cents, kept as a string from the cache and parsed with Long.valueOf
     * on each card-mode pay click.
     */
    private String minTopUpAmount;
    private String lastAction;
    private VerificationStatusBean verificationStatusBean;
    private String cardPaymentJson;

    /**
     * Stores the card token and shows the card type and half-masked number. The adapter's
     * changeCard runs before the new item is flagged, then only that row is redrawn.
     */
    private void selectCard(CardItem card, int position) {
        cardRefNum = card.getCardsBean().getCardRefNum();
        binding.cardTypeText.setText(card.getCardsBean().getCardType());
        binding.cardNumberText.setText(AppUtils2.getHalfMaskedCardNum(card.getCardsBean().getMaskedCardNum()));
        cardAdapter.changeCard();
        card.setSelected(true);
        cardAdapter.notifyItemChanged(position);
    }

    private void enableSubmitButton() {
        if (!binding.payButton.isEnabled()) {
            binding.payButton.setEnabled(true);
        }
    }

    /**
     * Each card flagged primary is marked selected and fills the card labels and cardRefNum. With
     * several primaries the last one wins; with none, the previous cardRefNum is kept.
     */
    private void loadCards(WalletCard cardBeans) {
        cardItems.clear();
        List<CardBean> cards = cardBeans.getCards();
        for (int i = 0; i < cards.size(); i++) {
            CardItem cardItem = new CardItem(cards.get(i), false);
            if (cards.get(i).getPrimaryCard()) {
                binding.cardNumberText.setText(AppUtils2.getHalfMaskedCardNum(cards.get(i).getMaskedCardNum()));
                binding.cardTypeText.setText(cards.get(i).getCardType());
                cardRefNum = cards.get(i).getCardRefNum();
                cardItem.setSelected(true);
            }
            cardItems.add(cardItem);
        }
        // The adapter is null until the bottom sheet is first opened.
        if (cardAdapter != null) {
            cardAdapter.notifyDataSetChanged();
        }
    }

    /**
     * <p>
     * Subscribe events
     */
    private void subscribeEvents() {
        // Each numeric bus id is routed to one handler: card added, the payment result that starts
        // the authorisation query, top-up failed and top-up succeeded.
        LiveDataBus.subscribe(7, this, o -> onAddCardSuccess(o));
        LiveDataBus.subscribe(22, this, o -> onPaymentTopUpSuccess(o));
        LiveDataBus.subscribe(23, this, o -> onTopUpFailedEvent(o));
        LiveDataBus.subscribe(24, this, o -> onTopUpSuccessEvent(o));
    }

    /**
     * <p>
     * View model events
     */
    private void observeViewModel() {
        // The view model must exist before initView runs, since getDataFromAcache and the first
        // requests use it; init calls this method first for that reason.
        creditTopUpViewModel = new ViewModelProvider(this).get(CreditTopUpViewModel.class);
        CreditTopUpViewModel.Events events = creditTopUpViewModel.getEvents();
        events.getErrorEventStream().observe(this, this::showError);
        events.getTopUpErrorEventStream().observe(this, this::onTopUpError);
        events.getTopUpAuthoriseErrorEventStream().observe(this, this::onTopUpAuthoriseError);
        events.getProgressDialogLoadingLive().observe(this, this::showProgress);
        // Each stream drives one step: cards fill the picker, card top-up results go to
        // topUpSuccess, authorisation results to topUpAuthoriseSuccess, and tokenization data
        // opens the add-card web view.
        events.getGetUserCardsSuccess().observe(this, this::loadCards);
        events.getQueryAuthoriseSuccess().observe(this, this::topUpAuthoriseSuccess);
        events.getTopUpFromCardSuccess().observe(this, this::topUpSuccess);
        events.getTopUpFromCashBackSuccess().observe(this, this::cashBackTopUpSuccess);
        events.getGetCashBackLimitSuccess().observe(this, this::getLimitSuccess);
        events.getGetTokenizationInfoSuccess().observe(this, this::getTokenizationSuccess);
    }

    /**
     * <p>
     * Event listeners
     */
    private void onAddCardSuccess(Object rawData) {
        Logger.d("add card success---> ");
        cardAdded = true;
        // Reloads the card list so the new card appears; loadCards then selects whichever card the
        // response marks primary.
        creditTopUpViewModel.getUserCards();
    }

    private void onPaymentTopUpSuccess(Object rawTopUpResult) {
        TopUpResult result = (TopUpResult) rawTopUpResult;
        Logger.i("top up success in payment page---> ", result.getIdAddress());
        // Uses the topUpRefNum stored by topUpSuccess, so this event only applies after a card
        // top-up response has arrived.
        creditTopUpViewModel.queryAuthorise(topUpRefNum, result.getIdAddress(), result.getUserAgent(), result.getAcceptHeader());
    }

    private void onTopUpFailedEvent(Object error) {
        topUpFailed((String) error);
    }

    private void onTopUpSuccessEvent(Object topUpResult) {
        // The payload must be a fastjson JSONObject shaped like a card top-up response, since it
        // goes through topUpSuccess.
        topUpSuccess((JSONObject) topUpResult);
    }

    private void onTopUpError(PrestoNetworkError e) {
        // The numeric error code, as text, becomes the failure reference.
        topUpFailed(String.valueOf(e.getCode()));
    }

    private void onTopUpAuthoriseError(PrestoNetworkError e) {
        topUpAuthoriseFailed(String.valueOf(e.getCode()));
    }

    private void onCardSelected(CardItem cardItem, int position) {
        selectCard(cardItem, position);
        bottomSheetDialog.dismiss();
    }

    private void showProgress(boolean state) {
        if (state) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
    }

    private void showError(PrestoNetworkError e) {
        messageDisplay.setTextAndShow(e.getMessage());
    }
    // event listeners end

    private void updateAmountButtons(TextView topUpButton, String amount) {
        if (topUpButton != null) {
            topUpButton.setBackgroundResource(R.drawable.btn_red_solid);
            topUpButton.setTextColor(ContextCompat.getColor(this, R.color.presto_white));
            topUpButton.setText(AppUtils2.getTopUpPriceSpannableString(
                    this,
                    getString(R.string.app_rm),
                    R.color.presto_white, 8, amount, R.color.presto_white, 16
            ));
        }

        if (selectedAmountView != null) {
            selectedAmountView.setBackgroundResource(R.drawable.btn_red_stroke);
            selectedAmountView.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            selectedAmountView.setText(AppUtils2.getTopUpPriceSpannableString(
                    this,
                    getString(R.string.app_rm),
                    R.color.colorPrimary, 8, selectedAmountText, R.color.colorPrimary, 16
            ));
        }
    }

    private void buildCardPaymentJson() {
        // Drops the first two characters of the total label before parsing, so the label must keep
        // a two-character prefix ahead of the number. Both amounts go in as cents, and tax is
        // fixed at zero.
        String receivedOrder = binding.totalAmountText.getText().toString().substring(2);
        CardPaymentBean cardPaymentBean = new CardPaymentBean();
        cardPaymentBean.setTopUpAmount(AppUtils2.getAmountCents(binding.amountInput.getText().toString()));
        cardPaymentBean.setChargedAmount(AppUtils2.getAmountCents(receivedOrder));
        cardPaymentBean.setTaxAmount(0L);
        cardPaymentBean.setCardToken(cardRefNum);
        cardPaymentJson = cardPaymentBean.toJSON();
    }

    /**
     * Starts the status screen with the given type and optional message, then closes this screen
     * unless it is already finishing.
     */
    private void openStatusScreen(String statusType, String mfaMessage) {
        Intent intent = new Intent(CreditTopUpActivity.this, LegacyStatusActivity.class);
        intent.putExtra("type", statusType);
        if (mfaMessage != null) {
            intent.putExtra("message", mfaMessage);
        }
        startActivity(intent);
        if (!isFinishing()) {
            finish();
        }
    }

    private void startMfa(String mfaType) {
        // Rebuilt on every start so the JSON matches the current amount and card. Only the card
        // top-up type passes it on; other types send an empty string.
        buildCardPaymentJson();
        Intent intent = new Intent(MultiFactorAuthenticationActivity.getStartIntent(this, 2));
        intent.putExtra("mfaType", mfaType);
        intent.putExtra("rawAuthenticationInfo", "TopUpCard".equals(mfaType) ? cardPaymentJson : "");
        mfaHelper.showVerifyScreen(this, intent, messageDisplay, mfaType);
    }

    private void showCashBackBalance(double cashBackBalance) {
        // Only credit mode shows the cash back line.
        if (!cardMode) {
            String cashbackStr = getString(R.string.app_currency, AppUtils2.getCorrectAmount(cashBackBalance));
            String description = String.format(getString(R.string.top_up_current_cash_back_balance), cashbackStr);
            binding.cashBackBalanceText.setText(description);
        }
    }

    private void showWalletBalance(double moneyBalance) {
        binding.walletBalanceText.setText(AppUtils2.getCorrectAmount(moneyBalance));
    }

    private void showMaximumWarning(double maxValue) {
        String maxRm = getString(R.string.app_currency, AppUtils2.getCorrectAmount(maxValue));
        String maxMessageDescription = String.format(getString(R.string.top_up_maximum_warning_message), maxRm);
        binding.maxWarningText.setText(maxMessageDescription);
    }

    private boolean checkForCompleteProfile(CompleteProfileSetupType setupType) {
        // The boolean result lets onCreate decide whether the second profile check runs.
        return completeProfileHelper.checkAndLaunchCompleteProfileFlow(this, this, this, null, setupType);
    }

    /**
     * <p>
     * Complete profile result
     */
    @Override
    public void onCompleteProfileSuccess() {

    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType setupType) {
        // Only a failed mobile number setup closes the screen; other setup failures leave it open.
        if (setupType == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            finish();
        }
    }
    /* Complete profile result end */


    // <p> Life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_top_up);
        // init runs before the helpers' init, so the bus subscriptions, view model streams and
        // cached data are ready first.
        init();

        locationHelper.init(this);
        mfaHelper.init(this);

        // The transaction PIN check runs only when the mobile number check returns true.
        if (checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result goes to all three helpers, so the location, verification and
        // complete-profile flows started here resume from this method.
        locationHelper.onActivityResult(this, requestCode, resultCode);

        mfaHelper.onActivityResult(this, requestCode, resultCode, data);

        completeProfileHelper.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    // the init method
    private void init() {
        // Order matters: bus and view model wiring come before initView, whose cache read and
        // requests use the view model.
        subscribeEvents();
        observeViewModel();
        initView();
    }

    @SuppressLint("DefaultLocale")
    private void initView() {
        cardItems = new ArrayList<>();
        verificationStatusBean = getIntent().getParcelableExtra("verificationStatusBean");
        // The preset amount arrives as an int extra and is 0 when absent.
        topUpAmount = getIntent().getIntExtra("cardTopUpBalance", 0);

        getDataFromAcache();

        // A preset of 1000 or less becomes 10, and a larger one is divided by 100; for example
        // 2500 gives 25 and 800 gives 10. Zero stays 0, which later disables the pay button.
        if (topUpAmount > 0) {
            if (topUpAmount <= 1000) {
                topUpAmount = 10;
            } else {
                topUpAmount = topUpAmount / 100;
            }
        }

        // The cash back limit is only needed in credit mode, while cards load in both modes.
        if (!cardMode) {
            creditTopUpViewModel.getCashBackLimit();
        }
        creditTopUpViewModel.getUserCards();
        initToolBarData(binding.toolbar, true, R.string.top_up_title);
        setToolBarIcon(binding.toolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);

        binding.totalAmountText.setText(AppUtils2.getCorrectAmountWithCurrency(this, amount));
        binding.amountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher is removed while formatMoneyInput may rewrite the field, so that
                // rewrite does not call back into this method. It is added again afterwards.
                binding.amountInput.removeTextChangedListener(this);
                String result = AppUtils2.formatMoneyInput(s, binding.amountInput, true);
                binding.amountInput.addTextChangedListener(this);
                // A positive amount is stored in cents and enables paying; for example "12.50"
                // sets 1250.0. Empty or zero input sets 0 and disables the button.
                if (!TextUtils.isEmpty(result) && Double.valueOf(result) > 0) {
                    topUpAmount = Double.valueOf(result) * 100;
                    binding.payButton.setEnabled(true);
                } else {
                    topUpAmount = 0;
                    binding.payButton.setEnabled(false);
                }
                binding.totalAmountText.setText(AppUtils2.getCorrectAmountWithCurrency(CreditTopUpActivity.this, topUpAmount));

                // Any edit, including one made by a preset button, restores the old preset's style
                // and clears the selection. onTopUpAmountClick sets its selection again after its
                // setText.
                updateAmountButtons(null, "");
                selectedAmountView = null;
                selectedAmountText = "";
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting the text fires the watcher, which converts topUpAmount to cents and sets the pay
        // button state for the preset.
        binding.amountInput.setText(String.format(Locale.US, "%.2f", topUpAmount));
    }

    // <p> Listeners
    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    @Override
    public void menuClick(View v) {
        super.menuClick(v);
    }

    @Override
    public void hideInputMethod(EditText et) {
        hideInputMethodManager(et);
    }

    @Override
    public void createOtp(String mobileNum, boolean callReset) {
        OtpUtil.createOtp(this, mobileNum, callReset);
    }

    @Override
    public void createOtpSuccess(boolean isReset) {
        OtpUtil.createOtpSuccess(this, isReset);
    }

    /**
     * Opens the web view that adds a card from the tokenization data; the bus event handled by
     * onAddCardSuccess then reloads the cards.
     */
    public void getTokenizationSuccess(JSONObject input) {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("postType", "topUpAddCard");
        intent.putExtra("input_json", input.toJSONString());
        startActivity(intent);
    }

    /**
     * Builds the bottom sheet and its adapter once and reuses them on later taps. The adapter
     * shares cardItems, so cards loaded before or after the first tap are shown.
     */
    public void onMethodClick(View v) {
        if (bottomSheetDialog == null) {
            bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
            bottomSheetDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            // Create binding for dialog
            bottomSheetBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_dialog_top_up, null, false);

            bottomSheetBinding.cardList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            cardAdapter = new CardSelectAdapter(this, cardItems);
            bottomSheetBinding.cardList.setAdapter(cardAdapter);
            cardAdapter.setOnCardSelectListener((cardItem, position) -> onCardSelected(cardItem, position));

            bottomSheetBinding.optionalView.setVisibility(View.GONE);
            bottomSheetDialog.setContentView(bottomSheetBinding.getRoot());
        }

        // Bottom sheet behavior.
        if (bottomSheetBehavior == null) {
            // The behaviour is looked up once from the dialog's design_bottom_sheet view and kept.
            bottomSheetBehavior = BottomSheetBehavior.from((View) bottomSheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

                @Override
                public void onStateChanged(@NonNull View view, int i) {
                    // When the sheet is swiped hidden, the dialog is dismissed and the sheet is
                    // reset to collapsed so it does not stay hidden on the next show.
                    if (i == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetDialog.dismiss();
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onSlide(@NonNull View view, float v) {

                }
            });
        }

        bottomSheetDialog.show();
    }

    /**
     * <p>
     * Bottom Sheet dialog button Clicks
     */
    public void onTopUpCancelClick(View v) {
        bottomSheetDialog.dismiss();
    }

    public void onTopUpAddClick(View v) {
        lastAction = "addCard";
        // cardAdapter is created in onMethodClick, so this sheet handler depends on the sheet
        // having been opened.
        cardAdapter.changeCard();
        bottomSheetDialog.dismiss();
        // Verification starts only once a location is known. Otherwise location is requested with
        // code 3, and onLocationResultSuccess resumes with the matching verification type.
        if (locationHelper.hasLocation()) {
            startMfa("AddCard");
        } else {
            locationHelper.requestLocation(this, 3, RequestLocationType.ADD_NEW_PAYMENT_TYPE);
        }
    }

    /**
     * <p>
     * Top Amount Click Action
     */
    public void onTopUpAmountClick(View v) {
        TextView topUpButton = (TextView) v;
        // Tapping the already selected preset does nothing.
        if (topUpButton == selectedAmountView) {
            return;
        }
        Logger.i("amount", topUpButton.getText().toString());
        // Drops the label's two-character prefix; for example a label ending in "50" gives "50",
        // and 50 * 100 = 5000 cents is passed to getCorrectAmount for the field text.
        String amount = topUpButton.getText().toString().substring(2);
        updateAmountButtons(topUpButton, amount);
        String correctAmount = AppUtils2.getCorrectAmount(Double.valueOf(amount) * 100);
        binding.amountInput.setText(correctAmount);
        binding.amountInput.setSelection(correctAmount.length());
        // Set only after setText, because the watcher fired by setText clears the selection.
        selectedAmountView = topUpButton;
        selectedAmountText = amount;
    }

    /**
     * pay/top up click
     */
    public void onCreditTopUpPayClick(View v) {
        String editBalance = binding.amountInput.getText().toString();
        // In card mode the entered cents are compared with the cached minimum; for example "5.00"
        // is 500, and a minimum of "1000" shows 10.00. minTopUpAmount must hold a whole number for
        // Long.valueOf.
        if (cardMode && AppUtils2.getAmountCents(editBalance) < Long.valueOf(minTopUpAmount)) {
            double amount = Double.valueOf(minTopUpAmount) / 100;
            messageDisplay.setTextAndShow(String.format("Minimum top up amount is RM%.2f", amount));
            return;
        }
        // Credit mode checks the allowed limit and then the cash back balance, both in cents from
        // getLimitSuccess.
        if (!cardMode && AppUtils2.getAmountCents(editBalance) > allowedLimit) {
            double limit = allowedLimit / 100;
            messageDisplay.setTextAndShow(String.format("Top up amount cannot exceed RM%.2f", limit));
            return;
        }
        if (!cardMode && AppUtils2.getAmountCents(editBalance) > cashBackBalance) {
            double cash = cashBackBalance / 100;
            messageDisplay.setTextAndShow(String.format("You can only transact up to RM%.2f "
                    + "by Credits. Please try again with a smaller amount.", cash));
            return;
        }
        // <p> Check Top up amount
        if (AppUtils2.getAmountCents(editBalance) > maxTopUpAmount) {
            if ("Verified".equals(verificationStatusBean.getVerificationStatus())) {
                messageDisplay.setTextAndShow(String.format("Top up amount cannot exceed RM%.2f", maxTopUpAmount / 100));
            } else {
                startActivity(FullScreenDialogActivity.getStartIntent(context, 5, verificationStatusBean));
            }
            return;
        }

        if (cardMode && TextUtils.isEmpty(cardRefNum)) {
            messageDisplay.setTextAndShow("Please select a card to top up");
            return;
        }

        lastAction = "topUpPay";
        // As with adding a card, verification waits for a location, and the request type makes
        // onLocationResultSuccess pick TopUpCard.
        if (locationHelper.hasLocation()) {
            startMfa("TopUpCard");
        } else {
            locationHelper.requestLocation(this, 3, RequestLocationType.TOP_UP_WITH_CREDIT_CARD);
        }
    }

    // <p> Data responses
    public void getDataFromAcache() {
        JSONObject acache = ACacheProvider.get().getAsJSONObject("acache_wallet_info");
        // When the cached wallet info is missing, nothing here runs: cardMode stays false,
        // minTopUpAmount stays null, the limits stay 0 and the binding gets no info object.
        if (acache == null) {
            return;
        }

        // Defaults to card mode when the extra is absent.
        cardMode = getIntent().getBooleanExtra("cardMode", true);
        CreditTopUpInfo creditTopUpInfo = creditTopUpViewModel.getCreditTopUpInfo();
        creditTopUpInfo.setCardMode(cardMode);
        creditTopUpInfo.setWalletBalance(AppUtils2.getCorrectAmount(userSession.getWalletBalance()));
        creditTopUpInfo.setCashBackBalance(AppUtils2.getCorrectAmount(userSession.getCashbackBalance()));
        creditTopUpInfo.setCardMode(cardMode);
        Logger.json("ACACHE_WALLET_INFO", acache.toJSONString());
        walletMaxLimit = JsonObjectUtils.getDoubleValue(acache, "walletMaxLimit");
        basicWalletMaxLimit = JsonObjectUtils.getDoubleValue(acache, "basicWalletMaxLimit");
        double cashBackTopUpDailyLimit = JsonObjectUtils.getDoubleValue(acache, "cashBackTopUpDailyLimit");
        creditTopUpInfo.setCashBackTopUpDailyLimit(AppUtils2.getDoubleAmount(cashBackTopUpDailyLimit));
        minTopUpAmount = JsonObjectUtils.getStringValue(acache, "cardTopUpMinAmount");

        double maxTopUp;
        // verificationStatusBean from the intent must be present here and in the pay click.
        if ("Verified".equals(verificationStatusBean.getVerificationStatus())) {
            // For example, a limit of 500000 minus 120000 wallet and 30000 on hold leaves 350000
            // cents, which is passed as 3500 to setMaxTopUpAmount.
            maxTopUp = walletMaxLimit - userSession.getWalletBalance() - userSession.getOnHoldBalance();
        } else {
            maxTopUp = basicWalletMaxLimit - userSession.getWalletBalance() - userSession.getOnHoldBalance();
        }
        maxTopUpAmount = maxTopUp;
        // Card mode warns with the wallet room, and credit mode with the daily cash back limit
        // until getLimitSuccess replaces it with allowedLimit.
        showMaximumWarning(cardMode ? maxTopUpAmount : cashBackTopUpDailyLimit);
        showWalletBalance(userSession.getWalletBalance());
        creditTopUpInfo.setMaxTopUpAmount(maxTopUpAmount / 100);
        binding.setTopUpInfo(creditTopUpInfo);
    }

    public void getLimitSuccess(JSONObject input) {
        // The values are in cents. They replace the cached figures on the bound info and feed the
        // credit-mode checks in onCreditTopUpPayClick.
        allowedLimit = input.getDouble("allowedLimit");
        moneyBalance = input.getDouble("moneyBalance");
        cashBackBalance = input.getDouble("cashBackBalance");

        CreditTopUpInfo creditTopUpInfo = creditTopUpViewModel.getCreditTopUpInfo();
        creditTopUpInfo.setAllowedLimit(AppUtils2.getDoubleAmount(allowedLimit));
        creditTopUpInfo.setCashBackBalance(AppUtils2.getCorrectAmount(cashBackBalance));
        creditTopUpInfo.setWalletBalance(AppUtils2.getCorrectAmount(moneyBalance));
        binding.setTopUpInfo(creditTopUpInfo);
        showMaximumWarning(allowedLimit);
        showCashBackBalance(cashBackBalance);
        showWalletBalance(moneyBalance);
    }

    @Override
    public void promptAlternative() {
        mfaHelper.onUseTransactionPinClick(this);
    }

    @Override
    public void verifyResult(int requestCode, @NonNull String mfaType, Object data) {
        // Without verification data, no request is sent.
        if (data == null) {
            return;
        }

        // In credit mode a pay request sends the cash back top-up with topUpAmount in cents instead
        // of the card top-up.
        if (!cardMode && "TopUpCard".equals(mfaType)) {
            Logger.i("top up total:", topUpAmount + "");
            creditTopUpViewModel.topUpFromCashBack(topUpAmount);
            return;
        }

        // request code 0 returns the transaction PIN as the result data
        String password = null;
        if (requestCode == 0) {
            password = (String) data;
        }

        switch (mfaType) {
            case "TopUpCard":
                // Stays disabled until topUpSuccess or topUpFailed re-enables it, so a second tap
                // cannot send the same top-up again.
                binding.payButton.setEnabled(false);
                String receivedOrder = binding.totalAmountText.getText().toString().substring(2);
                // Sends the same values buildCardPaymentJson packed for the verification screen:
                // both amounts in cents, the card token and zero tax.
                creditTopUpViewModel.topUpFromCard(
                        AppUtils2.getAmountCents(binding.amountInput.getText().toString()),
                        AppUtils2.getAmountCents(receivedOrder),
                        cardRefNum,
                        0L,
                        null,
                        password
                );
                break;
            case "AddCard":
                // The tokenization result arrives in getTokenizationSuccess, which opens the
                // add-card web view.
                creditTopUpViewModel.getTokenizationInfo(null, password);
                break;
            default:
                // do nothing
        }
    }

    @Override
    public void requestClose() {
        finish();
    }

    /* On top up finish */
    public void cashBackTopUpSuccess(boolean success) {
        // Bus id 25 is published on each success path before the status screen opens.
        LiveDataBus.publish(25, "a");
        openStatusScreen("topUp", null);
    }

    public void topUpAuthoriseSuccess(JSONObject output) {
        String topUpStatus = output.getString("topUpStatus");
        String mfaMessage = output.getString("message");
        // On success the same bus event is published; any other status shows the failure screen
        // with the server's message.
        if (topUpStatus.equals("Success")) {
            LiveDataBus.publish(25, "a");
            if (topUpAmount > 0) {
                setResult(RESULT_OK);
                finish();
            }
            openStatusScreen("topUp", null);
        } else {
            openStatusScreen("topUpFailed", mfaMessage);
        }
    }

    public void topUpSuccess(JSONObject output) {

        enableSubmitButton();
        // Stored before branching so the authorisation query that follows the 3DS web view can use
        // it.
        topUpRefNum = JsonObjectUtils.getStringValue(output, "topUpRefNum");
        String topUpStatus = output.getString("topUpStatus");
        // A pending 3DS status hands the whole response to the web view, and the outcome returns
        // through the bus events subscribed above.
        if (topUpStatus.equals("Pending3ds")) {
            Intent intent = new Intent(this, WebViewActivity.class);
            intent.putExtra("postType", "3dsTopUp");
            intent.putExtra("input_json", output.toJSONString());
            startActivity(intent);
        } else if (topUpStatus.equals("Success")) {
            LiveDataBus.publish(25, "a");
            if (topUpAmount > 0) {
                setResult(RESULT_OK);
                finish();
            }
            openStatusScreen("topUp", null);
        } else {

            // An unsupported card issuing country gets its own message, and every other status
            // uses the generic failure text.
            openStatusScreen("topUpFailed",
                    topUpStatus.equals("InvalidCardIssuedCountry") ?
                            getString(R.string.credit_top_up_invalid_country)
                            :
                            getString(R.string.credit_top_up_failed));
        }
    }

    public void topUpFailed(String transRef) {
        // Re-enables paying before the failure screen replaces this one.
        enableSubmitButton();
        JSONObject cardInfo = new JSONObject();

        cardInfo.put("transaction_ref", topUpRefNum);
        cardInfo.put("amount", topUpAmount);
        cardInfo.put("error_code", transRef);

        openStatusScreen("topUpFailed", null);
    }

    public void topUpAuthoriseFailed(String transRef) {
        // Opens the generic failure screen with no extra message.
        openStatusScreen("topUpFailed", null);
    }

    /**
     * <p>
     * Location result
     */
    @Override
    public void onLocationResultSuccess(RequestLocationType locationType) {
        // Resumes the flow that asked for location by mapping each request type to its
        // verification type; other types do nothing.
        switch (locationType) {
            case TOP_UP_WITH_CREDIT_CARD:
                startMfa("TopUpCard");
                break;
            case ADD_NEW_PAYMENT_TYPE:
                startMfa("AddCard");
                break;
        }
    }
}
