/*
 * Holds an access token string together with a validity int and an expiry long, all filled through
 * setters; nothing here derives one number from the other or checks either, so both stay at 0
 * until set.
 */
package com.obbeza.presto.deals.bean;

public class AccessTokenInfo {

    private String accessToken;

    private int accessTokenValidity;

    private long expiredDate;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAccessTokenValidity() {
        return accessTokenValidity;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessTokenValidity(int accessTokenValidity) {
        this.accessTokenValidity = accessTokenValidity;
    }

    public void setExpiredDate(long expiredDate) {
        this.expiredDate = expiredDate;
    }
}
