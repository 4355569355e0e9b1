/*
 * Drives a home mall screen: a pull-to-refresh RecyclerView of widgets built from a layout JSON,
 * first from a cached copy and then from the view model's fresh one, plus a MotionLayout header
 * that collapses into a pager of endless product tabs. Widgets that carry an API URL are fetched
 * through the view model. Each response comes back through onDynamicLoaded, is routed by API type
 * to a parser that builds widget beans, and is pushed into the adapter. Taps return through
 * onClickContent, which logs analytics and then picks a destination from the content type. Bus
 * events and view-model observers all funnel into onRefresh, refreshWallet or the inbox badge, and
 * every view helper reads binding, which exists only after onCreateView.
 */
package com.obbeza.presto.deals.ui.mall;

import app.deals.EndlessProductsFragment;
import app.deals.MiniAppAccessor;
import app.deals.ProductsTabFragment;
import app.binding.MallBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.livedata.LiveDataBus;
import app.login.LoginTabsPagerAdapter;
import app.screen.ScreenTag;
import app.user.User;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obbeza.presto.deals.bean.DealProduct;
import com.obbeza.presto.deals.bean.DealSections;
import com.obbeza.presto.deals.bean.LoyaltyInfoItem;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.bean.ProductDetail;
import com.obbeza.presto.deals.bean.ProductSummary;
import com.obbeza.presto.deals.bean.ResponseWrapper;
import com.obbeza.presto.deals.bean.ResultWrapper;
import com.obbeza.presto.deals.bean.WalletBalance;
import com.obbeza.presto.deals.search.revamp.activity.SearchRevampActivity;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.inbox.InboxContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.VoucherExpiryUtils;
import com.obbeza.presto.deals.ui.o2o.remote.common.O2ODateFormatter;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderListJson;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodDetailsActivity;
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.ListUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.TextHelper;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants.Events;
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants.Params;
import com.obbeza.presto.deals.utils.loyalty.RegisterLoyaltyTool;
import com.obbeza.presto.deals.widget.recyclerview.LinearLayoutManagerWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import my.lorlelin.app.R;

import ui.widget.AppToast;
import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;
import app.home.FragmentRefreshCallback;
import app.home.HomeCallback;
import app.ui.InsetsUtil;
import statusbar.StatusBarHelper;
import app.completeprofile.CompleteProfileLauncher.CompleteProfileCallback;

/**
 * Receives host refresh requests, adapter click callbacks, pull-to-refresh and complete-profile
 * results. onAttach requires the host context to be a HomeCallback, so the host listener is
 * non-null whenever the fragment is attached.
 */
