/*
 * Runs the work that follows a sign-in or account binding as RxJava Single chains: it registers
 * the device account, fetches profile details with the login token, stores the session, refreshes
 * the partner access token from the cached mini app list, and then resets ad flags, marks data for
 * refresh and publishes bus events. Each public entry point chains its own subset of these steps
 * in a fixed order. Each flatMap step starts only after the one before it emits, so an error from
 * the profile fetch or from credential validation ends the chain. The partner token request reads
 * the login token that storeLoginSession has just written into accountStore.
 */
package app.auth;

import android.app.Application;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.bean.MiniAppInfoList;
import com.obbeza.presto.deals.notifier.NotifierTool;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.utils.AccountUtils;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.PreferenceUtils;
import com.obbeza.presto.deals.utils.PrestoPaymentApi;
import com.obbeza.presto.deals.utils.SharedInstanceProvider;
import com.obbeza.presto.deals.utils.UserProfileStore;

import app.livedata.LiveDataBus;
import app.user.User;

import crypto.TokenStore;

import com.obbeza.presto.deals.utils.ListUtils;

import io.reactivex.Single;
import io.reactivex.SingleSource;

public class AuthFlowManager {

    /**
     * Holds the login token, the profile data and the partner token, and is also the lock for the
     * partner token read and write.
     */
    private final User accountStore;
    private final Application application;
    private final ApiModelUtil partnerApi;
    private final PrestoPaymentApi miniAppApi;

    private final NotifierTool notifier;

    public AuthFlowManager(User accountStore, Application application, ApiModelUtil partnerApi, PrestoPaymentApi miniAppApi, NotifierTool notifier) {
        this.accountStore = accountStore;
        this.application = application;
        this.partnerApi = partnerApi;
        this.miniAppApi = miniAppApi;
        this.notifier = notifier;
    }

    /**
     * The token is read at subscription time, not when the chain is built.
     */
    private Single<String> loadLoginToken() {
        return Single.fromCallable(accountStore::getLoginToken);
    }

    private SingleSource<JSONObject> fetchProfileDetails(String loginToken) {
        return Single.fromObservable(partnerApi.getProfileDetails(loginToken));
    }

    /**
     * Reads the token back from accountStore, so updateUserProfile stores the same token it used
     * for the profile request.
     */
    private SingleSource<JSONObject> loginWithToken(JSONObject response) {
        return storeLoginSession(response, accountStore.getLoginToken());
    }

    /**
     * Reads the list cached by cacheMiniAppInfo and returns (found, partnerRefNum); a missing
     * cache or no matching item gives (false, null), and only the second value is used downstream,
     * so a null partner reference is sent.
     */
    private androidx.core.util.Pair readCachedMiniAppPartner() {

        MiniAppInfoList miniAppInfoList = JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_miniapp_info"), MiniAppInfoList.class);

        if (miniAppInfoList != null) {
            MiniAppInfo miniAppInfoItem = ListUtils.find(miniAppInfoList.getMiniAppInfoItemList(), AuthFlowManager::isMiniAppItem);

            if (miniAppInfoItem != null) {
                return new androidx.core.util.Pair(true, miniAppInfoItem.getPartnerRefNum());
            }
        }

        return new androidx.core.util.Pair(false, null);

    }

    /**
     * Each call reads the cache, requests the partner token and stores it; a failed request still
     * reaches updatePrestoMallToken as an empty object.
     */
    private Single<Boolean> fetchPrestoMallToken() {
        return Single.fromCallable(this::readCachedMiniAppPartner)
                .flatMap(this::requestPartnerAccessToken)
                .flatMap(this::updatePrestoMallToken);
    }

    private static boolean isMiniAppItem(MiniAppInfo miniAppInfo) {
        // With the constant on the left, a null ref num gives false rather than an exception; the
        // match ignores case.
        return "MINI00001".equalsIgnoreCase(miniAppInfo.getRefNum());
    }

    private SingleSource<Boolean> loadMiniAppFlow(JSONObject json) {
        return fetchPrestoMallToken();
    }

