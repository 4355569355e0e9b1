// The stand-in backend's endpoints for payments (merchants, QR codes, payments, mini-app terms, outstanding payments, banks, loyalty points).
// State in memory: merchants and what they received, the payment QR codes they issued, each payment
// (pending, authorised, cancelled) with what each source paid, each account's QR-payment setting and
// TOTP secret. Money moves through the wallet part's purses (WalletRoutes).
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PaymentRoutes implements BackendServer.Routes {

    /** A merchant and the money it has received, in cents. */
    static final class Merchant {
        String refNum;
        String name;
        long received;
        /** Whether the merchant takes cash back as well as the wallet. */
        boolean cashBack = true;
    }

    /** A payment QR a merchant issued: a fixed amount, or 0 for an amount the payer types. */
    static final class QrCode {
        Merchant merchant;
        long amount;
    }

    /** One payment of an account to a merchant. */
    static final class Payment {
        String refNum;
        Merchant merchant;
        BackendServer.Account payer;
        long amount;
        String status = "Pending";
        long requested;
        long authorised;
        /** What each source paid, as the authorise request listed it. */
        JSONArray paid = new JSONArray();
    }

    private final BackendServer server;
    private final Map<String, Merchant> merchants = new ConcurrentHashMap<>();
    private final Map<String, QrCode> qrCodes = new ConcurrentHashMap<>();
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private int counter = 5000;

    PaymentRoutes(BackendServer server) {
        this.server = server;
    }

    /** The payment part of the given stand-in. */
    public static PaymentRoutes of(BackendServer server) {
        return server.part(PaymentRoutes.class);
    }

    private synchronized String next(String prefix) {
        return prefix + (++counter);
    }

    /** The merchant of that name, added on first use. */
    private Merchant merchant(String name) {
        for (Merchant m : merchants.values()) if (m.name.equals(name)) return m;
        Merchant m = new Merchant();
        m.refNum = next("MM");
        m.name = name;
        merchants.put(m.refNum, m);
        return m;
    }

    /** The text of a payment QR the merchant prints: a fixed amount (cents), or 0 for the payer to type it. */
    public String merchantQr(String merchantName, long amount) {
        QrCode code = new QrCode();
        code.merchant = merchant(merchantName);
        code.amount = amount;
        String ref = next("QR");
        qrCodes.put(ref, code);
        return server.url() + "/pwp?rn=" + ref;
    }

    /** A payment the account still owes the merchant (cents), as an outstanding bill; its reference number. */
    public String addPending(BackendServer.Account account, String merchantName, long amount) {
        Payment payment = new Payment();
        payment.refNum = next("PY");
        payment.merchant = merchant(merchantName);
        payment.payer = account;
        payment.amount = amount;
        payment.requested = System.currentTimeMillis();
        payments.put(payment.refNum, payment);
        return payment.refNum;
    }

    /** The payment's status (Pending, Authorised, Cancelled), or null for none of that number. */
    public String status(String paymentRefNum) {
        Payment payment = payments.get(paymentRefNum);
        return payment == null ? null : payment.status;
    }

    /** The merchant takes the wallet only, no cash back. */
    public void takesNoCashBack(String merchantName) {
        merchant(merchantName).cashBack = false;
    }

    /** What the merchant has received, in cents. */
    public long received(String merchantName) {
        return merchant(merchantName).received;
    }

    /** The payments of the account, by status ("Authorised", "Cancelled"...). */
    public int payments(BackendServer.Account account, String status) {
        int count = 0;
        for (Payment p : payments.values()) if (p.payer == account && status.equals(p.status)) count++;
        return count;
    }

    private WalletRoutes wallet() {
        return WalletRoutes.of(server);
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/payment/web-qr/register")) {
            BackendServer.Account user = signedIn(account);
            QrCode code = qrCodes.get(String.valueOf(request.getString("paymentCode")));
            if (code == null) {
                throw new BackendServer.ApiError(3101, "This QR code is not valid.");
            }
            Payment payment = new Payment();
            payment.refNum = next("PY");
            payment.merchant = code.merchant;
            payment.payer = user;
            payment.amount = code.amount;
            payment.requested = System.currentTimeMillis();
            payments.put(payment.refNum, payment);
            return paymentJson(payment);
        }
        if (path.endsWith("/c/payment/register")) {
            // An open-amount payment gets the amount the payer typed.
            Payment payment = own(signedIn(account), request.getString("paymentRefNum"));
            if (request.containsKey("amount")) {
                long amount = request.getLongValue("amount");
                if (amount <= 0) {
                    throw new BackendServer.ApiError(3102, "Please enter an amount.");
                }
                if (!"Pending".equals(payment.status)) {
                    throw new BackendServer.ApiError(3103, "This payment is " + payment.status + ".");
                }
                payment.amount = amount;
            }
            return paymentJson(payment);
        }
        if (path.endsWith("/c/payment/authorise")) {
            return authorise(signedIn(account), request);
        }
        if (path.endsWith("/c/payment/query")) {
            return paymentJson(own(signedIn(account), request.getString("paymentRefNum")));
        }
        if (path.endsWith("/c/payment/cancel")) {
            Payment payment = own(signedIn(account), request.getString("paymentRefNum"));
            synchronized (payment) {
                if ("Pending".equals(payment.status)) payment.status = "Cancelled";
            }
            return paymentJson(payment);
        }
        return null;
    }

    /** Checks the PIN, then takes each listed part from its source; together they must make the amount. */
    private JSONObject authorise(BackendServer.Account user, JSONObject request) throws BackendServer.ApiError {
        Payment payment = own(user, request.getString("paymentRefNum"));
        wallet().checkPin(user, request.getString("txnPin"));
        JSONArray parts = request.getJSONArray("payments");
        if (parts == null || parts.isEmpty()) {
            throw new BackendServer.ApiError(3104, "Please choose a payment method.");
        }
        synchronized (payment) {
            if (!"Pending".equals(payment.status)) {
                throw new BackendServer.ApiError(3103, "This payment is " + payment.status + ".");
            }
            long total = 0;
            long wallet = 0;
            long credits = 0;
            for (int i = 0; i < parts.size(); i++) {
                JSONObject part = parts.getJSONObject(i);
                long amount = part.getLongValue("amount");
                if (amount <= 0) {
                    throw new BackendServer.ApiError(3105, "Each payment method must pay an amount.");
                }
                switch (String.valueOf(part.getString("paymentMethod"))) {
                    case "Wallet": wallet += amount; break;
                    case "CashBack":
                        if (!payment.merchant.cashBack) throw new BackendServer.ApiError(3106, "This payment method is not accepted here.");
                        credits += amount;
                        break;
                    default: throw new BackendServer.ApiError(3106, "This payment method is not accepted here.");
                }
                total += amount;
            }
            if (total != payment.amount) {
                throw new BackendServer.ApiError(3107, "The payment methods do not add up to the amount.");
            }
            WalletRoutes.Purse purse = wallet().purse(user);
            synchronized (purse) {
                if (wallet > purse.money || credits > purse.credits) {
                    throw new BackendServer.ApiError(3108, "Insufficient balance.");
                }
                purse.money -= wallet;
                purse.credits -= credits;
            }
            if (wallet > 0) wallet().record(user, "Wallet", "TPayment", "Payment to " + payment.merchant.name, -wallet, payment.refNum);
            if (credits > 0) wallet().record(user, "CashBack", "TPayment", "Payment to " + payment.merchant.name, -credits, payment.refNum);
            synchronized (payment.merchant) {
                payment.merchant.received += total;
            }
            payment.paid = parts;
            payment.status = "Authorised";
            payment.authorised = System.currentTimeMillis();
        }
        wallet().completeCreditsTopUp(payment.refNum); // a credits top-up's payment puts its credits in (WalletRoutes)
        return paymentJson(payment);
    }

    /** The caller's own payment. */
    private Payment own(BackendServer.Account user, String refNum) throws BackendServer.ApiError {
        Payment payment = refNum == null ? null : payments.get(refNum);
        if (payment == null || payment.payer != user) {
            throw new BackendServer.ApiError(3109, "This payment was not found.");
        }
        return payment;
    }

    /** A payment as the app reads it (PaymentInfo), with the payer's balances and the methods it may use. */
    private JSONObject paymentJson(Payment payment) {
        WalletRoutes.Purse purse = wallet().purse(payment.payer);
        JSONObject json = new JSONObject();
        json.put("paymentRefNum", payment.refNum);
        json.put("paymentStatus", payment.status);
        json.put("amount", payment.amount);
        JSONObject merchant = new JSONObject();
        merchant.put("name", payment.merchant.name);
        merchant.put("address", "");
        json.put("merchantInfo", merchant);
        JSONObject userInfo = new JSONObject();
        userInfo.put("walletBalance", purse.money);
        userInfo.put("cashBackBalance", purse.credits);
        userInfo.put("availableCards", new JSONArray());
        userInfo.put("loyaltyMethods", new JSONArray());
        json.put("userInfo", userInfo);
        json.put("displayDesc", "Payment to " + payment.merchant.name);
        JSONArray combinations = new JSONArray();
        combinations.add(combination("Wallet", "Presto Pay", "CashBack"));
        combinations.add(combination("CashBack", "Cash Back", "Wallet"));
        json.put("paymentCombinationList", combinations);
        JSONArray allowed = new JSONArray();
        allowed.add("Wallet");
        if (payment.merchant.cashBack) allowed.add("CashBack");
        json.put("allowedMethod", allowed);
        json.put("itemList", new JSONArray());
        json.put("payments", payment.paid);
        json.put("requestDate", payment.requested);
        if (payment.authorised > 0) json.put("authorisedDate", payment.authorised);
        json.put("requireTxnPin", true);
        return json;
    }

    /** One payment method of the PrestoPay group and the one it may be combined with. */
    private static JSONObject combination(String method, String name, String combinesWith) {
        JSONObject item = new JSONObject();
        item.put("paymentMethod", method);
        item.put("displayName", name);
        item.put("groupType", "PrestoPay");
        item.put("maxCombination", 2);
        item.put("imageUrl", "");
        JSONObject allowed = new JSONObject();
        JSONArray methods = new JSONArray();
        methods.add(combinesWith);
        allowed.put("paymentMethods", methods);
        item.put("allowedCombination", allowed);
        return item;
    }

    private static BackendServer.Account signedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
