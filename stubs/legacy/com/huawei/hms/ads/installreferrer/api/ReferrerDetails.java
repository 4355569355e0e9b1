/* STAND-IN: the install referrer Huawei AppGallery reports (see InstallReferrerClient; never given on this phone). */
package com.huawei.hms.ads.installreferrer.api;

public class ReferrerDetails {
    private final String referrer;
    private final long clickTimestamp, installBeginTimestamp;

    public ReferrerDetails(String referrer, long clickTimestamp, long installBeginTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installBeginTimestamp = installBeginTimestamp;
    }

    public String getInstallReferrer() { return referrer; }

    public long getReferrerClickTimestampSeconds() { return clickTimestamp; }

    public long getInstallBeginTimestampSeconds() { return installBeginTimestamp; }
}
