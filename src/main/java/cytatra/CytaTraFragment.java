/*
 * Shows a full-screen upgrade prompt in the status layout that offers to start account
 * verification or to dismiss. The VerificationStatusBean comes in through arguments written by
 * newInstance, is read back in onCreate, and is passed to VerifyAccountActivity when the upgrade
 * button is tapped. The binding is created in onCreateView and must exist before onViewCreated
 * fills it. Every exit path finishes the host activity.
 */
package cytatra;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import app.binding.StatusBinding;
import app.user.User;
import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.main.VerifyAccountActivity;

import my.lorlelin.app.R;

import ui.widget.AppToast;

public class CytaTraFragment extends BaseInjectFragment implements FragmentBackPressListener{

    /**
     * This field and toast are package-private so that CytaTraFragmentMembersInjector can set them
     * during injection; both are null until the fragment attaches.
     */
    User user;

    AppToast toast;

    private VerificationStatusBean statusBean;

    private StatusBinding binding;

    private void onUpgradeClicked(View view) {
        // Passes the bean saved in onCreate, which is null when the fragment had no arguments.
        openVerifyAccount(this.statusBean);
    }

    private void onNotNowClicked(View view) {
        close();
    }

    private void openVerifyAccount(VerificationStatusBean statusBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("statusBean", statusBean);
        // The bundle for the verify screen uses the same statusBean key. The host activity is
        // finished right after the launch.
        startActivity(VerifyAccountActivity.getStartIntent(getContext(), bundle));
        close();
    }

    private void close() {
        requireActivity().finish();
    }

    /**
     * The cast requires the root's parent to be a RelativeLayout. The rule places the content
     * above the button row.
     */
    private void initContent() {
        ((RelativeLayout.LayoutParams) binding.root.getLayoutParams())
                .addRule(RelativeLayout.ABOVE, R.id.ln_btn_fragment_status);

        binding.statusIcon.setImageResource(R.drawable.ic_upgrade_app);
        binding.title.setText(R.string.wallet_upgrade);
        binding.message.setText(R.string.wallet_upgrade_message);

        binding.retryButton.setText(R.string.dialog_upgrade);
        binding.retryButton.setOnClickListener(this::onUpgradeClicked);

        binding.cancelButton.setText(R.string.dialog_not_now);
        binding.cancelButton.setOnClickListener(this::onNotNowClicked);
    }

    /**
     * This is the only path that fills the statusBean argument; a fragment created directly ends
     * up with a null statusBean.
     */
    public static CytaTraFragment newInstance(VerificationStatusBean statusBean) {
        CytaTraFragment fragment = new CytaTraFragment();
        Bundle args = new Bundle();
        args.putParcelable("statusBean", statusBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        this.statusBean = bundle != null ? (VerificationStatusBean) bundle.getParcelable("statusBean") : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status, container, false);
        binding = (StatusBinding) DataBindingUtil.bind(view);
        return view;
    }

    @Override
    public void onFragmentBackPressed() {
        // Back closes the whole host activity instead of popping this fragment.
        close();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initContent();
    }
}
