package com.obbeza.presto.deals.utils;

import zk.i0_2;
import zk.q_2;
import zk.w_2;

public class RemoteConfigRepository {
    private final RemoteConfigManager remoteConfig;

    public RemoteConfigRepository(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * value must be non-null because it is unboxed. A false fetch and a missing boolean both yield
     * q_2.empty().
     */
    private w_2<Boolean> fetchBooleanIfEnabled(String key, Boolean value) {
        if (value) {
            Boolean remoteValue = remoteConfig.getRemoteConfigBoolean(key);

            return remoteValue == null ? q_2.empty() : q_2.just(remoteValue);
        } else {
            return q_2.empty();
        }
    }

    /**
     * Returns null when the fetch reported false.
     */
    private String fetchValueIfEnabled(String key, Boolean value) {
        return value ? remoteConfig.getRemoteConfigValue(key) : null;
    }

    public q_2<Boolean> getRemoteConfigBoolean(String key) {
        return remoteConfig.fetchAndActivate(key).flatMapMaybe(given -> fetchBooleanIfEnabled(key, given));
    }

    public i0_2<String> getRemoteConfigValue(String key) {
        return remoteConfig.fetchAndActivate(key).map(given -> fetchValueIfEnabled(key, given));
    }
}
