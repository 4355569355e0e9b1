package com.obbeza.presto.deals.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.ContactsContract;
import android.text.TextUtils;

import app.user.User;

public class AccountUtils {

    /**
     * If any account of this type exists, only the password and token are set, on an account named
     * by the current mobile number; no second account is added. The sync flag is left unchanged.
     */
    static public void addAccount(Context c, User user, String loginToken){
        String authTokenType = "FullAccess";
        String accountType = "my.lorlelin.app.acc.account";
        String accountName = user.getMobileNum();
        String accountPwd = user.getPassword().toString();

        Account account = new Account(accountName, accountType);
        AccountManager am = AccountManager.get(c); // this is our main entry point to Android account management code

        if ( isAccountAdded(c) ) {
            am.setPassword(account, accountPwd);
            am.setAuthToken(account, authTokenType, loginToken);
        } else {
            am.addAccountExplicitly(account, accountPwd, null); // just add this account
            am.setAuthToken(account, authTokenType, loginToken); // see its token on 'Accounts' screen in settings
            // Turns on automatic sync for the contacts authority on the new account only.
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
        }
    }


    /**
     * Same flow without a password: an existing account gets its password cleared to null and its
     * token replaced.
     */
    static public void addAccount(Context c, String loginToken, String mobileNum){
        String authTokenType = "FullAccess";
        String accountType = "my.lorlelin.app.acc.account";
        String accountName = mobileNum;

        Account account = new Account(accountName, accountType);
        AccountManager am = AccountManager.get(c); // this is our main entry point to Android account management code

        if ( isAccountAdded(c) ) {
            am.setPassword(account, null);
            am.setAuthToken(account, authTokenType, loginToken);
        } else {
            am.addAccountExplicitly(account, null, null); // just add this account
            am.setAuthToken(account, authTokenType, loginToken); // see its token on 'Accounts' screen in settings
            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
        }
    }


    /**
     * True when at least one account of this type exists, whatever its name.
     */
    static public boolean isAccountAdded(Context c){
        AccountManager am = AccountManager.get(c);

        Account[] accounts = am.getAccountsByType("my.lorlelin.app.acc.account");
        return accounts.length > 0;
    }


    /**
     * An empty or null login token gives false even with no account. True means a token exists but
     * no account does.
     */
    static public boolean isAccountRemoved(Context c, User user) {
        boolean result = true;
        String loginToken = user.getLoginToken();
        if (TextUtils.isEmpty(loginToken)) {
            result = false;
        } else {
            result =!isAccountAdded(c);
        }
        return result;
    }

    /**
     * Removes only the first account returned, so any others of the type remain.
     */
    static public void removeAccount(Context c){
        AccountManager am = AccountManager.get(c);
        if ( isAccountAdded(c) ) {
            Account[] accountArr = am.getAccountsByType ("my.lorlelin.app.acc.account");
            am.removeAccountExplicitly(accountArr[0]);
        }
    }
}
