// Stand-in endpoints of the wallet part: each account's wallet money and cash-back
// credits and its history of wallet lines, kept in memory, served as the balance, the payment-method
// layout, the KYC/credential status the wallet landing reads, the landing's services (its screen
// layout, each an app link) and the transaction history lists.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WalletRoutes implements BackendServer.Routes {

    /** One account's money, in cents. */
    static final class Purse {
        long money;
        long credits;
    }

    /** One line of an account's history: money in (positive) or out (negative), in cents. */
    static final class Txn {
        String ledgerRefNum;
        String listingType;
        String txnType;
        String title;
        long amount;
        long date;
        String relatedRecordRefNum;
        final JSONObject detail = new JSONObject();
        /** Its details come as sections (/v1/c/payment-history/detail), as a mini app's payment's do. */
        boolean otherInfo;

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            json.put("ledgerRefNum", ledgerRefNum);
            json.put("listingType", listingType);
            json.put("txnType", txnType);
            json.put("title", title);
            json.put("amount", amount);
            json.put("transactionDate", date);
            json.put("relatedRecordRefNum", relatedRecordRefNum);
            json.put("relatedRecordType", txnType);
            json.put("otherInfoAvail", otherInfo);
            return json;
        }
    }

    /** A transfer: money taken from the sender, waiting for its recipient (or anyone with the link) to accept. */
    static final class Transfer {
        String refNum;
        BackendServer.Account sender;
        BackendServer.Account recipient;
        long amount;
        String source;
        String note;
        String passcode;
        String status = "Pending";
        long created;
        long completed;
        /** "Individual", or "LuckyMoney" for a packet split into shares. */
        String type = "Individual";
        /** Sent as a share link, for whoever opens it. */
        boolean link;
        String split;
        final List<Share> shares = new ArrayList<>();
    }

    /** One share of a lucky-money packet: its amount, for a named recipient or the first with the link who opens it. */
    static final class Share {
        String refNum;
        BackendServer.Account recipient;
        long amount;
        String status = "Pending";
        long completed;
    }

    /** One saved card. */
    static final class Card {
        String refNum;
        String type;
        String number;
        String holder;
        boolean primary;
        /** A card saved through the web form passes 3-D Secure on its first top-up; a saved one has. */
        boolean verified = true;

        JSONObject toJson() {
            JSONObject json = new JSONObject();
            json.put("cardRefNum", refNum);
            json.put("cardType", type);
            json.put("maskedCardNum", "**** **** **** " + number.substring(number.length() - 4));
            json.put("displayName", type + " " + number.substring(number.length() - 4));
            json.put("cardholderName", holder);
            json.put("cardProvider", type);
            json.put("cardToken", "tok-" + refNum);
            json.put("primaryCard", primary);
            json.put("backgroundURL", "");
            json.put("iconURL", "");
            return json;
        }
    }

    /** An add-card request: the web form's merchant reference, its account and how it ended. */
    static final class CardRequest {
        String reference;
        BackendServer.Account account;
        String status = "Pending";
        String message;
    }

    /** A card top-up: charged at once, or waiting for its 3-D Secure page. */
    static final class TopUp {
        String refNum;
        BackendServer.Account account;
        Card card;
        long amount;
        boolean secured;
        boolean done;
    }

    private final Map<String, TopUp> topUps = new ConcurrentHashMap<>();

    /** One loyalty programme linked to an account: its member number, points, favourite flag and link status. */
    public static final class Loyalty {
        String type;
        String title;
        String memberId;
        long points;
        boolean favourite;
        String status = "NormalPrincipal";
        String otp;

        /** The link as the balance gives it; its icon and logo are the programme's pictures on the stand-in at that address. */
        JSONObject toJson(String url) {
            JSONObject json = new JSONObject();
            json.put("type", type);
            json.put("title", title);
            json.put("reference", memberId);
            json.put("backgroundUrl", "");
            json.put("iconUrl", url + "/img/loyalty/" + type + "-icon.png");
            json.put("homeIconUrl", "");
            json.put("bannerLogoUrl", url + "/img/loyalty/" + type + "-logo.png");
            json.put("balance", points);
            json.put("amountInCents", points);
            json.put("favourite", favourite);
            json.put("accountStatus", status);
            json.put("otpLength", 6);
            json.put("unit", "Points");
            json.put("expiringPoints", new JSONArray());
            return json;
        }
    }

    /** The loyalty programmes an account may link, by type, with their names and the colours (RGB) of their pictures. */
    private static final String[][] PROGRAMMES = {{"KLEAN", "KLEAN Rewards", "00A651"}, {"BonusLink", "BonusLink", "1E4FA3"}};
    /** Each account's linked programmes, by type. */
    private final Map<String, Map<String, Loyalty>> loyalties = new ConcurrentHashMap<>();
    private final java.util.Random otps = new java.util.Random();

    /** Links a loyalty programme to the account with its points, as a finished registration would; the link, for its state. */
    public Loyalty linkLoyalty(BackendServer.Account account, String type, long points) {
        Loyalty loyalty = new Loyalty();
        loyalty.type = type;
        loyalty.title = type;
        for (String[] programme : PROGRAMMES) if (programme[0].equals(type)) loyalty.title = programme[1];
        loyalty.memberId = "M" + (++refCounter);
        loyalty.points = points;
        loyalties.computeIfAbsent(account.accountRefNum, k -> new ConcurrentHashMap<>()).put(type, loyalty);
        return loyalty;
    }

    /** The account's link to that programme, or null. */
    public Loyalty loyalty(BackendServer.Account account, String type) {
        return loyalties.getOrDefault(account.accountRefNum, Map.of()).get(type);
    }

    /** Points earned (or spent, negative) in a linked programme, as its history shows them. */
    public void earnPoints(BackendServer.Account account, String type, long points, String title) {
        Loyalty loyalty = loyalty(account, type);
        synchronized (loyalty) {
            loyalty.points += points;
        }
        record(account, type, points >= 0 ? "LoyaltyReward" : "LoyaltyRedeem", title, points, null);
    }

    /** Whether the balance replies fail, as when the balance service is down. */
    private volatile boolean balanceDown;

    /** Takes the balance service down (its replies fail), or brings it back. */
    public void setBalanceDown(boolean down) {
        balanceDown = down;
    }

    /** The link's state as a test reads it. */
    public static boolean isFavourite(Loyalty loyalty) {
        return loyalty.favourite;
    }

    public static long pointsOf(Loyalty loyalty) {
        return loyalty.points;
    }

    public static String statusOf(Loyalty loyalty) {
        return loyalty.status;
    }

    /** Marks the link as needing the member's OTP again (an expired link). */
    public static void expire(Loyalty loyalty) {
        loyalty.status = "NormalPrincipalOTPRequired";
    }

    /** The OTP the programme last sent to the member's phone (as the SMS would carry it). */
    public static String otpOf(Loyalty loyalty) {
        return loyalty.otp;
    }

    private Loyalty linked(BackendServer.Account account, String type) throws BackendServer.ApiError {
        Loyalty loyalty = loyalty(account, type);
        if (loyalty == null) throw new BackendServer.ApiError(2601, "This loyalty account is not linked.");
        return loyalty;
    }

    /** The card's money goes into the wallet, once. */
    private void completeTopUp(TopUp topUp) {
        synchronized (topUp) {
            if (topUp.done) return;
            topUp.done = true;
        }
        Purse purse = purse(topUp.account);
        synchronized (purse) {
            purse.money += topUp.amount;
        }
        Txn txn = record(topUp.account, "Wallet", "TTopup", "Top up", topUp.amount, topUp.refNum);
        txn.detail.put("topUpPaymentType", "Card");
        txn.detail.put("cardNum", topUp.card.toJson().getString("maskedCardNum"));
    }

    /** Credits top-ups waiting for their payment, by payment reference: account, amount (cents), paid. */
    private final Map<String, Object[]> creditsTopUps = new ConcurrentHashMap<>();

    /** The bonus credits a credits top-up of that amount earns: 2% from RM 30, 5% from RM 100. */
    static long creditsBonus(long amount) {
        return amount >= 10000 ? amount * 5 / 100 : amount >= 3000 ? amount * 2 / 100 : 0;
    }

    // ---- For the payment endpoints (PaymentRoutes): the wallet state a payment reads and moves. ----

    /** The amount (cents) of the credits top-up waiting under that payment reference, or -1 when there is none. */
    public long creditsTopUpAmount(String paymentRefNum) {
        Object[] topUp = creditsTopUps.get(String.valueOf(paymentRefNum));
        return topUp == null ? -1 : (Long) topUp[1];
    }

    /** Its payment went through: the amount and its bonus go into the account's credits, once. */
    public synchronized void completeCreditsTopUp(String paymentRefNum) {
        Object[] topUp = creditsTopUps.get(String.valueOf(paymentRefNum));
        if (topUp == null || (Boolean) topUp[2]) return;
        topUp[2] = Boolean.TRUE;
        BackendServer.Account user = (BackendServer.Account) topUp[0];
        long amount = (Long) topUp[1] + creditsBonus((Long) topUp[1]);
        Purse purse = purse(user);
        synchronized (purse) {
            purse.credits += amount;
        }
        record(user, "CashBack", "DirectTopup", "Credits top up", amount, paymentRefNum);
    }

    /**
     * Takes a payment's amount (cents) from one source of the account: "Wallet", "CashBack", or a
     * linked loyalty programme's type (points). Throws the insufficient-balance error (2103) when the
     * source holds less; records the payment in the account's Payment history. Its history line's
     * reference number.
     */
    public String debit(BackendServer.Account account, String source, long amount, String title) throws BackendServer.ApiError {
        if (amount <= 0) throw new BackendServer.ApiError(2102, "Please enter an amount.");
        Loyalty loyalty = "Wallet".equals(source) || "CashBack".equals(source) ? null : linked(account, source);
        if (loyalty != null) {
            synchronized (loyalty) {
                if (amount > loyalty.points) throw new BackendServer.ApiError(2103, "Insufficient points.");
                loyalty.points -= amount;
            }
            record(account, source, "LoyaltyRedeem", title, -amount, null);
        } else {
            Purse purse = purse(account);
            synchronized (purse) {
                long balance = "CashBack".equals(source) ? purse.credits : purse.money;
                if (amount > balance) throw new BackendServer.ApiError(2103, "Insufficient balance.");
                if ("CashBack".equals(source)) purse.credits -= amount; else purse.money -= amount;
            }
        }
        Txn txn = record(account, "Payment", "TPrestoPayment", title, -amount, null);
        txn.detail.put("paymentType", source);
        return txn.relatedRecordRefNum;
    }

    /** Gives back (cents or points) to a source, as a cancelled or refunded payment does. */
    public void refund(BackendServer.Account account, String source, long amount, String title) {
        Loyalty loyalty = loyalty(account, source);
        if (loyalty != null) {
            synchronized (loyalty) {
                loyalty.points += amount;
            }
            record(account, source, "LoyaltyRefund", title, amount, null);
            return;
        }
        Purse purse = purse(account);
        synchronized (purse) {
            if ("CashBack".equals(source)) purse.credits += amount; else purse.money += amount;
        }
        record(account, "CashBack".equals(source) ? "CashBack" : "Wallet", "TRefund", title, amount, null);
    }

    /** Whether the account holds that saved card (a payment charged to a card checks it). */
    public synchronized boolean hasCard(BackendServer.Account account, String cardRefNum) {
        for (Card card : cards.getOrDefault(account.accountRefNum, new ArrayList<>())) if (card.refNum.equals(cardRefNum)) return true;
        return false;
    }

    /** Open loyalty sign-up pages: their account and programme. */
    private final Map<String, Object[]> registrations = new ConcurrentHashMap<>();

    private final BackendServer server;
    /** Each account's saved cards, in the order they were added. */
    private final Map<String, List<Card>> cards = new ConcurrentHashMap<>();
    private final Map<String, CardRequest> cardRequests = new ConcurrentHashMap<>();
    /** Transfers by reference number. */
    private final Map<String, Transfer> transfers = new ConcurrentHashMap<>();
    private final Map<String, Purse> purses = new ConcurrentHashMap<>();
    /** Each account's history, oldest first. */
    private final Map<String, List<Txn>> ledgers = new ConcurrentHashMap<>();
    private long lastDate;
    private int refCounter = 7000;
    /** The wallet landing's services (its "service" widget): each a title and the app link type it opens. */
    private final List<String[]> services = new java.util.concurrent.CopyOnWriteArrayList<>(List.of(
            new String[] {"Top up", "topup"}, new String[] {"Withdraw", "withdraw"}, new String[] {"Transfer", "transfer"},
            new String[] {"Lucky money", "luckymoney"}, new String[] {"Pay", "qrpay"}));

    WalletRoutes(BackendServer server) {
        this.server = server;
        // how many may share one lucky-money packet
        server.generalInfo().put("transferGroupRecipientLimit", 10);
        // the card form the add-card web view posts to, its submit, and the result page the app watches for
        server.serve("/hpp/", this::cardForm);
        server.serve("/c/pg/adyen/hpp-complete", exchange -> page(exchange, 200, "<html><body><p>Card saved.</p></body></html>", null));
        server.serve("/loyalty/", this::loyaltyPage);
        server.serve("/c/pg/adyen/top-up/authorisation-result", exchange -> page(exchange, 200, "<html><body><p>Thank you.</p></body></html>", null));
        // the pictures of the pay-merchant screen's Help pages, which the wallet info names
        server.serve("/img/qr-pay-intro/", RewardsRoutes::introPicture);
        // the loyalty programmes' logos and icons, which their links in the balance name
        server.serve("/img/loyalty/", WalletRoutes::loyaltyPicture);
    }

    /** A programme's placeholder picture in its colour: its logo (TYPE-logo.png, wide, the sheets' banner) or its icon (TYPE-icon.png, square, the lists' rows). */
    private static void loyaltyPicture(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/loyalty/".length());
        for (String[] programme : PROGRAMMES) {
            int colour = Integer.parseInt(programme[2], 16);
            if (name.equals(programme[0] + "-logo.png")) {
                RewardsRoutes.picture(exchange, 360, 120, colour);
                return;
            }
            if (name.equals(programme[0] + "-icon.png")) {
                RewardsRoutes.picture(exchange, 120, 120, colour);
                return;
            }
        }
        page(exchange, 404, "<html><body><p>No such picture.</p></body></html>", null);
    }

    /** The card web form (POST from the app's web view) and its submit (the form's own POST): a valid number saves the card. */
    private void cardForm(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = new java.util.HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        if (path.endsWith("/3ds") || path.endsWith("/3ds-confirm")) {
            // The card issuer's 3-D Secure page: the code sent to the cardholder confirms the top-up.
            TopUp topUp = topUps.get(String.valueOf(form.get("MD")));
            if (topUp == null) {
                page(exchange, 404, "<html><body><p>This payment has expired.</p></body></html>", null);
            } else if (path.endsWith("/3ds")) {
                page(exchange, 200, "<html><body><form method=\"post\" action=\"/hpp/3ds-confirm\"><input type=\"hidden\" name=\"MD\" value=\""
                        + topUp.refNum + "\"/><label>Code sent to your phone <input name=\"otp\"/></label><button type=\"submit\">Confirm</button></form></body></html>", null);
            } else {
                topUp.secured = THREE_DS_CODE.equals(form.get("otp"));
                page(exchange, 302, "", server.url() + "/c/pg/adyen/top-up/authorisation-result?MD=" + topUp.refNum);
            }
            return;
        }
        CardRequest request = cardRequests.get(String.valueOf(form.get("merchantReference")));
        if (request == null) {
            page(exchange, 404, "<html><body><p>This card request has expired.</p></body></html>", null);
            return;
        }
        if (path.endsWith("/card-form")) {
            page(exchange, 200, "<html><body><form method=\"post\" action=\"/hpp/card-submit\">"
                    + "<input type=\"hidden\" name=\"merchantReference\" value=\"" + request.reference + "\"/>"
                    + "<label>Card number <input name=\"cardNumber\"/></label><label>Expiry (MM/YY) <input name=\"expiry\"/></label>"
                    + "<label>Name on card <input name=\"holderName\"/></label><button type=\"submit\">Save card</button></form></body></html>", null);
            return;
        }
        String number = String.valueOf(form.get("cardNumber")).replace(" ", "");
        String expiry = String.valueOf(form.get("expiry"));
        if (!number.matches("\\d{12,19}") || !luhn(number) || !expiry.matches("(0[1-9]|1[0-2])/\\d{2}")) {
            request.status = "Failed";
            request.message = "The card number or expiry date is not valid.";
        } else {
            String ref = addCard(request.account, number, String.valueOf(form.get("holderName")));
            synchronized (this) {
                for (Card card : cards.get(request.account.accountRefNum)) if (card.refNum.equals(ref)) card.verified = false;
            }
            request.status = "Success";
        }
        page(exchange, 302, "", server.url() + "/c/pg/adyen/hpp-complete?merchantReference=" + request.reference);
    }

    /** A loyalty programme's sign-up page (GET) and its form (POST): a member number of 8 digits links the programme with its welcome points. */
    private void loyaltyPage(com.sun.net.httpserver.HttpExchange exchange) throws java.io.IOException {
        Map<String, String> form = new java.util.HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        for (String pair : ((query == null ? "" : query) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) form.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), java.nio.charset.StandardCharsets.UTF_8));
        }
        Object[] registration = registrations.get(String.valueOf(form.get("session")));
        if (registration == null) {
            page(exchange, 404, "<html><body><p>This sign-up page has expired.</p></body></html>", null);
            return;
        }
        String memberId = String.valueOf(form.get("memberId"));
        String error = "";
        if ("POST".equals(exchange.getRequestMethod())) {
            if (memberId.matches("\\d{8}")) {
                registrations.remove(form.get("session"));
                Loyalty loyalty = linkLoyalty((BackendServer.Account) registration[0], (String) registration[1], WELCOME_POINTS);
                loyalty.memberId = memberId;
                record((BackendServer.Account) registration[0], loyalty.type, "LoyaltyReward", "Welcome points", WELCOME_POINTS, null);
                page(exchange, 200, "<html><body><p>Your " + loyalty.title + " account is linked.</p></body></html>", null);
                return;
            }
            error = "<p>Please enter your 8-digit member number.</p>";
        }
        page(exchange, 200, "<html><body>" + error + "<form method=\"post\" action=\"/loyalty/register\"><input type=\"hidden\" name=\"session\" value=\""
                + form.get("session") + "\"/><label>Member number <input name=\"memberId\"/></label><button type=\"submit\">Link</button></form></body></html>", null);
    }

    private static final long WELCOME_POINTS = 500;

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    private static void page(com.sun.net.httpserver.HttpExchange exchange, int status, String html, String location) throws java.io.IOException {
        byte[] bytes = html.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        if (location != null) exchange.getResponseHeaders().add("Location", location);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Saves a card for the account, as a finished add-card form would; the first card is primary. Its reference number. */
    public synchronized String addCard(BackendServer.Account account, String number, String holder) {
        List<Card> list = cards.computeIfAbsent(account.accountRefNum, k -> new ArrayList<>());
        Card card = new Card();
        card.refNum = "CD" + (++refCounter);
        card.number = number;
        card.type = number.startsWith("4") ? "Visa" : number.startsWith("5") ? "Mastercard" : "Card";
        card.holder = holder;
        card.primary = list.isEmpty();
        list.add(card);
        return card.refNum;
    }

    /** The account's saved cards' reference numbers, the primary one first. */
    public synchronized List<String> cardsOf(BackendServer.Account account) {
        List<String> refs = new ArrayList<>();
        for (Card card : cards.getOrDefault(account.accountRefNum, new ArrayList<>())) {
            if (card.primary) refs.add(0, card.refNum); else refs.add(card.refNum);
        }
        return refs;
    }

    /** The account's card list as the cards page reads it. */
    private synchronized JSONObject cardList(BackendServer.Account account) {
        JSONArray list = new JSONArray();
        for (Card card : cards.getOrDefault(account.accountRefNum, new ArrayList<>())) list.add(card.toJson());
        JSONObject reply = new JSONObject();
        reply.put("cards", list);
        return reply;
    }

    /** The account's card with that reference number. */
    synchronized Card card(BackendServer.Account account, String refNum) throws BackendServer.ApiError {
        for (Card card : cards.getOrDefault(account.accountRefNum, new ArrayList<>())) {
            if (card.refNum.equals(refNum)) return card;
        }
        throw new BackendServer.ApiError(2401, "This card was not found.");
    }

    /** A finished withdrawal of the account's wallet money (cents) to a bank, as the withdraw endpoint leaves it; its reference. */
    public String withdrawn(BackendServer.Account account, long amount, String bankName) {
        Purse purse = purse(account);
        synchronized (purse) {
            purse.money -= amount;
        }
        Txn txn = record(account, "Wallet", "TWithdraw", "Withdraw to " + bankName, -amount, null);
        txn.detail.put("bankName", bankName);
        return txn.relatedRecordRefNum;
    }

    /**
     * A wallet payment (cents) to a mini app's merchant, as the mini app leaves it: its history line
     * has sectioned details (seller, method, date, reference, and a Link row with the label and the
     * mini app's page) and the merchant's reference as metadata. Its reference.
     */
    public String paidInMiniApp(BackendServer.Account account, String masterMerchantRefNum, String sellerName, long amount, String linkLabel, String linkUrl) throws BackendServer.ApiError {
        String ref = debit(account, "Wallet", amount, sellerName);
        Txn txn = line(account, ref);
        txn.otherInfo = true;
        txn.detail.put("masterMerchantRefNum", masterMerchantRefNum);
        txn.detail.put("sellerName", sellerName);
        txn.detail.put("linkLabel", linkLabel);
        txn.detail.put("linkUrl", linkUrl);
        return ref;
    }

    /** One row of a sectioned detail reply. */
    private static JSONObject row(String key, String label, String type, Object value) {
        JSONObject row = new JSONObject();
        row.put("key", key);
        row.put("label", label);
        row.put("type", type);
        row.put("value", value == null ? null : String.valueOf(value));
        return row;
    }

    /** A section of a detail reply. */
    private static JSONObject section(String type, JSONObject... rows) {
        JSONObject section = new JSONObject();
        section.put("sectionType", type);
        section.put("details", new com.alibaba.fastjson.JSONArray(new ArrayList<>(java.util.Arrays.asList(rows))));
        return section;
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String content = "BT /F1 12 Tf 40 780 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) out.append(String.format("%010d 00000 n \n", offset));
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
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
        if (money != 0) record(account, "Wallet", "TTopup", "Top up", money, null).detail.put("topUpPaymentType", "Card");
        if (credits != 0) record(account, "CashBack", "HCashBack", "Cash back", credits, null);
    }

    /** Adds a line to the account's history; its ledger reference number. */
    synchronized Txn record(BackendServer.Account account, String listingType, String txnType, String title, long amount, String related) {
        Txn txn = new Txn();
        txn.ledgerRefNum = "LG" + (++refCounter);
        txn.listingType = listingType;
        txn.txnType = txnType;
        txn.title = title;
        txn.amount = amount;
        txn.date = lastDate = Math.max(System.currentTimeMillis(), lastDate + 1);
        txn.relatedRecordRefNum = related == null ? txn.ledgerRefNum : related;
        ledgers.computeIfAbsent(account.accountRefNum, k -> new ArrayList<>()).add(txn);
        return txn;
    }

    /** The account's history lines of the listing type (all when empty), newest first. */
    synchronized List<Txn> history(BackendServer.Account account, String listingType) {
        List<Txn> list = new ArrayList<>();
        for (Txn txn : ledgers.getOrDefault(account.accountRefNum, new ArrayList<>())) {
            // a payment from the wallet or cash back is listed under Payment too
            if (listingType == null || listingType.isEmpty() || listingType.equals(txn.listingType)
                    || "Payment".equals(listingType) && "TPrestoPayment".equals(txn.txnType)) list.add(0, txn);
        }
        return list;
    }

    /** The account's history line with that related reference number. */
    private synchronized Txn line(BackendServer.Account account, String related) throws BackendServer.ApiError {
        for (Txn txn : ledgers.getOrDefault(account.accountRefNum, new ArrayList<>())) {
            if (txn.relatedRecordRefNum.equals(related)) return txn;
        }
        throw new BackendServer.ApiError(2301, "This transaction was not found.");
    }

    /** One page of history lines: startIndex and recordNum of the request; total is all that match. */
    private JSONObject page(List<Txn> list, JSONObject request, String listKey) {
        int start = Math.max(0, request.getIntValue("startIndex"));
        int count = request.getIntValue("recordNum") > 0 ? request.getIntValue("recordNum") : 10;
        JSONArray items = new JSONArray();
        for (int i = start; i < list.size() && i < start + count; i++) items.add(list.get(i).toJson());
        JSONObject reply = new JSONObject();
        reply.put("total", list.size());
        reply.put(listKey, items);
        return reply;
    }

    /** Sets the account's 6-digit transaction PIN, as its set-up screen would. */
    public void setTransactionPin(BackendServer.Account account, String pin) {
        account.profile.put("transactionPin", pin);
    }

    /** Sets the account's verification (KYC) status, as a finished verification would. */
    public void setKycStatus(BackendServer.Account account, String status) {
        account.profile.put("kycStatus", status);
    }

    /** The account's reference number, as the friend list and transfers name it. */
    public static String refNum(BackendServer.Account account) {
        return account.accountRefNum;
    }

    /** The account's cash-back credits, in cents. */
    public long credits(BackendServer.Account account) {
        return purse(account).credits;
    }

    /** The account's transfers that wait for it to accept them. */
    public int pendingFor(BackendServer.Account account) {
        int count = 0;
        for (Transfer t : transfers.values()) {
            if (t.recipient == account && "Pending".equals(t.status)) count++;
            for (Share share : t.shares) if (share.recipient == account && "Pending".equals(share.status)) count++;
        }
        return count;
    }

    /** The reference number of the account's latest transfer or packet, as its share link and history name it. */
    public String lastTransferOf(BackendServer.Account sender) {
        Transfer last = null;
        for (Transfer t : transfers.values()) if (t.sender == sender && (last == null || t.created >= last.created)) last = t;
        return last == null ? null : last.refNum;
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
            if (balanceDown) throw new BackendServer.ApiError(2100, "Your balance is not available right now. Please try again.");
            Purse purse = purse(signedIn(account));
            JSONObject reply = new JSONObject();
            reply.put("moneyBalance", purse.money);
            reply.put("onHoldBalance", 0);
            JSONArray loyaltyInfo = new JSONArray();
            for (Loyalty loyalty : loyalties.getOrDefault(account.accountRefNum, Map.of()).values()) loyaltyInfo.add(loyalty.toJson(server.url()));
            reply.put("loyaltyInfo", loyaltyInfo);
            reply.put("standardCashBackAmount", purse.credits);
            reply.put("spentCashBackAmount", 0);
            reply.put("pendingCashBackAmount", 0);
            // the linked programmes' points (1 point = 1 cent), as the home wallet card sums them
            long points = 0;
            for (Loyalty loyalty : loyalties.getOrDefault(account.accountRefNum, Map.of()).values()) points += loyalty.points;
            reply.put("loyaltyBalance", points);
            reply.put("loyaltyHomeIconURL", "");
            reply.put("minimumCreditsTopUp", CREDITS_TOP_UP_MINIMUM);
            return reply;
        }
        if (path.endsWith("/c/info/payment-methods/layout")) {
            Purse purse = purse(signedIn(account));
            JSONArray methods = new JSONArray();
            methods.add(method("Wallet", "Presto Pay", purse.money));
            methods.add(method("Credits", "Cash Back", purse.credits));
            int cardCount = cardsOf(account).size();
            JSONObject cardsTile = method("Cards", "Cards", cardCount);
            cardsTile.put("balanceType", "count");
            cardsTile.put("active", cardCount > 0);
            cardsTile.put("marketingMessage", "Add a debit or credit card");
            methods.add(cardsTile);
            for (String[] programme : PROGRAMMES) {
                Loyalty loyalty = loyalty(account, programme[0]);
                JSONObject tile = method(programme[0], programme[1], loyalty == null ? 0 : loyalty.points);
                tile.put("balanceType", "points");
                tile.put("active", loyalty != null);
                tile.put("accountStatus", loyalty == null ? "Unlinked" : loyalty.status);
                tile.put("marketingMessage", "Link your " + programme[1] + " account");
                methods.add(tile);
            }
            JSONObject reply = new JSONObject();
            reply.put("paymentMethods", methods);
            return reply;
        }
        if (path.endsWith("/c/account/kyc-status")) {
            JSONObject profile = signedIn(account).profile;
            JSONObject reply = new JSONObject();
            reply.put("verificationStatus", profile.getString("kycStatus") == null ? "Unverified" : profile.getString("kycStatus"));
            reply.put("allowBasicWallet", true);
            // the due-diligence and document details the account part's KYC endpoints keep
            for (String key : new String[] {"cddStatus", "idType", "rejectedFields", "cddRejectedFields", "message"}) {
                if (profile.containsKey(key)) reply.put(key, profile.get(key));
            }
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
        if (path.endsWith("/c/transaction/history/combined")) {
            // Newest first, older than the cursor date; total is what is left after this page.
            List<Txn> all = history(signedIn(account), null);
            long before = request.getLongValue("transactionDate");
            List<Txn> older = new ArrayList<>();
            for (Txn txn : all) if (before <= 0 || txn.date < before) older.add(txn);
            int count = request.getIntValue("recordNum") > 0 ? request.getIntValue("recordNum") : 10;
            JSONArray items = new JSONArray();
            for (int i = 0; i < older.size() && i < count; i++) items.add(older.get(i).toJson());
            JSONObject reply = new JSONObject();
            reply.put("total", Math.max(0, older.size() - count));
            reply.put("vm", items);
            return reply;
        }
        if (path.endsWith("/c/transaction/history")) {
            return page(history(signedIn(account), request.getString("listingType")), request, "txnHistoryList");
        }
        if (path.endsWith("/v1/c/payment-history")) {
            return page(history(signedIn(account), "Payment"), request, "txnHistoryList");
        }
        if (path.endsWith("/c/info/wallet")) {
            JSONObject info = new JSONObject();
            info.put("walletMaxLimit", MAX_WALLET);
            info.put("basicWalletMaxLimit", MAX_WALLET / 5);
            info.put("androidPerTransactionLimit", DAILY_TRANSFER);
            info.put("androidDailyTransactionLimit", DAILY_TRANSFER);
            info.put("cashBackTopUpDailyLimit", DAILY_TRANSFER);
            info.put("transferMoneyMinimumAmount", 100);
            info.put("luckyMoneyMinimumAmount", 10);
            info.put("cardTopUpMinAmount", "1000"); // cents, as the top-up page reads it
            info.put("withdrawalProcessDay", 3);
            info.put("cardTopUpRate", "0");
            info.put("gstRate", "0");
            info.put("jomPayBillerCode", "");
            info.put("jomPayReference", "");
            info.put("topUpMessage", "Top up from RM 10.00.");
            info.put("prestoPaymentWebViewRedirectDomain", server.url());
            info.put("paymentWebQrPrefix", server.url() + "/pwp");
            JSONArray domains = new JSONArray();
            domains.add(server.url() + "/pqr/");
            info.put("paymentQrWebViewDomains", domains);
            // the pay-merchant Help's pages: picture addresses, comma-separated
            info.put("qrPayIntroImages", server.url() + "/img/qr-pay-intro/1.png," + server.url() + "/img/qr-pay-intro/2.png," + server.url() + "/img/qr-pay-intro/3.png");
            return info;
        }
        if (path.endsWith("/c/presto-pay-credits/transaction/allowed-limit") || path.endsWith("/c/wallet/transaction/allowed-limit")) {
            // What is left of the day's limit after today's transfers out of that source.
            BackendServer.Account user = signedIn(account);
            String source = path.contains("credits") ? "CashBack" : "Wallet";
            long spent = 0;
            for (Transfer t : transfers.values()) {
                if (t.sender == user && source.equals(t.source) && t.created > System.currentTimeMillis() - 86400000L) spent += t.amount;
            }
            JSONObject reply = new JSONObject();
            reply.put("allowedLimit", Math.max(0, DAILY_TRANSFER - spent));
            return reply;
        }
        if (path.endsWith("/c/wallet/withdrawal/info")) {
            BackendServer.Account user = signedIn(account);
            JSONObject reply = new JSONObject();
            reply.put("realName", user.profile.getString("name"));
            reply.put("withdrawalFee", WITHDRAWAL_FEE);
            reply.put("gstFee", 0);
            reply.put("availableAmount", purse(user).money);
            reply.put("withdrawalMessage", "A fee of RM {0} is taken from each withdrawal; RM {1} reaches your bank account.");
            reply.put("withdrawalAmountMessage", "");
            reply.put("insufficientAmountMessage", "The amount is more than your balance.");
            JSONArray banks = new JSONArray();
            for (String[] bank : new String[][] {{"Maple Bank", "BK01"}, {"River Bank", "BK02"}}) {
                JSONObject one = new JSONObject();
                one.put("bankName", bank[0]);
                one.put("bankRefNum", bank[1]);
                banks.add(one);
            }
            reply.put("bankInfoList", banks);
            return reply;
        }
        if (path.endsWith("/c/wallet/withdraw")) {
            // The amount and the fee leave the wallet; the bank transfer itself is outside the stand-in.
            BackendServer.Account user = signedIn(account);
            checkPin(user, request.getString("txnPin"));
            long amount = request.getLongValue("withdrawAmount");
            if (amount <= WITHDRAWAL_FEE || request.getString("bankRefNum") == null || request.getString("bankAccountNumber") == null) {
                throw new BackendServer.ApiError(2201, "Please enter the amount, bank and account number.");
            }
            Purse purse = purse(user);
            synchronized (purse) {
                if (amount > purse.money) {
                    throw new BackendServer.ApiError(2202, "The amount is more than your balance.");
                }
                purse.money -= amount;
            }
            Txn txn = record(user, "Wallet", "TWithdraw", "Withdraw to " + request.getString("bankAccountNumber"), -amount, null);
            txn.detail.put("bankName", "BK01".equals(request.getString("bankRefNum")) ? "Maple Bank" : "River Bank");
            JSONObject reply = new JSONObject();
            reply.put("amountWithdrew", amount - WITHDRAWAL_FEE);
            reply.put("withdrawalRefNum", txn.relatedRecordRefNum);
            return reply;
        }
        if (path.endsWith("/c/txn-history/detail/top-up") || path.endsWith("/c/txn-history/detail/withdraw")) {
            // One of the caller's own history lines, by the reference the list gave it.
            boolean topUp = path.endsWith("top-up");
            Txn txn = line(signedIn(account), request.getString(topUp ? "topUpRefNum" : "withdrawalRefNum"));
            JSONObject reply = new JSONObject(txn.detail);
            reply.put(topUp ? "topUpAmount" : "withdrawalAmount", Math.abs(txn.amount));
            reply.put("txnDate", String.valueOf(txn.date));
            reply.put("refNum", txn.relatedRecordRefNum);
            reply.put("status", "Completed");
            return reply;
        }
        if (path.endsWith("/c/txn-history/detail/payment-detail")) {
            // One of the caller's payment lines, by the reference the list gave it.
            Txn txn = line(signedIn(account), request.getString("paymentDetailRefNum"));
            JSONObject reply = new JSONObject(txn.detail);
            reply.putIfAbsent("paymentType", txn.listingType);
            reply.put("amount", Math.abs(txn.amount));
            reply.put("txnDate", String.valueOf(txn.date));
            reply.put("refNum", txn.relatedRecordRefNum);
            return reply;
        }
        if (path.endsWith("/v1/c/payment-history/detail")) {
            // The sectioned details of one of the caller's payment lines.
            Txn txn = line(signedIn(account), request.getString("relatedRecordRefNum"));
            com.alibaba.fastjson.JSONArray sections = new com.alibaba.fastjson.JSONArray();
            sections.add(section("Header", row("title", "Title", "Text", txn.title), row("totalAmount", "Total", "Money", Math.abs(txn.amount))));
            List<JSONObject> rows = new ArrayList<>();
            rows.add(row("sellerName", "Seller", "Text", txn.detail.getString("sellerName")));
            rows.add(row("paymentMethod", "Paid with", "Text", txn.detail.getString("paymentType")));
            rows.add(row("amount", "Amount", "Money", Math.abs(txn.amount)));
            rows.add(row("txnDate", "Date", "Date", txn.date));
            rows.add(row("refNum", "Reference", "Text", txn.relatedRecordRefNum));
            if (txn.detail.containsKey("linkUrl")) rows.add(row("link", txn.detail.getString("linkLabel"), "Link", txn.detail.getString("linkUrl")));
            sections.add(section("Rows", rows.toArray(new JSONObject[0])));
            if (txn.detail.containsKey("masterMerchantRefNum")) sections.add(section("Metadata", row("masterMerchantRefNum", "Merchant", "Text", txn.detail.getString("masterMerchantRefNum"))));
            JSONObject reply = new JSONObject();
            reply.put("sections", sections);
            return reply;
        }
        if (path.endsWith("/c/invoice")) {
            // The invoice of one of the caller's history lines, as a one-page PDF (Base64) naming the line, its amount and bank.
            Txn txn = line(signedIn(account), request.getString("relatedRecordRefNum"));
            String text = "Invoice " + txn.relatedRecordRefNum + " - " + request.getString("invoiceType") + " - " + txn.title
                    + " - RM" + String.format("%.2f", Math.abs(txn.amount) / 100.0) + (txn.detail.containsKey("bankName") ? " - " + txn.detail.getString("bankName") : "");
            JSONObject reply = new JSONObject();
            reply.put("fileData", java.util.Base64.getEncoder().encodeToString(pdf(text)));
            return reply;
        }
        if (path.endsWith("/c/transfer/received/details")) {
            return receivedJson(received(signedIn(account), request.getString("relatedRecordRefNum")), account);
        }
        if (path.endsWith("/c/transfer/received/finalise")) {
            // The recipient accepts: the money goes into its wallet once, with the passcode when the sender set one.
            BackendServer.Account user = signedIn(account);
            Transfer transfer = received(user, request.getString("relatedRecordRefNum"));
            if ("LuckyMoney".equals(transfer.type)) {
                return openPacket(user, transfer, request.getString("passcode"));
            }
            synchronized (transfer) {
                if (!"Pending".equals(transfer.status)) {
                    throw new BackendServer.ApiError(2105, "This transfer has already been collected.");
                }
                if (transfer.passcode != null && !transfer.passcode.isEmpty() && !transfer.passcode.equals(request.getString("passcode"))) {
                    throw new BackendServer.ApiError(2106, "Incorrect passcode.");
                }
                transfer.status = "Completed";
                transfer.recipient = user;
                transfer.completed = System.currentTimeMillis();
            }
            Purse purse = purse(user);
            synchronized (purse) {
                purse.money += transfer.amount;
            }
            record(user, "Wallet", "TTransferReceived", "Received from " + transfer.sender.profile.getString("name"), transfer.amount, transfer.refNum);
            JSONObject reply = receivedJson(transfer, user);
            reply.put("transferRequestRefNum", transfer.refNum);
            reply.put("txnType", "TTransferReceived");
            return reply;
        }
        if (path.endsWith("/c/pg/adyen/manage-card-request")) {
            // A new card form for the account, behind its PIN when the PIN screen asked for one.
            BackendServer.Account user = signedIn(account);
            if (request.getString("txnPin") != null) checkPin(user, request.getString("txnPin"));
            CardRequest cardRequest = new CardRequest();
            cardRequest.reference = "MC" + (++refCounter);
            cardRequest.account = user;
            cardRequests.put(cardRequest.reference, cardRequest);
            JSONObject hpp = new JSONObject();
            hpp.put("merchantReference", cardRequest.reference);
            hpp.put("signature", "stand-in");
            hpp.put("sessionValidity", "");
            hpp.put("shipBeforeDate", "");
            hpp.put("merchantAccount", "stand-in");
            hpp.put("paymentAmount", 0);
            hpp.put("currencyCode", "MYR");
            hpp.put("skinCode", "");
            hpp.put("shopperReference", user.accountRefNum);
            hpp.put("shopperEmail", user.profile.getString("email"));
            hpp.put("recurringContract", "RECURRING");
            hpp.put("captureDelayHours", 0);
            hpp.put("resURL", server.url() + "/c/pg/adyen/hpp-complete");
            JSONObject reply = new JSONObject();
            reply.put("hppUrl", server.url() + "/hpp/card-form");
            reply.put("adyenHppPaymentRequest", hpp);
            return reply;
        }
        if (path.endsWith("/c/pg/adyen/manage-card-request/status")) {
            CardRequest cardRequest = cardRequests.get(String.valueOf(request.getString("requestRefNum")));
            if (cardRequest == null || cardRequest.account != signedIn(account)) {
                throw new BackendServer.ApiError(2402, "This card request was not found.");
            }
            JSONObject reply = new JSONObject();
            reply.put("requestStatus", cardRequest.status);
            reply.put("message", cardRequest.message);
            return reply;
        }
        if (path.endsWith("/v1/c/prestopay/card/get-list") || path.endsWith("/c/payment-methods/get")) {
            return cardList(signedIn(account));
        }
        if (path.endsWith("/c/payment-methods/card/set-primary")) {
            BackendServer.Account user = signedIn(account);
            Card chosen = card(user, request.getString("cardRefNum"));
            synchronized (this) {
                for (Card card : cards.get(user.accountRefNum)) card.primary = card == chosen;
            }
            return cardList(user);
        }
        if (path.endsWith("/c/payment-methods/adyen/card/remove")) {
            BackendServer.Account user = signedIn(account);
            checkPin(user, request.getString("txnPin"));
            Card removed = card(user, request.getString("cardRefNum"));
            synchronized (this) {
                List<Card> list = cards.get(user.accountRefNum);
                list.remove(removed);
                if (removed.primary && !list.isEmpty()) list.get(0).primary = true;
            }
            return cardList(user);
        }
        if (path.endsWith("/c/wallet/top-up/adyen")) {
            // A top-up from a saved card: charged at once, or after 3-D Secure for a card not yet verified.
            BackendServer.Account user = signedIn(account);
            checkPin(user, request.getString("txnPin"));
            Card card = card(user, request.getString("cardRefNum"));
            long amount = request.getLongValue("topUpAmount");
            if (amount < 1000) {
                throw new BackendServer.ApiError(2501, "Minimum top up amount is RM10.00");
            }
            if (purse(user).money + amount > MAX_WALLET) {
                throw new BackendServer.ApiError(2502, "This top up would take your wallet over its limit.");
            }
            TopUp topUp = new TopUp();
            topUp.refNum = "TU" + (++refCounter);
            topUp.account = user;
            topUp.card = card;
            topUp.amount = amount;
            topUps.put(topUp.refNum, topUp);
            JSONObject reply = new JSONObject();
            reply.put("topUpRefNum", topUp.refNum);
            if (card.verified) {
                completeTopUp(topUp);
                reply.put("topUpStatus", "Success");
            } else {
                reply.put("topUpStatus", "Pending3ds");
                reply.put("issuerUrl", server.url() + "/hpp/3ds");
                reply.put("paRequest", topUp.refNum);
                reply.put("md", topUp.refNum);
                reply.put("termUrl", server.url() + "/c/pg/adyen/top-up/authorisation-result");
            }
            return reply;
        }
        if (path.endsWith("/c/pg/adyen/top-up-3ds/authorise")) {
            // After the issuer's page: the top-up completes once its 3-D Secure has passed.
            TopUp topUp = topUps.get(String.valueOf(request.getString("topUpRefNum")));
            if (topUp == null || topUp.account != signedIn(account)) {
                throw new BackendServer.ApiError(2503, "This top up was not found.");
            }
            JSONObject reply = new JSONObject();
            reply.put("topUpRefNum", topUp.refNum);
            if (topUp.secured && !topUp.done) {
                topUp.card.verified = true;
                completeTopUp(topUp);
            }
            reply.put("topUpStatus", topUp.done ? "Success" : "Failed");
            reply.put("message", topUp.done ? "" : "The card's bank did not confirm this top up.");
            return reply;
        }
        if (path.endsWith("/c/wallet/top-up/cash-back/allowed-limit")) {
            BackendServer.Account user = signedIn(account);
            JSONObject reply = new JSONObject();
            // What is left of the day's cash-back top-up limit, and both balances.
            long spent = 0;
            synchronized (this) {
                for (Txn txn : ledgers.getOrDefault(user.accountRefNum, List.of())) {
                    if ("TCashBackTopUp".equals(txn.txnType) && txn.date > System.currentTimeMillis() - 86400000L) spent -= txn.amount;
                }
            }
            reply.put("allowedLimit", Math.max(0, DAILY_TRANSFER - spent));
            reply.put("moneyBalance", purse(user).money);
            reply.put("cashBackBalance", purse(user).credits);
            return reply;
        }
        if (path.endsWith("/c/wallet/top-up/cash-back")) {
            // Cash-back credits move into the wallet (authorised by the PIN when the app sends one).
            BackendServer.Account user = signedIn(account);
            if (request.getString("txnPin") != null) checkPin(user, request.getString("txnPin"));
            long amount = Math.round(request.getDoubleValue("topUpAmount"));
            Purse purse = purse(user);
            synchronized (purse) {
                if (amount <= 0 || amount > purse.credits) {
                    throw new BackendServer.ApiError(2504, "Insufficient cash back.");
                }
                purse.credits -= amount;
                purse.money += amount;
            }
            record(user, "CashBack", "TCashBackTopUp", "Top up to wallet", -amount, null);
            record(user, "Wallet", "TTopup", "Top up from cash back", amount, null).detail.put("topUpPaymentType", "CashBack");
            return new JSONObject();
        }
        if (path.endsWith("/v1/c/prestoloyalty/register/init")) {
            // The programme's own sign-up page, in the app's web view.
            BackendServer.Account user = signedIn(account);
            String type = request.getString("type");
            String title = null;
            for (String[] programme : PROGRAMMES) if (programme[0].equals(type)) title = programme[1];
            if (title == null) throw new BackendServer.ApiError(2602, "This loyalty programme is not available.");
            String session = "LR" + (++refCounter);
            registrations.put(session, new Object[] {user, type});
            JSONObject reply = new JSONObject();
            reply.put("redirectUrl", server.url() + "/loyalty/register?session=" + session);
            reply.put("customContentName", title);
            reply.put("redirectExternal", false);
            return reply;
        }
        if (path.trim().endsWith("/c/payment-methods/favourite")) {
            // One favourite payment method an account: the new one replaces the old.
            BackendServer.Account user = signedIn(account);
            Loyalty chosen = linked(user, request.getString("paymentMethod"));
            String old = "";
            for (Loyalty loyalty : loyalties.get(user.accountRefNum).values()) {
                if (loyalty.favourite) old = loyalty.type;
                loyalty.favourite = loyalty == chosen;
            }
            JSONObject reply = new JSONObject();
            reply.put("oldPaymentMethod", old);
            reply.put("newPaymentMethod", chosen.type);
            reply.put("newPaymentMethodName", chosen.title);
            return reply;
        }
        if (path.endsWith("/v1/c/prestoloyalty/token/unlink")) {
            BackendServer.Account user = signedIn(account);
            linked(user, request.getString("type"));
            loyalties.get(user.accountRefNum).remove(request.getString("type"));
            return new JSONObject();
        }
        if (path.endsWith("/v1/c/prestoloyalty/token/request-otp")) {
            // The programme sends a code to the member's phone.
            Loyalty loyalty = linked(signedIn(account), request.getString("type"));
            loyalty.otp = String.format("%06d", otps.nextInt(1000000));
            JSONObject reply = new JSONObject();
            reply.put("resendPeriod", 60);
            return reply;
        }
        if (path.endsWith("/v1/c/prestoloyalty/token/revalidate")) {
            Loyalty loyalty = linked(signedIn(account), request.getString("type"));
            if (loyalty.otp == null || !loyalty.otp.equals(request.getString("secret"))) {
                throw new BackendServer.ApiError(2603, "The code is incorrect. Please try again.");
            }
            loyalty.otp = null;
            loyalty.status = "NormalPrincipal";
            return new JSONObject();
        }
        if (path.endsWith("/c/top-up/direct/options")) {
            // Preset amounts with the bonus credits each earns.
            signedIn(account);
            JSONArray configs = new JSONArray();
            for (long value : new long[] {1000, 3000, 5000, 10000}) {
                JSONObject option = new JSONObject();
                option.put("value", value);
                option.put("displayName", "RM" + value / 100);
                // the bonus rate from this amount up (a typed amount shows the text of the preset below it)
                long rate = creditsBonus(value) * 100 / value;
                option.put("displayText", rate == 0 ? "" : "+" + rate + "% bonus credits");
                option.put("recommended", value == 5000);
                configs.add(option);
            }
            JSONObject reply = new JSONObject();
            reply.put("topupConfigs", configs);
            return reply;
        }
        if (path.endsWith("/c/top-up/direct")) {
            // A credits top-up waiting for its payment (paid through the payment endpoints, which complete it here).
            BackendServer.Account user = signedIn(account);
            long amount = Long.parseLong(String.valueOf(request.getString("amount")).trim());
            if (amount < CREDITS_TOP_UP_MINIMUM) throw new BackendServer.ApiError(2701, "Minimum top up amount is RM10.00");
            // Its payment, which the payment endpoints register and authorise: paid from the wallet.
            PaymentRoutes payments = PaymentRoutes.of(server);
            payments.takesNoCashBack(CREDITS_MERCHANT);
            String ref = payments.addPending(user, CREDITS_MERCHANT, amount);
            creditsTopUps.put(ref, new Object[] {user, amount, Boolean.FALSE});
            JSONObject reply = new JSONObject();
            reply.put("amount", amount);
            reply.put("paymentRefNum", ref);
            return reply;
        }
        if (path.endsWith("/c/transfer/individual/create")) {
            return createTransfer(signedIn(account), request);
        }
        if (path.endsWith("/c/transfer/group/create")) {
            return createLuckyMoney(signedIn(account), request);
        }
        if (path.endsWith("/c/transfer/details")) {
            // The sender's view of its own transfer or packet: who has collected what.
            BackendServer.Account user = signedIn(account);
            Transfer transfer = transfers.get(String.valueOf(request.getString("transferRefNum")));
            if (transfer == null || transfer.sender != user) {
                throw new BackendServer.ApiError(2104, "This transfer was not found.");
            }
            return transferJson(transfer);
        }
        if (path.endsWith("/v1/c/screen-layout/widgets")) {
            // a guest's home asks too (Browse as guest, a tapped link before login)
            // An empty layout is what the app reads as "none" (an empty JSON array would still make
            // fastjson build a bean reader). The wallet landing's layout is its services widget, each
            // item the app's own link to its screen.
            JSONObject reply = new JSONObject();
            reply.put("homeLayout", "");
            reply.put("prestoPayLayout", services.isEmpty() ? "" : servicesLayout());
            reply.put("accountLayout", "");
            reply.put("carrotLayout", "");
            return reply;
        }
        return null;
    }

    /** The wallet landing's services as one "service" widget (the form the landing's widget list parses). */
    private String servicesLayout() {
        JSONObject widget = new JSONObject();
        widget.put("widgetRefNum", "WS1");
        widget.put("widgetType", "service");
        widget.put("title", "Services");
        widget.put("numColumns", services.size());
        JSONArray items = new JSONArray();
        for (String[] service : services) {
            JSONObject item = new JSONObject();
            item.put("widgetItemRefNum", "WS1-" + (items.size() + 1));
            item.put("title", service[0]);
            item.put("name", service[0]);
            item.put("iconUrl", "");
            item.put("contentType", "dynamic-link");
            item.put("contentTypeRef", service[1]);
            item.put("contentUrl", "https://" + SignInRoutes.LINK_HOST + "/?type=" + service[1]);
            items.add(item);
        }
        widget.put("items", items);
        JSONArray layout = new JSONArray();
        layout.add(widget);
        return layout.toJSONString();
    }

    /** The one-time code the stand-in issuer's 3-D Secure page accepts. */
    public static final String THREE_DS_CODE = "123456";
    private static final long MAX_WALLET = 500000;
    private static final long DAILY_TRANSFER = 300000;
    /** The smallest credits top-up (cents), and the name its payments are made to. */
    private static final int CREDITS_TOP_UP_MINIMUM = 1000;
    static final String CREDITS_MERCHANT = "Presto Pay Credits";
    private static final long WITHDRAWAL_FEE = 100;

    /** Checks the sender's PIN, takes the money from the chosen source and keeps the transfer for its recipient. */
    private JSONObject createTransfer(BackendServer.Account sender, JSONObject request) throws BackendServer.ApiError {
        checkPin(sender, request.getString("txnPin"));
        long amount = request.getLongValue("totalTransferAmount");
        String source = "CashBack".equals(request.getString("transferAmountSource")) ? "CashBack" : "Wallet";
        BackendServer.Account recipient = null;
        if (!request.getBooleanValue("generateUrl")) {
            recipient = server.accountByRef(request.getString("recipientAccountRefNum"));
            if (recipient == null || recipient == sender) {
                throw new BackendServer.ApiError(2101, "Please choose a recipient.");
            }
        }
        if (amount <= 0) {
            throw new BackendServer.ApiError(2102, "Please enter an amount.");
        }
        Purse purse = purse(sender);
        synchronized (purse) {
            long balance = "CashBack".equals(source) ? purse.credits : purse.money;
            if (amount > balance) {
                throw new BackendServer.ApiError(2103, "Insufficient balance.");
            }
            if ("CashBack".equals(source)) purse.credits -= amount; else purse.money -= amount;
        }
        Transfer transfer = new Transfer();
        transfer.refNum = "TR" + (++refCounter);
        transfer.sender = sender;
        transfer.recipient = recipient;
        transfer.amount = amount;
        transfer.source = source;
        transfer.note = request.getString("note");
        transfer.passcode = request.getString("passcode");
        transfer.created = System.currentTimeMillis();
        transfer.link = recipient == null;
        transfers.put(transfer.refNum, transfer);
        record(sender, source, "TTransfer", recipient == null ? "Share link transfer" : "Transfer to " + recipient.profile.getString("name"), -amount, transfer.refNum);
        return transferJson(transfer);
    }

    /** The transfer the caller may collect: sent to it, or a share-link transfer of someone else. */
    private Transfer received(BackendServer.Account user, String refNum) throws BackendServer.ApiError {
        Transfer transfer = refNum == null ? null : transfers.get(refNum);
        if (transfer != null && "LuckyMoney".equals(transfer.type) && transfer.sender != user
                && (shareOf(transfer, user) != null || shareOf(transfer, null) != null)) {
            return transfer;
        }
        if (transfer == null || "LuckyMoney".equals(transfer.type) || transfer.sender == user || (transfer.recipient != null && transfer.recipient != user)) {
            throw new BackendServer.ApiError(2104, "This transfer was not found.");
        }
        return transfer;
    }

    /** A received transfer as the receive screen reads it. */
    private JSONObject receivedJson(Transfer transfer, BackendServer.Account user) {
        if ("LuckyMoney".equals(transfer.type)) return packetJson(transfer, user);
        boolean done = !"Pending".equals(transfer.status);
        JSONObject reply = new JSONObject();
        reply.put("senderName", transfer.sender.profile.getString("name"));
        reply.put("senderAccountRefNum", transfer.sender.accountRefNum);
        reply.put("senderMobileNum", transfer.sender.profile.getString("mobileNum"));
        reply.put("senderPhoto", "");
        reply.put("senderFriendRequestStatus", friendStatus(user, transfer.sender));
        reply.put("transferType", "Individual");
        reply.put("note", transfer.note);
        reply.put("totalTransferAmount", transfer.amount);
        reply.put("transferRequestDate", String.valueOf(transfer.created));
        reply.put("passcodeProtected", transfer.passcode != null && !transfer.passcode.isEmpty());
        reply.put("alreadyProcessed", done);
        reply.put("amountReceived", done ? transfer.amount : 0);
        JSONObject recipient = new JSONObject();
        recipient.put("recordStatus", transfer.status);
        recipient.put("detailRefNum", transfer.refNum);
        recipient.put("amount", transfer.amount);
        recipient.put("txnCompletedDate", String.valueOf(transfer.completed));
        recipient.put("name", user.profile.getString("name"));
        reply.put("recipient", recipient);
        return reply;
    }

    /** Sends money from one account's wallet to another's, waiting to be accepted, as a finished transfer would; its reference number. */
    public String send(BackendServer.Account from, BackendServer.Account to, long amount, String passcode) {
        Purse purse = purse(from);
        synchronized (purse) {
            purse.money -= amount;
        }
        Transfer transfer = new Transfer();
        transfer.refNum = "TR" + (++refCounter);
        transfer.sender = from;
        transfer.recipient = to;
        transfer.amount = amount;
        transfer.source = "Wallet";
        transfer.passcode = passcode;
        transfer.created = System.currentTimeMillis();
        transfers.put(transfer.refNum, transfer);
        record(from, "Wallet", "TTransfer", "Transfer to " + to.profile.getString("name"), -amount, transfer.refNum);
        return transfer.refNum;
    }

    /** Sends a lucky-money packet from one account's wallet, split equally among the recipients, as a finished send would; its reference number. */
    public String sendLuckyMoney(BackendServer.Account from, long amount, String passcode, BackendServer.Account... to) throws Exception {
        JSONObject request = new JSONObject();
        request.put("txnPin", from.profile.getString("transactionPin"));
        request.put("totalTransferAmount", amount);
        request.put("numOfPax", to.length);
        request.put("amountSplitType", "Equal");
        request.put("transferAmountSource", "Wallet");
        request.put("passcode", passcode);
        JSONArray refs = new JSONArray();
        for (BackendServer.Account one : to) refs.add(one.accountRefNum);
        request.put("recipientAccountRefNums", refs);
        return createLuckyMoney(from, request).getString("requestRefNum");
    }

    /** The recipient opens its share of the packet, as its app would; the amount it got, in cents. */
    public long openLuckyMoney(BackendServer.Account user, String refNum) throws Exception {
        Transfer transfer = received(user, refNum);
        return openPacket(user, transfer, transfer.passcode).getLongValue("amountReceived");
    }

    private JSONObject transferJson(Transfer transfer) {
        JSONObject reply = new JSONObject();
        reply.put("requestRefNum", transfer.refNum);
        reply.put("hashedRefNum", transfer.refNum);
        reply.put("recordStatus", transfer.status);
        reply.put("senderAccountRefNum", transfer.sender.accountRefNum);
        reply.put("senderName", transfer.sender.profile.getString("name"));
        reply.put("senderMobileNum", transfer.sender.profile.getString("mobileNum"));
        reply.put("transferType", "Individual");
        reply.put("numOfPax", "1");
        reply.put("notes", transfer.note);
        // only a transfer or packet sent as a link has one to share
        if (transfer.link) reply.put("transferRequestUrl", server.url() + "/transfer/" + transfer.refNum);
        reply.put("transferAmountSource", transfer.source);
        reply.put("createdDate", transfer.created);
        reply.put("totalTransferAmount", transfer.amount);
        reply.put("isPasscodeProtected", transfer.passcode != null && !transfer.passcode.isEmpty());
        JSONArray details = new JSONArray();
        if (transfer.shares.isEmpty()) {
            JSONObject detail = new JSONObject();
            detail.put("txnRefNum", transfer.refNum);
            detail.put("recordStatus", transfer.status);
            detail.put("transferAmount", transfer.amount);
            detail.put("createdDate", transfer.created);
            detail.put("txnCompletedDate", transfer.completed);
            if (transfer.recipient != null) {
                detail.put("recipientAccountRefNum", transfer.recipient.accountRefNum);
                detail.put("recipientName", transfer.recipient.profile.getString("name"));
                detail.put("recipientMobileNum", transfer.recipient.profile.getString("mobileNum"));
            }
            details.add(detail);
        }
        for (Share share : transfer.shares) details.add(shareJson(share));
        reply.put("transferDetails", details);
        if ("LuckyMoney".equals(transfer.type)) {
            reply.put("transferType", "LuckyMoney");
            reply.put("amountSplitType", transfer.split);
            reply.put("numOfPax", String.valueOf(transfer.shares.size()));
        }
        return reply;
    }

    /** Splits the amount into a packet of numOfPax shares (equally, the remainder to the first; or at random, each at least a cent) for the named recipients or anyone with the link. */
    private JSONObject createLuckyMoney(BackendServer.Account sender, JSONObject request) throws BackendServer.ApiError {
        checkPin(sender, request.getString("txnPin"));
        long amount = request.getLongValue("totalTransferAmount");
        int pax = request.getIntValue("numOfPax");
        boolean link = request.getBooleanValue("generateUrl");
        String source = "CashBack".equals(request.getString("transferAmountSource")) ? "CashBack" : "Wallet";
        List<BackendServer.Account> recipients = new ArrayList<>();
        if (!link) {
            JSONArray refs = request.getJSONArray("recipientAccountRefNums");
            for (int i = 0; refs != null && i < refs.size(); i++) {
                BackendServer.Account recipient = server.accountByRef(refs.getString(i));
                if (recipient == null || recipient == sender || recipients.contains(recipient)) {
                    throw new BackendServer.ApiError(2101, "Please choose your recipients.");
                }
                recipients.add(recipient);
            }
            if (recipients.isEmpty()) throw new BackendServer.ApiError(2101, "Please choose your recipients.");
            if (pax < recipients.size()) pax = recipients.size();
        }
        if (pax <= 0 || amount < pax) {
            throw new BackendServer.ApiError(2102, "Please enter an amount of at least RM 0.01 for each packet.");
        }
        Purse purse = purse(sender);
        synchronized (purse) {
            long balance = "CashBack".equals(source) ? purse.credits : purse.money;
            if (amount > balance) {
                throw new BackendServer.ApiError(2103, "Insufficient balance.");
            }
            if ("CashBack".equals(source)) purse.credits -= amount; else purse.money -= amount;
        }
        Transfer transfer = new Transfer();
        transfer.refNum = "LM" + (++refCounter);
        transfer.type = "LuckyMoney";
        transfer.split = "Equal".equals(request.getString("amountSplitType")) ? "Equal" : "Random";
        transfer.link = link;
        transfer.sender = sender;
        transfer.amount = amount;
        transfer.source = source;
        transfer.note = request.getString("note");
        transfer.passcode = request.getString("passcode");
        transfer.created = System.currentTimeMillis();
        long[] amounts = new long[pax];
        if ("Equal".equals(transfer.split)) {
            for (int i = 0; i < pax; i++) amounts[i] = amount / pax;
            amounts[0] += amount % pax;
        } else {
            java.util.Random random = new java.util.Random();
            long left = amount - pax;
            for (int i = 0; i < pax - 1; i++) {
                long extra = left == 0 ? 0 : (long) (random.nextDouble() * left * 2 / (pax - i));
                extra = Math.min(extra, left);
                amounts[i] = 1 + extra;
                left -= extra;
            }
            amounts[pax - 1] = 1 + left;
        }
        for (int i = 0; i < pax; i++) {
            Share share = new Share();
            share.refNum = transfer.refNum + "-" + (i + 1);
            share.recipient = i < recipients.size() ? recipients.get(i) : null;
            share.amount = amounts[i];
            transfer.shares.add(share);
        }
        transfers.put(transfer.refNum, transfer);
        record(sender, source, "TLuckyMoney", link ? "Lucky money by link" : "Lucky money to " + pax + (pax == 1 ? " friend" : " friends"), -amount, transfer.refNum);
        return transferJson(transfer);
    }

    /** The share the account holds in the packet (null: the first share nobody holds yet), or null. */
    private static Share shareOf(Transfer transfer, BackendServer.Account account) {
        for (Share share : transfer.shares) if (share.recipient == account && (account != null || "Pending".equals(share.status))) return share;
        return null;
    }

    /** The recipient opens the packet: its share goes into its wallet once; a link packet gives the next free share. */
    private JSONObject openPacket(BackendServer.Account user, Transfer transfer, String passcode) throws BackendServer.ApiError {
        Share share;
        synchronized (transfer) {
            if (transfer.passcode != null && !transfer.passcode.isEmpty() && !transfer.passcode.equals(passcode)) {
                throw new BackendServer.ApiError(2106, "Incorrect passcode.");
            }
            share = shareOf(transfer, user);
            if (share == null) share = shareOf(transfer, null);
            if (share == null) {
                throw new BackendServer.ApiError(2107, "All the lucky money has been collected.");
            }
            if (!"Pending".equals(share.status)) {
                throw new BackendServer.ApiError(2105, "This lucky money has already been collected.");
            }
            share.recipient = user;
            share.status = "Completed";
            share.completed = System.currentTimeMillis();
            boolean all = true;
            for (Share s : transfer.shares) all &= "Completed".equals(s.status);
            if (all) transfer.status = "Completed";
        }
        Purse purse = purse(user);
        synchronized (purse) {
            purse.money += share.amount;
        }
        record(user, "Wallet", "TLuckyMoneyReceived", "Lucky money from " + transfer.sender.profile.getString("name"), share.amount, transfer.refNum);
        JSONObject reply = packetJson(transfer, user);
        reply.put("transferRequestRefNum", transfer.refNum);
        reply.put("txnType", "TLuckyMoneyReceived");
        return reply;
    }

    /** A packet as its recipient sees it: its own share, and who else got what. */
    private JSONObject packetJson(Transfer transfer, BackendServer.Account user) {
        Share mine = shareOf(transfer, user);
        boolean done = mine != null && "Completed".equals(mine.status);
        JSONObject reply = new JSONObject();
        reply.put("senderName", transfer.sender.profile.getString("name"));
        reply.put("senderAccountRefNum", transfer.sender.accountRefNum);
        reply.put("senderMobileNum", transfer.sender.profile.getString("mobileNum"));
        reply.put("senderPhoto", "");
        reply.put("senderFriendRequestStatus", friendStatus(user, transfer.sender));
        reply.put("transferType", "LuckyMoney");
        reply.put("note", transfer.note);
        reply.put("numOfPax", transfer.shares.size());
        reply.put("totalTransferAmount", transfer.amount);
        reply.put("transferRequestDate", String.valueOf(transfer.created));
        reply.put("transferRequestStatus", transfer.status);
        reply.put("passcodeProtected", transfer.passcode != null && !transfer.passcode.isEmpty());
        reply.put("alreadyProcessed", done);
        reply.put("amountReceived", done ? mine.amount : 0);
        JSONObject recipient = mine != null ? shareJson(mine) : new JSONObject();
        if (mine == null) {
            recipient.put("recordStatus", shareOf(transfer, null) == null ? "NoneLeft" : "Pending");
            recipient.put("name", user.profile.getString("name"));
        }
        reply.put("recipient", recipient);
        JSONArray others = new JSONArray();
        for (Share share : transfer.shares) if (share != mine) others.add(shareJson(share));
        reply.put("otherRecipients", others);
        return reply;
    }

    /** "Accepted" when the two are friends, else the state of the one's request to the other ("NotApplicable" when none). */
    private String friendStatus(BackendServer.Account one, BackendServer.Account other) {
        FriendsRoutes friends = FriendsRoutes.of(server);
        if (friends == null || one == null || other == null) return "NotApplicable";
        if (friends.areFriends(one, other)) return "Accepted";
        String status = friends.requestStatus(one, other);
        return status == null ? "NotApplicable" : status;
    }

    /** The recipient accepts a transfer sent to it, as its receive screen would; the amount it got. */
    public long accept(BackendServer.Account user, String refNum) throws Exception {
        JSONObject request = new JSONObject();
        request.put("relatedRecordRefNum", refNum);
        Transfer transfer = received(user, refNum);
        request.put("passcode", transfer.passcode);
        return route("/c/transfer/received/finalise", request, user).getLongValue("totalTransferAmount");
    }

    private static JSONObject shareJson(Share share) {
        JSONObject json = new JSONObject();
        json.put("detailRefNum", share.refNum);
        json.put("txnRefNum", share.refNum);
        json.put("recordStatus", share.status);
        json.put("amount", share.amount);
        json.put("transferAmount", share.amount);
        json.put("txnCompletedDate", share.completed);
        if (share.recipient != null) {
            String name = share.recipient.profile.getString("name");
            json.put("name", name);
            json.put("recipientName", name);
            json.put("accountRefNum", share.recipient.accountRefNum);
            json.put("recipientAccountRefNum", share.recipient.accountRefNum);
            json.put("mobileNum", share.recipient.profile.getString("mobileNum"));
            json.put("recipientMobileNum", share.recipient.profile.getString("mobileNum"));
            json.put("friendRequestStatus", "Accepted");
        }
        return json;
    }

    /** Wrong PINs in a row, by account; the third locks the PIN (code 9930) until it is reset. */
    private final Map<String, Integer> pinFailures = new ConcurrentHashMap<>();
    private static final int PIN_ATTEMPTS = 3;

    /** A wrong or missing transaction PIN fails as the PIN screen expects (code 9927, with the attempts left; 9930 once locked). */
    void checkPin(BackendServer.Account account, String pin) throws BackendServer.ApiError {
        String expected = account.profile.getString("transactionPin");
        int failures = pinFailures.getOrDefault(account.accountRefNum, 0);
        if (failures >= PIN_ATTEMPTS) {
            throw new BackendServer.ApiError(9930, "Your transaction PIN is locked. Please reset it.");
        }
        if (expected == null || !expected.equals(pin)) {
            pinFailures.put(account.accountRefNum, ++failures);
            if (failures >= PIN_ATTEMPTS) {
                throw new BackendServer.ApiError(9930, "Your transaction PIN is locked. Please reset it.");
            }
            throw new BackendServer.ApiError(9927, "Incorrect transaction PIN. " + (PIN_ATTEMPTS - failures) + " attempt(s) left.");
        }
        pinFailures.remove(account.accountRefNum);
    }

    /** The wrong PINs the account has typed in a row. */
    public int pinFailures(BackendServer.Account account) {
        return pinFailures.getOrDefault(account.accountRefNum, 0);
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

    /** Saves a card as the web form does: not verified yet, so its first charge asks for 3-D Secure. Its reference number. */
    public synchronized String addUnverifiedCard(BackendServer.Account account, String number, String holder) throws BackendServer.ApiError {
        String ref = addCard(account, number, holder);
        card(account, ref).verified = false;
        return ref;
    }
}
