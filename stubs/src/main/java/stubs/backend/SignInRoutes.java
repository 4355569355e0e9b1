// Stand-in endpoints of sign-in, registration and onboarding (issue 7): the login methods the
// general info offers, sign-up start, one-time codes and the forgotten-password check. Codes are
// kept in memory per mobile number or email; nothing is sent anywhere.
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
    /** Transaction PINs by account reference. */
    private final Map<String, String> transactionPins = new ConcurrentHashMap<>();
    /** Accounts whose next login must be confirmed by a code (a login from a device not seen before), by reference. */
    private final java.util.Set<String> verifyNextLogin = ConcurrentHashMap.newKeySet();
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

    /** Sets an account's transaction PIN, as the PIN set-up screen would. */
    public static void setTransactionPin(BackendServer server, BackendServer.Account account, String pin) {
        server.part(SignInRoutes.class).transactionPins.put(account.accountRefNum, pin);
    }

    /** The mobile number of the account a sign-in session token belongs to, or null. */
    public static String sessionMobile(BackendServer server, String token) {
        BackendServer.Account account = token == null ? null : server.part(SignInRoutes.class).signedIn.get(token);
        return account == null ? null : account.profile.getString("mobileNum");
    }

    /** Whether the account of a mobile number (or email) now has that password, or with pin set, that transaction PIN. */
    public static boolean hasSecret(BackendServer server, String login, String secret, boolean pin) {
        BackendServer.Account account = server.accountByLogin(login);
        return account != null && secret.equals(pin ? server.part(SignInRoutes.class).transactionPins.get(account.accountRefNum)
                : account.password);
    }

    /** Makes the account's next login wait for a code sent to its mobile (the login verify step). */
    public static void requireLoginVerification(BackendServer server, BackendServer.Account account) {
        server.part(SignInRoutes.class).verifyNextLogin.add(account.accountRefNum);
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
            if (server.accountByLogin(mobileNum) != null) {
                reply.put("idpExists", "OnePresto");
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
            BackendServer.Account created = server.seedUser(mobileCountryCode, mobileNum, signUp.getString("email"), null, null);
            String token = signIn(created);
            reply.put("validOtp", true);
            reply.put("accountRefNum", token);
            reply.put("sessionToken", token);
            return reply;
        }
        if (path.endsWith("/v1/c/op/user/login")) {
            // loginMethod PASS / PIN / SMS with mobileCountryCode + mobileNum, or EMAIL with email;
            // "password" holds the password, PIN or SMS code.
            String method = String.valueOf(request.getString("loginMethod"));
            String email = request.getString("email");
            String login = "EMAIL".equals(method) ? (email == null ? null : email.toLowerCase()) : request.getString("mobileNum");
            BackendServer.Account found = login == null ? null : server.accountByLogin(login);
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
                valid = secret.equals(transactionPins.get(found.accountRefNum));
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
            if (verifyNextLogin.contains(found.accountRefNum)) {
                // no session yet: the app asks for the code (otpType OnePrestoLogin) and calls login-verify
                reply.put("verificationRequired", true);
                return reply;
            }
            String token = signIn(found);
            reply.put("prestoId", token);
            reply.put("sessionToken", token);
            reply.put("txnPinCreated", transactionPins.containsKey(found.accountRefNum));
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
            reply.put("txnPinCreated", transactionPins.containsKey(found.accountRefNum));
            return reply;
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
            reply.put("success", valid && secret != null);
            if (valid && secret != null) {
                codes.remove(key);
                if (pin) {
                    transactionPins.put(found.accountRefNum, secret);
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
