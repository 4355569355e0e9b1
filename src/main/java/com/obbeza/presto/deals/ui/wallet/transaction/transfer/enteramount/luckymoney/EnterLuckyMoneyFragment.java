/*
 * Lets the user enter a lucky-money total, choose the wallet or cashback balance as its source,
 * and, once balance and limit checks pass, passes a GroupP2PTransferInfo to the recipient screen.
 * onViewCreated connects the view model's event streams to the handler methods, sets up the
 * toolbar and input, and then requests the wallet balance. When the balance arrives, the input
 * takes focus and the keyboard opens. The view model holds the state the screen shares: the amount
 * in cents, the selected source string and the recipient list, all read by buildTransferInfo. Next
 * runs a balance check, then a transaction-limit request whose result runs the minimum,
 * per-transaction and daily checks before the screen changes.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.luckymoney;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.GroupP2PTransferInfo;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment.PaymentMethodListener;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney.TransferLuckyMoneyFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import app.user.User;
import app.binding.FragmentEnterLuckyMoneyBinding;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import my.lorlelin.app.R;

import ui.widget.CurrencyPrefixDrawable;
import ui.widget.AppToast;

/**
 * The base class injects the fields in onAttach, which runs before onCreate, so every lifecycle
 * method below can use pucToast, user and paymentMethodTool.
 */
public class EnterLuckyMoneyFragment extends EnterLuckyMoneyFragmentBase implements FragmentBackPressListener, PaymentMethodListener {

    @Inject
    AppToast pucToast;
    @Inject
    User user;
    @Inject
    PaymentMethodController paymentMethodTool;

    private FragmentEnterLuckyMoneyBinding binding;
    private EnterLuckyMoneyViewModel viewModel;
    /**
     * Created in initContent, so the help menu item relies on onViewCreated having already run.
     */
    private IntroDialog dialog;

    public static EnterLuckyMoneyFragment newInstance(Bundle args) {
        EnterLuckyMoneyFragment f = new EnterLuckyMoneyFragment();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_lucky_money, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViewModel must run first because initContent reads and writes viewModel. The balance
        // request goes last so its success event reaches observers that are already registered.
        initViewModel();
        initToolbar();
        initContent();
        viewModel.getWalletBalanceInfo();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the help item does not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard stays hidden when the screen opens and the window resizes when it appears;
        // requestInputFocus opens it later, once the balance has loaded.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.help) {
            dialog.createView();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityBackPressed();
    }

    public void onNextClick(View v) {
        // Both sides are compared in cents. The server limit is fetched only when the balance
        // covers the amount, and the answer comes back through getTxnLimitSuccess.
        if (hasSufficientBalance()) {
            hideInputMethodManager(requireContext());
            viewModel.getTxnLimit(viewModel.getSelectedTransferMethod());
        } else {
            // Names the source that fell short: "Wallet" uses the app_presto_pay string, and any
            // other value uses the cashback string.
            String paymentMethod = getString("Wallet".equals(viewModel.getSelectedTransferMethod()) ? R.string.app_presto_pay : R.string.app_cash_back);
            pucToast.setLongToastText(getString(R.string.app_insufficient_balance, paymentMethod));
        }
    }

    public void onChangeClick(View v) {
        // Verified users open the source picker directly. For everyone else the KYC status is
        // fetched first, and getAccountKycStatusSuccess then opens the verify-account screen.
        if (user.isVerified()) {
            showPaymentMethodPicker();
        } else {
            hideInputMethodManager(requireContext());
            viewModel.getAccountKycStatus();
        }
    }

    public void getAccountKycStatusSuccess(VerificationStatusBean statusBean) {
        // The user is marked verified locally when the server reports "Verified", but the
        // verify-account screen opens whatever the status is.
        if ("Verified".equals(statusBean.getVerificationStatus())) {
            AppUtils.setUserVerified(user, true);
        }
        openVerifyAccount(statusBean);
    }

