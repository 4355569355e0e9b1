/*
 * Enumerates three API request kinds: guest, guest secured and secured.
 */
package com.obbeza.presto.deals.http.rxhttp;

public enum APIRequestType {
    GuestAPI,
    GuestSecuredAPI,

    SecuredAPI
}
