// Stand-in endpoints of the wallet part (issue 9): each account's wallet money and cash-back credits,
// kept in memory, served as the balance, the payment-method layout and the KYC/credential status the
// wallet landing reads.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletRoutes implements BackendServer.Routes {

    /** One account's money, in cents. */
    static final class Purse {
        long money;
        long credits;
    }

    private final BackendServer server;
    private final Map<String, Purse> purses = new ConcurrentHashMap<>();

    WalletRoutes(BackendServer server) {
        this.server = server;
    }

    /** The wallet part of the given stand-in. */
    public static WalletRoutes of(BackendServer server) {
        return server.part(WalletRoutes.class);
    }

    /** Logs the account in as the app's login does; the session token the app then keeps. */
    public String login(BackendServer.Account account) {
        return server.openSession(account);
    }

    /** Puts money (cents) into the account's wallet and cash-back credits, as a finished top-up would. */
    public void deposit(BackendServer.Account account, long money, long credits) {
        Purse purse = purse(account);
        synchronized (purse) {
            purse.money += money;
            purse.credits += credits;
        }
    }

    /** Sets the account's 6-digit transaction PIN, as its set-up screen would. */
    public void setTransactionPin(BackendServer.Account account, String pin) {
        account.profile.put("transactionPin", pin);
    }

    /** The account's wallet money, in cents. */
    public long money(BackendServer.Account account) {
        return purse(account).money;
    }

    Purse purse(BackendServer.Account account) {
        return purses.computeIfAbsent(account.accountRefNum, k -> new Purse());
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/wallet/balance")) {
            Purse purse = purse(signedIn(account));
            JSONObject reply = new JSONObject();
            reply.put("moneyBalance", purse.money);
            reply.put("onHoldBalance", 0);
            reply.put("loyaltyInfo", new JSONArray());
            reply.put("standardCashBackAmount", purse.credits);
            reply.put("spentCashBackAmount", 0);
            reply.put("pendingCashBackAmount", 0);
            reply.put("loyaltyBalance", 0);
            reply.put("loyaltyHomeIconURL", "");
            reply.put("minimumCreditsTopUp", 0);
            return reply;
        }
        if (path.endsWith("/c/info/payment-methods/layout")) {
            Purse purse = purse(signedIn(account));
            JSONArray methods = new JSONArray();
            methods.add(method("Wallet", "Presto Pay", purse.money));
            methods.add(method("Credits", "Cash Back", purse.credits));
            JSONObject reply = new JSONObject();
            reply.put("paymentMethods", methods);
            return reply;
        }
        if (path.endsWith("/c/account/kyc-status")) {
            JSONObject profile = signedIn(account).profile;
            JSONObject reply = new JSONObject();
            reply.put("verificationStatus", profile.getString("kycStatus") == null ? "Unverified" : profile.getString("kycStatus"));
            reply.put("allowBasicWallet", true);
            return reply;
        }
        if (path.endsWith("/c/info/credential/status")) {
            BackendServer.Account user = signedIn(account);
            JSONObject reply = new JSONObject();
            reply.put("passwordSetup", user.password != null);
            reply.put("emailSetup", user.profile.getString("email") != null);
            reply.put("mobileSetup", user.profile.getString("mobileNum") != null);
            reply.put("transactionPinSetup", user.profile.getString("transactionPin") != null);
            return reply;
        }
        if (path.endsWith("/v1/c/screen-layout/widgets")) {
            signedIn(account);
            // The stand-in configures no widgets for any screen: an empty layout is what the app
            // reads as "none" (an empty JSON array would still make fastjson build a bean reader).
            JSONObject reply = new JSONObject();
            reply.put("homeLayout", "");
            reply.put("prestoPayLayout", "");
            reply.put("accountLayout", "");
            reply.put("carrotLayout", "");
            return reply;
        }
        return null;
    }

    private static JSONObject method(String code, String name, long balance) {
        JSONObject method = new JSONObject();
        method.put("code", code);
        method.put("name", name);
        method.put("iconUrl", "");
        method.put("balance", balance);
        method.put("balanceType", "amount");
        method.put("convertedAmount", balance);
        method.put("active", true);
        return method;
    }

    private static BackendServer.Account signedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
