/*
 * Shows the wallet's transaction history as a paged list with pull-to-refresh and endless
 * scrolling, and opens a details screen when a row is tapped. After the view is created, init
 * hooks up the view model's LiveData streams, styles the list, subscribes to two bus channels that
 * force a reload, and requests page 0. Each result reaches getTransactionListSuccess, which turns
 * rows into UI items, works out the last page index, and either rebuilds the adapter or appends to
 * it. The fields pageLoading, lastPage, currentPage and totalPageCount are shared with the scroll
 * listener. A tap stores txnType, refNum and otherInfoAvail for the details launch that follows
 * the view model's reply.
 */
package com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.listing.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.ui.legacy.order.orderdetails.OrderDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactiondetails.TransactionDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryContainer;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.model.TxnHistoryItem;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import app.history.TxnHistoryAdapter;
import app.binding.FragmentTxnHistoryBinding;
import app.livedata.LiveDataBus;
import app.user.User;

import wallet.txnhistory.UiTxnHistoryItem;

import ui.decoration.EdgeSpacingItemDecoration;
import ui.decoration.EndlessScrollListener;

import ui.widget.AppToast;

import util.StringUtils;

import com.obbeza.presto.deals.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

public class TxnHistoryFragment extends ComponentFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * True only while a next page is in flight. It is set in onLoadMore, cleared on success or by
     * onError, and reported to the scroll listener through isNextPageLoading.
     */
    private boolean pageLoading = false;
    private boolean lastPage = false;
    private String refNum = "";
    private boolean otherInfoAvail;
    /**
     * Zero-based index of the last page, not a count; it is -1 when the total is 0.
     */
    private int totalPageCount = 0;
    private int currentPage = 0;
    private String txnType;

    private TxnHistoryAdapter adapter;
    private TxnHistoryViewModel viewModel;
    private FragmentTxnHistoryBinding binding;
    private String historyType;

    /**
     * Both are assigned by TxnHistoryFragmentMembersInjector when the fragment attaches.
     */
    User user;

    AppToast pucToast;

    /**
     * The type travels in the arguments bundle so that onCreate can read it back after the
     * fragment is recreated.
     */
    public static TxnHistoryFragment newInstance(String historyType) {
        TxnHistoryFragment frag = new TxnHistoryFragment();
        Bundle args = new Bundle();
        args.putString("argHistoryType", historyType);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);

        Bundle args = getArguments();

        // Without arguments, historyType stays null and is passed on as null to every view model
        // request.
        if (args != null) {
            historyType = args.getString("argHistoryType");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_txn_history, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    @Override
    public void onRefresh() {
        resetPaging();
        fetchFirstPage();
    }

    /**
     * observeEvents must run first because it assigns viewModel, which onRefresh uses to fetch
     * page 0.
     */
    private void init() {
        observeEvents();
        initView();
        initEventBus();
        onRefresh();
    }

    private void initView() {
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.puc_yellow, R.color.puc_green_text);
        binding.refreshLayout.setOnRefreshListener(this);

        // Converts 8 dp to pixels for the current screen, for example 16 px at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        binding.transactionList.addItemDecoration(new EdgeSpacingItemDecoration(padding));
    }

    private void initEventBus() {
        // Tied to the view lifecycle so the subscriptions end with the view; either event reloads
        // from page 0.
        LiveDataBus.subscribe(4, getViewLifecycleOwner(), event -> onNotificationReceived(event));
        LiveDataBus.subscribe(13, getViewLifecycleOwner(), event -> onPaymentSuccess(event));
    }

    private void observeEvents() {
        // The view model is scoped to the fragment, while its observers follow the view lifecycle
        // and stop when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(TxnHistoryViewModel.class);
        TxnHistoryViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream().observe(getViewLifecycleOwner(), error -> this.onError(error));
        events.getProgressDialogLoadingLive().observe(getViewLifecycleOwner(), loading -> this.showProgress(loading));
        events.getTxnHistoryListSuccess().observe(getViewLifecycleOwner(), containerList
                -> this.getTransactionListSuccess(containerList));
        events.getTxnHistoryDetailSuccess().observe(getViewLifecycleOwner(), txnResult -> this.openTransactionDetails(txnResult));
        events.getOrderDetailSuccess().observe(getViewLifecycleOwner(), orderResult -> this.openOrderDetails(orderResult));
    }

    private void onNotificationReceived(Object eventMessage) {
        Logger.i("new notification received---> ");
        onRefresh();
    }

    private void onPaymentSuccess(Object eventMessage) {
        Logger.i("payment success in credits page---> ");
        onRefresh();
    }

    private void showEmptyState(boolean hasError) {
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        if (hasError) {
            binding.emptyErrorView.initData(R.string.app_network_error, R.drawable.app_no_network);
        } else {
            binding.emptyErrorView.initData(R.string.transaction_no_history, R.string.transaction_no_data, R.drawable.ic_empty_transactions);
        }
    }

    private void hideEmptyState() {
        binding.emptyErrorView.setVisibility(View.GONE);
    }

    /**
     * Handles every page result. The mini app cache is read once per result, and a matching entry
     * is attached to each Payment row.
     */
    public void getTransactionListSuccess(TxnHistoryContainer container) {
        hideEmptyState();

        List<TxnHistoryItem> historyItemList = container.getTxnHistoryList();
        List<UiTxnHistoryItem> uiHistoryList = new ArrayList<>(historyItemList.size());

        MiniAppInfoList miniAppInfoList = loadMiniAppInfo();

        for (TxnHistoryItem model : historyItemList) {
            MiniAppInfo miniAppInfo = ListUtils.find(miniAppInfoList.getMiniAppInfoItemList(), item -> matchesPayment(model, item));

            UiTxnHistoryItem item = new UiTxnHistoryItem(
                    model.getTxnType(),
                    model.getExtRecordType(),
                    model.getExtRecordStatus(),
                    model.getTitle(),
                    String.valueOf(model.getTransactionDate()),
                    model.getAmount(),
                    model,
                    null,
                    miniAppInfo
            );

            uiHistoryList.add(item);
        }

        // Pages hold 50 items; the last page index is zero-based
        int total = container.getTotal();
        // For example, a total of 120 gives 2 with remainder 20, so pages 0 to 2. A total of 100
        // gives 2 with no remainder, so the last index drops to 1. A total of 0 gives -1.
        totalPageCount = total / 50;
        if ((total % 50) == 0) {
            totalPageCount = totalPageCount - 1;
        }

        // Every refresh resets currentPage to 0, so this branch also rebuilds the adapter and
        // scroll listener after pull-to-refresh or a bus event; later pages take the footer off
        // and append.
        if (currentPage == 0) {
            setupList(uiHistoryList);
        } else {
            adapter.removeLoadingFooter();
            pageLoading = false;
            adapter.addAll(new ArrayList<>(uiHistoryList));
        }

        // A footer is shown while more pages remain; reaching the last index sets lastPage
        // instead.
        if (currentPage != totalPageCount) {
            adapter.addLoadingFooter(UiTxnHistoryItem.getDEFAULT());
        } else {
            lastPage = true;
        }

        // With an empty page, the footer added above is taken off again. For a total of 0 the last
        // index is -1, so currentPage 0 differs and the footer was added just before this point.
        if (historyItemList.size() == 0) {
            showEmptyState(false);
            adapter.removeLoadingFooter();
        }
    }

    private boolean matchesPayment(TxnHistoryItem model, MiniAppInfo item) {
        return isSamePayment(item, model);
    }

    private MiniAppInfoList loadMiniAppInfo() {
        String json = SharedInstanceProvider.get().getAsString("acache_miniapp_info");

        return JsonObjectUtils.parseObject(json, MiniAppInfoList.class);
    }

    private boolean isSamePayment(MiniAppInfo item, TxnHistoryItem historyItem) {
        // The type must be exactly Payment, while the display name and title are compared ignoring
        // case.
        return "Payment".equals(historyItem.getTxnType()) && StringUtils.safeEqualsNonNullsIgnoreCase(item.getDisplayName(), historyItem.getTitle());
    }

    private void setupList(List<UiTxnHistoryItem> list) {
        adapter = new TxnHistoryAdapter(list);
        adapter.setOnClickListener((item, position) -> onItemClick(item, position));

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.transactionList.setLayoutManager(mLayoutManager);
        // Clears the previous listener so that rebuilding the list on refresh does not stack
        // scroll listeners.
        binding.transactionList.clearOnScrollListeners();
        binding.transactionList.addOnScrollListener(new EndlessScrollListener(mLayoutManager) {
            @Override
            protected void onLoadMore() {
                // currentPage is raised before fetching, so fetchNextPage asks for offset
                // currentPage * 50, for example 50 for the second page.
                pageLoading = true;
                currentPage = currentPage + 1;
                loadNextPage();
            }

            @Override
            public int getTotalPageCount() {
                return totalPageCount;
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isNextPageLoading() {
                return pageLoading;
            }
        });
        binding.transactionList.setAdapter(adapter);
    }

    private void onItemClick(UiTxnHistoryItem uiItem, int position) {
        requestTransactionDetail(uiItem.getTransactionHistoryBean());
    }

    private void requestTransactionDetail(TxnHistoryItem item) {
        // These fields outlive the call: startTransactionDetailsActivity reads them when the view
        // model's detail result arrives.
        txnType = item.getTxnType();
        otherInfoAvail = item.getOtherInfoAvail();

        // Refund records are looked up by their ledger reference
        switch (txnType) {
            case "TRefund":
            case "HRefund":
                refNum = item.getLedgerRefNum();
                break;
            default:
                refNum = item.getRelatedRecordRefNum();
        }

        viewModel.getTransactionDetail(item, refNum, historyType);
    }

    /**
     * Hiding the progress also stops the pull-to-refresh spinner, whatever started the request.
     */
    private void showProgress(boolean show) {
        if (show) {
            showPWProgressDialog();
        } else {
            dismissPWProgressDialog();
            binding.refreshLayout.setRefreshing(false);
        }
    }

    private void onError(PrestoNetworkError error) {
        // A failed next-page load rolls currentPage back, so the next scroll retries that page.
        if (pageLoading) {
            pageLoading = false;
            currentPage = currentPage - 1;
        }
        // Code -1 only shows a toast and keeps the list; any other code covers the list with the
        // network error state.
        if (error.getCode() == -1) {
            pucToast.setTextAndShow(R.string.app_network_error_swipe_refresh);
        } else {
            showEmptyState(true);
        }
    }

    /**
     * totalPageCount is kept here; the next result recomputes it.
     */
    private void resetPaging() {
        pageLoading = false;
        lastPage = false;
        currentPage = 0;
    }

    private void loadNextPage() {
        fetchNextPage();
    }

    private void fetchFirstPage() {
        viewModel.getTransactionHistory(0, 50, historyType);
    }

    private void fetchNextPage() {
        // Offsets step by the 50-row page size, so currentPage 3 starts at offset 150.
        viewModel.getTransactionHistory(currentPage * 50, 50, historyType);
    }

    private void openTransactionDetails(JSONObject json) {
        startTransactionDetailsActivity(json);
    }

    private void openOrderDetails(JSONObject json) {
        startOrderDetailsActivity(json);
    }

    /**
     * The order screen gets only the JSON, while the transaction screen also gets the stored type,
     * reference number and other-info flag.
     */
    private void startOrderDetailsActivity(JSONObject jsonObj) {
        Intent intent = new Intent(requireContext(), OrderDetailsActivity.class);
        intent.putExtra("json", jsonObj.toJSONString());
        startActivity(intent);
    }

    private void startTransactionDetailsActivity(JSONObject jsonObj) {
        Intent intent = new Intent(requireContext(), TransactionDetailsActivity.class);
        intent.putExtra("transactionType", txnType);
        intent.putExtra("refNum", refNum);
        intent.putExtra("isOtherInfoAvail", otherInfoAvail);
        intent.putExtra("json", jsonObj.toJSONString());
        startActivity(intent);
    }
}
