/*
 * Full-screen, non-cancelable dialog that asks the user to allow push notifications, in one of
 * five variants chosen by Type, which also supplies the icon and texts. newInstance puts the type
 * and an optional reminder trigger in the arguments and keeps the callback in a field. onCreate
 * reads them back, records the shown time and flags in NPLocalStorage and
 * NotificationPermissionCallbackEvents, and logs the screen. Each button sends the push setting to
 * the server, writes the one-time marker, dismisses, and reports the choice to the callback.
 * sendGa names the variant in analytics events.
 */
package my.lorlelin.app.notifpermission;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import my.lorlelin.app.R;
import my.lorlelin.app.api.PushModule;
import my.lorlelin.app.databinding.FragmentNotificationPermissionBinding;
import my.lorlelin.app.ga.GaWrapper;
import my.lorlelin.app.util.CrashlyticsTraceHelper;
import my.lorlelin.app.util.FontHelper;
import my.lorlelin.app.util.VolleyNetUtilSingleton;

import skt.tmall.mobile.push.domain.PushSettingRootData;

public class NotificationPermissionFragment extends DialogFragment {

    FragmentNotificationPermissionBinding binding;
    Type eventType;
    /**
     * 0 when no reminder trigger applies; otherwise ReminderTriggerType.APPUPDATE or REBOOT.
     */
    int triggerType = 0;
    NotificationPermissionCallback notificationPermissionCallback;

    /**
     * Trigger codes passed to newInstance and kept in triggerType; 0 is reserved for no trigger.
     */
    final static public class ReminderTriggerType {
        static public final int APPUPDATE = 1;
        static public final int REBOOT = 2;

    }

    /**
     * The callback lives only in a field, not in the arguments, so it is lost when the fragment is
     * recreated.
     */
    public static NotificationPermissionFragment newInstance (int reminderType, Type type,
                                                              NotificationPermissionCallback notificationPermissionCallback) {

        Bundle args = new Bundle();
        args.putInt("type", type.ordinal());

        // 0 means no reminder trigger
        if(reminderType != 0) {
            // Stored zero-based: REBOOT (2) is saved as 1, and onCreate maps index 1 back to
            // REBOOT through its two-entry array. So only 0, 1 and 2 are accepted as reminderType.
            args.putInt("triggerType", reminderType - 1);
        }

        NotificationPermissionFragment ft = new NotificationPermissionFragment();
        ft.notificationPermissionCallback=notificationPermissionCallback;

        ft.setArguments(args);
        return ft;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No frame and a translucent full-screen theme. With setCancelable(false) below, back
        // presses and outside taps do not close it; only the buttons do.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // After recreation the field is empty, so fall back to a host that implements the callback.
        if(notificationPermissionCallback == null) {
            if(getParentFragment() instanceof NotificationPermissionCallback) {
                notificationPermissionCallback = (NotificationPermissionCallback) getParentFragment();
            } else if(getActivity() instanceof NotificationPermissionCallback) {
                notificationPermissionCallback = (NotificationPermissionCallback) getActivity();
            }
        }
        // The type travels as its ordinal, so the enum order must not change for restored
        // arguments to map to the same constant.
        eventType = Type.values()[getArguments().getInt("type")];

        if(getArguments().containsKey("triggerType")) {
            triggerType = new int[]{ReminderTriggerType.APPUPDATE, ReminderTriggerType.REBOOT}[getArguments().getInt("triggerType")];
        }

        setCancelable(false);

        // Recording happens here, before any button press, so the 24-hour and 14-day spacing
        // counts from when the dialog is created. The timestamp write also loads NPLocalStorage's
        // cached preferences, which setShownFlag needs.
        if(eventType == Type.APPREMINDER){
            NotificationPermissionCallbackEvents.reminderScreenShown = true;
            NPLocalStorage.setReminderScreenLastShownTimeToNow(getContext());
        } else {
            NotificationPermissionCallbackEvents.permissionScreenShown = true;
            NotificationPermissionCallbackEvents.permissionScreenShowing = false;
            NPLocalStorage.setPermissionScreenLastShownTimeToNow(getContext());
        }

        GaWrapper.getInstance().addScreen("CustomPushNotificationAlert");

        CrashlyticsTraceHelper.d(NotificationPermissionFragment.class.getSimpleName(), "showing, type: " + eventType.name());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_permission, container, false);

        binding.setType(eventType);
        //Fonts Startup

        FontHelper.setRobotoMediumFont(binding.txtTitle);
        FontHelper.setRobotoLightFont(binding.txtMessage);
        FontHelper.setRobotoRegularBoldFont(binding.txtAllow);
        FontHelper.setRobotoRegularFont(binding.txtNotNow);
        binding.imgIcon.setImageResource(eventType.icon);


        //Fonts Ending



        binding.txtNotNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Not Now logs the event at once and sends the disabled setting without waiting;
                // the reply is ignored.
                sendGa(false);

