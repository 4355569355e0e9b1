/*
 * Runs the add-from-contacts screen: after the contacts permission is granted it uploads local
 * contacts, then transfers the returned list to get friend rows, and shows them in a list with a
 * sticky index header. Each step is started through the view model, and its result comes back as a
 * LiveData event wired in observeViewModel. The user selects rows, searches, and sends friend
 * requests with an optional message. The displayed list is the same object the adapter reads, so
 * every change to it is followed by notifyDataSetChanged. observeViewModel must run before
 * setupViews, because setupViews reads the view model.
 */
package com.obbeza.presto.deals.ui.friends.velnetia;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ActivityVelneTiaBinding;
import app.binding.DialogInputMessageBinding;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import my.lorlelin.app.R;

import permission.PermissionRequester;

import java.util.ArrayList;
import java.util.Collection;

import ui.widget.AppToast;

public class VelneTiaActivity extends VelneTiaBaseActivity {
    /**
     * The full list from the last non-empty transfer; clearing the search restores the display
     * from this list.
     */
    private final ArrayList allContacts = new ArrayList();
    /**
     * Passed by reference to the adapter, so it is changed in place and never replaced.
     */
    private final ArrayList displayedContacts = new ArrayList();
    private final ArrayList selectedContacts = new ArrayList();
    /**
     * The upload result; every search sends this list to the view model as its source.
     */
    private final ArrayList successfulContacts = new ArrayList();
    private final PermissionRequester permissionRequester = new PermissionRequester(this, Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    /**
     * Set by the members injector through the base class's inject(), and used for error and
     * permission messages.
     */
    AppToast pucToast;
    private VelneTiaViewModel viewModel;
    private ActivityVelneTiaBinding binding;
    private VelneTiaAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Drops text changes while a search is pending; it is cleared when results arrive or the text
     * becomes empty.
     */
    private boolean searchInProgress = false;
    /**
     * Tracks browse versus search mode, so the selection is cleared only when the mode changes and
     * not on every keystroke.
     */
    private boolean isSearching = false;

    private void uploadContacts() {
        // Upload Contacts to get List of friends
        viewModel.uploadLocalContacts(this);
    }

    private void onSearchTextChanged(String searchText) {
        if (searchText.length() == 0) {
            // Leaving search mode drops selections made among the search results before the full
            // list comes back.
            if (isSearching) {
                clearSelectedContacts();
                isSearching = false;
            }
            displayedContacts.clear();
            displayedContacts.addAll(allContacts);
            adapter.notifyDataSetChanged();
            searchInProgress = false;
        } else {
            if (!isSearching) {
                clearSelectedContacts();
                isSearching = true;
            }
            // The results come back asynchronously through showSearchResults, which also replaces
            // the selection.
            viewModel.searchContacts(this, searchText, successfulContacts, selectedContacts);
        }
    }

    @Override
    public void menuClick(View view) {
        super.menuClick(view);
        showInputMessageDialog();
    }

    /**
     * The Pair carries the rows to show in first and the selected rows in second.
     */
    private void showSearchResults(Pair updateResult) {
        displayedContacts.clear();
        displayedContacts.addAll((Collection) updateResult.first);
        adapter.notifyDataSetChanged();
        searchInProgress = false;

        selectedContacts.clear();
        selectedContacts.addAll((Collection) updateResult.second);
        // With no selection, the header shows the search-result label and the send action is
        // hidden.
        if (selectedContacts.size() == 0) {
            setHeaderText(getString(R.string.friend_search_result));
            binding.includedToolbar.subtitleText.setVisibility(View.INVISIBLE);
        }
    }

    private void onSendRequestsSuccess(JSONObject jsonObject) {
        String message;
        // More than one request gets the generic text; otherwise the first selected contact's nick
        // name is filled into the format string.
        if (selectedContacts.size() > 1) {
            message = getString(R.string.add_from_contacts_request_send);
        } else {
            message = String.format(
                    getString(R.string.add_from_contacts_search_request_send),
                    ((ContactItem) selectedContacts.get(0)).getNickName()
            );
        }
        showMessageDialog(message);
    }

    private void setHeaderText(String text) {
    binding.statusText.setText(text);
    }

    @Override
    protected void navigationClick() {
        super.navigationClick();
        finish();
    }

    private void showInputMessageDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View messageInputView = layoutInflater.inflate(R.layout.dialog_input_message, null, false);
        DialogInputMessageBinding messageInputBinding = DataBindingUtil.bind(messageInputView);
        messageInputBinding.messageInput.setInputType(InputType.TYPE_CLASS_TEXT);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The positive button reads the typed message and sends requests for every contact in
        // selectedContacts.
        AlertDialog dialog = builder.setView(messageInputView)
                .setTitle(R.string.friends_add_buddy)
                .setMessage(R.string.friends_enter_message)
                .setPositiveButton(R.string.dialog_send, (dialog12, which) -> sendWithMessage(messageInputBinding, dialog12, which))
                .setNegativeButton(R.string.dialog_cancel, VelneTiaActivity::onCancelDialog)
                .create();
        dialog.show();
    }

