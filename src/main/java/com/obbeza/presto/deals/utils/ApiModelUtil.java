/*
 * Turns plain arguments and request beans into JSON request bodies and pairs each with an endpoint
 * path appended to baseUrl. Bodies are built in three ways: most methods fill a fastjson
 * JSONObject key by key, some convert a whole bean with JSON.toJSON, and a few serialize through a
 * Moshi adapter and post the resulting string. The same path is sometimes reached from several
 * methods with different body shapes, for example the two friend-request overloads or the two
 * login methods. getTransactionDetailGeneric picks both the path and the body keys from a
 * transaction's type string and from whether its request reports other info. The requestCallback
 * field is one anonymous instance held by each ApiModelUtil and shared by every call that passes
 * it.
 */
package com.obbeza.presto.deals.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.ChangeMobileNumRequest;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.IdentityDocument;
import com.obbeza.presto.deals.bean.PaTransaction;
import com.obbeza.presto.deals.bean.UpdatePasswordRequest;
import com.obbeza.presto.deals.bean.VcTransaction;
import com.obbeza.presto.deals.ui.friends.velnetia.ContactItem;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPArgs;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPChangeMobile;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmail;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotPassword;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPForgotTransactionPin;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPLoginVerify;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMigration;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile;
import com.obbeza.presto.deals.ui.generic.otp.args.OTPRegistration;
import com.obbeza.presto.deals.ui.generic.otp.typedstrategies.OTPStrategyType;
import com.obbeza.presto.deals.ui.kyc.flow.additionalcdd.rpc.CDDInfo;
import com.obbeza.presto.deals.ui.nordemex.onepresto.authentication.remote.LoginVerify2faRequest;
import com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword.ForgotPasswordInputType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.login.LoginType;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote.SRLoginRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.AccountMigrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.FinalizeRegistrationRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotPasswordFinalizeRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.ForgotTransactionPinFinalizeRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyRequest;
import com.obbeza.presto.deals.ui.nordemex.rpc.PasswordModel;
import com.obbeza.presto.deals.ui.nordemex.rpc.RegistrationFinalModel;
import com.obbeza.presto.deals.ui.nordemex.rpc.RegistrationModel;
import com.obbeza.presto.deals.ui.wallet.main.details.credits.topup.CreditsTopUpRequest;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.Transaction;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TransactionListType;
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.TxnHistoryPagination;

import java.util.ArrayList;
import java.util.List;

import app.http.ApiClient;
import app.http.RequestCallback;
import app.otp.strategy.OtpStrategy;
import io.reactivex.Observable;
import registration.SRFinalizeRegistrationRequest;
import registration.RegistrationOtpRequest;
import syvivia.SyviviaEmailRequest;
import app.transaction.type.TransactionTypes;
import transactionhistory.ui.TxnDetailRequest;
import app.user.User;
import wallet.withdraw.model.WithdrawArgument;

/**
 * Builds the JSON body and URL for each backend call and hands them to ApiClient. Each method
 * returns the client's Observable, and sending and response handling stay with ApiClient. Methods
 * that take no token use the post overloads without one. Methods that pass null rather than
 * requestCallback do not attach the shared loginError hook.
 */
public class ApiModelUtil {

    /**
     * Set once in the constructor. Every path below starts with a slash and is concatenated
     * directly, so this root must not end with a slash. The two reward-code methods use their own
     * literal URL and are not affected when this value changes.
     */
    private final String baseUrl;
    /**
     * Every request goes through this client. The class itself keeps no response state, so the
     * methods do not depend on the order in which they are called.
     */
    private final ApiClient apiService;
    /**
     * Package-private, so only code in the utils package can create an instance. The base URL is
     * fixed here and is not a parameter.
     */
    ApiModelUtil(ApiClient apiService) {
        this.baseUrl = "https://api.shop.example/v2";
        this.apiService = apiService;
    }
    public Observable<JSONObject> verify2faToken(LoginVerify2faRequest request) {
        // Serialized with the Moshi adapter for LoginVerify2faRequest, so the body keys follow
        // that class's adapter rather than names written out here. The string overload postString
        // takes no callback argument, and null is passed as the token.
        String toJson = MoshiJsonLibUtil.Companion.getInstance().adapter(LoginVerify2faRequest.class).toJson(request);
        return apiService.postString(null,baseUrl + "/v1/c/op/user/login-verify-2fa", toJson);
    }

    public Observable<JSONObject> downloadInvoice(String loginToken, String invoiceType,String relatedRecordRefNum) {
        // Builds the two-key body and passes it to the JSONObject overload, so both forms share
        // one path and the requestCallback hook.
        JSONObject body = new JSONObject();
        body.put("invoiceType", invoiceType);
        body.put("relatedRecordRefNum", relatedRecordRefNum);
        return downloadInvoice(loginToken, body);
    }

    public Observable<JSONObject> downloadInvoice(String loginToken, JSONObject body) {
        // Posts the caller's body as given. Nothing is added to it or checked, so the caller must
        // supply every key the endpoint needs.
        return apiService.post(loginToken, baseUrl + "/c/invoice", body, requestCallback);
    }

    public Observable<JSONObject> terminateMembership(String token, String accountRefNum) {
        String push = accountRefNum;
        JSONObject body = new JSONObject();
        body.put("accountRefNum", token);
        body.put("accountTerminateRsn", push);
        return apiService.post(token, baseUrl + "/c/profile/terminate", body, requestCallback);
    }

    public Observable<JSONObject> finalizeOPForgotPassword(ForgotPasswordFinalizeRequest request) {
        // Copies exactly five getters from the request. Any other field on
        // ForgotPasswordFinalizeRequest is not sent, and a null getter value is still put as a key
        // with a null value.
        JSONObject object = new JSONObject();
        object.put("email", request.getEmail());
        object.put("mobileCountryCode", request.getMobileCountryCode());
        object.put("mobileNum", request.getMobileNum());
        object.put("password", request.getPassword());
        object.put("otpValue", request.getOtpValue());
        return apiService.post(baseUrl+"/v1/c/op/user/forget-password/finalize", object, null);
    }

    public Observable<JSONObject> createOtp(String token, String otpType) {
        // The otpType string is sent exactly as given. The initOPSendOtp overloads instead derive
        // it from an OTPStrategyType value.
        JSONObject body = new JSONObject();
        body.put("otpType", otpType);
        return apiService.post(token, baseUrl + "/c/account/otp/send", body, requestCallback);
    }

    public Observable<JSONObject> setFavouritePaymentMethod(String token, String paymentMethodCode) {
        JSONObject body = new JSONObject();
        // The argument paymentMethodCode is sent under the key paymentMethod.
        body.put("paymentMethod", paymentMethodCode);
        return apiService.post(token, baseUrl + "/c/payment-methods/favourite ", body, requestCallback);
    }

    public Observable<JSONObject> redeemBatchRewardCode(String token, List<String> rewardCode) {
        // addAll copies the caller's list into a fastjson JSONArray in order. Duplicates are kept,
        // an empty list sends an empty array, and a null list throws NullPointerException before
        // any request is built.
        JSONArray rewardCodes = new JSONArray();
        rewardCodes.addAll(rewardCode);
        JSONObject body = new JSONObject();
        body.put("rewardCodes", rewardCodes);
        // Uses a full literal URL instead of baseUrl, so changing baseUrl does not move this call.
        return apiService.post(token, "https://api.shop.example/v2/c/reward-code/redeem-batch", body, requestCallback);
    }

    public Observable<JSONObject> initOPLogin(LoginType loginType, InitLoginRequest request) {
        JSONObject body = new JSONObject();
        // Each login type writes only its own credential keys. For example, LOGIN_WITH_FACEBOOK
        // sends just fbToken and no password. A type with no case posts an empty body, and a null
        // loginType throws NullPointerException at the switch.
        switch (loginType) {
            case LOGIN_WITH_EMAIL:
                body.put("email", request.getEmail());
                body.put("password", request.getPassword());
                break;
            case LOGIN_WITH_MOBILE:
                body.put("mobileCountryCode", request.getMobileCountryCode());
                body.put("mobileNum", request.getMobileNum());
                body.put("password", request.getPassword());

                break;
            case LOGIN_WITH_FACEBOOK:
                body.put("fbToken", request.getFbToken());
                break;
        }
        // All three login types post to the same path. The server can only tell them apart by
        // which keys are present.
        return apiService.post(baseUrl+"/v1/c/op/user/login", body, null);
    }

    public Observable<JSONObject> verifyOPForgotPassword(ForgotPasswordInputType forgotPasswordInputType, String mobileNum, String mobileCountryCode) {
        JSONObject body = new JSONObject();

        // For EMAIL the parameter named mobileNum carries the address and is sent under the email
        // key, and mobileCountryCode is ignored. For MOBILE both values are sent under their own
        // keys.
        switch (forgotPasswordInputType) {
            case MOBILE:
                body.put("mobileCountryCode", mobileCountryCode);
                body.put("mobileNum", mobileNum);
                break;
            case EMAIL:
                body.put("email", mobileNum);
                break;
        }

        return apiService.post(baseUrl + "/v1/c/op/user/forget-password/verify", body, null);
    }

    /**
     * The boolean bolIa is sent as the action value for the friend given by accountRefNum.
     */
    public Observable<JSONObject> friendFavourite(String token, String accountRefNum, boolean bolIa) {
        JSONObject body = new JSONObject();
        body.put("friendAccountRefNum", accountRefNum);
        body.put("action", bolIa);
        return apiService.post(token, baseUrl + "/c/friend-favourite/update", body, requestCallback);
    }

