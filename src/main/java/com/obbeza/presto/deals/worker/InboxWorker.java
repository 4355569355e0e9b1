package com.obbeza.presto.deals.worker;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.Logger;
import com.obbeza.presto.deals.utils.SharedPrefUtil;

import java.util.ArrayList;

/**
 * Enqueued when the home screen stops: sends the IDs of inbox messages read on this device
 * ("SP_MSG_IDS_LIST") to the server for the login token in the input data, and forgets them once
 * the server has them. A failed call is retried later.
 */
public class InboxWorker extends Worker {

    static final String KEY_LOGIN_TOKEN = "loginToken";
    static final String KEY_READ_IDS = "SP_MSG_IDS_LIST";

    /**
     * Set by InboxWorkerMembersInjector right after construction.
     */
    ApiModelUtil apiModelUtil;

    public InboxWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String loginToken = getInputData().getString(KEY_LOGIN_TOKEN);
        SharedPrefUtil prefs = SharedPrefUtil.getInstance(getApplicationContext());
        ArrayList<String> readIds = prefs.getListString(KEY_READ_IDS);
        if (TextUtils.isEmpty(loginToken) || readIds.isEmpty()) {
            return Result.success();
        }
        try {
            apiModelUtil.updateMsgReadStatus(loginToken, readIds).blockingFirst();
        } catch (RuntimeException e) {
            Logger.w("inbox read status sync failed: " + e.getMessage());
            return Result.retry();
        }
        prefs.remove(KEY_READ_IDS);
        return Result.success();
    }
}
