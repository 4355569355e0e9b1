/*
 * Shows one tab of inbox messages for a message type and keeps their read state in step with the
 * server, the hosting container and a queue of message ids in shared preferences. onViewCreated
 * reads the type argument, subscribes to the live data bus, shows either the guest state or the
 * list, and then runs initContent. initContent sets up the list view and attaches the view model
 * observers once per view lifecycle owner. It then either sends the queued read ids or refreshes.
 * List replies pass through a LinkedHashSet that drops items already seen, so later pages are
 * prepended to inboxItems; both collections are cleared only by dorefreshAllUpdate.
 */
package com.obbeza.presto.deals.ui.inbox;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.baseview.BaseActivity;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.generic.outstanding.GenericOutstandingActivity;
import com.obbeza.presto.deals.ui.inbox.inboxdetail.InboxDetailActivity;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.wallet.transaction.receive.moneyreceived.ReceiveDisplayActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.ResponseJsonParser;
import com.obbeza.presto.deals.utils.SharedPrefUtil;
import com.obbeza.presto.deals.utils.Logger;

import app.user.User;
import app.nordemex.auth.AuthEntryLauncher;
import app.binding.FragmentInboxBinding;
import ui.decoration.EdgeSpacingItemDecoration;
import guestlogin.GuestBottomSheetListener;
import inbox.InboxMessage;
import app.livedata.LiveDataBus;
import luckymoney.receive.ui.LuckyMoneyReceiveDialogLauncher;
import ui.widget.AppToast;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import my.lorlelin.app.R;

