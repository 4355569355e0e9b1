/*
 * Hosts the account verification status screen and sends users into the verification flow. On
 * creation it runs the complete-profile check, whose failure closes the activity, and
 * onCreateFragment builds the status fragment from intent extras. The fragment calls
 * showVerifyFragment to start VerifyActivity with request code 1. onActivityResult reads that
 * activity's result extras and either refreshes the status fragment or relaunches this activity
 * with them.
 */
package com.obbeza.presto.deals.ui.kyc.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.completeprofile.CompleteProfileLauncher;
import app.kyc.verify.VerifyFragmentDisplay;

import com.obbeza.presto.deals.bean.VerificationStatusBean;
import com.obbeza.presto.deals.ui.completeprofile.type.CompleteProfileSetupType;
import com.obbeza.presto.deals.ui.kyc.flow.VerifyActivity;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo;
import com.obbeza.presto.deals.ui.kyc.status.VerifyAccountStatusFragment;

import java.util.ArrayList;

import my.lorlelin.app.R;
import ui.widget.AppToast;

public class VerifyAccountActivity extends HiltBaseActivity implements VerifyFragmentDisplay, CompleteProfileLauncher.CompleteProfileCallback {
  CompleteProfileLauncher completeProfileTool;
  AppToast pucToast;
  private VerificationStatusBean statusBean;
  private VerificationStatusBean statusBeanBeforeSubmit;
  private ArrayList<String> changedByUser;

  /**
   * Passes this activity in all three roles; onActivityResult forwards results it does not handle
   * to the same tool.
   */
  private void checkCompleteProfile() {
    completeProfileTool.checkAndLaunchCompleteProfileFlow(this, this, this);
  }

  public static Intent getStartIntent(Context context, Bundle bundle) {
    Intent intent = new Intent(context, VerifyAccountActivity.class);

    if (bundle != null) {
      intent.putExtras(bundle);
    }

    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request code 1 matches the one used in showVerifyFragment; any other code or a cancelled
    // result goes to the super class and then to the complete-profile tool.
    if (resultCode == RESULT_OK && requestCode == 1) {
      statusBean = data.getParcelableExtra("statusBean");
      statusBeanBeforeSubmit = data.getParcelableExtra("statusBeanBeforeSubmit");
      changedByUser = data.getStringArrayListExtra("changedByUser");
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

      if (fragment instanceof VerifyAccountStatusFragment) {
        VerifyAccountStatusFragment statusFragment = (VerifyAccountStatusFragment) fragment;
        statusFragment.showVerifyStatus(statusBean, statusBeanBeforeSubmit, changedByUser);
      } else {
        // When the container holds some other fragment, the activity finishes and restarts itself
        // with the result in its extras, so onCreateFragment builds a status fragment that shows
        // it.
        finish();
        Bundle bundle = new Bundle();
        bundle.putParcelable("statusBean", statusBean);
        bundle.putParcelable("statusBeanBeforeSubmit", statusBeanBeforeSubmit);
        bundle.putStringArrayList("changedByUser", changedByUser);
        startActivity(getStartIntent(this, bundle));
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
      completeProfileTool.evaluateOnActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onCompleteProfileFailure(CompleteProfileSetupType type) {
    finish();
  }

  /**
   * Nothing to do on success; the status screen stays open.
   */
  @Override
  public void onCompleteProfileSuccess() {
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point the base class listener has injected
    // completeProfileTool.
    checkCompleteProfile();
  }

  @Override
  protected Fragment onCreateFragment() {
    Intent intent = getIntent();

    // With no extras all three values stay null, and the fragment then loads the status itself
    // instead of showing a passed one.
    if (intent != null) {
      statusBean = intent.getParcelableExtra("statusBean");
      statusBeanBeforeSubmit = intent.getParcelableExtra("statusBeanBeforeSubmit");
      changedByUser = intent.getStringArrayListExtra("changedByUser");
    }

    return VerifyAccountStatusFragment.newInstance(statusBean, statusBeanBeforeSubmit, changedByUser);
  }

  @Override
  public void showVerifyFragment(String userIDType, boolean isResubmit,
                                 VerificationStatusBean passedStatusBean, CDDInfo cddInfo) {
    Bundle bundle = new Bundle();
    bundle.putString("type", userIDType);
    bundle.putBoolean("isResubmit", isResubmit);
    bundle.putParcelable("statusBean", passedStatusBean);
    bundle.putParcelable("cddInfo", cddInfo);

    startActivityForResult(VerifyActivity.getStartIntent(this, bundle), 1);
  }
}
