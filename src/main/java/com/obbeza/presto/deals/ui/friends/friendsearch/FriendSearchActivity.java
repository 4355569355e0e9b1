/*
 * Shows a searchable list of the friends passed in through the launching intent, filtering them
 * locally as the user types and, in select mode, offering a lookup by mobile number when nothing
 * matches. initView wraps each friend in an item view model, marks the preselected ones and binds
 * searchResults to the adapter. filterFriends then refills that same list from friendList on each
 * query. Friend dialog actions go to FriendSearchViewModel, whose events are observed in
 * observeViewModel. Each success publishes an AccountInfo on LiveDataBus and asks the view model
 * to update the local database with the current results.
 */
package com.obbeza.presto.deals.ui.friends.friendsearch;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.obbeza.presto.deals.bean.Friend;
import friends.FriendItemViewModel;
import com.obbeza.presto.deals.ui.generic.countrycode.SelectCountryCodeActivity;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.TransferMoneyActivity;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.FriendDialog;

import app.binding.ActivityFriendSearchBinding;
import app.friends2.FriendSearchAdapter;
import app.livedata.LiveDataBus;
import app.model.AccountInfo;
import my.lorlelin.app.R;
import ui.widget.AppToast;

import java.util.ArrayList;

public class FriendSearchActivity extends InjectableBaseActivity implements FriendDialog.OnFriendDialogListener {
    private ActivityFriendSearchBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * Set to true while a filter pass is running; the text watcher filters only while it is false,
     * and filterFriends sets it back to false at its end.
     */
    private boolean ignoreTextChange = false;
    /**
     * Full list built once in initView; it is never filtered and is the source for every search
     * pass.
     */
    private ArrayList<FriendItemViewModel> friendList;
    private FriendSearchAdapter adapter;
    /**
     * The adapter keeps this exact list object, so it is cleared and refilled rather than
     * replaced, and notifyDataSetChanged then shows the new contents.
     */
    private ArrayList<FriendItemViewModel> searchResults;
    /**
     * Built on the first item tap and reused for every later friend.
     */
    private FriendDialog friendDialog;
    /**
     * Stays null when the "friends" extra is absent, and then the list is empty.
     */
    private ArrayList<Friend> initialFriends;
    private FriendSearchViewModel viewModel;
    /**
     * Read from the "select" extra. When true, a tap hands the friend back instead of opening the
     * dialog, and the mobile-search hint can appear.
     */
    private boolean selectMode = false;

    /**
     * Package-private so FriendSearchActivityMembersInjector can assign it; it is used for error
     * and alert toasts.
     */
    AppToast pucToast;


    /**
     * With an empty query every friend is kept and its search string is cleared; otherwise a
     * friend is kept when its name, notes or prefixed mobile number passes AppUtils2.isMatched,
     * and the query is recorded on it.
     */
    private void filterFriends(String str) {
        searchResults.clear();

        for (FriendItemViewModel friendItemViewModel : friendList) {
            if (TextUtils.isEmpty(str)) {
                friendItemViewModel.setSearchStr("");
                searchResults.add(friendItemViewModel);
            } else {
                Friend friend = friendItemViewModel.getFriend();
                String mobilenNUm = friend.getMobileNum();
                // give the stored number the same country or trunk prefix the query starts with
                if (str.length() > 2 && "+60".equals(str.substring(0, 3))) {
                    mobilenNUm = "+60" + mobilenNUm;
                } else if (str.length() > 1 && "60".equals(str.substring(0, 2))) {
                    mobilenNUm = "60" + mobilenNUm;
                } else if (str.length() > 0 && "0".equals(str.substring(0, 1))) {
                    mobilenNUm = "0" + mobilenNUm;
                }
                if (AppUtils2.isMatched(friend.getConsumerName(), str) || AppUtils2.isMatched(mobilenNUm, str) || AppUtils2.isMatched(friend.getNotes(), str)) {
                    friendItemViewModel.setSearchStr(str);
                    searchResults.add(friendItemViewModel);
                }
            }
        }

        adapter.notifyDataSetChanged();
        // The hint shows only when nothing matched, the query is numeric by AppUtils2.isNumber,
        // longer than three characters, and select mode is on. So "0123" qualifies, but "012" does
        // not.
        if (searchResults.size() == 0 && AppUtils2.isNumber(str) && str.length() > 3 && selectMode) {
            //need mobile search
            Logger.d("show mobile search");
            binding.hintText.setVisibility(View.VISIBLE);
            binding.resultCountText.setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.VISIBLE);
            binding.hintText.setText(AppUtils2.getHtmlSpanned(getString(R.string.friend_search_mobile, str)));
        } else {
            binding.hintText.setVisibility(View.GONE);
            binding.separatorView.setVisibility(View.GONE);
        }

