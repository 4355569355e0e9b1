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

import util.ListUtils;

import zk.i0_2;
import zk.o0_2;

/**
 * Chains the steps that run after sign-in or account binding. The order inside each public method
 * matters: profile storage comes before steps that read the account store.
 */
public class AuthFlowManager {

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

    private i0_2<String> loadLoginToken() {
        return i0_2.fromCallable(accountStore::getLoginToken);
    }

    private o0_2<JSONObject> fetchProfileDetails(String loginToken) {
        return i0_2.fromObservable(partnerApi.getProfileDetails(loginToken));
    }

    private o0_2<JSONObject> loginWithToken(JSONObject response) {
        return storeLoginSession(response, accountStore.getLoginToken());
    }

    private l1.d_2 readCachedMiniAppPartner() {

        // Reads the list written by cacheMiniAppInfo. If the cache is missing or has no matching
        // item, the result is false with a null partner reference.
        MiniAppInfoList miniAppInfoList = JsonObjectUtils.parseObject(SharedInstanceProvider.get().getAsString("acache_miniapp_info"), MiniAppInfoList.class);

        if (miniAppInfoList != null) {
            MiniAppInfo miniAppInfoItem = ListUtils.find(miniAppInfoList.getMiniAppInfoItemList(), AuthFlowManager::isMiniAppItem);

            if (miniAppInfoItem != null) {
                return new l1.d_2(true, miniAppInfoItem.getPartnerRefNum());
            }
        }

        return new l1.d_2(false, null);

    }

    /**
     * Steps: read the cached partner, request its access token, then store it. The token request
     * error is replaced with an empty object.
     */
    private i0_2<Boolean> fetchPrestoMallToken() {
        return i0_2.fromCallable(this::readCachedMiniAppPartner)
                .flatMap(this::requestPartnerAccessToken)
                .flatMap(this::updatePrestoMallToken);
    }

    private static boolean isMiniAppItem(MiniAppInfo miniAppInfo) {
        // Matches the reference number case-insensitively.
        return "MINI00001".equalsIgnoreCase(miniAppInfo.getRefNum());
    }

    private o0_2<Boolean> loadMiniAppFlow(JSONObject json) {
        return fetchPrestoMallToken();
    }

    private i0_2<JSONObject> requestPartnerAccessToken(l1.d_2 partnerInfo) {
        String authToken;

        // Taken under the accountStore lock, the same lock updatePrestoMallToken writes under.
        synchronized (accountStore) {
            authToken = accountStore.getLoginToken();
        }

        // On failure an empty JSONObject is returned instead. updatePrestoMallToken then stores a
        // null token and an expiry of 0.
        return i0_2.fromObservable(partnerApi.partnerAccessToken(authToken, (String) partnerInfo.b))
                .onErrorReturn(AuthFlowManager::emptyJsonOnFailure);
    }

    private static JSONObject emptyJsonOnFailure(Throwable throwable) {
        return new JSONObject();
    }

    private i0_2<JSONObject> fetchMiniAppInfoList() {
        // A failed fetch yields an empty object, and that is cached, replacing the previous list.
        return i0_2.fromObservable(miniAppApi.miniAppInfoList()).onErrorReturn(AuthFlowManager::emptyJsonOnError);
    }

    private static JSONObject emptyJsonOnError(Throwable throwable) {
        return new JSONObject();
    }

    /**
     * Overwrites the cached list on every call.
     */
    private i0_2<Boolean> cacheMiniAppInfo(JSONObject response) {
        // Store mini app info
        SharedInstanceProvider.get().put("acache_miniapp_info", response.toString());
        return i0_2.just(true);
    }

    private i0_2<Boolean> updatePrestoMallToken(JSONObject partnerToken) {
        synchronized (accountStore) {
            // Token and expiry are written together under the lock so a reader never sees one
            // without the other.
            accountStore.setPrestoMallAccessToken(partnerToken.getString("accessToken"));
            accountStore.setPrestoMallExpiredDate(partnerToken.getLongValue("expiredDate"));
        }

        return i0_2.just(true);
    }

    private i0_2<Boolean> updateMarketingPreference() {
        // Reads the flag from accountStore, so it must run after the profile has been stored.
        notifier.toggle(accountStore.isAllowMarketing());
        return i0_2.just(true);
    }

    private static o0_2<Boolean> completeWithTrue(JSONObject json) {
        return i0_2.just(true);
    }

    private Boolean persistTransactionPinFlag(boolean isCreated) {
        PreferenceUtils.put(application, "user", "user_transaction_pin", isCreated);
        return true;
    }

