/*
 * Drives the account settings screen by sending logout, biometric, notification-settings,
 * credential-status and KYC-status requests through ApiModelUtil with the user's login token. Each
 * request is built lazily inside Single.defer, run on the io scheduler, and its result or error is
 * posted into a LiveData from Events, which the screen observes. All of these requests except the
 * biometric update bracket themselves with loadingLive.notifyLoading and stopLoading. A successful
 * biometric update also writes the "user_touch_id" preference and stores or removes the
 * "bio_token" in TokenStore. Every subscription goes into compositeDisposable, so clearing the
 * view model disposes pending requests.
 */
package com.obbeza.presto.deals.ui.account.settings.main

import android.content.Context
import android.util.Base64
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.notifier.NotifierTool
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.PreferenceUtils
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.utils.AppUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import crypto.TokenStore
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User

/**
 * Collaborators are injected, and the class posts results only through events, so callers must
 * observe those streams instead of reading return values.
 */
class SettingsViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    private val notifierTool: NotifierTool,
    private val events: Events
): CompositeDisposableViewModel() {

    /**
     * Groups every stream the view model writes to, so one object can be shared with the screen
     * through getEvents.
     */
    class Events(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val updateBiometricSuccess: InitializedLiveData<Boolean>,
        val logoutSuccess: InitializedLiveData<JSONObject>,
        val updateSettingsSuccess: InitializedLiveData<JSONObject>,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>,
        val userCredentialStatusSuccess: InitializedLiveData<Pair<Boolean, CredentialStatus>>
    )

    var credentialStatusUpdated = false

    /**
     * Check if user has enabled biometric and system fingerprint is available
     * @param context Context
     * @return Boolean flag
     */
    fun checkIsBiometricEnabled(context: Context) = isUserBiometricEnabled(context)
        && isSystemFingerprintAvailable(context)

    fun getEvents() = events

    /**
     * Get system's fingerprint status
     * @param context Context
     * @return Int value, 100 when available
     */
    fun getSystemFingerprintStatus(context: Context) = AppUtils.isTouchIdAvailable(context)

    /**
     * Check if system fingerprint is available
     * @param context Context
     * @return Boolean flag
     */
    fun isSystemFingerprintAvailable(context: Context) = getSystemFingerprintStatus(context) == 100

    /**
     * Check if user has enabled biometric
     */
    fun isUserBiometricEnabled(context: Context): Boolean = PreferenceUtils.getBoolean(
        context,
        "user",
        "user_touch_id",
        false
    )

    fun logout() {
        events.loadingLive.notifyLoading()

        // The request receives the view model as a parameter and reads its apiModelUtil and user
        // from it; singleOrError turns the API source into a Single that fails unless exactly one
        // item is emitted.
        fun logoutRequest(model: SettingsViewModel) = model.apiModelUtil
            .logout(model.user.loginToken)
            .singleOrError()

        // Read once into a local, so the doAfterTerminate lambda refers to this LiveData directly.
        val loadingLive = events.loadingLive
        // Deferring means the request is only created on subscription, which subscribeOn places on
        // an io thread.
        val disposable = Single
            .defer {
                logoutRequest(this)
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                // Runs after success or error, once the consumer has posted, so the indicator
                // stops on both paths; it does not run if the subscription is disposed first.
                loadingLive.stopLoading()
            }
            .subscribe(
                events.logoutSuccess::postValue,
                events.errorEventStream::postError
            )
        // Without this the request would outlive the view model and could post to the screen after
        // it is cleared.
        compositeDisposable.add(disposable)
    }

    /**
     * Save user's biometric settings locally
     * @param context Context
     * @param biometricOptionOn user's option
     * @param biometricToken Base64-encoded token
     */
    fun saveUserLocalBiometricSettings(
        context: Context,
        biometricOptionOn: Boolean,
        biometricToken: String?
    ) {
        // The flag is written before the token is stored or removed; a token that can't be stored
        // turns it off again.
        PreferenceUtils.put(context, "user", "user_touch_id", biometricOptionOn)
        // Save local token
        storeBiometricToken(context, biometricOptionOn, biometricToken)
    }

    /**
     * Called on the io thread, because none of these chains uses observeOn, which is why every
     * result goes through postValue. The token saved locally comes from the response's "bioToken"
     * field, not from the token that was sent.
     */
    private fun handleBiometricResult(context: Context, biometricOptionOn:Boolean, result: JSONObject){
        events.updateBiometricSuccess.postValue(biometricOptionOn)
        // Save options locally and biometric token if required
        saveUserLocalBiometricSettings(
            context,
            biometricOptionOn,
            JsonObjectUtils.getStringValue(result, "bioToken")
        )
    }

    /**
     * The notifier is toggled with the value updateSetting passes here, which is jobAlerts; for
     * example, updateSetting(true, true, false) turns the notifier off.
     */
    private fun handleSettingsResult(notificationOn:Boolean, result: JSONObject){
        notifierTool.toggle(notificationOn)
        events.updateSettingsSuccess.postValue(result)
    }

    /**
     * With the option on, the Base64 token is decoded with NO_WRAP and saved under "bio_token".
     * With it off, that entry is removed and the token argument is ignored.
     */
    private fun storeBiometricToken(context: Context, biometricOptionOn: Boolean, biometricToken: String?) {
        if (biometricOptionOn) {
            // store locally
            try {
                // A null or malformed token makes Base64.decode throw inside this try. The
                // exception is logged and the "user_touch_id" flag saved just before is turned off,
                // as no token is stored.
                TokenStore.storeToken(
                    context,
                    Base64.decode(biometricToken, Base64.NO_WRAP),
                    "bio_token"
                )
            } catch (e: Exception) {
                Logger.e(e)
                PreferenceUtils.put(context, "user", "user_touch_id", false)
            }
        } else {
            // remove local token
            TokenStore.removeToken(
                context,
                "bio_token"
            )
        }
    }

    /**
     * Shows no loading indicator, unlike the other requests. Local preferences change only after
     * the server accepts the update; on error nothing is saved and only errorEventStream is
     * posted.
     */
    fun updateBiometric(context: Context, biometricOptionOn: Boolean, biometricToken: String?) {
        fun updateBiometricRequest(
            model: SettingsViewModel,
            biometricOptionOn: Boolean,
            biometricToken: String?
        ) = model.apiModelUtil
            .updateBiometric(model.user.loginToken, biometricOptionOn, biometricToken)
            .singleOrError()

        val disposable = Single.defer {
            updateBiometricRequest(
                this,
                biometricOptionOn,
                biometricToken
            )
        }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { handleBiometricResult(context, biometricOptionOn, it) },
                events.errorEventStream::postError
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The three flags go to the server unchanged, and only jobAlerts also drives notifierTool once
     * the response arrives.
     */
    fun updateSetting(promotions:Boolean, dealAlerts:Boolean, jobAlerts: Boolean) {
        events.loadingLive.notifyLoading()

        fun updateSettingsRequest(
            model: SettingsViewModel,
            promotions:Boolean, 
            dealAlerts:Boolean, 
            jobAlerts: Boolean
        ) = model.apiModelUtil
            .updateSettings(model.user.loginToken, promotions, dealAlerts, jobAlerts)
            .singleOrError()

        val loadingLive = events.loadingLive
        val disposable = Single.defer {
            updateSettingsRequest(
                this,
                promotions,
                dealAlerts,
                jobAlerts
            )
        }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                { handleSettingsResult(jobAlerts, it) },
                events.errorEventStream::postError
            )
        compositeDisposable.add(disposable)
    }

    /**
     * needToUpdateCredential is not sent to the server; it is paired with the parsed status so the
     * observer knows why the request was made.
     */
    fun userCredentialStatus(needToUpdateCredential: Boolean) {
        events.loadingLive.notifyLoading()

        fun userCredentialStatusRequest(model: SettingsViewModel) = model.apiModelUtil
            .userCredentialStatus(model.user.loginToken)
            .singleOrError()

        // Parsing also stores the status for the user through UserProfileStore. A null result
        // throws, which the Single turns into an error delivered to errorEventStream.
        fun parseCredentialStatus(
            needToUpdateCredential: Boolean,
            model: SettingsViewModel,
            t: JSONObject
        ): Pair<Boolean, CredentialStatus> =
            UserProfileStore.parseAndStoreUserCredentialStatus(model.user, t)?.let { status ->
                    Pair(needToUpdateCredential, status)
                } ?: throw IllegalArgumentException("Failed to parse CredentialStatusResponse - SettingsActivity")

        val loadingLive = events.loadingLive
        val disposable = Single.defer { userCredentialStatusRequest(this) }
            .map {
                parseCredentialStatus(
                    needToUpdateCredential,
                    this,
                    it
                )
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                events.userCredentialStatusSuccess::postValue,
                events.errorEventStream::postError
            )
        compositeDisposable.add(disposable)
    }

    fun accountKycStatus() {
        events.loadingLive.notifyLoading()

        fun accountKycStatusRequest(model: SettingsViewModel) = model.apiModelUtil
            .accountKycStatus(model.user.loginToken)
            .singleOrError()

        // A response that cannot be mapped to VerificationStatusBean throws here, so
        // kycStatusSuccess is only posted with a parsed bean.
        fun parseVerificationStatus(t: JSONObject): VerificationStatusBean {
            return JsonObjectUtils.parseObject(
                t,
                VerificationStatusBean::class.java
            ) ?: throw IllegalArgumentException("Failed to parse VerificationStatusBean - SettingsActivity")
        }

        val loadingLive = events.loadingLive
        // Follows the same order as userCredentialStatus: request, parse, stop loading, then post
        // the bean or the error.
        val disposable = Single.defer { accountKycStatusRequest(this) }
            .map { parseVerificationStatus(it) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { loadingLive.stopLoading() }
            .subscribe(
                events.kycStatusSuccess::postValue,
                events.errorEventStream::postError
            )
        compositeDisposable.add(disposable)
    }

    companion object
}