    public Observable<JSONObject> finalizeOPForgotTransactionPin(ForgotTransactionPinFinalizeRequest request) {
        // Copies the four reset fields from the request one by one. There is no token, because the
        // three-argument post overload is used.
        JSONObject object = new JSONObject();
        object.put("mobileCountryCode", request.getMobileCountryCode());
        object.put("mobileNum", request.getMobileNum());
        object.put("otpValue", request.getOtpValue());
        object.put("txnPin", request.getTxnPin());
        return apiService.post(baseUrl + "/v1/c/op/user/forget-pin/finalize", object, null);
    }

    public Observable<JSONObject> renvoRio(String token, String rewardCodes) {
        // Sends a single code under the singular key rewardCode. The batch method uses rewardCodes
        // as an array instead, and both use literal URLs rather than baseUrl.
        JSONObject body = new JSONObject();
        body.put("rewardCode", rewardCodes);
        return apiService.post(token, "https://api.shop.example/v2/c/reward-code/redeem", body, requestCallback);
    }

    public Observable<JSONObject> changeOPMobileNum(String token, ChangeMobileNumRequest request) {
        // The token is sent, but null is passed in place of requestCallback. The body pairs the
        // new mobile number with the current password and the OTP.
        JSONObject object = new JSONObject();
        object.put("newMobileCountryCode", request.getNewMobileCountryCode());
        object.put("newMobileNum", request.getNewMobileNum());
        object.put("password", request.getPassword());
        object.put("otpValue", request.getOtpValue());
        return apiService.post(token, baseUrl + "/c/op/profile/mobile-num/change", object, null);
    }

    /**
     * Takes the number before the country code, which is the reverse of the order in which they
     * appear in the body.
     */
    public Observable<JSONObject> verifyOPForgotTransactionPin(String mobileNum, String mobileCountryCode) {
        JSONObject object = new JSONObject();
        object.put("mobileCountryCode", mobileCountryCode);
        object.put("mobileNum", mobileNum);
        return apiService.post(baseUrl + "/v1/c/op/user/forget-pin/verify", object, null);
    }

    /**
     * Serialized through MoshiJsonLibUtil rather than built field by field, so the body keys follow
     * LoginVerifyRequest's own mapping.
     */
    public Observable<JSONObject> verifyOPLogin(LoginVerifyRequest request) {
        return apiService.postString(null, baseUrl + "/v1/c/op/user/login-verify",
                MoshiJsonLibUtil.toJSON(request, LoginVerifyRequest.class));
    }

    /**
     * Wraps one entry in the same requests array shape that the list overload builds. The mobile
     * fields and notes are empty strings, so the server has only accountRefNum to identify the
     * friend. The note text goes in senderMessage.
     */
    public Observable<JSONObject> sendFriendRequest(String token, String accountRefNum, String note) {
        JSONObject jo = new JSONObject();
        jo.put("mobileCountryCode", "");
        jo.put("mobileNum", "");
        jo.put("accountRefNum", accountRefNum);
        jo.put("notes", "");
        jo.put("senderMessage", note);
        JSONArray commonsJSONArray = new JSONArray();
        commonsJSONArray.add(jo);
        JSONObject jsonBody = new JSONObject();
        jsonBody.put("requests", commonsJSONArray);
        return apiService.post(token, baseUrl + "/c/friend/request/create", jsonBody, requestCallback);
    }

    public Observable<JSONObject> sendFriendRequest(String token, ArrayList<ContactItem> friendsList, String note) {
        JSONObject body = new JSONObject();
        JSONArray requests = new JSONArray();
        // Builds one request per ContactItem, in list order. The contact's display name becomes
        // notes, and the same senderMessage is repeated in every entry. An empty list posts an
        // empty requests array, and a null getFriend() throws NullPointerException mid-loop.
        for (int i = 0; i < friendsList.size(); i++) {
            JSONObject request = new JSONObject();
            request.put("mobileCountryCode", friendsList.get(i).getFriend().getMobileCountryCode());
            request.put("mobileNum", friendsList.get(i).getFriend().getMobileNum());
            request.put("accountRefNum", friendsList.get(i).getFriend().getFriendAccountRefNum());
            request.put("notes", friendsList.get(i).getContactName());
            request.put("senderMessage", note);
            requests.add(request);
        }
        body.put("requests", requests);

        return apiService.post(token, baseUrl + "/c/friend/request/create", body, requestCallback);
    }

    public Observable<JSONObject> finalise(String registrationToken, String otpValue, String bioValue) {
        JSONObject body = new JSONObject();
        body.put("registrationToken", registrationToken);
        body.put("otpValue", otpValue);
        // The bioValue parameter is sent under the key transactionId.
        body.put("transactionId", bioValue);

        return apiService.post(baseUrl + "/c/account/register/finalise", body, null);
    }

    public Observable<JSONObject> initOPSendOtp(OtpStrategy otpStrategy, boolean isEmail) {
        JSONObject body = new JSONObject();
        // otpType is written before insertParams runs. Any key the strategy writes with the same
        // name replaces it, because JSONObject.put overwrites.
        body.put("otpType", otpStrategy.getStrategyType().getValue());
        otpStrategy.insertParams(body);
        // isEmail only selects which of the two send paths is used. The body is the same either
        // way.
        String url = !isEmail ? "/v1/c/op/otp/send" : "/v1/c/op/email/otp/send";
        return apiService.post(baseUrl + url, body, null);
    }

    public Observable<JSONObject> initOPSendOtp(OTPArgs args, OTPStrategyType type, boolean isEmail) {
        // The body comes entirely from buildOtpBody. The same isEmail path rule as the strategy
        // overload then decides the endpoint.
        JSONObject body = buildOtpBody(args, type);
        String url = !isEmail ? "/v1/c/op/otp/send" : "/v1/c/op/email/otp/send";
        return apiService.post(baseUrl + url, body, null);
    }

    // Fills the OTP request body with the fields the given OTP flow needs.
    private JSONObject buildOtpBody(OTPArgs args, OTPStrategyType type) {
        JSONObject body = new JSONObject();
        // Set before the switch, so every type, including those that reach the default case, sends
        // at least otpType.
        body.put("otpType", type.getValue());
        // Each case casts args to the subclass for its type. Passing an OTPArgs that does not
        // match the type throws ClassCastException before any key is added.
        switch (type) {
            case REGISTER: {
                OTPRegistration registration = (OTPRegistration) args;
                body.put("relatedRefNum", registration.getOtpMobileWithRef().getRelatedRefNum());
                body.put("mobileCountryCode", registration.getOtpMobileWithRef().getCountryCode());
                body.put("mobileNum", registration.getOtpMobileWithRef().getMobileNo());
                break;
            }
            case LOGIN: {
                OTPLoginVerify loginVerify = (OTPLoginVerify) args;
                // The login type is derived only from isEmailOtp, so exactly one of the two inner
                // cases runs. Email OTPs send email, and mobile OTPs send the country code and
                // number.
                LoginType loginType = loginVerify.isEmailOtp() ? LoginType.LOGIN_WITH_EMAIL : LoginType.LOGIN_WITH_MOBILE;
                body.put("relatedRefNum", loginVerify.getResponseUserId());
                switch (loginType) {
                    case LOGIN_WITH_EMAIL:
                        body.put("email", loginVerify.getOtpEmail().getEmail());
                        break;
                    case LOGIN_WITH_MOBILE:
                        body.put("mobileCountryCode", loginVerify.getOtpMobile().getCountryCode());
                        body.put("mobileNum", loginVerify.getOtpMobile().getMobileNo());
                        break;
                    default:
                        break;
                }
                break;
            }
            case UPDATE_MOBILE: {
                OTPChangeMobile changeMobile = (OTPChangeMobile) args;
                body.put("relatedRefNum", changeMobile.getOtpMobileWithRef().getRelatedRefNum());
                body.put("mobileCountryCode", changeMobile.getOtpMobileWithRef().getCountryCode());
                body.put("mobileNum", changeMobile.getOtpMobileWithRef().getMobileNo());
                break;
            }
            case FORGOT_PASSWORD: {
                OTPForgotPassword forgotPassword = (OTPForgotPassword) args;
                OTPEmail otpEmail = forgotPassword.getOtpEmail();
                OTPMobile otpMobile = forgotPassword.getOtpMobile();
                // Both keys come from the earlier verify response. A null getVerifyResponse()
                // throws NullPointerException here.
                body.put("relatedRefNum", forgotPassword.getVerifyResponse().getUserId());
                body.put("idpName", forgotPassword.getVerifyResponse().getIdpName());
                // Email takes precedence. When both input flags are true and otpEmail is present,
                // only email is sent and the break skips the mobile branch. If the email flag is
                // set but otpEmail is null, control falls through to the mobile check. If neither
                // branch matches, only relatedRefNum, idpName and otpType are sent.
                if (forgotPassword.isEmailInput() && otpEmail != null) {
                    body.put("email", otpEmail.getEmail());
                    break;
                }
                if (forgotPassword.isMobileInput() && otpMobile != null) {
                    body.put("mobileCountryCode", otpMobile.getCountryCode());
                    body.put("mobileNum", otpMobile.getMobileNo());
                }
                break;
            }
            case FORGOT_TRANSACTION_PIN: {
                OTPForgotTransactionPin forgotPin = (OTPForgotTransactionPin) args;
                // Unlike FORGOT_PASSWORD, this case always sends mobile fields and does not check
                // for null. A null OTPMobile throws NullPointerException.
                OTPMobile otpMobile = forgotPin.getOtpMobile();
                body.put("relatedRefNum", forgotPin.getVerifyResponse().getUserId());
                body.put("idpName", forgotPin.getVerifyResponse().getIdpName());
                body.put("mobileCountryCode", otpMobile.getCountryCode());
                body.put("mobileNum", otpMobile.getMobileNo());
                break;
            }
            case MIGRATION: {
                OTPMigration migration = (OTPMigration) args;
                OTPMobile otpMobile = migration.getOtpMobile();
                // The migration reference number from the migration request fills relatedRefNum.
                body.put("relatedRefNum", migration.getMigrationRequest().getMigrationRefNum());
                body.put("mobileCountryCode", otpMobile.getCountryCode());
                body.put("mobileNum", otpMobile.getMobileNo());
                break;
            }
            // Types not listed here send only the otpType set above.
            default:
                break;
        }
        return body;
    }

