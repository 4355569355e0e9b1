/*
 * Acts as the app's Application: it wires shared libraries at startup, checks each resumed screen
 * and handles logout. onCreate runs injection through the base class first. It then registers an
 * OkHttp-backed Glide loader, routes RxJava errors to the logger, starts time sync, and enables
 * Firebase and Facebook collection. The lifecycle callbacks it registers track the last started
 * AppCompatActivity and run maintenance, update, account-removal and integrity checks as screens
 * resume. The two logOut variants clear the Facebook session, the account, cookies, friends, push
 * subscriptions, stored user data and cached entries. Each then restarts at the intro screen in a
 * fresh task.
 */
package com.obbeza.presto.deals.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Configuration;

import com.bumptech.glide.Glide;
import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obbeza.presto.deals.ui.calvovia.sharedPref.CalvoViaDialogPrefs;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeActivity;
import com.obbeza.presto.deals.ui.maintenance.MaintenanceModeTool;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.ui.splash.SplashActivity;
import com.obbeza.presto.deals.utils.AccountUtils;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.BinaryIntegrityTool;
import com.obbeza.presto.deals.utils.CommonUtils;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.TrueTimeHelper;

import com.google.firebase.FirebaseApp;

import crypto.TokenStore;

import app.objectbox.FriendDao;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import okhttp3.OkHttpClient;

import io.reactivex.plugins.RxJavaPlugins;

import app.secure.prefs.EncryptedPrefsStore;

import dagger.Lazy;

import io.reactivex.Completable;

import io.reactivex.schedulers.Schedulers;

import app.auth.AppUpdateChecker;

import app.user.User;

import androidx.work.WorkerFactory;

import java.io.InputStream;
import java.lang.ref.WeakReference;

/**
 * Main Application class.
 */
public class PucApplication extends InjectableApplication implements Configuration.Provider {

    /**
     * This is assigned in onCreate, so getInstance returns null until the application has been
     * created.
     */
    private static PucApplication instance;

    /**
     * These package-private fields are filled by the base class's injectOnce, which runs inside
     * super.onCreate before any of them are used.
     */
    FriendDao friendRepository;
    OkHttpClient okHttpClient;
    PendingGuestDataTool pendingGuestData;
    CalvoViaDialogPrefs dmcSharedPref;
    AppUpdateChecker appUpdateChecker;
    MaintenanceModeTool maintenanceMode;
    WorkerFactory workerFactory;
    BinaryIntegrityTool binaryIntegrity;
    Lazy<User> userProvider;

    /**
     * These flags change only through their setters; nothing in this class resets them, including
     * logout.
     */
    private boolean accountRefreshAfterLogin = false;
    private boolean friendRefreshAfterLogin  = false;

    /**
     * Hold the last AppCompatActivity started.
     */
    private WeakReference lastStartedActivityRef = new WeakReference(null);

    public EncryptedPrefsStore loginTokenProvider;
    /**
     * Counts AppCompatActivities that have started but not yet stopped. For example, A starts (1),
     * B starts (2), then A stops (1): the reference still points at B. It is cleared only when the
     * count falls to zero or below.
     */
    private int startedActivityCount = 0;

    private void clearUserData() {
        //clear user
        PreferenceUtils.clear(this, "user");
        // Lazy.get creates the User on first use; this clears the in-memory user after the "user"
        // preference file has been wiped.
        userProvider.get().clearUser();
    }

    public static PucApplication getInstance() { return instance; }

    private void logOutApp() {
        // Goes through the static instance, which is this object once onCreate has run.
        getInstance().logOut();
    }

