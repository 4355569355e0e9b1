/*
 * Shows the outcome of a lucky-money transfer passed in through the fragment arguments. After the
 * view is created, it installs the click handlers and then reads the response to choose between
 * two layouts: a share layout showing the request link, or a delivered layout with a plural
 * message based on the number of recipients. The share and copy actions use the stored response
 * and do nothing if it is null. The close, done and back actions all finish the host through the
 * inherited listener.
 */
package deals.transfer.status;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.TransferMoneyResponse;
import com.obbeza.presto.deals.utils.AppUtils2;
import ui.widget.AppToast;

import my.lorlelin.app.R;

import app.binding.FragmentTransferLuckyMoneyStatusBinding;

public class TransferLuckyMoneyStatusFragment extends InjectableFragment
        implements FragmentBackPressListener {
    private FragmentTransferLuckyMoneyStatusBinding binding;

    AppToast toast;

    private TransferMoneyResponse transferMoneyResponse;

    /**
     * getContext comes from InjectableFragment and is assumed to be non-null here, and toast must
     * already have been injected during attach.
     */
    private void copyToClipboard(String label, String url) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, url);
        clipboard.setPrimaryClip(clip);
        toast.setTextAndShow(R.string.app_link_copied);
    }

    private void setupClickListeners() {
        binding.primaryButton.setOnClickListener(this::onCloseClick);
        binding.secondaryButton.setOnClickListener(this::onDoneClick);
        // The cancel button is wired to sharing and the status text to copying the link, as the
        // handler names below show.
        binding.cancelButton.setOnClickListener(this::onShareClick);
        binding.statusText.setOnClickListener(this::onInviteLinkClick);
    }

    private void showTransferInfo(TransferMoneyResponse response) {
        Context context = requireContext();
        String link = response.getTransferRequestUrl();
        // A non-empty request link selects the share layout; a null or empty link selects the
        // delivered layout.
        if (!TextUtils.isEmpty(link)) {
            binding.referenceText.setText(link);
            binding.dateText.setText(context.getString(R.string.transfer_lucky_money_share_tips));
            binding.detailLayout.setVisibility(View.GONE);
            binding.actionLayout.setVisibility(View.VISIBLE);
        }
        else {
            // numOfPax must be a decimal integer string; for example, "3" gives quantity 3, which
            // both picks the plural form and fills its placeholder.
            int numOfPax = Integer.parseInt(response.getNumOfPax());
            String tips = context.getResources().getQuantityString(R.plurals.transfer_lucky_money_delivered, numOfPax, numOfPax);
            binding.dateText.setText(tips);
            binding.detailLayout.setVisibility(View.VISIBLE);
            binding.actionLayout.setVisibility(View.GONE);
        }
    }

    private void onCloseClick(View v) {
        finishActivity2();
    }

    private void onDoneClick(View v) {
        finishActivity2();
    }

    private void onShareClick(View v) {
        shareInviteLink();
    }

    private void onInviteLinkClick(View v) {
        copyInviteLink();
    }

    private void copyInviteLink() {
        // The response is read in initContent, so a click before it has loaded, or with no
        // arguments, does nothing.
        if (transferMoneyResponse != null) {
            copyToClipboard(getString(R.string.transfer_invite_link), transferMoneyResponse.getTransferRequestUrl());
        }
    }

    private void finishActivity2() {
        listener.onActivityFinish();
    }

    private void shareInviteLink() {
        if (transferMoneyResponse != null) {
            String link = transferMoneyResponse.getTransferRequestUrl();
            AppUtils2.intentShare(getContext(), getString(R.string.transfer_share_invite_link), link, null);
        }
    }

    private void initContent() {
        Bundle args = getArguments();
        if (args != null) {
            // The response is read from arguments under the key "transferMoneyResponse", which
            // newInstance callers must use.
            transferMoneyResponse = args.getParcelable("transferMoneyResponse");
            if (transferMoneyResponse != null) {
                showTransferInfo(transferMoneyResponse);
            }
        }
    }

    /**
     * The bundle is kept as the arguments, so the fragment can be rebuilt with the same response
     * after recreation.
     */
    public static TransferLuckyMoneyStatusFragment newInstance(Bundle bundle) {
        TransferLuckyMoneyStatusFragment fragment = new TransferLuckyMoneyStatusFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_transfer_lucky_money_status, container, false);
        return binding.getRoot();
    }

    @Override
    public void onFragmentBackPressed() {
        listener.onActivityFinish();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Handlers are installed before the content is read, so they are already in place when the
        // layouts switch.
        setupClickListeners();
        initContent();
    }
}
