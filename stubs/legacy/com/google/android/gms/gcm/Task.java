// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {
    public static final int NETWORK_STATE_CONNECTED = 0;
    public static final int NETWORK_STATE_UNMETERED = 1;
    public static final int NETWORK_STATE_ANY = 2;

    final String serviceName;
    final String tag;
    final boolean updateCurrent;
    /**
     * Stored but read nowhere here: a task runs whatever the network state and is lost with the
     * process, unlike the library, which waits for the required network and keeps persisted tasks
     * across reboots.
     */
    final boolean persisted;
    final int requiredNetwork;
    final Bundle extras;

    Task(Builder<?> b) {
        serviceName = b.service.getName();
        tag = b.tag;
        updateCurrent = b.updateCurrent;
        persisted = b.persisted;
        requiredNetwork = b.requiredNetwork;
        extras = b.extras;
    }

    public String getServiceName() { return serviceName; }

    public String getTag() { return tag; }

    public Bundle getExtras() { return extras; }

    @SuppressWarnings("unchecked")
    public abstract static class Builder<B extends Builder<B>> {
        Class<? extends GcmTaskService> service;
        String tag;
        boolean updateCurrent;
        boolean persisted;
        int requiredNetwork = NETWORK_STATE_CONNECTED;
        Bundle extras;

        public B setService(Class<? extends GcmTaskService> service) { this.service = service; return (B) this; }

        public B setTag(String tag) { this.tag = tag; return (B) this; }

        public B setUpdateCurrent(boolean updateCurrent) { this.updateCurrent = updateCurrent; return (B) this; }

        public B setPersisted(boolean persisted) { this.persisted = persisted; return (B) this; }

        public B setRequiredNetwork(int requiredNetwork) { this.requiredNetwork = requiredNetwork; return (B) this; }

        public B setExtras(Bundle extras) { this.extras = extras; return (B) this; }

        public abstract Task build();
    }
}
