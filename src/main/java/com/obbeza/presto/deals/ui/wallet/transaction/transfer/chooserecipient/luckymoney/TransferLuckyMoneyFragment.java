/*
 * Collects the details of a lucky-money group transfer and hands them on to a review screen. The
 * details are the total, the number of packets, an equal or random split, and whether the money
 * comes from the wallet or the cashback balance. The transfer info and the LiveData flags
 * isFromFriend, isSplitEqual and isSharedOutside live in the view model, and every step reads and
 * writes them there. On Next, the balance is checked locally and the view model is asked for the
 * daily limit; getTxnLimitSuccess then runs the remaining checks and fills in the transfer info.
 * It then either opens the review screen or first opens a friend picker, whose result comes back
 * in onActivityResult. Setup must run in the order view model, toolbar, content, because content
 * setup reads the view model.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.chooserecipient.luckymoney;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.GroupP2PTransferInfo;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.friends.selectfriend.SelectFriendActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodController;
import com.obbeza.presto.deals.ui.payment.paymentmethod.PaymentMethodDialogFragment;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney.ReviewTransferLuckyMoneyFragment;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import app.binding.FragmentTransferLuckyMoneyBinding;
import app.user.User;
import ui.widget.AppToast;

import java.util.ArrayList;
import java.util.Arrays;

import my.lorlelin.app.R;

public class TransferLuckyMoneyFragment extends LuckyMoneyFragmentBase
        implements FragmentBackPressListener, PaymentMethodDialogFragment.PaymentMethodListener {

    /**
     * pucToast, user and paymentMethodTool are package-private so that
     * TransferLuckyMoneyFragment_MembersInjector can assign them directly.
     */
    AppToast pucToast;

    User user;

    PaymentMethodController paymentMethodTool;

    /**
     * Inflated in onCreateView; every init and update method goes through it.
     */
    private FragmentTransferLuckyMoneyBinding binding;
    private TransferLuckyMoneyViewModel viewModel;

    /**
     * Built in initContent and shown when the help menu item is chosen.
     */
    private IntroDialog helpDialog;

    /**
     * Runs three checks, and the first failure shows its own toast and stops. First comes the zero
     * and minimum-amount check, then the cached per-transaction limit, then the daily limit passed
     * in from the server response. Example: a total of 5000 against a per-transaction limit of
     * 3000 fails at the second check, so the daily limit is never looked at.
     */
    private boolean checkTransactionLimits(int dailyLimit) {
        GroupP2PTransferInfo groupP2PTransferInfo = viewModel.getTransferInfo();
        int totalTransferAmount = groupP2PTransferInfo.getTotalTransferAmount();
        int transactionLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(getContext(),"androidPerTransactionLimit");
        int dailyTransactionLimit = AppUtils.getWalletBasicIntegerInfoFromAcache(getContext(),"androidDailyTransactionLimit");
        if(!hasPassDailyTransactionLimit(totalTransferAmount))
            return false;
        if (totalTransferAmount > transactionLimit) {
            pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_limit), AppUtils2.getCorrectAmount(transactionLimit)));
            return false;
        } else if (totalTransferAmount > dailyLimit) {
            pucToast.setLongToastText(String.format(getString(R.string.transfer_exceeded_daily_limit), AppUtils2.getCorrectAmount(dailyTransactionLimit), AppUtils2.getCorrectAmount(dailyLimit)));
            return false;
        } else {
            return true;
        }
    }
    /**
     * A transfer started from a friend always counts as one packet, whatever the field holds.
     * Otherwise the recipient field is parsed, and an empty field gives 0, which keeps the submit
     * button disabled.
     */
    private int getNumOfPax() {
        boolean isFromFriend = viewModel.getEvents().isFromFriend().getValue();
        int numOfPax = isFromFriend ? 1 : 0;
        String numOfPaxStr = String.valueOf(binding.recipientField.getText());
        if (!isFromFriend && !TextUtils.isEmpty(numOfPaxStr)) {
            numOfPax = Integer.parseInt(numOfPaxStr);
        }
        return numOfPax;
    }
    /**
     * The cap is read from the cached general info and is inclusive. With a cap of 10, ten packets
     * pass, while eleven show a toast and return true.
     */
    private boolean exceedRecipientLimit(int numOfPax){
        int limited = AppUtils2.getGeneralIntegerInfoFromCache("transferGroupRecipientLimit");
        if(numOfPax > limited) {
            pucToast.setTextAndShow(String.format(getString(R.string.transfer_exceeded_packets), limited));
            return  true;
        }
        return false ;
    }
    /**
     * The balance is chosen by the source string, and an equal balance is enough. For example, a
     * cashback balance of 500 covers a total of 500. Any other source value returns false.
     */
    private boolean hasSufficientBalance() {
        String transferAmountSource = viewModel.getTransferInfo().getTransferAmountSource();
        int totalTransferAmount = viewModel.getTransferInfo().getTotalTransferAmount();

        switch (transferAmountSource) {
            case "CashBack":
                return user.getCashbackBalance() >= totalTransferAmount;
            case "Wallet":
                return user.getWalletBalance() >= totalTransferAmount;
            default:
                return false;
        }
    }
    /**
     * Drives the submit button's enabled state from the text watchers and from loadTransferInfo.
     */
    private boolean isTransferValid() {
        return viewModel.getTransferInfo().getTotalTransferAmount() > 0 && getNumOfPax() > 0;
    }
    /**
     * A random split always passes. An equal split needs at least one cent per packet (the total
     * is in cents). For example, a total of 5 over 3 packets gives about 1.67, which passes.
     */
    private boolean isAmountPerPacketValid(int numOfPax) {
        double amountAvailable = viewModel.getTransferInfo().getTotalTransferAmount();
        double amountPerPacket = amountAvailable / (double) numOfPax;
        Logger.i("amountAvailable", amountAvailable + "----" + amountPerPacket);
        return amountPerPacket >= 1 || !viewModel.getEvents().isSplitEqual().getValue();
    }

    /**
     * Despite the name, this only checks zero and the minimum amount. A zero total fails without
     * any toast. A total below the cached minimum shows a toast, so with a minimum of 100 a total
     * of 50 fails.
     */
    private boolean hasPassDailyTransactionLimit(int totalAmounts) {
        if (totalAmounts == 0) {
            return false;
        }
        int minAmount = AppUtils.getWalletBasicIntegerInfoFromAcache(getContext(),"transferMoneyMinimumAmount");
        if(totalAmounts < minAmount){
            pucToast.setTextAndShow(String.format(getString(R.string.transfer_exceeded_minimum_limit), AppUtils2.getCorrectAmount(minAmount)));
            return false;
        }
        return true;
    }

    /**
     * Verified users go straight to the payment picker. For others, the KYC status is requested,
     * and the result arrives through the getGetAccountKycStatusSuccess observer, which calls
     * getAccountKycStatusSuccess.
     */
    private void onChangeClick(View v) {
        if (user.isVerified()) {
            showPaymentMethodPicker();
        } else {
            hideInputMethodManager(getContext());
            viewModel.getAccountKycStatus();
        }
    }
    private void onEqualModeClick(View v) {
        setSplitMode(true);
    }
    private void onRandomModeClick(View v) {
        setSplitMode(false);
    }
    /**
     * The balance check happens locally, before any request, and the toast names the chosen
     * source. After that, validation continues asynchronously in getTxnLimitSuccess once the limit
     * response reaches its observer.
     */
    private void onNextClick(View v) {
        if(!hasSufficientBalance()) {
            String balanceName = getString("Wallet".equals(viewModel.getTransferInfo().getTransferAmountSource()) ?
                    R.string.app_presto_pay : R.string.app_cash_back);
            pucToast.setLongToastText(getString(R.string.app_insufficient_balance, balanceName));
            return;
        }
        hideInputMethodManager(getContext());
        viewModel.getTxnLimit(viewModel.getTransferInfo().getTransferAmountSource());
    }
    private void onNavigationClick(View v) {
        onFragmentBackPressed();
    }
    /**
     * The bundle is expected to carry a "transferInfo" parcelable, which loadTransferInfo reads.
     */
    public static TransferLuckyMoneyFragment newInstance(Bundle bundle) {
        TransferLuckyMoneyFragment transferLuckyMoneyFragment = new TransferLuckyMoneyFragment();
        transferLuckyMoneyFragment.setArguments(bundle);

        return transferLuckyMoneyFragment;
    }
    private void netWorkError(PrestoNetworkError prestoNetworkError) {
        pucToast.setLongToastText(prestoNetworkError.getMessage());
    }
    /**
     * Does nothing when the mode is unchanged, so the indicator is not animated twice. Setting the
     * LiveData first lets the updateTipsText observer update the tips text. The offset is half of
     * totalText's width minus 4dp. For example, a width of 400px at density 2 gives 200 − 8 = 192.
     * The equal position is 0 and the random position is the offset, so equal mode slides from 192
     * to 0.
     */
    private void setSplitMode(boolean isEqual) {

        if (viewModel.getEvents().isSplitEqual().getValue() != isEqual) {
            Logger.d("set equal mode");
            viewModel.getEvents().isSplitEqual().setValue(isEqual);
            int transferOffset = binding.totalText.getWidth() / 2 - com.obbeza.presto.deals.utils.DisplayUtils.dip2px(getContext(), 4);
            Logger.d("transferOffset-->" + transferOffset);

            // Slides the indicator under the selected split mode tab
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.divider, "translationX", isEqual ? (float) transferOffset : 0f, !isEqual ? (float) transferOffset : 0f);
            animator.setDuration(200);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The colours change only after the 200ms slide. The selected mode's label
                    // turns white and the other one charcoal.
                    Context context = requireContext();
                    if (isEqual) {
                        binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.presto_white));
                        binding.feeText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_100));
                    } else {
                        binding.balanceText.setTextColor(ContextCompat.getColor(context, R.color.charcoal_100));
                        binding.feeText.setTextColor(ContextCompat.getColor(context, R.color.presto_white));
                    }

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();
        }
    }

    /**
     * After storing the info, it is read back from the view model, so later steps use whatever the
     * view model holds. A transfer from a friend counts only when its recipient list is non-empty.
     * Setting isFromFriend hides the count fields through the observer and fixes the packet count
     * at 1.
     */
    private void loadTransferInfo() {
        GroupP2PTransferInfo groupP2PTransferInfo = getArguments().getParcelable("transferInfo");
        viewModel.setTransferInfo(groupP2PTransferInfo);
        groupP2PTransferInfo = viewModel.getTransferInfo();
        if (groupP2PTransferInfo == null) {
            return;
        }
        if (groupP2PTransferInfo.isFromFriend() && groupP2PTransferInfo.getRecipientList() != null && !groupP2PTransferInfo.getRecipientList().isEmpty()) {
            viewModel.getEvents().isFromFriend().setValue(true);
            binding.submitButton.setEnabled(isTransferValid());
        }
    }
    private void updateTipsText(Boolean isEqual) {
        Context context = requireActivity();
        binding.emailText.setText(context.getString(isEqual ? R.string.transfer_equal_amount_tips : R.string.transfer_random_amount_tips));
    }

    /**
     * When the recipient is already known, the recipient-count, lucky and tips views are hidden.
     */
    private void updateFieldVisibility(Boolean isFromFriend) {
        binding.contactLayout.setVisibility(isFromFriend ? View.GONE : View.VISIBLE);
        binding.luckyLayout.setVisibility(isFromFriend ? View.GONE : View.VISIBLE);
        binding.emailText.setVisibility(isFromFriend ? View.GONE : View.VISIBLE);
    }
    /**
     * While loading, only the banner frame is shown. frameLayout is visible exactly when not
     * loading.
     */
    private void updateModeViews(boolean isLoading) {
        binding.bannerFrame.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.topLayout.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        binding.frameLayout.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
    }
    /**
     * Offers only the wallet and cashback sources. The choice comes back through menuWalletClick
     * or menuCreditsClick.
     */
    private void showPaymentMethodPicker() {
        ArrayList<String> paymentMethodList = new ArrayList(Arrays.asList("Wallet", "CashBack"));
        paymentMethodTool.show(
                this,
                getParentFragmentManager(),
                true,
                viewModel.getTransferInfo().getTotalTransferAmount(),
                paymentMethodList,
                false,
                false,
                false
        );
    }

    /**
     * A transfer from a friend already has its recipient, so it goes straight to review. Otherwise
     * the friend picker is opened with the packet count under request code 1011, and
     * onActivityResult handles its answer.
     */
    private void navigateNext(boolean isFromFriend) {

        if(isFromFriend) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("transferInfo", viewModel.getTransferInfo());
            listener.changeScreen(ReviewTransferLuckyMoneyFragment.newInstance(bundle));
        } else {
            Intent intent = new Intent(getContext(), SelectFriendActivity.class);
            intent.putExtra("mumbers", String.valueOf(viewModel.getTransferInfo().getNumOfPax()));
            intent.putExtra("individual", false);
            intent.putExtra("collect", false);
            intent.putExtra("choseRecipients", true);
            startActivityForResult(intent, 1011);
        }

    }
    private void openKycVerification(VerificationStatusBean statusBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("statusBean", statusBean);
        startActivity(VerifyAccountActivity.getStartIntent(getContext(), bundle));
    }
    /**
     * loadTransferInfo must run before applyTransferSource and the label setup, because both read
     * the transfer info from the view model. Both watchers re-evaluate the submit button on every
     * edit. The title label reads "change" or "upgrade now", matching the two branches of
     * onChangeClick.
     */
    private void initContent() {
        loadTransferInfo();
        applyTransferSource();
        helpDialog = new IntroDialog(getContext(), "imgPrestoCreditTransferable");

        binding.recipientField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.submitButton.setEnabled(isTransferValid());
            }
        });
        binding.amountField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.submitButton.setEnabled(isTransferValid());
            }
        });
        binding.balanceText.setOnClickListener(this::onEqualModeClick);
        binding.feeText.setOnClickListener(this::onRandomModeClick);
        binding.titleText.setOnClickListener(this::onChangeClick);
        binding.submitButton.setOnClickListener(this::onNextClick);
        Context context = requireActivity();
        binding.dateText.setText(AppUtils2.getCorrectAmountWithCurrency(context, viewModel.getTransferInfo().getTotalTransferAmount()));
        binding.titleText.setText(context.getString(viewModel.getUser().isVerified() ? R.string.dialog_change : R.string.dialog_upgrade_now));
    }
    private void initToolbar() {
        initToolBarData(binding.includedHeader, R.string.transfer_lucky_money);
        binding.includedHeader.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.includedHeader.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }
    /**
     * The view model is scoped to this fragment, while the observers are tied to the view
     * lifecycle, so they stop when the view is destroyed. This must run before initContent, which
     * uses viewModel.
     */
    private void initViewModel() {
        ViewModelProvider viewModelProvider = new ViewModelProvider(this);
        viewModel = viewModelProvider.get(TransferLuckyMoneyViewModel.class);
        TransferLuckyMoneyViewModel.Events viewEvents = viewModel.getEvents();
        viewEvents.getErrorEventStream().observe(getViewLifecycleOwner(), error -> {
            netWorkError(error);
        });
        viewEvents.getLoadingLive().observe(getViewLifecycleOwner(), isLoading -> {
            updateModeViews((boolean) isLoading);
        });
        viewEvents.getGetAccountKycStatusSuccess().observe(getViewLifecycleOwner(), statusBean -> {
            getAccountKycStatusSuccess((VerificationStatusBean) statusBean);
        });
        viewEvents.getGetTransactionLimitSuccess().observe(getViewLifecycleOwner(), jsonObject -> {
            getTxnLimitSuccess((JSONObject) jsonObject);
        });
        viewEvents.isFromFriend().observe(getViewLifecycleOwner(), isFromFriend -> {
            updateFieldVisibility(isFromFriend);
        });
        viewEvents.isSplitEqual().observe(getViewLifecycleOwner(), this::updateTipsText);
    }

    /**
     * The user is flagged as verified only for the exact status "Verified". The verification
     * screen opens in every case.
     */
    public void getAccountKycStatusSuccess(VerificationStatusBean statusBean) {
        if ("Verified".equals(statusBean.getVerificationStatus())) {
            AppUtils.setUserVerified(user, true);
        }
        openKycVerification(statusBean);
    }

    /**
     * "allowedLimit" from the response is the daily limit. The checks run in order: amount limits,
     * then the recipient cap, then the per-packet amount. Each check returns early, and the
     * per-packet failure shows no toast. Only after all of them pass are the text fields, the
     * packet count, the split mode and the share flag written into the transfer info before
     * navigating.
     */
    public void getTxnLimitSuccess(JSONObject jsonObject) {
        int dailyTransactionLimit = JsonObjectUtils.getIntValue(jsonObject, "allowedLimit");

        if(!checkTransactionLimits(dailyTransactionLimit))
            return;
        int numOfPax = getNumOfPax();
        if(exceedRecipientLimit(numOfPax))
            return;
        if(!isAmountPerPacketValid(numOfPax))
            return;

        boolean isFromFriend = (boolean) viewModel.getEvents().isFromFriend().getValue();
        if (isFromFriend) {
            // A transfer to a known friend never needs a share link.
            viewModel.getEvents().isSharedOutside().setValue(false);
        }

        String note = String.valueOf(binding.amountField.getText());
        String message = String.valueOf(binding.messageField.getText());

        GroupP2PTransferInfo groupP2PTransferInfo = viewModel.getTransferInfo();
        groupP2PTransferInfo.setNote(note);
        groupP2PTransferInfo.setPasscode(message);
        groupP2PTransferInfo.setNumOfPax(numOfPax);
        groupP2PTransferInfo.setSplitEqual(viewModel.getEvents().isSplitEqual().getValue());
        // For the friend-picker path, this value is recomputed in onActivityResult.
        groupP2PTransferInfo.setGenerateUrl(viewModel.getEvents().isSharedOutside().getValue());
        viewModel.setTransferInfo(groupP2PTransferInfo);
        hideInputMethodManager(getContext());
        navigateNext(isFromFriend);
    }
    /**
     * Restores the source UI from the incoming transfer info. Any other source value leaves the
     * icon and balance text untouched.
     */
    private void applyTransferSource() {
        switch (viewModel.getTransferInfo().getTransferAmountSource()) {
            case "Wallet":
                menuWalletClick();
                break;
            case "CashBack":
                menuCreditsClick();
                break;
        }
    }





    /**
     * Called both from the payment picker and from applyTransferSource. It updates the controller,
     * stores "CashBack" as the source, and shows the cashback balance formatted as currency.
     */
    @Override
    public void menuCreditsClick() {
        paymentMethodTool.menuCreditsClick();
        GroupP2PTransferInfo groupP2PTransferInfo = viewModel.getTransferInfo();
        groupP2PTransferInfo.setTransferAmountSource("CashBack");
        viewModel.setTransferInfo(groupP2PTransferInfo);
        binding.iconImage.setImageResource(R.drawable.ic_balance_cashback);
        binding.phoneText.setText(AppUtils2.getHtmlSpanned(
                getActivity(),
                R.string.confirm_purchase_use_credits,
                getActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getCashbackBalance()))
        ));
    }

    /**
     * The wallet counterpart of menuCreditsClick: it stores "Wallet" and shows the wallet balance.
     */
    @Override
    public void menuWalletClick() {
        paymentMethodTool.menuWalletClick();
        GroupP2PTransferInfo groupP2PTransferInfo = viewModel.getTransferInfo();
        groupP2PTransferInfo.setTransferAmountSource("Wallet");
        viewModel.setTransferInfo(groupP2PTransferInfo);
        binding.iconImage.setImageResource(R.drawable.ic_balance_wallet);
        binding.phoneText.setText(AppUtils2.getHtmlSpanned(
                getActivity(),
                R.string.confirm_purchase_use_wallet,
                getActivity().getString(R.string.app_currency, AppUtils2.getCorrectAmount(user.getWalletBalance()))
        ));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the help item never appears.
        setHasOptionsMenu(true);
    }

    /**
     * Only an OK result for request 1011 is handled. Data with selected users sets the recipients
     * and turns sharing off. No data turns sharing on, so a link is generated instead. Either way,
     * the updated info opens the review screen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 1011) {
            GroupP2PTransferInfo groupP2PTransferInfo = viewModel.getTransferInfo();
            if (data != null) {
                viewModel.getEvents().isSharedOutside().setValue(false);
                groupP2PTransferInfo.setRecipientList(data.getParcelableArrayListExtra("selectedUsers"));
            } else {
                viewModel.getEvents().isSharedOutside().setValue(true);
            }
            groupP2PTransferInfo.setGenerateUrl(viewModel.getEvents().isSharedOutside().getValue());
            viewModel.setTransferInfo(groupP2PTransferInfo);
            hideInputMethodManager(getContext());
            Bundle bundle = new Bundle();
            bundle.putParcelable("transferInfo", viewModel.getTransferInfo());
            listener.changeScreen(ReviewTransferLuckyMoneyFragment.newInstance(bundle));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_transfer_lucky_money, viewGroup, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // helpDialog exists only after initContent, so this relies on the view having been set up.
        if (menuItem.getItemId() == R.id.help) {
            helpDialog.createView();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        // The order matters: initContent uses both viewModel and the toolbar-independent binding,
        // and viewModel is set only in initViewModel.
        initViewModel();
        initToolbar();
        initContent();
    }


    @Override
    public void menuCardsClick(UserCard userCard) {

    }

    @Override
    public void menuCustomClick() {

    }

    @Override
    public void onTopUp(int customPrice, int selectedCard, String callingPosition) {

    }
}
