/* STAND-IN: Huawei AppGallery's install-referrer callback (see InstallReferrerClient). */
package com.huawei.hms.ads.installreferrer.api;

public interface InstallReferrerStateListener {
    void onInstallReferrerSetupFinished(int responseCode);

    void onInstallReferrerServiceDisconnected();
}