    @Deprecated
    public Observable<JSONObject> initOPSignUp(String email, String mobileCountryCode, String mobileNum) {
        // Sends email alongside the mobile fields. The newer overload below always sends email as
        // null.
        JSONObject body = new JSONObject();
        body.put("email", email);
        body.put("mobileCountryCode", mobileCountryCode);
        body.put("mobileNum", mobileNum);
        return apiService.post(baseUrl + "/v1/c/op/user/sign-up/init", body, null);
    }

    public Observable<JSONObject> initOPSignUp(RegistrationOtpRequest request) {
        JSONObject body = new JSONObject();
        // Puts the email key with a null value, so the key is present in the map with no value.
        body.put("email", null);
        body.put("mobileCountryCode", request.getMobileCountryCode());
        body.put("mobileNum", request.getMobileNum());
        return apiService.post(baseUrl + "/v1/c/op/user/sign-up/init", body, null);
    }

    @Deprecated
    public Observable<JSONObject> finalizeOPSignUp(FinalizeRegistrationRequest request) {
        // Copies six fields, including the marketing consent flag.
        JSONObject object = new JSONObject();
        object.put("registrationRefNum", request.getRegistrationRefNum());
        object.put("name", request.getName());
        object.put("password", request.getPassword());
        object.put("referralCode", request.getReferralCode());
        object.put("otpValue", request.getOtpValue());
        object.put("allowMarketing", request.isAllowMarketing());
        return apiService.post(baseUrl + "/v1/c/op/user/sign-up/finalize", object, null);
    }

    public Observable<JSONObject> finalizeOPSignUp(SRFinalizeRegistrationRequest request) {
        // Sends only the OTP and the registration reference. The other registration details are
        // not part of this body.
        JSONObject object = new JSONObject();
        object.put("otpValue", request.getOtpValue());
        object.put("registrationRefNum", request.getRegistrationRefNum());
        return apiService.post(baseUrl + "/v1/c/op/user/sign-up/finalize", object, null);
    }

    public Observable<JSONObject> migrationOP(AccountMigrationRequest request) {
        // JSON.toJSON turns the bean into a JSONObject using fastjson's property rules, so the
        // body keys follow AccountMigrationRequest's getters. The cast relies on the bean mapping
        // to a JSON object.
        JSONObject object = (JSONObject) JSON.toJSON(request);
        return apiService.post(baseUrl + "/v1/c/op/user/migration", object, null);
    }

    public Observable<JSONObject> accountKycLookup(String token) {
        // This post overload takes no body, only the token, path and callback.
        return apiService.post(token, baseUrl + "/c/account/kyc-lookups", requestCallback);
    }

    public Observable<JSONObject> accountKyc(String token, IdentityDocument generalDocument, CDDInfo cddInfo) {
        // The identity document and the CDD info are each converted to a JSONObject by fastjson.
        JSONObject object = (JSONObject) JSON.toJSON(generalDocument);
        JSONObject cddObject = (JSONObject) JSON.toJSON(cddInfo);
        if (cddInfo != null && cddObject != null) {
            // Merges the CDD keys into the document body. Where both have a key with the same
            // name, the CDD value wins. When cddInfo is null, only the document keys are sent.
            object = object.fluentPutAll(cddObject);
        }
        // Logs the whole merged body before the request is made.
        Logger.json(object.toJSONString());
        return apiService.post(token, baseUrl + "/c/account/kyc", object, requestCallback);
    }

    public Observable<JSONObject> accountCDDTemp(String token, CDDInfo cddInfo) {
        // Sends the CDD bean's own properties as the body. Null is passed in place of
        // requestCallback.
        JSONObject object = (JSONObject) JSON.toJSON(cddInfo);
        return apiService.post(token, baseUrl + "/c/account/cdd-temp", object, null);
    }

    public Observable<JSONObject> accountCDDTempStatus(String token) {
        // The trailing null fills the callback argument of the bodiless overload, so no body and
        // no loginError hook are sent.
        return apiService.post(token, baseUrl + "/c/account/cdd-temp-status", null);
    }

    public Observable<JSONObject> accountCDD(String token, CDDInfo cddInfo) {
        // Same body conversion as accountCDDTemp, but posted to the final CDD path instead of the
        // temporary one.
        JSONObject object = (JSONObject) JSON.toJSON(cddInfo);
        return apiService.post(token, baseUrl + "/c/account/cdd", object, null);
    }

    public Observable<JSONObject> accountKycStatus(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/account/kyc-status", requestCallback);
    }

    public Observable<JSONObject> userCredentialStatus(String token) {
        return apiService.post(token, baseUrl + "/c/info/credential/status", requestCallback);
    }

    public Observable<JSONObject> withdrawInfo(String token) {
        // Bodiless, and null stands in for the callback.
        return apiService.post(token, baseUrl + "/c/wallet/withdrawal/info", null);
    }

    public Observable<JSONObject> walletWithdraw(String token, WithdrawArgument withdrawArgument) {
        JSONObject body = new JSONObject();
        // The value from getAmountCents is sent as withdrawAmount, together with the fee and bank
        // details from the same argument.
        body.put("withdrawAmount", withdrawArgument.getAmountCents());
        body.put("totalFee", withdrawArgument.getTotalFee());
        body.put("bankRefNum", withdrawArgument.getBankRefNum());
        body.put("bankAccountNumber", withdrawArgument.getBankAccountNumber());

        // Verification values are sent together in one body: otpValue, bioValue and txnPin, each
        // as the argument returns it.
        body.put("otpValue", withdrawArgument.getOtpValue());
        body.put("bioValue", withdrawArgument.getBioValue());
        body.put("txnPin", withdrawArgument.getTxnPin());
        return apiService.post(token, baseUrl + "/c/wallet/withdraw", body, requestCallback);
    }

    public Observable<JSONObject> lotteryTicketList(String token, TxnHistoryPagination pagination, String listingType) {
        JSONObject body = new JSONObject();
        // Paging uses a start offset and a page size. For example, startIndex 20 with 10 items per
        // page asks for the third page.
        body.put("startIndex", pagination.getStartIndex());
        body.put("recordNum", pagination.getMaxItemsPerPage());
        // TextUtils.isEmpty treats null and "" alike, so the listingType key is added only when it
        // has text.
        if (!TextUtils.isEmpty(listingType)) {
            body.put("listingType", listingType);
        }
        return apiService.post(token, baseUrl + "/c/lottery/ticket/list", body, requestCallback);
    }

    public Observable<JSONObject> lotteryTicketInfo(String token, String transactionID) {
        JSONObject body = new JSONObject();
        // The transactionID parameter is sent as ticketRefNum.
        body.put("ticketRefNum", transactionID);
        return apiService.post(token, baseUrl + "/c/lottery/ticket/info", body, requestCallback);
    }

    public Observable<JSONObject> lotteryRedeemPrize(String token, String transactionID) {
        JSONObject body = new JSONObject();
        // Uses the same single-key body as lotteryTicketInfo but posts to the redeem path.
        body.put("ticketRefNum", transactionID);
        return apiService.post(token, baseUrl + "/c/lottery/ticket/redeem", body, requestCallback);
    }

    public Observable<JSONObject> lotteryUserInfo(String token) {
        return apiService.post(token, baseUrl + "/c/lottery/user/info", requestCallback);
    }

    public Observable<JSONObject> lotteryUserSpending(String token, String dateString) {
        JSONObject body = new JSONObject();
        // The date string is passed through unparsed. Its format is whatever the caller supplies.
        body.put("date", dateString);
        return apiService.post(token, baseUrl + "/c/lottery/user/spending", body, requestCallback);
    }

    public Observable<JSONObject> vcProductClassification(String productType) {
        JSONObject body = new JSONObject();
        body.put("productClassification", productType);
        // Tokenless overload, but it still passes requestCallback.
        return apiService.post(baseUrl + "/vc/product/classification", body, requestCallback);
    }

    public Observable<JSONObject> vcTransactionInit(String token, VcTransaction transactionObject) {
        // The VcTransaction bean becomes the body through fastjson's getter-based conversion.
        JSONObject transaction = (JSONObject) JSON.toJSON(transactionObject);
        return apiService.post(token, baseUrl + "/vc/transaction/init", transaction, requestCallback);
    }

    public Observable<JSONObject> vcTransactionFinalise(String token, String txnRefNum) {
        JSONObject body = new JSONObject();
        // The finalise, query and history-detail calls all send the same single transactionRefNum
        // key, and only the path differs.
        body.put("transactionRefNum", txnRefNum);
        return apiService.post(token, baseUrl + "/vc/transaction/finalise", body, requestCallback);
    }

    public Observable<JSONObject> vcTransactionQuery(String token, String txnRefNum) {
        JSONObject body = new JSONObject();
        body.put("transactionRefNum", txnRefNum);
        return apiService.post(token, baseUrl + "/vc/transaction/query", body, requestCallback);
    }

