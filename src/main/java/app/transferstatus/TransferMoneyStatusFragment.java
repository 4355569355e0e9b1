/*
 * Screen showing the outcome of a money transfer. It inflates a data-bound layout, loads the
 * transfer response and a failure flag from its arguments into a view model, and wires four
 * buttons. Two buttons and the back press finish the host through listener. One button copies the
 * transfer request URL to the clipboard and shows a toast, and the other shares that URL.
 * onViewCreated creates the view model before initContent writes the arguments into it.
 */
package app.transferstatus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.TransferMoneyResponse;
import com.obbeza.presto.deals.ui.wallet.transaction.transfer.status.money.TransferMoneyStatusViewModel;
import com.obbeza.presto.deals.utils.AppUtils2;

import my.lorlelin.app.R;

import app.binding.TransferMoneyStatusFragmentBinding;

import ui.widget.AppToast;

public class TransferMoneyStatusFragment extends InjectingFragment implements FragmentBackPressListener {
    private TransferMoneyStatusFragmentBinding binding;
    private TransferMoneyStatusViewModel viewModel;

    /**
     * Package-private and non-final so the members injector can assign it. Injection runs during
     * onAttach, before any click can reach copyToClipboard.
     */
    AppToast toast;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_money_status, container, false);
        return binding.getRoot();
    }

    /**
     * The bundle is read by applyArguments under the keys transferMoneyResponse (parcelable) and
     * isTransferFailed (boolean).
     */
    public static TransferMoneyStatusFragment newInstance(Bundle bundle){
        TransferMoneyStatusFragment fragment = new TransferMoneyStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
     // The view model must exist first, because initContent stores the arguments in it before
     // binding it to the layout.
     initViewModel();
     bindClickListeners();
     initContent();
    }

    private void initViewModel() {
        viewModel = new ViewModelProvider(this).get(TransferMoneyStatusViewModel.class);
    }

    private void initContent() {
        applyArguments();
        binding.setViewModel(viewModel);
    }

    private void bindClickListeners() {
        binding.primaryButton.setOnClickListener(this::onDoneClick);
        binding.secondaryButton.setOnClickListener(this::onCloseClick);
        binding.referenceText.setOnClickListener(this::onInviteClick);
        binding.cancelButton.setOnClickListener(this::onShareClick);
    }

    private void onDoneClick(View view) {
        finishActivity3();
    }

    private void onCloseClick(View view) {
        finishActivity3();
    }

    private void onInviteClick(View view) {
        copyInviteLink();
    }
    private void onShareClick(View view) {
        shareInviteLink();
    }

    private void copyInviteLink() {
        // Without a response nothing is copied and no toast shows. An empty URL is still copied,
        // unlike shareInviteLink, which returns on empty.
        if (viewModel.getTransferMoneyResponse() != null) {
            String transferRequestUrl = viewModel.getTransferMoneyResponse().getTransferRequestUrl();
            copyToClipboard(getString(R.string.transfer_invite_link), transferRequestUrl);
        }
    }

    private void finishActivity3() {
        listener.onActivityFinish();
    }
    private void shareInviteLink() {
        if (viewModel.getTransferMoneyResponse() != null) {
            String transferRequestUrl = viewModel.getTransferMoneyResponse().getTransferRequestUrl();
            // A null or empty URL ends the share with no feedback.
            if (TextUtils.isEmpty(transferRequestUrl)) {
                return;
            }
            AppUtils2.intentShare(getContext(), getString(R.string.transfer_share_invite_link), transferRequestUrl, null);
        }
    }

    private void applyArguments() {
        if (getArguments() != null) {
            // A missing isTransferFailed key defaults to false. A missing response key stores
            // null, which the copy and share handlers check for.
            viewModel.setTransferMoneyResponse(((TransferMoneyResponse) getArguments().getParcelable("transferMoneyResponse")));
            viewModel.setTransferFailed(getArguments().getBoolean("isTransferFailed", false));
        }
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityFinish();
    }

    private void copyToClipboard(String detail, String description) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(detail, description);
        clipboard.setPrimaryClip(clip);

        toast.setTextAndShow(R.string.app_link_copied);
    }
}