    private void showMessageDialog(String message) {
        Dialog dialog = new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(R.string.dialog_done, VelneTiaActivity::onDoneDialog)
                .create();
        // Requested before show(), since a window feature can't be requested after the dialog's
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.show();
    }

    private void showLoading() {
    binding.loadingContainer.setVisibility(View.VISIBLE);
    binding.inviteContainer.setVisibility(View.GONE);
    }

    private void onTransferFriendsFailure(PrestoNetworkError prestoNetworkError) {
        showError(prestoNetworkError);
        // A failed transfer is treated as an empty result, so the error toast is followed by the
        // empty view.
        onTransferFriendsSuccess(new ArrayList<>());
    }

    private void onTransferFriendsSuccess(ArrayList arrayList) {
        Logger.d("transfer size--> " + arrayList.size());
        // A non-empty result replaces both the full and displayed lists; an empty one keeps the
        // old rows and shows the empty view.
        if (arrayList.size() > 0) {
            allContacts.clear();
            allContacts.addAll(arrayList);
            displayedContacts.clear();
            displayedContacts.addAll(arrayList);
            adapter.notifyDataSetChanged();
            binding.emptyErrorView.setVisibility(View.GONE);
        } else {
            binding.emptyErrorView.setVisibility(View.VISIBLE);
            binding.emptyErrorView.initData(R.string.add_friend_mobile_from_contacts_not_found, R.drawable.friend_no_friends);
        }
    }

    /**
     * Second step of loading: a non-empty upload result is saved as the search source and passed
     * on to transferFriends.
     */
    private void onUploadContactsSuccess(ArrayList arrayList) {
        Logger.d("success size--> " + arrayList.size());
        if (arrayList.size() > 0) {
            successfulContacts.clear();
            successfulContacts.addAll(arrayList);
            viewModel.transferFriends(this, arrayList);
            binding.emptyErrorView.setVisibility(View.GONE);
        } else {
            // Loading is hidden here because no transfer follows when the upload returns nothing.
            hideLoading();
            binding.emptyErrorView.setVisibility(View.VISIBLE);
            binding.emptyErrorView.initData(R.string.add_friend_mobile_from_contacts_not_found, R.drawable.friend_no_friends);
        }
    }

    /**
     * Resets the flag on each selected row before clearing the list, so rows still on screen are
     * not left marked as selected.
     */
    private void clearSelectedContacts() {
        for (ContactItem contactItem : (ArrayList<ContactItem>)selectedContacts) {
            contactItem.setSelected(0);
        }
        selectedContacts.clear();
        binding.includedToolbar.subtitleText.setVisibility(View.INVISIBLE);
    }

    private void onListScrolledVertically(int dy, RecyclerView recyclerView) {
        if (dy > 0) {
            int curItemCount = layoutManager.getItemCount();
            int lastItemPosition = layoutManager.findFirstVisibleItemPosition();
            int child = recyclerView.getChildCount();
        }
    }

    /**
     * Sets the header text from the content description of the row at the top, which the adapter
     * fills with an index letter or the search-result label. A section row (tag 1) just below the
     * header pushes it up. For example, with a header 40 px tall and the next section row's top at
     * 25, distance is -15 and the header moves up 15 px. Once that row's top reaches 0, or the row
     * is a plain one (tag 2), the translation resets to 0.
     */
    private void updateStickyHeader(RecyclerView recyclerView) {
        View topChild = recyclerView.findChildViewUnder(30, 1);
        if (topChild != null && topChild.getContentDescription() != null) {
                setHeaderText(topChild.getContentDescription().toString());
        }

        // Probes one pixel below the header's measured height to find the row about to slide under
        // it.
        View nextChild = recyclerView.findChildViewUnder(30, binding.statusText.getMeasuredHeight() + 1);
        if (nextChild != null) {
            Object object = nextChild.getTag();
            if (object != null) {
                int type = (int) object;
                int distance = nextChild.getTop() - binding.statusText.getMeasuredHeight();
                if (type == 1) {
                    if (nextChild.getTop() > 0) {
                    binding.statusText.setTranslationY(distance);
                    } else {
                    binding.statusText.setTranslationY(0.0F);
                    }
                } else if (type == 2) {
                    binding.statusText.setTranslationY(0.0F);
                }
            }
        }
    }

    private void hideLoading() {
    binding.inviteContainer.setVisibility(View.VISIBLE);
    binding.loadingContainer.setVisibility(View.GONE);
    }