public class MallFragment extends HiltMallFragment implements
        FragmentRefreshCallback, MallWidgetCallbacks.MallWidgetListener, SwipeRefreshLayout.OnRefreshListener,
        CompleteProfileCallback {

    /**
     * Assigned in onCreateView; every view getter below reads through it, so none of them may run
     * before the view exists.
     */
    private MallBinding binding;
    AppToast toastHelper;
    User userSession;
    private MallViewModel viewModel;
    /**
     * True from showLoading until hideLoading; the scroll listener reads it so that reaching the
     * last item does not force the header to its end state while a layout load is in progress.
     */
    private boolean loading = false;
    CompleteProfileLauncher profileFlowHelper;
    /**
     * Captured in onAttach and used for the adapter, the layout manager, colours, drawables and
     * price formatting.
     */
    private Context context;
    private HomeCallback mainActivityListener;
    /**
     * Mirrors the status bar mode last set by the scroll listener, so onHiddenChanged can reapply
     * it when the fragment is shown again.
     */
    private boolean statusBarLight = false;
    /**
     * Registered during construction, because the activity-result API requires registration before
     * the fragment is created; results go to onActivityResultReceived and on to the profile
     * helper.
     */
    ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onActivityResultReceived);
    MiniAppAccessor miniAppLauncher;
    AnalyticsTool analyticsTracker;
    /**
     * Starts null and is replaced by set_currentProductsPage; readers must check both the
     * reference and its target, which can be collected once the page is gone.
     */
    private WeakReference<ProductsTabFragment> currentProductsPageRef = null;
    /**
     * Kept so setupTabs can detach the previous mediator before attaching a new one each time a
     * fresh layout arrives.
     */
    private TabLayoutMediator tabMediator;
    /**
     * Kept so a repeated setupTabs removes the old listener first; otherwise each layout reload
     * would add another reselect handler.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    PendingGuestDataTool pendingGuestDataTool;
    RegisterLoyaltyTool registerLoyaltyTool;

    private ViewPager2 getViewPager() {
        return binding.viewPager;
    }

    private void refreshInboxUnreadCount() {
        // The unread count is requested only for a logged-in session; the result comes back
        // through the inbox observer registered in initViewModel.
        if (userSession.isLoggedIn()) {
            viewModel.getInboxUnreadCount(requireContext(), userSession.getLoginToken());
        }
    }

    private void updateInboxBadge(int unreadCount) {
        showBadgeOnInboxIcon(unreadCount);
    }

    private LinearLayoutManagerWrapper getLayoutManager2() {
        return (LinearLayoutManagerWrapper) getRecyclerView().getLayoutManager();
    }

    private RecyclerView getRecyclerView() {
        return binding.itemsRecycler;
    }

    private void publishPendingGuestEvent() {
        // The stored pair is consumed while it is read, so a second call publishes nothing until
        // new guest data is stored; its second element is cast to Integer and used as the bus
        // channel, with an empty payload.
        if (pendingGuestDataTool.pairData.hasData()) {
            LiveDataBus.publish(
                    (Integer) ((Pair) pendingGuestDataTool.pairData.optionallyGetAndConsume()).getSecond(), "");
        }
    }

    private void setupRecyclerView() {
        // Creates the adapter, scroll listener and layout manager, shows the cached layout at
        // once, and then asks the view model for the current one, which arrives in onLayoutLoaded.
        MallWidgetCallbacks mallWidgetAdapter = new MallWidgetCallbacks(
                context, this, userSession, MallAdapterType.MALL, miniAppLauncher,
                analyticsTracker);

        getRecyclerView()
                .addOnScrollListener(new MallScrollListener(binding.getRoot().getContext()));
        getRecyclerView().setLayoutManager(new LinearLayoutManagerWrapper(context) {
            @Override
            public int scrollVerticallyBy(int dy, @NonNull RecyclerView.Recycler recycler,
                    @NonNull RecyclerView.State state) {
                // Whatever part of the requested scroll the list could not consume means it has
                // hit an edge. For example, dy 30 with only 10 pixels left gives an unconsumed 20,
                // which is positive, so a downward drag at the bottom arms the header transition;
                // upward drags leave it alone.
                int scrollResult = super.scrollVerticallyBy(dy, recycler, state);
                int unconsumedDelta = dy - scrollResult;
                if (unconsumedDelta > 0) {
                    enableMotionLayoutTransition();
                }
                return scrollResult;
            }
        });
        getRecyclerView().setAdapter(mallWidgetAdapter);
        RecyclerViewOptimizer.optimizeRecyclerView(getRecyclerView());

        // loadWidgets ignores a null list, so when nothing is cached or the cached text does not
        // parse, the adapter stays empty until the fresh layout arrives.
        List<MallWidgetBean> widgets = JsonObjectUtils.parseArray(
                SharedInstanceProvider.get().getAsString("acache_layout_home"),
                MallWidgetBean.class);
        loadWidgets(widgets);
        viewModel.screenLayoutWidgets();
    }

    private void setupSwipeRefresh() {
        SwipeRefreshLayout refreshLayout = getSwipeRefreshLayout();
        // With scaling on, the spinner grows as it moves from 60dp to 160dp from the top of the
        // layout.
        refreshLayout.setProgressViewOffset(true, AppUtils2.dpToPx(requireContext(), 60f),
                AppUtils2.dpToPx(requireContext(), 160f));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.puc_yellow,
                R.color.puc_green_text);
        refreshLayout.setOnRefreshListener(this);
    }

    private void setupMotionLayoutListener() {
        getMotionLayoutView().setTransitionListener(new MotionLayout.TransitionListener() {
            @Override
            public void onTransitionStarted(MotionLayout motionLayout, int currentId, int nextId) {
                // As soon as the header starts to move, the tab bar is flattened and made
                // transparent, and the divider is shown.
                ViewCompat.setElevation(getTabLayoutView(), 0f);
                getTabLayoutView().setBackgroundColor(
                        ContextCompat.getColor(context, R.color.transparent));
                binding.divider.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTransitionChange(MotionLayout motionLayout, int startId, int endId,
                    float progress) {
                // no implementation
            }

            @Override
            public void onTransitionCompleted(MotionLayout motionLayout, int currentId) {
                // The transition is disabled after every completion, so it can run again only
                // after enableMotionLayoutTransition is called from the scroll code.
                disableMotionLayoutTransition();
                // In the collapsed end state the tabs get elevation 4, a white background and no
                // divider; on returning to start they keep the flat look set when the transition
                // began.
                if (getMotionLayoutView().getCurrentState() == R.id.end) {
                    ViewCompat.setElevation(getTabLayoutView(), 4f);
                    getTabLayoutView().setBackgroundColor(ContextCompat.getColor(
                            context, R.color.presto_white));
                    binding.divider.setVisibility(View.GONE);
                }

            }

            @Override
            public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive,
                    float progress) {
                // no implementation
            }
        });
    }

    private void setupTabs(List<MallWidgetBean> endlessScrollTabFragments) {
        // The title and icon arrays run parallel to the item list, so index i names the fragment
        // that buildTabFragments creates from item i.
        String[] titleArr = new String[endlessScrollTabFragments.size()];
        String[] iconUrlArr = new String[endlessScrollTabFragments.size()];

        for (int i = 0; i < endlessScrollTabFragments.size(); i++) {
            titleArr[i] = endlessScrollTabFragments.get(i).getTitle();
            iconUrlArr[i] = endlessScrollTabFragments.get(i).getIconUrl();
        }

        LoginTabsPagerAdapter pagerAdapter = new LoginTabsPagerAdapter(context,
                getChildFragmentManager(), getLifecycle(),
                buildTabFragments(endlessScrollTabFragments), titleArr, iconUrlArr);

        getViewPager().setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        getViewPager().setAdapter(pagerAdapter);
        // The limit equals the tab count, so every product page stays alive while the user
        // switches between tabs.
        getViewPager().setOffscreenPageLimit(endlessScrollTabFragments.size());

        if (tabMediator != null) {
            // The old mediator is detached before the new adapter's tabs are bound, so two
            // mediators never drive the same TabLayout.
            tabMediator.detach();
        }
        TabLayoutMediator mediator = new TabLayoutMediator(getTabLayoutView(), getViewPager(),
                (tab, position) -> MallFragment.bindTabView(pagerAdapter, tab, position));
        mediator.attach();
        tabMediator = mediator;

        // Runs after attach because the mediator fills the tab strip that the dividers are drawn
        // on.
        setupTabDividers();

        if (tabSelectedListener != null) {
            getTabLayoutView().removeOnTabSelectedListener(tabSelectedListener);
        }
        tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab scrolls its product list to the top only while the header is
                // collapsed; the page is taken from the reference stored by
                // set_currentProductsPage.
                if (getMotionLayoutView().getCurrentState() == R.id.end) {
                    currentProductsPageRef.get().scrollListToTop();
                }
            }
        };
        getTabLayoutView().addOnTabSelectedListener(tabSelectedListener);
    }

    private boolean checkEndlessScroll() {
        // Reports whether the header collapse transition is currently armed; the scroll listener
        // uses it to decide whether to disarm it.
        return getMotionLayoutView().getTransition(R.id.endlessScrollTransition)
                .isEnabled();
    }

    private void onSearchClick(View v) {
        startActivity(new Intent(requireContext(), SearchRevampActivity.class));
    }

    private void onWalletRefreshEventB(Object event) {
        // Bus handlers ignore their payload. Those calling refreshWallet(true) reload the balance
        // for a logged-in user, and those calling refreshWallet(false) only redraw the wallet
        // widget from data already held.
        refreshWallet(true);
    }

    private void onSessionRefreshRequested(Object event) {
        onRefresh();
    }

    private void onCartRefreshRequested(Object event) {
        onRefresh();
    }

    private void onLayoutRefreshRequested(Object event) {
        onRefresh();
    }

    private void onWalletRefreshEvent(Object event) {
        refreshWallet(true);
    }

    private void onScrollToEndEvent(Object event) {
        scrollToEndOfList();
    }

    private void onSilentRefreshEvent(Object event) {
        refreshWallet(false);
    }

    private void onWalletRefreshEventC(Object event) {
        refreshWallet(true);
    }

    private void onWalletRefreshEventD(Object event) {
        refreshWallet(true);
    }

    private void onInboxRefreshEvent(Object event) {
        refreshInboxUnreadCount();
    }

    private void onInboxCountEvent(Object count) {
        // The payload is unboxed as an int, so a channel message that is not an Integer throws
        // ClassCastException here.
        showBadgeOnInboxIcon((int) count);
    }

    private void onDataRefreshRequested(Object event) {
        onRefresh();
    }

    private void onWalletRefreshEventAlt(Object event) {
        refreshWallet(true);
    }

    private void onSilentRefreshEventAlt(Object event) {
        refreshWallet(false);
    }

    private void onScanClick(View v) {
        // The host is notified only when attached, but the scan tap is logged either way.
        if (null != mainActivityListener) {
            mainActivityListener.onDealsScanClick();
        }

        // Analytics
        Bundle params = new Bundle();
        params.putString("label", "scanqr");
        params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
        params.putString("category", AnalyticsConstants.Params.HOME_TILES.getParam());

        analyticsTracker.logEvent(AnalyticsConstants.Events.TAP.getEventName(), params);
    }

    private void onInboxClick(View v) {
        // Analytics
        Bundle params = new Bundle();
        params.putString("label", "notifications");
        params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
        params.putString("category", AnalyticsConstants.Params.HOME_TILES.getParam());

        analyticsTracker.logEvent(AnalyticsConstants.Events.TAP.getEventName(), params);

        // The tap is logged before the inbox screen starts, so it is recorded even if the launch
        // fails.
        startActivity(new Intent(getContext(), InboxContainerActivity.class));
    }

    private void initToolbar() {
        // The view named searchIcon opens the scan flow and categoryLayout opens the inbox; the
        // search screen is reached from toolbarLayout in initContent.
        binding.searchIcon.setOnClickListener((View v) -> onScanClick(v));
        binding.categoryLayout.setOnClickListener((View v) -> onInboxClick(v));
    }

    private void initContent() {
        binding.toolbarLayout.setOnClickListener(this::onSearchClick);
        // Swipe refresh comes first; setupRecyclerView already loads the cached layout, so the
        // adapter must exist before any view-model result can call getMallWidgetAdapter.
        setupSwipeRefresh();
        setupRecyclerView();
        setupMotionLayoutListener();
    }

    private void initEventBus() {
        // Each numbered channel maps to one handler, with this fragment as lifecycle owner;
        // several channels share an action, such as a full onRefresh or a wallet reload.
        LiveDataBus.subscribe(36, this, this::onDataRefreshRequested);
        LiveDataBus.subscribe(5, this, this::onLayoutRefreshRequested);
        LiveDataBus.subscribe(39, this, this::onCartRefreshRequested);
        LiveDataBus.subscribe(49, this,
                this::onSessionRefreshRequested);
        LiveDataBus.subscribe(41, this, this::onInboxCountEvent);
        LiveDataBus.subscribe(35, this, this::onWalletRefreshEventB);
        LiveDataBus.subscribe(38, this, this::onWalletRefreshEventC);
        LiveDataBus.subscribe(34, this, this::onWalletRefreshEventD);
        LiveDataBus.subscribe(25, this, this::onSilentRefreshEvent);
        LiveDataBus.subscribe(28, this, this::onSilentRefreshEventAlt);
        LiveDataBus.subscribe(44, this,
                this::onWalletRefreshEvent);
        LiveDataBus.subscribe(40, this,
                this::onWalletRefreshEventAlt);
        LiveDataBus.subscribe(4, this, this::onInboxRefreshEvent);
        LiveDataBus.subscribe(50, this, this::onScrollToEndEvent);
    }

    private void initViewModel() {
        // Observers are attached in onCreate with the fragment as owner, once per fragment
        // instance rather than once per view.
        viewModel = new ViewModelProvider(this).get(MallViewModel.class);
        MallViewModel.Events events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, o -> showError(o));
        // The loading value is unboxed to a boolean; true shows the adapter's loading state and
        // false stops the refresh spinner.
        events.getLoadingLive().observe(this, o -> onLoadingChanged((boolean) o));
        events.getInboxUnreadCountSuccess().observe(this, o -> updateInboxBadge((int) o));
        events.getWalletBalanceSuccess().observe(this, o -> onWalletBalanceLoaded(o));
        events.getDynamicSuccess().observe(this, o -> onDynamicLoaded(o));
        events.getDynamicFailed().observe(this, o -> onDynamicFailed(o));
        events.getLayoutWidgetSuccess().observe(this, o -> onLayoutLoaded(o));
    }

    private void onLoadingChanged(boolean loading) {
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void onWalletBalanceLoaded(WalletBalance walletBalance) {
        // The balance object is not read; the wallet widget is redrawn from its own items in the
        // adapter.
        updateWalletWidget();
    }

    private void onDynamicFailed(MallViewModel.DynamicFailed failed) {
        // Marks only the widget matching this widget type and API type as failed; the rest of the
        // list is untouched.
        getMallWidgetAdapter().updateItemStateFailed(failed.getWidgetType(), failed.getApiType());
    }

    private void showError(PrestoNetworkError error) {
        toastHelper.setTextAndShow(error.getMessage());
    }

    private SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.refreshLayout;
    }

    private void showLoading() {
        // Set before the adapter update so the scroll listener already sees a load in progress
        // when the jump to the top triggers scroll callbacks.
        loading = true;
        getMallWidgetAdapter().updateDataStateLoading();
        scrollToTopIfNeeded();
    }

    private void scrollToTopIfNeeded() {
        // Scroll if first item not completely visible
        int firstItemPosition = getLayoutManager2().findFirstCompletelyVisibleItemPosition();

        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
        // visible, which also differs from 0, so that case scrolls too.
        if (firstItemPosition != 0) {
            getRecyclerView().scrollToPosition(0);
        }
    }

    private void setupTabDividers() {
        // The first child of a TabLayout is its internal tab strip; dividers are set only when it
        // is a LinearLayout and a context is attached.
        View firstChild = getTabLayoutView().getChildAt(0);

        if (firstChild instanceof LinearLayout && null != context) {
            LinearLayout linearLayout = (LinearLayout) firstChild;
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            Drawable dividerDrawable = ContextCompat.getDrawable(context,
                    R.drawable.tab_layout_divider);
            linearLayout.setDividerDrawable(dividerDrawable);
        }
    }

    private void hideLoading() {
        loading = false;
        // Stops the pull-to-refresh spinner; the adapter's own state is set by the data updates,
        // not here.
        getSwipeRefreshLayout().setRefreshing(false);
    }

    private static boolean isWalletWidget(MallWidgetBean data) {
        // The match ignores case, so "Wallet-Widget" also counts.
        return data.getWidgetType().equalsIgnoreCase("wallet-widget");
    }

    private void updateCartChildCount(JSONObject jsonObject, String widgetType, String apiType, String childApiType) {
        // The cart response contributes just its itemsCount, which becomes the count on the
        // matching child of the parent widget.
        int itemsCount = JsonObjectUtils.getIntValue(jsonObject, "itemsCount");
        getMallWidgetAdapter().updateItemChildCount(widgetType, apiType, childApiType, itemsCount);
    }

    private void updateEndlessScroll(List<MallWidgetBean> widgets) {
        // A null list leaves the header as it was. When several items are endless-scroll widgets,
        // the loop does not stop early, so the last one builds the tabs.
        if (widgets != null) {
            MallWidgetBean endlessScroll = null;
            for (MallWidgetBean widget : widgets) {
                if (widget.getWidgetType().equals("pm-endless-scroll")) {
                    endlessScroll = widget;
                }
            }
            if (endlessScroll != null) {
                binding.headerLayout.setVisibility(View.VISIBLE);
                setupTabs(endlessScroll.getItems());
            } else {
                binding.headerLayout.setVisibility(View.GONE);
                // Without endless tabs the header is hidden and the transition disarmed, and
                // enableMotionLayoutTransition checks header visibility, so it cannot be re-armed.
                disableMotionLayoutTransition();
            }
        }
    }

    private int calculateDiscountPercent(double price, double specialPrice) {
        // The result is rounded to the nearest whole percent: price 100 and special price 75 give
        // 25, and 19.99 against 9.99 gives 50.025, which rounds to 50.
        double percent = (price - specialPrice) / price * 100;
        return (int) Math.round(percent);
    }

    private void parseExclusiveDeals(JSONObject wrapper, String url, String widgetType, String apiType,
            int numItems) {
        List<MallWidgetBean> widgets = null;
        int responseSize = 0;
        ResultWrapper result = JsonObjectUtils.parseObject(wrapper.toJSONString(), ResultWrapper.class);
        // Only the first direct-input entry is read. When the result or that list is missing,
        // widgets stays null and the size stays 0, and both still go to the adapter.
        if (result != null && result.getResponse().getDirectinput() != null
                && !result.getResponse().getDirectinput().isEmpty()) {
            List<ProductDetail> products = result.getResponse().getDirectinput().get(0).getProduct();
            widgets = new ArrayList<>();
            Uri uri = Uri.parse(url);
            responseSize = products.size();

            // numItems of 0 or less falls back to 20; numItems 8 stops after eight beans, while
            // responseSize still reports the full product count.
            int max = numItems > 0 ? numItems : 20;
            int count = 0;
            for (ProductDetail deal : products) {
                String productFinalPrice = AppUtils2.getCorrectAmountWithCurrency(context,
                        deal.getProductFinalPrice());
                String productOriginalPrice = AppUtils2.getCorrectAmountWithCurrency(context,
                        deal.getProductOringPrice());

                MallWidgetBean bean = new MallWidgetBean();
                bean.setHeadline(deal.getProductName());
                bean.setTitle(productFinalPrice);
                bean.setSubtitle(getString(R.string.app_strike, productOriginalPrice));
                int discountRate;
                // A rate sent by the server wins; otherwise it is derived from the original and
                // final prices, and a caption is set only when the rate is above zero.
                if (deal.getDcRate() != null) {
                    discountRate = deal.getDcRate();
                } else {
                    discountRate = calculateDiscountPercent(deal.getProductOringPrice(),
                            deal.getProductFinalPrice());
                }
                if (discountRate > 0) {
                    bean.setCaption(getString(R.string.app_discount_percent, discountRate));
                }
                // The image path is joined after the request URL's scheme and a colon, so a path
                // that starts with two slashes becomes a full URL on the same scheme.
                bean.setImageUrl(uri.getScheme() + ":" + deal.getPrdImgUrl());
                bean.setContentType("mini-app");
                bean.setContentTypeRef("MINI00001");
                bean.setContentUrl(uri.getScheme() + "://"
                        + uri.getAuthority() + deal.getPrdLnkUrl());
                widgets.add(bean);
                count++;
                if (count >= max) {
                    break;
                }
            }
        }
        getMallWidgetAdapter().updateData(widgetType, apiType, responseSize, widgets);
    }

    private void onLayoutLoaded(JSONObject response) {
        // Reads the layout as a JSON string field of the response and parses it into widget beans.
        String layoutJSON = response.getString("homeLayout");

        List<MallWidgetBean> widgets = JsonObjectUtils.parseArray(layoutJSON,
                MallWidgetBean.class);

        // The widget list is filled first, then the endless tabs are rebuilt from the same beans,
        // and only then is any pending guest event published.
        loadWidgets(widgets);
        updateEndlessScroll(widgets);
        publishPendingGuestEvent();
    }

    private static Date addOneDay(Date date) {
        // A null date stays null, so an unparseable validity date makes the caller skip that
        // voucher.
        return date != null ? new Date(date.getTime() + TimeUnit.DAYS.toMillis(1)) : null;
    }

    private void parseRedemption(JSONObject jsonObject, String widgetType, String apiType, int numItems) {
        // responseSize counts entries missing a product or payment and entries that reach the date
        // check, shown or not. Used vouchers are not counted, and when the cap is hit the loop
        // exits before that entry is counted.
        List<MallWidgetBean> widgets = null;
        int responseSize = 0;

        OrderListJson data = JsonObjectUtils.parseObject(jsonObject.toJSONString(),
                OrderListJson.class);

        if (data != null && data.data != null) {
            widgets = new ArrayList<>();

            int count = 0;
            for (OrderItemJson item : data.data) {
                // Only the order's first product is read, and its validity and use flag stand for
                // the whole order.
                OrderItemJson.ProductJson product = ListUtils.first(item.getProducts());
                OrderItemJson.PaymentJson payment = item.getPayment();

                if (product == null || payment == null) {
                    responseSize++;
                    continue;
                }

                // Used vouchers are skipped without being counted
                if ("Y".equalsIgnoreCase(product.getUseYn())) {
                    continue;
                }

                Date endDate = O2ODateFormatter.parseRaw(product.getValidUntilDate());
                Date endDatePlusOneDay = addOneDay(endDate);
                // The current time comes from AppUtils2.getNtp rather than the device clock, so
                // the expiry check follows that helper's time.
                Date currentDate = new Date(AppUtils2.getNtp());

                // A voucher is shown while the current time is before the end of its last valid
                // day and the order is complete; e.g. ending on the 10th, it is still shown at any
                // time on the 10th.
                if (endDatePlusOneDay != null && currentDate.before(endDatePlusOneDay)
                        && item.isOrderCompleted()) {
                    String dateFormat = O2ODateFormatter.renderDate(endDate);
                    // VoucherExpiryUtils decides between the expiring-soon and the plain
                    // valid-until caption; both format the same rendered end date.
                    String caption = getString(VoucherExpiryUtils.isExpiringSoon(currentDate, endDatePlusOneDay) ?
                                    R.string.o2o_valid_until_expiring_input : R.string.o2o_valid_until_input,
                            dateFormat);

                    MallWidgetBean bean = new MallWidgetBean();
                    bean.setHeadline(product.getProductName());
                    bean.setTitle(getString(R.string.o2o_quantity, product.getQuantity()));
                    // The amount is formatted with two decimals in the default locale, so 12.5
                    // becomes "12.50", or "12,50" where a comma is the decimal mark.
                    bean.setSubtitle(getString(R.string.app_currency,
                            String.format(Locale.getDefault(), "%.2f", payment.getOrderAmount())));
                    bean.setCaption(caption);
                    // The whole order is stored as JSON on the bean.
                    bean.setDynamicItem(JSON.toJSONString(item));
                    widgets.add(bean);
                    count++;

                    // numItems of 0 or less falls back to a cap of 5 shown vouchers.
                    int max = numItems > 0 ? numItems : 5;
                    if (count >= max) {
                        break;
                    }
                }
                responseSize++;
            }
        }
        getMallWidgetAdapter().updateData(widgetType, apiType, responseSize, widgets);
    }

    private void parseRecentlyViewed(JSONObject jsonObject, String widgetType, String apiType, int numItems) {
        List<MallWidgetBean> widgets = null;
        int count = 0;

        ResponseWrapper data = JsonObjectUtils.parseObject(jsonObject.toJSONString(),
                ResponseWrapper.class);
        // Each level of the response is null-checked; if any is missing, the adapter gets a null
        // list and a count of 0.
        if (data != null && data.getResponse() != null
                && data.getResponse().getItemsView() != null
                && data.getResponse().getItemsView().getItemViews() != null) {

            widgets = new ArrayList<>();
            int responseSize = data.getResponse().getItemsView().getItemViews().size();

            for (ProductSummary item : data.getResponse().getItemsView().getItemViews()) {

                MallWidgetBean widget = new MallWidgetBean();
                widget.setTitle(item.getProductName());
                widget.setSubtitle(item.getProductPrice());
                widget.setImageUrl(item.getProductImgUrl());
                widget.setContentType("mini-app");
                widget.setContentTypeRef("MINI00001");
                widget.setContentUrl(item.getProductPageUrl());
                widgets.add(widget);
                count++;

                // At most six beans are built, whatever numItems says.
                if (count >= 6) {
                    break;
                }
            }
            // The count passed on is the full list size, not the number of beans; e.g. 10 viewed
            // items give 6 beans and a count of 10.
            count = responseSize;
        }
        getMallWidgetAdapter().updateData(widgetType, apiType, count, widgets);
    }

    private void loadWidgets(List<MallWidgetBean> widgets) {
        try {
            // The list is brought to the top before the new widgets replace the old ones.
            scrollToTopIfNeeded();

            // requireContext throws IllegalStateException when detached; that is not a
            // JSONException, so the catch below does not handle it.
            Context context = requireContext();
            if (null != widgets) {
                List<MallWidgetBean> finalWidgetsList = new ArrayList<>();
                for (MallWidgetBean widget : widgets) {
                    finalWidgetsList.add(widget);

                    // State 1 is set for widgets that need no request: those without an API URL,
                    // the endless tabs and coupons. State 0 is set for widgets fetched below.
                    if (TextUtils.isEmpty(widget.getApiUrl())
                            || widget.getWidgetType().equals("pm-endless-scroll")
                            || widget.getWidgetType().equals("coupon-widget")) {
                        widget.setState(1);
                    } else {
                        widget.setState(0);

                        Uri.Builder builder = Uri.parse(widget.getApiUrl()).buildUpon();

                        switch (widget.getApiType()) {
                            // With a mall access token, a base URL such as .../recent gains the
                            // mall id, "1" and limit=7, giving .../recent/{id}/1?limit=7; without
                            // a token it is requested unchanged.
                            case "recently-viewed":
                                if (!TextUtils.isEmpty(userSession.getPrestoMallAccessToken())) {
                                    builder.appendPath(userSession.getPrestoMallId());
                                    builder.appendPath("1");
                                    builder.appendQueryParameter("limit", String.valueOf(7));
                                }
                                break;

                            case "redemption":
                                if (!TextUtils.isEmpty(userSession.getPrestoMallAccessToken())) {
                                    builder.appendPath(userSession.getPrestoMallId());
                                    builder.appendPath("1");
                                }
                                break;
                        }
                        // Top-level fetches pass no child API type, so onDynamicLoaded routes the
                        // response by this widget's own API type.
                        viewModel.dynamic(context, builder.build().toString(),
                                widget.getWidgetType(), widget.getApiType(), null, widget.getNumItems());
                    }

                    String childApiType = widget.getApiType();
                    int childState = widget.getState();

                    // Children are examined only for widgets that made no request of their own and
                    // have items.
                    if (childState != 0
                            && !ListUtils.isEmpty(widget.getItems())) {
                        for (MallWidgetBean childWidget : widget.getItems()) {
                            if (TextUtils.isEmpty(childWidget.getApiUrl())) {

                                // Children without a URL get their display text here: the minimum
                                // spend as caption and, for coupons, the discount as subtitle.
                                if ("coupon-widget".equalsIgnoreCase(widget.getWidgetType())) {
                                    childWidget.setCaption(context.getString(
                                            R.string.min_spend_rm_amount,
                                            AppUtils2.getCorrectDecimalAmount(childWidget.getMinSpend())));

                                    if (childWidget.getDiscountAmount() != 0) {
                                        childWidget.setSubtitle(
                                                AppUtils2.getCorrectDecimalAmount(childWidget.getDiscountAmount()));
                                    } else if (childWidget.getDiscountPercent() != 0) {
                                        // The percent is cast to int, so 12.9 becomes "12%"; a
                                        // discount amount, when non-zero, takes precedence over
                                        // the percent.
                                        childWidget.setSubtitle((int) childWidget.getDiscountPercent() + "%");
                                    }
                                }
                                //Keep existing childState
                            } else {
                                // The parent's API type becomes "parent-" plus the child's type,
                                // which is what the response later carries as its parent API type,
                                // while routing uses the child type.
                                childApiType = "parent-" + childWidget.getApiType();

                                Uri.Builder builder = Uri.parse(childWidget.getApiUrl())
                                        .buildUpon();

                                // Only cart children get the mall id appended to their URL, and
                                // only when a mall access token exists.
                                if ("presto-mall-cart".equals(childWidget.getApiType())) {
                                    if (!TextUtils.isEmpty(userSession.getPrestoMallAccessToken())) {
                                        builder.appendPath(userSession.getPrestoMallId());
                                    }
                                }

                                viewModel.dynamic(context, builder.build().toString(),
                                        widget.getWidgetType(), childApiType, childWidget.getApiType(),
                                        widget.getNumItems());

                                //Fetch only 1 childWidget data at a time
                                childState = 0;
                                break;
                            }
                        }
                        // Written back after the loop; a parent whose children all lack URLs keeps
                        // its own API type and state.
                        widget.setApiType(childApiType);
                        widget.setState(childState);
                    }
                }
                // The adapter receives the same bean objects whose states were just set, in layout
                // order.
                getMallWidgetAdapter().updateData(finalWidgetsList);
                // The balance is reloaded only when no wallet info is cached; otherwise the wallet
                // widget is redrawn from what is held.
                refreshWallet(userSession.getWalletBalanceInfo() == null);
            }
        } catch (JSONException e) {
            // Only fastjson errors are caught; the message is logged, and the adapter keeps
            // whatever it had before.
            Logger.e(e.getMessage());
        }
    }

    private void parseMadnessHour(JSONObject jsonObject, String url, String widgetType, String apiType,
            int numItems) {
        List<MallWidgetBean> widgets = null;
        int responseSize = 0;

        DealSections data = JsonObjectUtils.parseObject(jsonObject.toJSONString(),
                DealSections.class);
        // With fewer than six entries the widget is marked failed and nothing else is sent for it;
        // otherwise exactly six beans are built, and numItems does not change that cap.
        if (data != null && data.getShList() != null) {
            widgets = new ArrayList<>();
            Uri uri = Uri.parse(url);
            responseSize = data.getShList().size();

            if (responseSize < 6) {
                getMallWidgetAdapter().updateItemStateFailed(widgetType, apiType);
                return;
            }

            int count = 0;
            for (DealProduct product : data.getShList()) {
                MallWidgetBean widget = new MallWidgetBean();
                widget.setHeadline(product.getProductName());
                widget.setTitle(product.getPrice().getDiscountedPriceText());
                widget.setSubtitle(getString(R.string.app_strike,
                        product.getPrice().getSellingPriceText()));
                widget.setCaption(product.getPrice().getDiscountPercentText());
                widget.setImageUrl(uri.getScheme() + ":" + product.getImage().getMobileImage());
                widget.setContentType("mini-app");
                widget.setContentTypeRef("MINI00001");
                widget.setContentUrl(uri.getScheme() + "://" + uri.getAuthority()
                        + product.getProductUrl());
                widgets.add(widget);
                count++;

                if (count >= 6) {
                    break;
                }
            }
        }
        getMallWidgetAdapter().updateData(widgetType, apiType, responseSize, widgets);
    }

    private void parseMadnessSale(JSONObject jsonObject, String url, String widgetType, String apiType,
            int numItems) {
        List<MallWidgetBean> widgets = null;
        int responseSize = 0;

        DealSections data = JsonObjectUtils.parseObject(jsonObject.toJSONString(),
                DealSections.class);
        if (data != null && data.getSdList() != null) {
            widgets = new ArrayList<>();
            Uri uri = Uri.parse(url);
            responseSize = data.getSdList().size();

            int count = 0;
            for (DealProduct product : data.getSdList()) {
                // The struck-out selling price appears only when the discount percent is above
                // zero; otherwise the subtitle is the blank string resource.
                String subTitle = product.getPrice().getDiscountPercent() > 0 ?
                        getString(R.string.app_strike,
                                product.getPrice().getSellingPriceText()) : getString(
                        R.string.blank);

                MallWidgetBean widget = new MallWidgetBean();
                widget.setHeadline(product.getProductName());
                widget.setTitle(product.getPrice().getDiscountedPriceText());
                widget.setSubtitle(subTitle);
                widget.setCaption(product.getPrice().getDiscountPercentText());
                widget.setImageUrl(uri.getScheme() + ":" + product.getImage().getMobileImage());
                widget.setContentType("mini-app");
                widget.setContentTypeRef("MINI00001");
                widget.setContentUrl(uri.getScheme() + "://" + uri.getAuthority()
                        + product.getProductUrl());
                widgets.add(widget);
                count++;

                // numItems of 0 or less falls back to 20 beans; responseSize still reports the
                // full list.
                int max = numItems > 0 ? numItems : 20;
                if (count >= max) {
                    break;
                }
            }
        }
        getMallWidgetAdapter().updateData(widgetType, apiType, responseSize, widgets);
    }

    private boolean checkProfileSetup(CompleteProfileSetupType setupType) {
        // Returns the helper's answer; callers go on to the payment screen only when it is true,
        // and otherwise the helper may run its flow through activityResultLauncher.
        return profileFlowHelper.checkAndLaunchCompleteProfileFlow(binding.getRoot()
                        .getContext(), this, this, activityResultLauncher,
                setupType);
    }

    // Looks up the first visible widget once scrolling has settled
    private void notifyFirstVisibleItem(RecyclerView recyclerView) {
        final LinearLayoutManagerWrapper layoutManager = (LinearLayoutManagerWrapper) recyclerView.getLayoutManager();
        // Falls back to position 0 when the list has no layout manager; a list with no visible
        // item gives -1.
        int firstVisibleItemPosition = 0;
        if (layoutManager != null) {
            firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        }

        MallWidgetCallbacks adapter = (MallWidgetCallbacks) recyclerView.getAdapter();
        if (adapter != null) {
            adapter.getItem(firstVisibleItemPosition);
        }
    }

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    private MotionLayout getMotionLayoutView() {
        return binding.motionLayout;
    }

    private TabLayout getTabLayoutView() {
        return binding.tabLayout;
    }

    public void disableMotionLayoutTransition() {
        // Disarms the header collapse so list scrolling no longer drives the MotionLayout.
        getMotionLayoutView()
                .getTransition(R.id.endlessScrollTransition)
                .setEnable(false);
    }

    public void enableMotionLayoutTransition() {
        // The transition is armed only while the endless-tab header is visible, so layouts without
        // tabs never collapse.
        if (binding.headerLayout.getVisibility() == View.VISIBLE) {
            getMotionLayoutView()
                    .getTransition(R.id.endlessScrollTransition)
                    .setEnable(true);
        }
    }

    public int getCurrentTransitionState() {
        return getMotionLayoutView().getCurrentState();
    }

    private MallWidgetCallbacks getMallWidgetAdapter() {
        // Returns null until setupRecyclerView has set the adapter; updateWalletWidget checks for
        // that.
        return (MallWidgetCallbacks) getRecyclerView().getAdapter();
    }

    public WeakReference<ProductsTabFragment> get_currentProductsPage() {
        return currentProductsPageRef;
    }

    public void set_currentProductsPage(ProductsTabFragment currentProductsPage) {
        // Wraps the page in a new weak reference so the fragment never keeps a dismissed page
        // alive.
        this.currentProductsPageRef = new WeakReference<>(currentProductsPage);
    }

    @Override
    public <T extends Object> void onClickContent(MallWidgetBean widgetBean, int position, String apiType,
            String widgetType, T itemData) {
        // Handles a widget tap in two steps: first analytics chosen by widget type, then
        // navigation chosen by content type.
        String contentType = widgetBean.getContentType();
        String contentTypeRef = widgetBean.getContentTypeRef();
        String contentUrl = widgetBean.getContentUrl();
        String customContentName = widgetBean.getCustomContentName();

        Bundle params = new Bundle();
        String label = "";
        switch (widgetType) {
            case "banner-carousel": //Banner Carousel
                if (!TextUtils.isEmpty(widgetBean.getName())) {
                    label = widgetBean.getName();
                }
                params.putString("label", label);
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("category", AnalyticsConstants.Params.CAROUSEL_BANNER.getParam());
                params.putString("promotion_id", widgetBean.getWidgetItemRefNum());
                analyticsTracker.logEvent(AnalyticsConstants.Events.SELECT_PROMOTION.getEventName(), params);
                break;
            case "three-ads-widget": //3 Ads
                if (!TextUtils.isEmpty(widgetBean.getName())) {
                    label = widgetBean.getName();
                }
                params.putString("label", label);
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("category", AnalyticsConstants.Params.THREE_ADS.getParam());
                params.putString("promotion_id", widgetBean.getWidgetItemRefNum());
                analyticsTracker.logEvent(AnalyticsConstants.Events.SELECT_PROMOTION.getEventName(), params);
                break;
            case "pm-services": //Highlights
                if (!TextUtils.isEmpty(widgetBean.getName())) {
                    label = widgetBean.getName();
                }
                params.putString("label", label);
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("category", AnalyticsConstants.Params.HOME_HIGHLIGHTS.getParam());
                params.putString("promotion_id", widgetBean.getWidgetItemRefNum());
                analyticsTracker.logEvent(AnalyticsConstants.Events.SELECT_PROMOTION.getEventName(), params);
                break;
            case "wallet-widget":
                // The wallet label depends on the content type; any other content type is logged
                // without a label.
                if (null != contentType) {
                    switch (contentType) {
                        case "loyalty-details":
                            if (itemData instanceof LoyaltyInfoItem) {
                                LoyaltyInfoItem infoItem = (LoyaltyInfoItem) itemData;
                                params.putString("label",
                                        infoItem.getWidgetTitle());
                            }
                            break;

                        case "credits-details":
                            params.putString("label", "Credits");
                            break;

                        case "prestopay-details":
                            params.putString("label", "Wallet");
                            break;
                    }
                }
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("category", AnalyticsConstants.Params.HOME_TILES.getParam());
                analyticsTracker.logEvent(AnalyticsConstants.Events.TAP.getEventName(), params);
                break;
            case "scrollable-service":
            case "service":
                if (!TextUtils.isEmpty(widgetBean.getName())) {
                    label = widgetBean.getName();
                }
                params.putString("label", label);
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("category", AnalyticsConstants.Params.HOME_TILES.getParam());
                analyticsTracker.logEvent(AnalyticsConstants.Events.TAP.getEventName(), params);
                break;
            case "coupon-widget":
                // The label is the title, else the name, else empty, lower-cased in the English
                // locale; the value is the subtitle, which for coupons holds the discount text
                // from loadWidgets.
                label = widgetBean.getTitle() != null ? widgetBean.getTitle() : "";
                if (label.isEmpty()) {
                    label = widgetBean.getName() != null ? widgetBean.getName() : "";
                }

                params.putString("label", label.toLowerCase(Locale.ENGLISH));
                params.putString("screenName", AnalyticsConstants.Params.HOME.getParam());
                params.putString("value", widgetBean.getSubtitle());
                params.putString("category", AnalyticsConstants.Params.HOMECOUPONS.getParam());
                analyticsTracker.logEvent(AnalyticsConstants.Events.TAP.getEventName(), params);
                break;
            default:
                break;
        }

        // -1 marks no match. The public-link and dynamic-link codes and every unmatched type,
        // including a null one mapped to "", all end in the browser branch.
        int dest = - 1;
        switch (contentType == null ? "" : contentType) {
            case "prestopay-details":
                dest = 1;
                break;
            case "credits-details":
                dest = 2;
                break;
            case "loyalty-details":
                dest = 3;
                break;
            case "download-coupon":
                dest = 4;
                break;
            case "mini-app":
                dest = 5;
                break;
            case "public-link":
                dest = 7;
                break;
            case "dynamic-link":
                dest = 8;
                break;
            case "wallet-landing":
                dest = 0;
                break;
            default:
                break;
        }
        switch (dest) {
            case 0:
                // The host listener is set in onAttach, so a wallet-landing tap needs the fragment
                // attached.
                mainActivityListener.onWalletWidgetClick();
                break;
            case 1: {
                // Codes 1 and 2 run the same steps; the payment type comes from the content type,
                // so code 2 always opens credits and code 1 opens the wallet.
                if (userSession.isLoggedIn()) {
                    // The details screen opens only when the profile check passes, i.e. a mobile
                    // number is set up; a logged-out user goes to the intro screen.
                    if (checkProfileSetup(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {

                        PaymentMethodType targetPayMethod = contentType.equals(
                                        "prestopay-details") ? PaymentMethodType.PRESTO_PAY
                                : PaymentMethodType.CREDITS;

                        startActivity(PaymentMethodDetailsActivity.getStartIntent(
                                requireContext(), null, targetPayMethod.getValue()));
                    }
                } else {
                    startActivity(new Intent(binding.getRoot()
                            .getContext(), IntroNordeMexActivity.class));
                }
                break;
            }
            case 2: {
                if (userSession.isLoggedIn()) {
                    if (checkProfileSetup(CompleteProfileSetupType.SETUP_MOBILE_NUM)) {

                        PaymentMethodType targetPayMethod = contentType.equals(
                                        "prestopay-details") ? PaymentMethodType.PRESTO_PAY
                                : PaymentMethodType.CREDITS;

                        startActivity(PaymentMethodDetailsActivity.getStartIntent(
                                requireContext(), null, targetPayMethod.getValue()));
                    }
                } else {
                    startActivity(new Intent(binding.getRoot()
                            .getContext(), IntroNordeMexActivity.class));
                }
                break;
            }
            case 3: {
                if (userSession.isLoggedIn()) {
                    // Loyalty taps need a mobile number on the session and a LoyaltyInfoItem
                    // payload; the item's type is used as the account number.
                    if (!userSession.isMobileNumEmpty()) {
                        if (itemData instanceof LoyaltyInfoItem) {
                            LoyaltyInfoItem infoItem = (LoyaltyInfoItem) itemData;
                            String loyaltyAccountNo = infoItem.getType();

                            if (infoItem.getAccountStatus() != null) {
                                switch (infoItem.getAccountStatus()) {
                                    case NORMAL_PRINCIPAL:
                                    case NORMAL_SUPPLEMENTARY:
                                    case MISSING_POINTS:
                                        startActivity(PaymentMethodDetailsActivity
                                                .getStartIntent(binding.getRoot()
                                                        .getContext(), null,
                                                        loyaltyAccountNo));
                                        break;

                                    case UNLINKED:
                                        // Unlinked accounts start registration, using the
                                        // disposables held by the base class and this fragment's
                                        // screen tag.
                                        registerLoyaltyTool.initPrestoLoyaltyRegister(disposables,
                                                ScreenTag.MallFragmentTag.INSTANCE,
                                                userSession.getLoginToken(),
                                                loyaltyAccountNo);
                                        break;

                                    default:
                                        break;
                                }
                            }
                        }
                    }
                } else {
                    startActivity(new Intent(binding.getRoot()
                            .getContext(), IntroNordeMexActivity.class));
                }
                break;
            }
            case 4: {
                // The coupon title, or an empty string when it is null, is copied under the label
                // "Coupon", and a toast confirms it.
                if (userSession.isLoggedIn()) {
                    String couponLabel = "Coupon";
                    String couponValue = widgetBean.getTitle() != null ? widgetBean.getTitle() : "";
                    TextHelper.INSTANCE.copyToClipboard(requireContext(), couponLabel, couponValue);

                    toastHelper.setTextAndShow(R.string.coupon_copied_toast);
                } else {
                    startActivity(new Intent(binding.getRoot()
                            .getContext(), IntroNordeMexActivity.class));
                }
                break;
            }
            case 5: {
                // A custom content name, when present, is passed to the mini-app launcher together
                // with its reference and URL.
                if (!TextUtils.isEmpty(customContentName)) {
                    miniAppLauncher.accessMiniApp(requireContext(), customContentName,
                            contentTypeRef,
                            contentUrl);
                } else {
                    miniAppLauncher.accessMiniApp(requireContext(), contentTypeRef,
                            contentUrl);
                }
                break;
            }
            case 7:
            case 8:
            default: {
                // A missing handler for the browser intent is caught, then shown as a toast and
                // logged, so the tap does not crash the screen.
                Intent intent = AppUtils.getBrowserIntent(context, contentUrl);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    toastHelper.setTextAndShow("No Activity found to handle Intent");
                    Logger.logException(e);
                }
                break;
            }
        }
    }

    private void refreshWallet(boolean load) {
        // With load true and a logged-in user the balance is fetched, and onWalletBalanceLoaded
        // redraws later; in every other case the widget is redrawn at once.
        if (load && userSession.isLoggedIn()) {
            viewModel.getWalletBalance();
        } else {
            updateWalletWidget();
        }
    }

    private void updateWalletWidget() {
        if (getMallWidgetAdapter() != null) {
            // The wallet bean is found by widget type, and its current children are re-sent so the
            // adapter redraws them.
            MallWidgetBean item = getMallWidgetAdapter().findItem(data -> isWalletWidget((MallWidgetBean) data));
            if (item != null) {
                getMallWidgetAdapter().updateData("wallet-widget", "",
                        item.getItems().size(), item.getItems());
            }
        }
    }

    @Override
    public void onClickRedemption(OrderItemJson item, int position, String apiType,
            String widgetType) {
        // Opens the order detail screen for the tapped voucher; position and types are not read.
        startActivity(O2OActivity.getStartIntent(context, item));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Lets this fragment take part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // no implementation
    }

    @Override
    public void onCompleteProfileSuccess() {
        // no implementation
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // A host that is not a HomeCallback makes attach fail with a ClassCastException naming
            // the context.
            mainActivityListener = (HomeCallback) context;
        } catch (ClassCastException castException) {
            throw new ClassCastException(
                    context.toString() + " must implements MainActivityListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loyalty tool and mini-app launcher are bound to this fragment before the view
        // model's observers are attached.
        registerLoyaltyTool.init(this);
        miniAppLauncher.init(getLifecycle());
        initViewModel();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_mall, container, false);
        // The view is inflated and then bound, so binding is set before the toolbar and bus
        // handlers use it; content setup waits for onViewCreated.
        binding = (MallBinding) DataBindingUtil.bind(root);
        initToolbar();
        // Bus subscriptions are made each time a view is created, with the fragment as owner.
        initEventBus();
        return root;
    }

    @Override
    public boolean onFragmentTabSelectedClick() {
        // Pending guest data takes priority; otherwise the header collapses back, the current
        // product tab goes to its top, and the main list scrolls to the top, or refreshes when it
        // is already there. The method always returns false.
        if (pendingGuestDataTool.pairData.hasData()) {
            publishPendingGuestEvent();
        } else {
            getMotionLayoutView().transitionToState(R.id.start);

            if (get_currentProductsPage() != null && get_currentProductsPage().get() != null) {
                ProductsTabFragment currentTab = get_currentProductsPage().get();
                currentTab.scrollListToTop();
            }

            RecyclerView recyclerView = getRecyclerView();
            final int firstVisibleItemPosition = getLayoutManager2()
                    .findFirstCompletelyVisibleItemPosition();
            if (firstVisibleItemPosition != 0) {
                recyclerView.scrollToPosition(0);
            } else {
                onRefresh();
            }
        }
        return false;
    }

    @Override
    public void onFragmentRefreshTriggered() {
        onRefresh();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reapplies the status bar mode last chosen by the scroll listener whenever visibility
        // changes.
        StatusBarHelper.setLightStatusBar(getActivity(), statusBarLight);
    }

    @Override
    public void onRefresh() {
        // The header is reset to start before the layout reloads; the wallet reload then follows
        // from loadWidgets when the new layout arrives.
        getMotionLayoutView().transitionToState(R.id.start);
        viewModel.screenLayoutWidgets();
        refreshInboxUnreadCount();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // System insets are applied as padding on the content before the widgets are set up.
        InsetsUtil.applySystemInsetPadding(binding.contentLayout,
                0);
        initContent();
    }

    public void showBadgeOnInboxIcon(int count) {
        // Zero or a negative count hides the badge, but its text is still updated.
        binding.emptyText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        binding.emptyText.setText(String.valueOf(count));
    }

    public void triggerTransitionToEnd() {
        // Collapses the header only when the endless-tab header is visible.
        if (binding.headerLayout.getVisibility() == View.VISIBLE) {
            getMotionLayoutView().transitionToEnd();
        }
    }

    private static void bindTabView(LoginTabsPagerAdapter pagerAdapter, TabLayout.Tab tab, int position) {
        tab.setCustomView(pagerAdapter.getTabView(position));
    }

    private ArrayList buildTabFragments(List<MallWidgetBean> endlessScrollProducts) {
        // Each tab page gets its bean as a parcelable under "widget_bean", in the same order as
        // the titles built in setupTabs.
        ArrayList endlessScrollTabFragments = new ArrayList<>();
        for (MallWidgetBean endlessScrollBean : endlessScrollProducts) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("widget_bean", endlessScrollBean);

            endlessScrollTabFragments.add(EndlessProductsFragment.newInstance(bundle));
        }
        return endlessScrollTabFragments;
    }

    private void onActivityResultReceived(ActivityResult result) {
        // The result is handed to the profile helper under a fixed request code, because this
        // launcher does not carry a code of its own.
        profileFlowHelper.evaluateOnActivityResult(1034, result.getResultCode(),
                result.getData());
    }

    private void onDynamicLoaded(MallViewModel.DynamicSuccess dynamicObject) {
        JSONObject jsonObject = dynamicObject.getJsonObject();
        String url = dynamicObject.getUrl();

        String widgetType = dynamicObject.getWidgetType();
        String apiType = dynamicObject.getParentApiType();
        String childApiType = dynamicObject.getChildApiType();
        int numItems = dynamicObject.getNumItems();

        // The child type wins when present. A cart child arrives with parent type
        // "parent-presto-mall-cart" and child type "presto-mall-cart" and goes to
        // updateCartChildCount; unknown types fall through, so that widget gets no update from
        // here.
        switch (TextUtils.isEmpty(childApiType) ? apiType : childApiType) {
            case "presto-mall-cart":
                updateCartChildCount(jsonObject, widgetType, apiType, childApiType);
                break;
            case "madness-hour":
                parseMadnessHour(jsonObject, url, widgetType, apiType, numItems);
                break;
            case "madness-sale":
                parseMadnessSale(jsonObject, url, widgetType, apiType, numItems);
                break;
            case "recently-viewed":
                parseRecentlyViewed(jsonObject, widgetType, apiType, numItems);
                break;

            case "redemption":
                parseRedemption(jsonObject, widgetType, apiType, numItems);
                break;

            case "exclusive-deals":
                parseExclusiveDeals(jsonObject, url, widgetType, apiType, numItems);
                break;
        }
    }

    private void scrollToEndOfList() {
        RecyclerView recyclerView = getRecyclerView();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Throws NullPointerException when the list has no adapter; the item count is taken now
        // and the scroll runs 500 ms later.
        Objects.requireNonNull(adapter);
        int itemCount = adapter.getItemCount();
        recyclerView.postDelayed(() -> scrollToLastItem(recyclerView, itemCount), 500L);
    }

    private void scrollToLastItem(RecyclerView recyclerView, int itemCount) {
        // Scrolls to the index counted earlier, then collapses the header if the tab header is
        // visible.
        recyclerView.scrollToPosition(itemCount - 1);
        triggerTransitionToEnd();
    }

    /**
     * Restyles the toolbar as the list scrolls and arms or disarms the header collapse depending
     * on whether the end of the list is reached.
     */
    private class MallScrollListener extends RecyclerView.OnScrollListener {

        private final Context context;
        /**
         * Pixel offset below which the toolbar icons and backgrounds keep fading.
         */
        private final int walletThreshold;

        public MallScrollListener(Context context) {
            this.context = context;
            walletThreshold = context.getResources()
                    .getDimensionPixelSize(R.dimen.search_bottom_threshold);
        }

        private void updateHeaderAlpha(int yOffset) {
            // The pixel offset is converted to dp and alpha is 2.3 per dp; e.g. at density 3 an
            // offset of 9 px gives 3 dp and 6.9, applied to backgrounds as 6.
            int topDp = (int) (yOffset / context.getResources().getDisplayMetrics().density);
            if (binding.contentLayout.getBackground() != null) {
                binding.contentLayout.setBackgroundColor(Color.WHITE);
            }

            final float alphaVal = 2.3f * topDp;

            // Offsets of 0 to 9 px keep the top look with white icons, a red badge on white and a
            // dark status bar; any larger offset switches to grey icons, a white badge on red and
            // a light status bar.
            if (yOffset >= 0 && yOffset < 10) {

                binding.searchIcon.setImageResource(R.drawable.ic_scan_white);
                binding.logoImage.setImageResource(R.drawable.ic_bell_white);
                binding.emptyText.setTextColor(ContextCompat.getColor(context, R.color.primary_red));
                binding.emptyText.setBackgroundResource(R.drawable.bg_badge_white);
                binding.toolbarLayout.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.corner_white_solid));
                binding.contentLayout.getBackground().setAlpha((int) alphaVal);
                binding.divider.getBackground().setAlpha((int) alphaVal);
                StatusBarHelper.setLightStatusBar(getActivity(), false);
                statusBarLight = false;
            } else {
            	StatusBarHelper.setLightStatusBar(getActivity(), true);
                statusBarLight = true;
                binding.searchIcon.setImageResource(R.drawable.ic_scan_grey);
                binding.logoImage.setImageResource(R.drawable.ic_bell_grey);
                binding.emptyText.setTextColor(ContextCompat.getColor(context, R.color.presto_white));
                binding.emptyText.setBackgroundResource(R.drawable.bg_badge_red);
                binding.toolbarLayout.setBackground(
                        ContextCompat.getDrawable(context, R.drawable.corner_light_gray_solid));

                // Fading happens only below the threshold; past it the alpha values stay as last
                // set.
                final boolean toolbarAnimation = yOffset < walletThreshold;
                if (toolbarAnimation) {
                    binding.searchIcon.setAlpha(alphaVal);
                    binding.logoImage.setAlpha(alphaVal);
                    binding.contentLayout.getBackground().setAlpha((int) alphaVal);
                    binding.divider.getBackground().setAlpha((int) alphaVal);
                }
            }
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int state) {
            super.onScrollStateChanged(recyclerView, state);
            // The first visible item is looked up only once scrolling has stopped.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                notifyFirstVisibleItem(recyclerView);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // The offset is read from the main list, whichever list sent the callback.
            int yOffset = getRecyclerView().computeVerticalScrollOffset();
            updateHeaderAlpha(yOffset);

            // When the last item is visible the collapse is armed, and unless a load is running
            // the header collapses at once.
            if (Boolean.TRUE.equals(AppUtils2.isLastItemVisible(recyclerView))) {
                enableMotionLayoutTransition();
                if (! loading) {
                    triggerTransitionToEnd();
                }
            } else {
                // Away from the end, a header still at start with an armed transition is disarmed,
                // so scrolling back up does not drive the MotionLayout.
                if (getMotionLayoutView().getCurrentState() == R.id.start && checkEndlessScroll()) {
                    disableMotionLayoutTransition();
                }
            }
        }
    }
}
