/*
 * Lets the user pick one or more friends and hands them back to the caller as an activity result.
 * onCreate attaches the view model observers and the event-bus subscription, then calls initViews.
 * initViews reads the limits from the intent, builds the vertical friend list and the horizontal
 * strip of picks, and starts fetchFriends. Retrieved friends go back to the view model for
 * processing, and the processed rows then fill the list. Row taps, bus picks routed through the
 * view model and deletions in the strip all edit selectedFriendItems and each row's selected flag.
 * confirmSelection turns the picks into the result intent.
 */
package com.obbeza.presto.deals.ui.friends.selectfriend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.ui.friends.friendsearch.FriendSearchActivity;
import friends.FriendItemViewModel;
import com.obbeza.presto.deals.ui.friends.main.FriendsFavouriteAdapter;
import com.obbeza.presto.deals.ui.friends.main.FriendsListAdapter;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;

import app.binding.SelectFriendBinding;
import app.objectbox.FriendDao;
import app.livedata.LiveDataBus;
import my.lorlelin.app.R;
import ui.widget.AppToast;
import app.user.User;

import java.io.Serializable;
import java.util.ArrayList;

public class SelectFriendActivity extends SelectFriendActivityBase{

    private FriendsListAdapter friendAdapter;
    private FriendsFavouriteAdapter selectedAdapter;
    /**
     * Rows of the full list, replaced wholesale by updateFriendList; a row with a header view
     * model carries its own favourites list, which removeSelectedFriend also searches.
     */
    private ArrayList allFriendItems;
    /**
     * Separate copies of the picked rows, shown in the horizontal strip; its size drives the count
     * label and the confirm icon and is held at or below maxSelectCount.
     */
    private ArrayList selectedFriendItems;
    private LinearLayoutManager friendLayoutManager;
    private LinearLayoutManager selectedLayoutManager;
    private SelectFriendViewModel viewModel;
    /**
     * Raw Friend objects from the last processed result, sent to the search screen; cleared when a
     * retrieval comes back empty.
     */
    private ArrayList selectedFriends=new ArrayList();
    private SelectFriendBinding binding;
    /**
     * When true, every toggle also calls confirmSelection with the tapped row.
     */
    private boolean individual;
    private boolean collect;
    /**
     * Upper bound on picks, worked out once in initViews and never below 1.
     */
    private int maxSelectCount;

