/*
 * Wraps Firebase Remote Config: fetchAndActivate fails at once without a network, otherwise
 * applies fetch settings and per-key defaults, then returns a Single that fetches and activates,
 * emitting whether activation succeeded. The getters read values only after a successful last
 * fetch and return null otherwise, so fetchAndActivate has to complete first.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.http.rxhttp.FailedToGetRemoteConfigException;
import com.obbeza.presto.deals.http.rxhttp.NoInternetException;

import my.lorlelin.app.R;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public class RemoteConfigManager {
    private final FirebaseRemoteConfig firebaseConfig;

    public RemoteConfigManager() {
        this.firebaseConfig = FirebaseRemoteConfig.getInstance();
    }

    private boolean isLastFetchSuccessful() {
        return firebaseConfig.getInfo().getLastFetchStatus() == FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS;
    }

    private boolean isNetworkConnected() {
        // Uses the application instance for the service; a missing service or no active network
        // counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager) PucApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connectivityManager != null) {
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Activation always ends the Single with a value, true when the activate task succeeded and
     * false when it failed, never with an error.
     */
    private static void notifyActivateResult(SingleEmitter<Boolean> emitter, Task<Boolean> activatedTask) {
        if (activatedTask.isSuccessful()) {
            emitter.onSuccess(true);
        } else {
            emitter.onSuccess(false);
        }
    }

    /**
     * Only a failed fetch ends in an error; on success the emitter waits for the activate step.
     */
    private void onFetchComplete(SingleEmitter<Boolean> emitter, Task<Void> task) {
        if (task.isSuccessful()) {
            firebaseConfig.activate().addOnCompleteListener(activatedTask -> notifyActivateResult(emitter, activatedTask));
        } else {
            emitter.onError(new FailedToGetRemoteConfigException());
        }
    }

    private void fetchConfig(SingleEmitter<Boolean> emitter) {
        // Passes its own 300-second minimum interval, so a fetch within five minutes of the last
        // one can be served from cache instead of the network.
        firebaseConfig.fetch(300L).addOnCompleteListener(task -> onFetchComplete(emitter, task));
    }

    /**
     * Only the PrestoMallMerchantList key has defaults, loaded from an XML resource; any other
     * key, empty or null, sets none.
     */
    private void applyDefaults(String remoteKey) {
        if (!TextUtils.isEmpty(remoteKey)) {
            switch (remoteKey) {
                case "PrestoMallMerchantList":
                    firebaseConfig.setDefaultsAsync(R.xml.gift_code_default_map);
                    break;
            }
        }
    }

    /**
     * init and applyDefaults run when this method is called, not on subscribe, while the fetch
     * starts on each subscription; observeOn delivers the result on the io scheduler.
     */
    public Single<Boolean> fetchAndActivate(String remoteKey) {
        if (!isNetworkConnected()) {
            return Single.error(new NoInternetException());
        } else {
            init();
            applyDefaults(remoteKey);
            return Single.<Boolean>create(emitter -> fetchConfig(emitter)).observeOn(Schedulers.io());
        }
    }

    /**
     * Gives null rather than a default until the last fetch succeeded, letting callers tell no
     * data apart from false.
     */
    public Boolean getRemoteConfigBoolean(String key) {
        Boolean value = null;
        if (isLastFetchSuccessful()) {
            value = firebaseConfig.getBoolean(key);
        }
        return value;
    }

    public String getRemoteConfigValue(String key) {
        String value = null;
        if (isLastFetchSuccessful()) {
            value = firebaseConfig.getString(key);
        }
        return value;
    }

    /**
     * Stores a zero minimum fetch interval; the settings call is asynchronous and is not awaited.
     */
    public void init() {
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        firebaseConfig.setConfigSettingsAsync(configSettings);
    }
}
