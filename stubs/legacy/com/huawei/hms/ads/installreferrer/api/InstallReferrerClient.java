/*
 * STAND-IN: Huawei AppGallery's install-referrer client (HMS ads-installreferrer), which the
 * attribution SDK (Branch) calls and no registry here serves. The phone has no AppGallery: a
 * connection reports the service unavailable, as the real client does on such a phone.
 */
package com.huawei.hms.ads.installreferrer.api;

import android.content.Context;

public abstract class InstallReferrerClient {

    /** The store's install-referrer service is not on this phone. */
    public static final int SERVICE_UNAVAILABLE = 1;

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(InstallReferrerStateListener listener);

    public abstract ReferrerDetails getInstallReferrer() throws java.io.IOException;

    public abstract void endConnection();

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient() {
                @Override
                public void startConnection(InstallReferrerStateListener listener) {
                    listener.onInstallReferrerSetupFinished(SERVICE_UNAVAILABLE);
                }

                @Override
                public ReferrerDetails getInstallReferrer() throws java.io.IOException {
                    throw new java.io.IOException("not connected to AppGallery");
                }

                @Override
                public void endConnection() {
                }
            };
        }
    }
}
