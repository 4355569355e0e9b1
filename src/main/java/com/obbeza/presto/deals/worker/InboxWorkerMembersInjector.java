package com.obbeza.presto.deals.worker;

import com.obbeza.presto.deals.utils.ApiModelUtil;

/**
 * Writes the API facade into an InboxWorker that WorkManager has just built.
 */
public final class InboxWorkerMembersInjector {

    private InboxWorkerMembersInjector() {
    }

    public static void injectApiModelUtil(InboxWorker instance, ApiModelUtil apiModelUtil) {
        instance.apiModelUtil = apiModelUtil;
    }
}
