/*
 * Shows the user's account verification status and turns the action button into the next step of
 * the flow. The status comes from the fragment arguments or, when absent, from the view model's
 * accountKycStatus request, whose success event feeds showVerifyStatus; the host activity can also
 * call showVerifyStatus with a fresh result. Each display classifies the bean through
 * VerificationStatusRule and updates view-model flags, the help menu and the views, or redirects
 * to the intro screen or the additional CDD flow. onContinueClicked uses the same classification
 * on the last stored bean.
 */
package com.obbeza.presto.deals.ui.kyc.status;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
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
import androidx.lifecycle.ViewModelProvider;

import app.binding.VerifyAccountStatusFragmentBinding;
import app.kyc.verify.VerifyFragmentDisplay;
import app.user.User;

import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.AdditionalCDDActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.CDDFlowType;
import com.obbeza.presto.deals.ui.kyc.status.validation.VerificationStatusRule;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.widget.dialog.IntroDialog;

import java.util.ArrayList;

import kyc.intro.VerifyAccountIntroFragment;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

import ui.widget.AppToast;

public class VerifyAccountStatusFragment extends HiltBaseFragment {
  AppToast pucToast;
  User user;
  /**
   * Written by newInstance and read in onViewCreated; VerifyAccountActivity uses the same strings
   * in its intent extras.
   */
  private static final String ARG_BEAN = "statusBean";
  private static final String ARG_BEAN_BEFORE_SUBMIT = "statusBeanBeforeSubmit";
  private static final String ARG_BEAN_FIELDS = "changedByUser";
  private MenuItem helpMenuItem;
  /**
   * Registered in the field initializer so it exists before the fragment is created, as the result
   * API requires; only the two cases that wait for a CDD result use it.
   */
  private final ActivityResultLauncher cddLauncher = registerForActivityResult(new StartActivityForResult(), result -> onSubmitResult(result));
  private VerifyFragmentDisplay verifyListener;
  private VerifyAccountStatusViewModel viewModel;
  private VerifyAccountStatusFragmentBinding binding;
  private VerificationStatusBean statusBean;
  private VerificationStatusBean statusBeanBeforeSubmit;
  private ArrayList<String> changedByUser;

  /**
   * Used for loaded statuses: only the bean is new, while the before-submit bean and changed
   * fields keep the values from the arguments.
   */
  private void showStatusWithPrevious(VerificationStatusBean bean) {
    showVerifyStatus(bean, statusBeanBeforeSubmit, changedByUser);
  }

  private void onBackClicked(View view) {
    getActivity().onBackPressed();
  }

  private void onSubmitResult(ActivityResult result) {
    // Only a successful CDD result closes this screen; a cancelled one leaves the status shown.
    if (result.getResultCode() == Activity.RESULT_OK) {
      finish();
    }
  }

  private void showNetworkError(PrestoNetworkError error) {
    pucToast.setTextAndShow(error.getMessage());
  }

