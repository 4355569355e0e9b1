// The account, settings and KYC endpoints of the stand-in backend: profile and settings updates,
// password change, one-time codes for signed-in changes, biometric login (credential and KYC
// status: WalletRoutes; friends: FriendsRoutes).
package stubs.backend;

import com.alibaba.fastjson.JSONArray;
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

    /** The uploaded profile pictures, by file name, served under /img/avatar/. */
    private final Map<String, byte[]> photos = new ConcurrentHashMap<>();

    /** The faces read off the uploaded KYC photos, by their (S3) reference. */
    private final Map<String, int[]> faces = new ConcurrentHashMap<>();

    AccountRoutes(BackendServer server) {
        this.server = server;
        // how often a member may change the mobile number and the email address (the change
        // screens tell it), and the partner page the account tab's "Be our partner" opens in the
        // phone's browser
        server.generalInfo().put("mobileNumResetIntervalInMonth", 3);
        server.generalInfo().put("emailResetIntervalInMonth", 12);
        server.generalInfo().put("beOurPartner", server.url() + "/web/partner");
        server.serve("/img/avatar/", exchange -> {
            byte[] photo = photos.get(exchange.getRequestURI().getPath().substring("/img/avatar/".length()));
            exchange.getResponseHeaders().add("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(photo == null ? 404 : 200, photo == null ? -1 : photo.length);
            if (photo != null) exchange.getResponseBody().write(photo);
            exchange.close();
        });
    }

    /** The picture at a profile's avatarPath, as uploaded, or null. */
    public byte[] photo(String avatarPath) {
        return avatarPath == null ? null : photos.get(avatarPath.substring(avatarPath.lastIndexOf('/') + 1));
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

    /**
     * The account tab's widgets (accountLayout, read as MallWidgetBeans): a member's voucher orders and
     * everyone's carrots, with the figures the rewards part keeps; each opens its screen by the app's
     * own link (MainActivity's types "redemption" and "carrotslanding").
     */
    private JSONArray accountLayout(BackendServer.Account account) {
        RewardsRoutes rewards = server.part(RewardsRoutes.class);
        JSONArray layout = new JSONArray();
        if (account != null) {
            JSONObject vouchers = accountWidgetItem("My vouchers (" + rewards.voucherOrderCount(account) + ")", "redemption");
            vouchers.put("styleType", "order-horizontal");
            vouchers.put("numOrderColumns", 1);
            layout.add(accountWidget("AW1", "orders", "My orders", vouchers));
        }
        JSONObject carrots = accountWidgetItem(account == null ? "Carrots" : rewards.carrotBalance(account) + " carrots", "carrotslanding");
        carrots.put("subtitle", "Check in daily to collect more");
        layout.add(accountWidget("AW2", "carrot-loyalty", "Carrots", carrots));
        return layout;
    }

    private static JSONObject accountWidget(String refNum, String type, String title, JSONObject item) {
        item.put("widgetItemRefNum", refNum + "-1");
        JSONObject widget = new JSONObject();
        widget.put("widgetRefNum", refNum);
        widget.put("widgetType", type);
        widget.put("title", title);
        JSONArray items = new JSONArray();
        items.add(item);
        widget.put("items", items);
        return widget;
    }

    private static JSONObject accountWidgetItem(String title, String linkType) {
        JSONObject item = new JSONObject();
        item.put("title", title);
        item.put("contentType", "url");
        item.put("contentUrl", "https://" + SignInRoutes.LINK_HOST + "/open?type=" + linkType);
        return item;
    }

    @Override
    public JSONObject route(String path, JSONObject request, BackendServer.Account account) throws BackendServer.ApiError {
        if (path.endsWith("/v1/c/screen-layout/widgets")) {
            // the account tab's layout joins the home's and the wallet's screen layouts
            JSONObject reply = server.part(HomeRoutes.class).route(path, request, account);
            reply.put("accountLayout", accountLayout(account).toJSONString());
            return reply;
        }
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
            String oldEmail = account.profile.getString("email");
            server.changeLogin(account, oldEmail == null ? null : oldEmail.toLowerCase(), email.toLowerCase());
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
                server.changeLogin(account, account.profile.getString("mobileNum"), mobileNum);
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
        if (path.endsWith("/c/profile/photo/update")) {
            String data = request.getString("avatarPhotoData");
            if (data == null || data.isEmpty()) {
                throw new BackendServer.ApiError(1601, "Please choose a picture.");
            }
            String ext = request.getString("avatarPhotoExtension");
            String name = loggedIn(account).accountRefNum + "-" + photos.size() + "." + (ext == null || ext.isEmpty() ? "jpg" : ext);
            photos.put(name, Base64.getDecoder().decode(data.replaceAll("\\s", "")));
            account.profile.put("avatarPath", server.url() + "/img/avatar/" + name);
            JSONObject reply = new JSONObject();
            reply.put("avatarPath", account.profile.getString("avatarPath"));
            return reply;
        }
        if (path.endsWith("/c/op/profile/email/setup/otp") || path.endsWith("/c/op/profile/email/setup")) {
            String email = request.getString("email");
            if (loggedIn(account).profile.getBooleanValue("emailVerified")) {
                throw new BackendServer.ApiError(1455, "An email address is already set up.");
            }
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new BackendServer.ApiError(1456, "Please enter a valid email address.");
            }
            BackendServer.Account owner = server.accountByLogin(email.toLowerCase());
            if (owner != null && owner != account) {
                throw new BackendServer.ApiError(1456, "This email address is already in use.");
            }
            String otpType = "SetupEmail:" + email.toLowerCase();
            if (path.endsWith("/otp")) {
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(account.accountRefNum + ":" + otpType, code);
                JSONObject reply = new JSONObject();
                reply.put("otpRefNum", otpType + "-" + code.hashCode());
                return reply;
            }
            useCode(account, otpType, request.getString("otpValue"));
            String oldEmail = account.profile.getString("email");
            server.changeLogin(account, oldEmail == null ? null : oldEmail.toLowerCase(), email.toLowerCase());
            account.profile.put("email", email);
            account.profile.put("emailVerified", true);
            return new JSONObject(account.profile);
        }
        if (path.endsWith("/c/op/profile/password/setup")) {
            if (loggedIn(account).password != null) {
                throw new BackendServer.ApiError(1103, "A password is already set up: change it in the settings.");
            }
            String newPassword = request.getString("newPassword");
            if (newPassword == null || newPassword.length() < 8 || !newPassword.equals(request.getString("confirmNewPassword"))) {
                throw new BackendServer.ApiError(1102, "The new passwords do not match.");
            }
            account.password = newPassword;
            return new JSONObject();
        }
        if (path.endsWith("/c/account/kyc-lookups")) {
            loggedIn(account);
            return kycLookups();
        }
        if (path.endsWith("/c/account/cdd-temp-status")) {
            JSONObject saved = loggedIn(account).profile.getJSONObject("cddTemp");
            JSONObject reply = saved == null ? new JSONObject() : new JSONObject(saved);
            reply.putIfAbsent("useResidentialAsMailingAddress", false); // nothing saved yet: the forms start empty
            return reply;
        }
        if (path.endsWith("/c/account/cdd-temp")) {
            // a page of the forms, kept until the whole set is submitted
            JSONObject saved = loggedIn(account).profile.getJSONObject("cddTemp");
            if (saved == null) account.profile.put("cddTemp", saved = new JSONObject());
            for (Map.Entry<String, Object> field : request.entrySet()) {
                if (field.getValue() != null && !"".equals(field.getValue())) saved.put(field.getKey(), field.getValue());
            }
            return new JSONObject(saved);
        }
        if (path.endsWith("/c/account/cdd")) {
            loggedIn(account).profile.put("cdd", checkedCdd(request));
            account.profile.put("cddStatus", "Pending");
            account.profile.remove("cddRejectedFields");
            return kycStatus(account);
        }
        if (path.endsWith("/c/face-recog/detection")) {
            // the document's photo: kept when it shows a face, its reference for the comparison and the submission
            int[] face = face(request.getString("base64Img"));
            if (face == null) throw new BackendServer.ApiError(1711, "No face was found on the photo. Please take it again.");
            String ref = "S3-" + loggedIn(account).accountRefNum + "-" + faces.size();
            faces.put(ref, face);
            JSONObject reply = new JSONObject();
            reply.put("s3ItemRefNum", ref);
            return reply;
        }
        if (path.endsWith("/c/face-recog/comparison")) {
            // the selfie against the document's face: the same person when their faces' colours agree
            loggedIn(account);
            int[] source = faces.get(String.valueOf(request.getString("sourceS3ItemRefNum")));
            if (source == null) throw new BackendServer.ApiError(1712, "Please take the photo of your document first.");
            int[] target = face(request.getString("targetBase64Img"));
            if (target == null) throw new BackendServer.ApiError(1711, "No face was found on the photo. Please take it again.");
            double distance = Math.sqrt(Math.pow(source[0] - target[0], 2) + Math.pow(source[1] - target[1], 2) + Math.pow(source[2] - target[2], 2));
            if (distance > 40) throw new BackendServer.ApiError(1713, "Your face does not match the photo on your document.");
            String ref = "S3-" + account.accountRefNum + "-" + faces.size();
            faces.put(ref, target);
            JSONObject reply = new JSONObject();
            reply.put("sourceS3ItemRefNum", request.getString("sourceS3ItemRefNum"));
            reply.put("targetS3ItemRefNum", ref);
            reply.put("matchedFacesSimilarity", java.util.Collections.singletonList(new java.math.BigDecimal(100 - distance / 4.5).setScale(2, java.math.RoundingMode.HALF_UP)));
            reply.put("targetBoundingBoxArr", new com.alibaba.fastjson.JSONArray());
            return reply;
        }
        if (path.endsWith("/c/account/kyc")) {
            String idType = request.getString("idType");
            if (idType == null || idType.isEmpty()) {
                throw new BackendServer.ApiError(1701, "Please choose your identity document.");
            }
            loggedIn(account).profile.put("cdd", checkedCdd(request));
            account.profile.put("kycDocument", request);
            account.profile.put("idType", idType);
            // the name and number on the document, as the profile reply carries them (a prize claim's payee)
            account.profile.put("realName", request.getString("realName"));
            account.profile.put("nricPassport", request.getString("nricPassport"));
            account.profile.put("kycStatus", "Pending");
            account.profile.put("cddStatus", "Pending");
            account.profile.remove("rejectedFields");
            account.profile.remove("cddRejectedFields");
            return kycStatus(account);
        }
        if (path.endsWith("/c/op/profile/detail/update")) {
            for (String key : new String[] {"consumerName", "birthday", "gender", "consumerAddress"}) {
                if (request.containsKey(key)) loggedIn(account).profile.put(key, request.get(key));
            }
            return new JSONObject(account.profile);
        }
        return null;
    }

    /**
     * The stand-in's face reader: a face is the picture's skin-toned part, the pixels neither
     * paper-light nor print-dark; its mean colour tells one face from another. Null when the
     * picture is missing, unreadable or has too little of that (a blank or covered shot).
     */
    private static int[] face(String base64) {
        if (base64 == null || base64.isEmpty()) return null;
        try {
            java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)));
            if (picture == null) return null;
            long r = 0, g = 0, b = 0, n = 0;
            for (int y = 0; y < picture.getHeight(); y++) {
                for (int x = 0; x < picture.getWidth(); x++) {
                    int rgb = picture.getRGB(x, y), pr = rgb >> 16 & 0xff, pg = rgb >> 8 & 0xff, pb = rgb & 0xff;
                    int max = Math.max(pr, Math.max(pg, pb)), min = Math.min(pr, Math.min(pg, pb));
                    if (max < 60 || min > 200 || max - min < 30) continue; // paper, print or grey background
                    r += pr; g += pg; b += pb; n++;
                }
            }
            if (n * 50 < (long) picture.getWidth() * picture.getHeight()) return null;
            return new int[] {(int) (r / n), (int) (g / n), (int) (b / n)};
        } catch (java.io.IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** The due-diligence fields of a submission: an address with its country, state and city from the lookups, and the employment answers. */
    private JSONObject checkedCdd(JSONObject request) throws BackendServer.ApiError {
        JSONObject cdd = new JSONObject();
        for (String key : new String[] {"residentialAddressCountry", "residentialAddressState", "residentialAddressCity",
                "residentialAddressZipCode", "residentialAddress", "useResidentialAsMailingAddress", "mailingAddressCountry",
                "mailingAddressState", "mailingAddressCity", "mailingAddressZipCode", "mailingAddress", "employmentType",
                "businessNatureKey", "transactionPurpose", "otherTransactionPurpose", "employerName", "occupationKey", "otherOccupation"}) {
            if (request.get(key) != null) cdd.put(key, request.get(key));
        }
        String address = cdd.getString("residentialAddress");
        if (address == null || address.trim().isEmpty() || cdd.getString("residentialAddressCountry") == null) {
            throw new BackendServer.ApiError(1702, "Please fill in your residential address.");
        }
        if (cdd.getString("employmentType") == null || cdd.getString("transactionPurpose") == null) {
            throw new BackendServer.ApiError(1703, "Please fill in your employment details.");
        }
        return cdd;
    }

    /** The account's verification status, as /c/account/kyc-status gives it. */
    private static JSONObject kycStatus(BackendServer.Account account) {
        JSONObject status = new JSONObject();
        status.put("verificationStatus", account.profile.getString("kycStatus") == null ? "Unverified" : account.profile.getString("kycStatus"));
        status.put("allowBasicWallet", true);
        for (String key : new String[] {"cddStatus", "idType", "rejectedFields", "cddRejectedFields", "message"}) {
            if (account.profile.containsKey(key)) status.put(key, account.profile.get(key));
        }
        return status;
    }

    /** The due-diligence forms' choices: employment types, business natures, occupations, purposes, and countries with their states and cities. */
    private static JSONObject kycLookups() {
        JSONObject lookups = new JSONObject();
        lookups.put("employmentTypes", choices("Private employee", "PRIVATE_EMPLOYEE", "Government employee", "GOVERNMENT_EMPLOYEE",
                "Self-employed", "SELF_EMPLOYED", "Employer", "EMPLOYER", "Student", "STUDENT", "Unemployed", "UNEMPLOYED"));
        lookups.put("businessNatures", choices("Retail", "628", "Finance", "640", "Education", "850"));
        lookups.put("occupations", choices("Engineer", "4", "Teacher", "7", "Others", "45"));
        lookups.put("transactionPurposes", choices("Daily spending", "DAILY_SPENDING", "Bill payments", "BILL_PAYMENTS", "Others", "OTHER"));
        com.alibaba.fastjson.JSONArray countries = new com.alibaba.fastjson.JSONArray();
        countries.add(country("Malaysia", "Selangor", new String[] {"Shah Alam", "Petaling Jaya", "Subang Jaya"},
                "Kuala Lumpur", new String[] {"Kuala Lumpur"}, "Penang", new String[] {"George Town", "Butterworth"}));
        countries.add(country("Singapore", "Central", new String[] {"Singapore"}));
        lookups.put("countries", countries);
        return lookups;
    }

    private static com.alibaba.fastjson.JSONArray choices(String... textValue) {
        com.alibaba.fastjson.JSONArray list = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < textValue.length; i += 2) {
            JSONObject choice = new JSONObject();
            choice.put("text", textValue[i]);
            choice.put("value", textValue[i + 1]);
            list.add(choice);
        }
        return list;
    }

    private static JSONObject country(String name, Object... stateCities) {
        com.alibaba.fastjson.JSONArray states = new com.alibaba.fastjson.JSONArray();
        for (int i = 0; i < stateCities.length; i += 2) {
            JSONObject state = new JSONObject();
            state.put("name", stateCities[i]);
            state.put("cities", java.util.Arrays.asList((String[]) stateCities[i + 1]));
            states.add(state);
        }
        JSONObject country = new JSONObject();
        country.put("name", name);
        country.put("states", states);
        return country;
    }

    private static BackendServer.Account loggedIn(BackendServer.Account account) throws BackendServer.ApiError {
        if (account == null) {
            throw new BackendServer.ApiError(1006, "Session expired, please log in again.");
        }
        return account;
    }
}
