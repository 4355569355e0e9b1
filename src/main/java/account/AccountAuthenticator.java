/*
 * Plugs the app's account type into the Android AccountManager and limits it to one account.
 * addAccount refuses with an error bundle when AccountUtils reports an account already exists;
 * otherwise it returns an intent for the intro activity, which handles sign-up. getAuthToken
 * returns a cached token when there is one, and otherwise returns the same intent without the
 * new-account flag. Both paths use the context given to the constructor for strings, the Toast,
 * intents and AccountManager lookups. The remaining callbacks all return null.
 */
package account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.obbeza.presto.deals.ui.nordemex.IntroNordeMexActivity;
import com.obbeza.presto.deals.utils.AccountUtils;

import my.lorlelin.app.R;

/**
 * Authenticator that allows a single account; otherwise it opens the registration screen.
 */
public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used for resource strings, the Toast, building intents and getting the AccountManager; it is
     * kept for the whole life of the authenticator.
     */
    private final Context context;

    public AccountAuthenticator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public Bundle addAccount(
            AccountAuthenticatorResponse response,
            String accountType,
            String authTokenType,
            String[] requiredFeatures,
            Bundle options) throws NetworkErrorException {

        // Only one account may exist. A bundle carrying KEY_ERROR_CODE and KEY_ERROR_MESSAGE makes
        // AccountManager fail the add request instead of starting any UI; the code used here is
        // 201.
        if (AccountUtils.isAccountAdded(context)){
            Bundle result = new Bundle();
            result.putInt(AccountManager.KEY_ERROR_CODE, 201);
            result.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.one_presto_account_allowed));
            // The Toast is posted to the main looper so it can be shown even when this callback
            // runs on a thread that has no looper of its own.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(context, R.string.one_presto_account_allowed, Toast.LENGTH_SHORT).show();
                }
            });


            return result;
        }

        // Returning KEY_INTENT instead of an account makes AccountManager launch the activity. The
        // response extra is how the activity reports the outcome back, and isnewaccount set to
        // true tells this path apart from the token path below.
        Intent intent = new Intent(context, IntroNordeMexActivity.class);
        intent.putExtra("my.lorlelin.app.acc.account", accountType);
        intent.putExtra("my.lorlelin.app.acc.authtoken", authTokenType);
        intent.putExtra("my.lorlelin.app.acc.isnewaccount", true);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;

    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response,
                               Account account, String authTokenType, Bundle options)
            throws NetworkErrorException {
        // Extract the information we need from the account manager
        AccountManager am = AccountManager.get(context);
        // peekAuthToken reads only the cached token and does no network work. TextUtils.isEmpty
        // treats both null and an empty token as missing.
        String authToken = am.peekAuthToken(account, authTokenType);

        if (!TextUtils.isEmpty(authToken)) {
            final Bundle result = new Bundle();
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return result;
        }

        // No cached token, so the user is sent to the registration screen.
        Intent intent = new Intent(context, IntroNordeMexActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        intent.putExtra("my.lorlelin.app.acc.account", account.type);
        intent.putExtra("my.lorlelin.app.acc.authtoken", authTokenType);

        final Bundle bundle = new Bundle();
        bundle.putParcelable(AccountManager.KEY_INTENT, intent);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        return null;
    }
}
