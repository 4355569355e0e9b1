// The stand-in backend's endpoints for the lottery, voucher orders, deal orders, carrots and reward codes.
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RewardsRoutes implements BackendServer.Routes {
    /** A reward code: what it gives, and who redeemed it (null while unused). */
    static final class RewardCode {
        final String title;
        BackendServer.Account redeemedBy;

        RewardCode(String title) {
            this.title = title;
        }
    }

    private final BackendServer server;
    private final Map<String, RewardCode> rewardCodes = new ConcurrentHashMap<>();

    RewardsRoutes(BackendServer server) {
        this.server = server;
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

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/reward-code/redeem")) {
            return redeemRewardCode(request, loggedIn(account));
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
