/*
 * Android bound service that creates an AccountAuthenticator in onCreate and returns that
 * authenticator's binder to every client that binds to the service.
 */
package com.obbeza.presto.deals.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import account.AccountAuthenticator;

public class AuthenticatorService extends Service {

    private AccountAuthenticator authenticator;

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    @Override
    public void onCreate() {
        // Create a new authenticator object
        authenticator = new AccountAuthenticator(this);
    }
}
