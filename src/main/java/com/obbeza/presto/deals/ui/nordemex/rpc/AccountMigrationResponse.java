package com.obbeza.presto.deals.ui.nordemex.rpc;

/**
 * Reply of the account migration call. On success it carries the new account's reference and
 * session token (and the PIN flag and bio token stored after migration); otherwise one of the flags
 * says why the migration did not go through.
 */
public class AccountMigrationResponse {

    public boolean success;
    public boolean mobileExists;
    public boolean requiresLogin;
    public boolean requiresOtp;
    public boolean txnPinCreated;
    public String accountRefNum;
    public String sessionToken;
    public String bioToken;

    public AccountMigrationResponse() {
        // filled by the JSON parser
    }
}
