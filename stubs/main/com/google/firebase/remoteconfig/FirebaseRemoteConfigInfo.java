package com.google.firebase.remoteconfig;

/** Stand-in (firebase-config is not served): the state of the last fetch. */
public interface FirebaseRemoteConfigInfo {
    int getLastFetchStatus();

    long getFetchTimeMillis();

    FirebaseRemoteConfigSettings getConfigSettings();
}
