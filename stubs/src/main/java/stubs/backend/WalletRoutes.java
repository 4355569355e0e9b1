// Stand-in endpoints of the wallet part (issues 9, 20): each account's wallet money and cash-back
// credits and its history of wallet lines, kept in memory, served as the balance, the payment-method
// layout, the KYC/credential status the wallet landing reads, and the transaction history lists.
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
            json.put("otherInfoAvail", false);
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
    }

    private final BackendServer server;
    /** Transfers by reference number. */
    private final Map<String, Transfer> transfers = new ConcurrentHashMap<>();
    private final Map<String, Purse> purses = new ConcurrentHashMap<>();
    /** Each account's history, oldest first. */
    private final Map<String, List<Txn>> ledgers = new ConcurrentHashMap<>();
    private long lastDate;
    private int refCounter = 7000;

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
            if (listingType == null || listingType.isEmpty() || listingType.equals(txn.listingType)) list.add(0, txn);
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
        for (Transfer t : transfers.values()) if (t.recipient == account && "Pending".equals(t.status)) count++;
        return count;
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
            info.put("cardTopUpMinAmount", "10.00");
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
            reply.put("withdrawalMessage", "A fee of RM {0} (tax RM {1}) is taken from each withdrawal.");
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
        if (path.endsWith("/c/transfer/received/details")) {
            return receivedJson(received(signedIn(account), request.getString("relatedRecordRefNum")), account);
        }
        if (path.endsWith("/c/transfer/received/finalise")) {
            // The recipient accepts: the money goes into its wallet once, with the passcode when the sender set one.
            BackendServer.Account user = signedIn(account);
            Transfer transfer = received(user, request.getString("relatedRecordRefNum"));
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
        if (path.endsWith("/c/transfer/individual/create")) {
            return createTransfer(signedIn(account), request);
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

    private static final long MAX_WALLET = 500000;
    private static final long DAILY_TRANSFER = 300000;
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
        transfers.put(transfer.refNum, transfer);
        record(sender, source, "TTransfer", recipient == null ? "Share link transfer" : "Transfer to " + recipient.profile.getString("name"), -amount, transfer.refNum);
        return transferJson(transfer);
    }

    /** The transfer the caller may collect: sent to it, or a share-link transfer of someone else. */
    private Transfer received(BackendServer.Account user, String refNum) throws BackendServer.ApiError {
        Transfer transfer = refNum == null ? null : transfers.get(refNum);
        if (transfer == null || transfer.sender == user || (transfer.recipient != null && transfer.recipient != user)) {
            throw new BackendServer.ApiError(2104, "This transfer was not found.");
        }
        return transfer;
    }

    /** A received transfer as the receive screen reads it. */
    private JSONObject receivedJson(Transfer transfer, BackendServer.Account user) {
        boolean done = !"Pending".equals(transfer.status);
        JSONObject reply = new JSONObject();
        reply.put("senderName", transfer.sender.profile.getString("name"));
        reply.put("senderAccountRefNum", transfer.sender.accountRefNum);
        reply.put("senderMobileNum", transfer.sender.profile.getString("mobileNum"));
        reply.put("senderPhoto", "");
        reply.put("senderFriendRequestStatus", "Accepted");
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
        recipient.put("recipientName", user.profile.getString("name"));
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
        reply.put("transferRequestUrl", server.url() + "/transfer/" + transfer.refNum);
        reply.put("transferAmountSource", transfer.source);
        reply.put("createdDate", transfer.created);
        reply.put("totalTransferAmount", transfer.amount);
        reply.put("isPasscodeProtected", transfer.passcode != null && !transfer.passcode.isEmpty());
        JSONArray details = new JSONArray();
        JSONObject detail = new JSONObject();
        detail.put("txnRefNum", transfer.refNum);
        detail.put("recordStatus", transfer.status);
        detail.put("transferAmount", transfer.amount);
        detail.put("createdDate", transfer.created);
        if (transfer.recipient != null) {
            detail.put("recipientAccountRefNum", transfer.recipient.accountRefNum);
            detail.put("recipientName", transfer.recipient.profile.getString("name"));
            detail.put("recipientMobileNum", transfer.recipient.profile.getString("mobileNum"));
        }
        details.add(detail);
        reply.put("transferDetails", details);
        return reply;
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
}