    public Observable<JSONObject> vcTransactionHistoryDetail(String token, String txnRefNum) {
        JSONObject body = new JSONObject();
        body.put("transactionRefNum", txnRefNum);
        return apiService.post(token, baseUrl + "/vc/transaction/history/detail", body, requestCallback);
    }

    public Observable<JSONObject> vcTransactionHistoryListing(String token, JSONObject postBody) {
        // Posts the caller's body unchanged. The listing filters are built elsewhere.
        return apiService.post(token, baseUrl + "/vc/transaction/history/listing", postBody, requestCallback);
    }

    public Observable<JSONObject> getHistoryRequest(String loginToken, String historyRefNum, String msgCategory) {
        JSONObject body = new JSONObject();
        // The login token is sent both as the auth token and as accountRefNum. The historyRefNum
        // argument fills lastRetrievalDate.
        body.put("accountRefNum", loginToken);
        body.put("lastRetrievalDate", historyRefNum);
        body.put("msgCategory", msgCategory);
        return apiService.post(loginToken, baseUrl + "/v1/c/inbox-msg/list", body, requestCallback);
    }

    public Observable<JSONObject> getInboxDetail(String loginToken, String msgDetailRefNum) {
        JSONObject body = new JSONObject();
        // Follows the same pattern as the inbox list call: the login token fills accountRefNum,
        // and the message reference is sent as msgRefNum.
        body.put("accountRefNum", loginToken);
        body.put("msgRefNum", msgDetailRefNum);
        return apiService.post(loginToken, baseUrl + "/v1/c/inbox-msg/details", body, requestCallback);
    }

    public Observable<JSONObject> updateMsgReadStatus(String loginToken, List<String> idList) {
        JSONObject body = new JSONObject();
        body.put("accountRefNum", loginToken);
        // The Java list is put as it is rather than copied into a JSONArray. fastjson writes a
        // List as a JSON array when serializing.
        body.put("msgIdList", idList);
        return apiService.post(loginToken, baseUrl + "/v1/c/inbox-msg/read/update", body, requestCallback);
    }

    public Observable<JSONObject> getWithdrawDetails(String loginToken, String paymentDetailRefNum) {
        JSONObject body = new JSONObject();
        // The paymentDetailRefNum parameter is sent as withdrawalRefNum.
        // getTransactionDetailGeneric builds the same body for TWithdraw and HWithdraw.
        body.put("withdrawalRefNum", paymentDetailRefNum);
        return apiService.post(loginToken, baseUrl + "/c/txn-history/detail/withdraw", body, requestCallback);
    }

    public Observable<JSONObject> getTopUpDetails(String loginToken, String topUpRefNum) {
        JSONObject body = new JSONObject();
        // getTransactionDetailGeneric builds the same body for TTopup and HTopUp.
        body.put("topUpRefNum", topUpRefNum);
        return apiService.post(loginToken, baseUrl + "/c/txn-history/detail/top-up", body, requestCallback);
    }

    public Observable<JSONObject> getRefundDetails(String loginToken, String paymentDetailRefNum) {
        JSONObject body = new JSONObject();
        // The single reference is sent as relatedRefNum. The generic detail method fills it from
        // the ledger reference for refunds.
        body.put("relatedRefNum", paymentDetailRefNum);
        return apiService.post(loginToken, baseUrl + "/c/txn-history/detail/refund", body, requestCallback);
    }

    public Observable<JSONObject> getRebateDetails(String loginToken, String relatedRecordRefNum, String relatedRecordType) {
        JSONObject body = new JSONObject();
        // The record reference and type are sent as relatedTxnRefNum and relatedTxnType, matching
        // the generic method's rebate branch.
        body.put("relatedTxnRefNum", relatedRecordRefNum);
        body.put("relatedTxnType", relatedRecordType);
        return apiService.post(loginToken, baseUrl + "/c/txn-history/detail/rebate", body, requestCallback);
    }

    public Observable<JSONObject> getPrestoPaymentDetails(String loginToken, String paymentDetailRefNum, String refNumRelatedRecordType) {
        JSONObject body = new JSONObject();
        // The generic method's payment-detail branch builds this same two-key body.
        body.put("paymentDetailRefNum", paymentDetailRefNum);
        body.put("refNumRelatedRecordType", refNumRelatedRecordType);
        return apiService.post(loginToken, baseUrl + "/c/txn-history/detail/payment-detail", body, requestCallback);
    }

    /**
     * Two families of endpoints depend on isOtherInfoAvail. When it is true, payment-like types go
     * to the payment-history detail path and ledger-based types go to the transaction-history
     * detail path. When it is false, each type maps to its own detail path. A type that matches no
     * case leaves uri as "" and the body empty, so the post goes to baseUrl with an empty body.
     */
    public Observable<JSONObject> getTransactionDetailGeneric(String loginToken, Transaction txn, TxnDetailRequest request) {
        JSONObject body = new JSONObject();
        String txnType = txn.getTxnType();
        String recordType = txn.getRelatedRecordType();

        String ledgerRefNum = txn.getLedgerRefNum();
        String relatedRecordRefNum = txn.getRelatedRecordRefNum();
        // Stays empty unless a case assigns it, which decides the final URL in the return
        // statement.
        String uri = "";

        boolean isOtherInfo = request.isOtherInfoAvail();
        if (isOtherInfo) {
            // A switch on a String calls hashCode, so a null txnType throws NullPointerException
            // here and in the else branch.
            switch (txnType) {
                case "Refund":
                case "Payment":
                    body.put("relatedRecordType", recordType);
                    body.put("relatedRecordRefNum", relatedRecordRefNum);
                    // The login token also fills accountRefNum, as in getPaymentTxnHistoryDetails.
                    body.put("accountRefNum", loginToken);
                    uri = "/v1/c/payment-history/detail";
                    break;

                case "PrestoPayment":
                case "TPrestoPayment":
                    // Both presto-payment types send the fixed record type "Payment" instead of
                    // the transaction's own related record type.
                    body.put("relatedRecordType", "Payment");
                    body.put("relatedRecordRefNum", relatedRecordRefNum);
                    body.put("accountRefNum", loginToken);
                    uri = "/v1/c/payment-history/detail";
                    break;

                case "LoyaltyReverse":
                case "GlobalReward":
                case "TRefund":
                case "DirectTopup":
                case "LoyaltyExpiry":
                case "LoyaltyAdjustment":
                case "LoyaltyRedeem":
                case "LoyaltyRefund":
                case "LoyaltyReward":
                case "HRefund":
                    // relatedRecordType is added only when TransactionTypes.isLoyalty accepts the
                    // type. ledgerRefNum and listingType are sent for every type in this group.
                    if (TransactionTypes.isLoyalty(txnType))
                        body.put("relatedRecordType", txnType);

                    body.put("ledgerRefNum", ledgerRefNum);
                    body.put("listingType", txn.getListingType());
                    uri = "/c/transaction/history/detail";
                    break;
            }

        } else {
            // Some type strings appear in both switches and reach different endpoints. For
            // example, "TRefund" with other info goes to the transaction-history detail path keyed
            // by ledgerRefNum and listingType. Without other info it goes to the refund detail
            // path with relatedRefNum set from the same ledger reference.
            switch (txnType) {
                case "TTransfer":
                case "HTransfer":
                case "TLuckyMoney":
                case "HLuckyMoney":
                case "Transfer":
                case "LuckyMoney":
                    // Sent transfers and lucky money are keyed by transferRefNum. The received
                    // variants in the next group use relatedRecordRefNum on a separate path.
                    body.put("transferRefNum", relatedRecordRefNum);
                    uri = "/c/transfer/details";
                    break;

                case "TTransferReceived":
                case "TLuckyMoneyReceived":
                case "HTransferReceived":
                case "HLuckyMoneyReceived":
                case "LuckyMoneyReceived":
                case "TransferReceived":
                    body.put("relatedRecordRefNum", relatedRecordRefNum);
                    uri = "/c/transfer/received/details";
                    break;

                case "TWithdraw":
                case "HWithdraw":
                    body.put("withdrawalRefNum", relatedRecordRefNum);
                    uri = "/c/txn-history/detail/withdraw";
                    break;

                case "TTopup":
                case "HTopUp":
                    body.put("topUpRefNum", relatedRecordRefNum);
                    uri = "/c/txn-history/detail/top-up";
                    break;

                case "TRefund":
                case "HRefund":
                    // This is the only branch here that uses the ledger reference. Every other
                    // branch sends the related record reference.
                    body.put("relatedRefNum", ledgerRefNum);
                    uri = "/c/txn-history/detail/refund";
                    break;
                case "PrestoPayment":
                case "TPrestoPayment":
                case "HPrestoPayment":
                    body.put("paymentDetailRefNum", relatedRecordRefNum);
                    // Unlike the other-info branch, the transaction's own related record type is
                    // sent here.
                    body.put("refNumRelatedRecordType", recordType);
                    uri = "/c/txn-history/detail/payment-detail";
                    break;

                case "TPrestoRebate":
                case "Rebate":
                case "HRebate":
                    body.put("relatedTxnRefNum", relatedRecordRefNum);
                    body.put("relatedTxnType", recordType);
                    uri = "/c/txn-history/detail/rebate";
                    break;
                case "TDealPurchase":
                case "HCashBack":
                case "DealCashBack":
                case "Group":
                case "Product":
                case "DealPurchase":
                case "HDealPurchase":
                    // Deal purchases, cashback and product or group orders all resolve to the
                    // order detail lookup, keyed by orderRefNum.
                    body.put("orderRefNum", relatedRecordRefNum);
                    uri = "/c/order/detail/get";
                    break;
                // These types have no detail screen data. An empty Observable is returned and no
                // request is made.
                case "ClickThrough":
                case "ShareAction":
                    return Observable.empty();
            }
        }
        // For example, txnType "HTopUp" with no other info sends a body holding topUpRefNum equal
        // to relatedRecordRefNum to the top-up detail path.
        return apiService.post(loginToken, baseUrl + uri, body, requestCallback);
    }

