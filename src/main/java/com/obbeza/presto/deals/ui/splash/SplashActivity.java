/*
 * Acts as the launch screen by starting two asynchronous jobs and moving on only after both have
 * reported back. One job resolves a Firebase dynamic link from the launch intent, and the other
 * loads startup data through SplashViewModel. Each callback sets its own flag and then calls
 * navigateToNextScreen. That method returns early until startupDataLoaded and dynamicLinkResolved
 * are both true. It then picks the intro or main screen, forwards the launch extras and any deep
 * link, and finishes this activity.
 */
package com.obbeza.presto.deals.ui.splash;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.PrestoNetworkError;
import com.obbeza.presto.deals.utils.PreferenceUtils;

public class SplashActivity extends SplashBaseActivity {
	/**
	 * Created in observeViewModel through init, which onCreate calls before loadStartupData, so
	 * the field is set before any request is made.
	 */
	private SplashViewModel viewModel;

	/**
	 * Set only by onDynamicLinkSuccess. When non-null it forces MainActivity even without a login
	 * token, and it is forwarded as the deepLink extra.
	 */
	private Uri pendingDeepLink = null;

	/** Navigation waits until both the startup data and the dynamic link have finished. */
	private boolean startupDataLoaded = false;
	/**
	 * Set in the complete listener, so it becomes true after a failed lookup as well as a
	 * successful one.
	 */
	private boolean dynamicLinkResolved = false;

	/**
	 * Registers the two channels that NotifierTool describes, on each onCreate.
	 */
	private void createNotificationChannels() {
		// Notification channels exist only on API 26+
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationManager notificationManager = getSystemService(NotificationManager.class);

			NotificationChannel channelPresto = NotifierTool.notificationChannelPresto();
			notificationManager.createNotificationChannel(channelPresto);

			NotificationChannel channelMarketing = NotifierTool.notificationChannelMarketing();
			notificationManager.createNotificationChannel(channelMarketing);
		}
	}

	/**
	 * Sends one request chosen by login state. The success observer for that request, or the error
	 * observer, marks startupDataLoaded.
	 */
	private void loadStartupData() {
		if (viewModel.hasLoginToken()) {
			viewModel.getProfileBasic();
		}
		else {
			viewModel.getMiniAppInfo();
		}
	}

	/**
	 * The guard lets the two async paths arrive in either order: the first to arrive only sets its
	 * flag and returns here, and the second passes through. For example, the link resolves first
	 * and returns, then a later profile success navigates.
	 */
	private void navigateToNextScreen() {
		if (!startupDataLoaded || !dynamicLinkResolved) {
			return;
		}
		Class<?> nextScreen = null;

		try {
			PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
			int versionCode = pi.versionCode;
			// The stored code defaults to 0, so on a fresh install any real versionCode is larger
			// and gets recorded below.
			int code = PreferenceUtils.getInt(this, "app", "version_code", 0);
			Logger.out("code=" + code + ";versioncode=" + versionCode);

			String token = PreferenceUtils.getString(this, "user", "user_login_token", null);
			// The intro screen is chosen only when there is no saved token and no deep link. For
			// example, a logged-out user opening a dynamic link still goes to MainActivity.
			if (TextUtils.isEmpty(token) && pendingDeepLink == null) {
				nextScreen = IntroNordeMexActivity.class;
			}
			else {
				nextScreen = MainActivity.class;
			}

			// Writes only when the version grew, so after a downgrade the higher stored values
			// remain.
			if (code < versionCode) {
				PreferenceUtils.put(this, "app", "version_code", versionCode);
				PreferenceUtils.put(this, "app", "version_name", pi.versionName);
			}

			// Clear cached location
			PreferenceUtils.remove(this, "app", "last_location");
		}
		catch (PackageManager.NameNotFoundException ignored) {}

		Intent startIntent = new Intent(this, nextScreen);
		Bundle extras = getIntent().getExtras();
		// Copies all launch extras, or an empty bundle, so the next screen sees what the splash
		// was started with.
		startIntent.putExtras(extras != null ? extras : new Bundle());
		// Mark launches that come from a notification
		if (!TextUtils.isEmpty(startIntent.getStringExtra("notificationType"))) {
			startIntent.putExtra("launchType", "notification");
		}
		if (pendingDeepLink != null) {
			startIntent.putExtra("deepLink", pendingDeepLink);
		}

		startActivity(startIntent);
		// Finishing removes the splash from the back stack, so Back from the next screen does not
		// return here.
		finish();
	}

	private void observeViewModel() {
		viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
		SplashViewModel.SplashEvents events = viewModel.getEvents();

		// An error is handled like a success: navigation still proceeds, only without the fetched
		// data.
		events.getErrorEventStream().observe(this, this::onNetworkError);
		events.getGetProfileBasicSuccess().observe(this, this::onProfileBasicSuccess);
		events.getGetMiniAppInfoSuccess().observe(this, this::onMiniAppInfoSuccess);
	}

	private void onNetworkError(PrestoNetworkError error) {
		startupDataLoaded = true;
		navigateToNextScreen();
	}

	private void onProfileBasicSuccess(Boolean success) {
		startupDataLoaded = true;
		navigateToNextScreen();
	}

	private void onMiniAppInfoSuccess(Boolean success) { startupDataLoaded = true; navigateToNextScreen(); }

	/**
	 * Returns early when there is no link and leaves pendingDeepLink null. The complete listener
	 * still marks resolution in that case.
	 */
	private void onDynamicLinkSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData data) {
		if (data == null || data.getLink() == null) {
			return;
		}

		// Non-null when the link needs a newer app version. That intent is started, but the splash
		// still continues and keeps the link.
		Intent updateAppIntent = data.getUpdateAppIntent(this);

		if (updateAppIntent != null) {
			startActivity(updateAppIntent);
		}

		// Extract deep link from data.
		try {
			pendingDeepLink = data.getLink();
		} catch (Exception exception) {
			Logger.e("getDynamicLink:onSuccess(" + exception.getMessage() + ")");
		}
	}

	private static void onDynamicLinkFailure(Exception exception) {
		Logger.e("getDynamicLink:onFailure(" + exception.getMessage() + ")");
	}

	/**
	 * The listeners are bound to this activity, so they are removed if it stops before the task
	 * completes. The complete listener runs after success or failure and is what unblocks
	 * navigation.
	 */
	private void resolveDynamicLink(Intent intent) {
		com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
			.addOnSuccessListener(this, this::onDynamicLinkSuccess)
			.addOnFailureListener(this, SplashActivity::onDynamicLinkFailure)
			.addOnCompleteListener(this, task -> {
				dynamicLinkResolved = true;
				navigateToNextScreen();
			});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Asks again after a stop that came before resolution, because the first request's
		// activity-bound listeners were dropped.
		if (!dynamicLinkResolved) {
			resolveDynamicLink(getIntent());
		}
	}

	private void init() {
		observeViewModel();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		init();

		// Enable Crashlytics collection
		FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

		// Written on each onCreate, so every launch through this screen resets the ads flag to
		// true.
		PreferenceUtils.put(this, "ads", "ads_should_show", Boolean.TRUE);

		// Resolution is asynchronous and may finish after startup data has loaded; navigation
		// waits for it.
		resolveDynamicLink(getIntent());

		// *****************************************************************
		//  Prepare Notifications
		// *****************************************************************
		createNotificationChannels();

		// Needs viewModel, which init creates, so calling this earlier in onCreate would hit a
		// null field.
		loadStartupData();
	}
}
