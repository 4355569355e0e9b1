// Stand-in backend (stubs/): a small HTTP server on localhost in place of the main app's backend
// hosts (the app reaches it through config.BackendRedirect, system property app.backend.url). It
// speaks ApiClient's protocol: plain, guest-secured and secured envelopes in, {"data": …} out
// (encrypted for the secured kinds), errors in the X-Http-Error / X-Http-Error-Code headers. State
// lives in memory: accounts, sessions, the general info and the mini-app list.
// Run: java -cp <stubs classes + fastjson> stubs.backend.BackendServer [port]
package stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

public class BackendServer {
    /** A request the server could not serve: sent back as the X-Http-Error headers. */
    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The endpoints of one part of the app, each part in its own file; null when a path is not its own. */
    interface Routes {
        JSONObject route(String path, JSONObject request, Account account) throws ApiError;
    }

    /** One account. */
    public static final class Account {
        final String accountRefNum;
        final JSONObject profile = new JSONObject();
        String password;

        Account(String accountRefNum) {
            this.accountRefNum = accountRefNum;
        }

        /** The profile the stand-in serves for the account. */
        public JSONObject profile() {
            return profile;
        }
    }

    private final HttpServer server;
    private final EnvelopeCipher cipher;
    private final Map<String, Account> accountsByLogin = new ConcurrentHashMap<>();
    private final Map<String, Account> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger accountCounter = new AtomicInteger(1000);
    private final JSONObject generalInfo = new JSONObject();
    private final JSONArray miniApps = new JSONArray();
    /** The parts' endpoints, asked in turn after the ones here. */
    private final java.util.List<Routes> parts = new java.util.ArrayList<>();

    public BackendServer(int port) throws Exception {
        cipher = new EnvelopeCipher();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        parts.add(new AccountRoutes(this));
        parts.add(new SignInRoutes(this));
        parts.add(new HomeRoutes(this)); // before the wallet's: the home layout joins the wallet's screen layouts
        parts.add(new WalletRoutes(this));
        parts.add(new FriendsRoutes(this));
        parts.add(new PaymentRoutes(this));
        parts.add(new RewardsRoutes(this));
        parts.add(new MiniAppRoutes(this));
        parts.add(new MerchantRoutes(this));
        String base = "http://127.0.0.1:" + port();
        generalInfo.put("urlFAQ", base + "/web/faq");
        generalInfo.put("urlChat", base + "/web/chat");
        generalInfo.put("urlTNC", base + "/web/tnc");
        generalInfo.put("urlPrivacy", base + "/web/privacy");
        generalInfo.put("emailSupport", "support@shop.example");
        generalInfo.put("urlCarrots", base + "/web/carrots");
        generalInfo.put("baseUrlQR", base + "/qr/");
        JSONObject dealsWebUrls = new JSONObject(); // read as an object: MainActivity routes links by it, OrderDetailsActivity lists its shared pages
        dealsWebUrls.put("baseUrlWeb", base + "/web/deals");
        dealsWebUrls.put("dealsHome", new JSONArray());
        dealsWebUrls.put("dealsShared", new JSONArray());
        generalInfo.put("dealsNearByWebUrls", dealsWebUrls);
        JSONArray mobileCountryCodes = new JSONArray();
        mobileCountryCodes.add(mobileCountryCode("Malaysia", "60", 8, 10));
        mobileCountryCodes.add(mobileCountryCode("Singapore", "65", 8, 8));
        generalInfo.put("mobileCountryCodes", mobileCountryCodes);
        // the plain pages the app shows in its web view: the account tab's terms and privacy policy, the carrots page's help
        servePage("/web/tnc", "Terms of use", "By using the app you agree to pay for what you order and to keep your PIN secret.");
        servePage("/web/privacy", "Privacy policy", "We keep your name, mobile number and email to run your account, and share them with no one.");
        servePage("/web/carrots", "Carrots", "Check in daily and finish tasks to collect carrots, then harvest them into your carrots wallet.");
    }

    /** Serves a plain page of a title and a paragraph at the path. */
    void servePage(String path, String title, String text) {
        String page = "<!DOCTYPE html><html><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
        server.createContext(path, exchange -> sendPage(exchange, 200, page));
    }

