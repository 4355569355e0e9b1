// The stand-in backend's endpoints for the lottery, voucher orders, deal orders, carrots and reward codes.
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public final class RewardsRoutes implements BackendServer.Routes {
    /** A reward code: what it gives, and who redeemed it (null while unused). */
    static final class RewardCode {
        final String title;
        BackendServer.Account redeemedBy;

        RewardCode(String title) {
            this.title = title;
        }
    }

    /** A merchant that accepts vouchers: its redemption code and seller number. */
    static final class Merchant {
        final String code;
        final String name;
        final long sellerMemNo;

        Merchant(String code, String name, long sellerMemNo) {
            this.code = code;
            this.name = name;
            this.sellerMemNo = sellerMemNo;
        }
    }

    /** One e-voucher of an order; used once, at a merchant. */
    static final class Voucher {
        final String id;
        final String code;
        String usedAt;
        String usedDate;

        Voucher(String id, String code) {
            this.id = id;
            this.code = code;
        }
    }

    /** A voucher order of the mall: one product, its vouchers, the merchant that redeems them. */
    static final class VoucherOrder {
        final long orderNo;
        final BackendServer.Account buyer;
        final String productName;
        final float paid;
        final Merchant merchant;
        final Date orderDate = new Date();
        final Date validUntil = new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30));
        final List<Voucher> vouchers = new ArrayList<>();

        VoucherOrder(long orderNo, BackendServer.Account buyer, String productName, float paid, Merchant merchant) {
            this.orderNo = orderNo;
            this.buyer = buyer;
            this.productName = productName;
            this.paid = paid;
            this.merchant = merchant;
        }
    }

    private final BackendServer server;
    private final Map<String, RewardCode> rewardCodes = new ConcurrentHashMap<>();
    private final Map<String, Merchant> merchants = new ConcurrentHashMap<>();
    private final Map<Long, VoucherOrder> voucherOrders = new ConcurrentHashMap<>();
    /** Mall access tokens (Authorization: Bearer ...) to their accounts. */
    private final Map<String, BackendServer.Account> mallTokens = new ConcurrentHashMap<>();
    private long orderCounter = 880000;

    RewardsRoutes(BackendServer server) {
        this.server = server;
        server.serve("/main/v1/member/", this::handleMall);
    }

    /** The rewards part of the given stand-in. */
    public static RewardsRoutes of(BackendServer server) {
        return server.part(RewardsRoutes.class);
    }

    /** Issues a reward code that gives the titled reward; the text of its QR (type PQRP, the code in Base64). */
    public String addRewardCode(String code, String title) {
        rewardCodes.put(code, new RewardCode(title));
        String encoded = Base64.getEncoder().encodeToString(code.getBytes(StandardCharsets.UTF_8));
        return server.url() + "/qr/?t=PQRP&rn=" + URLEncoder.encode(encoded, StandardCharsets.UTF_8);
    }

    /** The account that redeemed the code, or null. */
    public BackendServer.Account rewardCodeRedeemedBy(String code) {
        RewardCode rewardCode = rewardCodes.get(code);
        return rewardCode == null ? null : rewardCode.redeemedBy;
    }

    /** The account's mall id, as its profile's mall profile names it. */
    private static String mallId(BackendServer.Account account) {
        return "MALL" + account.accountRefNum;
    }

    /** Adds a voucher order of the account with the given number of vouchers, redeemable at the merchant; its order number. */
    public synchronized long addVoucherOrder(BackendServer.Account account, String productName, float paid,
                                             String merchantCode, String merchantName, int vouchers) {
        Merchant merchant = merchants.computeIfAbsent(merchantCode, k -> new Merchant(k, merchantName, 70000 + merchants.size()));
        VoucherOrder order = new VoucherOrder(++orderCounter, account, productName, paid, merchant);
        for (int i = 1; i <= vouchers; i++) {
            order.vouchers.add(new Voucher("EV" + order.orderNo + "-" + i, "C" + order.orderNo + i));
        }
        voucherOrders.put(order.orderNo, order);
        JSONObject mallProfile = new JSONObject();
        mallProfile.put("partnerAccountReference", mallId(account));
        account.profile.put("prestoMallProfile", mallProfile);
        account.profile.put("prestoMallBound", true);
        return order.orderNo;
    }

    /** Where the order's voucher (1-based) was used, or null while unused. */
    public String voucherUsedAt(long orderNo, int index) {
        return voucherOrders.get(orderNo).vouchers.get(index - 1).usedAt;
    }

    /** The account's mall id and a mall access token for it, as the mall sign-in gives them. */
    public String[] mallLogin(BackendServer.Account account) {
        String token = "MT" + java.util.UUID.randomUUID();
        mallTokens.put(token, account);
        return new String[] {mallId(account), token};
    }

    /** The mall's member API (O2OApi): plain JSON in and out, the caller known by its Bearer token. */
    private void handleMall(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        String auth = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        BackendServer.Account account = mallTokens.get(auth.replaceFirst("^Bearer ", ""));
        JSONObject reply;
        int code = 200;
        if (account == null) {
            reply = status("401", "Please log in to the mall again.");
            code = 401;
        } else if (parts.length == 7 && "order".equals(parts[4]) && mallId(account).equals(parts[5])) {
            reply = orderList(account);
        } else if (parts.length == 7 && "redemption".equals(parts[4]) && mallId(account).equals(parts[5])) {
            VoucherOrder order = voucherOrders.get(parseLong(parts[6]));
            reply = order == null || order.buyer != account ? status("404", "Order not found.") : voucherDetail(order);
        } else if (parts.length == 6 && "order".equals(parts[4]) && "redemption".equals(parts[5])) {
            reply = redeem(account, JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        } else {
            reply = status("404", "Not served by the stand-in.");
            code = 404;
        }
        byte[] bytes = reply.toJSONString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JSONObject status(String code, String message) {
        JSONObject status = new JSONObject();
        status.put("code", code);
        status.put("message", message);
        JSONObject reply = new JSONObject();
        reply.put("status", status);
        return reply;
    }

    private static long parseLong(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private JSONObject orderList(BackendServer.Account account) {
        JSONArray data = new JSONArray();
        SimpleDateFormat raw = new SimpleDateFormat("yyyyMMddHHmmss");
        for (VoucherOrder order : voucherOrders.values()) {
            if (order.buyer != account) continue;
            JSONObject product = new JSONObject();
            product.put("productName", order.productName);
            product.put("productType", "EVOUCHER");
            product.put("productPrice", order.paid / order.vouchers.size());
            product.put("validUntilDate", raw.format(order.validUntil));
            product.put("sellerMemNo", order.merchant.sellerMemNo);
            product.put("quantity", order.vouchers.size());
            product.put("useYn", order.vouchers.stream().allMatch(v -> v.usedAt != null) ? "Y" : "N");
            JSONObject payment = new JSONObject();
            payment.put("orderAmount", order.paid);
            payment.put("discountAmount", 0);
            payment.put("shippingFeeAmount", 0);
            payment.put("paidAmount", order.paid);
            JSONObject item = new JSONObject();
            item.put("orderNo", order.orderNo);
            item.put("orderDate", raw.format(order.orderDate));
            item.put("orderStatus", "Purchase Confirmed");
            item.put("products", List.of(product));
            item.put("payment", payment);
            data.add(item);
        }
        data.sort((a, b) -> Long.compare(((JSONObject) b).getLongValue("orderNo"), ((JSONObject) a).getLongValue("orderNo")));
        JSONObject reply = status("200", "OK");
        JSONObject paging = new JSONObject();
        paging.put("offset", 0);
        paging.put("limit", data.size());
        paging.put("total", data.size());
        reply.put("paging", paging);
        reply.put("data", data);
        return reply;
    }

    private JSONObject voucherDetail(VoucherOrder order) {
        SimpleDateFormat validity = new SimpleDateFormat("dd/MM/yyyy");
        JSONArray details = new JSONArray();
        synchronized (order) {
            for (Voucher voucher : order.vouchers) {
                JSONObject option = new JSONObject();
                option.put("optionId", voucher.id);
                option.put("optionNm", order.productName);
                JSONObject detail = new JSONObject();
                detail.put("evoucherId", voucher.id);
                detail.put("evoucherCode", voucher.code);
                detail.put("option", option);
                detail.put("validity_bgn_dt", validity.format(order.orderDate));
                detail.put("validity_end_dt", validity.format(order.validUntil));
                detail.put("use_yn", voucher.usedAt == null ? "N" : "Y");
                detail.put("redeemLoc", voucher.usedAt);
                detail.put("useDt", voucher.usedDate);
                details.add(detail);
            }
        }
        JSONObject extra = new JSONObject();
        extra.put("tnc", "One voucher a visit.");
        extra.put("instruction", "Show this screen at " + order.merchant.name + ".");
        extra.put("location", order.merchant.name);
        JSONObject evoucher = new JSONObject();
        evoucher.put("name", order.productName);
        evoucher.put("description", order.productName + " at " + order.merchant.name);
        evoucher.put("quantity", order.vouchers.size());
        evoucher.put("evoucherDetail", details);
        evoucher.put("evoucherExtraInfo", extra);
        JSONObject reply = status("200", "OK");
        reply.put("orderNo", String.valueOf(order.orderNo));
        reply.put("evouchers", List.of(evoucher));
        return reply;
    }

    /** Uses the named vouchers of the order at the merchant whose code was scanned or typed. */
    private JSONObject redeem(BackendServer.Account account, JSONObject request) {
        VoucherOrder order = voucherOrders.get(parseLong(String.valueOf(request.getString("orderNo"))));
        if (order == null || order.buyer != account) {
            return status("404", "Order not found.");
        }
        Merchant merchant = merchants.get(String.valueOf(request.getString("merchantCd")).trim().toUpperCase());
        if (merchant != null && request.getString("sellerMemNo") != null && !"true".equals(request.getString("isManual"))
                && !String.valueOf(merchant.sellerMemNo).equals(request.getString("sellerMemNo"))) {
            merchant = null;
        }
        if (merchant != order.merchant) {
            return status("409", "This merchant does not accept these vouchers.");
        }
        JSONArray wanted = request.getJSONArray("evouchers");
        if (wanted == null || wanted.isEmpty()) {
            return status("400", "No voucher chosen.");
        }
        synchronized (order) {
            List<Voucher> chosen = new ArrayList<>();
            for (int i = 0; i < wanted.size(); i++) {
                String id = wanted.getJSONObject(i).getString("eVoucherId");
                Voucher found = order.vouchers.stream().filter(v -> v.id.equals(id)).findFirst().orElse(null);
                if (found == null || found.usedAt != null) {
                    return status("409", "A voucher was already used.");
                }
                chosen.add(found);
            }
            String now = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
            for (Voucher voucher : chosen) {
                voucher.usedAt = merchant.name;
                voucher.usedDate = now;
            }
        }
        return status("200", "Redeemed");
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/reward-code/redeem")) {
            return redeemRewardCode(request, loggedIn(account));
        }
        if (path.endsWith("/v1/c/partner-access-token")) {
            String[] login = mallLogin(loggedIn(account));
            JSONObject reply = new JSONObject();
            reply.put("accessToken", login[1]);
            reply.put("expiredDate", System.currentTimeMillis() + TimeUnit.HOURS.toMillis(1));
            return reply;
        }
        return null;
    }

    private JSONObject redeemRewardCode(JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        String code;
        try {
            code = new String(Base64.getDecoder().decode(orDefault(request.getString("rewardCode"), "")), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            code = "";
        }
        RewardCode rewardCode = rewardCodes.get(code);
        if (rewardCode == null) {
            throw new BackendServer.ApiError(1301, "This reward code does not exist.");
        }
        JSONObject reply = new JSONObject();
        synchronized (rewardCode) {
            if (rewardCode.redeemedBy != null) {
                reply.put("redemptionStatus", "Failed");
                reply.put("failureReason", "AlreadyRedeemed");
                reply.put("displayTitle", "Code already used");
                reply.put("displayMessage", "The code " + code + " has already been redeemed.");
            } else {
                rewardCode.redeemedBy = account;
                reply.put("redemptionStatus", "Success");
                reply.put("failureReason", "");
                reply.put("displayTitle", "Reward redeemed");
                reply.put("displayMessage", "You got " + rewardCode.title + ".");
            }
        }
        reply.put("displayImagePath", "");
        return reply;
    }

    private static BackendServer.Account loggedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }

    private static String orDefault(String value, String otherwise) {
        return value == null ? otherwise : value;
    }
}
