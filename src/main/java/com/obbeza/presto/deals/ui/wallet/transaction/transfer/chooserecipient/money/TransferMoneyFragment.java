/*
 * Lets the user pick a recipient and a balance source for a money transfer, checks the amount, and
 * then passes the updated transfer info to the review screen. The transfer info arrives as the
 * "transferInfo" argument and is kept in TransferMoneyViewModel together with the selected friend.
 * LiveData events from the view model drive loading, errors, recipient display, KYC results and
 * limit results. Confirm first checks the local balance and then asks the view model for the
 * transaction limit. The reply reaches getTransactionLimitSuccess, which applies the minimum,
 * per-transaction and allowed limits before switching screens.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.money;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money.ReviewTransferMoneyFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import app.binding.FragmentTransferMoneyBinding;
import app.user.User;

import ui.widget.AppToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import my.lorlelin.app.R;

public class TransferMoneyFragment extends HiltInjectableFragment implements FragmentBackPressListener, PaymentMethodDialogFragment.PaymentMethodListener {

    /**
     * Package-private, like pucToast and paymentMethodTool, so
     * TransferMoneyFragmentMembersInjector in the same package can assign it during onAttach,
     * before any view callback reads it.
     */
    User user;

    AppToast pucToast;

    PaymentMethodController paymentMethodTool;

    private FragmentTransferMoneyBinding binding;
    /**
     * Created in initContent and shown only from the help menu item.
     */
    private IntroDialog walletDialog;
    private TransferMoneyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_money, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViewModel();
        initToolbar();
        initContent();
    }

    private void initViewModel() {
        // Scoped to this fragment, so the same view model, and with it the transfer info and the
        // selected friend, is kept across view re-creation.
        var viewModel = new ViewModelProvider(this).get(TransferMoneyViewModel.class);
        this.viewModel = viewModel;
        var events = viewModel.getEvents();
        var lifecycleOwner = getViewLifecycleOwner();

        // Observers are bound to the view lifecycle rather than the fragment, so they stop when
        // the view is destroyed and are added again on the next onViewCreated.
        events.getErrorEventStream().observe(lifecycleOwner, this::showNetworkError);
        events.getLoadingLive().observe(lifecycleOwner, this::setLoadingState);
        events.isSharedOutside().observe(lifecycleOwner, this::updateRecipient);
        events.getAccountKycStatusSuccess().observe(lifecycleOwner, this::getAccountKycStatusSuccess);
        events.getTransactionLimitSuccess().observe(lifecycleOwner, this::getTransactionLimitSuccess);
    }

    private void showNetworkError(PrestoNetworkError networkError) {
        this.pucToast.setLongToastText(Objects.requireNonNull(networkError.getMessage()));
    }

    private void setLoadingState(Boolean isLoading) {
        // The progress container is shown exactly when the scroll view, source layout and loading
        // container are hidden, and the reverse when loading ends.
        binding.progressContainer.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.sourceLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.loadingContainer.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    private void updateRecipient(Boolean isSharedOutside) {
        // A selected friend takes priority; the outside-app flag only matters when no friend is
        // set.
        var friend = this.viewModel.getSelectedFriend();
        var context = requireContext();
        if (friend != null) {
            String profileImagePath = friend.getAvatarPath();
            binding.balanceText.setText(friend.getConsumerName());
            ImageLoader.load(context, profileImagePath, R.drawable.default_portrait, R.drawable.default_portrait, binding.profileImage);
        } else {
            binding.balanceText.setText(isSharedOutside ? context.getString(R.string.transfer_outside_presto) : context.getString(R.string.transfer_choose_a_recipient));
            // Reads the current LiveData value rather than the parameter; both hold the flag that
            // triggered this call.
            binding.profileImage.setImageResource(this.viewModel.getEvents().isSharedOutside().getValue() ? R.drawable.ic_transfer_outside_recipient : R.drawable.default_portrait);
        }
    }

    private void onBackClick(View view) {
        onFragmentBackPressed();
    }

    private void initToolbar() {
        initToolBarData(binding.emptyState, R.string.transfer_money);
        binding.emptyState.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.emptyState.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void restoreAmountSource() {
        // Runs after readTransferArguments, so the source comes from the passed transfer info.
        // Re-applying it through the menu handlers keeps the payment controller in line with the
        // source that was restored.
        String amountSource = viewModel.getTransferInfo().getTransferAmountSource();
        switch (amountSource) {
            case "CashBack": {
                menuCreditsClick();
                break;
            }
            case "Wallet": {
                menuWalletClick();
            }
        }
    }

    private void readTransferArguments() {
        var arguments = getArguments();
        // With no arguments or no "transferInfo" parcelable, the view model keeps whatever
        // transfer info it already holds.
        if (arguments != null && arguments.getParcelable("transferInfo") != null) {
            viewModel.setTransferInfo(arguments.getParcelable("transferInfo"));
            if (viewModel.getTransferInfo() != null) {
                viewModel.setSelectedFriend(viewModel.getTransferInfo().getSelectedFriend());
                // Sets the button's initial state here, because the text watcher only updates it
                // after an edit.
                binding.confirmButton.setEnabled(this.isTransferReady());
            }
        }
    }

    private void initContent() {
        // Order matters: the transfer info must be in the view model before restoreAmountSource
        // and the rest of this method read it.
        readTransferArguments();
        restoreAmountSource();

        walletDialog = new IntroDialog(requireContext(), "imgPrestoCreditTransferable");

        var textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-checked on every edit so that confirm stays disabled until isTransferReady
                // holds.
                binding.confirmButton.setEnabled(isTransferReady());
            }
        };
        binding.amountInput.addTextChangedListener(textWatcher);

        var transferInfo = this.viewModel.getTransferInfo();
        var context = requireContext();
        binding.totalText.setText(context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(transferInfo.getTotalTransferAmount())));
        // Verified users get a "change" link that opens the source chooser; others get "upgrade
        // now", which starts the KYC flow (see onChangeClick).
        binding.labelText.setText(this.user.isVerified() ? context.getString(R.string.dialog_change) : context.getString(R.string.dialog_upgrade_now));
        String amountSource = transferInfo.getTransferAmountSource();
        switch (amountSource) {
            case "CashBack":
                binding.avatarImage.setImageResource(R.drawable.ic_balance_cashback);
                binding.recipientText.setText(AppUtils2.getHtmlSpanned(context, R.string.confirm_purchase_use_credits, context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));
                break;
            case "Wallet":
            // Any source other than "CashBack" is displayed as the wallet, though
            // hasSufficientBalance rejects unknown sources.
            default:
                binding.avatarImage.setImageResource(R.drawable.ic_balance_wallet);
                binding.recipientText.setText(AppUtils2.getHtmlSpanned(context, R.string.confirm_purchase_use_wallet, context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))));
                break;
        }

        binding.labelText.setOnClickListener(this::onChangeClick);
        binding.subtitleText.setOnClickListener(this::onSelectRecipientClick);
        binding.confirmButton.setOnClickListener(this::onNextClick);
    }

    /**
     * The bundle is expected to carry the "transferInfo" parcelable that readTransferArguments
     * reads.
     */
    public static TransferMoneyFragment newInstance(Bundle args) {
        TransferMoneyFragment fragment = new TransferMoneyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called with the view model's limit reply; "allowedLimit" is the amount still allowed and is
     * passed to checkTransferLimits.
     */
    public void getTransactionLimitSuccess(JSONObject jsonObject) {
        if (checkTransferLimits(JsonObjectUtils.getIntValue(jsonObject, "allowedLimit"))) {
            String note = String.valueOf(binding.amountInput.getText());
            String passcode = String.valueOf(binding.noteInput.getText());
            var transferInfo = viewModel.getTransferInfo();
            // Recipient fields are copied only when a friend was picked; for an outside transfer
            // they stay as they were, and the generate-URL flag below records that case.
            if (viewModel.getSelectedFriend() != null) {
                transferInfo.setRecipientAccountRefNum(viewModel.getSelectedFriend().getFriendAccountRefNum());
                transferInfo.setSelectedFriend(viewModel.getSelectedFriend());
            }
            transferInfo.setGenerateUrl(viewModel.getEvents().isSharedOutside().getValue());
            transferInfo.setNote(note);
            transferInfo.setPasscode(passcode);
            viewModel.setTransferInfo(transferInfo);
            this.hideInputMethodManager(requireContext());
            Bundle bundle = new Bundle();
            bundle.putParcelable("transferInfo", viewModel.getTransferInfo());
            // The review screen receives the same transfer info, now holding the recipient, the
            // outside flag and the entered texts.
            this.listener.changeScreen(ReviewTransferMoneyFragment.newInstance(bundle));
        }
    }

    /**
     * Checks run in order: minimum amount, then the per-transaction limit, then the allowed limit
     * from the server. Example: total 5000 with a per-transaction limit of 3000 shows the
     * exceeded-limit toast; total 2000, limit 3000 and allowed 1500 shows the daily-limit toast;
     * total 1000 passes. The daily limit read here appears only in that toast text.
     */
    private boolean checkTransferLimits(int value) {
        boolean result = false;
        var context = requireContext();
        int totalAmount = viewModel.getTransferInfo().getTotalTransferAmount();
        int singleLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidPerTransactionLimit");
        int dailyLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(context, "androidDailyTransactionLimit");
        // The minimum check shows its own toast, so this method adds none when it fails.
        if (!checkMinimumAmount()) {
            return result;
        }

        if (totalAmount > singleLimit) {
            this.pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_limit), AppUtils2.getCorrectAmount(singleLimit)));
        } else if (totalAmount > value) {
            this.pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_daily_limit), AppUtils2.getCorrectAmount(dailyLimit), AppUtils2.getCorrectAmount(value)));
        } else {
            result = true;
        }

        return result;
    }

    /**
     * The KYC status screen opens whether or not the status is "Verified"; a verified result also
     * updates the stored user and the label first.
     */
    public void getAccountKycStatusSuccess(VerificationStatusBean verificationStatusBean) {
        if ("Verified".equals(verificationStatusBean.getVerificationStatus())) {
            User user = this.user;
            AppUtils.setUserVerified(user, true);
            var context = requireContext();
            binding.labelText.setText(user.isVerified() ? context.getString(R.string.dialog_change) : context.getString(R.string.dialog_upgrade_now));
        }
        openVerifyAccount(verificationStatusBean);
    }

    private void openVerifyAccount(VerificationStatusBean verificationStatusBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("statusBean", verificationStatusBean);
        startActivity(VerifyAccountActivity.getStartIntent(requireContext(), bundle));
    }

    @Override
    public void onFragmentBackPressed() {
        this.listener.onActivityBackPressed();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the help item never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.help) {
            // walletDialog is created in initContent, which runs from onViewCreated, so the menu
            // can only reach it once the view exists.
            walletDialog.createView();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Unverified users cannot switch source; the status request ends in
     * getAccountKycStatusSuccess, which opens the verification screen.
     */
    public void onChangeClick(View view) {
        if (this.user.isVerified()) {
            showSourceChooser();
        } else {
            this.hideInputMethodManager(requireContext());
            this.viewModel.getAccountKycStatus();
        }
    }

    private boolean checkMinimumAmount() {
        int amount = viewModel.getTransferInfo().getTotalTransferAmount();
        // A zero amount fails without a toast, since isTransferReady already keeps confirm
        // disabled in that case.
        if (amount == 0) {
            return false;
        }

        int minimumAmount = AppUtils.getWalletBasicIntegerInfoFromAcache(requireContext(), "transferMoneyMinimumAmount");
        // Example: with a minimum of 100 and a total of 50, a toast naming the minimum is shown
        // and the check fails.
        if (amount < minimumAmount) {
            this.pucToast.setTextAndShow(String.format(getString(R.string.transfer_exceeded_minimum_limit), AppUtils2.getCorrectAmount(minimumAmount)));
            return false;
        }

        return true;
    }

    /**
     * Only the balance is checked here; the limit checks wait for the asynchronous limit reply in
     * getTransactionLimitSuccess.
     */
    public void onNextClick(View view) {
        if (hasSufficientBalance()) {
            this.hideInputMethodManager(requireContext());
            this.viewModel.getTxnLimit(this.viewModel.getTransferInfo().getTransferAmountSource());
        } else {
            // Any source other than "Wallet" is named as cash back in the message.
            String source = "Wallet".equals(this.viewModel.getTransferInfo().getTransferAmountSource()) ? getString(R.string.app_presto_pay) : getString(R.string.app_cash_back);
            this.pucToast.setLongToastText(getString(R.string.app_insufficient_balance, source));
        }
    }

    /**
     * Compares the total with the balance of the chosen source. Example: wallet balance 1000 and a
     * transfer of 1500 gives false. An equal balance passes, and an unknown source always fails.
     */
    private boolean hasSufficientBalance() {
        boolean result = true;
        String amountSource = viewModel.getTransferInfo().getTransferAmountSource();
        int transferAmount = viewModel.getTransferInfo().getTotalTransferAmount();
        switch (amountSource) {
            case "Wallet":
                if (user.getWalletBalance() < transferAmount) {
                    result = false;
                }
                break;
            case "CashBack":
                if (user.getCashbackBalance() < transferAmount) {
                    result = false;
                }
                break;
            default:
                result = false;
        }

        return result;
    }

    public void onSelectRecipientClick(View view) {
        var context = requireContext();
        this.hideInputMethodManager(context);
        Intent intent = new Intent(context, SelectFriendActivity.class);
        intent.putExtra("mumbers", "1");
        intent.putExtra("individual", true);
        intent.putExtra("collect", false);
        intent.putExtra("choseRecipient", true);
        // Request code 1010 is the one onActivityResult matches.
        startActivityForResult(intent, 1010);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1010) {
            // No data means the transfer goes to someone outside the app
            if (data != null) {
                // A returned friend clears the outside flag; the null branch below sets it
                // instead, so exactly one recipient mode is active.
                Friend friend = (Friend) data.getSerializableExtra("friend");
                this.viewModel.setSelectedFriend(friend);
                viewModel.getEvents().isSharedOutside().setValue(false);
            } else {
                this.viewModel.setSelectedFriend(null);
                viewModel.getEvents().isSharedOutside().setValue(true);
            }

            // Runs after both branches because either one can change what isTransferReady returns.
            binding.confirmButton.setEnabled(this.isTransferReady());
        }
    }

    private boolean isTransferReady() {
        // Ready means a positive amount plus either an outside-app transfer or a selected friend.
        // Example: amount 500 with no friend and the flag false gives false.
        return this.viewModel.getTransferInfo().getTotalTransferAmount() > 0 && (this.viewModel.getEvents().isSharedOutside().getValue() || this.viewModel.getSelectedFriend() != null);
    }

    private void showSourceChooser() {
        ArrayList<String> accountList = new ArrayList<>(Arrays.asList("Wallet", "CashBack"));
        // Offers only the wallet and cash-back sources; the user's pick comes back through
        // menuCreditsClick or menuWalletClick.
        this.paymentMethodTool.show(this, this.getParentFragmentManager(), true, this.viewModel.getTransferInfo().getTotalTransferAmount(), accountList, false, false, false);
    }

    /**
     * Also called from restoreAmountSource. Each of the two handlers updates the controller, the
     * stored source and the source display together, so they stay in step.
     */
    @Override
    public void menuCreditsClick() {
        this.paymentMethodTool.menuCreditsClick();
        var transferInfo = viewModel.getTransferInfo();
        transferInfo.setTransferAmountSource("CashBack");
        this.viewModel.setTransferInfo(transferInfo);
        binding.avatarImage.setImageResource(R.drawable.ic_balance_cashback);
        binding.recipientText.setText(AppUtils2.getHtmlSpanned(getActivity(), R.string.confirm_purchase_use_credits, getActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))));
    }

    @Override
    public void menuWalletClick() {
        this.paymentMethodTool.menuWalletClick();
        var transferInfo = viewModel.getTransferInfo();
        transferInfo.setTransferAmountSource("Wallet");
        this.viewModel.setTransferInfo(transferInfo);
        binding.avatarImage.setImageResource(R.drawable.ic_balance_wallet);
        binding.recipientText.setText(AppUtils2.getHtmlSpanned(getActivity(), R.string.confirm_purchase_use_wallet, getActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))));
    }

    @Override
    public void menuCardsClick(UserCard card) {

    }

    @Override
    public void menuCustomClick() {

    }

    @Override
    public void onTopUp(int amount, int limit, String paymentMethod) {

    }
}
