/*
 * Shows a full-screen dialog that asks the user to turn notifications on, but only when device
 * notifications are off and the remote feature flag is on. The static showReminder entry point
 * decides whether to show the dialog. onCreate then records that the screen appeared, both in a
 * static flag and as a stored timestamp. The close and not-now buttons both report a NotNow
 * analytics event. The settings button opens the app's device settings page and reports Open;
 * every button dismisses the dialog.
 */
package my.lorlelin.app.notifpermission;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.apptimize.Apptimize;

import my.lorlelin.app.R;
import my.lorlelin.app.databinding.FragmentNotificationReminderBinding;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.Common;

public class NotificationReminderFragment extends DialogFragment {
    FragmentNotificationReminderBinding binding;

    /**
     * The trigger type is passed only to showAppSettingReminder, which runs whether or not the
     * dialog was shown; the dialog itself gets an empty argument bundle.
     */
    public static void showReminder(int reminderTriggerType, FragmentActivity activity) {
        if (!Common.isDeviceNotificationEnabled(activity) && Apptimize.isFeatureFlagOn(
                "push_notification_feature_flag")) {
            Bundle b = new Bundle();
            NotificationReminderFragment newFragment = new NotificationReminderFragment();
            newFragment.setArguments(b);
            newFragment.show(activity.getSupportFragmentManager(),
                             NotificationReminderFragment.class.getSimpleName());
        }

        NotificationPermissionCallbackEvents.showAppSettingReminder(activity, reminderTriggerType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No frame plus a translucent fullscreen theme lets the layout cover the whole screen
        // instead of sitting in a standard dialog box.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        setCancelable(false); //not cancelable on back press or tap outside
        // Both the shown flag and the last-shown time are set each time onCreate runs, not when
        // the user acts on the dialog.
        NotificationPermissionCallbackEvents.reminderScreenShown = true;
        NPLocalStorage.setReminderScreenLastShownTimeToNow(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_notification_reminder,
                                        container, false);

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        binding.txtOpenSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.showAppDeviceSettings(getContext());
                // dismissAllowingStateLoss avoids the exception a plain dismiss would throw if the
                // activity's state was already saved.
                dismissAllowingStateLoss();
                sendGa(true);
            }
        });

        return binding.getRoot();
    }

    void close() {
        sendGa(false);
        dismissAllowingStateLoss();
    }

    /**
     * The label is Open only for the settings button; the close and not-now buttons both send
     * NotNow.
     */
    static void sendGa(boolean isOpen) {
        GaWrapper.getInstance().sendEvent("CustomPushNotificationAlert", "Permission", isOpen ? "Open" : "NotNow",
                                          "PermissionOpenSettings");
    }
}