    /**
     * Takes the login token, read before logout clears it, to build the per-user topic name. An
     * empty or changed token unsubscribes a different topic.
     */
    private void unsubscribePushTopics(String loginToken) {
        FirebaseMessaging firebaseMessaging = FirebaseMessaging.getInstance();
        firebaseMessaging.unsubscribeFromTopic("presto-system");
        firebaseMessaging.unsubscribeFromTopic("presto-c-marketing");

        // Unsubscribe from Topic: presto-c-notif-<LoginToken>
        firebaseMessaging.unsubscribeFromTopic(
                "presto-c-notif-" + loginToken);

        // deleteToken failures are only printed; other exceptions in this method are absorbed by
        // onErrorComplete in unsubscribePushAsync.
        try {
            FirebaseMessaging.getInstance().deleteToken();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void logOutFacebook() {
        // Facebook logout runs only when a current access token exists.
        if (AccessToken.getCurrentAccessToken()!=null){
            LoginManager.getInstance().logOut();
        }
    }

    private void clearWebCookies(Context context){
        Logger.d("Using clearCookies code for API >=22");
        CookieManager cookieManager = CookieManager.getInstance();
        // Passing null means no callback is notified of the result; flush then writes the
        // now-empty cookie store to persistent storage.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }

    /**
     * <p>
     *     Get the Physical Device ID. The ID is retrieved
     * from saved preference if it is exist, otherwise, retrieve it from the System.
     * </p>
     *
     * @return Physical Device ID
     */
    public String getDeviceID() {
        // The empty default makes a missing key fall through to the system lookup. The result is
        // saved, so the first call queries the system and later calls return the stored value.
        String deviceId = PreferenceUtils.getString(this, "app",
                "device_id", "");

        // If no device ID is found from preference, retrieve program Device ID
        // from the System.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = CommonUtils.getDeviceId(this);
            PreferenceUtils.put(this, "app",
                    "device_id", deviceId);
        }

        Logger.i("device Id----------:", deviceId);
        return deviceId;
    }

    public WeakReference<AppCompatActivity> getLastStartedActivityWeakRef() {
        // The reference may wrap null once all started activities have stopped, so callers must
        // null-check get().
        return lastStartedActivityRef;
    }

    /**
     * Get the session token from the encrypt store
     *
     * @return the session token, or an empty string on failure
     */
    public String getSessiontoken() {
        // Any retrieval exception is logged and turned into "", so callers cannot tell a missing
        // token from a failed read.
        try {
            return TokenStore.retrieveToken(this,"session_token");
        } catch (Exception e) {
            Logger.e(e);
            return "";
        }
    }

    public User getUserFromSP(EncryptedPrefsStore encryptedPrefsStore) {

        // Builds a new User from the "user" preference file on every call rather than returning a
        // cached one.
        User user = new User();

        String login = PreferenceUtils.getString( this,"user","user_login_token",null);

        // The login token is applied only when non-empty, so the User keeps its own default
        // otherwise.
        if (!TextUtils.isEmpty(login)) {
            user.setLoginToken(login);
        }

        user.setNickName( PreferenceUtils.getString( this,"user","user_nickname",null));
        user.setAvatarPath( PreferenceUtils.getString( this,"user","user_avatar_path",null));
        user.setCoverPicPath( PreferenceUtils.getString( this,"user","user_cover_pic_path",null));
        user.setEmail( PreferenceUtils.getString( this,"user","user_email",null));
        user.setRealName( PreferenceUtils.getString( this,"user","user_real_name",null));
        user.setConsumerName( PreferenceUtils.getString( this,"user","user_consumer_name",null));
        user.setBirthday( PreferenceUtils.getString( this,"user","user_birthday",null));
        user.setGender( PreferenceUtils.getString( this,"user","user_gender",null));
        user.setVerified( PreferenceUtils.getBoolean( this,"user","user_verified",false));
        user.setAddress( PreferenceUtils.getString( this,"user","user_address",null));
        user.setPostalCode( PreferenceUtils.getString( this,"user","user_postal_code",null));
        user.setMobileNum( PreferenceUtils.getString( this,"user","user_mobile",null));
        user.setMobileCountryCode( PreferenceUtils.getString( this,"user","user_mobile_country_code",null));
        // Searchable, push notification and marketing default to true when unset; verified,
        // mall-bound and profile-complete default to false, and the QR code defaults to "".
        user.setDiscoverable( PreferenceUtils.getBoolean( this,"user","user_account_searchable",true));
        user.setNotifiable( PreferenceUtils.getBoolean( this,"user","user_push_notification",true));
        user.setConsumerQRCode( PreferenceUtils.getString( this,"user","user_qr_code",""));
        user.setAllowMarketing( PreferenceUtils.getBoolean( this,"user","user_account_marketing",true));
        user.setPrestoMallBound( PreferenceUtils.getBoolean( this,"user","user_presto_mall_bound",false));
        user.setPrestoMallId( PreferenceUtils.getString( this,"user","user_presto_mall_id",null));

        user.setCompleteProfile( PreferenceUtils.getBoolean( this,"user","user_presto_is_profile_complete",false));
        user.setNricPassport( PreferenceUtils.getString( this,"user","user_nric_passport",null));

        return user;
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager builds workers through the injected factory, so workerFactory must already
        // be injected when WorkManager asks for this configuration.
        return new Configuration.Builder()
                .setWorkerFactory(workerFactory)
                .build();
    }

    public boolean isAccountRefreshAfterLogin() { return accountRefreshAfterLogin; }

    public boolean isFriendRefreshAfterLogin() { return friendRefreshAfterLogin; }

    public void logOut() {

        // logout from the facebook
        logOutFacebook();

        // remove the guest login info
        pendingGuestData.clear();

        // clear the DMC Go shared preferences
        dmcSharedPref.clear();

        // Remove user Account
        AccountUtils.removeAccount(this);

        // remove all browser cookies
        clearWebCookies(this);

        friendRepository.clearFriends();

        // This must run before clearUserData because it reads the login token from the same User
        // that clearUserData clears.
        unsubscribePushAsync();

        // Clear user from Shared Preference
        clearUserData();

        // remove cached entries
        SharedInstanceProvider.get().remove("acache_wallet_info")
                .remove("acache_wallet_info_valid_time")
                .remove("user_friends_last_retrieval_datetime");

        // NEW_TASK is required when starting an activity from the application context; CLEAR_TASK
        // together with CLEAR_TOP drops every existing screen from the back stack.
        Intent intent = new Intent(this, IntroNordeMexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    private void unsubscribePushAsync() {
        // The token is read synchronously on the calling thread so the background work keeps it
        // after the user data is cleared.
        final String loginToken = userProvider.get().getLoginToken();
        // The unsubscribe work runs on the io scheduler; onErrorComplete turns any failure into
        // normal completion, so the subscription never reports an error.
        Completable .fromAction(() -> unsubscribePushTopics(loginToken))
                .onErrorComplete()
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    @Override
    public void onCreate() {
        // Injection happens inside this call, so the injected fields used below are set from here
        // on.
        super.onCreate();
        instance = this;
        AppUtils.hasFingerApi(this);

        // This registers an extra GlideUrl-to-InputStream loader that fetches through the injected
        // okHttpClient.
        Glide.get(this).getRegistry().append(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        // Set the RxJava error handler
        RxJavaPlugins.setErrorHandler(Logger::logException);

        // Initialise true time
        TrueTimeHelper.initializeAsync();
        FirebaseApp.getInstance().setDataCollectionDefaultEnabled(Boolean.TRUE);
        FacebookSdk.fullyInitialize();
        FacebookSdk.setAutoLogAppEventsEnabled(true);

        Application.ActivityLifecycleCallbacks callback = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only AppCompatActivity screens get the update checker; maintenance init is
                // skipped for the maintenance screen itself.
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    appUpdateChecker.init(appCompatActivity);
                    if (!(activity instanceof MaintenanceModeActivity)) {
                        maintenanceMode.init(appCompatActivity);
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                if (activity instanceof AppCompatActivity) {
                    // Each started AppCompatActivity raises the count and becomes the last-started
                    // reference.
                    startedActivityCount++;
                    setLastStartedActivityWeakRef(new WeakReference<>((AppCompatActivity) activity));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                if (activity instanceof AppCompatActivity) {
                    startedActivityCount--;
                    if (startedActivityCount <= 0) {
                        setLastStartedActivityWeakRef(new WeakReference(null));
                    }
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity)
            {
                // Maintenance is verified on every resumed screen except the maintenance screen.
                // Update, account and integrity checks are skipped on the splash screen.
                if (activity != null) {
                    if (!(activity instanceof MaintenanceModeActivity)) {
                        maintenanceMode.verifyMaintenanceMode();
                    }

                    if (!(activity instanceof SplashActivity)) {
                        appUpdateChecker.checkForAppUpdate();
                        // If the account was removed, the app logs out and skips integrity
                        // validation for this resume; integrity is validated only while the
                        // account still exists.
                        if (AccountUtils.isAccountRemoved(getApplicationContext(), userProvider.get())) {
                            logOutApp();
                        } else {
                            binaryIntegrity.validate(activity);
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        };

        // Registered after every injected field is set, since each callback uses them.
        registerActivityLifecycleCallbacks(callback);
    }

    public void setAccountRefreshAfterLogin(final boolean set) { accountRefreshAfterLogin = set; }

    public void setFriendRefreshAfterLogin(final boolean set) { friendRefreshAfterLogin = set; }

    public void setLastStartedActivityWeakRef(final WeakReference<AppCompatActivity> ref) {
        // Replaces the held reference; both lifecycle callbacks and outside callers go through
        // here.
        lastStartedActivityRef = ref;
    }

    /**
     * Save the session token in the encrypt store
     *
     * @param token base64 encoded session token
     */
    public void setSessionToken(String token) {
        try {
            // An empty or null token is treated as a logout, not stored.
            if (TextUtils.isEmpty(token)) {
                logOutApp();
            } else {
                // Base64 input that cannot be decoded throws IllegalArgumentException, which the
                // catch below turns into a log entry plus logout, as it does for any storage
                // failure.
                TokenStore.storeToken(this, Base64.decode(token, Base64.NO_WRAP), "session_token");
            }
        } catch (Exception e) {
            Logger.e(e);
            logOutApp();
        }
    }

    /**
     * Forced logout: it clears the same user state as logOut() except guest data and dialog
     * preferences. It then marks the intro screen with loginTag "forceLogOut".
     */
    public void logOut(String logOutMsg) {

        // logout from the facebook
        logOutFacebook();

        // Remove user Account
        AccountUtils.removeAccount(this);

        // remove all browser cookies
        clearWebCookies(this);

        friendRepository.clearFriends();

        unsubscribePushAsync();

        // Clear user from Shared Preference
        clearUserData();

        // remove cached entries
        SharedInstanceProvider.get().remove("acache_wallet_info");
        SharedInstanceProvider.get().remove("acache_wallet_info_valid_time");
        // These three removals are separate calls here, unlike the chained form in logOut().
        SharedInstanceProvider.get().remove("user_friends_last_retrieval_datetime");

        Intent intent = new Intent(this, IntroNordeMexActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("loginTag", "forceLogOut");
        // Add message to inform the user why the application is log out.
        if (!TextUtils.isEmpty(logOutMsg)) {
            intent.putExtra("logOutMsg", logOutMsg);
        }
        startActivity(intent);
    }
}