    private Single<JSONObject> requestPartnerAccessToken(androidx.core.util.Pair partnerInfo) {
        String authToken;

        // Uses the same lock as updatePrestoMallToken, so a token read here never interleaves with
        // a write there.
        synchronized (accountStore) {
            authToken = accountStore.getLoginToken();
        }

        // onErrorReturn turns a network failure into an empty object, so the chain continues
        // instead of failing.
        return Single.fromObservable(partnerApi.partnerAccessToken(authToken, (String) partnerInfo.second))
                .onErrorReturn(AuthFlowManager::emptyJsonOnFailure);
    }

    private static JSONObject emptyJsonOnFailure(Throwable throwable) {
        return new JSONObject();
    }

    private Single<JSONObject> fetchMiniAppInfoList() {
        // A failed fetch yields an empty object, which is not cached, so the previous list stays.
        return Single.fromObservable(miniAppApi.miniAppInfoList()).onErrorReturn(AuthFlowManager::emptyJsonOnError);
    }

    private static JSONObject emptyJsonOnError(Throwable throwable) {
        return new JSONObject();
    }

    /**
     * Overwrites the cached list unless the response is empty.
     */
    private Single<Boolean> cacheMiniAppInfo(JSONObject response) {
        // Store mini app info
        if (!response.isEmpty()) {
            // Uses the same cache key that readCachedMiniAppPartner reads.
            SharedInstanceProvider.get().put("acache_miniapp_info", response.toString());
        }
        return Single.just(true);
    }

    /**
     * An empty response sets the token to null, because getString returns null for a missing key,
     * and sets the expiry to 0, because fastjson's getLongValue defaults to 0.
     */
    private Single<Boolean> updatePrestoMallToken(JSONObject partnerToken) {
        synchronized (accountStore) {
            accountStore.setPrestoMallAccessToken(partnerToken.getString("accessToken"));
            accountStore.setPrestoMallExpiredDate(partnerToken.getLongValue("expiredDate"));
        }

        return Single.just(true);
    }

    private Single<Boolean> updateMarketingPreference() {
        // Reads the marketing flag from accountStore, which finalizeAuth calls only after the
        // profile has been stored.
        notifier.toggle(accountStore.isAllowMarketing());
        return Single.just(true);
    }

    private static SingleSource<Boolean> completeWithTrue(JSONObject json) {
        return Single.just(true);
    }

    private Boolean persistTransactionPinFlag(boolean isCreated) {
        // The flag is written to the "user" preference group under user_transaction_pin.
        PreferenceUtils.put(application, "user", "user_transaction_pin", isCreated);
        return true;
    }

    private Single<JSONObject> completeLogin(JSONObject profileDetails, AuthCredentials authCredentials) {
        return storeLoginSession(profileDetails, authCredentials.loginToken);
    }

    /**
     * Parses the profile into accountStore first, then sets the token and persists the value read
     * back from accountStore; the profile JSON is emitted unchanged for the next step.
     */
    private Single<JSONObject> storeLoginSession(JSONObject profileDetails, String loginToken) {
        UserProfileStore.parseAndStoreUserProfile(application, accountStore, profileDetails);
        accountStore.setLoginToken(loginToken);
        PreferenceUtils.put(application, "user", "user_login_token", accountStore.getLoginToken());

        return Single.just(profileDetails);
    }

    /**
     * A null token is skipped, a Base64 (NO_WRAP) decode or storage error is swallowed, and the
     * result is always true.
     */
    private Boolean persistBioToken(String bioToken) {

        if (bioToken != null) {
            try {
                TokenStore.storeToken(application, Base64.decode(bioToken, Base64.NO_WRAP), "bio_token");
            } catch (Exception ignored) {
            }

        }

        return true;
    }

    private Single<Boolean> resetAdsFlags() {
        // Re-enables ads and clears both show-once markers, so the ads can appear again after
        // login.
        PreferenceUtils.put(application, "ads", "ads_should_show", Boolean.TRUE);
        PreferenceUtils.remove(application, "ads", "ads_dialog_show_once");
        PreferenceUtils.remove(application, "ads", "ads_full_show_once");

        return Single.just(true);
    }

    private Single<Boolean> refreshAccountAfterLogin() {

        PucApplication appInstance = PucApplication.getInstance();
        // Sets refresh flags on the application singleton for account and friend data.
        appInstance.setAccountRefreshAfterLogin(true);
        appInstance.setFriendRefreshAfterLogin(true);

        return Single.just(true);
    }

