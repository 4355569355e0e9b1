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

    /** One inbox message of an account. */
    static final class Message {
        final String id, refNum, category, title, body, linkName, linkUrl;
        final long created;
        boolean read;

        Message(String id, String refNum, String category, String title, String body, String linkName, String linkUrl, long created) {
            this.id = id;
            this.refNum = refNum;
            this.category = category;
            this.title = title;
            this.body = body;
            this.linkName = linkName;
            this.linkUrl = linkUrl;
            this.created = created;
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
    /** Each account's inbox messages, oldest first. */
    private final Map<String, List<Message>> inboxes = new ConcurrentHashMap<>();
    private int messageCounter = 7000;
    /** Each account's referral code, issued when it first asks, by account reference number. */
    private final Map<String, String> referralCodes = new ConcurrentHashMap<>();
    private boolean referralsOpen = true;
    /** Changes are stamped with this clock, never twice with the same time. */
    private long lastStamp;

    /** Profile pictures (PNG) by account reference number, served under /avatars/. */
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();

    FriendsRoutes(BackendServer server) {
        this.server = server;
        server.serve("/avatars/", exchange -> {
            String name = exchange.getRequestURI().getPath().substring("/avatars/".length());
            byte[] png = pictures.get(name.replace(".png", ""));
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(png == null ? 404 : 200, png == null ? -1 : png.length);
            try (java.io.OutputStream out = exchange.getResponseBody()) {
                if (png != null) out.write(png);
            }
        });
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

    /**
     * Sends the account an inbox message ("Promotion" or "Update"), as the operator's console
     * does; a link name and URL add the message's button. Gives the message's reference number.
     */
    public synchronized String message(BackendServer.Account to, String category, String title, String body, String linkName, String linkUrl) {
        String refNum = "MSG" + (++messageCounter);
        inboxes.computeIfAbsent(to.accountRefNum, k -> new ArrayList<>()).add(new Message("ID" + messageCounter, refNum, category, title, body,
                orDefault(linkName, ""), orDefault(linkUrl, ""), stamp()));
        return refNum;
    }

    /**
     * Gives the account a profile picture of one colour (RGB), as its own photo upload would: the
     * picture is served under /avatars/ and its address is the profile's avatarPath.
     */
    public void picture(BackendServer.Account account, int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(240, 240, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pictures.put(account.accountRefNum, png.toByteArray());
        account.profile.put("avatarPath", server.url() + "/avatars/" + account.accountRefNum + ".png");
    }

    /** The account's referral code, issued on its first ask. */
    public synchronized String referralCode(BackendServer.Account account) {
        return referralCodes.computeIfAbsent(account.accountRefNum, k -> "REF" + (referralCodes.size() + 101) + k.replaceAll("\\D", ""));
    }

    /** Opens or ends the referral programme, as the operator does. */
    public synchronized void referralsOpen(boolean open) {
        referralsOpen = open;
    }

    /** Takes the message back from the account's inbox, as the operator's console does. */
    public synchronized void withdraw(BackendServer.Account account, String refNum) {
        inboxes.getOrDefault(account.accountRefNum, new ArrayList<>()).removeIf(m -> m.refNum.equals(refNum));
    }

    /** Whether the account has read the message. */
    public synchronized boolean isRead(BackendServer.Account account, String refNum) {
        for (Message m : inboxes.getOrDefault(account.accountRefNum, List.of())) {
            if (m.refNum.equals(refNum)) return m.read;
        }
        throw new IllegalArgumentException("no message " + refNum);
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
                BackendServer.Account found = byPhoneNumber(me, numbers.getString(i));
                if (found != null && found != me) {
                    meet(found);
                    JSONObject item = friend(me, found);
                    item.put("mobileNum", numbers.getString(i)); // as the phone's address book has it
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
            if (!referralsOpen) {
                throw new BackendServer.ApiError(1207, "The referral programme has ended.");
            }
            String code = referralCode(me);
            String link = server.url() + "/invite?referralCode=" + code;
            JSONObject reply = new JSONObject();
            reply.put("referralCode", code);
            reply.put("shareUrl", link);
            reply.put("message", "Invite friends with your code " + code + ".");
            reply.put("shareMessage", orDefault(me.profile.getString("consumerName"), "A friend") + " invites you: " + link);
            return reply;
        }
        if (path.endsWith("/c/inbox-msg/list")) {
            BackendServer.Account me = loggedIn(account);
            String category = orDefault(request.getString("msgCategory"), "All");
            long since = request.getString("lastRetrievalDate") == null ? -1 : request.getLongValue("lastRetrievalDate");
            JSONArray list = new JSONArray();
            int unread = 0;
            for (Message m : inboxes.getOrDefault(me.accountRefNum, List.of())) {
                if (!m.read) unread++;
                if (m.created > since && ("All".equalsIgnoreCase(category) || m.category.equalsIgnoreCase(category))) {
                    JSONObject item = new JSONObject();
                    item.put("msgId", m.id);
                    item.put("msgRefNum", m.refNum);
                    item.put("msgCategory", m.category);
                    item.put("msgType", m.category);
                    item.put("msgTitle", m.title);
                    item.put("msgBody", m.body);
                    item.put("createdDate", String.valueOf(m.created));
                    item.put("read", m.read);
                    list.add(0, item); // newest first
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("inboxMsgList", list);
            reply.put("unreadCount", unread);
            reply.put("lastRetrievalDate", String.valueOf(Math.max(since, lastStamp)));
            return reply;
        }
        if (path.endsWith("/c/inbox-msg/read/update")) {
            BackendServer.Account me = loggedIn(account);
            JSONArray ids = request.getJSONArray("msgIdList");
            int updated = 0;
            for (Message m : inboxes.getOrDefault(me.accountRefNum, List.of())) {
                if (ids != null && ids.contains(m.id) && !m.read) {
                    m.read = true;
                    updated++;
                }
            }
            JSONObject reply = new JSONObject();
            reply.put("updatedCount", updated);
            return reply;
        }
        if (path.endsWith("/c/inbox-msg/details")) {
            BackendServer.Account me = loggedIn(account);
            for (Message m : inboxes.getOrDefault(me.accountRefNum, List.of())) {
                if (m.refNum.equals(request.getString("msgRefNum"))) {
                    JSONObject reply = new JSONObject();
                    reply.put("msgId", m.id);
                    reply.put("msgRefNum", m.refNum);
                    reply.put("msgCategory", m.category);
                    reply.put("msgTitle", m.title);
                    reply.put("msgSource", "Html");
                    reply.put("msgBody", "<html><body><p>" + m.body + "</p></body></html>");
                    reply.put("btnName", m.linkName);
                    reply.put("btnContentType", m.linkUrl.isEmpty() ? "" : "public-link");
                    reply.put("btnContentTypeRef", "");
                    reply.put("btnContentUrl", m.linkUrl);
                    reply.put("publishDate", String.valueOf(m.created));
                    return reply;
                }
            }
            throw new BackendServer.ApiError(1301, "This message is no longer available.");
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

    /**
     * The account a number in the caller's address book belongs to, or null: the number as the
     * phone keeps it, without its country code (the caller's) or trunk 0.
     */
    private BackendServer.Account byPhoneNumber(BackendServer.Account caller, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        String countryCode = orDefault(caller.profile.getString("mobileCountryCode"), "");
        if (!countryCode.isEmpty() && number.trim().startsWith("+") && digits.startsWith(countryCode)) {
            digits = digits.substring(countryCode.length());
        }
        if (digits.startsWith("0")) {
            digits = digits.substring(1);
        }
        return digits.isEmpty() ? null : server.accountByLogin(digits);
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
