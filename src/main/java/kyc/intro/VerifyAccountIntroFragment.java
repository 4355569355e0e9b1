/*
 * Shows the account-verification intro screen, with a toolbar, a help menu and two buttons. The
 * buttons start AdditionalCDDActivity in either the Malaysian or the passport KYC flow.
 * onViewCreated reads back the VerificationStatusBean passed to newInstance and forwards it to
 * whichever flow starts. Both flows launch through one activity-result launcher, and only an OK
 * result closes the screen. Tapping the description opens an intro image dialog, and the help menu
 * item opens a guide dialog.
 */
package kyc.intro;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.CDDFlowType;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import my.lorlelin.app.R;

import app.binding.VerifyAccountIntroBinding;

import ui.widget.AppToast;

public class VerifyAccountIntroFragment extends VerifyAccountIntroFragmentBase {

    /**
     * Registered in a field initializer because the Activity Result API requires registration
     * before the fragment reaches the started state; one launcher serves both KYC flows.
     */
    private final ActivityResultLauncher launcher = registerForActivityResult(new StartActivityForResult(), this::onVerificationResult);
    private VerifyAccountIntroBinding binding;
    private VerificationStatusBean statusBean;
    /**
     * Package-private so VerifyAccountIntroFragmentInjector can set it during attach.
     */
    AppToast toaster;

    public static VerifyAccountIntroFragment newInstance(VerificationStatusBean statusBean) {
        Bundle args = new Bundle();
        args.putParcelable("statusBean", statusBean);
        VerifyAccountIntroFragment fragment = new VerifyAccountIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = (VerifyAccountIntroBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_verify_account_intro, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // statusBean is read before initContent wires the buttons, so both click handlers forward
        // the value passed to newInstance.
        statusBean = bundle.getParcelable("statusBean");
        initToolbar();
        initContent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this flag, onCreateOptionsMenu is never called and the help item does not
        // appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_help, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method reports every item as handled, not only the help item.
        if (item.getItemId() == R.id.help)
            new IntroDialog(getContext(), "kycGuideImages", 5, false).createView();
        return true;
    }

    private void onIntroImagesClicked(View view) {
        showIntroImagesDialog();
    }

    private void initContent() {
        // Primary starts the Malaysian KYC flow and secondary the passport flow; the description
        // text opens the intro images.
        binding.primaryButton.setOnClickListener(this::onMalaysianKycClicked);
        binding.secondaryButton.setOnClickListener(this::onPassportKycClicked);
        binding.descriptionText.setOnClickListener(this::onIntroImagesClicked);
    }

    private void onBackClicked(View view) {
        // The toolbar's back arrow defers to the activity's own back handling.
        getActivity().onBackPressed();
    }

    private void onVerificationResult(ActivityResult result) {
        // Only RESULT_OK closes this screen; a cancelled or other result leaves the user here to
        // choose a flow again.
        if (result.getResultCode() == AppCompatActivity.RESULT_OK) {
            finish();
        }
    }

    private void onPassportKycClicked(View view) {
        Intent intent = AdditionalCDDActivity.Companion.getStartIntent(requireContext(), CDDFlowType.KYC_PASSPORT, statusBean);
        launcher.launch(intent);
    }

    private void initToolbar() {
        Toolbar toolbar = binding.toolbar.toolbar;
        // Assumes an AppCompatActivity host; once setSupportActionBar has run, getSupportActionBar
        // returns that toolbar.
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        // The built-in title is hidden because the layout's own titleText shows the heading
        // instead.
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        binding.toolbar.titleText.setText(R.string.verify_account_title);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
        toolbar.setNavigationOnClickListener(this::onBackClicked);
    }

    private void onMalaysianKycClicked(View view) {
        // Launched through the shared launcher, so onVerificationResult handles this flow's
        // outcome just as it does the passport one.
        Intent intent = AdditionalCDDActivity.Companion.getStartIntent(requireContext(), CDDFlowType.KYC_MALAYSIAN, statusBean);
        launcher.launch(intent);
    }

    private void showIntroImagesDialog() {
        new IntroDialog(getContext(), "kycIntroImages").createView();
    }

}