public class InboxFragment extends InboxFragmentBase
    implements SwipeRefreshLayout.OnRefreshListener {
  private static final String ARGS_MSG_TYPE = "args_msg_type";
  /**
   * Backing list handed to the adapter; the first reply fills it and later replies insert only
   * unseen items at index 0.
   */
  private final List inboxItems = new ArrayList();
  /**
   * Insertion-ordered record of every item shown since the last full reload; duplicates are
   * detected through InboxItem equality.
   */
  private final Set uniqueInboxItems = new LinkedHashSet();
  private InboxAdapter inboxAdapter;
  private VerificationStatusBean verificationStatus;
  private InboxViewModel viewModel;
  /**
   * Set when markAllAsRead sends ids to the server, so the next read-status reply rebuilds the
   * adapter from local data instead of refetching.
   */
  private boolean markAllPending = false;
  /**
   * True from loadInbox until a list reply or an error arrives; bus events do not re-run
   * initContent while it is set.
   */
  private boolean listLoading = false;
  /**
   * View lifecycle owner the observers were last attached to; it stops a second set of observers
   * when initContent runs again for the same view.
   */
  private LifecycleOwner observedOwner;
  private String msgType;
  /**
   * Filled by the members injector; user is read in onViewCreated and onResume, so injection has
   * to happen before the view is created.
   */
  LuckyMoneyReceiveDialogLauncher luckyMoneyReceiveDialogTool;
  User user;
  AppToast toast;
  AuthEntryLauncher entryFlowTool;

  private FragmentInboxBinding binding;

  /**
   * The type goes into the arguments bundle, which the framework restores when it recreates the
   * fragment, rather than into a field.
   */
  public static InboxFragment newInstance(String msgType) {
    Bundle bundle = new Bundle();
    bundle.putString(ARGS_MSG_TYPE, msgType);
    InboxFragment inboxFragment = new InboxFragment();
    inboxFragment.setArguments(bundle);
    return inboxFragment;
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_inbox, container, false);
    // Every view method below goes through binding, so it must be set here before onViewCreated
    // runs.
    binding = DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);
    // Order matters: msgType must be read before initContent, because loadInbox passes it to
    // getInboxList.
    readArguments();
    initEventBus();
    ensureLoggedIn();
    initContent();
  }

  private void readArguments() {
    // Without the argument, msgType stays null; it is sent as null and never matches "All".
    if (getArguments() != null && getArguments().containsKey(ARGS_MSG_TYPE)) {
      msgType = getArguments().getString(ARGS_MSG_TYPE);
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Showing the tab again re-runs initContent; bindViewModel then sees the same owner and only
    // flushes the read queue or refreshes.
    if (!hidden) {
      initContent();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Account status is rechecked on each resume until the user is marked verified.
    if (!user.isVerified()) {
      refreshAccountStatus();
    }
  }

  @Override
  public void onRefresh() {
    refreshAccountStatus();
    loadInbox();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // 1090 is the request code openOutstandingPayment uses, so returning from a payment asks the
    // container to reload every tab; other results go to the auth launcher.
    if (requestCode == 1090) {
      refreshContainer();
    } else {
      FragmentActivity activity = getActivity();
      if (activity != null) {
        entryFlowTool.evaluateOnActivityResult(activity, requestCode, resultCode, data);
      }
    }
  }

  private void initContent() {
    initView();
    bindViewModel();
  }

  private void bindViewModel() {
    // A provider scoped to this fragment returns the same view model each time, so state such as
    // the last retrieval date survives repeated calls.
    viewModel = new ViewModelProvider(this).get(InboxViewModel.class);
    final InboxViewModel.Events events = viewModel.getEvents();
    final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    // Same owner means the observers are already attached; for example, hiding and then showing
    // the tab lands here and only refreshes.
    if (observedOwner == viewLifecycleOwner) {
      if (!updateReadStatusFromPrefs()) {
        onRefresh();
      }
      return;
    }
    // A new view owner, on first creation or after the view is rebuilt, gets exactly one
    // registration of each observer.
    observedOwner = viewLifecycleOwner;

    events
        .getErrorEventStream()
        .observe(
            viewLifecycleOwner,
            val -> {
              showNetworkError(val);
            });

    events
        .getFullScreenLoadingLive()
        .observe(
            viewLifecycleOwner,
            val -> {
              // Unboxes the emitted Boolean, so this stream is expected to carry non-null values.
              boolean isLoading = val;
              setFullScreenLoading(isLoading);
            });

    events
        .getProgressDialogLoadingLive()
        .observe(
            viewLifecycleOwner,
            val -> {
              boolean isLoading = val;
              setProgressDialog(isLoading);
            });

    events
        .getUnreadMsgCountSuccess()
        .observe(
            viewLifecycleOwner,
            val -> {
              publishUnreadCount(val);
            });

    events
        .getInboxDetailsSuccess()
        .observe(
            viewLifecycleOwner,
            val -> {
              openInboxDetail(val);
            });

    events
        .getKycStatusSuccess()
        .observe(
            viewLifecycleOwner,
            val -> {
              onVerificationStatusLoaded(val);
            });

    events
        .getUpdateReadStatus()
        .observe(
            viewLifecycleOwner,
            val -> {
              onReadStatusUpdated(val);
            });

    events
        .getInboxListSuccess()
        .observe(
            viewLifecycleOwner,
            val -> {
              onInboxListLoaded(val);
            });

    events
        .getReceiveDetailsSuccess()
        .observe(
            viewLifecycleOwner,
            val -> {
              openReceiveDetails(val);
            });

    // Queued read ids take priority: once they are sent, the read-status reply calls onRefresh, so
    // refreshing here as well is skipped.
    boolean isUpdated = updateReadStatusFromPrefs();

    if (!isUpdated) {
      onRefresh();
    }
  }

  private boolean updateReadStatusFromPrefs() {
    // Ids are queued by markMessageRead and removed when a read-status reply reports an empty
    // queue.
    ArrayList<String> listNew = SharedPrefUtil.getInstance(getContext()).getListString("SP_MSG_IDS_LIST");
    if (listNew != null && listNew.size() > 0) {
      // Guests never send the queue; returning false makes the caller refresh, which for a guest
      // only stops the spinner.
      if (!TextUtils.isEmpty(user.getLoginToken())) {
        viewModel.updateReadStatus(listNew);
        return true;
      }
    }
    return false;
  }

  private void loadInbox() {
    // A guest makes no request; the spinner is stopped so the swipe gesture does not hang.
    if (TextUtils.isEmpty(user.getLoginToken())) {
      binding.swipeRefresh.setRefreshing(false);
    } else {
      listLoading = true;
      // The stored retrieval date, updated by onInboxListLoaded after each reply, is sent with the
      // tab type; dorefreshAllUpdate sends null instead.
      viewModel.getInboxList(viewModel.getLastRetrievalDate(), msgType);
    }
  }

  private void onBusEvent(Object objectEvent) {
    // Bus events rebuild the content unless a list request is already in flight.
    if (!listLoading) {
      initContent();
    }
  }

  private void onVerificationStatusLoaded(VerificationStatusBean verificationStatusBean) {
    // Kept for routeReceivedDetails, which ignores taps on money messages until this has arrived.
    this.verificationStatus = verificationStatusBean;
    // Only the exact status "Verified" updates the user flag; other values leave it unchanged.
    if (verificationStatusBean.getVerificationStatus().equals("Verified")) {
      AppUtils.setUserVerified(user, true);
    }
  }

  private void openOutstandingPayment(String refNo) {
    FragmentActivity activity = getActivity();
    if (activity != null) {
      Intent myIntent =
          GenericOutstandingActivity.getStartIntentPayment(activity, refNo, null);
      // Started for a result with request code 1090 so onActivityResult can reload the tabs
      // afterwards.
      startActivityForResult(myIntent, 1090);
    }
  }

  private void openMessageDetail(String msgType, String msgRefNum) {
    Logger.i("transactionType", msgType);
    Logger.i("requestRefNum", msgRefNum);
    // LuckyMoney and Standard go through the wallet check, OutstandingPayment opens the payment
    // screen, and any other type asks the view model for details, which arrive in openInboxDetail.
    if ("LuckyMoney".equals(msgType) || "Standard".equals(msgType)) {
      routeReceivedDetails(msgType, msgRefNum);
    } else if ("OutstandingPayment".equals(msgType)) {
      openOutstandingPayment(msgRefNum);
    } else {
      viewModel.getInboxDetails(msgRefNum);
    }
  }

  private void routeReceivedDetails(String msgType, String msgRefNum) {
    // Until the account status reply has arrived, taps on money messages do nothing.
    if (verificationStatus != null) {
      boolean allowBasicWallet = verificationStatus.isAllowBasicWallet();
      boolean mobileNumEmpty = user.isMobileNumEmpty();

      // With a mobile number, the details load only if the basic wallet is allowed and otherwise
      // the upgrade dialog appears; without one, they always load.
      if (!mobileNumEmpty) {
        if (allowBasicWallet) {
          viewModel.receivedDetails(msgRefNum);
        } else {
          showCytaTraDialog();
        }
      } else {
        viewModel.receivedDetails(msgRefNum);
      }
    }
  }

  private void openReceiveDetails(InboxViewModel.ReceiveDetails details) {
    // Processed transfers of either type open transaction details; an unprocessed Standard
    // transfer opens the receive screen, an unprocessed LuckyMoney transfer shows the claim
    // dialog, and other transfer types do nothing.
    if ("Standard".equals(details.getTransferType())) {
      if (details.getAlreadyProcessed()) { // Show Transaction Details
        Intent intent = new Intent(getContext(), TransactionDetailsActivity.class);
        intent.putExtra("transactionType", details.getTransactionType());
        intent.putExtra("refNum", details.getRefNum());
        intent.putExtra("isOtherInfoAvail", false);
        intent.putExtra("json", details.getJsonObject().toJSONString());
        startActivity(intent);
      } else {
        Intent intent = new Intent(getContext(), ReceiveDisplayActivity.class);
        intent.putExtra("relatedRecordRefNum", details.getRefNum());
        intent.putExtra("notificationType", details.getTransactionType());
        intent.putExtra("json", details.getJsonObject().toJSONString());
        startActivity(intent);
      }
    } else if ("LuckyMoney".equals(details.getTransferType())) {
      if (details.getAlreadyProcessed()) { // Show Transaction Details
        Intent intent = new Intent(getContext(), TransactionDetailsActivity.class);
        intent.putExtra("transactionType", details.getTransactionType());
        intent.putExtra("refNum", details.getRefNum());
        intent.putExtra("isOtherInfoAvail", false);
        intent.putExtra("json", details.getJsonObject().toJSONString());
        startActivity(intent);
      } else {
        luckyMoneyReceiveDialogTool.show(
            this,
            getParentFragmentManager(),
            details.getRefNum(),
            details.getJsonObject().toJSONString());
      }
    }
  }

  private void initView() {
    binding.swipeRefresh.setColorSchemeResources(
        R.color.primary_red, R.color.heavy_red, R.color.dark_red);
    binding.swipeRefresh.setOnRefreshListener(this);

    // Converts 8dp to pixels for the current density, for example 16 at density 2.0; the cast
    // truncates any fraction.
    int space = (int) TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    // initView runs on every initContent, so the count check keeps a single spacing decoration.
    if (binding.recyclerView.getItemDecorationCount() == 0) {
      binding.recyclerView.addItemDecoration(new EdgeSpacingItemDecoration(space));
    }
  }

  private void openInboxDetail(InboxDetail inboxDetail) {
    // Details without a message id do not open a screen.
    if (!TextUtils.isEmpty(inboxDetail.getMsgId())) {
      InboxDetailActivity.start(getContext(), inboxDetail);
    }
  }

  private void setProgressDialog(boolean isLoading) {
    if (isLoading) {
      showProgress();
    } else {
      hideRefreshProgress();
    }
  }

  private void publishUnreadCount(Integer unreadCount) {
    LiveDataBus.publish(41, unreadCount);
  }

  private void onInboxListLoaded(JSONObject inboxListSuccess) {
    // Messages are read from the "inboxMsgList" array of the reply.
    List<InboxMessage> list =
        ResponseJsonParser.getInboxRequestList(inboxListSuccess, "inboxMsgList");
    List tempList = new ArrayList();
    for (InboxMessage inboxMsgTemp : list) {
      InboxItem inboxItem = new InboxItem();
      inboxItem.setRevampItemInbox(inboxMsgTemp);
      // add returns false for an item already in the set, so tempList keeps only items that are
      // new to this tab.
      if (uniqueInboxItems.add(inboxItem)) {
        tempList.add(inboxItem);
      }
    }
    // First load copies the whole set in order; later loads prepend the new items, for example [A,
    // B] plus reply [C, A] gives tempList [C] and a list of [C, A, B].
    if (inboxItems.isEmpty()) {
      inboxItems.addAll(uniqueInboxItems);
    } else {
      inboxItems.addAll(0, tempList);
    }
    if (inboxItems == null || inboxItems.isEmpty()) {
      // 0 selects the empty-inbox state; any other value shows the list, and the adapter is
      // rebuilt with the full list.
      showContentOrEmpty(0);
    } else {
      showContentOrEmpty(1);
      setupAdapter(inboxItems);
    }

    // Only the "All" tab publishes this bus event, and only for a non-empty reply that carries an
    // unreadCount key.
    if ("All".equalsIgnoreCase(msgType) && list.size() > 0 && inboxListSuccess.containsKey("unreadCount")) {
      LiveDataBus.publish(40, "");
    }
    // A reply without a retrieval date keeps the previous one for the next incremental load.
    if (inboxListSuccess.getString("lastRetrievalDate") != null) {
      Log.e("inbox_getinboxlist", "inside contains key");
      viewModel.setLastRetrievalDate(inboxListSuccess.getString("lastRetrievalDate"));
    }
    // Cleared here on a handled reply, and in showNetworkError on a failure.
    listLoading = false;
  }

  private void refreshAccountStatus() {
    // Besides gating the request, ensureLoggedIn switches the screen between the guest state and
    // the list.
    if (ensureLoggedIn()) {
      viewModel.getAccKycStatus();
    }
  }

  private boolean ensureLoggedIn() {
    // Guests get empty state 1002 with the login sheet and hidden tabs; logged-in users get the
    // list, and the container's tabs are shown again.
    if (TextUtils.isEmpty(user.getLoginToken())) {
      showEmptyState(1002);
      return false;
    }
    showInboxList();
    return true;
  }

  private void showContentOrEmpty(int position) {
    // 0 means nothing to show; any other value means content.
    if (position == 0) {
      showEmptyState(1000);
      binding.recyclerView.setVisibility(View.GONE);
    } else {
      showInboxList();
      binding.recyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void showInboxList() {
    binding.recyclerView.setVisibility(View.VISIBLE);
    binding.emptyContent.setVisibility(View.GONE);
    binding.loginSheet.setVisibility(View.GONE);
    // instanceof is false for null, and tabs exist only when the host is the inbox container.
    if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
      final InboxContainerActivity inboxActivity = (InboxContainerActivity) getActivity();
      inboxActivity.showTabs();
    }
  }

  // 1000: empty inbox, 1001: network error, 1002: guest who is not logged in
  private void showEmptyState(int type) {
    binding.emptyContent.setVisibility(View.VISIBLE);
    switch (type) {
      case 1001:
        binding.emptyContent.initData(
            R.drawable.ic_empty_network_error,
            getString(R.string.app_network_error_title),
            getString(R.string.app_network_error_swipe_refresh));
        break;

      case 1002:
        binding.emptyContent.initData(
            R.drawable.ic_empty_inbox_guest,
            getString(R.string.guest_login_inbox_title),
            getString(R.string.guest_login_inbox_message));
        binding.loginSheet.setVisibility(View.VISIBLE);
        // Both sheet buttons start the auth flow, whose result returns through onActivityResult to
        // the same launcher.
        binding.loginSheet.setGuestBottomSheetListener(
            new GuestBottomSheetListener() {
              @Override
              public void onGuestLoginClick() {
                launchAuth(AuthType.LOGIN);
              }

              @Override
              public void onGuestSignUpClick() {
                launchAuth(AuthType.SIGN_UP);
              }
            });
        if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
          final InboxContainerActivity inboxActivity = (InboxContainerActivity) getActivity();
          inboxActivity.hideTabs();
        }
        break;

      case 1000:
        binding.emptyContent.initData(
            R.drawable.ic_empty_inbox,
            getString(R.string.inbox_empty_title),
            getString(R.string.inbox_empty_message));
        break;

      default:
        break;
    }
    // The list is hidden for every type, including unknown ones that leave the empty view's
    // previous content.
    binding.recyclerView.setVisibility(View.GONE);
  }

  private void launchAuth(AuthType type) {
    entryFlowTool.startEntryFlow(this, type);
  }

  private void showNetworkError(PrestoNetworkError error) {
    // Cleared on failure as well as on success, so bus events can trigger a reload again.
    listLoading = false;
    // Code -1 only shows a toast and keeps the current content; any other code replaces the list
    // with the network error state.
    if (error.getCode() == -1) {
      toast.setTextAndShow(R.string.app_network_error_swipe_refresh);
    } else {
      showEmptyState(1001);
    }
  }

  private void setFullScreenLoading(boolean isLoading) {
    if (isLoading) {
      showLoadingView();
    } else {
      // The end of full-screen loading stops the swipe spinner and swaps the loading container for
      // the list.
      showFailureView();
    }
  }

  private void showLoadingView() {
    binding.loadingContainer.setVisibility(View.VISIBLE);
    binding.recyclerView.setVisibility(View.GONE);
  }

  private void showFailureView() {
    binding.swipeRefresh.setRefreshing(false);
    if (getActivity() != null) {
      // The cross-fade runs on the UI thread through the activity; without an activity, the views
      // are switched at once.
      getActivity().runOnUiThread(() -> showCrossFadeToList());
    } else {
      binding.loadingContainer.setVisibility(View.GONE);
      binding.recyclerView.setVisibility(View.VISIBLE);
    }
  }

  private void showCrossFadeToList() {
    // Fades only while the loading view is still visible, so a second stop signal does not fade
    // again; the host must be a BaseActivity for the cast.
    if (binding.loadingContainer.getVisibility() == View.VISIBLE) {
      ((BaseActivity) getActivity())
              .showCrossFade(
                  binding.recyclerView, binding.loadingContainer, 1250, 1000);
    }
  }

  private void hideRefreshProgress() {
    dismissPWProgressDialog();
    binding.swipeRefresh.setRefreshing(false);
  }

  private void setupAdapter(List list) {
    // A new adapter is built on every call, so position-based updates refer to the list passed in
    // here.
    inboxAdapter = new InboxAdapter(list);
    inboxAdapter.setOnClickListener(
        new InboxItem.InboxItemClickListener() {
          @Override
          public void onInboxItemClick(InboxItem item, int position) {
            Logger.i("position", position + "");

            // Unread items are marked and queued before routing, so the read state changes even if
            // opening the message fails.
            if (!item.getRevampItemInbox().isRead()) {
              markMessageRead(item, position);
            }

            openMessageDetail(item.getMsgType(), item.getRevampItemInbox().getMsgRefNum());
          }
        });

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.recyclerView.setLayoutManager(layoutManager);
    binding.recyclerView.setAdapter(inboxAdapter);
  }

  private void initEventBus() {
    // The fragment is the subscription owner; each event goes to onBusEvent.
    LiveDataBus.subscribe(5, this, this::onBusEvent);
  }

  public void updateBadge() {
    // Guests and missing users are skipped, so the unread count is requested only with a login
    // token.
    final User user = this.user;

    if (user != null && user.isLoggedIn()) {
      viewModel.getUnreadMsgCount(user.getLoginToken(), inboxItems);
    }
  }

  private void startVerifyAccount() {
    Intent i = VerifyAccountActivity.getStartIntent(getContext(), null);
    startActivity(i);
  }

  private void showCytaTraDialog() {
    // Offers an upgrade that opens account verification, or cancel.
    showAlertDialog(
        getContext(),
        R.string.verify_account_upgrade_wallet,
        R.string.verify_account_upgrade_wallet_description,
        R.string.dialog_upgrade,
        this::startVerifyAccount,
        R.string.dialog_cancel);
  }

  private void markMessageRead(InboxItem item, int position) {
    // The row is updated in place and redrawn through notifyItemChanged, not by rebuilding the
    // adapter.
    InboxItem inboxItem = (InboxItem) inboxAdapter.getItem(position);
    inboxItem.setMsgRead(true);
    inboxAdapter.notifyItemChanged(position);

    // The id joins the persisted queue that updateReadStatusFromPrefs sends on the next bind.
    ArrayList<String> list = SharedPrefUtil.getInstance(getContext()).getListString("SP_MSG_IDS_LIST");
    list.add(item.getRevampItemInbox().getMsgId());
    SharedPrefUtil.getInstance(getContext()).putListString("SP_MSG_IDS_LIST", list);
    if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
      final List<InboxItem> inboxForUpdateList = new ArrayList<>();
      // Only the tapped item is passed to the container to sync the other tabs, then the badge is
      // refreshed.
      inboxForUpdateList.add(item);
      if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
        final InboxContainerActivity inboxActivity = (InboxContainerActivity) getActivity();
        inboxActivity.updateUI((ArrayList<InboxItem>) inboxForUpdateList);
        inboxActivity.updateBadge();
      }
    }
  }

  /**
   * Matches each selected item to local items by message id in a nested loop (selected times local
   * comparisons) and marks matches read; the result is true in every case.
   */
  private boolean markListRead(ArrayList list) {
    if (inboxItems != null) {
      for (int i = 0; i < list.size(); i++) {
        for (int j = 0; j < inboxItems.size(); j++) {
          if (((InboxItem) list.get(i))
              .getRevampItemInbox()
              .getMsgId()
              .equals(((InboxItem) inboxItems.get(j)).getRevampItemInbox().getMsgId())) {

            ((InboxItem) inboxItems.get(j)).setMsgRead(true);
          }
        }
      }
    }

    return true;
  }

  private void onReadStatusUpdated(boolean isQueueEmpty) {
    // After a mark-all request, the adapter is rebuilt from the locally marked list; any other
    // read-status reply triggers a full refresh.
    if (!markAllPending) {
      onRefresh();
    } else {
      markAllPending = false;
      setupAdapter(inboxItems);
    }

    // An empty server queue means every queued id was handled, so the stored queue is dropped and
    // the badge is refreshed.
    if (isQueueEmpty) {
      SharedPrefUtil.getInstance(getContext()).remove("SP_MSG_IDS_LIST");
      if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
        final InboxContainerActivity inboxActivity = (InboxContainerActivity) getActivity();
        inboxActivity.updateBadge();
      }
    }
  }

  public void dorefreshAllUpdate() {
    // Clearing both collections makes the next reply count as a first load; the null date asks for
    // the list without an incremental start, and listLoading is not set.
    inboxItems.clear();
    uniqueInboxItems.clear();
    viewModel.getInboxList(null, msgType);
  }

  /**
   * An empty list counts as all read.
   */
  public boolean isAlreadyRead() {
    for (InboxItem item : (List<InboxItem>) inboxItems) {
      if (!item.isMsgRead()) {
        return false;
      }
    }
    return true;
  }

  public void markAllAsRead(boolean isFetchFromServer) {
    ArrayList<String> messageIds = new ArrayList<>();
    final List<InboxItem> readItems = new ArrayList<>();

    // Unread items are marked locally while their ids and items are collected, so each id is sent
    // at most once per call.
    for (InboxItem item : (List<InboxItem>) inboxItems) {
      if (!item.isMsgRead()) {
        item.setMsgRead(true);
        messageIds.add(item.getRevampItemInbox().getMsgId());
        readItems.add(item);
      }
    }

    if (isFetchFromServer) {
      // Sends the collected ids, even when none were unread; the reply reaches onReadStatusUpdated
      // with markAllPending set.
      markAllPending = true;
      viewModel.updateReadStatus(messageIds);

      // Tabs other than "All" push the newly read items to the container so other tabs can match
      // them.
      if (!"All".equals(msgType)) {
        if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
          InboxContainerActivity container = (InboxContainerActivity) getActivity();
          container.updateUI(new ArrayList<>(readItems));
        }
      }
    } else {
      // Local mode only redraws; nothing is queued or sent.
      if (inboxAdapter != null) {
        inboxAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Local-only update: matching items are marked by id, the adapter is rebuilt, and the badge is
   * refreshed; nothing is queued or sent to the server.
   */
  public void markAsRead(ArrayList<InboxItem> selectedList) {
    markListRead(selectedList);
    setupAdapter(inboxItems);
    if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
      InboxContainerActivity container = (InboxContainerActivity) getActivity();
      container.updateBadge();
    }
  }

  /**
   * Runs on return from the outstanding payment screen.
   */
  private void refreshContainer() {
    if (getActivity() != null && getActivity() instanceof InboxContainerActivity) {
      final InboxContainerActivity inboxActivity = (InboxContainerActivity) getActivity();
      inboxActivity.refreshAllUpdate();
    }
  }

  private void showProgress() {
    showPWProgressDialog();
  }

}
