package com.obbeza.presto.deals.utils;

import io.reactivex.Single;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;

public class RemoteConfigRepository {
    private final RemoteConfigManager remoteConfig;

    public RemoteConfigRepository(RemoteConfigManager remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    /**
     * value must be non-null because it is unboxed. A false fetch and a missing boolean both yield
     * Maybe.empty().
     */
    private MaybeSource<Boolean> fetchBooleanIfEnabled(String key, Boolean value) {
        if (value) {
            Boolean remoteValue = remoteConfig.getRemoteConfigBoolean(key);

            return remoteValue == null ? Maybe.empty() : Maybe.just(remoteValue);
        } else {
            return Maybe.empty();
        }
    }

    /**
     * Returns an empty string when the fetch reported false or the value is absent.
     */
    private String fetchValueIfEnabled(String key, Boolean value) {
        String remoteValue = value ? remoteConfig.getRemoteConfigValue(key) : null;

        return remoteValue == null ? "" : remoteValue;
    }

    public Maybe<Boolean> getRemoteConfigBoolean(String key) {
        return remoteConfig.fetchAndActivate(key).flatMapMaybe(given -> fetchBooleanIfEnabled(key, given));
    }

    public Single<String> getRemoteConfigValue(String key) {
        return remoteConfig.fetchAndActivate(key).map(given -> fetchValueIfEnabled(key, given));
    }
}
