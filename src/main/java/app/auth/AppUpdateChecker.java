/*
 * Checks whether the installed app needs an update and, if so, shows a non-cancelable dialog whose
 * only button opens a market link. init stores a weak reference to the activity and observes the
 * shared resource LiveData. checkForAppUpdate posts a loading state, then fetches and parses the
 * version on the io scheduler, and posts success or error into that same resource. Results come
 * back through onResourceChanged, which reads activityRef, so init must run before any result is
 * delivered.
 */
package app.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.ui.nordemex.rpc.AppVersionResponse;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.CommonUtils;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

import common.android.arch.resource.ResourceEventLiveData;
import common.android.arch.resource.ResourceWrapper;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

import my.lorlelin.app.R;

import ui.widget.AppToast;

import util.function.MoreObjects;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class AppUpdateChecker {

  private final ApiModelUtil appVersionApi;
  private final ResourceEventLiveData resource;
  private final AppToast toaster;
  /**
   * Weak so a pending check does not keep the activity alive; once the activity is collected, get
   * returns null and no dialog is shown.
   */
  private WeakReference activityRef;

  public AppUpdateChecker(ApiModelUtil appVersionApi, ResourceEventLiveData resource, AppToast toaster) {
    this.appVersionApi = appVersionApi;
    this.resource = resource;
    this.toaster = toaster;
  }

  public static void onResourceChanged(AppUpdateChecker appUpdateChecker, ResourceWrapper resource) {
    appUpdateChecker.showUpdateDialogIfRequired(resource);
  }

  /**
   * Takes getAppVersion's emission as a Single; with singleOrError, an empty or multi-item source
   * becomes an error that ends in postError.
   */
  private SingleSource fetchAppVersion() {
    return appVersionApi
        .getAppVersion("", CommonUtils.getIPAddress(true))
        .singleOrError();
  }

  private static String parseErrorMessage() {
    return "Fail to parse AppVersionResponse";
  }

  /**
   * A null parse result goes to MoreObjects.requireNonNull, whose message is built lazily by
   * parseErrorMessage.
   */
  private static AppVersionResponse parseAppVersion(JSONObject json) {
    return MoreObjects.requireNonNull(JsonObjectUtils.parseObject(json, AppVersionResponse.class),
        () -> parseErrorMessage());
  }

  private void onUpdateConfirmed(Activity activity, String marketUrl, DialogInterface dialog, int which) {
    openMarketUrl(activity, marketUrl);
  }

  /**
   * If no app can handle the browser intent, startActivity throws ActivityNotFoundException; it is
   * reported with a toast instead of crashing.
   */
  private void openMarketUrl(Activity activity, String marketUrl) {
    Intent browserIntent = AppUtils.getBrowserIntent(activity, marketUrl);
    try {
      activity.startActivity(browserIntent);
    } catch (ActivityNotFoundException e) {
      toaster.setTextAndShow("No app found to handle intent");
    }
  }

  /**
   * Acts only when the activity is still reachable and the posted data reports a required update;
   * null data shows nothing.
   */
  private void showUpdateDialogIfRequired(ResourceWrapper resource) {
    final Activity activity = (Activity) activityRef.get();
    if (activity != null) {
      final AppUpdateInfo appUpdateInfo = (AppUpdateInfo) resource.getData();
      if (appUpdateInfo != null && appUpdateInfo.isUpdateRequired()) {
        showUpdateDialog(activity, appUpdateInfo.getMarketUrl());
      }
    }
  }

  private void showUpdateDialog(Activity activity, String marketUrl) {
    final Dialog dialog = new AlertDialog.Builder(activity)
        .setMessage(R.string.app_version_update)
        .setCancelable(false)
        .setPositiveButton(R.string.dialog_ok, (dialog1, which) -> {
          onUpdateConfirmed(activity, marketUrl, dialog1, which);
        }).create();

    // Not showing on a finishing activity avoids attaching a dialog window to an activity that is
    // going away.
    if (!activity.isFinishing()) {
      dialog.show();
    }
  }

  public void checkForAppUpdate() {
    // A check already in flight is detected from the last posted state, so repeated calls while
    // loading start no second request.
    final ResourceWrapper prevData = (ResourceWrapper) this.resource.getValue();
    final boolean isLoading = prevData != null && prevData.isLoading();
    if (!isLoading) {
      this.resource.postValue(ResourceWrapper.loading());
      // Deferred so the network call is created at subscription, on the io scheduler. Any
      // exception from fetching, parsing or building AppUpdateInfo ends in postError. Values are
      // posted rather than set because results arrive off the main thread.
      Single.defer(
          () -> fetchAppVersion())
          .map(
              json -> parseAppVersion((JSONObject) json))
          .map(
              response -> new AppUpdateInfo((AppVersionResponse) response))
          .subscribeOn(Schedulers.io())
          .subscribe(
              (Consumer<AppUpdateInfo>) this.resource::postSuccess,
              (Consumer<Throwable>) this.resource::postError);
    }
  }

  public void init(AppCompatActivity activity) {
    this.activityRef = new WeakReference(activity);
    this.resource.observeNonNull(activity, new ResourceObserver(this));
  }

}
