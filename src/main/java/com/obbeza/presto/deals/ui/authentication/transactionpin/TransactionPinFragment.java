/*
 * Shows a six-digit transaction PIN screen that either creates a PIN in two entries or checks an
 * existing one before running the operation named by mfaType. onCreate reads the launch arguments
 * and sets mode from the login state and a stored flag; onViewCreated then builds the toolbar,
 * view model, texts and observers. A submitted PIN goes to TransactionPinViewModel, whose event
 * streams call back into handlers that set an activity result, publish on LiveDataBus, change
 * screens or close. Errors are routed by code to a retry, an error screen or a payment cancel.
 */
package com.obbeza.presto.deals.ui.authentication.transactionpin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.ApiResponse;
import com.obbeza.presto.deals.bean.CardList;
import com.obbeza.presto.deals.bean.MiniAppTermUpdateStatusInput;
import com.obbeza.presto.deals.bean.MoneyTransferRequest;
import com.obbeza.presto.deals.bean.Payment;
import com.obbeza.presto.deals.bean.PaymentDetails;
import com.obbeza.presto.deals.bean.PaymentInfo;
import com.obbeza.presto.deals.bean.TopUpSummary;
import com.obbeza.presto.deals.bean.TransferMoneyResponse;
import com.obbeza.presto.deals.bean.VcTransaction;
import com.obbeza.presto.deals.bean.WithdrawalRequest;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.ui.webview.common.WebViewActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.PreferenceUtils;

import app.livedata.LiveDataBus;
import app.binding.TransactionPinBinding;
import app.user.User;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import app.location.LocationRequester;

import my.lorlelin.app.R;

import payment.error.ui.PaymentErrorFragment;

import transactionpin2.TransactionPinUpdatedFragment;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

/**
 * The location success callback is left empty. The injected fields are filled by
 * TransactionPinFragmentBase during onAttach, before onCreate reads userSession.
 */
public class TransactionPinFragment extends TransactionPinFragmentBase implements LocationRequester.LocationResultListener, FragmentBackPressListener {

    /**
     * Read in onCreate to choose the mode, and in onPinUpdated to decide whether to store the PIN
     * flag.
     */
    @Inject
    User userSession;
    /**
     * Handed this fragment in observeViewModel and given every activity result in
     * onActivityResult.
     */
    @Inject
    LocationRequester paymentAuthHelper;
    /**
     * Shows the mismatch, limit and error messages as toasts.
     */
    @Inject
    AppToast messageDialog;

    private TransactionPinViewModel viewModel;
    private TransactionPinBinding binding;
    private AppCompatActivity activity;

    /**
     * 1 while creating a PIN, 2 while validating one. It is fixed in onCreate and read by the
     * toolbar, back press, close and submit logic.
     */
    private int mode;
    /**
     * JSON request text that submitTransaction parses into the type that matches mfaType.
     */
    private String rawAuthenticationInfo;
    /**
     * Used only in mode 1: STEP_SET_PIN for the first entry, STEP_CONFIRM for the repeat. A
     * mismatch sets it back to STEP_SET_PIN.
     */
    private int setupStep = 1;
    private PaymentInfo paymentInfo;
    private String selectedPaymentMethod;
    /**
     * Raw list whose elements hasWalletPayment and getPaymentAmount cast to Payment. When it is
     * empty, the default branch of submitTransaction adds one Payment for the whole amount.
     */
    private List payments = new ArrayList<>();
    /**
     * Selects the branch in submitTransaction. When arguments exist but hold no mfaType, onCreate
     * stores an empty string, which falls to the default payment branch.
     */
    private String mfaType;
    /**
     * Kept for the error screen shown after a payment cancel, because onPaymentCancelled gets no
     * message of its own.
     */
    private String lastMessage;
    private Parcelable rawParcelable;