    private void setupViews() {
        binding.setViewModel(viewModel);
        initToolBarData(binding.includedToolbar, true, R.string.add_from_contacts_title);
        setToolBarIcon(binding.includedToolbar, R.drawable.ic_arrow_back_ios_white_24dp, true);
        setToolBarIcon(binding.includedToolbar, R.drawable.select_friend_selected, false);
        binding.includedToolbar.subtitleText.setVisibility(View.INVISIBLE);
        // The toolbar subtitle works as the send button; it is only visible while something is
        // selected.
        binding.includedToolbar.subtitleText.setOnClickListener(this::onSendButtonClick);
        binding.includedToolbar.container.setElevation(0.0f);

        // The upload only starts once permission is held; otherwise a toast is shown and the list
        // stays empty.
        permissionRequester.request(this, new PermissionRequester.PermissionCallback() {
            @Override
            public void onPermissionGrantedOrAlreadyGranted() {
                uploadContacts();
            }

            @Override
            public void onPermissionNotGranted() {
                showPermissionDenied();
            }
        });

        adapter = new VelneTiaAdapter(this, displayedContacts);
        adapter.setOnClickListener(this::onContactClick);
        layoutManager = new LinearLayoutManager(this);
        binding.contactList.setLayoutManager(layoutManager);
        binding.contactList.setAdapter(adapter);
        binding.contactList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                onListScrolledVertically(dy, recyclerView);
                VelneTiaActivity.this.updateStickyHeader(recyclerView);
            }
        });
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the first change of a batch starts a search; later typing is ignored until
                // the pending search finishes.
                if (!searchInProgress) {
                    searchInProgress = true;
                    onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void observeViewModel() {
        // Built through the base class's default factory, so the view model is created by that
        // factory.
        viewModel =  new ViewModelProvider(this).get(VelneTiaViewModel.class);
        VelneTiaViewModel.SearchEvents events = viewModel.getEvents();
        events.getErrorEventStream().observe(this, (it) -> showError(it));
        events.getLoadingLive().observe(this, (it) -> setLoading(it));
        events.getUploadLocalContactsSuccess().observe(this, (it) -> onUploadContactsSuccess((ArrayList) it));
        events.getTransferFriendsSuccess().observe(this, (it) -> onTransferFriendsSuccess((ArrayList) it));
        events.getTransferFriendsFailure().observe(this, (it) -> onTransferFriendsFailure(it));
        events.getSendFriendRequestsSuccess().observe(this, (it) -> onSendRequestsSuccess(it));
        events.getSearchContactsSuccess().observe(this, (it) -> showSearchResults((Pair) it));
    }

    private void onSendButtonClick(View view) {
        showInputMessageDialog();
    }

    /**
     * Toggles the clicked row's selection and keeps selectedContacts in step, then shows the send
     * action only while the list is non-empty.
     */
    private void onContactClick(ContactItem contactItem) {
        Logger.d("----> onclick");
        if (contactItem.getSelected() == 1) {
            contactItem.setSelected(0);
            // In search mode, removal matches on nick name instead of object identity, and only
            // the first match is removed.
            if (isSearching) {
                for (ContactItem item : (ArrayList<ContactItem>) selectedContacts) {
                    if (item.getNickName().equals(contactItem.getNickName())) {
                        selectedContacts.remove(item);
                        break;
                    }
                }
            } else {
                selectedContacts.remove(contactItem);
            }

        } else {
            contactItem.setSelected(1);
            selectedContacts.add(contactItem);
        }
        // setSelected does not notify, so the row's bound views are refreshed here.
        contactItem.notifyPropertyChanged(35);
        if (selectedContacts.size() > 0) {
            binding.includedToolbar.subtitleText.setVisibility(View.VISIBLE);
        } else {
            binding.includedToolbar.subtitleText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sends requests for the whole current selection with the typed text; the result arrives as
     * the send-success event.
     */
    private void sendWithMessage(DialogInputMessageBinding messageInputBinding, DialogInterface dialog, int which) {
        String message = messageInputBinding.messageInput.getText().toString();
        Logger.d("Enter message--> " + message);

        viewModel.sendFriendRequest(selectedContacts, message);
    }

    private static void onCancelDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    private static void onDoneDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void showError(PrestoNetworkError prestoNetworkError) {
        pucToast.setTextAndShow(prestoNetworkError.getMessage());
    }

    private void setLoading(boolean show) {
        if (show) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private void showPermissionDenied() {
        pucToast.setTextAndShow(R.string.add_from_contacts_access);
    }

    /**
     * observeViewModel runs first because setupViews binds the view model and may start the upload
     * through it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_from_contacts);
        observeViewModel();
        setupViews();
    }
}
