/*
 * Loads one page of friend requests, of the type given in the fragment's arguments, through
 * FriendRequestViewModel, and shows them in a RecyclerView or in an empty view. Observers tied to
 * the view lifecycle send errors to a toast and the loading flag to the swipe-refresh spinner.
 * They also pass the list response through parseRequests into showRequests, and turn deal or
 * cancel success into a reload. A row tap goes from the row item to actionListener, then to the
 * view model, then to a success event, and then to a reload.
 */
package com.obbeza.presto.deals.ui.friends.friendrequests.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.Friend;

import java.util.ArrayList;
import java.util.List;

import app.binding.FriendRequestBinding;
import app.binding.FriendRequestItemBinding;
import app.binding.FriendRequestSentItemBinding;
import app.user.User;
import dagger.hilt.android.AndroidEntryPoint;
import my.lorlelin.app.R;
import ui.widget.AppToast;

/**
 * One tab of the friend requests: those I received ("Received": accept or decline) or those I
 * sent ("Sent": cancel). Each action reloads the list.
 */
@AndroidEntryPoint
public class FriendRequestListFragment extends Hilt_FriendRequestListFragment {

    private static final String LISTING_TYPE = "listingType";
    private static final String TYPE_RECEIVED = "Received";
    private static final String KEY_REQUEST_LIST = "friendRequestList";
    /**
     * loadRequests always asks for offset 0 with this size, so only the first 50 requests are ever
     * listed.
     */
    private static final int PAGE_SIZE = 50;

    /**
     * Set by FriendRequestListFragmentMembersInjector when the fragment attaches.
     */
    AppToast pucToast;
    User user;

    private FriendRequestBinding binding;
    private FriendRequestViewModel viewModel;
    private String listingType;

    /**
     * What a row asks of its tab.
     */
    public interface RequestActionListener {
        void onDeal(String friendRequestRefNum, boolean accept);

        void onCancel(String friendRequestRefNum);
    }

    /**
     * viewModel is assigned in onViewCreated. Rows exist only after showRequests, so no row can
     * reach this listener before viewModel is set.
     */
    private final RequestActionListener actionListener = new RequestActionListener() {
        @Override
        public void onDeal(String friendRequestRefNum, boolean accept) {
            viewModel.dealFriendRequest(friendRequestRefNum, accept);
        }

        @Override
        public void onCancel(String friendRequestRefNum) {
            viewModel.cancelRequest(friendRequestRefNum);
        }
    };

    /**
     * The type is kept in the arguments so that it survives re-creation of the fragment.
     * onViewCreated reads it back.
     */
    public static FriendRequestListFragment newInstance(String listingType) {
        FriendRequestListFragment fragment = new FriendRequestListFragment();
        Bundle args = new Bundle();
        args.putString(LISTING_TYPE, listingType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FriendRequestBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments fall back to Received. Any other string is sent to the view model as
        // given, and its rows use the sent layout.
        listingType = requireArguments().getString(LISTING_TYPE, TYPE_RECEIVED);
        binding.friendRequestsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.refreshLayout.setOnRefreshListener(this::loadRequests);

        // The view model is scoped to this fragment, so each tab has its own view model and its
        // own event streams.
        viewModel = new ViewModelProvider(this).get(FriendRequestViewModel.class);
        FriendRequestViewModel.FriendRequestEvents events = viewModel.getEvents();
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a re-created view does not add a second set.
        events.getErrorEventStream().observe(getViewLifecycleOwner(),
                error -> pucToast.setTextAndShow(error.getMessage()));
        events.getLoadingLive().observe(getViewLifecycleOwner(),
                loading -> binding.refreshLayout.setRefreshing(loading));
        events.getFriendRequestListSuccess().observe(getViewLifecycleOwner(),
                response -> showRequests(parseRequests(response)));
        // After the toast, the list is fetched again, so the shown rows match the server after an
        // accept or a decline.
        events.getDealFriendRequestSuccess().observe(getViewLifecycleOwner(), refNum -> {
            pucToast.setTextAndShow(R.string.friend_request_success_msg);
            loadRequests();
        });
        events.getCancelFriendRequestSuccess().observe(getViewLifecycleOwner(), refNum -> loadRequests());

        // This is the first load. Later loads come from swipe-to-refresh and from the two success
        // events.
        loadRequests();
    }

    private void loadRequests() {
        viewModel.getFriendRequestList(0, PAGE_SIZE, listingType);
    }

    /**
     * A response without the list key gives an empty list, which showRequests turns into the empty
     * view. Otherwise the array is serialized again and parsed into Friend beans.
     */
    private static List<Friend> parseRequests(JSONObject response) {
        JSONArray array = response.getJSONArray(KEY_REQUEST_LIST);
        if (array == null) {
            return new ArrayList<>();
        }
        return JSON.parseArray(array.toJSONString(), Friend.class);
    }

    private void showRequests(List<Friend> requests) {
        boolean empty = requests.isEmpty();
        binding.emptyErrorView.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.friendRequestsRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Each load installs a new adapter in place of the old one. The Received check picks both
        // the row layout and the item model.
        binding.friendRequestsRecycler.setAdapter(new RequestAdapter(requests, TYPE_RECEIVED.equals(listingType)));
    }

    /**
     * received is fixed for the adapter's whole life, so all rows share one layout and a single
     * view type is enough.
     */
    private final class RequestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Friend> requests;
        private final boolean received;

        RequestAdapter(List<Friend> requests, boolean received) {
            this.requests = requests;
            this.received = received;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // The binding created here is found again in onBindViewHolder through
            // DataBindingUtil.getBinding on the same root view.
            if (received) {
                return new RecyclerView.ViewHolder(FriendRequestItemBinding.inflate(inflater, parent, false).getRoot()) { };
            }
            return new RecyclerView.ViewHolder(FriendRequestSentItemBinding.inflate(inflater, parent, false).getRoot()) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Friend request = requests.get(position);
            // Example: with three requests, only position 2 is last.
            boolean last = position == requests.size() - 1;
            if (received) {
                FriendRequestItemBinding itemBinding = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
                itemBinding.setVModel(new ReceivedRequestItem(request, last, actionListener));
                itemBinding.executePendingBindings();
            } else {
                FriendRequestSentItemBinding itemBinding = androidx.databinding.DataBindingUtil.getBinding(holder.itemView);
                itemBinding.setVModel(new SentRequestItem(request, last, actionListener));
                itemBinding.executePendingBindings();
            }
        }

        @Override
        public int getItemCount() {
            return requests.size();
        }
    }
}