    /**
     * True only when the fragment is built by newInstanceForResetPin; it is passed to
     * updateTransactionPin.
     */
    private boolean resetPinFlow;

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(getActivity(),false, R.color.white, true);
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType requestType) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is passed to the location requester, whatever its request code.
        paymentAuthHelper.onActivityResult(getActivity(), requestCode, resultCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the mode check below, because isTransactionPinSet reads the application
        // context through it. The cast needs the host to be an AppCompatActivity.
        activity = (AppCompatActivity) getActivity();
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            rawAuthenticationInfo = bundle.getString("rawAuthenticationInfo");
            // A missing key yields an empty string rather than null.
            mfaType = bundle.getString("mfaType") != null ? bundle.getString("mfaType") : "";
            paymentInfo = bundle.getParcelable("paymentInfo");
            selectedPaymentMethod = bundle.getString("selectedPaymentMethod");
            payments = bundle.getParcelableArrayList("payments");
            rawParcelable = bundle.getParcelable("rawParcelable");
            resetPinFlow = bundle.getBoolean("ResetPin-ForgotPin", false);
        }

        // 2 validates an existing PIN, 1 creates a new one
        if (userSession.isLoggedIn() && isTransactionPinSet()) {
            mode = 2;
        } else {
            mode = 1;
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = TransactionPinBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        // In create mode a back press does nothing; in mode 2 it finishes the activity through
        // close.
        if (mode != 1) {
            close();
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.item_close) {
            this.close();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_close, menu);

        // Let the menu show item icons.
        if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
            try {
                // Reflection reaches a non-public method of the menu class. If the method is
                // missing the error is logged; access or call failures are printed. In either case
                // the icons stay hidden.
                Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
                m.setAccessible(true);
                m.invoke(menu, true);
            } catch (NoSuchMethodException e) {
                Logger.e(e);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Order matters here: initView needs the viewModel made by initViewModel, and
        // observeViewModel wires views that initView has already set up. Only validate mode opens
        // the keyboard at once.
        initToolbar();
        initViewModel();
        initView();
        observeViewModel();
        if(mode != 1) {
            showKeyboard();
        }
    }

    /**
     * No arguments are set, so onCreate skips every argument read and the mode depends only on
     * login and the stored flag.
     */
    public static TransactionPinFragment newInstance() {
        return new TransactionPinFragment();
    }

    /**
     * Payment flow: paymentInfo and payments drive the wallet limit check and the default branch
     * of submitTransaction.
     */
    public static TransactionPinFragment newInstance(PaymentInfo paymentInfo, String selectedPaymentMethod, String mfaType, ArrayList<Payment> payments) {
        TransactionPinFragment fragment = new TransactionPinFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("paymentInfo", paymentInfo);
        arguments.putParcelableArrayList("payments", payments);
        arguments.putString("selectedPaymentMethod", selectedPaymentMethod);
        arguments.putString("mfaType", mfaType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The parcelable is stored under rawParcelable; the TNC branch of submitTransaction reads it
     * back from the arguments.
     */
    public static TransactionPinFragment newInstance(Parcelable rawAuthenticationInfo, String mfaType) {
        TransactionPinFragment fragment = new TransactionPinFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("rawParcelable", rawAuthenticationInfo);
        arguments.putString("mfaType", mfaType);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * No mfaType is set. In create mode the parcelable and the reset flag reach
     * updateTransactionPin once the PIN is confirmed.
     */
    public static TransactionPinFragment newInstanceForResetPin(Parcelable rawAuthenticationInfo) {
        TransactionPinFragment fragment = new TransactionPinFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("rawParcelable", rawAuthenticationInfo);
        arguments.putBoolean("ResetPin-ForgotPin", true);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The string is parsed later in submitTransaction according to type.
     */
    public static TransactionPinFragment newInstance(String rawAuthenticationInfo, String type) {
        TransactionPinFragment fragment = new TransactionPinFragment();
        Bundle arguments = new Bundle();
        arguments.putString("rawAuthenticationInfo", rawAuthenticationInfo);
        arguments.putString("mfaType", type);
        fragment.setArguments(arguments);
        return fragment;
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(TransactionPinViewModel.class);
    }

    private void initToolbar() {
        if (mode != 1) {
            Toolbar toolbar = binding.toolbar;
            // A transparent, untitled toolbar becomes the action bar, which lets the close menu
            // item show. Navigation clicks go to the host listener's back handling.
            toolbar.setBackground(new ColorDrawable(Color.TRANSPARENT));
            toolbar.setTitle("");
            activity.setSupportActionBar(toolbar);
            setHasOptionsMenu(true);
            toolbar.setNavigationOnClickListener(v -> listener.onActivityBackPressed());
        } else {
            // INVISIBLE hides the toolbar but keeps its space in the layout.
            binding.toolbar.setVisibility(View.INVISIBLE);
        }
    }

    // The binding names its views in another order: errorText is the title (transactionPinTitle),
    // titleText the description, confirmButton btnContinue, divider the progress bar and
    // scrollView the content that holds the PIN.
    private void initView() {
        // resetPinInput runs this again, so each call re-sends the mode and the current setupStep
        // to the view model before the binding reads it.
        viewModel.setType(mode);
        viewModel.setSetUpStep(setupStep);
        binding.setVModel(viewModel);

        if (mode != 2) {
            binding.errorText.setText(R.string.transaction_pin_creation_title);
            binding.titleText.setText(R.string.transaction_pin_creation_description);
            binding.confirmButton.setText(R.string.transaction_pin_continue);
        } else {
            binding.errorText.setText(R.string.transaction_pin_pay_title);
            binding.titleText.setText(R.string.transaction_pin_pay_description);
            binding.confirmButton.setText(R.string.transaction_pin_continue);
        }

        // Six cells, matching the length > 5 check in afterTextChanged.
        binding.pinView.setItemCount(6);
    }

    private void observeViewModel() {
        // Hands over this fragment, which implements LocationResultListener.
        paymentAuthHelper.init(this);

        TransactionPinViewModel.TransactionPinEvents events = this.viewModel.getEvents();
        // Each observer is tied to the view lifecycle, so it stops with the view and is added
        // again when the view is recreated.
        events.getErrorEventStream().observe(getViewLifecycleOwner(), prestoNetworkError ->
                handleNetworkError(prestoNetworkError));

        events.getLoadingLive().observe(getViewLifecycleOwner(), isLoading ->
                updateLoading(isLoading));

        // The limit response goes on to checkTransferLimit, which may then submit the transaction.
        events.getTransferLimitSuccess().observe(getViewLifecycleOwner(), data ->
            checkTransferLimit(data));

        events.getUpdateTransactionPinSuccess().observe(getViewLifecycleOwner(), data ->
            onPinUpdated(data));

        events.getMiniAppStatusUpdateSuccess().observe(getViewLifecycleOwner(), data ->
                finishWithSuccess(data));

        events.getPaymentAuthoriseSuccess().observe(getViewLifecycleOwner(), data ->
                returnPaymentInfo(data));

        events.getPaymentCancelSuccess().observe(getViewLifecycleOwner(), data ->
                onPaymentCancelled(data));

        // Cancel success and cancel error both lead to the same cancelled error screen.
        events.getPaymentCancelError().observe(getViewLifecycleOwner(), data ->
                onPaymentCancelled(data));

        events.getVcTransactionSuccess().observe(getViewLifecycleOwner(), data ->
                onVcTransactionSuccess(data));

        events.getTokenizationInfoSuccess().observe(getViewLifecycleOwner(), data ->
                onTokenizationSuccess(data));

        events.getRemoveCardSuccess().observe(getViewLifecycleOwner(), data ->
                returnCardList(data));

        events.getShareMoneyLinkSuccess().observe(getViewLifecycleOwner(), data ->
                onShareLinkSuccess(data));

        events.getTransferIndividualMoneySuccess().observe(getViewLifecycleOwner(), data ->
                onTransferIndividualSuccess(data));

        events.getTransferGroupMoneySuccess().observe(getViewLifecycleOwner(), data ->
                getTransferGroupRequestSuccess(data));

        events.getWalletWithdrawSuccess().observe(getViewLifecycleOwner(), data ->
                onWalletWithdrawSuccess(data));

        events.getTopUpSuccess().observe(getViewLifecycleOwner(), data ->
                onTopUpSuccess(data));

        events.getTopUpFailed().observe(getViewLifecycleOwner(), prestoNetworkError ->
                handlePaymentError(prestoNetworkError));

        binding.confirmButton.setOnClickListener(this::onContinueClicked);

        binding.pinView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Six digits enable the button. resetPinInput clears the text, which brings the
                // length to zero and disables the button again.
                binding.confirmButton.setEnabled(s.length() > 5);

                // In validate mode a complete PIN is submitted right away
                if (mode == 2 && binding.confirmButton.isEnabled()) {
                    submitPin();
                }
            }
        });
    }

    private void onTopUpSuccess(JSONObject jsonObject) {
        close();
        LiveDataBus.publish(24, jsonObject);
    }

    private void handlePaymentError(PrestoNetworkError event) {
        switch (event.getCode()) {
            // 9927 and 9930 go through the normal PIN error handling, which can allow a retry. Any
            // other code closes and publishes the code under key 23.
            case 9927:
            case 9930:
                handleNetworkError(event);
                break;
            default:
                int code = event.getCode();
                close();
                LiveDataBus.publish(23, code);
        }
    }

    private void onWalletWithdrawSuccess(long aLong) {
        close();
        LiveDataBus.publish(33, "");
    }

    /**
     * The transfer and share handlers close and publish their response, then send a second post
     * under key 28.
     */
    private void getTransferGroupRequestSuccess(TransferMoneyResponse s) {
        close();
        LiveDataBus.publish(26, s);
        LiveDataBus.publish(28, "a");
    }

    private void onTransferIndividualSuccess(TransferMoneyResponse t) {
        close();
        LiveDataBus.publish(27, t);
        LiveDataBus.publish(28, "a");
    }

    private void onShareLinkSuccess(TransferMoneyResponse data) {
        close();
        LiveDataBus.publish(21, data);
        LiveDataBus.publish(28, "a");
    }

    /**
     * The card list is returned twice: as the activity result together with mfaType, and on the
     * bus after closing.
     */
    private void returnCardList(CardList data) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cardList", data);
        resultIntent.putExtra("mfaType", mfaType);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        close();
        LiveDataBus.publish(18, data);
    }

    private void onVcTransactionSuccess(ApiResponse data) {
        close();
        LiveDataBus.publish(32, data);
    }

    private void onTokenizationSuccess(JSONObject data) {
        // The web view activity is started before close finishes this one.
        openAddCardWebView(data);
        close();
    }

    private void onContinueClicked(View view) {
        submitPin();
    }


    private void submitPin() {
        // A null text submits nothing.
        if (binding.pinView.getText() != null) {
            String txnPin = binding.pinView.getText().toString();

            // Validate mode. A payment that includes a wallet part first fetches the transfer
            // limit, and checkTransferLimit submits only if the amount fits; other payments submit
            // at once. Requests carried as raw JSON or a parcelable also submit here.
            if (mode != 1) {
                viewModel.setTxnPin(txnPin);

                if (paymentInfo != null) {
                    if (hasWalletPayment()) {
                        viewModel.getTransferTxnLimit();
                    } else {
                        submitTransaction();
                    }
                }

                if (rawAuthenticationInfo != null || rawParcelable != null) {
                    submitTransaction();
                }

            } else {
                // Create mode example: entering 123456 stores it and moves to STEP_CONFIRM.
                // Entering 123456 again sends the update, while entering 654321 returns to
                // STEP_SET_PIN, clears the input and shows the mismatch toast.
                if (setupStep == TransactionPinFragment.STEP_CONFIRM) {
                    viewModel.setConfirmTxnPin(txnPin);

                    if (this.viewModel.isTxnPinsEqual()) {
                        viewModel.updateTransactionPin(rawParcelable, resetPinFlow);
                    } else {
                        setupStep = TransactionPinFragment.STEP_SET_PIN;
                        resetPinInput();
                        messageDialog.setTextAndShow(R.string.transaction_pin_mismatch_error);
                    }
                } else {
                    viewModel.setTxnPin(txnPin);
                    // Moves from STEP_SET_PIN to STEP_CONFIRM; resetPinInput then sends the new
                    // step to the view model.
                    setupStep++;
                    resetPinInput();
                }
            }
        }
    }

    private void submitTransaction() {
        // Uses the PIN that submitPin stored with setTxnPin, so this must run after that call.
        String pin = viewModel.getTxnPin();
        MiniAppTermUpdateStatusInput bundledParcelable;

        // Most branches parse rawAuthenticationInfo into a request type first. The outcome arrives
        // later through the matching event stream observed in observeViewModel.
        switch (mfaType) {
            case "TransferLMIndividual":
            case "TransferLMGroup":
                MoneyTransferRequest transferMoneyRequest = JsonObjectUtils.parseObject(rawAuthenticationInfo, MoneyTransferRequest.class);
                boolean gereateLink = transferMoneyRequest.isGenerateUrl();
                // The flag chooses a share link over a direct transfer. Results come back through
                // onShareLinkSuccess or one of the transfer success handlers.
                if (gereateLink) {
                    viewModel.getShareLink(transferMoneyRequest, pin);
                } else {
                    viewModel.sendTransferRequest(transferMoneyRequest, pin);
                }
                break;
            case "RemoveCard":
                viewModel.removeCard(rawAuthenticationInfo, pin);
                break;

            case "Withdraw":
                WithdrawalRequest request = JsonObjectUtils.parseObject(rawAuthenticationInfo, WithdrawalRequest.class);
                // A null parse result sends nothing.
                if (request != null) {
                    viewModel.walletWithdraw(request, pin);
                }
                break;

            case "TNC":
                // Read again from the arguments, and the PIN is set on this parcelable before it
                // goes to agreeTnC.
                bundledParcelable = requireArguments().getParcelable("rawParcelable");
                Objects.requireNonNull(bundledParcelable).setTxnPin(pin);
                viewModel.agreeTnC(bundledParcelable);
                break;
            case "VoucherClub":
                VcTransaction vcTransaction = JsonObjectUtils.parseObject(rawAuthenticationInfo, VcTransaction.class);
                // The two other values are set to null before the PIN is added, so the request
                // carries only the PIN.
                vcTransaction.setOtpValue(null);
                vcTransaction.setBioValue(null);
                vcTransaction.setTxnPin(pin);
                viewModel.triggerVcTransaction(vcTransaction);
                break;
            case "AddCard":
                viewModel.getTokenizationInfo(pin);
                break;
            case "TopUpCard":
                TopUpSummary topUpSummary = JsonObjectUtils.parseObject(rawAuthenticationInfo, TopUpSummary.class);

                viewModel.topUpFromCard(requireContext(), topUpSummary, pin);

                break;
            case "TopUpCashBack":
                // the top-up screen sends the PIN with its cash-back top-up
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("mfaType", mfaType).putExtra("txnPin", pin));
                close();
                break;
            default:
                // Example: with no split payments, selectedPaymentMethod and the full paymentInfo
                // amount, say 2500, form the single Payment sent for authorisation.
                if (payments.isEmpty()) {
                    final Payment p = new Payment(selectedPaymentMethod, paymentInfo.getAmount());
                    payments.add(p);
                }

                // build payment detail
                final PaymentDetails paymentDetails = new PaymentDetails.PaymentDetailsBuilder()
                        .paymentRefNum(paymentInfo.getPaymentRefNum())
                        .payments(payments)
                        .txnPin(pin)
                        .build();

                // Success returns through returnPaymentInfo.
                viewModel.paymentAuthorise(paymentDetails);
        }
    }

    private boolean hasWalletPayment() {
        // Returns true as soon as any Payment uses the method "Wallet"; an empty list gives false.
        if (!payments.isEmpty()) {
            for (Object obj : payments) {
                final Payment p = (Payment) obj;
                if ("Wallet".equals(p.getPaymentMethod())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void handleErrorCode(int code, String msg) {
        switch (code) {
            // Code 3 only closes. Code 9927 keeps the user on this screen, with the message shown
            // and an empty PIN for another try.
            case 3:
                close();
                break;
            case 9927:
                messageDialog.setTextAndShow(msg);
                lastMessage = msg;
                resetPinInput();
                break;
            default:
                // Example: message "Declined" with code 51 becomes "Declined [51]". Locale.US
                // keeps the digits in ASCII.
                showErrorScreen(String.format(Locale.US, "%s [%d]", msg, code));
        }
    }

    private void handlePinFailure(String msg) {
        // Stored first because the PayMerchant path shows it later, in onPaymentCancelled.
        lastMessage = msg;

        switch (mfaType) {
            case TYPE_PAYMORA:
                // Cancels the merchant payment by its reference number. Both the cancel success
                // and cancel error streams then show the cancelled error screen.
                viewModel.paymentCancel(paymentInfo.getPaymentRefNum());
                break;
            default:
                showErrorScreen(msg);
        }
    }

    private void handleNetworkError(PrestoNetworkError event) {
        // Code 9930 takes the PIN failure path and other codes take the general one. The toast
        // below then shows the message after either path.
        if (event.getCode() == 9930) {
            handlePinFailure(event.getMessage());
        } else {
            handleErrorCode(event.getCode(), event.getMessage());
        }
        messageDialog.setTextAndShow(event.getMessage());
    }

    private void showErrorScreen(String lastMessage) {
        hideInputMethodManager(binding.pinView);
        // Variant 2 carries the given message; onPaymentCancelled uses variant 1 with lastMessage.
        listener.changeScreen(PaymentErrorFragment.newInstance(2, lastMessage));
    }

    private void onPaymentCancelled(Object data) {
        hideInputMethodManager(binding.pinView);
        listener.changeScreen(PaymentErrorFragment.newInstance(1, lastMessage));
    }

    private void onPinUpdated(JSONObject data) {
        // The stored flag makes isTransactionPinSet true, so a logged-in user gets validate mode
        // the next time.
        if (userSession.isLoggedIn()) {
            PreferenceUtils.put(requireContext(), "user", "user_transaction_pin", Boolean.TRUE);
        }

        hideInputMethodManager(binding.pinView);
        listener.changeScreen(TransactionPinUpdatedFragment.newInstance());
    }

    private void checkTransferLimit(JSONObject remainingLimit) {
        // Example: with a per-transaction limit of 3000 and an allowance of 1500 left, a wallet
        // amount of 4000 gets the per-transaction message, 2000 gets the daily message, and 1000
        // is submitted.
        int allowedLimit = JsonObjectUtils.getIntValue(remainingLimit,"allowedLimit");

        // maxLimit reads the per-transaction key and perTransLimit reads the daily key. The daily
        // message shows perTransLimit next to the allowance that is left.
        int maxLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(getContext(),"androidPerTransactionLimit");
        int perTransLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(getContext(),"androidDailyTransactionLimit");

        int paymentAmount = getPaymentAmount("Wallet");

        if (paymentAmount > maxLimit) {
            messageDialog.setTextAndShow(String.format(getString(R.string.transfer_exceeded_limit), AppUtils2.getCorrectAmount(maxLimit)));
        } else if (paymentAmount > allowedLimit) {
            messageDialog.setTextAndShow(String.format(getString(R.string.transfer_exceeded_daily_limit), AppUtils2.getCorrectAmount(perTransLimit), AppUtils2.getCorrectAmount(allowedLimit)));
        } else {
            submitTransaction();
        }
    }

    private int getPaymentAmount(String paymentMethod) {
        // Returns the amount of the first Payment whose method matches. If none matches, the whole
        // paymentInfo amount is used.
        for (Object obj : payments) {
             Payment p = (Payment) obj;
            if (paymentMethod.equals(p.getPaymentMethod())) {
                return p.getAmount();
            }
        }
        return paymentInfo.getAmount();
    }

    private void updateLoading(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showLoading() {
        // While loading, the PIN content and the button are hidden, so no new PIN can be entered
        // or submitted until loading ends.
        binding.scrollView.setVisibility(View.GONE);
        binding.confirmButton.setVisibility(View.GONE);
        binding.divider.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.confirmButton.setVisibility(View.VISIBLE);
        binding.divider.setVisibility(View.GONE);
    }

    private void resetPinInput() {
        // Clearing the text runs afterTextChanged again, which disables the button. initView then
        // re-sends mode and setupStep and resets the texts.
        binding.pinView.setText("");
        initView();
    }

    private void showKeyboard() {
        binding.pinView.requestFocus();
        InputMethodManager imgr = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imgr != null) {
            // SHOW_IMPLICIT asks for the keyboard without forcing it. If the service is missing,
            // no keyboard is shown.
            imgr.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        }
    }

    private void openAddCardWebView(JSONObject jsonObject) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // The web view gets the tokenization response as a JSON string under input_json.
        intent.putExtra("postType", "addCard");
        intent.putExtra("input_json", jsonObject.toJSONString());
        startActivity(intent);
    }

    private void finishWithSuccess(JSONObject response) {
        // Returns the activity's own launch intent as the result data.
        activity.setResult(Activity.RESULT_OK, activity.getIntent());
        close();
    }

    private boolean isTransactionPinSet() {
        // Reads the flag that onPinUpdated writes; it defaults to false.
        return PreferenceUtils.getBoolean(activity.getApplicationContext(), "user", "user_transaction_pin", false);
    }

    private void returnPaymentInfo(final PaymentInfo paymentInfo) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("paymentInfo", paymentInfo);
        resultIntent.putExtra("mfaType", mfaType);
        activity.setResult(Activity.RESULT_OK, resultIntent);
        close();
    }

    private void close() {
        // In create mode nothing happens here, so handlers that call close leave this screen open.
        if (mode != 1) {
            hideInputMethodManager(binding.pinView);
            activity.finish();
        }
    }


    /**
     * The mfaType value for which a PIN failure cancels the payment instead of showing the error
     * screen.
     */
    private static final String TYPE_PAYMORA = "PayMerchant";
    /**
     * The values setupStep takes in create mode.
     */
    private static final int STEP_SET_PIN = 1;
    private static final int STEP_CONFIRM = 2;

}
