/*
 * Account tab screen: it binds the injected User into the layout, lists widgets picked from a
 * cached layout, shows a banner while the profile is incomplete, and opens profile, settings,
 * friends, help, legal and web pages from its rows. onViewCreated subscribes to LiveDataBus
 * events, builds the toolbar and widget adapter through initView, and then runs setupViewModel.
 * setupViewModel wires the click listeners, observes AccountViewModel results and starts the
 * profile and credential fetches. Results come back through those observers and redraw the binding
 * and the widget list, while bus events and onHiddenChanged re-run parts of the same setup.
 */
package com.obbeza.presto.deals.ui.account;

import app.deals.MiniAppAccessor;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.MallWidgetBean;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.friends.userqrcode.QRCodeActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.mall.MallAdapterType;
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.o2o.O2OActivity;
import com.obbeza.presto.deals.ui.o2o.remote.input.OrderItemJson;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.ui.webview.payment.PaymentWebViewActivity;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.widget.recyclerview.LinearLayoutManagerWrapper;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import app.binding.FragmentAccountBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.livedata.LiveDataBus;
import app.nordemex.auth.AuthEntryLauncher;
import app.user.User;

import ui.widget.AppToast;

import app.home.HomeCallback;

import guestlogin.GuestBottomSheetListener;

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool;

import app.ui.InsetsUtil;
import statusbar.StatusBarHelper;

