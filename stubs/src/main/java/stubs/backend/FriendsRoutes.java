// The friends endpoints of the stand-in backend: friend search, requests and list.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class FriendsRoutes implements BackendServer.Routes {
    private final BackendServer server;
    /** Accounts by reference number, as they were met (caller or looked up). */
    private final Map<String, BackendServer.Account> accountsByRef = new ConcurrentHashMap<>();
    /** Accepted friends of each account, by reference number. */
    private final Map<String, Set<String>> friends = new ConcurrentHashMap<>();
    /** Pending requests: request number to {from, to, message}. */
    private final Map<String, String[]> requests = new LinkedHashMap<>();
    private int requestCounter = 5000;

    FriendsRoutes(BackendServer server) {
        this.server = server;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/friend/search-mobile")) {
            BackendServer.Account found = server.accountByLogin(orDefault(request.getString("mobileNum"), ""));
            if (found == null || found == loggedIn(account)
                    || !orDefault(request.getString("mobileCountryCode"), "").equals(found.profile.getString("mobileCountryCode"))) {
                throw new BackendServer.ApiError(1201, "No user found with this mobile number.");
            }
            accountsByRef.put(found.accountRefNum, found);
            return friend(account, found);
        }
        if (path.endsWith("/c/friend/request/create")) {
            accountsByRef.put(loggedIn(account).accountRefNum, account);
            JSONArray list = request.getJSONArray("requests");
            if (list == null || list.isEmpty()) {
                throw new BackendServer.ApiError(1202, "No friend to add.");
            }
            for (int i = 0; i < list.size(); i++) {
                JSONObject one = list.getJSONObject(i);
                BackendServer.Account to = accountsByRef.get(orDefault(one.getString("accountRefNum"), ""));
                if (to == null) to = server.accountByLogin(orDefault(one.getString("mobileNum"), ""));
                if (to == null || to == account) {
                    throw new BackendServer.ApiError(1201, "No user found with this mobile number.");
                }
                accountsByRef.put(to.accountRefNum, to);
                synchronized (requests) {
                    requests.put("FR" + (++requestCounter), new String[] {account.accountRefNum, to.accountRefNum, one.getString("senderMessage")});
                }
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/friends/pending/update")) {
            accountsByRef.put(loggedIn(account).accountRefNum, account);
            String[] pending;
            synchronized (requests) {
                pending = requests.remove(orDefault(request.getString("friendRequestRefNum"), ""));
            }
            if (pending == null || !pending[1].equals(account.accountRefNum)) {
                throw new BackendServer.ApiError(1203, "This friend request is no longer pending.");
            }
            if (Boolean.TRUE.equals(request.getBoolean("action")) || "Accept".equalsIgnoreCase(request.getString("action"))) {
                friends.computeIfAbsent(pending[0], k -> new LinkedHashSet<>()).add(pending[1]);
                friends.computeIfAbsent(pending[1], k -> new LinkedHashSet<>()).add(pending[0]);
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/friend/request/list")) {
            accountsByRef.put(loggedIn(account).accountRefNum, account);
            JSONArray list = new JSONArray();
            boolean sent = "Sent".equalsIgnoreCase(request.getString("listingType"));
            synchronized (requests) {
                for (Map.Entry<String, String[]> entry : requests.entrySet()) {
                    String mine = sent ? entry.getValue()[0] : entry.getValue()[1];
                    String other = sent ? entry.getValue()[1] : entry.getValue()[0];
                    if (mine.equals(account.accountRefNum) && accountsByRef.containsKey(other)) {
                        JSONObject item = friend(account, accountsByRef.get(other));
                        item.put("friendRequestRefNum", entry.getKey());
                        item.put("senderMessage", entry.getValue()[2]);
                        item.put("friendRequestStatus", "Pending");
                        list.add(item);
                    }
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("friendRequests", list);
            reply.put("totalRecords", list.size());
            return reply;
        }
        if (path.endsWith("/c/friend/list")) {
            JSONArray list = new JSONArray();
            for (String ref : friends.getOrDefault(loggedIn(account).accountRefNum, Set.of())) {
                list.add(friend(account, accountsByRef.get(ref)));
            }
            int pending = 0;
            synchronized (requests) {
                for (String[] one : requests.values()) {
                    if (one[1].equals(account.accountRefNum)) pending++;
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("fullList", list);
            reply.put("totalPendingRequest", pending);
            return reply;
        }
        return null;
    }

    /** A user as a friend entry shows them to the given account. */
    private JSONObject friend(BackendServer.Account viewer, BackendServer.Account other) {
        JSONObject item = new JSONObject();
        item.put("friendAccountRefNum", other.accountRefNum);
        item.put("consumerName", orDefault(other.profile.getString("consumerName"), other.profile.getString("name")));
        item.put("mobileCountryCode", other.profile.getString("mobileCountryCode"));
        item.put("mobileNum", other.profile.getString("mobileNum"));
        item.put("avatarPath", other.profile.getString("avatarPath"));
        item.put("status", friends.getOrDefault(viewer.accountRefNum, Set.of()).contains(other.accountRefNum) ? "Friend" : "NotFriend");
        item.put("favourite", false);
        return item;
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
