// Stand-in endpoints of sign-in, registration and onboarding: the login methods the
// general info offers, sign-up start, one-time codes, the forgotten-password check and the emailed
// 2FA links. Codes and links are kept in memory per mobile number, email or account; nothing is
// sent anywhere.
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class SignInRoutes implements BackendServer.Routes {
    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** Sign-ups started and not yet finished, by registration reference: the mobile they are for. */
    private final Map<String, JSONObject> pendingSignUps = new ConcurrentHashMap<>();
    /** The last one-time code sent, by "otpType:mobileCountryCode mobileNum" or "otpType:email". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** Accounts whose next login must be confirmed by a code (a login from a device not seen before), by reference. */
    private final java.util.Set<String> verifyNextLogin = ConcurrentHashMap.newKeySet();
    /** The host of the app's own links (the app's string app_internal_link_host_presto). */
    public static final String LINK_HOST = "app.presto.example";
    /** Accounts whose logins and secret resets must be confirmed by an emailed link (2FA), by reference. */
    private final java.util.Set<String> twoFactor = ConcurrentHashMap.newKeySet();
    /** The 2FA links sent and not yet used, by token. */
    private final Map<String, TwoFactorLink> links = new ConcurrentHashMap<>();
    /** The last 2FA link sent to an account, by reference, as its owner finds it in the mail. */
    private final Map<String, String> linksSent = new ConcurrentHashMap<>();
    /** Secret resets confirmed by their link, by account reference: the code the reset was started with. */
    private final Map<String, String> confirmedResets = new ConcurrentHashMap<>();
    /** Accounts of the old login that must move to the new one before they sign in, by reference: their identity provider and shop account. */
    private final Map<String, JSONObject> oldLogins = new ConcurrentHashMap<>();
    /** Migrations started by a login and not yet finished, by migration reference. */
    private final Map<String, BackendServer.Account> migrations = new ConcurrentHashMap<>();
    /** Migrations whose shop-account password was confirmed, by migration reference. */
    private final java.util.Set<String> confirmedShopLogins = ConcurrentHashMap.newKeySet();
    /** The sessions the sign-in endpoints opened, by token. */
    private final Map<String, BackendServer.Account> signedIn = new ConcurrentHashMap<>();

    SignInRoutes(BackendServer server) {
        this.server = server;
        JSONArray methods = new JSONArray();
        methods.add(loginMethod("PASS", "Mobile number and password", true));
        methods.add(loginMethod("SMS", "Mobile number and SMS code", false));
        methods.add(loginMethod("PIN", "Mobile number and transaction PIN", false));
        methods.add(loginMethod("EMAIL", "Email and password", false));
        server.generalInfo().put("loginMethod", methods);
        // The onboarding pages and the sign-in banner: pictures as data URLs (the app loads them
        // with Glide, which reads data URLs), one colour a page.
        JSONArray introScreens = new JSONArray();
        int[] colours = {0x6200EE, 0x03DAC5, 0xE4002B};
        for (int i = 0; i < colours.length; i++) {
            JSONObject page = new JSONObject();
            page.put("imagePath", picture(colours[i]));
            page.put("title", "Onboarding page " + (i + 1));
            introScreens.add(page);
        }
        server.generalInfo().put("consumerIntroScreen", introScreens);
        server.generalInfo().put("registerLoginImages", picture(0x6200EE));
    }

    /** A plain 360x480 picture of one colour, as a PNG data URL. */
    private static String picture(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(360, 480, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, rgb);
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static JSONObject loginMethod(String id, String displayText, boolean showByDefault) {
        JSONObject method = new JSONObject();
        method.put("id", id);
        method.put("displayText", displayText);
        method.put("visible", true);
        method.put("disabled", false);
        method.put("showByDefault", showByDefault);
        return method;
    }

    /** The last code sent for a one-time-code type to a mobile number (or, with a null country code, an email). */
    String lastCode(String otpType, String mobileCountryCode, String mobileNumOrEmail) {
        return codes.get(codeKey(otpType, mobileCountryCode, mobileNumOrEmail));
    }

    /** For tests, standing in for the user's phone: the last code the stand-in sent to a mobile number. */
    public static String lastCodeSent(BackendServer server, String otpType, String mobileCountryCode, String mobileNum) {
        return server.part(SignInRoutes.class).lastCode(otpType, mobileCountryCode, mobileNum);
    }

    /** The mobile number of the account a sign-in session token belongs to, or null. */
    public static String sessionMobile(BackendServer server, String token) {
        BackendServer.Account account = token == null ? null : server.part(SignInRoutes.class).signedIn.get(token);
        return account == null ? null : account.profile.getString("mobileNum");
    }

    /** Whether the account of a mobile number (or email) now has that password, or with pin set, that transaction PIN. */
    public static boolean hasSecret(BackendServer server, String login, String secret, boolean pin) {
        BackendServer.Account account = server.accountByLogin(login);
        return account != null && secret.equals(pin ? account.profile.getString("transactionPin")
                : account.password);
    }

    /** Makes the account's next login wait for a code sent to its mobile (the login verify step). */
    public static void requireLoginVerification(BackendServer server, BackendServer.Account account) {
        server.part(SignInRoutes.class).verifyNextLogin.add(account.accountRefNum);
    }

    /** Makes the account's logins and PIN or password resets wait for the link the stand-in emails (2FA). */
    public static void requireTwoFactor(BackendServer server, BackendServer.Account account) {
        server.part(SignInRoutes.class).twoFactor.add(account.accountRefNum);
    }

    /** For tests, standing in for the user's mailbox: the last 2FA link sent to the account, or null. */
    public static String lastLinkSent(BackendServer server, BackendServer.Account account) {
        return server.part(SignInRoutes.class).linksSent.get(account.accountRefNum);
    }

    /**
     * Marks the account as one of the old login (identity provider idpName): its next login asks it to
     * migrate. With a shop account (mallId), the migration first asks for that account's password.
     */
    public static void requireMigration(BackendServer server, BackendServer.Account account, String idpName, String mallId) {
        JSONObject old = new JSONObject();
        old.put("idpName", idpName);
        old.put("mallId", mallId);
        server.part(SignInRoutes.class).oldLogins.put(account.accountRefNum, old);
    }

    /** A 2FA link: whose it is, whether it confirms a reset (else a login), and the secret the step was asked with. */
    private static final class TwoFactorLink {
        final BackendServer.Account account;
        final boolean reset;
        final String secret;

        TwoFactorLink(BackendServer.Account account, boolean reset, String secret) {
            this.account = account;
            this.reset = reset;
            this.secret = secret;
        }
    }

    /** Sends the account a new 2FA link; an older one stops working. */
    private void sendLink(BackendServer.Account account, boolean reset, String secret) {
        links.values().removeIf(link -> link.account == account);
        String token = UUID.randomUUID().toString().replace("-", "");
        links.put(token, new TwoFactorLink(account, reset, secret));
        linksSent.put(account.accountRefNum, "https://" + LINK_HOST + "/verify?type=2FA&refNum=" + token);
    }

    /** The account a request names: by its email when it has one, else by its mobile number. */
    private BackendServer.Account named(JSONObject request) {
        String email = request.getString("email");
        String mobileNum = request.getString("mobileNum");
        return email != null && !email.isEmpty() ? server.accountByLogin(email.toLowerCase())
                : mobileNum == null ? null : server.accountByLogin(mobileNum);
    }

    /** Opens a session for the account and notes it as a sign-in's; its token. */
    private String signIn(BackendServer.Account account) {
        String token = server.openSession(account);
        signedIn.put(token, account);
        return token;
    }

    private static String codeKey(String otpType, String mobileCountryCode, String mobileNumOrEmail) {
        return otpType + ":" + (mobileCountryCode == null ? "" : mobileCountryCode + " ") + mobileNumOrEmail;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/v1/c/op/user/sign-up/init")) {
            String mobileNum = request.getString("mobileNum");
            if (mobileNum == null || request.getString("mobileCountryCode") == null) {
                throw new BackendServer.ApiError(1001, "Mobile number is required.");
            }
            JSONObject reply = new JSONObject();
            String email = request.getString("email");
            BackendServer.Account existing = server.accountByLogin(mobileNum);
            if (existing == null && email != null && !email.isEmpty()) existing = server.accountByLogin(email.toLowerCase());
            if (existing != null) {
                // an account of the old login names its own provider
                JSONObject old = oldLogins.get(existing.accountRefNum);
                reply.put("idpExists", old == null ? "OnePresto" : old.getString("idpName"));
                return reply;
            }
            String registrationRefNum = "REG" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            pendingSignUps.put(registrationRefNum, request);
            reply.put("registrationRefNum", registrationRefNum);
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/sign-up/finalize") && request.getString("registrationRefNum") != null) {
            JSONObject signUp = pendingSignUps.get(request.getString("registrationRefNum"));
            if (signUp == null) {
                throw new BackendServer.ApiError(1004, "Registration not found, please start again.");
            }
            String mobileCountryCode = signUp.getString("mobileCountryCode");
            String mobileNum = signUp.getString("mobileNum");
            String code = lastCode("OnePrestoRegistration", mobileCountryCode, mobileNum);
            JSONObject reply = new JSONObject();
            reply.put("walletEnabled", false);
            if (code == null || !code.equals(request.getString("otpValue"))) {
                reply.put("validOtp", false);
                return reply;
            }
            pendingSignUps.remove(request.getString("registrationRefNum"));
            codes.remove(codeKey("OnePrestoRegistration", mobileCountryCode, mobileNum));
            if (server.accountByLogin(mobileNum) != null) {
                throw new BackendServer.ApiError(1002, "This account already exists.");
            }
            // the older register screens send the name and password with the code; the newer set them later
            BackendServer.Account created = server.seedUser(mobileCountryCode, mobileNum, signUp.getString("email"),
                    request.getString("password"), request.getString("name"));
            String token = signIn(created);
            reply.put("validOtp", true);
            reply.put("accountRefNum", token);
            reply.put("sessionToken", token);
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/login")) {
            // loginMethod PASS / PIN / SMS with mobileCountryCode + mobileNum, or EMAIL with email;
            // "password" holds the password, PIN or SMS code.
            String email = request.getString("email");
            // the older login screens send no method: an email, or else a mobile number, with a password
            String method = request.getString("loginMethod") != null ? request.getString("loginMethod")
                    : email != null && !email.isEmpty() ? "EMAIL" : "PASS";
            String login = "EMAIL".equals(method) ? (email == null ? null : email.toLowerCase()) : request.getString("mobileNum");
            BackendServer.Account found = login == null ? null : server.accountByLogin(login);
            if (found != null && "Terminated".equals(found.profile.getString("status"))) {
                found = null; // a terminated membership is no user any more (the app's UserNotFound)
            }
            JSONObject reply = new JSONObject();
            for (String flag : new String[] {"migrationRequired", "verificationRequired", "accountBound", "walletEnabled",
                    "txnPinCreated", "completeProfile", "verification2FARequired"}) {
                reply.put(flag, false);
            }
            reply.put("userExists", found != null);
            String secret = request.getString("password");
            boolean valid;
            if (found == null || secret == null) {
                valid = false;
            } else if ("SMS".equals(method)) {
                String key = codeKey("OnePrestoOtpLogin", request.getString("mobileCountryCode"), login);
                valid = secret.equals(codes.get(key));
                if (valid) codes.remove(key);
            } else if ("PIN".equals(method)) {
                valid = secret.equals(found.profile.getString("transactionPin"));
            } else {
                valid = secret.equals(found.password);
            }
            reply.put("success", valid);
            if (found != null && !valid) {
                throw new BackendServer.ApiError(1003, "Invalid login or password.");
            }
            if (!valid) {
                return reply;
            }
            reply.put("userId", found.accountRefNum);
            reply.put("mobileCountryCode", found.profile.getString("mobileCountryCode"));
            reply.put("mobileNum", found.profile.getString("mobileNum"));
            reply.put("email", found.profile.getString("email"));
            JSONObject old = oldLogins.get(found.accountRefNum);
            if (old != null) {
                // no session: the app moves the account to the new login (/v1/c/op/user/migration)
                String migrationRefNum = "MIG" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                migrations.put(migrationRefNum, found);
                reply.put("migrationRequired", true);
                reply.put("migrationRefNum", migrationRefNum);
                reply.put("idpName", old.getString("idpName"));
                reply.put("mallId", old.getString("mallId"));
                return reply;
            }
            if (verifyNextLogin.contains(found.accountRefNum)) {
                // no session yet: the app asks for the code (otpType OnePrestoLogin) and calls login-verify
                reply.put("verificationRequired", true);
                return reply;
            }
            if (twoFactor.contains(found.accountRefNum)) {
                // no session yet: a link is emailed; login-verify-2fa with its token and the same secret signs in
                sendLink(found, false, secret);
                reply.put("verification2FARequired", true);
                return reply;
            }
            String token = signIn(found);
            reply.put("prestoId", token);
            reply.put("sessionToken", token);
            reply.put("txnPinCreated", found.profile.containsKey("transactionPin"));
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/login-verify")) {
            String email = request.getString("email");
            String mobileNum = request.getString("mobileNum");
            BackendServer.Account found = email != null ? server.accountByLogin(email.toLowerCase())
                    : mobileNum == null ? null : server.accountByLogin(mobileNum);
            String key = email != null ? codeKey("OnePrestoLogin", null, email.toLowerCase())
                    : codeKey("OnePrestoLogin", request.getString("mobileCountryCode"), mobileNum);
            String code = codes.get(key);
            JSONObject reply = new JSONObject();
            boolean valid = found != null && code != null && code.equals(request.getString("otpValue"));
            reply.put("validOtp", valid);
            if (!valid) {
                return reply;
            }
            codes.remove(key);
            verifyNextLogin.remove(found.accountRefNum);
            String token = signIn(found);
            reply.put("accountRefNum", token);
            reply.put("sessionToken", token);
            reply.put("txnPinCreated", found.profile.containsKey("transactionPin"));
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/migration")) {
            String migrationRefNum = String.valueOf(request.getString("migrationRefNum"));
            BackendServer.Account found = migrations.get(migrationRefNum);
            if (found == null) {
                throw new BackendServer.ApiError(1004, "Please log in again to update your account.");
            }
            JSONObject reply = new JSONObject();
            for (String flag : new String[] {"success", "mobileExists", "requiresLogin", "requiresOtp"}) {
                reply.put(flag, false);
            }
            String password = request.getString("password");
            String email = request.getString("email");
            String mobileCountryCode = request.getString("mobileCountryCode");
            String mobileNum = request.getString("mobileNum");
            BackendServer.Account emailOwner = email == null ? null : server.accountByLogin(email.toLowerCase());
            if (password == null || password.length() < 8 || !password.equals(request.getString("confirmPassword"))
                    || (emailOwner != null && emailOwner != found)) {
                return reply;
            }
            BackendServer.Account mobileOwner = mobileNum == null ? null : server.accountByLogin(mobileNum);
            if (mobileOwner != null && mobileOwner != found) {
                reply.put("mobileExists", true);
                return reply;
            }
            JSONObject old = oldLogins.get(found.accountRefNum);
            if (old.getString("mallId") != null && !confirmedShopLogins.contains(migrationRefNum)) {
                // the shop account is linked only with its password (the account's old one)
                if (!String.valueOf(found.password).equals(request.getString("mallPassword"))) {
                    if (request.getString("mallPassword") != null) {
                        throw new BackendServer.ApiError(1003, "The password of your shop account is not correct.");
                    }
                    reply.put("requiresLogin", true);
                    return reply;
                }
                confirmedShopLogins.add(migrationRefNum);
            }
            String otpKey = codeKey("OnePrestoMigration", mobileCountryCode, mobileNum);
            if (mobileNum != null && !mobileNum.equals(found.profile.getString("mobileNum"))) {
                // a new mobile number is confirmed by the code sent to it
                String otpValue = request.getString("otpValue");
                if (otpValue == null) {
                    reply.put("requiresOtp", true);
                    return reply;
                }
                if (!otpValue.equals(codes.get(otpKey))) {
                    return reply;
                }
            }
            codes.remove(otpKey);
            migrations.remove(migrationRefNum);
            confirmedShopLogins.remove(migrationRefNum);
            oldLogins.remove(found.accountRefNum);
            found.password = password;
            found.profile.put("name", request.getString("name"));
            found.profile.put("consumerName", request.getString("name"));
            if (email != null) {
                found.profile.put("email", email);
                server.addLogin(found, email.toLowerCase());
            }
            if (mobileNum != null) {
                found.profile.put("mobileCountryCode", mobileCountryCode);
                found.profile.put("mobileNum", mobileNum);
                server.addLogin(found, mobileNum);
            }
            String token = signIn(found);
            reply.put("success", true);
            reply.put("accountRefNum", token);
            reply.put("sessionToken", token);
            reply.put("txnPinCreated", found.profile.containsKey("transactionPin"));
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/login-verify-2fa")) {
            String token = request.getString("token");
            TwoFactorLink link = token == null ? null : links.get(token);
            BackendServer.Account found = named(request);
            boolean valid = link != null && link.account == found && link.secret.equals(request.getString("password"));
            JSONObject reply = new JSONObject();
            reply.put("validOtp", valid);
            reply.put("validToken", valid);
            reply.put("requireResetPassword", false);
            reply.put("walletEnabled", false);
            reply.put("completeProfile", false);
            reply.put("txnPinCreated", found != null && found.profile.containsKey("transactionPin"));
            if (!valid) {
                return reply;
            }
            links.remove(token);
            if (link.reset) {
                confirmedResets.put(found.accountRefNum, link.secret);
            } else {
                String session = signIn(found);
                reply.put("accountRefNum", session);
                reply.put("sessionToken", session);
            }
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/resend-2fa-email")) {
            BackendServer.Account found = named(request);
            TwoFactorLink pending = null;
            for (TwoFactorLink link : links.values()) {
                if (link.account == found) pending = link;
            }
            if (pending == null) {
                throw new BackendServer.ApiError(1007, "Your verification link has expired. Please log in again.");
            }
            sendLink(found, pending.reset, pending.secret);
            return new JSONObject();
        }
        if (path.endsWith("/v1/c/op/otp/send") || path.endsWith("/v1/c/op/email/otp/send")) {
            String otpType = request.getString("otpType");
            String email = request.getString("email");
            String mobileNum = request.getString("mobileNum");
            if (otpType == null || (mobileNum == null && email == null)) {
                throw new BackendServer.ApiError(1001, "Where to send the code is missing.");
            }
            String relatedRefNum = request.getString("relatedRefNum");
            if ("OnePrestoRegistration".equals(otpType) && !pendingSignUps.containsKey(String.valueOf(relatedRefNum))) {
                throw new BackendServer.ApiError(1004, "Registration not found, please start again.");
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            String key = mobileNum != null ? codeKey(otpType, request.getString("mobileCountryCode"), mobileNum)
                    : codeKey(otpType, null, email.toLowerCase());
            codes.put(key, code);
            JSONObject reply = new JSONObject();
            reply.put("otpRefNum", UUID.randomUUID().toString());
            reply.put("expirySeconds", 180);
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/forget-password/finalize") || path.endsWith("/v1/c/op/user/forget-pin/finalize")) {
            // First call: the code alone is checked; second call (with the new password or PIN): the
            // code is checked again, used up, and the new secret kept.
            boolean pin = path.endsWith("/forget-pin/finalize");
            String email = request.getString("email");
            String mobileNum = request.getString("mobileNum");
            BackendServer.Account found = email != null ? server.accountByLogin(email.toLowerCase())
                    : mobileNum == null ? null : server.accountByLogin(mobileNum);
            String otpType = pin ? "OnePrestoForgetPin" : "OnePrestoForgetPassword";
            String key = email != null ? codeKey(otpType, null, email.toLowerCase())
                    : codeKey(otpType, request.getString("mobileCountryCode"), mobileNum);
            String code = codes.get(key);
            JSONObject reply = new JSONObject();
            boolean valid = found != null && code != null && code.equals(request.getString("otpValue"));
            reply.put("validOtp", valid);
            reply.put("verification2faRequired", false);
            reply.put("email", found == null ? null : found.profile.getString("email"));
            String secret = request.getString(pin ? "txnPin" : "password");
            if (valid && twoFactor.contains(found.accountRefNum) && !code.equals(confirmedResets.get(found.accountRefNum))) {
                // the reset waits for the emailed link (login-verify-2fa with the code as its secret)
                if (secret == null) sendLink(found, true, code);
                reply.put("verification2faRequired", true);
                reply.put("success", false);
                return reply;
            }
            reply.put("success", valid && secret != null);
            if (valid && secret != null) {
                codes.remove(key);
                confirmedResets.remove(found.accountRefNum);
                if (pin) {
                    found.profile.put("transactionPin", secret); // where the account and wallet parts keep it
                } else {
                    found.password = secret;
                }
            }
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/forget-pin/verify")) {
            String mobileNum = request.getString("mobileNum");
            BackendServer.Account found = mobileNum == null ? null : server.accountByLogin(mobileNum);
            if (found == null) {
                throw new BackendServer.ApiError(1003, "No account is registered with this mobile number.");
            }
            JSONObject reply = new JSONObject();
            reply.put("userId", found.accountRefNum);
            reply.put("idpName", "OnePresto");
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/forget-password/verify")) {
            String email = request.getString("email");
            String login = email != null ? email.toLowerCase() : request.getString("mobileNum");
            BackendServer.Account found = login == null ? null : server.accountByLogin(login);
            if (found == null) {
                throw new BackendServer.ApiError(1003, "No account is registered with this " + (email != null ? "email." : "mobile number."));
            }
            JSONObject reply = new JSONObject();
            reply.put("userId", found.accountRefNum);
            reply.put("idpName", "OnePresto");
            reply.put("byEmail", email != null);
            return reply;
        }
        return null;
    }
}
