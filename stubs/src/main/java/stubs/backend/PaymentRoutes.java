// The stand-in backend's endpoints for payments (merchants, QR codes, payments, mini-app terms, outstanding payments, banks, loyalty points).
// State in memory: merchants and what they received, the payment QR codes they issued, each payment
// (pending, authorised, cancelled) with what each source paid (wallet, cash back, saved cards), each account's QR-payment setting and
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
    /** What each saved card was charged by payments, in cents, by card reference number. */
    private final Map<String, Long> cardCharges = new ConcurrentHashMap<>();
    private int counter = 5000;

    PaymentRoutes(BackendServer server) {
        this.server = server;
        // the card issuer's 3-D Secure page and the online banks' pages, with the return pages the app's web view reaches
        server.serve("/pay/", this::redirectPage);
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

    // --- Loyalty points in a payment: the programmes a merchant takes, a programme's PIN ---

    /** Points of a programme are worth this many cents each; a part paid in points must be at least the minimum. */
    private static final double POINT_CENTS = 1.0;
    private static final int LOYALTY_MIN_CENTS = 100;
    /** Merchant name → the loyalty programmes (types) it takes. */
    private final Map<String, java.util.Set<String>> loyaltyTaken = new ConcurrentHashMap<>();
    /** accountRefNum/type → the PIN the programme asks before its points pay. */
    private final Map<String, String> loyaltyPins = new ConcurrentHashMap<>();
    /** paymentRefNum → the PIN-guarded programmes whose PIN was given for that payment. */
    private final Map<String, java.util.Set<String>> loyaltyUnlocked = new ConcurrentHashMap<>();

    /** The merchant also takes the points of a loyalty programme (its type, e.g. KLEAN). */
    public void takesLoyalty(String merchantName, String type) {
        loyaltyTaken.computeIfAbsent(merchantName, k -> ConcurrentHashMap.newKeySet()).add(type);
    }

    /** The account's linked programme asks for its PIN before its points pay, as a programme that guards redemptions does. */
    public void loyaltyPin(BackendServer.Account account, String type, String pin) {
        wallet().loyalty(account, type).status = "NormalPrincipalPINRequired";
        loyaltyPins.put(account.accountRefNum + "/" + type, pin);
    }

    /** The payer's linked programmes that the payment's merchant takes. */
    private java.util.List<WalletRoutes.Loyalty> loyaltiesFor(Payment payment) {
        java.util.List<WalletRoutes.Loyalty> list = new java.util.ArrayList<>();
        for (String type : loyaltyTaken.getOrDefault(payment.merchant.name, java.util.Set.of())) {
            WalletRoutes.Loyalty loyalty = wallet().loyalty(payment.payer, type);
            if (loyalty != null) list.add(loyalty);
        }
        return list;
    }

    /** Whether the programme's points may pay this payment now: linked plainly, or its PIN given for this payment. */
    private boolean loyaltyOpen(Payment payment, WalletRoutes.Loyalty loyalty) {
        String status = loyalty.status;
        return "NormalPrincipal".equals(status) || ("NormalPrincipalPINRequired".equals(status)
                && loyaltyUnlocked.getOrDefault(payment.refNum, java.util.Set.of()).contains(loyalty.type));
    }

    /** A programme as a payment offers it (UserLoyaltyPaymentMethod): its points, their worth, the least and most it may pay here. */
    private JSONObject loyaltyMethod(Payment payment, WalletRoutes.Loyalty loyalty) {
        long points = loyalty.points;
        long value = (long) Math.floor(points * POINT_CENTS);
        JSONObject method = new JSONObject();
        method.put("type", loyalty.type);
        method.put("title", loyalty.title);
        method.put("inputType", "Amount");
        method.put("unit", "Points");
        method.put("rate", POINT_CENTS);
        method.put("balance", points);
        method.put("value", value);
        method.put("minCents", LOYALTY_MIN_CENTS);
        method.put("minPoints", (long) Math.ceil(LOYALTY_MIN_CENTS / POINT_CENTS));
        method.put("maxRedeemableCents", Math.min(value, payment.amount));
        method.put("maxRedeemablePoints", (long) Math.ceil(Math.min(value, payment.amount) / POINT_CENTS));
        method.put("memberId", loyalty.memberId);
        method.put("accountStatus", loyalty.status);
        return method;
    }

    /** Adds the merchant's programmes to a payment as the app reads it: allowed methods, the Loyalty group, and the payer's usable programmes. */
    private void loyaltyInfo(Payment payment, JSONObject json) {
        JSONArray methods = json.getJSONObject("userInfo").getJSONArray("loyaltyMethods");
        for (WalletRoutes.Loyalty loyalty : loyaltiesFor(payment)) {
            String type = loyalty.type;
            json.getJSONArray("allowedMethod").add(type);
            JSONObject item = combination(type, loyalty.title, "Wallet");
            item.put("groupType", "Loyalty");
            json.getJSONArray("paymentCombinationList").add(item);
            if (loyaltyOpen(payment, loyalty)) methods.add(loyaltyMethod(payment, loyalty));
        }
    }

    /** Checks one part of an authorise request that pays in a programme's points; false for a part of another method. */
    private boolean loyaltyPart(Payment payment, JSONObject part) throws BackendServer.ApiError {
        String type = String.valueOf(part.getString("paymentMethod"));
        if (!loyaltyTaken.getOrDefault(payment.merchant.name, java.util.Set.of()).contains(type)) return false;
        WalletRoutes.Loyalty loyalty = wallet().loyalty(payment.payer, type);
        if (loyalty == null || !loyaltyOpen(payment, loyalty)) {
            throw new BackendServer.ApiError(3110, "This loyalty account cannot pay now.");
        }
        long amount = part.getLongValue("amount");
        long points = part.getLongValue("points");
        if (amount < LOYALTY_MIN_CENTS) throw new BackendServer.ApiError(3111, "The points must pay at least RM1.00.");
        if (points != (long) Math.ceil(amount / POINT_CENTS)) throw new BackendServer.ApiError(3112, "The points do not match the amount.");
        if (points > loyalty.points) throw new BackendServer.ApiError(2103, "Insufficient points.");
        return true;
    }

    /** Takes the points of each programme part of an authorised payment. */
    private void takeLoyaltyPoints(Payment payment, JSONArray parts) throws BackendServer.ApiError {
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            String type = String.valueOf(part.getString("paymentMethod"));
            if (!loyaltyTaken.getOrDefault(payment.merchant.name, java.util.Set.of()).contains(type)) continue;
            WalletRoutes.Loyalty loyalty = wallet().loyalty(payment.payer, type);
            long points = part.getLongValue("points");
            synchronized (loyalty) {
                if (points > loyalty.points) throw new BackendServer.ApiError(2103, "Insufficient points.");
                loyalty.points -= points;
            }
            wallet().record(payment.payer, type, "LoyaltyRedeem", "Payment to " + payment.merchant.name, -points, payment.refNum);
        }
    }

    /** The programme's PIN for a payment (/v1/c/loyalty/revalidate): right, its points may pay that payment (the method); wrong, the programme's message. */
    private JSONObject loyaltyRevalidate(BackendServer.Account user, JSONObject request) throws BackendServer.ApiError {
        Payment payment = own(user, request.getString("paymentRefNum"));
        String type = request.getString("loyaltyType");
        WalletRoutes.Loyalty loyalty = type == null ? null : wallet().loyalty(user, type);
        String pin = loyaltyPins.get(user.accountRefNum + "/" + type);
        if (loyalty == null || pin == null) throw new BackendServer.ApiError(2601, "This loyalty account is not linked.");
        if (!pin.equals(request.getString("secret"))) throw new BackendServer.ApiError(3113, "Incorrect loyalty PIN. Please try again.");
        loyaltyUnlocked.computeIfAbsent(payment.refNum, k -> ConcurrentHashMap.newKeySet()).add(type);
        return loyaltyMethod(payment, loyalty);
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
        if (path.endsWith("/v1/c/loyalty/revalidate")) {
            return loyaltyRevalidate(signedIn(account), request);
        }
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
                if ("Pending".equals(payment.status) || "PendingRedirect".equals(payment.status)) payment.status = "Cancelled";
            }
            return paymentJson(payment);
        }
        if (path.endsWith("/c/payment/authorise-complete")) {
            return authoriseComplete(signedIn(account), request);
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
        JSONObject redirect = redirect(user, payment, parts);
        if (redirect != null) return redirect;
        synchronized (payment) {
            if (!"Pending".equals(payment.status)) {
                throw new BackendServer.ApiError(3103, "This payment is " + payment.status + ".");
            }
            long total = 0;
            long wallet = 0;
            long credits = 0;
            Map<String, Long> cards = new java.util.HashMap<>();
            for (int i = 0; i < parts.size(); i++) {
                JSONObject part = parts.getJSONObject(i);
                long amount = part.getLongValue("amount");
                if (amount <= 0) {
                    throw new BackendServer.ApiError(3105, "Each payment method must pay an amount.");
                }
                if (loyaltyPart(payment, part)) {
                    total += amount;
                    continue;
                }
                switch (String.valueOf(part.getString("paymentMethod"))) {
                    case "Wallet": wallet += amount; break;
                    case "CashBack":
                        if (!payment.merchant.cashBack) throw new BackendServer.ApiError(3106, "This payment method is not accepted here.");
                        credits += amount;
                        break;
                    case "Card":
                        String card = part.getString("paymentSubMethodRef");
                        if (card == null || !wallet().hasCard(user, card)) throw new BackendServer.ApiError(2401, "This card was not found.");
                        cards.merge(card, amount, Long::sum);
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
            if (wallet > 0) wallet().record(user, "Wallet", "TPrestoPayment", "Payment to " + payment.merchant.name, -wallet, payment.refNum);
            if (credits > 0) wallet().record(user, "CashBack", "TPrestoPayment", "Payment to " + payment.merchant.name, -credits, payment.refNum);
            for (Map.Entry<String, Long> card : cards.entrySet()) cardCharges.merge(card.getKey(), card.getValue(), Long::sum);
            synchronized (payment.merchant) {
                payment.merchant.received += total;
            }
            payment.paid = parts;
            takeLoyaltyPoints(payment, parts);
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
        userInfo.put("availableCards", cards(payment.payer));
        userInfo.put("loyaltyMethods", new JSONArray());
        json.put("userInfo", userInfo);
        json.put("displayDesc", "Payment to " + payment.merchant.name);
        JSONArray combinations = new JSONArray();
        combinations.add(combination("Wallet", "Presto Pay", "CashBack"));
        combinations.add(combination("CashBack", "Cash Back", "Wallet"));
        JSONObject cards = combination("Card", "Cards", "Card");
        cards.put("groupType", "Card");
        cards.put("maxCombination", 1);
        cards.getJSONObject("allowedCombination").put("paymentMethods", new JSONArray());
        combinations.add(cards);
        json.put("paymentCombinationList", combinations);
        JSONArray allowed = new JSONArray();
        allowed.add("Wallet");
        if (payment.merchant.cashBack) allowed.add("CashBack");
        allowed.add("Card");
        json.put("allowedMethod", allowed);
        json.put("itemList", new JSONArray());
        json.put("payments", payment.paid);
        json.put("requestDate", payment.requested);
        if (payment.authorised > 0) json.put("authorisedDate", payment.authorised);
        loyaltyInfo(payment, json);
        json.put("requireTxnPin", true);
        redirectInfo(payment, json);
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

    /** The payer's saved cards, as the wallet part lists them. */
    private JSONArray cards(BackendServer.Account payer) {
        try {
            return wallet().route("/c/payment-methods/get", new JSONObject(), payer).getJSONArray("cards");
        } catch (BackendServer.ApiError e) {
            return new JSONArray();
        }
    }

    /** What payments have charged to the saved card, in cents. */
    public long charged(String cardRefNum) {
        return cardCharges.getOrDefault(cardRefNum, 0L);
    }

    // --- Payments that leave the app for a page: a card's 3-D Secure, an online bank ---

    /** A payment waiting for the payer on the issuer's or the bank's page: what it will take, and the page's answer. */
    static final class Redirect {
        /** "3ds" or the bank's method code. */
        String kind;
        JSONArray parts;
        /** The issuer's request, and its response once the cardholder's code passed. */
        String paReq;
        String paRes;
    }

    private final Map<String, Redirect> redirects = new ConcurrentHashMap<>();
    private final java.util.Set<Merchant> bankMerchants = ConcurrentHashMap.newKeySet();
    private final java.security.SecureRandom random = new java.security.SecureRandom();
    /** The one-time code (TAC) the stand-in banks send the payer's phone. */
    public static final String BANK_TAC = "246810";

    /** The merchant also takes online banking (the stand-in's banks, MerchantRoutes.addBank). */
    public void takesOnlineBanking(String merchantName) {
        bankMerchants.add(merchant(merchantName));
    }

    /**
     * Online banking, or a card whose issuer asks for 3-D Secure: nothing is taken yet, the payment
     * waits for the payer on that page (PendingRedirect, with where the app sends the payer). Null for
     * a payment taken at once.
     */
    private JSONObject redirect(BackendServer.Account user, Payment payment, JSONArray parts) throws BackendServer.ApiError {
        Map<String, String> banks = MerchantRoutes.of(server).banks();
        String kind = null;
        long total = 0;
        for (int i = 0; i < parts.size(); i++) {
            JSONObject part = parts.getJSONObject(i);
            String method = String.valueOf(part.getString("paymentMethod"));
            if (banks.containsKey(method)) {
                if (!bankMerchants.contains(payment.merchant)) throw new BackendServer.ApiError(3106, "This payment method is not accepted here.");
                kind = method;
            } else if ("Card".equals(method) && asks3ds(user, part.getString("paymentSubMethodRef"))) {
                kind = "3ds";
            }
            total += part.getLongValue("amount");
        }
        if (kind == null) return null;
        if (total != payment.amount) {
            throw new BackendServer.ApiError(3107, "The payment methods do not add up to the amount.");
        }
        Redirect redirect = new Redirect();
        redirect.kind = kind;
        redirect.parts = parts;
        redirect.paReq = Long.toHexString(random.nextLong());
        synchronized (payment) {
            if (!"Pending".equals(payment.status)) {
                throw new BackendServer.ApiError(3103, "This payment is " + payment.status + ".");
            }
            redirects.put(payment.refNum, redirect);
            payment.status = "PendingRedirect";
        }
        return paymentJson(payment);
    }

    /** Whether the card's issuer asks for 3-D Secure on this payment. */
    private boolean asks3ds(BackendServer.Account user, String cardRefNum) {
        try {
            return cardRefNum != null && !wallet().card(user, cardRefNum).verified;
        } catch (BackendServer.ApiError notHers) {
            return false;
        }
    }

    /** After the issuer's page: the payment is taken once the issuer's response (PaRes) for its MD passed. */
    private JSONObject authoriseComplete(BackendServer.Account user, JSONObject request) throws BackendServer.ApiError {
        Payment payment = own(user, request.getString("paymentRefNum"));
        Redirect redirect = redirects.get(payment.refNum);
        if (redirect != null && "PendingRedirect".equals(payment.status)) {
            boolean passed = payment.refNum.equals(request.getString("md")) && redirect.paRes != null
                    && redirect.paRes.equals(request.getString("paResponse"));
            if (passed) settle(payment, redirect); else payment.status = "Refused";
        }
        return paymentJson(payment);
    }

    /** Takes the payment's parts: wallet and cash back from the purse, the card's or bank's part from outside; the merchant receives it all. */
    private void settle(Payment payment, Redirect redirect) throws BackendServer.ApiError {
        synchronized (payment) {
            if (!"PendingRedirect".equals(payment.status)) return;
            String title = "Payment to " + payment.merchant.name;
            for (int i = 0; i < redirect.parts.size(); i++) {
                JSONObject part = redirect.parts.getJSONObject(i);
                String method = part.getString("paymentMethod");
                long amount = part.getLongValue("amount");
                if ("Wallet".equals(method) || "CashBack".equals(method)) {
                    wallet().debit(payment.payer, method, amount, title);
                } else if ("Card".equals(method)) {
                    // the card passed its issuer's 3-D Secure: later charges go through at once
                    wallet().card(payment.payer, part.getString("paymentSubMethodRef")).verified = true;
                    cardCharges.merge(part.getString("paymentSubMethodRef"), amount, Long::sum);
                }
            }
            synchronized (payment.merchant) {
                payment.merchant.received += payment.amount;
            }
            payment.paid = redirect.parts;
            payment.status = "Authorised";
            payment.authorised = System.currentTimeMillis();
        }
        wallet().completeCreditsTopUp(payment.refNum); // a credits top-up's payment puts its credits in (WalletRoutes)
    }

    /** A payment's online banks (for a merchant that takes them), and, while it waits for a page, where the app sends the payer. */
    private void redirectInfo(Payment payment, JSONObject json) {
        if (bankMerchants.contains(payment.merchant)) {
            for (Map.Entry<String, String> bank : MerchantRoutes.of(server).banks().entrySet()) {
                JSONObject item = new JSONObject();
                item.put("paymentMethod", bank.getKey());
                item.put("displayName", bank.getValue());
                item.put("groupType", "OnlineBank");
                item.put("maxCombination", 1);
                item.put("imageUrl", "");
                JSONObject none = new JSONObject();
                none.put("paymentMethods", new JSONArray());
                item.put("allowedCombination", none);
                json.getJSONArray("paymentCombinationList").add(item);
                json.getJSONArray("allowedMethod").add(bank.getKey());
            }
        }
        Redirect redirect = redirects.get(payment.refNum);
        if (redirect == null || !"PendingRedirect".equals(payment.status)) return;
        JSONObject params = new JSONObject();
        if ("3ds".equals(redirect.kind)) {
            json.put("redirectUrl", server.url() + "/pay/3ds");
            params.put("MD", payment.refNum);
            params.put("PaReq", redirect.paReq);
            params.put("TermUrl", server.url() + "/pay/3ds-return");
        } else {
            json.put("redirectUrl", server.url() + "/pay/bank");
            params.put("RefNo", payment.refNum);
            params.put("Amount", String.format(java.util.Locale.US, "%d.%02d", payment.amount / 100, payment.amount % 100));
            params.put("PaymentId", new java.util.ArrayList<>(MerchantRoutes.of(server).banks().keySet()).indexOf(redirect.kind) + 1);
            params.put("ProdDesc", "Payment to " + payment.merchant.name);
            params.put("UserName", payment.payer.profile().getString("name"));
            params.put("UserEmail", payment.payer.profile().getString("email"));
            params.put("UserContact", payment.payer.profile().getString("mobileNum"));
            params.put("MerchantCode", payment.merchant.refNum);
            params.put("Currency", "MYR");
            params.put("Lang", "UTF-8");
            params.put("Signature", redirect.paReq);
            params.put("ResponseURL", server.url() + "/pay/bank-return");
            params.put("BackendURL", server.url() + "/pay/bank-notify");
        }
        json.put("redirectParams", params);
    }

    /**
     * The pages: the issuer's 3-D Secure page (the app posts PaReq, MD, TermUrl) and its code check,
     * which returns to TermUrl; the bank's page (the app posts the payment's RefNo, Amount, Signature...)
     * and its TAC check, which takes the payment and returns to ResponseURL. The return pages call the
     * bridge the app's web view registers (Authorise3DSInterface).
     */
    private void redirectPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new java.util.HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        String refNum = String.valueOf(form.getOrDefault("MD", form.get("RefNo")));
        Payment payment = payments.get(refNum);
        Redirect redirect = redirects.get(refNum);
        if (path.endsWith("/3ds-return")) {
            page(exchange, 200, "<p>Returning to the app...</p><script>window.Authorise3DSInterface.authorise3DSComplete('"
                    + html(form.get("MD")) + "', '" + html(form.get("PaRes")) + "');</script>", null);
            return;
        }
        if (path.endsWith("/bank-return")) {
            page(exchange, 200, "<p>" + ("Authorised".equals(payment == null ? null : payment.status) ? "Payment approved." : "Payment not completed.")
                    + " Returning to the app...</p><script>window.Authorise3DSInterface.authoriseMallPaymentFinalize();</script>", null);
            return;
        }
        if (payment == null || redirect == null || !"PendingRedirect".equals(payment.status)
                || !redirect.paReq.equals(form.getOrDefault("PaReq", form.get("Signature")))) {
            page(exchange, 404, "<p>This payment request has expired.</p>", null);
            return;
        }
        String amount = String.format(java.util.Locale.US, "RM%d.%02d", payment.amount / 100, payment.amount % 100);
        String hidden = "<input type=\"hidden\" name=\"" + ("3ds".equals(redirect.kind) ? "MD" : "RefNo") + "\" value=\"" + refNum + "\"/>"
                + "<input type=\"hidden\" name=\"" + ("3ds".equals(redirect.kind) ? "PaReq" : "Signature") + "\" value=\"" + redirect.paReq + "\"/>";
        if ("3ds".equals(redirect.kind)) {
            String error = "";
            if (path.endsWith("/3ds-confirm")) {
                if (WalletRoutes.THREE_DS_CODE.equals(form.get("otp"))) {
                    redirect.paRes = Long.toHexString(random.nextLong());
                    page(exchange, 302, "", server.url() + "/pay/3ds-return?MD=" + refNum + "&PaRes=" + redirect.paRes);
                    return;
                }
                error = "<p>The code is not correct. Please try again.</p>";
            }
            page(exchange, 200, "<h3>3-D Secure</h3><p>Confirm your payment of " + amount + " to " + html(payment.merchant.name) + ".</p>" + error
                    + "<form method=\"post\" action=\"/pay/3ds-confirm\">" + hidden
                    + "<label>Code sent to your phone <input name=\"otp\"/></label><button type=\"submit\">Confirm</button></form>", null);
            return;
        }
        String bank = MerchantRoutes.of(server).banks().get(redirect.kind);
        String error = "";
        if (path.endsWith("/bank-approve")) {
            if (BANK_TAC.equals(form.get("tac"))) {
                try {
                    settle(payment, redirect);
                } catch (BackendServer.ApiError e) {
                    payment.status = "Failed";
                }
                page(exchange, 302, "", server.url() + "/pay/bank-return?RefNo=" + refNum + "&Status=" + ("Authorised".equals(payment.status) ? 1 : 0));
                return;
            }
            error = "<p>The TAC is not correct. Please try again.</p>";
        }
        page(exchange, 200, "<h3>" + html(bank) + "</h3><p>Pay " + amount + " to " + html(payment.merchant.name) + " from your account.</p>" + error
                + "<form method=\"post\" action=\"/pay/bank-approve\">" + hidden
                + "<label>TAC sent to your phone <input name=\"tac\"/></label><button type=\"submit\">Approve</button></form>", null);
    }

    private static String html(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;").replace("\"", "&quot;");
    }

    private static void page(com.sun.net.httpserver.HttpExchange exchange, int status, String body, String location) throws java.io.IOException {
        byte[] bytes = (body.isEmpty() ? "" : "<html><body>" + body + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        if (location != null) exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