  private void setLoadingVisible(boolean isLoading) {
    if (isLoading) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  /**
   * Uses the last stored bean, which showVerifyStatus replaces on every display.
   */
  private void onContinueClicked(View view) {
    String userIDType = statusBean.getIdType();
    VerificationStatusRule status = VerificationStatusRule.Companion.verificationStatusValidation(statusBean);

    switch (status) {
      case FULL_REJECTION:
      case KYC_UNVERIFIED:
        // Go back to intro fragment.
        listener.changeScreen(VerifyAccountIntroFragment.newInstance(statusBean));
        break;
      case PENDING:
      case VERIFIED:
        finish();
        break;
      case CDD_UNVERIFIED:
        // Plain startActivity: this screen closes right away and awaits no result.
        startActivity(AdditionalCDDActivity.Companion.getStartIntent(requireContext(),
            CDDFlowType.PREMIUM_USER, statusBean));
        finish();
        break;
      case CDD_REJECTED:
        startActivity(AdditionalCDDActivity.Companion.getStartIntent(requireContext(),
            CDDFlowType.REJECTION, statusBean));
        finish();
        break;
      // Unlike CDD_REJECTED, this case waits on cddLauncher and stays open until onSubmitResult
      // sees RESULT_OK.
      case KYC_CDD_REJECTED:
        cddLauncher.launch(AdditionalCDDActivity.Companion.getStartIntent(requireContext(),
            CDDFlowType.REJECTION, statusBean));
        break;
      case KYC_REJECTED:
        // Resubmission with no CDD data; the host starts VerifyActivity, and its result returns
        // through the host's onActivityResult into showVerifyStatus.
        verifyListener.showVerifyFragment(userIDType, true, statusBean, null);
        break;
      case KYC_REJECTED_CDD_UNVERIFIED:
        cddLauncher.launch(
            AdditionalCDDActivity.Companion.getStartIntent(requireContext(),
                CDDFlowType.KYC_REJECTED_CDD_UNVERIFIED, statusBean));
        break;
    }
  }

  private void logRejectedFields(VerificationStatusBean previousBeforeSubmit,
                                 ArrayList<String> previous, VerificationStatusRule status) {
    if (previousBeforeSubmit != null && status != VerificationStatusRule.KYC_UNVERIFIED) {
      // The joined text is not used.
      TextUtils.join(", ", previousBeforeSubmit.getRejectedFields());
    }
  }

  /**
   * Colors the root with the given color resource, shows the status block and hides the divider;
   * initToolbar applies it with the snow color.
   */
  private void applyStatusTheme(int color) {
    binding.getRoot().setBackgroundColor(getResources().getColor(color));
    binding.statusLayout.setVisibility(View.VISIBLE);
    binding.divider.setVisibility(View.GONE);
  }

  /**
   * Any argument may be null; a null status bean makes the fragment fetch the status when its view
   * is created.
   */
  public static VerifyAccountStatusFragment newInstance(VerificationStatusBean statusBean,
                                                        VerificationStatusBean statusBeanBeforeSubmit, ArrayList<String> changedByUser) {
    Bundle bundle = new Bundle();

    bundle.putParcelable(ARG_BEAN, statusBean);
    bundle.putParcelable(ARG_BEAN_BEFORE_SUBMIT, statusBeanBeforeSubmit);
    bundle.putStringArrayList(ARG_BEAN_FIELDS, changedByUser);

    VerifyAccountStatusFragment fragment = new VerifyAccountStatusFragment();

    fragment.setArguments(bundle);

    return fragment;
  }

  /**
   * Called both when the menu is created and when a status is shown, since either may come first;
   * a missing item or bean leaves visibility unchanged.
   */
  private void updateMenuVisibility() {
    if (statusBean != null) {
      VerificationStatusRule status = VerificationStatusRule.Companion.verificationStatusValidation(statusBean);

      switch (status) {
        // Help is hidden only for pending and verified; every other status shows it.
        case PENDING:
        case VERIFIED:
          if (helpMenuItem != null) {
            helpMenuItem.setVisible(false);
          }
          break;
        default:
          if (helpMenuItem != null) {
            helpMenuItem.setVisible(true);
          }
          break;
      }
    }
  }

  private void hideLoading() {
    dismissPWProgressDialog();
  }

  private void initContent() {
    binding.actionButton.setOnClickListener(this::onContinueClicked);

    // With no bean passed in, the status is requested and later shown through the kycStatusSuccess
    // observer set up in initViewModel.
    if (statusBean == null) {
      viewModel.accountKycStatus();
    } else {
      showVerifyStatus(statusBean, statusBeanBeforeSubmit, changedByUser);
    }
  }

  private void initToolbar() {
    applyStatusTheme(R.color.puc_snow);

    Toolbar toolbar = binding.toolbarSection.toolbar;
    // Assumes the host is an AppCompatActivity; the toolbar becomes its action bar with an up
    // arrow and no built-in title, and the title text view shows the screen title instead.
    AppCompatActivity activity = (AppCompatActivity) getActivity();

    activity.setSupportActionBar(toolbar);
    activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    activity.getSupportActionBar().setHomeButtonEnabled(true);
    activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    binding.toolbarSection.titleText.setVisibility(View.VISIBLE);
    binding.toolbarSection.titleText.setText(R.string.verify_account_title);

    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_ios_white_24dp);
    toolbar.setNavigationOnClickListener(this::onBackClicked);
  }

  private void initViewModel() {
    viewModel = new ViewModelProvider(this).get(VerifyAccountStatusViewModel.class);
    binding.setViewModel(viewModel);

    VerifyAccountStatusViewModel.StatusEvents event = viewModel.getEvents();

    // Observers are tied to the view lifecycle, so they stop when the view is destroyed and are
    // not stacked when the view is recreated.
    event.getErrorEventStream().observe(getViewLifecycleOwner(), error -> showNetworkError(error));
    event.getLoadingLive().observe(getViewLifecycleOwner(), this::setLoadingVisible);
    event.getKycStatusSuccess().observe(getViewLifecycleOwner(), this::showStatusWithPrevious);
  }

  private void showLoading() {
    showPWProgressDialog();
  }