    public Observable<JSONObject> getPaymentTxnHistoryDetails(String loginToken, String relatedRecordType, String relatedRecordRefNum) {
        JSONObject body = new JSONObject();
        // Builds the same body as the Refund and Payment branch of getTransactionDetailGeneric,
        // but with the record type and reference given directly.
        body.put("relatedRecordType", relatedRecordType);
        body.put("relatedRecordRefNum", relatedRecordRefNum);
        body.put("accountRefNum", loginToken);
        return apiService.post(loginToken, baseUrl + "/v1/c/payment-history/detail", body, requestCallback);
    }

    public Observable<JSONObject> getTransferDetails(String loginToken, String transferRefNum) {
        JSONObject body = new JSONObject();
        // This matches the body the generic method builds for sent transfers and lucky money.
        body.put("transferRefNum", transferRefNum);
        return apiService.post(loginToken, baseUrl + "/c/transfer/details", body, requestCallback);
    }

    public Observable<JSONObject> getTokenizationInfo(String loginToken, String otpType, String otpValue, String txnPin) {
        JSONObject body = new JSONObject();
        body.put("otpValue", otpType);
        body.put("bioValue", otpValue);
        body.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/pg/adyen/manage-card-request", body, requestCallback);
    }

    public Observable<JSONObject> topUpAuthorise(String loginToken, String topUpRefNum, String ip, String browserUserAgent, String browserAcceptHeader) {
        JSONObject body = new JSONObject();
        // The device IP and the browser headers are sent as strings exactly as given. Nothing here
        // reads them from the device.
        body.put("topUpRefNum", topUpRefNum);
        body.put("ip", ip);
        body.put("browserUserAgent", browserUserAgent);
        body.put("browserAcceptHeader", browserAcceptHeader);
        return apiService.post(loginToken, baseUrl + "/c/pg/adyen/top-up-3ds/authorise", body, requestCallback);
    }

    public Observable<JSONObject> manageCardStatus(String loginToken, String addCardRefNum) {
        JSONObject body = new JSONObject();
        // The addCardRefNum parameter is sent as requestRefNum.
        body.put("requestRefNum", addCardRefNum);
        return apiService.post(loginToken, baseUrl + "/c/pg/adyen/manage-card-request/status", body, requestCallback);
    }

    public Observable<JSONObject> getAds(String loginToken) {
        // The trailing null fills the callback argument of the bodiless overload.
        return apiService.post(loginToken, baseUrl + "/c/spadvertisement", null);
    }

    public Observable<JSONObject> topUpFromCard(String loginToken, long gstAmount, long totalAmount, long chargedAmount, String cardRefNum, String browserUserAgent, String browserAcceptHeader, String otpType, String otpValue, String txnPin) {
        JSONObject jsonBody = new JSONObject();
        // The amounts are sent as the given long values, with no arithmetic done here. totalAmount
        // is sent under topUpAmount.
        jsonBody.put("gstAmount", gstAmount);
        jsonBody.put("topUpAmount", totalAmount);
        jsonBody.put("chargedAmount", chargedAmount);
        jsonBody.put("cardRefNum", cardRefNum);
        jsonBody.put("browserAcceptHeader", browserAcceptHeader);
        jsonBody.put("browserUserAgent", browserUserAgent);
        jsonBody.put("otpValue", otpType);
        jsonBody.put("bioValue", otpValue);
        jsonBody.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/wallet/top-up/adyen", jsonBody, requestCallback);
    }

    public Observable<JSONObject> getWalletCards(String loginToken) {
        // A bodiless post that lists the wallet's payment methods for the token.
        return apiService.post(loginToken, baseUrl + "/c/payment-methods/get", requestCallback);
    }

    public Observable<JSONObject> shareDeal(String loginToken, String dealRefNum) {
        JSONObject body = new JSONObject();
        // Sends only the deal reference.
        body.put("dealRefNum", dealRefNum);
        return apiService.post(loginToken, baseUrl + "/c/deal/share", body, requestCallback);
    }

    public Observable<JSONObject> removeCard(String loginToken, String cardRefNum, String otpType, String otpValue, String txnPin) {
        JSONObject body = new JSONObject();
        // The card reference is sent with the verification values in one body.
        body.put("cardRefNum", cardRefNum);
        body.put("otpValue", otpType);
        body.put("bioValue", otpValue);
        body.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/payment-methods/adyen/card/remove", body, requestCallback);
    }

    public Observable<JSONObject> getWalletLayouts(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/info/payment-methods/layout", requestCallback);
    }

    public Observable<JSONObject> screenLayoutWidgets(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/screen-layout/widgets", requestCallback);
    }

    public Observable<JSONObject> initializeTopUpRequest(String loginToken, CreditsTopUpRequest request) {
        // A Moshi adapter is looked up on every call. The body keys follow CreditsTopUpRequest's
        // adapter, and postString sends the string without a callback argument.
        com.squareup.moshi.JsonAdapter<CreditsTopUpRequest> jsonAdapter = MoshiJsonLibUtil.Companion
                .getInstance()
                .adapter(CreditsTopUpRequest.class);
        String json = jsonAdapter.toJson(request);
        return apiService.postString(loginToken, baseUrl + "/c/top-up/direct", json);
    }

    public Observable<JSONObject> getDealDetails(String loginToken, String dealRefNum) {
        JSONObject body = new JSONObject();
        body.put("dealRefNum", dealRefNum);
        // The retrieval mode is fixed to "Full", and trackingInfo is an empty object, so only
        // dealRefNum varies in this overload.
        body.put("retrieveMode", "Full");
        body.put("trackingInfo", new JSONObject());
        // A null token selects the tokenless overload, so deal details can be fetched without a
        // login.
        if (loginToken != null) {
            return apiService.post(loginToken, baseUrl + "/c/deal/info", body, requestCallback);
        }
        return apiService.post(baseUrl + "/c/deal/info", body, requestCallback);
    }

    public Observable<JSONObject> getDealDetails(String loginToken, String dealRefNum, String retrievalMode, JSONObject trackingInfo) {
        JSONObject body = new JSONObject();
        // Unlike the overload above, this one always uses the token overload, even when loginToken
        // is null.
        body.put("trackingInfo", trackingInfo);
        body.put("dealRefNum", dealRefNum);
        body.put("retrieveMode", retrievalMode);
        return apiService.post(loginToken, baseUrl + "/c/deal/info", body, requestCallback);
    }

    public Observable<JSONObject> login(SRLoginRequest request) {
        // Posts to the same login path as initOPLogin, but the body comes from SRLoginRequest's
        // Moshi adapter rather than from a LoginType switch.
        com.squareup.moshi.JsonAdapter<SRLoginRequest> jsonAdapter = MoshiJsonLibUtil.Companion
                .getInstance()
                .adapter(SRLoginRequest.class);
        String json = jsonAdapter.toJson(request);
        return apiService.postString(null, baseUrl + "/v1/c/op/user/login", json);
    }

    public Observable<JSONObject> friendNotes(String loginToken, String accountRefNum, String notes) {
        JSONObject body = new JSONObject();
        body.put("friendAccountRefNum", accountRefNum);
        // Sets the notes for the friend identified by accountRefNum.
        body.put("notes", notes);
        return apiService.post(loginToken, baseUrl + "/c/friend/update-detail", body, requestCallback);
    }

    public Observable<JSONObject> removeFriend(String loginToken, String friendAccountRefNum) {
        JSONObject body = new JSONObject();
        body.put("friendAccountRefNum", friendAccountRefNum);
        // Sends only the friend's account reference.
        return apiService.post(loginToken, baseUrl + "/c/friend/remove", body, requestCallback);
    }

    public Observable<JSONObject> searchFriendByMobile(String loginToken, String mobileCountryCode, String mobileNum) {
        JSONObject body = new JSONObject();
        // Sends the country code and the number as separate keys.
        body.put("mobileCountryCode", mobileCountryCode);
        body.put("mobileNum", mobileNum);
        return apiService.post(loginToken, baseUrl + "/c/friend/search-mobile", body, requestCallback);
    }

    public Observable<JSONObject> getFriendRequestList(String loginToken, int startIndex, int maxItemsPf, String listingType) {
        JSONObject body = new JSONObject();
        // Follows the same start-and-count paging as the lottery list, plus a listingType that is
        // always put, even when it is null.
        body.put("startIndex", startIndex);
        body.put("recordNum", maxItemsPf);
        body.put("listingType", listingType);
        return apiService.post(loginToken, baseUrl + "/c/friend/request/list", body, requestCallback);
    }

    public Observable<JSONObject> getFriendList(String loginToken, String retrivalType, long retrivalDate) {
        JSONObject body = new JSONObject();
        body.put("retrievalType", retrivalType);
        // The long timestamp is sent as lastRetrievalDate next to the retrieval type string.
        body.put("lastRetrievalDate", retrivalDate);
        return apiService.post(loginToken, baseUrl + "/c/friend/list", body, requestCallback);
    }