    private i0_2<JSONObject> completeLogin(JSONObject profileDetails, AuthCredentials authCredentials) {
        return storeLoginSession(profileDetails, authCredentials.loginToken);
    }

    private i0_2<JSONObject> storeLoginSession(JSONObject profileDetails, String loginToken) {
        // The profile is parsed into accountStore first. The preference then stores the token read
        // back from accountStore, so both hold the same value.
        UserProfileStore.parseAndStoreUserProfile(application, accountStore, profileDetails);
        accountStore.setLoginToken(loginToken);
        PreferenceUtils.put(application, "user", "user_login_token", accountStore.getLoginToken());

        return i0_2.just(profileDetails);
    }

    private Boolean persistBioToken(String bioToken) {

        // Always returns true. A null token is skipped, and any decode or storage exception is
        // ignored.
        if (bioToken != null) {
            try {
                TokenStore.storeToken(application, Base64.decode(bioToken, Base64.NO_WRAP), "bio_token");
            } catch (Exception ignored) {
            }

        }

        return true;
    }

    private i0_2<Boolean> resetAdsFlags() {
        // Re-enables ads and clears both "shown once" markers so they can appear again in the new
        // session.
        PreferenceUtils.put(application, "ads", "ads_should_show", Boolean.TRUE);
        PreferenceUtils.remove(application, "ads", "ads_dialog_show_once");
        PreferenceUtils.remove(application, "ads", "ads_full_show_once");

        return i0_2.just(true);
    }

    private i0_2<Boolean> refreshAccountAfterLogin() {

        PucApplication appInstance = PucApplication.getInstance();
        appInstance.setAccountRefreshAfterLogin(true);
        appInstance.setFriendRefreshAfterLogin(true);

        return i0_2.just(true);
    }

    private i0_2<Boolean> publishLoginEvent(AuthType type) {
        LiveDataBus.publish(30, "");
        return i0_2.just(true);
    }

    private i0_2<Boolean> publishAuthEvents(AuthType type) {
        LiveDataBus.publish(5, "");
        LiveDataBus.publish(16, "");
        return i0_2.just(true);
    }

    private o0_2<String> addAccountForEmail(String loginToken, String email) {
        return addAccountAsync(loginToken, email);
    }

    private static AuthCredentials applySessionToken(AuthCredentials credentials) {
        PucApplication.getInstance().setSessionToken(credentials.sessionToken);
        return credentials;
    }

    private o0_2<Boolean> loadPrestoMallAfterEmail(JSONObject data) {
        return fetchPrestoMallToken();
    }

    private o0_2<String> addAccountForMobile(String loginToken, String mobileNum) {
        return addAccountAsync(loginToken, mobileNum);
    }

    private i0_2<String> addAccountAsync(String loginToken, String account) {
        return i0_2.fromCallable(() -> addAccountAndReturnToken(loginToken, account));
    }

    private boolean hasMobileNum(User user) {
        return !TextUtils.isEmpty(user.getMobileNum());
    }

    private i0_2<String> addAccountFromUser(User user) {
        return i0_2.fromCallable(() -> addAccountWithLoginToken(user));
    }

    private String addAccountWithLoginToken(User accountData) {
        // The account is named by the mobile number when it is non-empty, otherwise by the email.
        AccountUtils.addAccount(application, accountData.getLoginToken(), hasMobileNum(accountData) ? accountData.getMobileNum() : accountData.getEmail());
        return accountData.getLoginToken();
    }

    private String addAccountAndReturnToken(String loginToken, String account) {
        AccountUtils.addAccount(application, loginToken, account);
        return loginToken;
    }