    /** Answers with the HTML page. */
    static void sendPage(HttpExchange exchange, int status, String html) throws IOException {
        byte[] page = html.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, page.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(page);
        }
    }

    /** One country a mobile number may be registered in, as the general info lists it. */
    private static JSONObject mobileCountryCode(String countryName, String code, int minLength, int maxLength) {
        JSONObject country = new JSONObject();
        country.put("countryName", countryName);
        country.put("mobileCountryCode", code);
        country.put("imageUrl", "");
        country.put("minLength", minLength);
        country.put("maxLength", maxLength);
        return country;
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's setting (system property app.backend.url). */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /** Adds an account, as a finished registration would. */
    public Account seedUser(String mobileCountryCode, String mobileNum, String email, String password, String name) {
        Account account = new Account("ACC" + accountCounter.incrementAndGet());
        account.password = password;
        account.profile.put("accountRefNum", account.accountRefNum);
        account.profile.put("mobileCountryCode", mobileCountryCode);
        account.profile.put("mobileNum", mobileNum);
        account.profile.put("email", email);
        account.profile.put("name", name);
        account.profile.put("consumerName", name);
        account.profile.put("accountLayout", "default");
        account.profile.put("homeLayout", "default");
        account.profile.put("prestoPayLayout", "default");
        account.profile.put("carrotLayout", "default");
        // a new account's settings: notifications on, findable by friends, offers allowed
        account.profile.put("notifiable", true);
        account.profile.put("discoverable", true);
        account.profile.put("allowMarketing", true);
        if (mobileNum != null) {
            accountsByLogin.put(mobileNum, account);
        }
        if (email != null) {
            accountsByLogin.put(email.toLowerCase(), account);
        }
        return account;
    }

    /** Adds a mini app to the list /c/miniapp/info/list serves; its entry, for further fields (partnerRefNum...). */
    public JSONObject addMiniApp(String miniAppRefNum, String name, String loadUrl) {
        JSONObject app = new JSONObject();
        app.put("refNum", miniAppRefNum);
        app.put("displayName", name);
        app.put("loadUrl", loadUrl);
        app.put("status", "Active");
        miniApps.add(app);
        return app;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String token = exchange.getRequestHeaders().getFirst("x-request-id");
        String key = null;
        boolean encrypted = false;
        try {
            JSONObject body = JSON.parseObject(readBody(exchange));
            JSONObject envelope = body;
            if (body != null && body.containsKey("b")) {
                encrypted = true;
                String c = body.getString("c");
                if (c != null && !c.isEmpty()) {
                    key = cipher.unwrapKey(c);
                } else {
                    // secured call: the session token is the key
                    if (token == null || !sessions.containsKey(token)) {
                        throw new ApiError(1006, "Session expired, please log in again.");
                    }
                    key = token;
                }
                envelope = JSON.parseObject(EnvelopeCipher.decrypt(body.getString("b"), key, body.getString("a")));
            }
            Object data = envelope == null ? null : envelope.get("data");
            JSONObject request = data instanceof String ? JSON.parseObject((String) data)
                    : data instanceof JSONObject ? (JSONObject) data : new JSONObject();
            boolean get = "GET".equals(exchange.getRequestMethod());
            if (get && exchange.getRequestURI().getRawQuery() != null) {
                if (request == null) request = new JSONObject();
                mergeQuery(request, exchange.getRequestURI().getRawQuery());
            }
            JSONObject reply = route(path, request == null ? new JSONObject() : request, token);
            JSONObject out = new JSONObject();
            if (encrypted) {
                String iv = EnvelopeCipher.newIv();
                JSONObject sealed = new JSONObject();
                sealed.put("y", EnvelopeCipher.encrypt(reply.toJSONString(), key, iv));
                sealed.put("z", iv);
                out.put("data", sealed);
            } else {
                out.put("data", reply);
            }
            if (get) {
                out.put("success", true); // the shop-platform hosts' GET replies say so beside the data
            }
            send(exchange, 200, out.toJSONString(), null);
        } catch (ApiError e) {
            send(exchange, 200, "{}", e);
        } catch (Exception e) {
            send(exchange, 500, String.valueOf(e), null);
        }
    }

    private JSONObject route(String path, JSONObject request, String token) throws ApiError {
        Account caller = token == null ? null : sessions.get(token);
        for (Routes part : parts) {
            JSONObject reply = part.route(path, request, caller);
            if (reply != null) return reply;
        }
        if (path.endsWith("/c/info/general")) {
            return generalInfo;
        }
        if (path.endsWith("/c/miniapp/info/list")) {
            JSONObject reply = new JSONObject();
            reply.put("miniAppInfoItemList", miniApps);
            return reply;
        }
        if (path.endsWith("/c/account/register") || path.endsWith("/v1/c/op/user/sign-up/finalize")) {
            String login = request.getString("mobileNum") != null ? request.getString("mobileNum") : request.getString("email");
            if (login == null || request.getString("password") == null) {
                throw new ApiError(1001, "Mobile number or email and password are required.");
            }
            if (accountsByLogin.containsKey(login) || accountsByLogin.containsKey(login.toLowerCase())) {
                throw new ApiError(1002, "This account already exists.");
            }
            Account account = seedUser(request.getString("mobileCountryCode"), request.getString("mobileNum"),
                    request.getString("email"), request.getString("password"), request.getString("name"));
            return session(account);
        }
        if (path.endsWith("/v1/c/op/user/login") || path.endsWith("/c/account/et-login")) {
            String login = request.getString("mobileNum") != null ? request.getString("mobileNum") : request.getString("email");
            Account account = login == null ? null : accountsByLogin.getOrDefault(login, accountsByLogin.get(login.toLowerCase()));
            if (account == null || !account.password.equals(request.getString("password"))) {
                throw new ApiError(1003, "Invalid login or password.");
            }
            return session(account);
        }
        Account account = token == null ? null : sessions.get(token);
        if (path.endsWith("/c/profile/basic") || path.endsWith("/c/profile/detail")) {
            if (account == null) {
                throw new ApiError(1006, "Session expired, please log in again.");
            }
            // the profile as kept, and whether a transaction PIN is set (the flag the app stores as user_transaction_pin)
            JSONObject profile = (JSONObject) account.profile.clone();
            profile.put("txnPinCreated", account.profile.containsKey("transactionPin"));
            return profile;
        }
        if (path.endsWith("/c/account/et-logout")) {
            sessions.remove(token);
            return new JSONObject();
        }
        throw new ApiError(9404, "Not served by the stand-in: " + path);
    }

    /** A GET's query parameters, merged into the request the Routes see (a repeated name gives a list). */
    private static void mergeQuery(JSONObject request, String rawQuery) {
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            Object old = request.get(name);
            if (old == null) {
                request.put(name, value);
            } else if (old instanceof JSONArray) {
                ((JSONArray) old).add(value);
            } else {
                JSONArray values = new JSONArray();
                values.add(old);
                values.add(value);
                request.put(name, values);
            }
        }
    }

    private JSONObject session(Account account) {
        String token = EnvelopeCipher.newToken();
        sessions.put(token, account);
        JSONObject reply = new JSONObject(account.profile);
        reply.put("loginToken", token);
        reply.put("sessionId", UUID.randomUUID().toString());
        return reply;
    }

    private static String readBody(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String body, ApiError error) throws IOException {
        if (error != null) {
            exchange.getResponseHeaders().add("X-Http-Error", error.getMessage());
            exchange.getResponseHeaders().add("X-Http-Error-Code", String.valueOf(error.code));
        }
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089).start();
        System.out.println("Stand-in backend on " + server.url() + " (set -Dapp.backend.url=" + server.url() + ")");
    }

    /** The part of the given class, for its own seeding methods. */
    <T extends Routes> T part(Class<T> type) {
        for (Routes part : parts) {
            if (type.isInstance(part)) return type.cast(part);
        }
        return null;
    }

    /** A new session for the account, as a login makes; its token. */
    String openSession(Account account) {
        return session(account).getString("loginToken");
    }

    /** Serves a path prefix with a part's own handler (an API that is not the envelope one). */
    void serve(String prefix, com.sun.net.httpserver.HttpHandler handler) {
        server.createContext(prefix, handler);
    }

    /** The general info the app reads, for a part to add its own keys. */
    JSONObject generalInfo() {
        return generalInfo;
    }

    /** The account a mobile number or (lower-case) email logs in to, or null. */
    Account accountByLogin(String login) {
        return accountsByLogin.get(login);
    }

    /** Lets the account log in with one more mobile number or (lower-case) email, as a changed or added one. */
    void addLogin(Account account, String login) {
        accountsByLogin.put(login, account);
    }

    /** The account with that reference number, or null. */
    Account accountByRef(String accountRefNum) {
        for (Account account : accountsByLogin.values()) {
            if (account.accountRefNum.equals(accountRefNum)) return account;
        }
        return null;
    }

    /** Moves the account's login from its old mobile number or (lower-case) email to the new one, after a change. */
    void changeLogin(Account account, String oldLogin, String newLogin) {
        if (oldLogin != null) accountsByLogin.remove(oldLogin, account);
        accountsByLogin.put(newLogin, account);
    }

    /** The account whose session a web page got from the app's bridge (getUserToken: "token::time", RSA-encrypted with the app's key), or null. */
    Account accountOfUserToken(String userToken) {
        try {
            return userToken == null ? null : accountOfSession(cipher.unwrapKey(userToken).split("::")[0]);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The account of a web page that came back with the user's token as "t", or null. The page's
     * USER_TOKEN_SCRIPT asks the app's bridge for the token (PMP.callBackUserToken) and reloads with it.
     */
    Account accountOfPage(HttpExchange exchange) {
        String query = exchange.getRequestURI().getRawQuery();
        return query == null || !query.startsWith("t=") ? null : accountOfUserToken(java.net.URLDecoder.decode(query.substring(2), StandardCharsets.UTF_8));
    }

    /** A page's script that asks the app's bridge for the user's token and reloads the page with it as "t". */
    static final String USER_TOKEN_SCRIPT = "<script>var PMP = {callBackUserToken: function (t) {"
            + " location.replace(location.pathname + '?t=' + encodeURIComponent(t)); }};"
            + " if (window.PrestoMPInterface) PrestoMPInterface.getUserToken();</script>";

    /** The account the session token belongs to, or null (a web socket's own handshake names it). */
    Account accountOfSession(String token) {
        return token == null ? null : sessions.get(token);
    }
}