    public Observable<JSONObject> dealFriendRequest(String loginToken, String deliveryRequestRefNum,
                                                     boolean action) {
        JSONObject body = new JSONObject();
        // The deliveryRequestRefNum parameter fills friendRequestRefNum, and action is sent as a
        // boolean.
        body.put("friendRequestRefNum", deliveryRequestRefNum);
        body.put("action", action);
        return apiService.post(loginToken, baseUrl + "/c/friends/pending/update", body, requestCallback);
    }

    public Observable<JSONObject> uploadContacts(String loginToken, ArrayList<String> clipArrayList) {
        JSONObject body = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        // Copies each number string in order. A null list throws NullPointerException at the
        // for-each.
        for (String item : clipArrayList)
            jsonArray.add(item);
        body.put("mobileNums", jsonArray);
        return apiService.post(loginToken, baseUrl + "/c/friend/contacts", body, requestCallback);
    }

    public Observable<JSONObject> logout(String loginToken) {
        // A bodiless post with the login token.
        return apiService.post(loginToken, baseUrl + "/c/account/et-logout", requestCallback);
    }

    public Observable<JSONObject> cancelFriendRequest(String loginToken, String friendRequestRefNum) {
        JSONObject body = new JSONObject();
        // Sends only the friend request reference.
        body.put("friendRequestRefNum", friendRequestRefNum);
        return apiService.post(loginToken, baseUrl + "/c/friend/request/cancel", body, requestCallback);
    }

    public Observable<JSONObject> getTxnHistoryDetailsAlt(String loginToken, String txnID, String listingType) {
        JSONObject body = new JSONObject();
        // The txnID parameter is sent as ledgerRefNum, the same key the generic method uses for
        // ledger-based detail.
        body.put("ledgerRefNum", txnID);
        body.put("listingType", listingType);
        return apiService.post(loginToken, baseUrl + "/c/transaction/history/detail", body, requestCallback);
    }

    public Observable<JSONObject> transferGroupCreate(String loginToken, int numOfPax,
                                                       long transferAmount, String source,
                                                       boolean shareExtra, boolean shareEqually,
                                                       String senderAccountRefNum, ArrayList<Friend> groupList,
                                                       String note, String passcode, boolean generateLink,
                                                       String otpType, String otpValue, String txnPin) {
        // Always sends the transfer type as LuckyMoney, and the split type is "Equal" when
        // shareEqually is true and "Random" otherwise.
        JSONObject body = new JSONObject();
        body.put("numOfPax", numOfPax);
        body.put("totalTransferAmount", transferAmount);
        body.put("transferType", "LuckyMoney");
        body.put("amountSplitType", shareEqually ? "Equal" : "Random");
        body.put("senderAccountRefNum", senderAccountRefNum);
        // Starts as an empty array so the key is always present. It is replaced below only when no
        // link is generated.
        body.put("recipientAccountRefNums", new JSONArray());
        body.put("note", note);
        body.put("passcode", passcode);
        body.put("generateUrl", generateLink);
        body.put("transferAmountSource", source);

        // When a link is generated, the recipients stay empty whatever groupList holds. Otherwise
        // each Friend's account reference is added in list order, so two friends give a
        // two-element array.
        if (!generateLink) {
            JSONArray commonsJSONArray = new JSONArray();
            for (Friend friend : groupList) {
                commonsJSONArray.add(friend.getFriendAccountRefNum());
            }
            body.put("recipientAccountRefNums", commonsJSONArray);
        }
        body.put("otpValue", otpType);
        body.put("bioValue", otpValue);
        body.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/transfer/group/create", body, requestCallback);
    }

    public Observable<JSONObject> transferIndividualCreate(String loginToken,
                                                            long transferAmount, String source,
                                                            String senderAccountRefNum,
                                                            String groupList,
                                                            String note, String passcode, boolean generateLink,
                                                            String otpType, String otpValue, String txnPin) {
        // Builds the same transfer fields as the group version, without pax count, transfer type
        // or split type.
        JSONObject body = new JSONObject();
        body.put("totalTransferAmount", transferAmount);
        body.put("senderAccountRefNum", senderAccountRefNum);
        body.put("note", note);
        body.put("passcode", passcode);
        body.put("generateUrl", generateLink);
        body.put("transferAmountSource", source);

        // Unlike the group method, the recipient key is left out entirely when a link is
        // generated, rather than sent empty. The groupList parameter is a single account reference
        // string.
        if (!generateLink) {
            body.put("recipientAccountRefNum", groupList);
        }
        body.put("otpValue", otpType);
        body.put("bioValue", otpValue);
        body.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/transfer/individual/create", body, requestCallback);
    }


    public Observable<JSONObject> topUpFromCashBack(String loginToken, double amount, String txnPin) {
        JSONObject jsonBody = new JSONObject();
        // The double amount is put as a JSON number. Null is passed in place of requestCallback.
        jsonBody.put("topUpAmount", amount);
        jsonBody.put("txnPin", txnPin);
        return apiService.post(loginToken, baseUrl + "/c/wallet/top-up/cash-back", jsonBody, null);
    }

    public Observable<JSONObject> getCashBack(String loginToken) {
        // A bodiless post that returns the cash-back amount for the token.
        return apiService.post(loginToken, baseUrl + "/c/cash-back/amount/get", requestCallback);
    }

    public Observable<JSONObject> getPaymentTransactionHistory(String loginToken, int firstIndex, int recordNum) {

        JSONObject body = new JSONObject();
        // The login token also fills accountRefNum, with startIndex and recordNum for paging.
        body.put("accountRefNum", loginToken);
        body.put("startIndex", firstIndex);
        body.put("recordNum", recordNum);
        return apiService.post(loginToken, baseUrl + "/v1/c/payment-history", body, requestCallback);
    }

    public Observable<JSONObject> getTransactionHistoryGeneric(TransactionListType listType, String loginToken,
                                                                TxnHistoryPagination paginaton) {
        JSONObject body = new JSONObject();
        // List types without paging send an empty body. Paginated ones add the offset, page size,
        // listing type and the date of the last loaded transaction.
        if (listType.isPagination()) {
            body.put("startIndex", paginaton.getStartIndex());
            body.put("recordNum", paginaton.getMaxItemsPerPage());
            body.put("listingType", listType.getListingType());
            long txnDate = paginaton.getLastTransactionDate();
            body.put("transactionDate", txnDate);
        }
        // The path comes from the list type, so one method serves every listing that
        // TransactionListType describes.
        return apiService.post(loginToken, baseUrl + listType.getApiUrl(), body, requestCallback);
    }

    public Observable<JSONObject> getTransactionHistory(String token, int firstIndexInt, int itemsOnPage,
                                                         Integer month, Integer year, String listingType) {

        JSONObject body = new JSONObject();
        body.put("startIndex", firstIndexInt);
        body.put("recordNum", itemsOnPage);
        // month and year are boxed Integers and may be null, in which case the keys are present
        // with no value. transactionTypes is always an empty array.
        body.put("month", month);
        body.put("year", year);
        body.put("transactionTypes", new JSONArray());
        body.put("listingType", listingType);
        return apiService.post(token, baseUrl + "/c/transaction/history", body, requestCallback);
    }

    public Observable<JSONObject> getWalletInfo(String token) {
        // A bodiless post that returns the wallet info for the token.
        return apiService.post(token, baseUrl + "/c/info/wallet", requestCallback);
    }

    public Observable<JSONObject> getWalletBalance(String loginToken) {
        // A bodiless post that returns the wallet balance for the token.
        return apiService.post(loginToken, baseUrl + "/c/wallet/balance", requestCallback);
    }

    public Observable<JSONObject> setAsPrimary(String loginToken, String cardRefNum) {
        JSONObject body = new JSONObject();
        // Sends only the card reference to be set as primary.
        body.put("cardRefNum", cardRefNum);
        return apiService.post(loginToken, baseUrl + "/c/payment-methods/card/set-primary", body, requestCallback);
    }

