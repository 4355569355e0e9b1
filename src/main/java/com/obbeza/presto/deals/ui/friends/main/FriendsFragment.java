/*
 * Shows the signed-in user's friend list in a swipe-to-refresh RecyclerView with a pinned section
 * header, and sends friend actions to other screens. Data comes from FriendsViewModel through
 * LiveData observers registered in initViewModel. A retrieval result is rendered in
 * renderRetrieveFriends and handed back for processing, and the processed items land in
 * renderFriendList. Edits from FriendDialog (note, favourite, remove) and bus events go through
 * updateLocalDbFriends with an AccountInfo whose type selects the edit. Two lists are shared
 * state: friends feeds every local update and the search screen, and friendItems is the adapter's
 * backing list.
 */
package com.obbeza.presto.deals.ui.friends.main;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.FragmentFriendsBinding;
import app.completeprofile.CompleteProfileLauncher;
import app.model.AccountInfo;
import app.livedata.LiveDataBus;
import app.user.User;

import menu.MenuActionListener;
import popup.MoreMenuPopup;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.Friend;
import friends.FriendItemViewModel;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.friends.addfriendviamobile.AddFriendMobileActivity;
import com.obbeza.presto.deals.ui.friends.velnetia.VelneTiaActivity;
import com.obbeza.presto.deals.ui.friends.friendinvite.FriendInviteActivity;
import com.obbeza.presto.deals.ui.friends.friendrequests.FriendRequestContainerActivity;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import com.obbeza.presto.deals.ui.scanner.ScanActivity;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.DisplayUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.widget.dialog.FriendDialog;

import permission.PermissionRequester;

import java.util.ArrayList;

import javax.inject.Inject;

