/*
 * Drives the wallet withdrawal screen. It collects an amount, account name, bank and account
 * number, computes the net payout after the transaction fee, and enables submit only when those
 * inputs and the deduction-agreement toggle allow it. Server data arrives through
 * WithdrawViewModel events and replaces the balance and fee texts taken from the intent.
 * Submitting runs a chain: a verified-account check, then location (requested if missing), then
 * verification through TransactionPinHelper, whose verifyResult callback asks the view model to
 * execute the withdrawal. A success, or bus event 33, opens the status screen and closes this one.
 */
package com.obbeza.presto.deals.ui.wallet.withdraw;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.transition.TransitionManager;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.obbeza.presto.deals.bean.BankListBean;
import com.obbeza.presto.deals.bean.CoachMark;
import com.obbeza.presto.deals.bean.CoachMarkConfiguration;
import com.obbeza.presto.deals.bean.ShowcaseOverlay;
import com.obbeza.presto.deals.bean.WalletInfo;
import com.obbeza.presto.deals.bean.WithdrawalRequest;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.legacy.flowstatus.LegacyStatusActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.OtpPromptHelper;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import app.binding.WithDrawBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.livedata.LiveDataBus;
import app.location.LocationRequester;
import app.user.User;
import coachmark.CoachMarkListener;
import coachmark.CoachMarkPopup;
import my.lorlelin.app.R;
import transactionpin.TransactionPinHelper;
import ui.widget.BankSelectListener;
import ui.widget.AppToast;
import wallet.withdraw.model.WithdrawArgument;
import wallet.withdraw.model.WithdrawInfoUI;

/**
 * Implements the bank-picker, verification, location and complete-profile callbacks so each
 * injected helper can report back to this screen.
 */
