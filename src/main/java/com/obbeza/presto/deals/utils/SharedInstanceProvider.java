/*
 * Hands every caller the one shared EncryptedCache.INSTANCE.
 */
package com.obbeza.presto.deals.utils;

public class SharedInstanceProvider {

    public static EncryptedCache get() {
        return EncryptedCache.INSTANCE;
    }
}
