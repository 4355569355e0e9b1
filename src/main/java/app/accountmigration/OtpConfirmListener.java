package app.accountmigration;

import android.content.Intent;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;

import otp.IntentResultHandler;
import otp.OtpTool;

/**
 * Routes the OTP result of a migration: a confirmed code has migrated and logged in the account.
 */
public final class OtpConfirmListener implements OtpTool.OtpResultListener {
    public final AccountMigrationEditFragment fragment;

    public OtpConfirmListener(AccountMigrationEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onConfirmOTPFailure(Intent data) {
        IntentResultHandler.handleFailure(this, data);
    }

    @Override
    public final void onConfirmOTPSuccess(Intent data) {
        AccountMigrationEditFragment.onLoginResult(this.fragment, data);
    }
}