    /**
     * These package-private fields are assigned by SelectFriendActivityMembersInjector.
     */
    AppToast toast;
    User user;
    FriendDao friendDbTool;
    // True until the first friend list or error has been shown.
    private boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_friend);
        // Observers and the bus subscription are set up first because initViews ends by calling
        // fetchFriends.
        observeViewModel();
        registerEventBus();
        initViews();
    }

    private void initViews() {
        individual = getIntent().getBooleanExtra("individual",false);
        collect = getIntent().getBooleanExtra("collect",false);
        // The limit arrives as a string under the "mumbers" extra; an absent or empty value allows
        // a single pick.
        String mum = getIntent().getStringExtra("mumbers");
        if(TextUtils.isEmpty(mum))
            maxSelectCount = 1;
        else
            maxSelectCount = Integer.valueOf(mum);

        // In collect mode without individual one slot is taken off and the result is clamped: "3"
        // gives 2, while "1" gives 0, which becomes 1.
        if(collect&&!individual){
            maxSelectCount = maxSelectCount-1;
        }
        if(maxSelectCount<1)
            maxSelectCount = 1;

        // Starts with the count label and the strip hidden.
        updateSelectedCount(0);

        initToolBarData(binding.includedBar, true,individual? R.string.select_friend_recipient:R.string.select_friend_recipients);
        setToolBarIcon(binding.includedBar,R.drawable.ic_arrow_back_ios_white_24dp,true);
        // For group picking the toolbar logo serves as the confirm button and stays invisible
        // until the strip is full.
        if (!individual) {
            binding.includedBar.logoImage.setImageResource(R.drawable.select_friend_selected);
            binding.includedBar.logoImage.setVisibility(View.INVISIBLE);
            binding.includedBar.logoImage.setOnClickListener(this::onSelectedConfirmClick);
        }

        // The full list is bound to binding.selectedList, and tapping one of its rows toggles that
        // row.
        allFriendItems = new ArrayList();
        friendAdapter = new FriendsListAdapter(this, allFriendItems,true);
        friendAdapter.setOnItemClickListener(new FriendItemViewModel.FriendItemClickListener() {
            @Override
            public void onItemClick(FriendItemViewModel friendItem) {
                toggleFriendSelection(friendItem);
            }

            @Override
            public void onDeleteClick(FriendItemViewModel friendItem) {

            }
        });
        friendLayoutManager = new LinearLayoutManager(this);
        binding.selectedList.setLayoutManager(friendLayoutManager);
        binding.selectedList.setAdapter(friendAdapter);
        // Every scroll also repositions the floating index title above the list.
        binding.selectedList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                checkLoadMore(dy, recyclerView);
                updateStickyHeader(recyclerView);
            }
        });

        // The horizontal strip of picks is bound to binding.friendsList, and its only action is
        // deleting a pick.
        selectedLayoutManager = new LinearLayoutManager(this);
        selectedLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        selectedFriendItems = new ArrayList();
        selectedAdapter = new FriendsFavouriteAdapter(this,selectedFriendItems);
        selectedAdapter.setOnItemClickListener(new FriendItemViewModel.FriendItemClickListener() {
            @Override
            public void onItemClick(FriendItemViewModel favouriteItem) {

            }

            @Override
            public void onDeleteClick(FriendItemViewModel favouriteItem) {
                removeSelectedFriend(favouriteItem);
            }

        });
        binding.friendsList.setLayoutManager(selectedLayoutManager);
        binding.friendsList.setAdapter(selectedAdapter);

        binding.searchField.setOnClickListener(this::onSearchClick);
        // Tapping the content layout finishes with RESULT_OK and no data.
        binding.contentLayout.setOnClickListener(this::onConfirmClick);

        fetchFriends();
    }

    /**
     * Flips a row between selected (1) and unselected (0) and keeps the strip in step. A selected
     * row has its strip copy removed. An unselected row adds a new copy marked 2 with a delete
     * button; if the strip is already full, a toast is shown and nothing changes. A row with any
     * other flag value keeps its flag and the strip, but the count, the icon and the
     * individual-mode confirm still run.
     */
    private void toggleFriendSelection(FriendItemViewModel friendItemViewModel) {
        if(friendItemViewModel.getSelected()==1){
            FriendItemViewModel item = null;
            // The match uses the account ref number, not identity, because strip entries are
            // copies made below.
            for (FriendItemViewModel friendsUIItem : (ArrayList<FriendItemViewModel>) selectedFriendItems) {
                if(friendsUIItem.getFriendAccountRefNum().equals(friendItemViewModel.getFriendAccountRefNum())){
                    item = friendsUIItem;
                    break;
                }
            }
            if(item!=null){
                selectedFriendItems.remove(item);
            }
        }else if(friendItemViewModel.getSelected()==0){

            // An equality test is enough because this branch is the only place that adds to the
            // strip.
            if(selectedFriendItems.size()==maxSelectCount){
                toast.setTextAndShow("Select up to "+maxSelectCount);
                return;
            }

            FriendItemViewModel friendItem = new FriendItemViewModel();
            friendItem.setFriend(friendItemViewModel.getFriend());
            friendItem.setShowDelete(true);
            friendItem.setSelected(2);
            selectedFriendItems.add(friendItem);
        }
        updateSelectedCount(selectedFriendItems.size());
        selectedAdapter.notifyDataSetChanged();

        // The flag is flipped only after the strip update, because the branches above read its old
        // value.
        if(friendItemViewModel.getSelected()==1){
            friendItemViewModel.setSelected(0);
        }else if(friendItemViewModel.getSelected()==0){
            friendItemViewModel.setSelected(1);
        }
        // 35 is the binding id of the selection state
        friendItemViewModel.notifyPropertyChanged(35);

        // The confirm icon appears only when the strip is full; with maxSelectCount 3 it shows at
        // the third pick.
        if(selectedFriendItems.size()<maxSelectCount){
            binding.includedBar.logoImage.setVisibility(View.INVISIBLE);
        }else{
            binding.includedBar.logoImage.setVisibility(View.VISIBLE);
        }

        // In individual mode the tapped row is confirmed at once; if a deselect has emptied the
        // strip, confirmSelection returns without finishing.
        if(individual){
            confirmSelection(friendItemViewModel);
        }
    }

    private void updateSelectedCount(int selectCount){
        // At zero the count label and the strip are both hidden; otherwise both show, with the
        // formatted count.
        int visibility = selectCount==0?View.GONE:View.VISIBLE;
        binding.countView.setText(getString(R.string.select_friend_selected_user,selectCount));
        binding.countView.setVisibility(visibility);
        binding.friendsList.setVisibility(visibility);
    }

    private void observeViewModel() {
        // ViewModelProvider builds this through the factory that the base class supplies from
        // getDefaultViewModelProviderFactory.
        viewModel = new ViewModelProvider(this).get(SelectFriendViewModel.class);
        SelectFriendViewModel.ViewEvents events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, given -> {
            PrestoNetworkError error = given;
            handleError(error);
        });
        events.getLoadingLive().observe(this, given -> {
            Boolean isLoading = given;
            setLoading(isLoading);
        });
        events.getRetrieveFriendsSuccess().observe(this, given -> {
            SelectFriendViewModel.FriendsRetrievalResult retrievalResult = given;
            handleRetrieveFriendsSuccess(retrievalResult);
        });
        events.getProcessFriendSuccess().observe(this, given -> {
            SelectFriendViewModel.FriendsProcessSuccessResult successResult = given;
            handleProcessFriendSuccess(successResult);
        });
        events.getProcessFriendsFailed().observe(this, given -> {
            SelectFriendViewModel.FriendsProcessFailedResult failedResult = given;
            handleProcessFriendsFailed(failedResult);
        });

        // Friends picked through the event bus come back here as rows and go through the same
        // toggle as a tap.
        events.getPickSelectedFriendFromFriendListSuccess().observe(this, given -> {
            toggleFriendSelection(given);
        });
    }

    private void handleProcessFriendsFailed(SelectFriendViewModel.FriendsProcessFailedResult failedResult) {
        PrestoNetworkError networkError = failedResult.getPrestoNetworkError();
        if (networkError.getCode() == 3) {
            // code 3 is handled like an empty retrieval result
            handleRetrieveFriendsSuccess(new SelectFriendViewModel.FriendsRetrievalResult(new ArrayList<Friend>(), 0, failedResult.isFromAPI()));
        } else {
            handleError(networkError);
        }
    }

    private void handleProcessFriendSuccess(SelectFriendViewModel.FriendsProcessSuccessResult successResult) {
        // Keeps the raw friends for the search screen, then shows the processed rows.
        replaceSelectedFriends(successResult.getFriends());
        updateFriendList(successResult.getFriendsUIItems());
    }

    private void updateFriendList(ArrayList items) {
        allFriendItems.clear();
        allFriendItems.addAll(items);
        friendAdapter.notifyDataSetChanged();

        // An empty list shows the no-friends view. Otherwise the floating title is seeded from the
        // first row: the favourites label when that row has a header view model, else the index
        // letter of its nickname.
        if (allFriendItems.size() == 0) {
            showErrorView(false);
        } else {
            String currentTitle = ((FriendItemViewModel)allFriendItems.get(0)).getFriendsHeaderVModel()==null ? AppUtils2.getIndexLetter(((FriendItemViewModel)allFriendItems.get(0)).getNickName()):getString(R.string.friends_favourite);
            binding.titleView.setText(currentTitle);
            showFriendList();
        }
    }

    private void replaceSelectedFriends(ArrayList friends){
        selectedFriends.clear();
        selectedFriends.addAll(friends);
    }

    private void handleRetrieveFriendsSuccess(SelectFriendViewModel.FriendsRetrievalResult result) {
        // Non-empty results go back to the view model for processing. An empty result only clears
        // the raw friends and hides the progress dialog, leaving the shown rows unchanged.
        if (result.getFriends().size() > 0) {
            viewModel.processFriends(this,result.getFriends(), result.isFromAPI());
        } else {
            selectedFriends.clear();
            hideProgress();
        }
    }

    private void fetchFriends() {
        // The stored time is read on every call, so a retry sends whatever value is current.
        long lastRetrievalTime = SharedInstanceProvider.get().getAsLong("user_friends_last_retrieval_datetime");
        Logger.i("lastRetrievalTime",lastRetrievalTime+"");
        viewModel.getFriends(lastRetrievalTime);
    }

    private void handleError(PrestoNetworkError error) {
        // Code 11 replaces the content with the network error view, which offers a retry; any
        // other code is only toasted.
        if (error.getCode() == 11) {
            showErrorView(true);
            return;
        }
        toast.setTextAndShow(error.getMessage());
    }

    private void showErrorView(boolean isNetworkError) {
        isFirstLoad = false;
        // The retry listener is rebuilt on each call so it captures the current isNetworkError;
        // onRetryClick reloads only in the network case.
        binding.emptyErrorView.setErrorViewListener(()-> onRetryClick(isNetworkError));
        binding.container.setVisibility(View.GONE);
        binding.emptyErrorView.setVisibility(View.VISIBLE);
        if (isNetworkError) {
            binding.emptyErrorView.initData(R.string.app_network_error, R.drawable.app_no_network);
        } else {
            binding.emptyErrorView.initData(R.string.friends_no_friend, R.drawable.friend_no_friends);
        }
    }

    private void onRetryClick(boolean isNetworkError) {
        if (isNetworkError) {
            reloadFriends();
        }
    }

    private void reloadFriends() {
        Logger.d("reload--->");
        fetchFriends();
    }

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    private void showFriendList() {
        isFirstLoad = false;
        binding.container.setVisibility(View.VISIBLE);
        binding.emptyErrorView.setVisibility(View.GONE);
    }

    private void showProgress() {
        showPWProgressDialog();
    }

    private void hideProgress() {
        dismissPWProgressDialog();
    }

    private void registerEventBus() {
        // Objects posted under bus key 19 are cast to Friend and passed to pickFriend.
        LiveDataBus.subscribe(19, this, event -> {
            onEventFriend(event);
        });
    }

    private void onEventFriend(Object given) {
        Friend friend = (Friend) given;
        pickFriend(friend);
    }

    protected void pickFriend(Friend friend) {
        // Hands the friend and both live lists to the view model; any row it emits on the pick
        // stream is toggled by the observer in observeViewModel.
        viewModel.pickSelectedFriendFromFriendList(friend, allFriendItems, selectedFriendItems);
    }

    private void onSelectedConfirmClick(View v) {
        // The toolbar confirm icon returns every pick.
        confirmSelection(null);
    }

    @Override
    protected void cancelProgressDialog() {
        super.cancelProgressDialog();
        // Cancelling the progress dialog is handled like a network failure, so the retry view
        // appears.
        showErrorView(true);
    }

    @Override
    public void menuClick(View view) {
        super.menuClick(view);
        Logger.d("menu click");
        // The menu action also confirms every pick.
        confirmSelection(null);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    /**
     * Removes a pick from the strip and clears the matching row in the full list. For rows with a
     * header view model, the favourites list is searched and the match is cleared in place.
     * Ordinary rows are matched by account ref number and cleared after the loop. Entries with an
     * empty ref number are skipped, and the search stops at the first match.
     */
    private void removeSelectedFriend(FriendItemViewModel selectedItem) {
        selectedFriendItems.remove(selectedItem);
        updateSelectedCount(selectedFriendItems.size());
        selectedAdapter.notifyDataSetChanged();

        if(selectedFriendItems.size()<maxSelectCount){
            binding.includedBar.logoImage.setVisibility(View.INVISIBLE);
        }else{
            binding.includedBar.logoImage.setVisibility(View.VISIBLE);
        }

        FriendItemViewModel item = null;
        boolean find = false;
        for (FriendItemViewModel friendsUIItem : (ArrayList<FriendItemViewModel>) allFriendItems) {
            if(friendsUIItem.getFriendsHeaderVModel()!=null){
                for (FriendItemViewModel favouriteItem : friendsUIItem.getFriendsHeaderVModel().getFavouriteList()) {
                    if(TextUtils.isEmpty(favouriteItem.getFriendAccountRefNum()))
                        continue;

                    if(favouriteItem.getFriendAccountRefNum().equals(selectedItem.getFriendAccountRefNum())){
                        favouriteItem.setSelected(0);
                        favouriteItem.notifyPropertyChanged(35);
                        find = true;
                        break;
                    }
                }

            }else{
                if(TextUtils.isEmpty(friendsUIItem.getFriendAccountRefNum()))
                    continue;

                if(friendsUIItem.getFriendAccountRefNum().equals(selectedItem.getFriendAccountRefNum())){
                    item = friendsUIItem;
                    break;
                }
            }

            // A favourite match ends the outer loop too, so at most one entry is cleared.
            if(find)
                break;

        }
        if(item!=null){
            item.setSelected(0);
            item.notifyPropertyChanged(35);
        }
    }

    /**
     * Does nothing while the strip is empty. With choseRecipient, only the first pick is returned,
     * as a Serializable "friend". With choseRecipients, a parcelable "selectedUsers" list is
     * returned. With neither flag set, the activity stays open.
     */
    private void confirmSelection(FriendItemViewModel item){
        if(selectedFriendItems.size()==0)
            return;

        boolean choseRecipient = getIntent().getBooleanExtra("choseRecipient",false);
        boolean choseRecipients = getIntent().getBooleanExtra("choseRecipients",false);

        if(choseRecipient){
            hideInputMethodManager(this);
            Intent intent = new Intent();
            FriendItemViewModel viewModel = (FriendItemViewModel) selectedFriendItems.get(0);
            intent.putExtra("friend", (Serializable) viewModel.getFriend());
            setResult(RESULT_OK,intent);
            finish();
            return;
        }

        ArrayList selectedUsers = new ArrayList();
        // item is non-null only in the individual-mode call, where the tapped row is sent alone.
        if(item==null){
            for (FriendItemViewModel selectedUser : (ArrayList<FriendItemViewModel>) selectedFriendItems) {
                selectedUsers.add(selectedUser.getFriend());
            }
        }else{
            selectedUsers.add(item.getFriend());
        }

        if(choseRecipients){
            hideInputMethodManager(this);
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectedUsers", selectedUsers);
            setResult(RESULT_OK,intent);
            finish();
            return;
        }
    }

    private void updateStickyHeader(RecyclerView recyclerView) {
        int dx = 30;
        int dy = 1;
        // Probes at x=30 px: the row under y=1 supplies the title through its content description,
        // and the row just below the title's height decides whether the title is pushed up.
        View topItem = recyclerView.findChildViewUnder(dx, dy);
        String currentTitle = "";
        if (topItem != null && topItem.getContentDescription() != null) {
            currentTitle = topItem.getContentDescription().toString();
            binding.titleView.setText(currentTitle);
        }
        int locationDy = binding.titleView.getMeasuredHeight() + 1;
        View nextStickyItem = recyclerView.findChildViewUnder(dx, locationDy);
        if (nextStickyItem != null && nextStickyItem.getTag() != null) {
            // the item tag holds the list item type
            int stickyType = (int) nextStickyItem.getTag();
            // Example: with a 40 px title and the next row's top at 25, translateDy is -15 and the
            // title slides up 15 px; once that top reaches 0 or below, the title returns to 0.
            int translateDy = nextStickyItem.getTop() - binding.titleView.getMeasuredHeight();
            if (stickyType == 1) {
                if (nextStickyItem.getTop() > 0) {
                    binding.titleView.setTranslationY(translateDy);
                } else {
                    binding.titleView.setTranslationY(0);
                }
            } else if (stickyType == 2) {
                // Rows tagged 2 reset the title to its resting position.
                binding.titleView.setTranslationY(0);
            }
        }

    }

    private void checkLoadMore(int dy, RecyclerView recyclerView) {
        if (dy > 0) {
            friendLayoutManager.getItemCount();
            friendLayoutManager.findFirstVisibleItemPosition();
            recyclerView.getChildCount();
        }

    }

    private void onSearchClick(View view) {
        Logger.d("search click");
        Intent intent = new Intent(SelectFriendActivity.this, FriendSearchActivity.class);
        // Besides the raw friends, the Friend behind each current pick is sent, so the search
        // screen also receives the current picks.
        intent.putExtra("friends", selectedFriends);
        intent.putExtra("select",true);
        ArrayList selectedUsers = new ArrayList();
        for (FriendItemViewModel selectedItem : (ArrayList<FriendItemViewModel>) selectedFriendItems) {
            selectedUsers.add(selectedItem.getFriend());
        }
        intent.putExtra("selectedFriends",selectedUsers);
        startActivityForResult(intent, 11);
    }

    private void onConfirmClick(View v) {
        // Unlike confirmSelection, this attaches no picks to the result.
        setResult(RESULT_OK);
        finish();
    }


}