    private Single<Boolean> publishLoginEvent(AuthType type) {
        // Publishes event code 30 with an empty payload; type is not read.
        LiveDataBus.publish(30, "");
        return Single.just(true);
    }

    private Single<Boolean> publishAuthEvents(AuthType type) {
        // Publishes event codes 5 and 16 with empty payloads.
        LiveDataBus.publish(5, "");
        LiveDataBus.publish(16, "");
        return Single.just(true);
    }

    private SingleSource<String> addAccountForEmail(String loginToken, String email) {
        return addAccountAsync(loginToken, email);
    }

    private static AuthCredentials applySessionToken(AuthCredentials credentials) {
        // Puts the session token on the application before the account is registered.
        PucApplication.getInstance().setSessionToken(credentials.sessionToken);
        return credentials;
    }

    private SingleSource<Boolean> loadPrestoMallAfterEmail(JSONObject data) {
        return fetchPrestoMallToken();
    }

    private SingleSource<String> addAccountForMobile(String loginToken, String mobileNum) {
        return addAccountAsync(loginToken, mobileNum);
    }

    private Single<String> addAccountAsync(String loginToken, String account) {
        return Single.fromCallable(() -> addAccountAndReturnToken(loginToken, account));
    }

    private boolean hasMobileNum(User user) {
        return !TextUtils.isEmpty(user.getMobileNum());
    }

    private Single<String> addAccountFromUser(User user) {
        return Single.fromCallable(() -> addAccountWithLoginToken(user));
    }

    private String addAccountWithLoginToken(User accountData) {
        // Uses the mobile number as the account name when it is non-empty and the email otherwise,
        // then returns the login token for the profile fetch.
        AccountUtils.addAccount(application, accountData.getLoginToken(), hasMobileNum(accountData) ? accountData.getMobileNum() : accountData.getEmail());
        return accountData.getLoginToken();
    }

    private String addAccountAndReturnToken(String loginToken, String account) {
        AccountUtils.addAccount(application, loginToken, account);
        return loginToken;
    }