                PushModule.PushSetApi.request(getContext(), false, "update", new PushSettingRootData(), true, new VolleyNetUtilSingleton.StringRequestCallback() {
                    @Override
                    public void onReceived(String reqUrl, boolean result, String data, String errorMsg) {}
                });
                // The one-time marker is written for either answer, so the same variant does not
                // return after Not Now.
                setShownFlag();
                NotificationPermissionFragment.this.dismissAllowingStateLoss();
                if(notificationPermissionCallback != null)
                    notificationPermissionCallback.onNotificationPermissionButtonClicked(false);

            }
        });

        binding.txtAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Allow sends the enabled setting. The analytics event goes out only when the
                    // request's callback runs, whatever its result.
                    PushModule.PushSetApi.request(v.getContext(), true, "update", new PushSettingRootData(), true, new VolleyNetUtilSingleton.StringRequestCallback() {
                        @Override
                        public void onReceived(String reqUrl, boolean result, String data, String errorMsg) {
                            sendGa(true);
                        }
                    });

                    setShownFlag();
                    // Disables both buttons so that another tap before dismissal cannot send a
                    // second request.
                    binding.txtAllow.setEnabled(false);
                    binding.txtNotNow.setEnabled(false);

                NotificationPermissionFragment.this.dismissAllowingStateLoss();


                // The callback runs right after dismissal, before the server replies.
                if(notificationPermissionCallback != null)
                    notificationPermissionCallback.onNotificationPermissionButtonClicked(true);

            }
        });

        binding.txtAllow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the event for the click listener to handle.
                lastTouchPositionTxtAllowX = event.getX();
                lastTouchPositionTxtAllowY = event.getY();
                return false;
            }
        });

        return binding.getRoot();
    }

    /**
     * Writes the marker for the four one-time types; APPREMINDER has no marker and relies on the
     * timestamp written in onCreate. It writes through NPLocalStorage's cached preferences, and
     * does nothing when the fragment has no context.
     */
    public final void setShownFlag(){
        if(getContext() != null) {
            switch (eventType) {
                case FIRSTOPEN:
                    NPLocalStorage.setFirstRunShown();
                    break;
                case AFTER48HOURS:
                    NPLocalStorage.set48HoursShown();
                    break;
                case FIRSTPURCHASE:
                    NPLocalStorage.setAfterPurchaseShown();
                    break;
                case FIRSTBELLICONCLICK:
                    NPLocalStorage.setBellIconShown();
                    break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    float lastTouchPositionTxtAllowX;
    float lastTouchPositionTxtAllowY;

    /**
     * Maps the variant to an analytics screen name. For APPREMINDER, triggerType 0 gives
     * PermissionAppSettings, 1 gives PermissionAppUpdate, and any other value gives
     * PermissionReboot.
     */
    final void sendGa(boolean setSend) {
        String didWhat;
        if(setSend)
            didWhat = "Allow";
        else
            didWhat = "NotNow";

        String screenName;
        switch (eventType) {
            case FIRSTOPEN:
                screenName = "PermissionFirstLaunch";
                break;
            case AFTER48HOURS:
                screenName = "Permission48Hours";
                break;
            case FIRSTPURCHASE:
                screenName = "PermissionNextPurchase";
                break;
            case FIRSTBELLICONCLICK:
                screenName = "PermissionPushHistory";
                break;
            case APPREMINDER:
                if(this.triggerType == 0) {
                    screenName = "PermissionAppSettings";
                } else if(this.triggerType == ReminderTriggerType.APPUPDATE) {
                    screenName = "PermissionAppUpdate";
                } else {
                    screenName = "PermissionReboot";
                }
                break;
            default: screenName = "Unknown";
        }
        GaWrapper.getInstance().sendEvent("CustomPushNotificationAlert", "Permission", didWhat, screenName);
    }

    /**
     * Receives true for Allow, false for Not Now, and null from firstOpenEvent when no dialog was
     * shown.
     */
    public interface NotificationPermissionCallback {
        void onNotificationPermissionButtonClicked(Boolean clickedYes);
    }

    /**
     * Each variant carries a drawable and three string resource ids. AFTER48HOURS and
     * FIRSTBELLICONCLICK use the same texts, and only APPREMINDER has its own icon and button
     * label.
     */
    public enum Type {
        FIRSTOPEN (R.drawable.npnotification_allow,
                R.string.npfo_title,
                R.string.npfo_message,
                R.string.npfo_allow),
        AFTER48HOURS (R.drawable.npnotification_allow,
                R.string.np48hrs_title,
                R.string.npreminder_message,
                R.string.npfo_allow),
        FIRSTPURCHASE (R.drawable.npnotification_allow,
                R.string.npfb_title,
                R.string.npfp_message,
                R.string.npfo_allow),
        FIRSTBELLICONCLICK (R.drawable.npnotification_allow,
                R.string.np48hrs_title,
                R.string.npreminder_message,
                R.string.npfo_allow),
        APPREMINDER (R.drawable.npnotification_disallow,
                R.string.npreminder_title,
                R.string.npreminder_message2,
                R.string.npreminder_allow);

        public final int icon;
        public final  int title;
        public final  int message;
        public final  int buttonMessage;

        Type(int icon, int title, int message, int buttonMessage) {
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.buttonMessage = buttonMessage;
        }
    }
}