public class WithdrawActivity extends WithdrawBaseActivity implements BankSelectListener,
        BiometricHelper.BiometricCallback, LocationRequester.LocationResultListener,
        CompleteProfileLauncher.CompleteProfileCallback {

    @Inject
    AppToast messageToast;

    @Inject
    User userAccount;

    @Inject
    CompleteProfileLauncher completeProfileHelper;

    @Inject
    TransactionPinHelper verificationHelper;

    @Inject
    LocationRequester locationHelper;

    private WithDrawBinding binding;
    private OptionsPickerView bankPicker;
    /**
     * Formatted text of the amount field in currency units, such as "12.50". It starts at "0.00"
     * so showWithdrawInfo has a value to write back before the user types.
     */
    private String amount = "0.00";
    private String bankName;
    private String realName;
    private String accountNumber;
    private String bankRefNum;
    /**
     * Deduction-agreement toggle; setButtonEnable keeps submit disabled while it is false.
     */
    private boolean deductAccepted = false;
    private String withdrawalProcessDay;
    /**
     * Payout after the fee, computed as amount × 100 − fee in the units of getTransactionFee and
     * getAvailableAmount, and clamped at zero. Any value of zero or less disables submit.
     */
    private double netAmount = 0.0D;
    private ShowcaseView showcaseView;
    private CoachMarkPopup coachMarkPopup;
    final private CoachMarkConfiguration coachMarkConfiguration = new CoachMarkConfiguration();
    /**
     * Empty until loadWithdrawalInfo succeeds; the bank picker callback, fee texts and net-amount
     * math all read the current instance.
     */
    private WithdrawInfoUI withdrawInfo = new WithdrawInfoUI();
    private WithdrawViewModel viewModel;
    /**
     * Request serialized just before verification and passed to the MFA screen as
     * rawAuthenticationInfo.
     */
    private String withdrawRequestJson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding  = DataBindingUtil.setContentView(this, R.layout.activity_with_draw);

        subscribeToEvents();
        // initView must run before observeViewModel because it creates bankPicker, which
        // showWithdrawInfo fills once the info loads.
        initView();
        observeViewModel();
        // Both helpers get this activity here, before onWithdrawPayClick or onActivityResult can
        // use them.
        locationHelper.init(this);
        verificationHelper.init(this);

        // The transaction-PIN check runs only when the mobile-number check returns true; a
        // mobile-number failure finishes the screen in onCompleteProfileFailure.
        if(checkForCompleteProfile(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {
            checkForCompleteProfile(CompleteProfileSetupType.SETUP_TXN_PIN);
        }
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(WithdrawViewModel.class);
        WithdrawViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, this::showError);
        events.getLoadingLive().observe(this, this::setLoading);

        // The id from a successful withdrawal goes to openLegacyStatus, which closes this screen.
        events.getExecuteWalletWithdrawSuccess().observe(this, this::openLegacyStatus);
        events.getLoadWithdrawInfoSuccess().observe(this, this::showWithdrawInfo);

        // The image and the text of the bank row open the same picker.
        binding.imageFirst.setOnClickListener(this::onExpandClick);
        binding.textThird.setOnClickListener(this::onHelpClick);

        binding.textSixth.setOnClickListener(this::onBankClick);
        binding.imageFourth.setOnClickListener(this::onBankClick);
        binding.layoutFifth.setOnClickListener(this::onDeductClick);

        // Starts the info request once every observer above is attached.
        viewModel.loadWithdrawalInfo();
    }

    private void showWithdrawInfo(WithdrawInfoUI info) {
        // Replaces the whole info object, so later fee and net-amount math use the server values.
        this.withdrawInfo = info;
        userAccount.setRealName(info.getRealName());

        String withdrawalAmountMessage = withdrawInfo.getWithdrawalAmountMessage();
        bankPicker.setPicker(withdrawInfo.getBankInfoList());
        // An empty message falls back to the blank string resource.
        String message = TextUtils.isEmpty(withdrawalAmountMessage) ? getString(R.string.blank) : withdrawalAmountMessage;
        binding.textEighth.setText(message);
        binding.textFifth.setText(String.format(getString(R.string.with_draw_amount_tips), AppUtils2.getCorrectAmount(withdrawInfo.getAvailableAmount())));
        binding.editThird.setText(withdrawInfo.getRealName());

        String transactionFee = AppUtils2.getCorrectAmount(withdrawInfo.getTransactionFee());
        // The template gets the fee at {0} and a zero net amount at {1}; updateNetAmount later
        // fills {1} with the real value.
        binding.textFourth.setText(withdrawInfo.getWithdrawalMessage().replace("{0}", transactionFee).replace("{1}", "0.00"));
        binding.textSeventh.setText(String.format(getString(R.string.with_draw_fee_tips), transactionFee));

        // Writing the current amount back fires FieldTextWatcher, which recomputes the net amount
        // and the warning against the newly loaded fee. Locale.US keeps a dot as the decimal
        // separator so Double.valueOf can parse the text again; "0.00" is written back as "0.00".
        binding.editSecond.setText(String.format(Locale.US, "%.2f", Double.valueOf(amount)));
    }

    private void openHelp() {
        startActivity(new Intent(this, HelpActivity.class));
    }

    private void initView() {
        binding.textThird.setText(AppUtils2.getHtmlSpanned(this, R.string.withdrawal_page_statement,
                this.getString(R.string.withdrawal_page_statement)));

        // The walletInfo extra must be present because its process day is read directly. The
        // balance falls back to 0.0 when its extra is missing.
        WalletInfo walletInfo = getIntent().getParcelableExtra("walletInfo");
        double balance = getIntent().getDoubleExtra("balance", 0.0);
        withdrawalProcessDay = walletInfo.getWithdrawalProcessDay() + "";
        // Shows the intent balance until showWithdrawInfo replaces it with the server's available
        // amount.
        binding.textFifth.setText(String.format(getString(R.string.with_draw_amount_tips), AppUtils2.getCorrectAmount(balance)));
        binding.editThird.setText(userAccount.getRealName());
        realName = userAccount.getRealName();
        // The net amount starts at zero and is drawn with a size-12 currency label;
        // updateNetAmount redraws it at size 32.
        binding.textEleventh.setText(AppUtils2.getAlignTopPriceSpannableString(this,
                this.getString(R.string.app_rm), R.color.puc_gray_body, 12,
                AppUtils2.getCorrectAmount(this.netAmount), R.color.puc_gray_body, 32));
        binding.textTenth.setText(String.format(this.getString(R.string.with_draw_times), withdrawalProcessDay));
        initToolBarData(binding.progressView, true, R.string.with_draw_title);
        setToolBarIcon(binding.progressView, R.drawable.ic_arrow_back_ios_white_24dp, true);
        // Each field gets its own watcher, and the watcher picks its branch by the field's view
        // id.
        binding.editSecond.addTextChangedListener(new FieldTextWatcher(binding.editSecond));
        binding.editThird.addTextChangedListener(new FieldTextWatcher(binding.editThird));
        binding.editFirst.addTextChangedListener(new FieldTextWatcher(binding.editFirst));

        initBankPicker();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to all three helpers in turn.
        locationHelper.onActivityResult(this, requestCode, resultCode);
        verificationHelper.onActivityResult(this, requestCode, resultCode, data);
        completeProfileHelper.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSelectDone(BankListBean bankListBean) {
    }



    private void initBankPicker() {
        Typeface typeface;
        typeface = ResourcesCompat.getFont(this, R.font.montserrat);
        // The callback reads the bank list from withdrawInfo at selection time, so options1
        // indexes the list that showWithdrawInfo last gave the picker. The bankRefNum set here
        // goes into the withdrawal request.
        bankPicker = new OptionsPickerBuilder(this, (int options1, int options2, int options3, View v) -> {
            List<BankListBean> bankInfoList = withdrawInfo.getBankInfoList();
            String pickerViewText = bankInfoList.get(options1).getPickerViewText();
            binding.textSixth.setText(pickerViewText);
            bankName = bankInfoList.get(options1).getBankName();
            bankRefNum = bankInfoList.get(options1).getBankRefNum();
        }).setSubmitText("OK")
                .setTypeface(typeface)
                .setCancelText("Cancel")
                .build();
    }

    public void onBankClick(View v) {
        // Clears focus and hides the keyboard before the picker is shown.
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        rootView.clearFocus();
        hideInputMethodManager(rootView);
        bankPicker.show();
    }

    private void openLegacyStatus(long withdrawId){
        // Publishes key 25 on the bus. The status screen then gets the type and processing days,
        // and this activity finishes so Back does not return to the form.
        LiveDataBus.publish(25, "a");
        Intent intent = new Intent(this, LegacyStatusActivity.class);
        intent.putExtra("type", "withdraw");
        intent.putExtra("days", withdrawalProcessDay);
        startActivity(intent);
        finish();
    }

    public void onDeductClick(View v) {
        // Flips the agreement, swaps the red and grey checkbox images, then re-evaluates submit
        // using the cached field values.
        if (deductAccepted) {
            deductAccepted = false;
            binding.imageThird.setImageResource(R.drawable.add_card_accept_agreement_grey);
        } else {
            deductAccepted = true;
            binding.imageThird.setImageResource(R.drawable.add_card_accept_agreement_red);
        }

        setButtonEnable(amount, realName, bankName, accountNumber);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        this.finish();
    }

    @Override
    public void menuClick(View v) {
        super.menuClick(v);
    }

    /**
     * Set withdraw btn status
     */
    public void setButtonEnable(String amount, String name, String bankName, String accountNumber) {
        // All four strings must be non-empty and the agreement accepted.
        boolean canEnable = !TextUtils.isEmpty(amount) && !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(accountNumber) && deductAccepted;
        binding.submitButton.setEnabled(canEnable);

        // A net amount of zero or less disables submit regardless of the checks above. For
        // example, amount 1.00 with fee 150 gives 100 − 150 = −50, which is clamped to 0.
        if (netAmount <= 0.0D) {
            binding.submitButton.setEnabled(false);
        }
    }

    private void showError(PrestoNetworkError error) {
        messageToast.setTextAndShow(error.getMessage());
    }

    private void setLoading(Boolean loading) {
        if (loading) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
        }
    }

    private boolean checkForCompleteProfile(CompleteProfileSetupType type) {
       // Passes this activity as the context and as both callbacks; onCreate uses the returned
       // flag to chain the two checks.
       return completeProfileHelper.checkAndLaunchCompleteProfileFlow(this, this, this, null, type);
    }

    public void onWithdrawPayClick(View v) {
        // The checks run in order: verified account, then location, and only then verification.
        if(!userAccount.isVerified()){
            messageToast.setTextAndShow("Account not verified");
            return;
        }

        if(locationHelper.hasLocation()){
            startMfaVerification();
        }else{
            // Uses request code 3 with WITHDRAW_MONEY; onLocationResultSuccess resumes with
            // startMfaVerification for that type.
            locationHelper.requestLocation(this, 3, RequestLocationType.WITHDRAW_MONEY);
        }
    }

    private void startMfaVerification() {
        // Must run first, because the intent below carries the withdrawRequestJson built here.
        buildWithdrawRequest();
        Intent intent = new Intent(MultiFactorAuthenticationActivity.getStartIntent(this, 2));
        intent.putExtra("mfaType", "Withdraw");
        intent.putExtra("rawAuthenticationInfo", withdrawRequestJson);
        // The identifier "Withdraw" is what verifyResult later matches on.
        verificationHelper.showVerifyScreen(this, intent, messageToast, "Withdraw");
    }

    private void buildWithdrawRequest() {
        WithdrawalRequest vo = new WithdrawalRequest();
        // Converts the amount to cents from the field text, not from the cached amount string.
        vo.setWithdrawAmount(AppUtils2.getAmountCents(binding.editSecond.getText().toString()));
        vo.setTransactionFee(withdrawInfo.getTransactionFee() + "");
        vo.setBankRefNum(bankRefNum);
        vo.setBankAccountNo(binding.editFirst.getText().toString());
        withdrawRequestJson = vo.toJSON();
    }

    @Override
    public void verifyResult(int resultCode, String identifier, Object result) {
        // A null result ends the flow without submitting.
        if(result == null) {
            return;
        }

        // The result is treated as the transaction PIN only when resultCode is 0; any other code
        // submits with a null PIN.
        String transactionPin = (resultCode == 0) ? (String) result : null;

        if (identifier.equals("Withdraw")) {
            // Built from the current field values and bankRefNum in the same way as
            // buildWithdrawRequest, plus the PIN.
            WithdrawArgument argument = new WithdrawArgument(AppUtils2.getAmountCents(binding.editSecond.getText().toString()),
                    withdrawInfo.getTransactionFee() + "", bankRefNum, binding.editFirst.getText().toString(), null, transactionPin, null);
            viewModel.executeWalletWithdraw(argument);
        }
    }

    @Override
    public void createOtp(String source, boolean isResend) {
        OtpPromptHelper.createOtp(this, source, isResend);
    }

    @Override
    public void createOtpSuccess(boolean isResend) {
        OtpPromptHelper.createOtpSuccess(this, isResend);
    }

    @Override
    public void hideInputMethod(EditText editText) {
        hideInputMethodManager(editText);
    }

    @Override
    public void requestClose() {
        finish();
    }

    @Override
    public void promptAlternative() {
        verificationHelper.onUseTransactionPinClick(this);
    }

    /**
     * Text Change listening, manage the enable btn status
     */
    public class FieldTextWatcher implements TextWatcher {
        /**
         * The field whose id selects the branch in onTextChanged.
         */
        private final EditText editText;

        public FieldTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {
            switch (editText.getId()) {
                case R.id.with_draw_amount:
                    // Detaches the watcher while formatMoneyInput works on the same field, so text
                    // written back to it does not re-enter this method. The watcher is reattached
                    // right after.
                    editText.removeTextChangedListener(this);
                    amount = AppUtils2.formatMoneyInput(sequence, editText, true);
                    editText.addTextChangedListener(this);

                    // The net amount must be updated before the warning check, which reads
                    // netAmount.
                    updateNetAmount();

                    showInsufficientAmountWarning();
                    break;
                case R.id.with_draw_name_met:
                    realName = sequence.toString();
                    break;
                case R.id.with_draw_bank_met:
                    bankName = sequence.toString();
                    break;
                case R.id.with_draw_account_met:
                    accountNumber = sequence.toString();
                    break;

            }

            // Runs after every field change, so the button always reflects the latest cached
            // values.
            setButtonEnable(amount, realName, bankName, accountNumber);
        }
    }


    private void onExpandClick(View view) {
        expandWithdrawLayout();
    }

    private void onHelpClick(View view) {
        openHelp();
    }

    /**
     * Open the expansion layout
     */
    private void expandWithdrawLayout() {
        // Keeps layoutSecond's constraints and pins layoutThird to the parent's top, start and end.
        // The delayed transition animates the change inside layoutSecond.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.layoutSecond);
        constraintSet.connect(binding.layoutThird.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(binding.layoutThird.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(binding.layoutThird.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        TransitionManager.beginDelayedTransition(binding.layoutSecond);
        constraintSet.applyTo(binding.layoutSecond);
    }

    // hides the showcase when the skip button is clicked
    private final View.OnClickListener coachMarkSkipListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the skip button's id hides the tour; other clicks do nothing.
            int id = v.getId();
            if (id == R.id.coachMarkSkip) {
                showcaseView.hide();
            }
        }
    };

    private void showCoachMark(final List<CoachMark> coachMarks, final int index) {

        // index must be within coachMarks; nextIndex decides whether a further mark follows.
        final CoachMark coachMark = coachMarks.get(index);
        final int nextIndex = 1 + index;

        // Hides any showcase still open so only one is on screen.
        if (showcaseView != null && showcaseView.hasShowcaseView()) {
            showcaseView.hide();
        }

        showcaseView = new ShowcaseView.Builder(this)
                .setTarget(coachMark.getViewTarget())
                .setShowcaseDrawer(coachMark.getCoachMarkView())
                .setStyle(R.style.CoachMarkTheme)
                .replaceEndButton(R.layout.coach_mark_skip_button)
                .setContentTitle(coachMark.getCoachMarkText())
                .setOnClickListener(coachMarkSkipListener)
                .build();

        // Each touch release advances to the next mark recursively and hides after the last one.
        // With three marks, taps go 0 → 1 → 2 → hidden. Returning true consumes every touch on the
        // overlay.
        showcaseView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (MotionEvent.ACTION_UP == event.getAction()) {
                    if (nextIndex < coachMarks.size()) {

                        showCoachMark(coachMarks, nextIndex);
                    } else {
                        showcaseView.hide();
                    }
                }

                return true;
            }
        });

        showcaseView.forceTextPosition(3);
    }

    private void showCoachMarkIntro() {

        final CoachMarkConfiguration.CoachMarkType coachMarkType = CoachMarkConfiguration.CoachMarkType.CoachMarkWithdraw;

        // Runs on each focus gain; the configuration decides whether the intro may appear.
        if (!coachMarkConfiguration.isDisplayAllowed(context, coachMarkType))
            return;

        // target view
        ViewTarget targetView1 = new ViewTarget(R.id.withdraw_coachmark1, this);


        // Sizes come from measured views, so they are only meaningful after layout. A width of 200
        // gives a radius of 55, passed alongside 60.
        float circleRadius = binding.layoutSixth.getWidth() * 0.55f / 2;
        ShowcaseOverlay overlayView1 = new ShowcaseOverlay(
                getResources(),
                binding.layoutSixth.getWidth() * 0.5f,
                binding.layoutSixth.getHeight(),
                circleRadius + 5,
                circleRadius,
                0,
                0
        );

        // target view
        ViewTarget targetView2 = new ViewTarget(R.id.withdraw_coachmark2, this);

        ShowcaseOverlay overlayView2 = new ShowcaseOverlay(
                getResources(),
                binding.layoutSeventh.getWidth(),
                binding.layoutSeventh.getHeight(),
                10,
                0,
                0,
                0
        );

        // target view
        ViewTarget targetView3 = new ViewTarget(R.id.withdraw_presto_wallet_ll, this);

        ShowcaseOverlay overlayView3 = new ShowcaseOverlay(
                getResources(),
                binding.layoutEighth.getWidth(),
                binding.layoutEighth.getHeight(),
                0,
                0,
                0,
                0
        );

        // The order of this list sets the order of the tour.
        List<CoachMark> coachMarks = new ArrayList<>();
        coachMarks.add(new CoachMark(targetView1, overlayView1));
        coachMarks.add(new CoachMark(targetView2, overlayView2));
        coachMarks.add(new CoachMark(targetView3, overlayView3));

        coachMarkConfiguration.setCoachMark(this.context, coachMarkType, coachMarks);
        // Close only dismisses the popup; Start dismisses it and runs the tour from mark 0.
        coachMarkPopup = new CoachMarkPopup(this.context, coachMarkType, coachMarkConfiguration.getCoachMarkIntro(), new CoachMarkListener() {

            @Override
            public void onCloseButtonClick() {
                hideCoachMarkPopup();
            }

            @Override
            public void onStartButtonClick() {
                startCoachMarks();
            }
        });

        coachMarkPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                binding.dividerSecond.setVisibility(View.GONE);
            }
        });

        // The flag is stored before the popup shows, so it is recorded even if the user closes the
        // popup at once.
        PreferenceUtils.put(this.context, "coachMark", "coachMarkWithdraw", true);
        coachMarkPopup.showAtLocation(binding.dividerSecond, Gravity.CENTER, 0, 0);
    }

    private void hideCoachMarkPopup() {

        coachMarkPopup.dismiss();
    }

    private void startCoachMarks() {

        coachMarkPopup.dismiss();
        showCoachMark(coachMarkConfiguration.getCoachMarks(), 0);
    }

    private void updateNetAmount() {
        if (!TextUtils.isEmpty(amount)) {
            double withdrawAmount = Double.valueOf(amount);
            // For example, "10.00" with fee 150 gives 1000 − 150 = 850; with fee 1200 it gives
            // −200, which becomes 0.
            netAmount = withdrawAmount * 100 - withdrawInfo.getTransactionFee();
            if (netAmount < 0.0) {
                netAmount = 0;
            }
            // Labels update only when a template exists; an empty amount shows the zero-money
            // string instead.
            if (!TextUtils.isEmpty(withdrawInfo.getWithdrawalMessage())) {
                binding.textEleventh.setText(AppUtils2.getAlignTopPriceSpannableString(WithdrawActivity.this,
                        getString(R.string.app_rm), R.color.puc_gray_body, 32,
                        AppUtils2.getCorrectAmount(netAmount), R.color.puc_gray_body, 32));

                binding.textFourth.setText(withdrawInfo.getWithdrawalMessage()
                        .replace("{0}", AppUtils2.getCorrectAmount(withdrawInfo.getTransactionFee()))
                        .replace("{1}", AppUtils2.getCorrectAmount(netAmount)));
            }
        } else {
            binding.textEleventh.setText(AppUtils2.getAlignTopPriceSpannableString(WithdrawActivity.this,
                    getString(R.string.app_rm), R.color.puc_gray_body, 32,
                    getString(R.string.app_0_money), R.color.puc_gray_body, 32));
        }
    }

    private void showInsufficientAmountWarning() {
        // Hidden when the amount is empty, or when amount × 100 fits the available amount and the
        // net is positive. For example, available 5000 and amount "60.00" gives 6000 > 5000, so
        // the warning shows with the fee. "0.00" reaches the else branch (net 0) but stays hidden.
        if ((TextUtils.isEmpty(amount))
                || ((Double.parseDouble(amount)
                * 100 <= withdrawInfo.getAvailableAmount()) && (netAmount > 0.0))) {
            binding.textNinth.setVisibility(View.GONE);
        } else {
            binding.textNinth.setVisibility(Double.parseDouble(amount) > 0.0 ? View.VISIBLE : View.GONE);
            binding.textNinth.setText(withdrawInfo.getInsufficientAmountMessage()
                    .replace("{0}", AppUtils2.getCorrectAmount(withdrawInfo.getTransactionFee())));
        }
    }

    @Override
    public void onCompleteProfileSuccess() {

    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // Only a mobile-number failure closes the screen; a PIN-setup failure leaves it open.
        if (type == CompleteProfileSetupType.SETUP_MOBILE_NUM) {
            finish();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // Offers the intro on every focus gain; showCoachMarkIntro returns early when display
            // is not allowed.
            showCoachMarkIntro();
        }
    }

    private void subscribeToEvents() {
        // Bus key 33 triggers the same exit as a successful withdrawal, with id 0.
        LiveDataBus.subscribe(33, this, o -> onWithdrawEvent(o));
    }

    private void onWithdrawEvent(Object event) {
        openLegacyStatus(0);
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType type) {
        // Only WITHDRAW_MONEY results continue into verification.
        if (type == RequestLocationType.WITHDRAW_MONEY) {
            startMfaVerification();
        }
    }
}
