/*
 * Shows the review screen for a lucky money transfer and sends it after location and multi-factor
 * checks. onViewCreated wires the view model, tools, toolbar, content and event bus, in that
 * order, because initContent reads the view model's transfer info. Confirming first makes sure a
 * location is available, then builds the request JSON and opens the verification screen.
 * verifyResult stores the verification value and asks the view model to send. A success from the
 * view model or from bus events 26 and 21 opens TransferLuckyMoneyStatusFragment, and a network
 * error opens TransferMoneyStatusFragment marked as failed.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transfer.review.luckymoney;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.binding.ReviewTransferLuckyMoneyFragmentBinding;
import app.livedata.LiveDataBus;
import ui.widget.AppToast;
import app.transferstatus.TransferMoneyStatusFragment;
import app.user.User;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.GroupP2PTransferInfo;
import com.obbeza.presto.deals.bean.MoneyTransferRequest;
import com.obbeza.presto.deals.bean.TransferMoneyResponse;
import com.obbeza.presto.deals.ui.authentication.MultiFactorAuthenticationActivity;
import com.obbeza.presto.deals.ui.fullscreendialog.locationpermission.RequestLocationType;
import com.obbeza.presto.deals.utils.BiometricHelper;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.OtpPromptHelper;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import deals.transfer.status.TransferLuckyMoneyStatusFragment;

import friends.FriendItemViewModel;
import friends.RecipientAdapter;

import java.util.ArrayList;
import java.util.List;

import app.location.LocationRequester;

import my.lorlelin.app.R;

import transactionpin.TransactionPinHelper;

public class ReviewTransferLuckyMoneyFragment extends ReviewLuckyMoneyFragmentBase implements FragmentBackPressListener, BiometricHelper.BiometricCallback, LocationRequester.LocationResultListener {

  /**
   * Set in onCreateView; every view-setup method after that reads it.
   */
  private ReviewTransferLuckyMoneyFragmentBinding binding;
  private RecipientAdapter recipientAdapter;
  /**
   * These fields are package-private so the members injector in this package can assign them
   * during onAttach, before onViewCreated uses them.
   */
  AppToast toast;
  User user;
  LocationRequester locationTool;
  TransactionPinHelper multiFactorTool;

  /**
   * Scoped to this fragment by ViewModelProvider(this), and holds the GroupP2PTransferInfo read
   * from the arguments.
   */
  private ReviewTransferLuckyMoneyViewModel viewModel;
  /**
   * Filled by prepareTransferRequest just before the verification intent is built.
   */
  private String transferRequestJson;


  /**
   * The bundle is expected to carry the parcelable under "transferInfo", which loadTransferInfo
   * reads.
   */
  public static ReviewTransferLuckyMoneyFragment newInstance(Bundle bundle) {
    ReviewTransferLuckyMoneyFragment fragment = new ReviewTransferLuckyMoneyFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public void showLoading() {
  }

  public void hideLoading() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    binding =
            DataBindingUtil.inflate(
                    inflater,
                    R.layout.fragment_review_transfer_lucky_money,
                    container,
                    false);
    return binding.getRoot();
  }

  private boolean isNonEmpty(String str) {
    return !TextUtils.isEmpty(str);
  }

  /**
   * The payload must be a TransferMoneyResponse, or the cast throws ClassCastException; it is
   * handled like a direct success.
   */
  private void onPaymentSuccessEvent(Object object) {
    TransferMoneyResponse so = (TransferMoneyResponse) object;
    getTransferGroupRequestSuccess(so);
  }

  private void onTransferCompleteEvent(Object object) {
    TransferMoneyResponse so = (TransferMoneyResponse) object;
    getTransferGroupRequestSuccess(so);
  }

  /**
   * With loading true, only the banner shows and the confirm button is disabled, so the request
   * cannot be submitted again while one is running; false reverses each setting.
   */
  private void setLoadingState(Boolean loading) {
    //bannerFrame serves as a loader
    binding.bannerFrame.setVisibility(loading ? View.VISIBLE : View.GONE);
    binding.scrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
    binding.buttonLayout.setVisibility(loading ? View.GONE : View.VISIBLE);
    binding.confirmButton.setEnabled(!loading);
  }

  private void onBackClicked(View view) {
    onFragmentBackPressed();
  }

  @Override
  public void onFragmentBackPressed() {
    listener.onActivityBackPressed();
  }

  private void sendLuckyMoney() {
    startVerification();
  }

  /**
   * Copies the review data into a request for the verification screen; the sender account ref
   * comes from the user's login token.
   */
  private void prepareTransferRequest() {
    MoneyTransferRequest transferGroupRequest = new MoneyTransferRequest();

    GroupP2PTransferInfo transferInfo = viewModel.getTransferInfo();
    transferGroupRequest.setLuckyMoney(true);
    transferGroupRequest.setAmount(transferInfo.getTotalTransferAmount());
    transferGroupRequest.setEqual(transferInfo.isSplitEqual());
    transferGroupRequest.setGenerateUrl(transferInfo.isGenerateUrl());
    transferGroupRequest.setNote(transferInfo.getNote());
    transferGroupRequest.setPassCode(transferInfo.getPasscode());
    transferGroupRequest.setTransferAmountSource(transferInfo.getTransferAmountSource());
    transferGroupRequest.setNumOfPax(transferInfo.getNumOfPax());
    transferGroupRequest.setSenderAccountRefNum(user.getLoginToken());

    //recipients
    if(!transferInfo.isGenerateUrl()){
      transferGroupRequest.setRecipients(transferInfo.getRecipientList());
    }

    transferRequestJson = transferGroupRequest.toJSON();
  }

  /**
   * Returns an empty list in URL mode or when recipients are null or empty, so the adapter always
   * gets a non-null list.
   */
  private List buildRecipientItems(){
    List<FriendItemViewModel> itemViewModels = new ArrayList<>();
    GroupP2PTransferInfo transferInfo = viewModel.getTransferInfo();

    //recipients
    if(!transferInfo.isGenerateUrl() && transferInfo.getRecipientList() != null && !transferInfo.getRecipientList().isEmpty()){
      for(Friend friend : transferInfo.getRecipientList()){
        FriendItemViewModel item = new FriendItemViewModel();
        item.setFriend(friend);
        itemViewModels.add(item);
      }
    }

    return itemViewModels;
  }

  private void setupRecipientAdapter(List list){
    recipientAdapter = new RecipientAdapter(requireContext(), list);
    binding.itemList.setAdapter(recipientAdapter);
  }

  private void loadTransferInfo() {
    // Requires arguments that were set, as newInstance does.
    GroupP2PTransferInfo transferInfo = this.getArguments().getParcelable("transferInfo");
    viewModel.setTransferInfo(transferInfo);
  }

  private void startVerification(){
    // Runs first so the JSON put into the intent reflects the current transfer info.
    prepareTransferRequest();
    Intent transferAuthenticationIntent =
            new Intent(MultiFactorAuthenticationActivity.getStartIntent(
                    requireContext(),
                    2));
    transferAuthenticationIntent.putExtra(
            "mfaType", "TransferLMIndividual");
    transferAuthenticationIntent.putExtra(
            "rawAuthenticationInfo", transferRequestJson);
    multiFactorTool.showVerifyScreen(
            requireActivity(),
            transferAuthenticationIntent,
            toast,
            "TransferLMIndividual");
  }

  @Override
  public void verifyResult(int resultType, String msg, Object data) {
    // Null data means there is nothing to send, so no request is made.
    if (data == null) {
      return;
    }
    // only result type 0 carries a value to send along
    String otp = resultType == 0 ? (String) data : null;
    viewModel.getTransferInfo().setBioValue(otp);
    viewModel.sendTransferGroupRequest(viewModel.getTransferInfo());
  }

  /**
   * prompt alternative verification method e.g switch to the transaction pin
   */
  @Override
  public void promptAlternative(){
    multiFactorTool.onUseTransactionPinClick(requireActivity());
  }

  @Override
  public void createOtp(String refNumber, boolean isResend) {
    OtpPromptHelper.createOtp(this, refNumber, isResend);
  }

  @Override
  public void createOtpSuccess(boolean isResend) {
    OtpPromptHelper.createOtpSuccess(this, isResend);
  }

  private void initContent(){
    loadTransferInfo();

    setupRecipientAdapter(buildRecipientItems());

    // A cached 0 falls back to 24, so the note then reads the plural form for 24 hours.
    int expiryHour = AppUtils2.getGeneralIntegerInfoFromCache("transferExpiryHour");
    if (expiryHour == 0) {
      expiryHour = 24;
    }
    String noteText =
            getResources()
                    .getQuantityString(
                            R.plurals.transfer_uncollected_tips_send_money,
                            expiryHour,
                            expiryHour);
    binding.noteText.setText(noteText);

    binding.confirmButton.setOnClickListener(this::onSendLuckyMoneyClick);

    Context context = requireContext();
    GroupP2PTransferInfo transferInfo = viewModel.getTransferInfo();

    // With a note "Happy" and no passcode, the top and left layouts show while the divider and
    // footer stay hidden; the divider needs both values.
    binding.topLayout.setVisibility(
            isNonEmpty(transferInfo.getNote()) ? View.VISIBLE : View.GONE);

    binding.leftLayout.setVisibility(
            isNonEmpty(transferInfo.getNote()) || isNonEmpty(transferInfo.getPasscode())
                    ? View.VISIBLE
                    : View.GONE);

    binding.dividerOne.setVisibility(
            isNonEmpty(transferInfo.getPasscode()) && isNonEmpty(transferInfo.getNote())
                    ? View.VISIBLE
                    : View.GONE);
    binding.footerLayout.setVisibility(
            isNonEmpty(transferInfo.getPasscode()) ? View.VISIBLE : View.GONE);

    // URL mode hides the recipient list and shows the bottom layout instead; direct mode does the
    // opposite.
    binding.itemList.setVisibility(transferInfo.isGenerateUrl() ? View.GONE : View.VISIBLE);
    binding.bottomLayout.setVisibility(transferInfo.isGenerateUrl() ? View.VISIBLE : View.GONE);

    binding.titleText.setText(
            context.getString(
                    R.string.app_currency,
                    AppUtils2.getCorrectAmount(transferInfo.getTotalTransferAmount())));
    binding.senderText.setText(transferInfo.getNote());

    // Both plural strings take numOfPax as count and argument, so 3 gives the three-packet
    // wording.
    if (transferInfo.isSplitEqual()) {
      binding.totalText.setText(context.getResources().getQuantityString(R.plurals.transfer_packets_splits_equally, transferInfo.getNumOfPax(), transferInfo.getNumOfPax()));

    } else {
      binding.totalText.setText(context.getResources().getQuantityString(R.plurals.transfer_packets_splits_randomly, transferInfo.getNumOfPax(), transferInfo.getNumOfPax()));
    }

    // "Wallet" and "CashBack" map to localized labels; any other source is shown as its raw text.
    switch (transferInfo.getTransferAmountSource()){
      case "Wallet":
        binding.linkText.setText(context.getString(R.string.app_presto_pay));
        break;
      case "CashBack":
        binding.linkText.setText(context.getString(R.string.app_cash_back));
        break;
      default:
        binding.linkText.setText(transferInfo.getTransferAmountSource());
        break;
    }
  }



  private void initEventBus() {
    // Both subscriptions pass this fragment as owner, and events 26 and 21 both lead to the
    // success screen.
    LiveDataBus.subscribe(
            26,
            this,
            object -> onPaymentSuccessEvent(object));

    LiveDataBus.subscribe(
            21,
            this,
            object -> onTransferCompleteEvent(object));
  }

  private void initToolbar(){
    initToolBarData(binding.stateHolder, R.string.transfer_lucky_money);
    binding.stateHolder.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
    binding.stateHolder.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));
  }

  //handle verify then call send transfer request rmb to set viewModel transferInfo bioValue before calling send transfer request after
  public void onSendLuckyMoneyClick(View view) {
    // When no location is available yet, the request is tagged SEND_LUCKY_MONEY, and
    // onLocationResultSuccess resumes sending only for that tag.
    if (locationTool.hasLocation()) {
      sendLuckyMoney();
    } else {
      locationTool.requestLocation(
              this, 3, RequestLocationType.SEND_LUCKY_MONEY);
    }
  }

  @Override
  public void onLocationResultSuccess(RequestLocationType requestLocationType) {
    if (requestLocationType == RequestLocationType.SEND_LUCKY_MONEY) {
      sendLuckyMoney();
    }
  }


  private void initViewModel(){
    // Observers use the view lifecycle owner, so they stop with the view; this must therefore run
    // in onViewCreated or later.
    viewModel = new ViewModelProvider(this).get(ReviewTransferLuckyMoneyViewModel.class);
    ReviewTransferLuckyMoneyViewModel.LuckyMoneyEvents events = viewModel.getEvents();
    LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
    events.getErrorEventStream().observe(lifecycleOwner, v -> netWorkError(v));
    events.getLoadingLive().observe(lifecycleOwner, v -> setLoadingState(v));
    events.getGetTransferGroupRequestSuccess().observe(lifecycleOwner, v -> {
      getTransferGroupRequestSuccess(v);
    });
  }

  // ---- Response Handling ---------------------------------------------------------------------------------

  @Override
  public void requestClose() {
    listener.onActivityFinish();
  }

  public void netWorkError(PrestoNetworkError e) {
    // Shows the message, then replaces this screen without history with a status screen that has a
    // null response and the failed flag.
    toast.setTextAndShow(e.getMessage());
    Bundle bundle = new Bundle();
    bundle.putParcelable("transferMoneyResponse", null);
    bundle.putBoolean("isTransferFailed", true);
    listener.changeScreenNoHistory(TransferMoneyStatusFragment.newInstance(bundle));
  }

  public void getTransferGroupRequestSuccess(TransferMoneyResponse message) {
    Bundle bundle = new Bundle();
    bundle.putParcelable("transferMoneyResponse", message);
    bundle.putBoolean("isTransferFailed", false);
    // Navigation happens first, then event 28 is published with "a".
    listener.changeScreenNoHistory(TransferLuckyMoneyStatusFragment.newInstance(bundle));

    LiveDataBus.publish(28, "a");
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // The view model must exist before initContent, and the tools are initialized before any click
    // can reach them.
    initViewModel();
    locationTool.init(this);
    multiFactorTool.init(this);
    initToolbar();
    initContent();

    initEventBus();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The location tool gets the result only while attached; the verification tool is called in
    // every case.
    if (getActivity() != null) {
      locationTool.onActivityResult(getActivity(), requestCode, resultCode);
    }
    multiFactorTool.onActivityResult(getActivity(), requestCode, resultCode, data);
  }


  @Override
  public void hideInputMethod(EditText searchMobile) {
    hideInputMethodManager(searchMobile);
  }
}
