/*
 * Shows the review step of a single money transfer and carries it through to a status screen. The
 * transfer details arrive as a parcel in the arguments, are stored in the view model and are
 * rendered into the bound layout. Confirming first makes sure a location is available, then builds
 * a JSON request and hands it to the verification flow. A biometric result comes back through
 * verifyResult, which sends the request through the view model. Its success, error and loading
 * streams, along with two event-bus channels, replace this screen with the status fragment.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.money;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.SingleP2PTransferInfo;
import com.obbeza.presto.deals.bean.MoneyTransferRequest;
import com.obbeza.presto.deals.bean.TransferMoneyResponse;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.OtpPromptHelper;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import java.util.ArrayList;

import app.location.LocationRequester;

import my.lorlelin.app.R;

import app.binding.ReviewTransferBinding;

import app.transferstatus.TransferMoneyStatusFragment;

import ui.widget.AppToast;

import app.user.User;

import transactionpin.TransactionPinHelper;

import app.livedata.LiveDataBus;

public class ReviewTransferMoneyFragment extends ReviewTransferMoneyBaseFragment implements
        FragmentBackPressListener, BiometricHelper.BiometricCallback, LocationRequester.LocationResultListener {
    private ReviewTransferMoneyViewModel viewModel;
    private ReviewTransferBinding binding;

    /**
     * These four fields are package-private so the members injector in this package can assign
     * them during onAttach, before onViewCreated calls init on two of them.
     */
    AppToast toast;
    User user;
    LocationRequester locationTool;
    TransactionPinHelper multiFactorAuthenticationTool;

    /**
     * Holds the JSON of the most recently built request. It is rebuilt each time verification
     * starts, so it reflects the current transfer info.
     */
    private String transferRequestJson;

    public static ReviewTransferMoneyFragment newInstance(Bundle bundle) {
        ReviewTransferMoneyFragment fragment = new ReviewTransferMoneyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_review_transfer_money, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model must exist before initContent, which stores the arguments in it and reads
        // them back.
        initViewModel();
        locationTool.init(this);
        multiFactorAuthenticationTool.init(this);

        initToolbar();
        initContent();
        initEventBus();
    }

    private void initViewModel() {
        // The view model is scoped to this fragment, while the observers below are tied to the
        // view lifecycle and stop with the view.
        viewModel = new ViewModelProvider(this).get(ReviewTransferMoneyViewModel.class);
        ReviewTransferMoneyViewModel.MoneyEvents events = viewModel.getEvents();

        LifecycleOwner owner = getViewLifecycleOwner();
        events.getErrorEventStream().observe(owner,
                given -> showError(given));
        events.getLoadingLive().observe(owner,
                given -> setLoading(given));
        events.getGetTransferIndividualRequestSuccess().observe(
                owner,
                given -> showSuccessScreen(given));
    }

    private void initToolbar() {
        initToolBarData(binding.footerContent, R.string.review_and_transfer);
        binding.footerContent.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        binding.footerContent.toolbar.setNavigationOnClickListener(this::onBackClick);
    }

    private void initEventBus() {
        // Events on channels 27 and 21 are both handled as a finished transfer and cast to
        // TransferMoneyResponse, so anything published on these channels must be of that type.
        LiveDataBus.subscribe(27, this, this::onTransferSuccessEvent);
        LiveDataBus.subscribe(21, this, this::onTransferCompleteEvent);
    }

    private void initContent() {
        loadTransferInfo();
        Context context = requireContext();
        int currentExpiryHours = AppUtils2.getGeneralIntegerInfoFromCache("transferExpiryHour");
        // A cached value of zero falls back to 24. For example, a cached 48 gives the 48-hour
        // plural text, and 0 gives the 24-hour one.
        int transferExpiryHour = currentExpiryHours != 0 ? currentExpiryHours : 24;
        binding.dateText.setText(
                getResources().getQuantityString(
                        R.plurals.transfer_uncollected_tips_send_money,
                        transferExpiryHour,
                        transferExpiryHour)
        );
        binding.confirmButton.setOnClickListener(this::onSendClick);
        SingleP2PTransferInfo info = viewModel.getTransferInfo();

        boolean outsidePresto = info.isGenerateUrl();
        binding.detailsLayout.setVisibility(outsidePresto ? View.VISIBLE : View.GONE);
        // Each row is shown only when its text is non-empty. The divider needs both passcode and
        // note, so a transfer with only a note shows the sender row without a divider. The amount
        // layout is hidden only when both are empty.
        binding.recipientRow.setVisibility(hasText(info.getPasscode()) ? View.VISIBLE : View.GONE);
        binding.dividerOne.setVisibility(hasText(info.getPasscode())
                && hasText(info.getNote()) ? View.VISIBLE : View.GONE);
        binding.senderRow.setVisibility(hasText(info.getNote()) ? View.VISIBLE : View.GONE);
        binding.recipientNameText.setText(info.getNote());
        binding.amountLayout.setVisibility(hasText(info.getNote())
                || hasText(info.getPasscode()) ? View.VISIBLE : View.GONE);
        binding.referenceText.setText(
                context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(info.getTotalTransferAmount())));


        boolean isGenerateUrl = info.isGenerateUrl();
        // The selected friend is read only when no URL is generated, and the outside template is
        // given just the amount.
        String recipientName = !isGenerateUrl ? info.getSelectedFriend().getConsumerName() : "";
        String totalTransferAmount = context.getString(R.string.app_currency,
                AppUtils2.getCorrectAmount(info.getTotalTransferAmount()));
        String template = !isGenerateUrl
                ? context.getString(R.string.transfer_about_to_send_with_recipient, totalTransferAmount, recipientName)
                : context.getString(R.string.transfer_about_to_send_outside_presto, totalTransferAmount);

        binding.senderNameText.setText(AppUtils2.getHtmlSpanned(template));
        String amountSourceKey = info.getTransferAmountSource();
        // transferAmountSource must not be null, because a switch on a null String throws
        // NullPointerException. Keys other than the two listed are shown as they are.
        switch (amountSourceKey) {
            case "Wallet":
                binding.methodText.setText(context.getString(R.string.app_presto_pay));
                break;
            case "CashBack":
                binding.methodText.setText(context.getString(R.string.app_cash_back));
                break;
            default:
                binding.methodText.setText(info.getTransferAmountSource());
                break;
        }
        if (isGenerateUrl) {
            binding.avatarImage.setImageResource(R.drawable.ic_send_money_outside_slack_presto);
        } else {
            String recipientAvatar = info.getSelectedFriend().getAvatarPath();
            ImageLoader.load(requireContext(),
                    recipientAvatar,
                    R.drawable.default_portrait,
                    R.drawable.default_portrait,
                    binding.avatarImage);
        }
    }

    private boolean hasText(String string) {
        return !TextUtils.isEmpty(string);
    }

    private void onBackClick(View v) {
        onFragmentBackPressed();
    }

    private void loadTransferInfo() {
        // Requires an arguments bundle holding a parcel under the key transferInfo, as supplied
        // through newInstance.
        SingleP2PTransferInfo info = getArguments().getParcelable("transferInfo");
        viewModel.setTransferInfo(info);
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityBackPressed();
    }

    @Override
    public void requestClose() {
        listener.onActivityFinish();
    }

    private void onSendClick(View view) {
        // Without a location, the request goes through the location tool and resumes in
        // onLocationResultSuccess. Verification therefore starts only once a location exists.
        if (locationTool.hasLocation()) {
            startVerification();
        } else {
            locationTool.requestLocation(this, 3, RequestLocationType.SEND_MONEY);
        }
    }

    @Override
    public void onLocationResultSuccess(RequestLocationType type) {
        // Results for other request types are ignored here.
        if (type == RequestLocationType.SEND_MONEY) {
            startVerification();
        }
    }

    @Override
    public void verifyResult(int code, String msg, @Nullable Object pucValue) {
        // A null value ends the flow with no request sent. A non-zero code still sends the
        // request, but with a null biometric value.
        if (pucValue != null) {
            // only a zero result code carries a usable biometric value
            String bioCode = code == 0 ? (String) pucValue : null;
            SingleP2PTransferInfo info = viewModel.getTransferInfo();
            info.setBioValue(bioCode);
            viewModel.sendTransferRequest(info);
        }
    }

    @Override
    public void promptAlternative() {
        // Switches verification to the transaction PIN path on the host activity.
        multiFactorAuthenticationTool.onUseTransactionPinClick(requireActivity());
    }

    @Override
    public void createOtp(String authenticationType, boolean showDialog) {
        OtpPromptHelper.createOtp(this, authenticationType, showDialog);
    }

    @Override
    public void createOtpSuccess(boolean otpGetSuccessful) {
        OtpPromptHelper.createOtpSuccess(this, otpGetSuccessful);
    }

    @Override
    public void hideInputMethod(EditText otpEt) {
        hideInputMethodManager(otpEt);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FragmentActivity activity = requireActivity();
        // Both helpers are handed every activity result, with the location tool first.
        locationTool.onActivityResult(activity, requestCode, resultCode);
        multiFactorAuthenticationTool.onActivityResult(activity, requestCode, resultCode, data);
    }

    private void showSuccessScreen(TransferMoneyResponse response) {
        Bundle data = new Bundle();
        data.putParcelable("transferMoneyResponse", response);
        data.putBoolean("isTransferFailed", false);
        listener.changeScreenNoHistory(TransferMoneyStatusFragment.newInstance(data));
        LiveDataBus.publish(28, "a");
    }

    private void onTransferSuccessEvent(Object response) {
        showSuccessScreen((TransferMoneyResponse) response);
    }

    private void onTransferCompleteEvent(Object response) {
        showSuccessScreen((TransferMoneyResponse) response);
    }

    private void showError(PrestoNetworkError error) {
        toast.setTextAndShow(error.getMessage());
        Bundle data = new Bundle();
        // The failure screen receives the same keys as the success screen, but with a null
        // response and the flag set to true.
        data.putParcelable("transferMoneyResponse", null);
        data.putBoolean("isTransferFailed", true);
        listener.changeScreenNoHistory(TransferMoneyStatusFragment.newInstance(data));
    }

    private void setLoading(Boolean status) {
        // While loading, the content and fees are hidden and confirm is disabled, so a second send
        // cannot start until loading ends.
        binding.progressContainer.setVisibility(status ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.feesLayout.setVisibility(status ? View.GONE : View.VISIBLE);
        binding.confirmButton.setEnabled(!status);
    }

    private void buildTransferRequest() {
        MoneyTransferRequest request = new MoneyTransferRequest();
        SingleP2PTransferInfo info = viewModel.getTransferInfo();
        // Lucky money false, equal true and one pax are fixed values, whatever the transfer info
        // holds.
        request.setLuckyMoney(false);
        request.setAmount(info.getTotalTransferAmount());
        request.setEqual(true);
        request.setGenerateUrl(info.isGenerateUrl());
        request.setNote(info.getNote());
        request.setPassCode(info.getPasscode());
        request.setTransferAmountSource(info.getTransferAmountSource());
        request.setNumOfPax(1);
        // The sender reference is taken from the injected user's login token at build time.
        request.setSenderAccountRefNum(user.getLoginToken());

        // Recipients and the recipient reference are set only when no URL is generated, so URL
        // transfers leave both unset.
        if (!info.isGenerateUrl()) {
            ArrayList<Friend> recipients = new ArrayList<>();
            recipients.add(info.getSelectedFriend());
            request.setRecipients(recipients);
            request.setRecipientAccountRefNum(info.getRecipientAccountRefNum());
        }
        transferRequestJson = request.toJSON();
    }

    private void startVerification() {
        buildTransferRequest();
        // The request is built first so the JSON field is current. It travels as
        // rawAuthenticationInfo, and TransferLMIndividual is used both as the mfaType extra and in
        // the helper call.
        Intent intent = new Intent(MultiFactorAuthenticationActivity.getStartIntent(requireContext(), 2));
        intent.putExtra("mfaType", "TransferLMIndividual");
        intent.putExtra("rawAuthenticationInfo", transferRequestJson);

        multiFactorAuthenticationTool.showVerifyScreen(
                requireActivity(), intent, toast, "TransferLMIndividual"
        );
    }
}