  @Override
  protected void initStatusBar() {
    StatusBarHelper.setStatusBarStyle(getActivity(), false, R.color.white, true);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Without this the options menu callbacks below are not invoked for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    try {
      // The host must implement VerifyFragmentDisplay; otherwise attaching fails with a
      // ClassCastException naming the host.
      verifyListener = (VerifyFragmentDisplay) context;
    } catch (ClassCastException e) {
      throw new ClassCastException(context.toString() + " must implements VerifyAccountListener");
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_help, menu);
    helpMenuItem = menu.findItem(R.id.help);
    updateMenuVisibility();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = (VerifyAccountStatusFragmentBinding) DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_verify_account_status,
        container,
        false);

    return binding.getRoot();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every item returns true, so the host never handles menu items for this fragment; only help
    // opens the guide dialog.
    if (item.getItemId() == R.id.help) {
      new IntroDialog(getContext(), "kycGuideImages", 5, false).createView();
    }
    return true;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    if (getArguments() != null) {
      statusBean = getArguments().getParcelable(ARG_BEAN);
      statusBeanBeforeSubmit = getArguments().getParcelable(ARG_BEAN_BEFORE_SUBMIT);
      changedByUser = getArguments().getStringArrayList(ARG_BEAN_FIELDS);
    }

    // Order matters: the toolbar needs the binding from onCreateView, and initContent needs the
    // view model from initViewModel.
    initToolbar();
    initViewModel();
    initContent();
  }

  /**
   * Public so the host can push a new result; only the status bean is stored, while the other two
   * arguments go just to logRejectedFields.
   */
  public void showVerifyStatus(VerificationStatusBean statusBean,
                               VerificationStatusBean statusBeanBeforeSubmit, ArrayList<String> changedByUser) {
    VerificationStatusRule status = VerificationStatusRule.Companion.verificationStatusValidation(statusBean);

    logRejectedFields(statusBeanBeforeSubmit, changedByUser, status);

    this.statusBean = statusBean;

    String statusMessage = statusBean.getMessage();

    // Rejection fields show for any status isRejected accepts, but the reasons list only for a
    // full rejection.
    viewModel.showRejectionFields.set(VerificationStatusRule.Companion.isRejected(status));
    viewModel.showRejectionReasons.set(status == VerificationStatusRule.FULL_REJECTION);
    viewModel.statusMessage.set(statusBean);

    updateMenuVisibility();

    switch (status) {
      // An unverified user is sent to the intro screen without keeping this one in history.
      case KYC_UNVERIFIED:
        listener.changeScreenNoHistory(VerifyAccountIntroFragment.newInstance(this.statusBean));
        break;
      case CDD_UNVERIFIED:
        startActivity(AdditionalCDDActivity.Companion.getStartIntent(requireContext(),
            CDDFlowType.PREMIUM_USER, this.statusBean));
        finish();
        break;
      // Verified and pending record the user's verified flag and prefer the server message,
      // falling back to a local description when it is empty.
      case VERIFIED:
        AppUtils.setUserVerified(user, true);
        binding.statusIcon.setImageResource(R.drawable.ic_verify_status_verified);
        binding.footerText.setText(R.string.verify_account_verified_title);

        if (!TextUtils.isEmpty(statusMessage)) {
          binding.messageText.setText(statusMessage);
        } else {
          binding.messageText.setText(R.string.verify_account_verified_description);
        }

        binding.actionButton.setText(R.string.dialog_got_it);
        break;
      case PENDING:
        AppUtils.setUserVerified(user, false);
        binding.statusIcon.setImageResource(R.drawable.ic_verify_status_pending);
        binding.footerText.setText(R.string.verify_account_pending_title);

        if (!TextUtils.isEmpty(statusMessage)) {
          binding.messageText.setText(statusMessage);
        } else {
          binding.messageText.setText(R.string.verify_account_pending_description);
        }

        binding.actionButton.setText(R.string.dialog_got_it);
        break;
      // All rejection kinds share one layout, ignore the server message and offer resubmission.
      case FULL_REJECTION:
      case KYC_REJECTED_CDD_UNVERIFIED:
      case KYC_REJECTED:
      case CDD_REJECTED:
      case KYC_CDD_REJECTED:
        AppUtils.setUserVerified(user, false);
        binding.statusIcon.setImageResource(R.drawable.ic_verify_status_rejected);
        binding.footerText.setText(R.string.verify_account_rejected_title);
        binding.messageText.setText(R.string.verify_account_rejected_description);
        binding.actionButton.setText(R.string.dialog_resubmit);
        break;
      default:
        break;
    }
  }
}