    /**
     * Order: add account, fetch profile, store session, load mall token from the cached list, set
     * refresh flags, publish event 30. The mini-app list is not refetched and ad flags are not
     * reset.
     */
    public i0_2<Boolean> finalizeAccountBinding(String loginToken, String account, AuthType type) {
        return i0_2.defer(() -> addAccountForEmail(loginToken, account))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeEmailLogin(loginToken, profileDetails))
                .flatMap(this::reloadMiniAppPartner)
                .flatMap(this::refreshAccountFlags)
                .flatMap(signal -> publishLoginEventFlow(type, signal));
    }

    private o0_2<JSONObject> completeLoginFlow(AuthCredentials authCredentials, JSONObject data) {
        return completeLogin(data, authCredentials);
    }

    public i0_2<Boolean> storeBioToken(String bioToken) {
        return i0_2.fromCallable(() -> persistBioToken(bioToken));
    }

    public i0_2<Boolean> storeTransactionPinCreatedFlag(boolean isCreated) {
        return i0_2.fromCallable(() -> persistTransactionPinFlag(isCreated));
    }

    /**
     * Fetches the profile with the stored login token and stores it again under that same token.
     */
    public i0_2<Boolean> updateUserProfile() {
        return i0_2.defer(this::loadLoginToken)
                .flatMap(this::deferProfileDetails)
                .flatMap(this::loginWithToken)
                .flatMap(AuthFlowManager::completeWithTrue);
    }

    private o0_2<Boolean> loadMiniAppInfoFlow(JSONObject data) {
        return cacheMiniAppInfoFlow();
    }

    private o0_2<Boolean> reloadMiniAppPartner(JSONObject data) {
        return fetchPrestoMallToken();
    }

    private o0_2<Boolean> reloadPartnerFlow(Boolean signal) {
        return fetchPrestoMallToken();
    }

    private o0_2<Boolean> applyAdsReset(Boolean signal) {
        return resetAdsFlags();
    }

    private o0_2<Boolean> refreshAccountFlags(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private o0_2<Boolean> publishLoginEventFlow(AuthType type, Boolean signal) {
        return publishLoginEvent(type);
    }

    private o0_2<Boolean> refreshAccountAfterFlow(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private o0_2<Boolean> publishAuthFlow(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private o0_2<String> addAccountFlow(String loginToken, String account) {
        return addAccountAsync(loginToken, account);
    }

    private o0_2<JSONObject> storeEmailSession(String loginToken, JSONObject data) {
        return storeLoginSession(data, loginToken);
    }

    private o0_2<Boolean> resetAdsFlow(Boolean signal) {
        return resetAdsFlags();
    }

    private o0_2<Boolean> refreshAccountAfterEmail(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    private o0_2<Boolean> publishEmailAuthEvents(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private o0_2<JSONObject> storeMobileSession(String loginToken, JSONObject data) {
        return storeLoginSession(data, loginToken);
    }

    private o0_2<Boolean> publishMobileAuthEvents(AuthType type, Boolean signal) {
        return publishAuthEvents(type);
    }

    private o0_2<Boolean> resetAdsAfterMobile(Boolean signal) {
        return resetAdsFlags();
    }

    private i0_2<Boolean> cacheMiniAppInfoFlow() {
        return i0_2.defer(this::fetchMiniAppInfoList)
                .flatMap(this::cacheMiniAppInfo);
    }

    private o0_2<Boolean> refreshAccountAfterMobile(Boolean signal) {
        return refreshAccountAfterLogin();
    }

    /**
     * Credentials are validated first, and the session token is applied before the account is
     * added. The mini-app list is fetched and cached before the mall token step reads it, so those
     * two steps must keep this order. The marketing preference is applied after the profile is
     * stored.
     */
    public i0_2<Boolean> finalizeAuth(AuthCredentials authCredentials, AuthType type) {
        return i0_2.fromCallable(authCredentials::validate)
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
     * Uses whatever mini-app list is already cached. The marketing preference is not updated here.
     */
    public i0_2<Boolean> finalizeAuthWithEmail(String loginToken, String account, AuthType type) {
        return i0_2.defer(() -> addAccountFlow(loginToken, account))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeEmailSession(loginToken, profileDetails))
                .flatMap(this::loadPrestoMallAfterEmail)
                .flatMap(this::resetAdsFlow)
                .flatMap(this::refreshAccountAfterEmail)
                .flatMap(signal -> publishEmailAuthEvents(type, signal));
    }

    /**
     * The account is added under mobileNum. Otherwise the steps match finalizeAuthWithEmail.
     */
    public i0_2<Boolean> finalizeAuthWithMobile(String loginToken, String countryNum, String mobileNum, AuthType type) {

        return i0_2.defer(() -> addAccountForMobile(loginToken, mobileNum))
                .flatMap(this::deferProfileDetails)
                .flatMap(profileDetails -> storeMobileSession(loginToken, profileDetails))
                .flatMap(this::loadMiniAppFlow)
                .flatMap(this::resetAdsAfterMobile)
                .flatMap(this::refreshAccountAfterMobile)
                .flatMap(signal -> publishMobileAuthEvents(type, signal));
    }

    private i0_2<JSONObject> deferProfileDetails(String loginToken) {
        return i0_2.defer(() -> fetchProfileDetails(loginToken));
    }

    private o0_2<JSONObject> storeEmailLogin(String loginToken, JSONObject profileDetails) {
        return storeLoginSession(profileDetails, loginToken);
    }

    private o0_2<Boolean> updateMarketingFlow(Boolean flag) {
        return updateMarketingPreference();
    }

    private static i0_2<AuthCredentials> applySession(AuthCredentials credentials) {
        return i0_2.fromCallable(() -> applySessionToken(credentials));
    }

}
