/*
 * Shows a dialog over a data-bound layout that the user cannot cancel. Its only button relaunches
 * the app through the package's launch intent and then finishes this activity.
 */
package com.obbeza.presto.deals.ui.crashhandler;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import my.lorlelin.app.R;

/**
 * Shown by CrashHandlerAutomaton after the app crashed: tells the user so, and on OK starts the
 * app again from its launcher activity.
 */
public class CrashDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_crash_dialog);
        new AlertDialog.Builder(this)
                .setMessage(R.string.app_something_went_wrong)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_ok, (dialog, which) -> restartApp())
                .show();
    }

    private void restartApp() {
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (launch != null) {
            // NEW_TASK with CLEAR_TASK removes every activity in the target task before the launch
            // activity starts, so the relaunch begins with an empty back stack. With no launch
            // intent, nothing is started and this activity just finishes.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launch);
        }
        finish();
    }
}