        // Clearing the flag lets the next text change start a new filter pass.
        ignoreTextChange = false;
    }

    private void hideProgress() {
        dismissPWProgressDialog();
    }

    private void observeViewModel() {
        // The provider uses the factory from
        // InjectableBaseActivity.getDefaultViewModelProviderFactory, and the observers follow this
        // activity's lifecycle.
        viewModel = new ViewModelProvider(this).get(FriendSearchViewModel.class);
        FriendSearchViewModel.SearchEvents events = viewModel.getEvents();
        // Each raw Observer casts its value to the type its handler takes, so the view model must
        // post exactly those types or a ClassCastException follows.
        events.getErrorEventStream().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showErrorToast((PrestoNetworkError) o);
            }
        });
        events.getLoadingLive().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                handleLoading((Boolean) o);
            }
        });
        events.getSearchFriendByMobileSuccess().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                showSearchResult((Friend) o);
            }
        });
        events.getRemoveFriendSuccess().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onRemoveFriendSuccess((String) o);
            }
        });
        events.getUpdateFavouriteFriendSuccess().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The pair holds the new favourite state first and the friend's account reference
                // number second, as updateFavouriteFriendSuccess reads it.
                updateFavouriteFriendSuccess((androidx.core.util.Pair) o);
            }
        });
        events.getUpdateFriendNotesSuccess().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The pair holds the note first and the account reference number second.
                onFriendNotesUpdated((androidx.core.util.Pair) o);
            }
        });

        events.getUpdateLocalDbFriendsSuccess().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                onLocalDbUpdated((AccountInfo) o);
            }
        });
    }

    /**
     * Relies on pucToast being injected before the first error arrives.
     */
    private void showErrorToast(PrestoNetworkError error) {
        pucToast.setTextAndShow(error.getMessage());
    }

    private void initView() {
        // The extras "friends", "select" and "selectedFriends" come from the launching intent;
        // "selectedFriends" is read only in select mode.
        initialFriends = (ArrayList<Friend>) getIntent().getSerializableExtra("friends");
        ArrayList<Friend> selectedList = null;
        selectMode = getIntent().getBooleanExtra("select", false);
        if (selectMode) {
            selectedList = (ArrayList<Friend>) getIntent().getSerializableExtra("selectedFriends");
            initToolBarData(binding.toolbarLayout, true, R.string.select_friend_users_title);
            binding.searchInput.setHint(R.string.select_friend_search_hint);
        } else {
            initToolBarData(binding.toolbarLayout, true, R.string.friend_search_title);
        }
        binding.toolbarLayout.toolbar.setElevation(0.0f);
        setToolBarIcon(binding.toolbarLayout, R.drawable.ic_arrow_back_ios_white_24dp, true);

        friendList = new ArrayList<>();
        searchResults = new ArrayList<>();
        if (initialFriends != null) {
            for (Friend friend : initialFriends) {
                FriendItemViewModel friendItemViewModel = new FriendItemViewModel();
                friendItemViewModel.setFriend(friend);
                if (selectedList != null) {
                    for (Friend selectedFriend : selectedList) {
                        // Preselection matches on the friend account reference number; the first
                        // match sets selected to 1 and ends the inner loop.
                        if (friendItemViewModel.getFriend().getFriendAccountRefNum().equals(selectedFriend.getFriendAccountRefNum())) {
                            friendItemViewModel.setSelected(1);
                            break;
                        }
                    }
                }
                friendList.add(friendItemViewModel);
            }
        }
        // Before any query, every friend is shown.
        searchResults.addAll(friendList);

        adapter = new FriendSearchAdapter(this, searchResults);
        adapter.setOnItemClickListener(new FriendItemViewModel.FriendItemClickListener() {
            @Override
            public void onItemClick(FriendItemViewModel friendItemViewModel) {
                Logger.d("search click---> " + friendItemViewModel.getNickName());
                if (selectMode) {
                    //call select user
                    LiveDataBus.publish(19, friendItemViewModel.getFriend());
                    FriendSearchActivity.this.finish();
                } else {
                    showFriendDialogFor(friendItemViewModel.getFriend());
                }
            }

            @Override
            public void onDeleteClick(FriendItemViewModel friendItemViewModel) {

            }

        });
        layoutManager = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);

        // The flag is set and then cleared by filterFriends(""), so this first pass shows every
        // friend. An empty query fails the length check, so the hint stays hidden.
        ignoreTextChange = true;
        filterFriends("");
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs only when no pass is already in progress.
                if (!ignoreTextChange) {
                    ignoreTextChange = true;
                    filterFriends(s.toString());
                }
                // The result text belongs to the last mobile lookup, so it is hidden on every
                // edit.
                binding.resultCountText.setVisibility(View.GONE);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void handleLoading(boolean isLoading) {
        // Maps the view model's loading state onto the base activity's progress dialog.
        if (isLoading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    protected void navigationClick() {
        // Closes the screen after the base class handles the toolbar navigation.
        super.navigationClick();
        finish();
    }

    private void onRemoveFriendSuccess(String friendRefNum) {
        AccountInfo accountInfo = new AccountInfo();
        // Type 4 marks a removal; onLocalDbUpdated refreshes the list only for this type.
        accountInfo.setType(4);
        accountInfo.setAccountRefNum(friendRefNum);
        LiveDataBus.publish(2, accountInfo);

        //update local db
        viewModel.updateLocalDbFriends(searchResults, accountInfo);

    }


    /**
     * A null friend shows resultCountText. A found friend replaces the visible list with that
     * single item, while friendList stays intact so the next edit restores local filtering.
     */
    private void showSearchResult(Friend friend) {
        binding.hintText.setVisibility(View.GONE);
        binding.separatorView.setVisibility(View.GONE);
        if (friend == null) {
            Logger.d("search result---> null");
            binding.resultCountText.setVisibility(View.VISIBLE);
        } else {
            binding.resultCountText.setVisibility(View.GONE);
            Logger.d("serach result---> " + friend.toString());
            searchResults.clear();
            FriendItemViewModel friendItemViewModel = new FriendItemViewModel();
            friendItemViewModel.setFriend(friend);
            searchResults.add(friendItemViewModel);
            adapter.notifyDataSetChanged();
        }
    }

    private void searchByMobile(String mobile) {
        // Sends the picked country code together with the text currently in the search box.
        String searchStr = binding.searchInput.getText().toString();
        Logger.d("search mobile--> " + searchStr);
        viewModel.searchFriendByMobile(mobile, searchStr);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // 1026 is the request code that onSearchMobileClick uses; a null country from the picker
        // triggers no search.
        if (requestCode == 1026) {
            UICountry country = SelectCountryCodeActivity.resolveOnActivityResult(resultCode, data);
            if (country != null) {
                searchByMobile(country.getUnsignedCode());
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView, which reads views from it, and the view model is
        // created only afterwards in observeViewModel.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_search);
        initView();
        observeViewModel();
    }

    @Override
    public void onFriendEdit(Friend friend, String value) {
        // Sends the edited note text to the view model for this friend's reference number.
        viewModel.updateFriendNotes(friend.getFriendAccountRefNum(), value);
    }

    @Override
    public void onFriendFavourite(Friend friend) {
        //call update api
        viewModel.updateFavouriteFriend(friend.getFriendAccountRefNum(), !friend.getFavourite());
    }

    @Override
    public void onFriendLuckyMoney(Friend friend) {
        // The lucky-money path opens the transfer screen with mode 2, and send money uses mode 1.
        startTransferActivity(false, true, friend);
    }

    @Override
    public void onFriendRemove(Friend friend) {
        viewModel.removeFriend(friend.getFriendAccountRefNum());
    }

    @Override
    public void onFriendSendMoney(Friend friend) {
        startTransferActivity(true, false, friend);
    }

    public void onSearchMobileClick(View view) {
        // The picked country comes back through onActivityResult under the same request code.
        Intent intent = SelectCountryCodeActivity.getStartIntent(this);
        startActivityForResult(intent, 1026);
    }

    @Override
    public void onToast(int alertResId) {
        pucToast.setTextAndShow(alertResId);
    }

    private void showFriendDialogFor(Friend friend) {
        if (friendDialog == null) {
            // The dialog is created with the first friend only; later calls reuse it and swap the
            // friend with setFriend.
            friendDialog = new FriendDialog(context, friend).
                    setOnFriendDialogListener(this).createDialog();

        }
        friendDialog.setFriend(friend);
        friendDialog.showDialog();
    }

    private void showProgress() {
        showPWProgressDialog();
    }

    private void startTransferActivity(boolean sendMoney, boolean luckyMoney, Friend friend) {
        Bundle bundle = new Bundle();
        // The friend travels as the "selectedFriend" parcelable. Callers in this class set exactly
        // one flag, so one transfer screen opens.
        bundle.putParcelable("selectedFriend", friend);
        if (luckyMoney)
            startActivity(TransferMoneyActivity.getStartIntent(FriendSearchActivity.this, 2,
                    bundle));
        if (sendMoney)
            startActivity(TransferMoneyActivity.getStartIntent(FriendSearchActivity.this, 1,
                    bundle));
    }

    public void updateFavouriteFriendSuccess(androidx.core.util.Pair resultData) {
        // The first element is the new favourite state and the second is the account reference
        // number. Type 1 is published for favourite and type 2 for not favourite.
        boolean isFavourite = (Boolean) resultData.first;
        friendDialog.setFavourite(isFavourite);
        AccountInfo accountInfo = new AccountInfo();
        if (isFavourite) {
            accountInfo.setType(1);
        } else {
            accountInfo.setType(2);
        }
        accountInfo.setAccountRefNum((String) resultData.second);
        LiveDataBus.publish(2, accountInfo);
        //update local db
        viewModel.updateLocalDbFriends(searchResults, accountInfo);

    }

    private void onFriendNotesUpdated(androidx.core.util.Pair result) {
        AccountInfo accountInfo = new AccountInfo();
        // Type 3 carries the updated note together with the friend's reference number.
        accountInfo.setType(3);
        accountInfo.setNote((String) result.first);
        accountInfo.setAccountRefNum((String) result.second);

        LiveDataBus.publish(2, accountInfo);
        //update local db
        viewModel.updateLocalDbFriends(searchResults, accountInfo);

    }

    private void onLocalDbUpdated(AccountInfo accountInfo) {
        // Only a removal, which is type 4 from onRemoveFriendSuccess, needs the adapter redrawn
        // here.
        if (accountInfo.getType() == 4) {
            //reset view
            adapter.notifyDataSetChanged();
        }


    }
}
