// The friends and inbox endpoints of the stand-in backend: friend search, requests (sent, received,
// accepted, declined, cancelled), each account's friends with their notes and favourites (full list
// or the changes since a time), contacts that have accounts, referral codes, and the inbox messages
// with their read state. Each account's personal QR code is added to its profile here.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FriendsRoutes implements BackendServer.Routes {
    /** One account's friendship with another, as that account sees it. */
    static final class Friendship {
        long added;
        /** When it ended, or -1 while they are friends. */
        long removed = -1;
        String notes = "";
        boolean favourite;
    }

    /** One friend request. */
    static final class Request {
        final String refNum, from, to, message;
        String status = "Pending";

        Request(String refNum, String from, String to, String message) {
            this.refNum = refNum;
            this.from = from;
            this.to = to;
            this.message = message;
        }
    }

    private final BackendServer server;
    /** Accounts by reference number, as they were met (signed in, looked up or seeded). */
    private final Map<String, BackendServer.Account> accountsByRef = new ConcurrentHashMap<>();
    /** Each account's friendships, by the other account's reference number. */
    private final Map<String, Map<String, Friendship>> friendships = new ConcurrentHashMap<>();
    /** Friend requests by number, oldest first. */
    private final Map<String, Request> requests = new LinkedHashMap<>();
    private int requestCounter = 5000;
    /** Changes are stamped with this clock, never twice with the same time. */
    private long lastStamp;

    FriendsRoutes(BackendServer server) {
        this.server = server;
    }

    /** The friends part of the given stand-in. */
    public static FriendsRoutes of(BackendServer server) {
        return server.part(FriendsRoutes.class);
    }

    /** Makes the two accounts friends, as an accepted request does. */
    public synchronized void befriend(BackendServer.Account one, BackendServer.Account other) {
        meet(one);
        meet(other);
        long now = stamp();
        link(one.accountRefNum, other.accountRefNum, now);
        link(other.accountRefNum, one.accountRefNum, now);
    }

    /** A friend request from one account to the other, as the sender's add screen makes it. */
    public synchronized void request(BackendServer.Account from, BackendServer.Account to, String message) {
        meet(from);
        meet(to);
        String refNum = "FR" + (++requestCounter);
        requests.put(refNum, new Request(refNum, from.accountRefNum, to.accountRefNum, message));
    }

    /** Cancels the pending request between the two, as the sender's cancel does. */
    public synchronized void cancel(BackendServer.Account from, BackendServer.Account to) {
        pending(from, to).status = "Cancelled";
    }

    /** Ends the friendship, as the other account's remove does. */
    public synchronized void unfriend(BackendServer.Account one, BackendServer.Account other) {
        long now = stamp();
        friendships.get(one.accountRefNum).get(other.accountRefNum).removed = now;
        friendships.get(other.accountRefNum).get(one.accountRefNum).removed = now;
    }

    /** Whether the two accounts are friends now. */
    public synchronized boolean areFriends(BackendServer.Account one, BackendServer.Account other) {
        Friendship f = friendships.getOrDefault(one.accountRefNum, Map.of()).get(other.accountRefNum);
        return f != null && f.removed < 0;
    }

    /** The notes the account keeps on a friend ("" when none). */
    public synchronized String notes(BackendServer.Account one, BackendServer.Account friend) {
        return friendships.get(one.accountRefNum).get(friend.accountRefNum).notes;
    }

    /** Whether the account marked the friend as a favourite. */
    public synchronized boolean favourite(BackendServer.Account one, BackendServer.Account friend) {
        return friendships.get(one.accountRefNum).get(friend.accountRefNum).favourite;
    }

    /** The status of the latest request from one account to the other, or null when none was sent. */
    public synchronized String requestStatus(BackendServer.Account from, BackendServer.Account to) {
        String status = null;
        for (Request r : requests.values()) {
            if (r.from.equals(from.accountRefNum) && r.to.equals(to.accountRefNum)) status = r.status;
        }
        return status;
    }

    /** The message of the latest request from one account to the other, or null. */
    public synchronized String requestMessage(BackendServer.Account from, BackendServer.Account to) {
        String message = null;
        for (Request r : requests.values()) {
            if (r.from.equals(from.accountRefNum) && r.to.equals(to.accountRefNum)) message = r.message;
        }
        return message;
    }

    /** The account's personal QR text, as its profile carries it and its QR shows it. */
    public String qrCode(BackendServer.Account account) {
        meet(account);
        account.profile.put("consumerQRCode", server.generalInfo().getString("baseUrlQR") + "?t=pu&rn=" + account.accountRefNum);
        return account.profile.getString("consumerQRCode");
    }

    @Override
    public synchronized JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/profile/basic") && account != null) {
            qrCode(account);
            return null; // the profile itself is served by BackendServer
        }
        if (path.endsWith("/c/friend/search-mobile")) {
            BackendServer.Account me = meet(loggedIn(account));
            BackendServer.Account found = server.accountByLogin(orDefault(request.getString("mobileNum"), ""));
            if (found == null || found == me
                    || !orDefault(request.getString("mobileCountryCode"), "").equals(found.profile.getString("mobileCountryCode"))) {
                throw new BackendServer.ApiError(1201, "No user found with this mobile number.");
            }
            if (Boolean.FALSE.equals(found.profile.getBoolean("discoverable"))) {
                return new JSONObject(); // the user chose not to be found by number
            }
            meet(found);
            JSONObject reply = friend(me, found);
            reply.put("accountRefNum", found.accountRefNum);
            reply.put("friendRequestStatus", areFriends(me, found) ? "Accepted" : pending(me, found) != null ? "Pending" : "NotApplicable");
            return reply;
        }
        if (path.endsWith("/c/friend/request/create")) {
            BackendServer.Account me = meet(loggedIn(account));
            JSONArray list = request.getJSONArray("requests");
            if (list == null || list.isEmpty()) {
                throw new BackendServer.ApiError(1202, "No friend to add.");
            }
            List<BackendServer.Account> targets = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                JSONObject one = list.getJSONObject(i);
                BackendServer.Account to = accountsByRef.get(orDefault(one.getString("accountRefNum"), ""));
                if (to == null) to = server.accountByRef(orDefault(one.getString("accountRefNum"), ""));
                if (to == null) to = server.accountByLogin(orDefault(one.getString("mobileNum"), ""));
                if (to == null || to == me) {
                    throw new BackendServer.ApiError(1201, "No user found with this mobile number.");
                }
                if (areFriends(me, to)) {
                    throw new BackendServer.ApiError(1204, "You are already friends.");
                }
                if (pending(me, to) != null) {
                    throw new BackendServer.ApiError(1205, "A friend request is already pending.");
                }
                targets.add(meet(to));
            }
            for (int i = 0; i < targets.size(); i++) {
                String refNum = "FR" + (++requestCounter);
                requests.put(refNum, new Request(refNum, me.accountRefNum, targets.get(i).accountRefNum,
                        orDefault(list.getJSONObject(i).getString("senderMessage"), "")));
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/friends/pending/update")) {
            BackendServer.Account me = meet(loggedIn(account));
            Request pending = requests.get(orDefault(request.getString("friendRequestRefNum"), ""));
            if (pending == null || !pending.to.equals(me.accountRefNum) || !"Pending".equals(pending.status)) {
                throw new BackendServer.ApiError(1203, "This friend request is no longer pending.");
            }
            if (request.getBooleanValue("action")) {
                pending.status = "Accepted";
                befriend(accountsByRef.get(pending.from), me);
            } else {
                pending.status = "Declined";
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/friend/request/cancel")) {
            BackendServer.Account me = meet(loggedIn(account));
            Request pending = requests.get(orDefault(request.getString("friendRequestRefNum"), ""));
            if (pending == null || !pending.from.equals(me.accountRefNum) || !"Pending".equals(pending.status)) {
                throw new BackendServer.ApiError(1203, "This friend request is no longer pending.");
            }
            pending.status = "Cancelled";
            return new JSONObject();
        }
        if (path.endsWith("/c/friend/request/list")) {
            BackendServer.Account me = meet(loggedIn(account));
            boolean sent = "Sent".equalsIgnoreCase(request.getString("listingType"));
            List<JSONObject> all = new ArrayList<>();
            for (Request r : requests.values()) {
                if ("Pending".equals(r.status) && (sent ? r.from : r.to).equals(me.accountRefNum)) {
                    JSONObject item = friend(me, accountsByRef.get(sent ? r.to : r.from));
                    item.put("friendRequestRefNum", r.refNum);
                    item.put("senderMessage", r.message);
                    item.put("friendRequestStatus", r.status);
                    all.add(item);
                }
            }
            int start = Math.max(0, request.getIntValue("startIndex"));
            int count = request.getIntValue("recordNum") > 0 ? request.getIntValue("recordNum") : all.size();
            JSONArray page = new JSONArray();
            page.addAll(all.subList(Math.min(start, all.size()), Math.min(start + count, all.size())));
            JSONObject reply = new JSONObject();
            reply.put("friendRequestList", page);
            reply.put("totalRecords", all.size());
            return reply;
        }
        if (path.endsWith("/c/friend/list")) {
            BackendServer.Account me = meet(loggedIn(account));
            boolean delta = "Delta".equals(request.getString("retrievalType"));
            long since = request.getLongValue("lastRetrievalDate");
            JSONArray list = new JSONArray();
            for (Map.Entry<String, Friendship> e : friendships.getOrDefault(me.accountRefNum, Map.of()).entrySet()) {
                Friendship f = e.getValue();
                String status = !delta ? (f.removed < 0 ? "Friend" : null)
                        : f.removed < 0 ? (f.added > since ? "New" : null)
                        : (f.removed > since && f.added <= since ? "Removed" : null);
                if (status != null) {
                    JSONObject item = friend(me, accountsByRef.get(e.getKey()));
                    item.put("status", status);
                    list.add(item);
                }
            }
            int pending = 0;
            for (Request r : requests.values()) {
                if ("Pending".equals(r.status) && r.to.equals(me.accountRefNum)) pending++;
            }
            JSONObject reply = new JSONObject();
            reply.put(delta ? "deltaList" : "fullList", list);
            reply.put("totalPendingRequest", pending);
            return reply;
        }
        if (path.endsWith("/c/friend/remove")) {
            Friendship mine = friendship(account, request);
            BackendServer.Account me = account;
            long now = stamp();
            mine.removed = now;
            friendships.get(request.getString("friendAccountRefNum")).get(me.accountRefNum).removed = now;
            return new JSONObject();
        }
        if (path.endsWith("/c/friend-favourite/update")) {
            friendship(account, request).favourite = request.getBooleanValue("action");
            return new JSONObject();
        }
        if (path.endsWith("/c/friend/update-detail")) {
            friendship(account, request).notes = orDefault(request.getString("notes"), "");
            return new JSONObject();
        }
        if (path.endsWith("/c/friend/contacts")) {
            BackendServer.Account me = meet(loggedIn(account));
            JSONArray contacts = new JSONArray();
            JSONArray numbers = request.getJSONArray("mobileNums");
            for (int i = 0; numbers != null && i < numbers.size(); i++) {
                BackendServer.Account found = server.accountByLogin(numbers.getString(i));
                if (found != null && found != me) {
                    meet(found);
                    JSONObject item = friend(me, found);
                    item.put("friendRequestStatus", areFriends(me, found) ? "Accepted" : pending(me, found) != null ? "Pending" : "NotApplicable");
                    contacts.add(item);
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("contacts", contacts);
            return reply;
        }
        if (path.endsWith("/c/friend/referral")) {
            BackendServer.Account me = meet(loggedIn(account));
            String code = "REF" + me.accountRefNum.replaceAll("\\D", "");
            String link = server.url() + "/invite?referralCode=" + code;
            JSONObject reply = new JSONObject();
            reply.put("referralCode", code);
            reply.put("shareUrl", link);
            reply.put("message", "Invite friends with your code " + code + ".");
            reply.put("shareMessage", orDefault(me.profile.getString("consumerName"), "A friend") + " invites you: " + link);
            return reply;
        }
        return null;
    }

    /** The caller's friendship with the request's friendAccountRefNum; an error when they are not friends. */
    private Friendship friendship(BackendServer.Account account, JSONObject request) throws BackendServer.ApiError {
        Friendship f = friendships.getOrDefault(loggedIn(account).accountRefNum, Map.of())
                .get(orDefault(request.getString("friendAccountRefNum"), ""));
        if (f == null || f.removed >= 0) {
            throw new BackendServer.ApiError(1206, "This user is not your friend.");
        }
        return f;
    }

    /** The pending request between the two accounts, either way, or null. */
    private Request pending(BackendServer.Account one, BackendServer.Account other) {
        for (Request r : requests.values()) {
            if ("Pending".equals(r.status) && (r.from.equals(one.accountRefNum) && r.to.equals(other.accountRefNum)
                    || r.from.equals(other.accountRefNum) && r.to.equals(one.accountRefNum))) {
                return r;
            }
        }
        return null;
    }

    private void link(String from, String to, long now) {
        Friendship f = new Friendship();
        f.added = now;
        friendships.computeIfAbsent(from, k -> new LinkedHashMap<>()).put(to, f);
    }

    /** A time after every earlier change (ms). */
    private long stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return lastStamp;
    }

    private BackendServer.Account meet(BackendServer.Account account) {
        accountsByRef.put(account.accountRefNum, account);
        return account;
    }

    /** A user as a friend entry shows them to the given account. */
    private JSONObject friend(BackendServer.Account viewer, BackendServer.Account other) {
        Friendship f = friendships.getOrDefault(viewer.accountRefNum, Map.of()).get(other.accountRefNum);
        JSONObject item = new JSONObject();
        item.put("friendAccountRefNum", other.accountRefNum);
        item.put("consumerName", orDefault(other.profile.getString("consumerName"), other.profile.getString("name")));
        item.put("mobileCountryCode", other.profile.getString("mobileCountryCode"));
        item.put("mobileNum", other.profile.getString("mobileNum"));
        item.put("avatarPath", orDefault(other.profile.getString("avatarPath"), ""));
        item.put("coverPicPath", "");
        item.put("notes", f == null ? "" : f.notes);
        item.put("favourite", f != null && f.favourite);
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
