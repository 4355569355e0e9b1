/*
 * Lets the user type a money amount, choose whether it is paid from the wallet or the cash-back
 * balance, and pass it on to TransferMoneyFragment once every check succeeds. onViewCreated first
 * wires the view model's event streams, then sets up the toolbar and the input, and then asks for
 * the wallet balance; the success event for that request brings up the keyboard. The typed text is
 * kept in the view model as an integer of hundredths. Pressing next checks the selected balance
 * locally and then requests the transaction limit. The limit event runs the minimum,
 * per-transaction and daily checks before the transfer info is built. Whether the user is verified
 * decides the starting payment source and what the title link does.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.enteramount.money;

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
import com.obbeza.presto.deals.bean.SingleP2PTransferInfo;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money.TransferMoneyFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import app.binding.FragmentEnterMoneyBinding;
import app.user.User;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import javax.inject.Inject;

import my.lorlelin.app.R;

import ui.widget.CurrencyPrefixDrawable;
import ui.widget.AppToast;

public class EnterMoneyFragment extends EnterMoneyFragmentBase
        implements PaymentMethodDialogFragment.PaymentMethodListener, FragmentBackPressListener {

    /**
     * These three fields are filled in by EnterMoneyFragmentMembersInjector during onAttach in the
     * base class, so they are null before the fragment is attached.
     */
    @Inject
    PaymentMethodController paymentMethodTool;
    @Inject
    AppToast toast;
    @Inject
    User user;

    /**
     * Set in onCreateView; every helper below reads views through it.
     */
    private FragmentEnterMoneyBinding binding;
    /**
     * Created in initContent and shown from the help menu item.
     */
    private IntroDialog helpDialog;
    /**
     * Created in initViewModel, which onViewCreated runs before anything else that reads this
     * field.
     */
    private EnterMoneyViewModel viewModel;


    /**
     * Copies three values into the object handed to the next screen: the amount in hundredths, the
     * chosen source ("Wallet" or "CashBack") and the recipient read from the arguments.
     */
    private SingleP2PTransferInfo buildTransferInfo() {
        SingleP2PTransferInfo info = new SingleP2PTransferInfo();
        info.setTotalTransferAmount(viewModel.getTransferAmount());
        info.setTransferAmountSource(viewModel.getSelectedTransferMethod());
        info.setSelectedFriend(viewModel.getSelectedFriend());
        return info;
    }

    /**
     * Runs after the limit request returns. The minimum check goes first. The amount is then
     * compared with the cached per-transaction limit, and after that with the daily figure
     * delivered by the view model. The first check that fails shows a toast and returns false.
     * Both limits are compared as they are against the amount in hundredths.
     */
    private boolean checkTransferLimits(int dailyTransactionLimit) {
        Context context = requireContext();
        int perTransactionLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidPerTransactionLimit");
        int dailyLimitPerDay = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidDailyTransactionLimit");
        if (!checkMinimumAmount())
            return false;
        if (viewModel.getTransferAmount() > perTransactionLimit) {
            toast.setLongToastText(String
                    .format(getString(R.string.transfer_exceeded_limit), AppUtils2.getCorrectAmount(perTransactionLimit)));
            return false;
        }
        if (viewModel.getTransferAmount() > dailyTransactionLimit) {
            toast.setLongToastText(String
                    .format(getString(R.string.transfer_exceeded_daily_limit), AppUtils2.getCorrectAmount(dailyLimitPerDay), AppUtils2.getCorrectAmount(dailyTransactionLimit)));
            return false;
        }
        return true;
    }

    /**
     * A zero amount returns false without a toast, so an empty or zero field fails quietly. An
     * amount below the cached minimum shows a toast. Example: with a minimum of 1000 and the text
     * "5", the amount is 500, so the toast appears and false is returned.
     */
    private boolean checkMinimumAmount() {
        if (viewModel.getTransferAmount() == 0)
            return false;

        int minimumTransferAmount = AppUtils
                .getWalletBasicIntegerInfoFromAcache(requireContext(), "transferMoneyMinimumAmount");
        if (viewModel.getTransferAmount() < minimumTransferAmount) {
            toast.setTextAndShow(String
                    .format(getString(R.string.transfer_exceeded_minimum_limit), AppUtils2.getCorrectAmount(minimumTransferAmount)));
            return false;
        }
        return true;
    }

    /**
     * Compares the amount in hundredths with the user's balance for the chosen source. Any source
     * other than the two known strings counts as insufficient.
     */
    private boolean hasSufficientBalance() {
        switch (viewModel.getSelectedTransferMethod()) {
            case "Wallet":
                return user.getWalletBalance() >= viewModel.getTransferAmount();
            case "CashBack":
                return user.getCashbackBalance() >= viewModel.getTransferAmount();
            default:
                return false;
        }
    }

    /**
     * Decides whether the next button is enabled; an empty field counts as no amount.
     */
    private boolean isAmountEntered() {
        String strAmount = String.valueOf(binding.amountEdit.getText());
        return !TextUtils.isEmpty(strAmount) && Double.valueOf(strAmount) > 0;
    }

    /**
     * The result is ignored here; losing focus only serves to show the minimum-amount toast early.
     */
    private void onAmountFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            checkMinimumAmount();
        }
    }

    /**
     * Pressing done with a positive amount behaves like the next button. Returning false leaves
     * the action unconsumed, so the keyboard's default handling still runs.
     */
    private boolean onAmountEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE && isAmountEntered()) {
            onNextClick(textView);
        }
        return false;
    }

    /**
     * While loading, only the loading container shows. Otherwise the input and progress containers
     * show and the loading container is hidden.
     */
    private void updateLoadingState(Boolean loading) {
        binding.loadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.inputLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
        binding.progressContainer.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    private void onBackClick(View view) {
        onFragmentBackPressed();
    }

    /**
     * Verified users start on the wallet balance, and everyone else starts on cash-back.
     */
    private void selectPaymentMethodByVerification() {
        if (user.isVerified()) menuWalletClick();
        else menuCreditsClick();
    }

    /**
     * Stores the recipient only when the arguments carry a non-null "selectedFriend"; otherwise
     * the view model keeps what it already had.
     */
    private void readSelectedFriend() {
        if (getArguments() != null && getArguments().getParcelable("selectedFriend") != null) {
            viewModel.setSelectedFriend(getArguments().getParcelable("selectedFriend"));
        }
    }

    /**
     * Converts the text to an integer in hundredths: "12.5" becomes 1250, and "12.345" becomes
     * 1234 because intValue drops the rest. Text that BigDecimal cannot parse is logged and stored
     * as 0. An empty field leaves the previous amount in place.
     */
    private void setTransferAmountFromText() {
        String transferAmountString = String.valueOf(binding.amountEdit.getText());
        if (!TextUtils.isEmpty(transferAmountString)) {
            BigDecimal transferAmount = BigDecimal.ZERO;
            try {
                transferAmount = new BigDecimal(transferAmountString);
            } catch (Exception e) {
                Logger.e(e);
            }
            BigDecimal BIG_HUNDRED = new BigDecimal(100);
            viewModel.setTransferAmount((transferAmount.multiply(BIG_HUNDRED)).intValue());
        }
    }

    /**
     * Focuses the amount field, then asks the input method to show the keyboard 200 ms later,
     * using a handler on the current thread's looper. Nothing is requested when the input method
     * service is unavailable.
     */
    private void showKeyboard() {
        binding.amountEdit.requestFocus();
        binding.amountEdit.append("");
        InputMethodManager inputManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager == null) {
            return;
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inputManager.showSoftInput(binding.amountEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 200L);
    }

    /**
     * Offers only the wallet and cash-back sources. This fragment is passed as the listener, so
     * the picker's callbacks arrive in the menu methods below.
     */
    private void showPaymentMethodPicker() {
        ArrayList<String> availableMethods = new ArrayList<>(Arrays.asList("Wallet", "CashBack"));
        paymentMethodTool.show(this, getParentFragmentManager(), true, 0, availableMethods,
                false, false, false);
    }

    /**
     * Passes the verification status to the account verification screen under the "statusBean"
     * key.
     */
    private void openVerifyAccount(VerificationStatusBean statusBean) {
        Bundle params = new Bundle();
        params.putParcelable("statusBean", statusBean);
        startActivity(VerifyAccountActivity.getStartIntent(requireContext(), params));
    }

    /**
     * Must run after initViewModel, because both the recipient and the payment source are written
     * to the view model here.
     */
    private void initContent() {
        readSelectedFriend();
        selectPaymentMethodByVerification();
        helpDialog = new IntroDialog(requireContext(), "imgPrestoCreditTransferable");
        binding.amountEdit.setCompoundDrawables(new CurrencyPrefixDrawable(binding.amountEdit,
                getString(R.string.app_rm_space)), null, null, null);
        binding.amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches itself while the formatter rewrites the field, so edits
                // made by the formatter do not call back into this method. It is added again right
                // after.
                binding.amountEdit.removeTextChangedListener(this);
                AppUtils2.formatMoneyInput(s, binding.amountEdit, true);
                binding.amountEdit.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable e) {
                // Each edit stores the new amount and re-evaluates whether next is enabled.
                setTransferAmountFromText();
                binding.nextButton.setEnabled(isAmountEntered());
            }
        });
        binding.amountEdit.setOnFocusChangeListener(this::onAmountFocusChanged);
        binding.amountEdit.setOnEditorActionListener(this::onAmountEditorAction);

        Context context = requireContext();
        // The title link reads as change for verified users and as upgrade now otherwise;
        // onChangeClick branches on the same check.
        binding.titleText.setText(viewModel.getUser().isVerified() ? context.getString(R.string.dialog_change) :
                requireContext().getString(R.string.dialog_upgrade_now));

        binding.nextButton.setOnClickListener(this::onNextClick);
        binding.titleText.setOnClickListener(this::onChangeClick);

        // Repeats the hint and icon for whichever source the view model now holds, which the
        // selection step above has just set.
        switch (viewModel.getSelectedTransferMethod()) {
            case "Wallet":
                binding.hintText.setText(AppUtils2.getHtmlSpanned(context, R.string.confirm_purchase_use_wallet,
                        context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))));
                binding.iconImage.setImageResource(R.drawable.ic_balance_wallet);
                break;
            case "CashBack":
                binding.hintText.setText(AppUtils2.getHtmlSpanned(context, R.string.confirm_purchase_use_credits,
                        context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));
                binding.iconImage.setImageResource(R.drawable.ic_balance_cashback);
                break;
        }
    }

    private void initToolbar() {
        initToolBarData(binding.emptyState,
                R.string.transfer_money);
        binding.emptyState.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.emptyState.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    /**
     * Observers are bound to the view lifecycle, so events stop reaching this fragment once its
     * view is destroyed.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(EnterMoneyViewModel.class);
        EnterMoneyViewModel.Events events = viewModel.getEvents();

        LifecycleOwner itemLifecycleOwner = getViewLifecycleOwner();

        events.getErrorEventStream().observe(itemLifecycleOwner, this::netWorkError);
        events.getLoadingLive().observe(itemLifecycleOwner, this::updateLoadingState);
        events.getGetAccountKycStatusSuccess().observe(itemLifecycleOwner, this::getAccountKycStatusSuccess);
        events.getGetTransactionLimitSuccess().observe(itemLifecycleOwner, this::getTxnLimitSuccess);
        events.getGetWalletBalanceInfoSuccess().observe(itemLifecycleOwner, this::getWalletBalanceInfoSuccess);
    }

    private void netWorkError(PrestoNetworkError error) {
        toast.setLongToastText(Objects.requireNonNull(error.getMessage()));
    }

    /**
     * The arguments may carry a "selectedFriend" parcelable, which readSelectedFriend picks up.
     */
    public static EnterMoneyFragment newInstance(Bundle params) {
        EnterMoneyFragment fragment = new EnterMoneyFragment();
        fragment.setArguments(params);
        return fragment;
    }

    /**
     * When the status is "Verified", the user is marked verified and the title text is refreshed.
     * The verification screen opens with the response in every case.
     */
    public void getAccountKycStatusSuccess(VerificationStatusBean response) {
        if ("Verified".equals(response.getVerificationStatus())) {
            AppUtils.setUserVerified(user, true);
            Context context = requireContext();
            binding.titleText.setText(context.getString(user.isVerified() ?
                    R.string.dialog_change : R.string.dialog_upgrade_now));
        }
        openVerifyAccount(response);
    }

    /**
     * Receives the daily limit from the view model after onNextClick's request. Only when
     * checkTransferLimits passes does it close the keyboard and move to TransferMoneyFragment,
     * carrying the transfer info under "transferInfo".
     */
    public void getTxnLimitSuccess(int dailyTransactionLimit) {
        if (checkTransferLimits(dailyTransactionLimit)) {
            hideInputMethodManager(requireContext());
            SingleP2PTransferInfo transferInfo = buildTransferInfo();
            Bundle params = new Bundle();
            params.putParcelable("transferInfo", transferInfo);
            listener.changeScreen(TransferMoneyFragment.newInstance(params));
        }
    }

    /**
     * The balance itself is not read here; the event only signals that loading has finished, so
     * the keyboard is brought up.
     */
    public void getWalletBalanceInfoSuccess(WalletBalance response) {
        showKeyboard();
    }

    /**
     * showPaymentMethodPicker does not offer cards, so this callback does nothing.
     */
    @Override
    public void menuCardsClick(UserCard selectedCard) {
    }

    @Override
    public void menuCreditsClick() {
        paymentMethodTool.menuCreditsClick();
        viewModel.setSelectedTransferMethod("CashBack");
        binding.iconImage.setImageResource(R.drawable.ic_balance_cashback);
        binding.hintText.setText(AppUtils2.getHtmlSpanned(requireActivity(), R.string.confirm_purchase_use_credits,
                requireActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));
    }

    @Override
    public void menuCustomClick() {

    }

    @Override
    public void menuWalletClick() {
        paymentMethodTool.menuWalletClick();
        viewModel.setSelectedTransferMethod("Wallet");
        binding.iconImage.setImageResource(R.drawable.ic_balance_wallet);
        binding.hintText.setText(AppUtils2.getHtmlSpanned(requireActivity(), R.string.confirm_purchase_use_wallet,
                requireActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Turns on the options menu so the help item from menu_help appears.
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Verified users pick a source directly. For everyone else the keyboard is closed and a KYC
     * status request is sent; its success event opens the verification screen.
     */
    public void onChangeClick(View view) {
        if (user.isVerified())
            showPaymentMethodPicker();
        else {
            hideInputMethodManager(requireContext());
            viewModel.getAccountKycStatus();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the window first appears and resizes the layout while it
        // is shown; showKeyboard brings it up later.
        super.onCreate(savedInstanceState);
        requireActivity().getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_enter_money, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityBackPressed();
    }

    /**
     * The balance check is local and runs before the limit request, so an insufficient balance
     * never triggers that request. The toast names the wallet when that is the source, and
     * cash-back for anything else.
     */
    public void onNextClick(View view) {
        if (hasSufficientBalance()) {
            hideInputMethodManager(getContext());
            viewModel.getTxnLimit(viewModel.getSelectedTransferMethod());
        } else {
            String paymentName = "Wallet"
                    .equals(viewModel.getSelectedTransferMethod()) ?
                    getString(R.string.app_presto_pay) : getString(R.string.app_cash_back);
            toast.setLongToastText(getString(R.string.app_insufficient_balance, paymentName));
        }
    }

    @Override
    public void onTopUp(int amount, int currentBalance, String url) {
        // No implementation required.
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.help)
            return super.onOptionsItemSelected(item);

        helpDialog.createView();
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initViewModel();
        initToolbar();
        initContent();
        viewModel.getWalletBalanceInfo();
    }
}