    public Observable<JSONObject> gameTokenTransactionHistory(String loginToken, JSONObject jsonBodyObj) {
        // The game history, prize and delivery calls below all pass a caller-built body through
        // unchanged.
        return apiService.post(loginToken, baseUrl + "/c/game/token/transaction/history", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> gameTokenBalance(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/game/token/balance", requestCallback);
    }

    public Observable<JSONObject> gamePrizeList(String loginToken, JSONObject paramsObj) {
        return apiService.post(loginToken, baseUrl + "/c/game/prize/list", paramsObj, requestCallback);
    }

    public Observable<JSONObject> gamePrizeDetail(String loginToken, JSONObject paramsObj) {
        return apiService.post(loginToken, baseUrl + "/c/game/prize/detail", paramsObj, requestCallback);
    }

    public Observable<JSONObject> gameHistory(String loginToken, JSONObject paramsObj) {
        return apiService.post(loginToken, baseUrl + "/c/game/history", paramsObj, requestCallback);
    }

    public Observable<JSONObject> gamePrizeDeliveryDetailUpdate(String loginToken, JSONObject jsonBodyObj) {
        return apiService.post(loginToken, baseUrl + "/c/game/prize/delivery/update", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> gameTokenReloadInit(String loginToken, PaTransaction paTransactionObj) {
        // The PaTransaction bean becomes the body through fastjson's getter-based conversion.
        JSONObject jsonBodyObj = (JSONObject) JSON.toJSON(paTransactionObj);
        return apiService.post(loginToken, baseUrl + "/c/game/token/reload/init", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> gameTokenReloadConfig(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/game/token/reload/config", requestCallback);
    }

    public Observable<JSONObject> gameTokenReloadFinalise(String loginToken, String paTransactionRefNum) {
        JSONObject jsonBodyObj = new JSONObject();
        // The reload is finalised by the transaction reference returned from the init step, sent
        // as transactionRefNum.
        jsonBodyObj.put("transactionRefNum", paTransactionRefNum);

        return apiService.post(loginToken, baseUrl + "/c/game/token/reload/finalise", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> gameHomeList() {
        // Tokenless, with an empty body but with requestCallback.
        JSONObject jsonBodyObj = new JSONObject();
        return apiService.post(baseUrl + "/c/game/home/list", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> prestoLoyaltyRegisterInit(String loginToken, String type) {
        JSONObject jsonBodyObj = new JSONObject();
        // The type string decides which loyalty program is registered.
        jsonBodyObj.put("type", type);
        return apiService.post(loginToken, baseUrl + "/v1/c/prestoloyalty/register/init", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> prestoLoyaltyTokenRequestOTP(String loginToken, String type, String mobileCountryCode, String mobileNum) {
        JSONObject jsonBodyObj = new JSONObject();
        // The type and mobile fields are sent together so the OTP goes to that number.
        jsonBodyObj.put("type", type);
        jsonBodyObj.put("mobileCountryCode", mobileCountryCode);
        jsonBodyObj.put("mobileNum", mobileNum);
        return apiService.post(loginToken, baseUrl + "/v1/c/prestoloyalty/token/request-otp", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> prestoLoyaltyRevalidateToken(String loginToken, String type, String secret) {
        JSONObject jsonBodyObj = new JSONObject();
        jsonBodyObj.put("type", type);
        // Sends the type with the secret obtained from the OTP step.
        jsonBodyObj.put("secret", secret);
        return apiService.post(loginToken, baseUrl + "/v1/c/prestoloyalty/token/revalidate", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> unlinkPrestoLoyaltyToken(String loginToken, String type) {
        JSONObject jsonBodyObj = new JSONObject();
        // Sends only the type to be unlinked.
        jsonBodyObj.put("type", type);
        return apiService.post(loginToken, baseUrl + "/v1/c/prestoloyalty/token/unlink", jsonBodyObj, requestCallback);
    }

    public Observable<JSONObject> loyaltyRequestOTP(String loginToken, String loyaltyType, String mobileCountryCode, String mobileNum, String paymentRefNum) {
        JSONObject bodyObj = new JSONObject();
        // Unlike the token OTP call, this one also ties the OTP to a payment through
        // paymentRefNum.
        bodyObj.put("loyaltyType", loyaltyType);
        bodyObj.put("mobileCountryCode", mobileCountryCode);
        bodyObj.put("mobileNum", mobileNum);
        bodyObj.put("paymentRefNum", paymentRefNum);
        return apiService.post(loginToken, baseUrl + "/v1/c/loyalty/request-otp", bodyObj, requestCallback);
    }

    public Observable<JSONObject> loyaltyRevalidateToken(String loginToken, String type, String secret, String paymentRefNum) {
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("paymentRefNum", loginToken);
        bodyObj.put("secret", type);
        bodyObj.put("loyaltyType", secret);
        return apiService.post(paymentRefNum, baseUrl + "/v1/c/loyalty/revalidate", bodyObj, requestCallback);
    }

    public Observable<JSONObject> getTransferTxnLimit(String loginToken) {
        // The transfer and credits-transfer limit calls below are bodiless posts that differ only
        // in path.
        return apiService.post(loginToken, baseUrl + "/c/wallet/transaction/allowed-limit", requestCallback);
    }

    public Observable<JSONObject> getCreditsTransferTxnLimit(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/presto-pay-credits/transaction/allowed-limit", requestCallback);
    }

    public Observable<JSONObject> startCarrotBonusGame(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/game/started", requestCallback);
    }

    public Observable<JSONObject> getCarrotsInviteInfo(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/invite-buddies", requestCallback);
    }

    public Observable<JSONObject> getCarrotsTasks(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/task", requestCallback);
    }

    public Observable<JSONObject> getCarrotsInfo(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/info", requestCallback);
    }

    public Observable<JSONObject> getCarrotsBalance(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/balance", requestCallback);
    }

    public Observable<JSONObject> awardCarrots(String loginToken, String awardType) {
        // Delegates with a score of 0. For the bonus game award type, that 0 is actually sent as
        // the score.
        return awardCarrots(loginToken, awardType, 0);
    }

    public Observable<JSONObject> awardCarrots(String loginToken, String awardType, int score) {
        JSONObject bodyObj = new JSONObject();
        // Sends the award type, plus a score only for the bonus game.
        bodyObj.put("awardType", awardType);
        // The score is only sent for the bonus game award.
        if ("BonusGame".equals(awardType)) {
            bodyObj.put("score", score);
        }
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/award", bodyObj, requestCallback);
    }

    public Observable<JSONObject> notifyCarrotReferral(String loginToken, String referralCode) {
        // Sends the referral code from an invite link.
        JSONObject bodyObj = new JSONObject();
        bodyObj.put("referralCode", referralCode);
        return apiService.post(loginToken, baseUrl + "/v1/c/carrot-loyalty/use-invite-link", bodyObj, requestCallback);
    }

    public Observable<JSONObject> getCardsList(String loginToken) {
        // A bodiless post that returns the card list for the token.
        return apiService.post(loginToken, baseUrl + "/v1/c/prestopay/card/get-list", requestCallback);
    }

    public Observable<JSONObject> updateProfile(User user) {

        JSONObject bodyObj = new JSONObject();
        // The auth token comes from the User itself rather than from a parameter.
        bodyObj.put("consumerName", user.getConsumerName());

        String birthDate = user.getBirthday();
        bodyObj.put("birthday", birthDate);

        String gender = user.getGender();
        bodyObj.put("gender", gender);

        // The address and postal code are nested under consumerAddress, while the name, birthday
        // and gender stay at the top level.
        JSONObject consumerAddress = new JSONObject();
        consumerAddress.put("address", user.getAddress());
        consumerAddress.put("postalCode", user.getPostalCode());
        bodyObj.put("consumerAddress", consumerAddress);

        return apiService.post(user.getLoginToken(), baseUrl + "/c/op/profile/detail/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateOPPassword(String loginToken, UpdatePasswordRequest request) {
        JSONObject bodyObj = new JSONObject();
        // Sends the new password twice along with the current one. Any comparison between the two
        // copies is not done here.
        bodyObj.put("currentPassword", request.getCurrentPassword());
        bodyObj.put("confirmNewPassword", request.getConfirmNewPassword());
        bodyObj.put("newPassword", request.getNewPassword());
        return apiService.post(loginToken, baseUrl + "/c/op/profile/password/update", bodyObj, null);
    }

    public Observable<JSONObject> updateSettings(String loginToken, boolean notifiable, boolean discoverable, boolean allowMarketing) {
        JSONObject bodyObj = new JSONObject();
        // The three boolean settings are always sent together, so a caller must pass the current
        // value of any setting it does not mean to change.
        bodyObj.put("notifiable", notifiable);
        bodyObj.put("discoverable", discoverable);
        bodyObj.put("allowMarketing", allowMarketing);
        return apiService.post(loginToken, baseUrl + "/c/profile/setting/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateProfilePhotos(String loginToken, String avatarPhotoData, String avatarPhotoExtension,
                                                       String coverPhotoData, String coverPhotoExtension) {
        JSONObject bodyObj = new JSONObject();
        // Sends the avatar image data and its extension as strings.
        bodyObj.put("avatarPhotoData", avatarPhotoData);
        bodyObj.put("avatarPhotoExtension", avatarPhotoExtension);
        return apiService.post(loginToken, baseUrl + "/c/profile/photo/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateBiometric(String loginToken, boolean biometricEnabled, String facialImage) {
        JSONObject bodyObj = new JSONObject();
        // Sends allowBiometric and otpValue. The facialImage parameter fills otpValue.
        bodyObj.put("allowBiometric", biometricEnabled);
        bodyObj.put("otpValue", facialImage);
        return apiService.post(loginToken, baseUrl + "/c/profile/biometric/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateEmailOTP(String loginToken, String email, String password) {
        JSONObject bodyObj = new JSONObject();
        // Requests an OTP for the new email, confirmed by the current password. updateEmail then
        // sends the same two fields plus that OTP.
        bodyObj.put("email", email);
        bodyObj.put("password", password);
        return apiService.post(loginToken, baseUrl + "/c/op/profile/email/update/otp", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateEmail(String loginToken, String email, String password, String otpValue) {
        JSONObject bodyObj = new JSONObject();
        // Finishes the change started by updateEmailOTP, adding the OTP to the same email and
        // password.
        bodyObj.put("email", email);
        bodyObj.put("password", password);
        bodyObj.put("otpValue", otpValue);
        return apiService.post(loginToken, baseUrl + "/c/op/profile/email/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> updateTransactionPin(String loginToken, String password, String pin) {
        JSONObject bodyObj = new JSONObject();
        // The password authorises the new transaction PIN.
        bodyObj.put("password", password);
        bodyObj.put("txnPin", pin);
        return apiService.post(loginToken, baseUrl + "/c/op/account/txn-pin/update", bodyObj, requestCallback);
    }

    public Observable<JSONObject> getProfileDetails(String loginToken) {
        // The profile detail and basic info calls are bodiless posts that differ only in path.
        return apiService.post(loginToken, baseUrl + "/c/profile/detail", requestCallback);
    }

    public Observable<JSONObject> basicInfo(String loginToken) {
        return apiService.post(loginToken, baseUrl + "/c/profile/basic", requestCallback);
    }

    public Observable<JSONObject> getAppVersion(String loginToken, String ipAddress) {
        JSONObject bodyObj = new JSONObject();
        // Null is passed in place of requestCallback, so an error here does not reach the shared
        // loginError hook.
        bodyObj.put("ipAddress", ipAddress);
        return apiService.post(loginToken, baseUrl + "/c/app-version", bodyObj, null);
    }

    public Observable<JSONObject> faceRecogComparison(String loginToken, String sourceS3ItemRefNum,
                                                       String targetS3ItemRefNum, String attachment) {
        JSONObject bodyObj = new JSONObject();
        // Compares a stored source image with a target given both as a stored reference and as
        // base64 data. The attachment parameter fills targetBase64Img.
        bodyObj.put("sourceS3ItemRefNum", sourceS3ItemRefNum);
        bodyObj.put("targetS3ItemRefNum", targetS3ItemRefNum);
        bodyObj.put("targetBase64Img", attachment);
        return apiService.post(loginToken, baseUrl + "/c/face-recog/comparison", bodyObj, requestCallback);
    }

    public Observable<JSONObject> faceRecogDetection(String loginToken, String base64Img) {
        JSONObject bodyObj = new JSONObject();
        // Sends one base64 image for detection.
        bodyObj.put("base64Img", base64Img);
        return apiService.post(loginToken, baseUrl + "/c/face-recog/detection", bodyObj, requestCallback);
    }

    public Observable<JSONObject> setupPassword(String loginToken, String newPassword,
                                                 String confirmNewPassword) {
        JSONObject bodyObj = new JSONObject();
        // Sends the new password and its confirmation. No current password is needed, unlike in
        // updateOPPassword.
        bodyObj.put("newPassword", newPassword);
        bodyObj.put("confirmNewPassword", confirmNewPassword);
        return apiService.post(loginToken, baseUrl + "/c/op/profile/password/setup", bodyObj, requestCallback);
    }

    public Observable<JSONObject> setupEmail(String loginToken, String email, String otpValue) {
        JSONObject bodyObj = new JSONObject();
        // Finishes the email setup with the OTP requested by setupEmailOTP.
        bodyObj.put("email", email);
        bodyObj.put("otpValue", otpValue);
        return apiService.post(loginToken, baseUrl + "/c/op/profile/email/setup", bodyObj, requestCallback);
    }

    public Observable<JSONObject> setupEmailOTP(String loginToken, String email) {
        JSONObject bodyObj = new JSONObject();
        // Requests an OTP for a first-time email setup.
        bodyObj.put("email", email);
        return apiService.post(loginToken, baseUrl + "/c/op/profile/email/setup/otp", bodyObj, requestCallback);
    }

    public Observable<JSONObject> getCashBackLimit(String loginToken) {
        // Bodiless, and null stands in for the callback.
        return apiService.post(loginToken, baseUrl + "/c/wallet/top-up/cash-back/allowed-limit", null);
    }

    public Observable<JSONObject> getInviteInfo(String loginToken, String type) {
        JSONObject data = new JSONObject();
        // The type string is sent as friendReferralType.
        data.put("friendReferralType", type);
        return apiService.post(loginToken, baseUrl + "/c/friend/referral", data, requestCallback);
    }

    public Observable<JSONObject> getCreditsTopUpOptions(String loginToken) {
        // A bodiless post that returns the credit top-up options for the token.
        return apiService.post(loginToken, baseUrl + "/c/top-up/direct/options", requestCallback);
    }

    public Observable<JSONObject> transferReceiveFinalise(String loginToken, String transferRefNum,
                                                           String passcode) {
        JSONObject body = new JSONObject();
        // The transfer reference is sent as relatedRecordRefNum together with the passcode needed
        // to claim it.
        body.put("relatedRecordRefNum", transferRefNum);
        body.put("passcode", passcode);
        return apiService.post(loginToken, baseUrl + "/c/transfer/received/finalise", body, requestCallback);
    }

    public Observable<JSONObject> transferReceivedDetails(String loginToken, String transferRefNum) {
        JSONObject body = new JSONObject();
        // Matches the body the generic method builds for received transfers.
        body.put("relatedRecordRefNum", transferRefNum);
        return apiService.post(loginToken, baseUrl + "/c/transfer/received/details", body, requestCallback);
    }

    public Observable<JSONObject> getGeneralInfo() {
        // Tokenless, with an empty body and no callback.
        JSONObject bodyJson = new JSONObject();
        return apiService.post(baseUrl + "/c/info/general", bodyJson, null);
    }

    public Observable<JSONObject> getOrderDetails(String loginToken, String paymentDetailRefNum) {
        JSONObject body = new JSONObject();
        // The paymentDetailRefNum parameter is sent as orderRefNum, the same key the generic
        // method uses for order types.
        body.put("orderRefNum", paymentDetailRefNum);
        return apiService.post(loginToken, baseUrl + "/c/order/detail/get", body, requestCallback);
    }

    public Observable<JSONObject> redeemValidate(String loginToken, String orderRefNum, String qrCode) {
        JSONObject body = new JSONObject();
        // The validate and finalise calls send identical bodies and differ only in path, so a
        // redemption is checked first and then completed with the same values.
        body.put("redemptionCode", qrCode);
        body.put("merchantRefNum", orderRefNum);
        return apiService.post(loginToken, baseUrl + "/c/order/redeem/validate", body, requestCallback);
    }

    public Observable<JSONObject> redeemFinalise(String loginToken, String orderRefNum, String qrCode) {
        JSONObject body = new JSONObject();
        body.put("redemptionCode", qrCode);
        body.put("merchantRefNum", orderRefNum);
        return apiService.post(loginToken, baseUrl + "/c/order/redeem/finalise", body, requestCallback);
    }

    public Observable<JSONObject> register(RegistrationFinalModel registrationFinalModel) {
        JSONObject body = new JSONObject();
        // A null registration model or password model throws NullPointerException at its first
        // getter below.
        RegistrationModel registrationModel = registrationFinalModel.getRegistrationModel();

        PasswordModel passwordModel = registrationFinalModel.getPasswordModel();

        body.put("mobileNum", registrationModel.getMobile());
        body.put("password", passwordModel.getPassword());

        body.put("email", registrationModel.getEmail());
        body.put("consumerName", registrationModel.getName());

        String referralCode = registrationModel.getReferralCode();
        // The referral key is left out when the code is null or empty, rather than sent blank.
        if (!TextUtils.isEmpty(referralCode)) {
            body.put("referralCode", referralCode);
        }
        body.put("allowMarketing", registrationModel.isMarketingAccepted());

        // Tokenless, and null is passed in place of requestCallback.
        return apiService.post(baseUrl + "/c/account/register", body, null);
    }

    public Observable<JSONObject> syviviaEmail(SyviviaEmailRequest request) {
        JSONObject bodyJson = new JSONObject();
        // Sends the mobile number and email from the request to the resend path, with no token.
        bodyJson.put("mobileCountryCode", request.getMobileCountryCode());
        bodyJson.put("mobileNum", request.getMobileNum());
        bodyJson.put("email", request.getEmail());
        return apiService.post(baseUrl + "/v1/c/op/user/resend-2fa-email", bodyJson, null);
    }

    public Observable<JSONObject> login(String mobileNumber, String password, String otpValue) {
        JSONObject bodyJson = new JSONObject();
        bodyJson.put("mobileNum", mobileNumber);
        bodyJson.put("password", password);

        String urlPath;
        // A null otpValue makes this the first login step, with no OTP key. A non-null value adds
        // otpValue and switches to the verification path. For example, login(num, pw, "123456")
        // posts three keys to the verification path.
        if (otpValue == null) {
            urlPath = "/c/account/et-login";
        } else {
            bodyJson.put("otpValue", otpValue);
            urlPath = "/c/account/et-login/verification";
        }
        return apiService.post(baseUrl + urlPath, bodyJson, null);
    }

    public Observable<JSONObject> accountPartnerGenerateVerifyToken(String loginToken, String partnerRefNum) {
        JSONObject object = new JSONObject();
        // Sends the partner reference to get a verify token for that partner.
        object.put("partnerRefNum", partnerRefNum);
        return apiService.post(loginToken, baseUrl + "/v1/c/account/partner/generate-verify-token", object,
                requestCallback);
    }

    public Observable<JSONObject> accountGenerateSSOUserToken(String mainToken) {
        // A bodiless post using the main token.
        return apiService.post(mainToken, baseUrl + "/v1/c/sso/inapp-login/init",requestCallback);
    }

    public Observable<JSONObject> accountGenerateUserToken(String mainToken, String referralCode) {
        JSONObject object = new JSONObject();
        // The referralCode parameter is sent as partnerRefNum.
        object.put("partnerRefNum", referralCode);
        return apiService.post(mainToken, baseUrl + "/v1/c/accounts/generate-user-token", object,
                requestCallback);
    }

    public Observable<JSONObject> partnerAccessToken(String token, String partnerRefNum) {
        JSONObject body = new JSONObject();
        // Sends the partner reference with the token.
        body.put("partnerRefNum", partnerRefNum);
        return apiService.post(token, baseUrl + "/v1/c/partner-access-token", body, requestCallback);
    }

    /**
     * Initialised at declaration, so it exists before any method runs. The same instance is shared
     * by every call that passes it, and its loginError logs the received error code through
     * Logger.
     */
    private RequestCallback requestCallback = new RequestCallback() {
        @Override
        public void loginError(String errCode) {
            Logger.i("errCode", errCode);
            errCode.equals("1006");
        }
    };
}
