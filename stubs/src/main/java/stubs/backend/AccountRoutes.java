// The account, settings and KYC endpoints of the stand-in backend: profile and settings updates,
// password change, one-time codes for signed-in changes, biometric login (credential and KYC
// status: WalletRoutes; friends: FriendsRoutes).
package stubs.backend;

import com.alibaba.fastjson.JSONObject;

import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AccountRoutes implements BackendServer.Routes {
    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    /** The last one-time code sent to a signed-in account, by "accountRefNum:otpType". */
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    AccountRoutes(BackendServer server) {
        this.server = server;
    }

    /** The account part of the given stand-in. */
    public static AccountRoutes of(BackendServer server) {
        return server.part(AccountRoutes.class);
    }

    /** The account's profile as the stand-in keeps it (settings, name, email, mobile...). */
    public JSONObject profile(BackendServer.Account account) {
        return account.profile;
    }

    /** Whether the account's password is the given one. */
    public boolean hasPassword(BackendServer.Account account, String password) {
        return password.equals(account.password);
    }

    /** The last one-time code of the type sent to the signed-in account, as its owner reads it off the SMS. */
    public String lastCode(BackendServer.Account account, String otpType) {
        return codes.get(account.accountRefNum + ":" + otpType);
    }

    /** Checks and uses up the account's one-time code of the type. */
    private void useCode(BackendServer.Account account, String otpType, String otpValue) throws BackendServer.ApiError {
        String key = account.accountRefNum + ":" + otpType;
        if (otpValue == null || !otpValue.equals(codes.get(key))) {
            throw new BackendServer.ApiError(1201, "The OTP is invalid or has expired.");
        }
        codes.remove(key);
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/c/op/profile/password/update")) {
            loggedIn(account);
            String newPassword = request.getString("newPassword");
            if (account.password == null || !account.password.equals(request.getString("currentPassword"))) {
                throw new BackendServer.ApiError(1101, "Your current password is incorrect.");
            }
            if (newPassword == null || newPassword.isEmpty() || !newPassword.equals(request.getString("confirmNewPassword"))) {
                throw new BackendServer.ApiError(1102, "The new passwords do not match.");
            }
            account.password = newPassword;
            return new JSONObject();
        }
        if (path.endsWith("/c/account/otp/send")) {
            String otpType = request.getString("otpType");
            if (otpType == null) throw new BackendServer.ApiError(1001, "otpType is required.");
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(loggedIn(account).accountRefNum + ":" + otpType, code);
            JSONObject reply = new JSONObject();
            reply.put("otpRefNum", otpType + "-" + code.hashCode());
            return reply;
        }
        if (path.endsWith("/c/profile/biometric/update")) {
            JSONObject reply = new JSONObject();
            if (request.getBooleanValue("allowBiometric")) {
                useCode(loggedIn(account), "Biometric", request.getString("otpValue"));
                byte[] token = new byte[24];
                random.nextBytes(token);
                account.profile.put("bioToken", Base64.getEncoder().encodeToString(token));
                reply.put("bioToken", account.profile.getString("bioToken"));
            } else {
                loggedIn(account).profile.remove("bioToken");
            }
            account.profile.put("allowBiometric", request.getBooleanValue("allowBiometric"));
            reply.put("allowBiometric", account.profile.getBooleanValue("allowBiometric"));
            return reply;
        }
        if (path.endsWith("/c/op/profile/email/update/otp") || path.endsWith("/c/op/profile/email/update")) {
            String email = request.getString("email");
            if (!loggedIn(account).password.equals(request.getString("password"))) {
                throw new BackendServer.ApiError(1443, "The password is incorrect.");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BackendServer.ApiError(1456, "Please enter a valid email address.");
            }
            BackendServer.Account owner = server.accountByLogin(email.toLowerCase());
            if (owner != null && owner != account) {
                throw new BackendServer.ApiError(1456, "This email address is already in use.");
            }
            String otpType = "UpdateEmail:" + email.toLowerCase();
            if (path.endsWith("/otp")) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(account.accountRefNum + ":" + otpType, code);
                JSONObject reply = new JSONObject();
                reply.put("otpRefNum", otpType + "-" + code.hashCode());
                return reply;
            }
            useCode(account, otpType, request.getString("otpValue"));
            account.profile.put("email", email);
            account.profile.put("emailVerified", true);
            return new JSONObject(account.profile);
        }
        if (path.endsWith("/c/op/profile/mobile-num/change")) {
            String mobileCountryCode = request.getString("newMobileCountryCode");
            String mobileNum = request.getString("newMobileNum");
            String current = loggedIn(account).profile.getString("mobileNum");
            // an account without a mobile number adds one (AddMobileActivity) without its password
            if (current != null && !current.isEmpty() && !String.valueOf(account.password).equals(request.getString("password"))) {
                throw new BackendServer.ApiError(1443, "The password is incorrect.");
            }
            BackendServer.Account owner = mobileNum == null ? null : server.accountByLogin(mobileNum);
            if (owner != null) {
                throw new BackendServer.ApiError(1457, "This mobile number is already in use.");
            }
            JSONObject reply = new JSONObject();
            String otpValue = request.getString("otpValue");
            if (otpValue == null || otpValue.isEmpty()) {
                reply.put("relatedRefNum", account.accountRefNum);
                return reply;
            }
            // the code the sign-in part's /v1/c/op/otp/send sent to the new number
            String sent = server.part(SignInRoutes.class).lastCode("OnePrestoUpdateMobile", mobileCountryCode, mobileNum);
            reply.put("validOtp", otpValue.equals(sent));
            if (otpValue.equals(sent)) {
                account.profile.put("mobileCountryCode", mobileCountryCode);
                account.profile.put("mobileNum", mobileNum);
                server.addLogin(account, mobileNum);
            }
            return reply;
        }
        if (path.endsWith("/c/op/account/txn-pin/update")) {
            if (!loggedIn(account).password.equals(request.getString("password"))) {
                throw new BackendServer.ApiError(1443, "The password is incorrect.");
            }
            String pin = request.getString("txnPin");
            if (pin == null || !pin.matches("\\d{6}")) {
                throw new BackendServer.ApiError(1301, "The transaction PIN must be 6 digits.");
            }
            // kept where the wallet part's PIN set-up keeps it (WalletRoutes.setTransactionPin)
            account.profile.put("transactionPin", pin);
            JSONObject reply = new JSONObject();
            reply.put("txnPinCreated", true);
            return reply;
        }
        if (path.endsWith("/c/profile/terminate")) {
            String reason = request.getString("accountTerminateRsn");
            if (reason == null || reason.trim().length() < 6) {
                throw new BackendServer.ApiError(1501, "Please tell us why you are leaving.");
            }
            JSONObject reply = new JSONObject();
            // money left in the wallet keeps the membership open until it is withdrawn
            if (server.part(WalletRoutes.class).money(loggedIn(account)) > 0) {
                reply.put("status", "Pending withdrawal of the wallet balance.");
                return reply;
            }
            account.profile.put("status", "Terminated");
            account.profile.put("terminateReason", reason);
            reply.put("status", "Terminated");
            return reply;
        }
        if (path.endsWith("/c/profile/setting/update")) {
            for (String key : new String[] {"notifiable", "discoverable", "allowMarketing"}) {
                loggedIn(account).profile.put(key, request.getBooleanValue(key));
            }
            return new JSONObject();
        }
        if (path.endsWith("/c/op/profile/detail/update")) {
            for (String key : new String[] {"consumerName", "birthday", "gender", "consumerAddress"}) {
                if (request.containsKey(key)) loggedIn(account).profile.put(key, request.get(key));
            }
            return new JSONObject(account.profile);
        }
        return null;
    }

    private static BackendServer.Account loggedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