    public void getTxnLimitSuccess(int limit) {
        // On failure checkTransferLimits has already shown its own toast, so the screen simply
        // stays put.
        if (checkTransferLimits(limit)) {
            hideInputMethodManager(requireContext());
            GroupP2PTransferInfo transferInfo = buildTransferInfo();
            Bundle args = new Bundle();
            args.putParcelable("transferInfo", transferInfo);
            listener.changeScreen(TransferLuckyMoneyFragment.newInstance(args));
        }
    }

    public void getWalletBalanceInfoSuccess(WalletBalance balance) {
        // The balance payload is ignored; this event only triggers focusing the input.
        requestInputFocus();
    }

    public void netWorkError(PrestoNetworkError err) {
        pucToast.setTextAndShow(err.getMessage());
    }

    @Override
    public void menuWalletClick() {
        paymentMethodTool.menuWalletClick();
        // These source strings are matched exactly in hasSufficientBalance, onNextClick and the
        // switch in initContent, so every place that uses them must spell them the same way.
        viewModel.setSelectedTransferMethod("Wallet");
        binding.coverImage.setImageResource(R.drawable.ic_balance_wallet);
        binding.messageText.setText(AppUtils2.getHtmlSpanned(requireActivity(), R.string.confirm_purchase_use_wallet,
                requireActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))));
    }

    @Override
    public void menuCreditsClick() {
        paymentMethodTool.menuCreditsClick();
        // Same steps as menuWalletClick, but for the cashback balance.
        viewModel.setSelectedTransferMethod("CashBack");
        binding.coverImage.setImageResource(R.drawable.ic_balance_cashback);
        binding.messageText.setText(AppUtils2.getHtmlSpanned(requireActivity(), R.string.confirm_purchase_use_credits,
                requireActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));

    }

    /**
     * The picker is only shown with the Wallet and CashBack options, so the top-up, card and
     * custom callbacks have nothing to handle on this screen.
     */
    @Override
    public void onTopUp(int topUpAmount, int finalAmount, String paymentChannelCode) {
        // no-op, do nothing
    }

    @Override
    public void menuCardsClick(UserCard card) {
        // no-op, do nothing
    }

    @Override
    public void menuCustomClick() {
        // no-op, do nothing
    }

    private void initViewModel() {
        // The view model is scoped to this fragment. The observers use the view lifecycle owner,
        // so they are removed when the view is destroyed and are not duplicated when it is
        // rebuilt.
        viewModel = new ViewModelProvider(this).get(EnterLuckyMoneyViewModel.class);
        EnterLuckyMoneyViewModel.Events events = viewModel.getEvents();
        LifecycleOwner owner = getViewLifecycleOwner();
        events.getErrorEventStream().observe(owner, this::netWorkError);
        events.getLoadingLive().observe(owner, this::updateLoadingState);
        events.getGetAccountKycStatusSuccess().observe(owner, this::getAccountKycStatusSuccess);
        events.getGetTransactionLimitSuccess().observe(owner, this::getTxnLimitSuccess);
        events.getGetWalletBalanceInfoSuccess().observe(owner, this::getWalletBalanceInfoSuccess);
    }

    private void initToolbar() {
        initToolBarData(binding.emptyState, R.string.transfer_lucky_money);
        binding.emptyState.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.emptyState.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void initContent() {
        applySelectedFriend();
        // This must run before the switch below, because it sets the selected source string;
        // switching on a null String would throw.
        selectDefaultPaymentMethod();
        dialog = new IntroDialog(requireContext(), "imgPrestoCreditTransferable");
        CurrencyPrefixDrawable prefixDrawable = new CurrencyPrefixDrawable(binding.luckyMoneyInput, getString(R.string.app_rm_space));
        binding.luckyMoneyInput.setCompoundDrawables(prefixDrawable, null, null, null);
        binding.luckyMoneyInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The formatter rewrites the field, so this watcher is detached during the call;
                // otherwise the rewrite would call onTextChanged again from inside itself.
                binding.luckyMoneyInput.removeTextChangedListener(this);
                AppUtils2.formatMoneyInput(s, binding.luckyMoneyInput, true);
                binding.luckyMoneyInput.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is parsed into cents before the button state is set. The button is
                // enabled only for a positive amount, for example "0.00" keeps it disabled.
                parseAmountInput();
                binding.submitButton.setEnabled(isAmountEntered());
            }
        });

        // Leaving the field runs the minimum-amount check, which shows a toast when a non-zero
        // amount is below the minimum.
        binding.luckyMoneyInput.setOnFocusChangeListener((v, hasFocus) -> onAmountFocusChanged(v, hasFocus));
        binding.luckyMoneyInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Pressing Done with a positive amount acts like the Next button. Returning false
                // leaves the event unconsumed, so the default Done handling still runs.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (isAmountEntered()) {
                        onNextClick(v);
                    }
                }
                return false;
            }
        });

        Context context = requireContext();
        // Verified users see a Change label and others see Upgrade now; tapping either goes to
        // onChangeClick.
        binding.amountLabel.setText(viewModel.getUser().isVerified() ? context.getString(R.string.dialog_change) : requireContext().getString(R.string.dialog_upgrade_now));
        binding.submitButton.setOnClickListener(this::onNextClick);
        binding.amountLabel.setOnClickListener(this::onChangeClick);
        // An unrecognised source string leaves the message and icon as they are.
        switch (viewModel.getSelectedTransferMethod()) {
            case "Wallet":
                binding.messageText.setText(AppUtils2.getHtmlSpanned(context,
                        R.string.confirm_purchase_use_wallet,
                        context.getString(R.string.app_currency,
                                AppUtils2.getCorrectAmount(user.getWalletBalance()))));
                binding.coverImage.setImageResource(R.drawable.ic_balance_wallet);

                break;
            case "CashBack":
                binding.messageText.setText(AppUtils2.getHtmlSpanned(context,
                        R.string.confirm_purchase_use_credits,
                        context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));
                binding.coverImage.setImageResource(R.drawable.ic_balance_cashback);

        }
    }

    private void showPaymentMethodPicker() {
        // Only these two sources are offered, so the picker can only call back into
        // menuWalletClick or menuCreditsClick.
        ArrayList<String> paymentMethod = new ArrayList<>(Arrays.asList("Wallet", "CashBack"));
        paymentMethodTool.show(EnterLuckyMoneyFragment.this, getFragmentManager(),
                true, 0, paymentMethod,
                false, false, false);
    }

    private void openVerifyAccount(VerificationStatusBean statusBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("statusBean", statusBean);
        startActivity(VerifyAccountActivity.getStartIntent(requireContext(), bundle));
    }

    private void updateLoadingState(Boolean isLoading) {
        // While loading, only bottomContainer is visible; when loading ends, it hides and the root
        // and input containers reappear.
        binding.bottomContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.rootLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.inputContainer.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }

    private void onBackClick(View view) {
        onFragmentBackPressed();
    }

    private void onAmountFocusChanged(View view, boolean isFocused) {
        if (!isFocused) {
            checkMinimumAmount();
        }
    }

    private void selectDefaultPaymentMethod() {
        // Verified users start on the wallet balance and unverified users on cashback.
        if (user.isVerified()) {
            menuWalletClick();
        } else {
            menuCreditsClick();
        }
    }


    private void applySelectedFriend() {
        if (getArguments() != null) {
            if (getArguments().getParcelable("selectedFriend") != null) {
                Friend friend = getArguments().getParcelable("selectedFriend");
                // The contains check keeps a friend who is already in the list from being added
                // twice.
                if (!viewModel.getRecipientList().contains(friend)) {
                    viewModel.getRecipientList().add(friend);
                }
                // This flag is copied into the transfer info by buildTransferInfo.
                viewModel.getEvents().isFromFriend().setValue(true);
            }
        }
    }

    private void requestInputFocus() {
        binding.luckyMoneyInput.requestFocus();
        binding.luckyMoneyInput.append("");
        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The keyboard is shown 200 ms after focus is requested, on the looper of the calling
            // thread.
            new Handler().postDelayed(() -> showKeyboard(imm), 200);
        }
    }

    private void showKeyboard(InputMethodManager inputMethodManager) {
        inputMethodManager.showSoftInput(binding.luckyMoneyInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private boolean isAmountEntered() {
        String amount = String.valueOf(binding.luckyMoneyInput.getText());
        return !TextUtils.isEmpty(amount) && Double.valueOf(amount) > 0;
    }

    private void parseAmountInput() {
        String amountText = String.valueOf(binding.luckyMoneyInput.getText());
        if (!TextUtils.isEmpty(amountText)) {
            BigDecimal amount = BigDecimal.ZERO;
            try {
                amount = new BigDecimal(amountText);
            } catch (Exception e) {
                Logger.e(e);
            }
            // The view model keeps the amount in cents
            int totalAmount = amount.multiply(new BigDecimal(100)).intValue();
            viewModel.setTransferAmount(totalAmount);
        }
    }

    private boolean hasSufficientBalance() {
        switch (viewModel.getSelectedTransferMethod()) {
            case "Wallet":
                // A balance equal to the amount passes: a balance of 1000 with an amount of 1000
                // returns true, and an amount of 1001 returns false. Any other source string
                // returns false.
                return !(user.getWalletBalance() < viewModel.getTransferAmount());
            case "CashBack":
                return !(user.getCashbackBalance() < viewModel.getTransferAmount());
            default:
                return false;

        }
    }

    private boolean checkTransferLimits(int dailyTransferLimit) {
        Context context = requireContext();
        // Both limits are read from the cache in the same units as the transfer amount. The checks
        // run minimum first, then per-transaction, then the fetched daily limit, and the first
        // failure shows a single toast.
        int transferLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidPerTransactionLimit");
        int dailyTransferLimitCache = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidDailyTransactionLimit");
        if (!checkMinimumAmount()) {
            return false;
        } else if (viewModel.getTransferAmount() > transferLimit) {
            pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_limit), AppUtils2.getCorrectAmount(transferLimit)));
            return false;
        } else if (viewModel.getTransferAmount() > dailyTransferLimit) {
            // The toast shows both the cached daily limit and the limit the server returned.
            pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_daily_limit), AppUtils2.getCorrectAmount(dailyTransferLimitCache), AppUtils2.getCorrectAmount(dailyTransferLimit)));
            return false;
        }
        return true;
    }


    private boolean checkMinimumAmount() {
        // A zero amount fails without a toast, so leaving an empty or zero field shows no message.
        if (viewModel.getTransferAmount() == 0) {
            return false;
        }
        int minimumAmount = AppUtils.getWalletBasicIntegerInfoFromAcache(requireContext(), "transferMoneyMinimumAmount");
        if (viewModel.getTransferAmount() < minimumAmount) {
            pucToast.setTextAndShow(String.format(getString(R.string.transfer_exceeded_minimum_limit), AppUtils2.getCorrectAmount(minimumAmount)));
            return false;
        }
        return true;
    }

    private GroupP2PTransferInfo buildTransferInfo() {
        GroupP2PTransferInfo transferInfo = new GroupP2PTransferInfo();
        // The amount is stored in cents, as parseAmountInput produced it.
        transferInfo.setTotalTransferAmount(viewModel.getTransferAmount());
        transferInfo.setTransferAmountSource(viewModel.getSelectedTransferMethod());
        transferInfo.setRecipientList(viewModel.getRecipientList());
        transferInfo.setFromFriend(viewModel.getEvents().isFromFriend().getValue());
        return transferInfo;
    }
}
