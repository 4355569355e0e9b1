/*
 * Gives fragments access to their hosting O2OActivity and its shared RedemptionVM. It also turns a
 * response that carries a status into an RxJava Observable, so a non-200 status travels down the
 * error path.
 */
package com.obbeza.presto.deals.ui.o2o;

import androidx.fragment.app.Fragment;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.o2o.redemption.RedemptionVM;
import com.obbeza.presto.deals.ui.o2o.remote.common.IStatusJson;
import com.obbeza.presto.deals.ui.o2o.remote.common.StatusJson;

import io.reactivex.Observable;

import java.io.IOException;

import my.lorlelin.app.R;

public abstract class O2OUtils {

    public static RedemptionVM redemptionVMOf(Fragment fragment) {
        // Throws ClassCastException if the fragment sits in another activity type; getActivity()
        // is null when the fragment is detached.
        O2OActivity activity = (O2OActivity) fragment.getActivity();
        if (activity != null) {
            return activity.getRedemptionVM();
        }
        return null;
    }

    public static O2OActivity activityOf(Fragment fragment) {
        return (O2OActivity) fragment.getActivity();
    }

    /**
     * convert all IStatusJson entities into RxJava Observable
     *
     * @return (200 or no status) -> emits the json
     *              (else) -> emits an IOException with the status message
     */
    public static Observable toObservable(final IStatusJson resJson) {
        StatusJson status = resJson.getStatusJson();
        if (status != null) {
            // The code is compared as a string, ignoring case, so only "200" counts as success.
            if ("200".equalsIgnoreCase(status.code)) {
                return Observable.just(resJson);
            } else {
                String message = status.message;
                if (message == null || message.isEmpty())
                    message = PucApplication.getInstance().getString(R.string.app_network_error_title);
                return Observable.error(new IOException(message));
            }
        }
        // A response with no status block is treated as success and emitted unchanged.
        return Observable.just(resJson);
    }
}