import androidx.core.util.Pair;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class FriendsFragment extends InjectableFriendsFragment
        implements
        FriendDialog.OnFriendDialogListener,
        View.OnKeyListener,
        SwipeRefreshLayout.OnRefreshListener,
        CompleteProfileLauncher.CompleteProfileCallback {

    /**
     * Backing list given to FriendsListAdapter in initView. It is cleared and refilled in place so
     * the adapter sees the change, and renderFriendList casts its entries to FriendItemViewModel.
     */
    private ArrayList friendItems;
    private LinearLayoutManager layoutManager;
    private FriendsListAdapter adapter;
    /**
     * Raw Friend objects from the latest processing result, passed to every updateLocalDbFriends
     * call and to the friend search screen.
     */
    private ArrayList friends = new ArrayList<>();
    private Context context;
    /**
     * Built on the first tap and reused afterwards, with setFriend swapping the friend it shows.
     */
    private FriendDialog friendDialog;
    private ObjectAnimator rotateAnimator;
    private View addFriendsView;
    private MenuItem addFriendsMenuItem;
    private MoreMenuPopup menuPopup;
    /**
     * Built along with the fragment for the camera permission, and used only by the scan menu
     * entry.
     */
    private final PermissionRequester permissionRequester = new PermissionRequester(this, Manifest.permission.CAMERA);

    /**
     * Runs on the processing-success event. The raw list is replaced first so later local edits
     * start from the same friends the list now shows.
     */
    private void applyFriendsData(@NonNull FriendsViewModel.FriendsProcessSuccessResult results) {
        replaceFriends(results.getFriends());
        renderFriendList(results.getFriendsUIItems());
    }

    /**
     * Handles a removal success. Type 4 is the edit that handleUpdateLocalDb recognises as a
     * removal and answers with the remove-success dialog. Publishing on bus channel 29 reaches
     * onFriendsRefreshRequested, so the list is also reloaded.
     */
    private void updateFriendAccount(String accountRefNum) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setType(4);
        accountInfo.setAccountRefNum(accountRefNum);
        viewModel.updateLocalDbFriends(context, friends, accountInfo);
        LiveDataBus.publish(29, "");
    }

    private void openFriendInvite() {
        dismissPopup();
        startActivity(FriendInviteActivity.getStartIntent(getContext(), null));
    }

    private void showMessageDialog(String message) {

        AlertDialog dialogMessage = new AlertDialog.Builder(getContext())
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, (dialog, which) -> dialog.dismiss())
                .create();

        // Asked for before show(), because window features must be set before the dialog's content
        // view is installed.
        dialogMessage.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMessage.show();
    }

    /**
     * Hides the list and count header and shows the shared empty/error view. The retry listener
     * captures the flag, so only a network-error state reloads on retry (see onErrorRetry).
     */
    private void showEmptyState(boolean isNetWorkError) {
        isFirstLoad = false;
        binding.emptyErrorView.setErrorViewListener(() -> onErrorRetry(isNetWorkError));
        binding.friendList.setVisibility(View.INVISIBLE);
        binding.countText.setVisibility(View.INVISIBLE);
        binding.emptyErrorView.setVisibility(View.VISIBLE);

        if (isNetWorkError) {
            binding.emptyErrorView.initData(R.string.app_network_error, R.drawable.app_no_network);
        } else {
            binding.emptyErrorView.initData(R.string.friends_no_friend, R.drawable.friend_no_friends);
        }
    }

    /**
     * The dialog is built once with the first friend tapped. Later taps reuse it and only swap the
     * friend, so its listener stays this fragment.
     */
    private void showFriendDialog(Friend friend) {

        if (friendDialog == null) {
            friendDialog = new FriendDialog(context, friend).setOnFriendDialogListener(this).createDialog();
        }
        friendDialog.setFriend(friend);
        friendDialog.showDialog();
    }

    /**
     * Mode 2 opens lucky money and mode 1 sends money, with the friend passed in the bundle under
     * "selectedFriend". Each caller sets exactly one flag, so one screen starts.
     */
    private void openTransferMoney(boolean sendMoney, boolean luckyMoney, Friend friend) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("selectedFriend", friend);
        if (luckyMoney) {
            startActivity(TransferMoneyActivity.getStartIntent(getContext(), 2, bundle));
        }

        if (sendMoney) {
            startActivity(TransferMoneyActivity.getStartIntent(getContext(), 1, bundle));
        }
    }

    /**
     * The pair holds the new favourite state first and the account reference second, and types 1
     * and 2 mark favourite and unfavourite. friendDialog must already exist, which holds when this
     * result follows onFriendFavourite from the dialog.
     */
    private void updateFavourite(@NonNull Pair result) {
        boolean isFavourite = (Boolean) result.first;
        friendDialog.setFavourite(isFavourite);
        AccountInfo accountInfo = new AccountInfo();
        if (isFavourite)
            accountInfo.setType(1);
        else
            accountInfo.setType(2);
        accountInfo.setAccountRefNum((String) result.second);
        viewModel.updateLocalDbFriends(context, friends, accountInfo);
    }

    /**
     * Every local edit re-renders the list, and only a removal (type 4) also shows a dialog with
     * the removed friend's nickname.
     */
    private void handleUpdateLocalDb(@NonNull FriendsViewModel.UpdateLocalDbFriendsSuccessResult result) {
        final ArrayList friendUIItems = result.getFriendsUIItems();
        renderFriendList(friendUIItems);
        if (result.getEditEvent().getType() == 4) {
            showRemoveSuccess(result.getEditEvent().getNickName());
        }
    }

    /**
     * The pair holds the note first and the account reference second, and type 3 marks a note
     * edit.
     */
    private void updateNote(@NonNull Pair result) {
        AccountInfo accountInfo = new AccountInfo();
        accountInfo.setType(3);
        accountInfo.setNote((String) result.first);
        accountInfo.setAccountRefNum((String) result.second);
        viewModel.updateLocalDbFriends(context, friends, accountInfo);
    }

    /**
     * Changes the list in place rather than reassigning it, so every holder of this instance sees
     * the new contents.
     */
    private void replaceFriends(ArrayList newFriends) {
        friends.clear();
        friends.addAll(newFriends);
    }

    private void setHeaderText(String text) {
        binding.countText.setText(text);
    }

    /**
     * A zero count takes the header out of the layout (GONE) instead of only hiding it.
     */
    private void setHeaderVisibility(int count) {
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        binding.countText.setVisibility(visibility);
    }

    private void openVelneTia() {
        dismissPopup();
        startActivity(new Intent(context, VelneTiaActivity.class));
    }

    private void openAddFriendMobile() {
        dismissPopup();
        startActivity(new Intent(context, AddFriendMobileActivity.class));
    }

    /**
     * The scanner opens only once the camera permission is granted, whether now or earlier.
     */
    private void startCameraScan() {
        dismissPopup();
        requestCameraPermission();
    }

    private void openScanner() {
        startActivity(ScanActivity.getStartIntent(context, 1));
    }

    @Inject
    User user;
    @Inject
    AppToast pucToast;
    @Inject
    CompleteProfileLauncher completeProfileTool;

    /**
     * This fragment is passed as the CompleteProfileCallback, and its onCompleteProfileFailure
     * closes a FriendsActivity host.
     */
    private void checkCompleteProfile() {
        completeProfileTool.checkAndLaunchCompleteProfileFlow(binding.getRoot().getContext(), this, this);
    }

    /**
     * Signed-in state means a non-empty login token. When signed out, the add-friends action and
     * header are hidden and the invite container is shown. The menu item can still be null when
     * this runs from onViewCreated, hence the checks, and onCreateOptionsMenu calls this again
     * once the item exists.
     */
    private void updateLoginState() {
        if (TextUtils.isEmpty(user.getLoginToken())) {
            if (addFriendsMenuItem != null)
                addFriendsMenuItem.setVisible(false);
            binding.headerLayout.setVisibility(View.GONE);
            binding.inviteContainer.setVisibility(View.VISIBLE);
        } else {
            if (addFriendsMenuItem != null)
                addFriendsMenuItem.setVisible(true);
            binding.headerLayout.setVisibility(View.VISIBLE);
            binding.inviteContainer.setVisibility(View.GONE);
        }
    }

    private void logVisibleItems(int dy, RecyclerView recyclerView) {
        if (dy > 0) {
            int visibleItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleCount = recyclerView.getChildCount();
        }
    }

    /**
     * Keeps the pinned count header in step with scrolling. The row under point (30, 1) is the top
     * row, and its content description becomes the header text.
     */
    private void updateStickyHeader(@NonNull RecyclerView recyclerView) {

        final float x = 30f;
        View childView1 = recyclerView.findChildViewUnder(x, 1);
        if (childView1 != null && childView1.getContentDescription() != null) {
            setHeaderText(childView1.getContentDescription().toString());
        }

        // The row just below the header's bottom edge sets the offset. For example, with a 40 px
        // header and that row's top at 25, translationY is 25 - 40 = -15, so the header moves up
        // 15 px. A tag of 2, or a top at or above 0, resets the offset.
        View childView2 = recyclerView.findChildViewUnder(x, binding.countText.getMeasuredHeight() + 1);
        if (childView2 != null) {
            if (childView2.getTag() != null) {
                int viewType = (int) childView2.getTag();
                float translationY = childView2.getTop() - binding.countText.getMeasuredHeight();
                // push the pinned header up while the next section header reaches it
                if (viewType == 1) {

                    if (childView2.getTop() > 0) {
                        binding.countText.setTranslationY(translationY);
                    } else {
                        binding.countText.setTranslationY(0f);
                    }
                } else if (viewType == 2) {
                    binding.countText.setTranslationY(0f);
                }
            }
        }
    }

    /**
     * Does nothing when the popup is absent or closed. Each menu action calls it before opening
     * its screen.
     */
    private void dismissPopup() {
        if (menuPopup != null && menuPopup.isShowing())
            menuPopup.dismiss();
    }

    private void showRemoveSuccess(String nickName) {
        showMessageDialog(String.format(getString(R.string.friends_remove_success), nickName));
    }

    /**
     * The invite text gets the pending-request count as a plural. A non-empty list goes back to
     * the view model for processing; success arrives in applyFriendsData and failure in
     * handleProcessFriendsFailed. An empty list clears friends, shows the no-friends state at once
     * and stops both loading indicators.
     */
    private void renderRetrieveFriends(FriendsViewModel.FriendsRetrievalResult friendRetrievalResult) {
        binding.inviteText.setText(requireContext().getResources().getQuantityString(R.plurals.friends_view_request_title, friendRetrievalResult.getTotalRequest(), friendRetrievalResult.getTotalRequest()));

        final int size = friendRetrievalResult.getFriends().size();
        if (size > 0) {
            binding.subtitleText.setText(requireContext().getResources().getQuantityString(R.plurals.friends_buddies_title, size, size));
            viewModel.processFriends(context, friendRetrievalResult.getFriends(), friendRetrievalResult.isFromAPI(), friendRetrievalResult.isRefresh());
        } else {
            binding.subtitleText.setText(getContext().getResources().getQuantityString(R.plurals.friends_buddies_title, 0, 0));
            friends.clear();
            setHeaderVisibility(0);
            showEmptyState(false);
            hideLoading();
            hideLoadingAndRefresh();
        }
    }

    private void hideLoading() {
        binding.iconImage.setVisibility(View.INVISIBLE);
    }

    /**
     * The header text follows the first item. A plain friend row gives AppUtils2.getIndexLetter of
     * its nickname, while a row carrying a header view model means the list opens with favourites
     * and gets that label. The raw lists make the casts and addAll unchecked.
     */
    @SuppressWarnings("unchecked")
    private void renderFriendList(ArrayList friendUIItems) {

        hideLoadingAndRefresh();

        setHeaderVisibility(AppUtils.getFriendCount(friendUIItems));
        friendItems.clear();
        friendItems.addAll(friendUIItems);
        adapter.notifyDataSetChanged();

        if (friendItems.size() == 0) {
            showEmptyState(false);
        } else if (((FriendItemViewModel) friendItems.get(0)).getFriendsHeaderVModel() == null) {
            setHeaderText(AppUtils2.getIndexLetter(((FriendItemViewModel) friendItems.get(0)).getNickName()));
            showFriendContent();

        } else {
            setHeaderText(getString(R.string.friends_favourite));
            showFriendContent();
        }
    }

    /**
     * Bus channel 2 carries an AccountInfo edit, 5 a login refresh and 29 a reload request. The
     * subscriptions are tied to this fragment as lifecycle owner.
     */
    private void initEventBus() {
        LiveDataBus.subscribe(2, this, this::onFriendUpdated);
        LiveDataBus.subscribe(5, this, this::onLoginRefreshed);
        LiveDataBus.subscribe(29, this, this::onFriendsRefreshRequested);
    }

    /**
     * onLoginRefreshed runs this again, which rebuilds the list, adapter and popup from scratch.
     * context is captured here and used by the later helpers, so this must run before they do.
     */
    private void initView() {

        context = getContext();

        binding.subtitleText.setText(getContext().getResources().getQuantityString(R.plurals.friends_buddies_title, 0, 0));
        binding.inviteText.setText(getContext().getResources().getQuantityString(R.plurals.friends_view_request_title, 0, 0));

        friendItems = new ArrayList<>();

        // The adapter is given friendItems itself, which renderFriendList later refills in place
        // before calling notifyDataSetChanged.
        adapter = new FriendsListAdapter(context, friendItems, false);

        adapter.setOnItemClickListener(new FriendItemViewModel.FriendItemClickListener() {
            @Override
            public void onItemClick(FriendItemViewModel friendItem) {
                showFriendDialog(friendItem.getFriend());
            }

            @Override
            public void onDeleteClick(FriendItemViewModel friendItem) {

            }
        });
        layoutManager = new LinearLayoutManager(context);
        binding.friendList.setLayoutManager(layoutManager);
        binding.friendList.setAdapter(adapter);

        //refresh
        binding.refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.puc_yellow, R.color.puc_green_text);
        binding.refreshLayout.setOnRefreshListener(this);

        // handle list scroll
        binding.friendList.clearOnScrollListeners();
        binding.friendList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                logVisibleItems(dy, recyclerView);
                updateStickyHeader(recyclerView);
            }
        });


        // Menu entries 1 to 4 map to add by mobile, VelneTia, camera scan and invite, and each
        // handler closes the popup first.
        menuPopup = new MoreMenuPopup(context,
                1,
                new MenuActionListener() {
                    @Override
                    public void onMenu1Click() {
                        openAddFriendMobile();
                    }

                    @Override
                    public void onMenu2Click() {
                        openVelneTia();
                    }

                    @Override
                    public void onMenu3Click() {
                        startCameraScan();
                    }

                    @Override
                    public void onMenu4Click() {
                        openFriendInvite();
                    }

                });

        binding.searchInput.setOnClickListener(v -> openFriendSearch(v));
        binding.inviteText.setOnClickListener(v -> openFriendRequests(v));
    }

    /**
     * The view model is scoped to the fragment, but its observers are bound to the view lifecycle
     * owner. So this must run after the view exists, and the observers stop with the view.
     */
    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(FriendsViewModel.class);
        final FriendsViewModel.FriendsEvents friendsEvents = this.viewModel.getEvents();
        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

        friendsEvents.getErrorEventStream().observe(viewLifecycleOwner, this::handleNetworkError);
        friendsEvents.getLoadingLive().observe(viewLifecycleOwner, this::setLoadingVisible);
        friendsEvents.getRetrieveFriendsSuccess().observe(viewLifecycleOwner, this::renderRetrieveFriends);
        friendsEvents.getProcessFriendSuccess().observe(viewLifecycleOwner, this::applyFriendsData);
        friendsEvents.getProcessFriendsFailed().observe(viewLifecycleOwner, this::handleProcessFriendsFailed);
        friendsEvents.getUpdateLocalDbFriendsSuccess().observe(viewLifecycleOwner, this::handleUpdateLocalDb);
        friendsEvents.getRemoveFriendSuccess().observe(viewLifecycleOwner, this::updateFriendAccount);
        friendsEvents.getUpdateFavouriteFriendSuccess().observe(viewLifecycleOwner, this::updateFavourite);
        friendsEvents.getUpdateFriendNotesSuccess().observe(viewLifecycleOwner, this::updateNote);
    }

    /**
     * Code 3 is treated as an empty friend list rather than an error, and goes through the usual
     * empty-list rendering with zero requests. For any other failure, a pull-to-refresh only stops
     * its spinner; otherwise the failure is handled like a network error.
     */
    private void handleProcessFriendsFailed(final FriendsViewModel.FriendsProcessFailedResult failedResult) {
        final PrestoNetworkError prestoNetworkError = failedResult.getPrestoNetworkError();
        if (prestoNetworkError.getCode() == 3) {
            renderRetrieveFriends(new FriendsViewModel.FriendsRetrievalResult(new ArrayList<Friend>(), 0, failedResult.isFromAPI(), failedResult.isRefresh()));
            return;
        }

        if (!failedResult.isRefresh()) {
            handleNetworkError(prestoNetworkError);
        } else {
            hideLoadingAndRefresh();
        }
    }

    private void showFriendContent() {
        isFirstLoad = false;
        binding.searchInput.setVisibility(View.VISIBLE);
        binding.friendList.setVisibility(View.VISIBLE);
        binding.countText.setVisibility(View.VISIBLE);
        binding.emptyErrorView.setVisibility(View.GONE);
    }

    /**
     * The cast requires the host activity to be a BaseActivity. This runs again whenever the
     * fragment is shown or the login refreshes, to restore the toolbar.
     */
    private void initToolbar() {
        // the toolbar is the action bar: the add-friends menu and the home button are drawn on it
        ((com.obbeza.presto.deals.baseview.BaseActivity) requireActivity()).initToolBarData(binding.includedToolbar, true, R.string.friends_title);
        setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
    }

    /**
     * The payload on channel 2 must be an AccountInfo. The edit is applied to the local friends,
     * and the list re-renders through handleUpdateLocalDb.
     */
    private void onFriendUpdated(Object accountInfo) {
        AccountInfo friendAccountInfo = (AccountInfo) accountInfo;
        Logger.d("update friend--> " + friendAccountInfo.getAccountRefNum());
        viewModel.updateLocalDbFriends(context, friends, friendAccountInfo);
    }

    /**
     * Runs only when the application flag asks for a refresh after login, then clears the flag so
     * later events on channel 5 do nothing.
     */
    private void onLoginRefreshed(Object data) {
        if (PucApplication.getInstance().isFriendRefreshAfterLogin()) {
            //set toolbar back to normal
            initToolbar();
            initView();
            updateLoginState();
            getFriends();
            PucApplication.getInstance().setFriendRefreshAfterLogin(false);
        }
    }

    public static FriendsFragment newInstance(final Bundle args) {
        FriendsFragment fragment = new FriendsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private FragmentFriendsBinding binding;
    private FriendsViewModel viewModel;

    private void onFriendsRefreshRequested(Object data) {
        getFriends();
    }

    private void findAddFriendsView() {
        addFriendsView = getView().findViewById(R.id.item_add_friends);
    }

    /**
     * Cancelling the progress dialog leaves the network-error empty state, with retry, on screen.
     */
    @Override
    protected void cancelProgressDialog() {
        super.cancelProgressDialog();
        showEmptyState(true);
    }

    /**
     * Does nothing when signed out. Otherwise it passes the stored last retrieval time, unlike
     * onRefresh, which passes 0.
     */
    public void getFriends() {
        if (!TextUtils.isEmpty(user.getLoginToken())) {
            final long lastRetrievalTime = SharedInstanceProvider.get().getAsLong("user_friends_last_retrieval_datetime");
            Logger.i("lastRetrievalTime", "" + lastRetrievalTime);
            viewModel.getFriends(true, lastRetrievalTime);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets the profile launcher act on results from the screens it started.
        completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCompleteProfileFailure(CompleteProfileSetupType type) {
        // The host is closed only when it is a FriendsActivity; in any other host the fragment
        // stays.
        if (binding.getRoot().getContext() instanceof FriendsActivity) {
            ((FriendsActivity) binding.getRoot().getContext()).finish();
        }
    }

    @Override
    public void onCompleteProfileSuccess() {

    }

    private void onErrorRetry(boolean isNetworkError) {
        if (isNetworkError) {
            refreshFriends();
        }
    }

    private void hideLoadingAndRefresh() {
        hideLoading();
        if (binding.refreshLayout.isRefreshing()) {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    /**
     * Code 1 switches to the network-error empty state with retry, and any other code only shows
     * its message as a toast.
     */
    private void handleNetworkError(PrestoNetworkError prestoNetworkError) {
        if (prestoNetworkError.getCode() == 1) {
            showEmptyState(true);
        } else {
            pucToast.setTextAndShow(prestoNetworkError.getMessage());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only this fragment's entries each time the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_friends, menu);
        addFriendsMenuItem = menu.findItem(R.id.item_add_friends);
        updateLoginState();
        // The item's view is not in the toolbar until the menu is laid out, so the lookup is
        // posted to run later on the main thread. showAddMenu anchors the popup to the view it
        // finds.
        new Handler().post(() -> findAddFriendsView());
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friends, container, false);
        // binding is set here, before onViewCreated and every helper that uses it.
        binding = DataBindingUtil.bind(view);
        return view;

    }

    @Override
    public void onFriendEdit(Friend friend, String note) {
        viewModel.updateFriendNotes(friend.getFriendAccountRefNum(), note);
    }

    @Override
    public void onFriendFavourite(Friend friend) {
        // Sends the toggled value, and the result comes back through updateFavourite.
        viewModel.updateFavouriteFriend(friend.getFriendAccountRefNum(), !friend.getFavourite());
    }

    @Override
    public void onFriendLuckyMoney(Friend friend) {
        openTransferMoney(false, true, friend);
    }

    @Override
    public void onFriendRemove(Friend friend) {
        viewModel.removeFriend(friend.getFriendAccountRefNum());
    }

    @Override
    public void onFriendSendMoney(Friend friend) {
        openTransferMoney(true, false, friend);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again after being hidden, it restores the toolbar, applies
        // the login state and reloads.
        if (hidden == false) {
            //set toolbar back to normal
            initToolbar();
            updateLoginState();
            getFriends();
        }

    }

    @Override
    public boolean onKey(View v, final int keyCode, KeyEvent event) {
        Logger.i("on key ", keyCode + "--" + event.getAction());
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes back through the activity, and add-friends opens the popup anchored on the
        // action view.
        switch (item.getItemId()) {
            case android.R.id.home:
                requireActivity().onBackPressed();
                return true;

            case R.id.item_add_friends:
                showAddMenu();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onTrulyResume() {

    }

    @Override
    public void onRefresh() {
        Logger.d("start refresh");
        // When signed out, no request is made, so the spinner is stopped here. Otherwise the list
        // reloads with 0 in place of the stored retrieval time, and hideLoadingAndRefresh stops
        // the spinner when results arrive.
        if (!TextUtils.isEmpty(user.getLoginToken())) {
            viewModel.getFriends(true, 0);
        } else {
            binding.refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onToast(int stringResId) {
        pucToast.setTextAndShow(stringResId);
    }

    /**
     * The order matters. viewModel must exist before getFriends calls it, and initView must set
     * context, adapter and friendItems before any result can render.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);
        initEventBus();
        initToolbar();
        initViewModel();
        initView();
        updateLoginState();
        getFriends();
        checkCompleteProfile();
    }

    /**
     * The animator is built once and bound to the first view passed. It makes three full turns (3
     * × 360 = 1080 degrees) in 2000 ms, and later calls restart it on that same view.
     */
    public void rotate(View view) {

        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(view, "rotation", 0, 360 * 3);
            rotateAnimator.setDuration(2000);
        }

        rotateAnimator.start();

    }

    /**
     * Skipped when the fragment has no context. The offsets of 5 dp left and 7 dp up are converted
     * to pixels for the screen density.
     */
    private void showAddMenu() {
        Context context = getContext();
        if (context != null) {
            menuPopup.showAsDropDown(addFriendsView,
                    -DisplayUtils.dip2px(context, 5),
                    -DisplayUtils.dip2px(context, 7));
        }
    }

    private void openFriendRequests(View v) {
        Intent intent = new Intent(context, FriendRequestContainerActivity.class);
        startActivity(intent);
    }

    /**
     * A denial is ignored, so the scanner simply doesn't open.
     */
    private void requestCameraPermission() {
        permissionRequester.request(requireContext(), new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                openScanner();
            }

            @Override
            public void onPermissionNotGranted() {
                // ignore
            }
        });
    }

    private void showLoading() {
        binding.iconImage.setVisibility(View.VISIBLE);
        rotate(binding.iconImage);
    }

    /**
     * Driven by the view model's loading event, with the spinning icon as the indicator.
     */
    private void setLoadingVisible(boolean isLoading) {
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void refreshFriends() {
        getFriends();
    }

    private void openFriendSearch(View v) {
        Intent intent = new Intent(context, FriendSearchActivity.class);
        // The whole friends list is sent as an extra, so the search screen works on the list as it
        // stands now.
        intent.putExtra("friends", friends);
        startActivity(intent);
    }
}