    /**
     * Registers the account, fetches and stores the profile, refreshes the partner token from the
     * existing cache, sets refresh flags and publishes event 30; the mini app list is not
     * re-fetched and the ad flags are not reset.
     */
    public Single<Boolean> finalizeAccountBinding(String loginToken, String account, AuthType type) {
        return Single.defer(() -> addAccountForEmail(loginToken, account))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeEmailLogin(loginToken, profileDetails))
                .flatMap(this::reloadMiniAppPartner)
                .flatMap(this::refreshAccountFlags)
                .flatMap(signal -> publishLoginEventFlow(type, signal));
    }

    private SingleSource<JSONObject> completeLoginFlow(AuthCredentials authCredentials, JSONObject data) {
        return completeLogin(data, authCredentials);
    }

    public Single<Boolean> storeBioToken(String bioToken) {
        // Nothing is stored until the returned Single is subscribed.
        return Single.fromCallable(() -> persistBioToken(bioToken));
    }

    public Single<Boolean> storeTransactionPinCreatedFlag(boolean isCreated) {
        return Single.fromCallable(() -> persistTransactionPinFlag(isCreated));
    }

    /**
     * Fetches the profile for the stored token and re-stores the session with that token, then
     * emits true.
     */
    public Single<Boolean> updateUserProfile() {
        return Single.defer(this::loadLoginToken)
                .flatMap(this::deferProfileDetails)
                .flatMap(this::loginWithToken)
                .flatMap(AuthFlowManager::completeWithTrue);
    }

    private SingleSource<Boolean> loadMiniAppInfoFlow(JSONObject data) {
        return cacheMiniAppInfoFlow();
    }

    private SingleSource<Boolean> reloadMiniAppPartner(JSONObject data) {
        return fetchPrestoMallToken();
    }

    private SingleSource<Boolean> reloadPartnerFlow(Boolean signal) {
        return fetchPrestoMallToken();
    }

    private SingleSource<Boolean> applyAdsReset(Boolean signal) {
        return resetAdsFlags();
    }

    private SingleSource<Boolean> refreshAccountFlags(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private SingleSource<Boolean> publishLoginEventFlow(AuthType type, Boolean signal) {
        return publishLoginEvent(type);
    }

    private SingleSource<Boolean> refreshAccountAfterFlow(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private SingleSource<Boolean> publishAuthFlow(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private SingleSource<String> addAccountFlow(String loginToken, String account) {
        return addAccountAsync(loginToken, account);
    }

    private SingleSource<JSONObject> storeEmailSession(String loginToken, JSONObject data) {
        return storeLoginSession(data, loginToken);
    }

    private SingleSource<Boolean> resetAdsFlow(Boolean signal) {
        return resetAdsFlags();
    }

    private SingleSource<Boolean> refreshAccountAfterEmail(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private SingleSource<Boolean> publishEmailAuthEvents(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private SingleSource<JSONObject> storeMobileSession(String loginToken, JSONObject data) {
        return storeLoginSession(data, loginToken);
    }

    private SingleSource<Boolean> publishMobileAuthEvents(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private SingleSource<Boolean> resetAdsAfterMobile(Boolean signal) {
        return resetAdsFlags();
    }

    private Single<Boolean> cacheMiniAppInfoFlow() {
        return Single.defer(this::fetchMiniAppInfoList)
                .flatMap(this::cacheMiniAppInfo);
    }

    private SingleSource<Boolean> refreshAccountAfterMobile(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    /**
     * Validation errors fail the Single before anything is stored. The mini app list is fetched
     * and cached before reloadPartnerFlow reads it, so the partner lookup sees the fresh list.
     * This is the only flow that also syncs the marketing preference.
     */
    public Single<Boolean> finalizeAuth(AuthCredentials authCredentials, AuthType type) {
        return Single.fromCallable(authCredentials::validate)
                .flatMap(AuthFlowManager::applySession)
                .map(AuthCredentials::toUser)
                .flatMap(this::addAccountFromUser)
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> completeLoginFlow(authCredentials, profileDetails))
                .flatMap(this::loadMiniAppInfoFlow)
                .flatMap(signal -> reloadPartnerFlow(signal))
                .flatMap(signal -> applyAdsReset(signal))
                .flatMap(this::refreshAccountAfterFlow)
                .flatMap(this::updateMarketingFlow)
                .flatMap(signal -> publishAuthFlow(type, signal));
    }

    /**
     * Like finalizeAuth but with an existing token: the cached mini app list is reused as is, and
     * the marketing preference is left unchanged.
     */
    public Single<Boolean> finalizeAuthWithEmail(String loginToken, String account, AuthType type) {
        return Single.defer(() -> addAccountFlow(loginToken, account))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeEmailSession(loginToken, profileDetails))
                .flatMap(this::loadPrestoMallAfterEmail)
                .flatMap(this::resetAdsFlow)
                .flatMap(this::refreshAccountAfterEmail)
                .flatMap(signal -> publishEmailAuthEvents(type, signal));
    }

    public Single<Boolean> finalizeAuthWithMobile(String loginToken, String countryNum, String mobileNum, AuthType type) {

        // The account is registered under mobileNum alone; countryNum is not passed on.
        return Single.defer(() -> addAccountForMobile(loginToken, mobileNum))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeMobileSession(loginToken, profileDetails))
                .flatMap(this::loadMiniAppFlow)
                .flatMap(this::resetAdsAfterMobile)
                .flatMap(this::refreshAccountAfterMobile)
                .flatMap(signal -> publishMobileAuthEvents(type, signal));
    }

    private Single<JSONObject> deferProfileDetails(String loginToken) {
        // Deferring builds the profile request anew for each subscription.
        return Single.defer(() -> fetchProfileDetails(loginToken));
    }

    private SingleSource<JSONObject> storeEmailLogin(String loginToken, JSONObject profileDetails) {
        return storeLoginSession(profileDetails, loginToken);
    }

    private SingleSource<Boolean> updateMarketingFlow(Boolean flag) {
        return updateMarketingPreference();
    }

    private static Single<AuthCredentials> applySession(AuthCredentials credentials) {
        return Single.fromCallable(() -> applySessionToken(credentials));
    }

}