public class AccountFragment extends HiltAccountFragment
        implements MallWidgetCallbacks.MallWidgetListener, GuestBottomSheetListener {

    /**
     * These six fields are package-private so AccountFragmentMembersInjector can assign them. They
     * must be set before onCreate, which already calls miniAppAccessingTool.
     */
    AppToast toast;
    User user;
    AuthEntryLauncher entryFlowTool;
    MiniAppAccessor miniAppAccessingTool;
    CompleteProfileLauncher completeProfileTool;
    AnalyticsTool analyticsTool;

    private AccountViewModel viewModel;
    private FragmentAccountBinding binding;
    /**
     * Set from getContext() in setupViewModel and read by several open methods, so those methods
     * rely on setupViewModel having run first.
     */
    private Context context;
    private MenuItem qrMenuItem;
    /**
     * Filled by fetchProfileDetails from the cache. They stay null until that method runs.
     */
    private String termsUrl, privacyUrl;
    private HomeCallback mainActivityListener;
    /**
     * The view lifecycle owner that the view-model observers were last registered with.
     * setupViewModel compares against it so that repeated setup on the same view adds no duplicate
     * observers.
     */
    private LifecycleOwner observedOwner;


    public AccountFragment() {
        // Required empty public constructor
    }

    @Override
    public <T> void onClickContent(MallWidgetBean pBean, int pPosition, String pPageId, String pWidgetId,
                               T pContents) {
        String contentType = pBean.getContentType();
        String widgetType = pBean.getContentTypeRef();
        String itemUrl = pBean.getContentUrl();
        String contentName = pBean.getCustomContentName();
        // A switch on a null String throws NullPointerException, so beans must carry a content
        // type. "mini-app" opens the mini app and passes the custom name only when one is set;
        // every other type opens itemUrl in a browser.
        switch (contentType) {
            case "mini-app":
                if(!TextUtils.isEmpty(contentName))
                    miniAppAccessingTool.accessMiniApp(requireContext(), contentName, widgetType, itemUrl);
                else miniAppAccessingTool.accessMiniApp(requireContext(), widgetType, itemUrl);
                break;
            default:
                // Reads the context field, so this path needs setupViewModel to have run.
                Intent browserIntent = com.obbeza.presto.deals.utils.AppUtils.getBrowserIntent(context, itemUrl);
                try {
                    startActivity(browserIntent);
                } catch (ActivityNotFoundException ex) {
                    toast.setTextAndShow("No Activity found to handle Intent");
                    Logger.logException(ex);
                }
        }
    }

    @Override
    public void onClickRedemption(OrderItemJson pOrderData, int pIndex, String pWidgetId, String pAction) {
        startActivity(O2OActivity.getStartIntent(getContext(), pOrderData));
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Gives the mini-app accessor the fragment lifecycle before any widget click can reach it.
        miniAppAccessingTool.init(getLifecycle());
    }

    @Override
    public void onCreateOptionsMenu(Menu pMenu, MenuInflater pMenuInflater) {
        // Clearing first keeps items from an earlier inflation from piling up when the menu is
        // rebuilt.
        pMenu.clear();
        pMenuInflater.inflate(R.menu.menu_account, pMenu);
        // Kept so that updateMenuVisibility can toggle the QR item later as the login state
        // changes.
        qrMenuItem = pMenu.findItem(R.id.menu_item_qr);
        updateMenuVisibility();
        super.onCreateOptionsMenu(pMenu, pMenuInflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account, container, false);
        // The user is bound here so the first frame already shows user data. bindUser rebinds
        // after profile updates.
        binding.setUser(user);
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs each time the fragment is shown again after being hidden, and re-applies the
        // toolbar, status bar and QR item state.
        if (!hidden) {
            initToolbar();
            StatusBarHelper.applyStatusBarStyle(getActivity(), true);
            updateMenuVisibility();
            // The application flag asks for one rebuild after login. Clearing it straight away
            // stops later shows from rebuilding again.
            if (PucApplication.getInstance().isAccountRefreshAfterLogin()) {
                initView();
                loadLayoutWidgets();
                PucApplication.getInstance().setAccountRefreshAfterLogin(false);
            }
            // The profile is refetched on every show while a logged-in user is not verified or has
            // an unverified email.
            if (user.isLoggedIn() && (!user.isVerified() || !user.isEmailVerified())) {
                fetchProfileDetails();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int menuID = item.getItemId();
        // Returning true marks the QR item as handled; every other item goes to the base class.
        if (menuID == R.id.menu_item_qr) {
            openQrCode();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters. initView installs the widget adapter that loadLayoutWidgets needs,
        // and setupViewModel, which can reach loadLayoutWidgets through fetchProfileDetails, runs
        // after it.
        initEventBus();
        initView();
        setupViewModel();
    }

    // ===========================================================
    // GuestBottomSheetListener
    // ===========================================================

    @Override
    public void onGuestLoginClick() {
        startEntryFlow(AuthType.LOGIN);
    }

    @Override
    public void onGuestSignUpClick() {
        startEntryFlow(AuthType.SIGN_UP);
    }

    private void bindUser() {
        binding.setUser(user);
        // executePendingBindings pushes the new user values to the views at once instead of on the
        // next frame.
        binding.executePendingBindings();
    }

    private void openPartnerPage() {
        // The URL comes from the cached general settings. When the value is null or empty, the
        // click does nothing.
        final String partnerUrl = AppUtils2.getGeneralStringInfoFromAcache(requireContext(), "beOurPartner");
        if ( !TextUtils.isEmpty(partnerUrl)) {
            Intent browserIntent = com.obbeza.presto.deals.utils.AppUtils.getBrowserIntent(requireContext(), partnerUrl);
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                toast.setTextAndShow("No Activity found to handle Intent");
                Logger.logException(ex);
            }
        }
    }

    private void openFriends() {
        Bundle lBundle = new Bundle();
        Context lContext = context;
        lContext.startActivity(FriendsActivity.getStartIntent(lContext, lBundle));
    }

    private void openChat() {
        // Works like openPartnerPage but reads the urlChat entry.
        String chatUrl = AppUtils2.getGeneralStringInfoFromAcache(requireContext(), "urlChat");
        if (!TextUtils.isEmpty(chatUrl)) {
            Intent browserIntent = com.obbeza.presto.deals.utils.AppUtils.getBrowserIntent(requireContext(), chatUrl);
            try {
                startActivity(browserIntent);
            } catch (ActivityNotFoundException ex) {
                toast.setTextAndShow("No Activity found to handle Intent");
                Logger.logException(ex);
            }
        }
    }

    private void openCompleteProfile(View view) {
        launchSetupActivity(CompleteProfileSetupType.SETUP_ALL);
    }

    private void openHelp() {
        startActivity(new Intent(context, HelpActivity.class));
    }

    /**
     * The JSON payload is not read; the list is rebuilt from the cached layout each time.
     */
    private void onLayoutWidgetsLoaded(JSONObject pJsonWidgets) {
        loadLayoutWidgets();
    }

    private void openPaymentPolicy() {
        Context context = requireContext();
        // privacyUrl is whatever fetchProfileDetails last read, and it is null before that call.
        startActivity(PaymentWebViewActivity
                .getStartIntent(context, privacyUrl, context.getString(R.string.web_view_title_policy),  "MINI00001",true));
    }

    private void openProfile() {
        startActivity(new Intent(context, ProfileActivity.class));
    }

    private void openQrCode() {
        Intent i = new Intent(context, QRCodeActivity.class);
        i.putExtra("qrType", 102);
        startActivity(i);
    }

    private void openFriendInvite() {
        startActivity(FriendInviteActivity.getStartIntent(getContext(), null));
    }

    private void openRenvoRio() {
        startActivity(RenvoRioActivity.getStartIntent(getContext(), 1, null));
    }

    private void openSettings() {
        startActivity(new Intent(context, SettingsActivity.class));
    }

    private void openTerms() {
        Context context = requireContext();
        startActivity(PaymentWebViewActivity
                .getStartIntent(context, termsUrl, context.getString(R.string.web_view_title_terms), "MINI00001",true));
    }

    private void startEntryFlow(AuthType authType) {
        entryFlowTool.startEntryFlow(this, authType);
    }
    private void refreshWidgets() {
        // The answer arrives through the getLayoutWidgetSuccess observer and leads to
        // loadLayoutWidgets.
        viewModel.screenLayoutWidgets();
    }

    /**
     * Rebuilds the widget list from the layout cached under acache_layout_account. Only orders
     * widgets (when the user is logged in) and carrot-loyalty widgets pass, both matched ignoring
     * case, and each kept bean gets state 1. With a cache holding orders, carrot-loyalty and
     * banner widgets, a guest sees one widget and a logged-in user sees two.
     */
    private void loadLayoutWidgets() {
        List<MallWidgetBean> beans = new ArrayList<>();
        List<MallWidgetBean> widgetBeans = JsonObjectUtils.parseArray(SharedInstanceProvider.get().getAsString("acache_layout_account"), MallWidgetBean.class);
        // A null parse result leaves the list empty instead of failing.
        if(widgetBeans != null) {
            for(MallWidgetBean bean : widgetBeans) {
                if(("orders".equalsIgnoreCase(bean.getWidgetType()) && user.isLoggedIn())
                        || ("carrot-loyalty".equalsIgnoreCase(bean.getWidgetType()))){
                    bean.setState(1);
                    beans.add(bean);
                }
            }
        }

        // Needs the adapter installed by setupRecyclerView, so initView must run before this.
        getWidgetAdapter().updateData(beans);
        // With no widgets the menu block gets a 10dp top margin, and otherwise none. The cast
        // assumes menuLayout sits inside a LinearLayout.
        int topMargin =  beans.isEmpty() ? DisplayUtils.dip2px(getContext(), 10) : 0;
        ((LinearLayout.LayoutParams) binding.menuLayout.getLayoutParams()).topMargin = topMargin;
    }

    private void onCredentialStatusLoaded(CredentialStatus status) {
        updateProfileBanner(status);
        bindUser();
    }

    private void fetchCredentialStatus() {
        // Guests skip the request, so no credential result and no banner update arrive for them.
        if(user.isLoggedIn())
            viewModel.userCredentialStatus();
    }

    private void updateProfileBanner(CredentialStatus status) {
        // The banner hides only when the transaction PIN, the password and the email are all set
        // up. If any one is missing it shows, and tapping it opens the full setup flow.
        if (status.getTransactionPinSetup() && status.getPasswordSetup() && status.getEmailSetup()) {
            binding.summaryLayout.getRoot().setVisibility(View.GONE);
        } else {
            binding.summaryLayout.getRoot().setVisibility(View.VISIBLE);
            binding.summaryLayout.bannerText.setText(getText(R.string.incomplete_profile_banner_des));
            binding.summaryLayout.getRoot().setOnClickListener(this::openCompleteProfile);
        }
    }

    private void updateMenuVisibility() {
        // The QR item shows only when a login token exists. qrMenuItem is null until
        // onCreateOptionsMenu runs, so earlier calls change nothing.
        if (TextUtils.isEmpty(user.getLoginToken())) {
            if (qrMenuItem != null) {
                qrMenuItem.setVisible(false);
            }
        } else {
            if (qrMenuItem != null) {
                qrMenuItem.setVisible(true);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private MallWidgetCallbacks getWidgetAdapter() {
        // The cast assumes the adapter is the MallWidgetCallbacks set by setupRecyclerView; before
        // that, getAdapter returns null.
        return (MallWidgetCallbacks) getWidgetRecyclerView().getAdapter();
    }

    private void onProfileDetailsLoaded(UserProfileResponse profile) {
        bindUser();
        loadLayoutWidgets();
    }

    private void fetchProfileDetails() {
        // Both branches end in loadLayoutWidgets: guests reach it directly, and logged-in users
        // reach it through onProfileDetailsLoaded once the request succeeds.
        if (user.isLoggedIn()) {
            viewModel.getProfileDetails(requireContext());
        } else {
            loadLayoutWidgets();
        }

        // The legal URLs are read again from the cache on every call, so openTerms and
        // openPaymentPolicy use the values from the most recent fetch.
        termsUrl = AppUtils2.getGeneralStringInfoFromAcache(context, "urlTNC");
        privacyUrl = AppUtils2.getGeneralStringInfoFromAcache(context, "urlPrivacy");
    }

    // ==========================================================
    // Private methods
    // ==========================================================
    private RecyclerView getWidgetRecyclerView() {
        return binding.serviceList;
    }

    private void setupViewModel() {
        // Assigned first because the listeners below lead to methods that read this field.
        context = getContext();
        if (TextUtils.isEmpty(user.getLoginToken())) {
            // Only guests get the bottom sheet listener, which sends its two buttons to the login
            // or sign-up flow.
            binding.guestLoginSheet.setGuestBottomSheetListener(this);
        }
        binding.balanceLayout.setOnClickListener(this::onProfileClick);
        binding.walletLayout.setOnClickListener(this::onSettingsClick);
        binding.bodyLayout.setOnClickListener(this::onFriendsClick);
        binding.menuLayout.setOnClickListener(this::onRedeemClick);
        binding.bottomLayout.setOnClickListener(this::onFriendInviteClick);
        binding.rootLayout.setOnClickListener(this::onTermsClick);
        binding.serviceLayout.setOnClickListener(this::onPaymentPolicyClick);
        binding.headerLayout.setOnClickListener(this::onHelpClick);
        binding.footerLayout.setOnClickListener(this::onChatClick);
        binding.actionLayout.setOnClickListener(this::onPartnerClick);
        // A ViewModelProvider scoped to this fragment returns the same AccountViewModel on every
        // call, so repeated setup keeps its state.
        viewModel = new ViewModelProvider(this).get(AccountViewModel.class);
        LifecycleOwner owner = getViewLifecycleOwner();
        AccountViewModel.AccountEvents events = viewModel.getEvents();
        // A new view brings a new owner, so observers are registered once per view; repeat calls
        // from bus events on the same view skip this block.
        if (owner != observedOwner) {
            observedOwner = owner;
            events.getErrorEventStream().observe(owner, (event) -> {
                PrestoNetworkError error = event;
                showNetworkError(error);
            });
            events.getProfileDetailsSuccess().observe(owner, (event) -> {
                onProfileDetailsLoaded(event);
            });
            events.getUserCredentialStatusSuccess().observe(owner, (event) -> {
                onCredentialStatusLoaded(event);
            });
            events.getLayoutWidgetSuccess().observe(owner, (event) -> {
                onLayoutWidgetsLoaded(event);
            });
        }
        // Both requests answer through the observers registered above.
        fetchProfileDetails();
        fetchCredentialStatus();
    }

    private void setupRecyclerView() {
        // Each initView installs a fresh adapter, which stays empty until loadLayoutWidgets fills
        // it.
        MallWidgetCallbacks adapter = new MallWidgetCallbacks(getContext(), this, user, MallAdapterType.ACCOUNT, miniAppAccessingTool, analyticsTool);
        getWidgetRecyclerView().setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        getWidgetRecyclerView().setAdapter(adapter);
    }

    private void onProfileSetupEvent(Object pEvent) {
        // Starts the profile-completion check, then rebuilds the view and the view-model wiring.
        launchCompleteProfileFlow(CompleteProfileSetupType.SETUP_ALL);
        initView();
        setupViewModel();
    }

    private void onProfileUpdatedEvent(Object pEvent) {
        Logger.d("update details success---> ");
        bindUser();
        loadLayoutWidgets();
    }

    private void onPhotosUpdatedEvent(Object pEvent) {
        Logger.d("update photos success---> ", user.getAvatarPath());
        bindUser();
    }

    private void onWidgetRefreshEvent(Object pEvent) {
     loadLayoutWidgets();
    }

    private void onReinitEvent(Object pEvent) {
        initView();
        setupViewModel();
        loadLayoutWidgets();
    }

    private void initEventBus() {
        // Each integer key is a bus channel paired with one handler below, and the fragment is
        // passed as the owner of each subscription.
        LiveDataBus.subscribe(5, this, this::onProfileSetupEvent);
        LiveDataBus.subscribe(10, this, this::onProfileUpdatedEvent);
        LiveDataBus.subscribe(11, this, this::onPhotosUpdatedEvent);
        LiveDataBus.subscribe(30, this, this::onWidgetRefreshEvent);
        LiveDataBus.subscribe(31, this, this::onReinitEvent);
        LiveDataBus.subscribe(39, this, this::onViewReinitEvent);
        LiveDataBus.subscribe(43, this, this::onUserRefreshEvent);
        LiveDataBus.subscribe(48, this, this::onCredentialRefreshEvent);
        LiveDataBus.subscribe(49, this, this::onWidgetPermissionEvent);
    }

    private void initToolbar() {
        initToolBarData(binding.footerBinding, R.string.main_tab_account);
        // Only a MainActivity host gives the ad container the 48 inset padding. The up arrow is
        // turned off in any host that has an action bar.
        if (requireActivity() instanceof MainActivity) {
            InsetsUtil.applySystemInsetPadding(binding.adContainer, 48);
        }
        // The cast assumes the host is an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            ActionBar actionBar = activity.getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    private void initView() {
        // setHasOptionsMenu makes the framework call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        initToolbar();
        setupRecyclerView();
    }

    private void onViewReinitEvent(Object pEvent) {
        initView();
        setupViewModel();
    }

    private void onUserRefreshEvent(Object pEvent) {
        bindUser();
    }
    private void onCredentialRefreshEvent(Object pEvent) {
        fetchCredentialStatus();
    }
    private void onWidgetPermissionEvent(Object pEvent) {
        refreshWidgets();
    }

    // Event Callbacks
    private void onProfileClick(View pView){
        openProfile();
    }
    private void onSettingsClick(View pView){
        openSettings();
    }
    private void onFriendsClick(View pView){
        openFriends();
    }
    private void onRedeemClick(View pView){
        openRenvoRio();
    }
    private void onFriendInviteClick(View pView){
        openFriendInvite();
    }
    private void onTermsClick(View pView){
        openTerms();
    }
    private void onPaymentPolicyClick(View pView){
        openPaymentPolicy();
    }
    private void onHelpClick(View pView){
        openHelp();
    }
    private void onChatClick(View pView){
        openChat();
    }
    private void onPartnerClick(View pView){
        openPartnerPage();
    }

    private void launchCompleteProfileFlow(CompleteProfileSetupType setupType) {
        completeProfileTool.checkAndLaunchCompleteProfileFlow(requireContext(), this, setupType);
    }

    private void launchSetupActivity(CompleteProfileSetupType setupType) {
        completeProfileTool.launchSetupActivity(this, null, setupType);
    }

    private void showNetworkError(PrestoNetworkError error) {
        // Error code 2029 gets an alert dialog titled with profile_email_verification; every other
        // error shows its message as a toast.
        if (2029 == error.getCode()) {
            showAlertDialog(getContext(), R.string.profile_email_verification, error.getMessage());
        } else {
            toast.setTextAndShow(error.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        FragmentActivity activity = getActivity();
        // Results go first to the login launcher and then to the profile setup launcher. Both are
        // skipped while detached, and the base class gets the result either way.
        if (activity != null) {
            // handle login callbacks
            entryFlowTool.evaluateOnActivityResult(activity, requestCode, resultCode, data);
            // handle profile setup callbacks
            completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // A host that does not implement HomeCallback fails here with a ClassCastException
            // whose message names the host.
            mainActivityListener = (HomeCallback) context;
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString() + " must implements MainActivityListener");
        }
    }
}
