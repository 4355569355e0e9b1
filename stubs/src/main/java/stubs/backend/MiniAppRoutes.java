// The stand-in backend's endpoints for gated mini apps: each account's acceptance of a mini app's
// terms (kept once given with the transaction PIN or a biometric value) and the outstanding
// (pending) payments an account owes a master merchant, which a mini app's pre-launch checks read;
// each mini app's terms page.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class MiniAppRoutes implements BackendServer.Routes {

    /** One payment an account still owes a master merchant. */
    static final class Outstanding {
        String paymentRefNum;
        String accountRefNum;
        String masterMerchantRefNum;
        String merchantName;
        String item;
        int amount;
    }

    private final BackendServer server;
    /** accountRefNum → the mini apps whose terms the account accepted. */
    private final Map<String, Set<String>> accepted = new ConcurrentHashMap<>();
    private final List<Outstanding> outstanding = new ArrayList<>();

    MiniAppRoutes(BackendServer server) {
        this.server = server;
        server.serve("/web/miniapp-tnc/", this::termsPage);
    }

    /** A mini app's terms, the page its tncLink names (/web/miniapp-tnc/REF): a plain page the terms screen shows. */
    public String termsLink(String miniAppRefNum) {
        return server.url() + "/web/miniapp-tnc/" + miniAppRefNum;
    }

    private void termsPage(HttpExchange exchange) throws IOException {
        String ref = exchange.getRequestURI().getPath().substring("/web/miniapp-tnc/".length());
        byte[] page = ("<!DOCTYPE html><html><body><h1>Terms and Conditions</h1><p>By using the mini app " + ref
                + " you agree that purchases are charged to your Presto wallet.</p></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    public static MiniAppRoutes of(BackendServer server) {
        return server.part(MiniAppRoutes.class);
    }

    /** Whether the account has accepted the mini app's terms. */
    public boolean accepted(BackendServer.Account account, String miniAppRefNum) {
        return accepted.getOrDefault(account.accountRefNum, Set.of()).contains(miniAppRefNum);
    }

    /** Records a payment the account owes the master merchant (cents), as an unfinished purchase leaves it: a
     *  pending payment of the payment part (PaymentRoutes.addPending), payable like any other; its ref. */
    public synchronized String addOutstanding(BackendServer.Account account, String masterMerchantRefNum, String merchantName, String item, int amount) {
        Outstanding o = new Outstanding();
        o.paymentRefNum = PaymentRoutes.of(server).addPending(account, merchantName, amount);
        o.accountRefNum = account.accountRefNum;
        o.masterMerchantRefNum = masterMerchantRefNum;
        o.merchantName = merchantName;
        o.item = item;
        o.amount = amount;
        outstanding.add(o);
        return o.paymentRefNum;
    }

    /** Whether the payment is still owed: the payment part has it as Pending. */
    private boolean owed(Outstanding o) {
        return "Pending".equals(PaymentRoutes.of(server).status(o.paymentRefNum));
    }

    /** The refs of the payments the account still owes. */
    public synchronized List<String> outstanding(BackendServer.Account account) {
        List<String> refs = new ArrayList<>();
        for (Outstanding o : outstanding) {
            if (o.accountRefNum.equals(account.accountRefNum) && owed(o)) refs.add(o.paymentRefNum);
        }
        return refs;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/miniapp/tnc/status")) {
            BackendServer.Account user = signedIn(account);
            JSONObject reply = new JSONObject();
            reply.put("userRefNum", user.accountRefNum);
            reply.put("miniAppRefNum", request.getString("miniAppRefNum"));
            reply.put("agreed", accepted(user, request.getString("miniAppRefNum")));
            return reply;
        }
        if (path.endsWith("/c/miniapp/tnc/status/update")) {
            BackendServer.Account user = signedIn(account);
            String bio = request.getString("bioValue");
            if (bio == null || bio.isEmpty()) {
                WalletRoutes.of(server).checkPin(user, request.getString("txnPin"));
            }
            String miniApp = request.getString("miniAppRefNum");
            boolean agree = request.getBooleanValue("agreeTnC") || request.getBooleanValue("isAgreeTnC");
            Set<String> mine = accepted.computeIfAbsent(user.accountRefNum, k -> ConcurrentHashMap.newKeySet());
            if (agree) mine.add(miniApp); else mine.remove(miniApp);
            JSONObject reply = new JSONObject();
            reply.put("userRefNum", user.accountRefNum);
            reply.put("miniAppRefNum", miniApp);
            reply.put("agreed", agree);
            return reply;
        }
        if (path.endsWith("/c/payment-history/pending/query")) {
            BackendServer.Account user = signedIn(account);
            Outstanding first = null;
            synchronized (this) {
                for (Outstanding o : outstanding) {
                    if (o.accountRefNum.equals(user.accountRefNum) && o.masterMerchantRefNum.equals(request.getString("masterMerchantRefNum")) && owed(o)) {
                        first = o;
                        break;
                    }
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("pendingTransactionExists", first != null);
            if (first != null) reply.put("outstandingVM", paymentInfo(first, user));
            return reply;
        }
        if (path.endsWith("/c/payment/query/outstanding")) {
            BackendServer.Account user = signedIn(account);
            synchronized (this) {
                for (Outstanding o : outstanding) {
                    if (o.accountRefNum.equals(user.accountRefNum) && o.paymentRefNum.equals(request.getString("paymentRefNum"))) {
                        return paymentInfo(o, user);
                    }
                }
            }
            throw new BackendServer.ApiError(2404, "No such outstanding payment.");
        }
        return null;
    }

    /** The payment as the app's PaymentInfo reads it: the payment part's payment with what was bought. */
    private JSONObject paymentInfo(Outstanding o, BackendServer.Account user) throws BackendServer.ApiError {
        JSONObject query = new JSONObject();
        query.put("paymentRefNum", o.paymentRefNum);
        JSONObject info = PaymentRoutes.of(server).route("/c/payment/query", query, user);
        info.put("displayDesc", o.item);
        JSONArray items = new JSONArray();
        JSONObject item = new JSONObject();
        item.put("itemDesc", o.item);
        item.put("quantity", 1);
        item.put("unitAmount", o.amount);
        item.put("totalAmount", o.amount);
        items.add(item);
        info.put("itemList", items);
        return info;
    }

    private static BackendServer.Account signedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
