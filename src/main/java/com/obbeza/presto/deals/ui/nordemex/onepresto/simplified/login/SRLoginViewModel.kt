/*
 * Drives a login screen. It loads the login methods from cached general info and picks a default
 * one, then sends a login request and turns the JSON reply into a LoginResult. It also requests a
 * mobile OTP under a cooldown and finishes sign-in after OTP verification. Every async chain runs
 * on io(), posts its value or error to the LiveData held in events, and is added to
 * compositeDisposable. login, requestOTP and resumeVerification share events.loadingLiveData as a
 * guard. The success branch of login and the analytics bundle read events.selectedLoginType and
 * events.availableLoginMethods with !!, so those must already hold values, normally from
 * initDefaults.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login

import com.obbeza.presto.deals.utils.analytics.AnalyticsTool
import android.os.Bundle
import androidx.core.os.bundleOf
import app.auth.AuthCredentials
import app.auth.AuthFlowManager
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.generic.otp.args.OTPEmail
import com.obbeza.presto.deals.ui.generic.otp.args.OTPLoginVerify
import com.obbeza.presto.deals.ui.generic.otp.args.OTPMobile
import com.obbeza.presto.deals.ui.nordemex.AuthType
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote.SRLoginRequest
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.remote.SRLoginResponse
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin.LoginMethodItemResponse
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse
import com.obbeza.presto.deals.ui.nordemex.rpc.LoginVerifyResponse
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.GeneralInfoCache
import com.obbeza.presto.deals.utils.JsonObjectParser
import com.obbeza.presto.deals.utils.PrestoNetworkError
import com.obbeza.presto.deals.utils.analytics.AnalyticsConstants
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.arch.resource.NonNullLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.otp.strategy.OTPSRLogin as SrLoginOtpRequest
import io.reactivex.schedulers.Schedulers.io
import app.otp.strategy.OTPSRLogin
import otp.OtpTimeKeeper
import io.reactivex.Single
import io.reactivex.Single.defer
import io.reactivex.Single.just
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * events is the only output channel, and otpTimeKeeper gates how often requestOTP may send;
 * authFinalizer stores tokens and completes the auth for both login and resumeVerification.
 */
class SRLoginViewModel(
    val events: LoginLiveData,
    val otpTimeKeeper: OtpTimeKeeper,
    private val apiModelUtil: ApiModelUtil,
    private val generalInfoTool: GeneralInfoCache,
    private val authFinalizer: AuthFlowManager,

    private val analyticsTool: AnalyticsTool
) : CompositeDisposableViewModel() {

    /**
     * Country code and number that the last OTP send was issued for.
     */
    private data class MemoizedOTPRequest(val mobileCountryCode: String, val mobileNumber: String)

    /**
     * Set by requestOTP when its chain is subscribed, before the send result is known.
     * isMobileNumberChangedAfterOTP and hasMemoizedOTPRequest read it, and only
     * clearMemoizedOTPRequest resets it to null.
     */
    private var memoizedOTPRequest: MemoizedOTPRequest? = null

    /**
     * Streams the screen observes; results, errors and loading state all arrive here instead of as
     * return values.
     */
    class LoginLiveData(
        val loadingLiveData: LoadingLiveData,
        val networkErrorEventStream: ErrorLiveData,
        val loginResult: InitializedLiveData<LoginResult>,
        val selectedLoginType: NonNullLiveData<SRLoginMethodType>,
        val availableLoginMethods: NonNullLiveData<List<LoginMethodItemResponse>>,
        val mobileOTPTypeRequestOTPSuccess: InitializedLiveData<Unit>
    ) {

        /**
         * Outcomes posted to loginResult by login (via handleLoginResponse) and by
         * resumeVerification.
         */
        sealed class LoginResult {
            object Verified : LoginResult()
            data class MigrationRequired(val migrationPayload: InitLoginResponse) : LoginResult()
            /**
             * Chosen only from the userExists and success flags of the login reply.
             */
            sealed class LoginFailure : LoginResult() {
                object UserNotFound : LoginFailure()
                object UserAlreadyExists : LoginFailure()
            }

            /**
             * handleLoginResponse sets exactly one of otpEmail and otpMobile, and isEmailOTP is
             * true exactly when otpEmail is the one set.
             */
            data class VerificationRequired(
                val loginMethodType: String,
                val otpEmail: OTPEmail? = null,
                val otpMobile: OTPMobile? = null,
                //response userId
                val responseUserId: String,
                val isEmailOTP: Boolean
            ) : LoginResult()

            /**
             * Both OTP targets are always present here but may hold empty strings; the password is
             * copied from the request.
             */
            data class Verification2faRequired(
                val loginMethodType: String,
                val otpEmail: OTPEmail,
                val otpMobile: OTPMobile,
                //response userId
                val responseUserId: String,
                val isEmailOTP: Boolean,
                val password: String

            ) : LoginResult()
        }
    }

    /**
     * A missing "loginMethod" key gives an empty array, which later parses to an empty list rather
     * than an error.
     */
    private fun extractLoginMethods(jsonObject: JSONObject): JSONArray =
        jsonObject.getJSONArray("loginMethod") ?: JSONArray()


    /**
     * Round-trips the array through a JSON string so the list parser can map it to typed items; a
     * null parse throws, which lands in initDefaults' error callback.
     */
    private fun parseLoginMethods(jsonArray: JSONArray): List<LoginMethodItemResponse> =
        jsonArray.toJSONString().run {
            val res = JsonObjectParser.parseList(this, LoginMethodItemResponse::class.java)
            res ?: throw IllegalArgumentException("Can't parse LoginMethodItemResponse from general info")
        }

    /**
     * Picks the selection in this order: the caller's type if an entry with its id exists;
     * otherwise the first showByDefault entry; otherwise the first visible, non-disabled entry,
     * resolved through resolveFromId. Example: type EMAIL with no EMAIL entry in the list, and a
     * second entry flagged showByDefault, makes that second entry's type the one posted.
     */
    private fun selectDefaultLoginMethod(type: SRLoginMethodType?, list: List<LoginMethodItemResponse>) {
        var selectedMethod: SRLoginMethodType? = null
        // takeIf keeps the caller's type only when the list contains an entry with the same id.
        selectedMethod = type?.takeIf { defaultLoginMethod ->
            list.find { it.id == defaultLoginMethod.id } != null
        }

        if (selectedMethod != null) {
            events.selectedLoginType.postValue(selectedMethod)
            return
        }

        //=== try to use "showByDefault" else find first "isVisible && !isDisabled"
        val defaultFromServer = list.find { it.showByDefault } ?: list.find { it.visible && !it.disabled }
        // An empty list, or one with no default or usable entry, leaves selectedLoginType as it
        // was.
        if (defaultFromServer == null) return

        selectedMethod = SRLoginMethodType.resolveFromId(defaultFromServer.id)

        if (selectedMethod != null) {
            events.selectedLoginType.postValue(selectedMethod)
        }
    }

    fun initDefaults(type: SRLoginMethodType?) {
        // The selection is posted in doOnSuccess, before the list itself is posted in the
        // subscribe callback. Parse failures and errors from the general info fetch both go to
        // networkErrorEventStream.
        val disposable = generalInfoTool.cachedWithFallback(10, TimeUnit.MINUTES)
            .map { extractLoginMethods(it) }
            .map { parseLoginMethods(it) }
            .doOnSuccess { selectDefaultLoginMethod(type, it) }
            .subscribeOn(io())
            .subscribe({
                events.availableLoginMethods.postValue(it)
            }, {
                events.networkErrorEventStream.postError(it)
            })

        compositeDisposable.add(disposable)
    }

    fun clearMemoizedOTPRequest() {
        memoizedOTPRequest = null
    }

    /**
     * Returns true only when a memoized request exists and either the number or the country code
     * differs from it; with nothing memoized the result is false.
     */
    fun isMobileNumberChangedAfterOTP(countryCode: String, mobileNumber: String): Boolean = memoizedOTPRequest?.run {
        memoizedOTPRequest != null
                && (this.mobileNumber != mobileNumber
                || this.mobileCountryCode != countryCode)
    } ?: false

    fun hasMemoizedOTPRequest() = memoizedOTPRequest != null


    fun login(srLoginRequest: SRLoginRequest) {

        // Drops the call while any guarded request is running, so a double tap sends one login.
        if (events.loadingLiveData.isLoading()) return

        events.loadingLiveData.notifyLoading()
        val loadingFlag = events.loadingLiveData

        // defer delays the API call until subscription, so it runs on the io() thread;
        // singleOrError fails the chain unless exactly one item is emitted.
        val requestLogin = defer {
            apiModelUtil.login(srLoginRequest).singleOrError()
        }

        val disposable = requestLogin
            .flatMap { handleLoginResponse(srLoginRequest, it) }
            .subscribeOn(io())
            .doAfterTerminate { loadingFlag.stopLoading() }
            .subscribe({
                events.loginResult.postValue(it)
            }, {
                events.networkErrorEventStream.postError(it)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The order of branches matters: the two failure checks run first, so a reply with success
     * false never reaches the migration or verification branches. The nullable flags are compared
     * with == true, so null counts as false. Any throw here becomes an error of the flatMap and is
     * posted to networkErrorEventStream.
     */
    private fun handleLoginResponse(request: SRLoginRequest, response: JSONObject): Single<LoginLiveData.LoginResult> {

        val srLoginResponse = JsonObjectParser.parseObject(response, SRLoginResponse::class.java)
            ?: throw IllegalArgumentException("Network : Failed to parse " + SRLoginResponse::class.java.simpleName)

        return when {

            // Example: userExists false and success false gives UserNotFound; userExists true with
            // success false gives UserAlreadyExists.
            !srLoginResponse.userExists && !srLoginResponse.success -> {
                just(LoginLiveData.LoginResult.LoginFailure.UserNotFound)
            }
            srLoginResponse.userExists && !srLoginResponse.success -> {
                just(LoginLiveData.LoginResult.LoginFailure.UserAlreadyExists)
            }

            //migration required flag => parse the response as InitLoginResponse
            srLoginResponse.migrationRequired == true -> {
                // Reparses the same raw JSON as the migration payload.
                val initLoginResponse = JsonObjectParser.parseObject(response, InitLoginResponse::class.java)
                    ?: throw IllegalArgumentException("Required value was null.")

                just(LoginLiveData.LoginResult.MigrationRequired(initLoginResponse))
            }

            //verification required flag => OTP mobile/email request
            srLoginResponse.verificationRequired == true -> {

                val loginMethod = request.loginMethod

                // True when either mobile field is absent from the reply.
                val isLoginMethodEmailMissingInfo = srLoginResponse.mobileCountryCode == null
                        || srLoginResponse.mobileNum == null

                val otpEmail: OTPEmail?
                val otpMobile: OTPMobile?
                if (SRLoginMethodType.EMAIL.id == loginMethod && isLoginMethodEmailMissingInfo) {
                    // === resume OTP verification via email
                    val email = srLoginResponse.email
                        ?: throw PrestoNetworkError(
                            "Network : Broken pipe : SRLoginResponse: " + " verify - email"
                        )

                    otpEmail = OTPEmail(email)
                    otpMobile = null
                } else {
                    // === resume OTP verification via mobile
                    val countryCode = srLoginResponse.mobileCountryCode
                        ?: throw PrestoNetworkError(
                            "Network : Broken pipe : SRLoginResponse: " + " verify - mobileCountryCode"
                        )

                    val mobileNumber = srLoginResponse.mobileNum
                        ?: throw PrestoNetworkError(
                            "Network : Broken pipe : SRLoginResponse: " + " verify - mobileNum state"
                        )

                    otpMobile = OTPMobile(countryCode, mobileNumber)
                    otpEmail = null
                }

                val responseUserId = srLoginResponse.userId
                    ?: throw PrestoNetworkError(
                        "Network : Broken pipe : SRLoginResponse: " + " verify - userId"
                    )

                // The request's loginMethod string is forwarded, not the currently selected type.
                just(
                    LoginLiveData.LoginResult.VerificationRequired(
                        loginMethodType = loginMethod,
                        otpMobile = otpMobile,
                        otpEmail = otpEmail,
                        responseUserId = responseUserId,
                        isEmailOTP = isLoginMethodEmailMissingInfo
                    )
                )
            }

            srLoginResponse.verification2FARequired == true -> {
                val loginMethod = request.loginMethod

                val isLoginMethodEmailMissingInfo = srLoginResponse.mobileCountryCode == null
                        || srLoginResponse.mobileNum == null

                // Unlike the single-factor branch, missing email or mobile fields become empty
                // strings here instead of errors; only userId is required.
                val otpEmail = OTPEmail(srLoginResponse.email ?: "")
                val otpMobile = OTPMobile(srLoginResponse.mobileCountryCode ?: "", srLoginResponse.mobileNum ?: "")

                val responseUserId = srLoginResponse.userId
                    ?: throw PrestoNetworkError(
                        "Network : Broken pipe : SRLoginResponse: " + " verify - userId"
                    )

                just(
                    LoginLiveData.LoginResult.Verification2faRequired(
                        loginMethodType = loginMethod,
                        otpMobile = otpMobile,
                        otpEmail = otpEmail,
                        responseUserId = responseUserId,
                        isEmailOTP = isLoginMethodEmailMissingInfo,
                        password = request.password
                    )
                )
            }

            else -> {
                // Reached when success is true and no extra step is flagged. The credential shape
                // follows the selected type in LiveData, not request.loginMethod, and the !!
                // throws into the error stream if nothing is selected.
                val selectedLoginMethodType = events.selectedLoginType.value!!
                // EMAIL builds the three-argument email credentials, and every other type builds
                // the four-argument mobile form; each missing field throws PrestoNetworkError.
                val authCredentials = when (selectedLoginMethodType) {
                    SRLoginMethodType.EMAIL -> {
                        val email = srLoginResponse.email
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " email"
                            )

                        val loginToken = srLoginResponse.prestoId
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " prestoId"
                            )

                        val sessionToken = srLoginResponse.sessionToken
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " sessionToken"
                            )

                        AuthCredentials(
                            email,
                            loginToken,
                            sessionToken
                        )
                    }

                    else -> {
                        val mobileCountryCode = srLoginResponse.mobileCountryCode
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " mobileCountryCode"
                            )

                        val mobileNumber = srLoginResponse.mobileNum
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " mobileNum"
                            )

                        val loginToken = srLoginResponse.prestoId
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " prestoId"
                            )

                        val sessionToken = srLoginResponse.sessionToken
                            ?: throw PrestoNetworkError(
                                "Network : Broken pipe : SRLoginResponse: " + " sessionToken"
                            )

                        AuthCredentials(
                            mobileCountryCode,
                            mobileNumber,
                            loginToken,
                            sessionToken
                        )
                    }
                }

                // Whatever finalizeAuth emits is replaced by Verified, so only its success or
                // failure matters.
                authFinalizer.finalizeAuth(authCredentials, AuthType.LOGIN)
                    .map { LoginLiveData.LoginResult.Verified }
            }
        }
    }

    /**
     * Returns silently while the OTP cooldown is still running or another request is loading.
     */
    fun requestOTP(loginOTP: SrLoginOtpRequest) {
        if (!otpTimeKeeper.isTimeExceeded()) return
        if (events.loadingLiveData.isLoading()) return
        events.loadingLiveData.notifyLoading()

        val flag = events.loadingLiveData
        val disposable = defer {
            // Recorded at subscription, before the send result is known, so a failed send still
            // leaves the number memoized.
            memoizedOTPRequest = MemoizedOTPRequest(loginOTP.mobileCountryCode, loginOTP.mobileNum)
            apiModelUtil.initOPSendOtp(
                OTPSRLogin(loginOTP.mobileCountryCode, loginOTP.mobileNum),
                false
            ).singleOrError()
        }
            .map {  startOtpTimer(it) }
            .subscribeOn(io())
            .doAfterTerminate { flag.stopLoading() }
            .subscribe({
                events.mobileOTPTypeRequestOTPSuccess.postValue(it)
            }, {
                events.networkErrorEventStream.postError(it)
            })

        compositeDisposable.add(disposable)
    }

    /**
     * The response is ignored and Unit is returned for the success stream.
     */
    private fun startOtpTimer(response: JSONObject) {
        otpTimeKeeper.startTimer()
    }

    /**
     * Runs strictly in sequence: store the bio token, store the transaction PIN flag, build
     * credentials, log analytics, finalize auth, then post Verified. An error at any step skips
     * the rest and goes to networkErrorEventStream.
     */
    fun resumeVerification(originArg: OTPLoginVerify, response: LoginVerifyResponse) {
        if (events.loadingLiveData.isLoading()) return

        events.loadingLiveData.notifyLoading()
        val loading = events.loadingLiveData
        val disposable = defer {
            storeBioToken(response)
        }.flatMap { storeTxnPinFlag(response, it) }
            .map {
                buildAuthUser(response, originArg, it)
            }.doOnSuccess {
                logLoginSuccess(it)
            }.flatMap { finalizeAuthUser(it) }
            .map { it.toVerifiedStatus() }
            .subscribeOn(io())
            .doAfterTerminate { loading.stopLoading() }
            .subscribe({
                events.loginResult.postValue(it)
            }, {
                events.networkErrorEventStream.postError(it)
            })

        compositeDisposable.add(disposable)
    }

    private fun storeBioToken(response: LoginVerifyResponse) = authFinalizer.storeBioToken(response.bioToken)

    private fun finalizeAuthUser(authUser: AuthCredentials) =
        authFinalizer.finalizeAuth(authUser, AuthType.LOGIN)

    /**
     * Discards the Boolean from finalizeAuth and yields Verified.
     */
    private fun Boolean.toVerifiedStatus(): LoginLiveData.LoginResult.Verified =
        LoginLiveData.LoginResult.Verified

    /**
     * The Boolean from the previous step is passed in but not used.
     */
    private fun storeTxnPinFlag(
        response: LoginVerifyResponse,
        it: Boolean
    ) =
        authFinalizer.storeTransactionPinCreatedFlag(response.isTxnPinCreated)

    /**
     * Credentials come from the OTP target the user verified, with the tokens taken from the
     * verify response. Mobile takes precedence when both targets are set, and neither being set
     * throws.
     */
    private fun buildAuthUser(
        response: LoginVerifyResponse,
        originArg: OTPLoginVerify,
        it: Boolean
    ): AuthCredentials {
        // accountRefNum fills the login token slot of the credentials.
        val loginToken = response.accountRefNum
            ?: throw IllegalArgumentException("LoginVerifyResponse - Missing accountRefNum")

        val sessionToken = response.sessionToken
            ?: throw IllegalArgumentException("LoginVerifyResponse - Missing sessionToken")

        val loginMobile = originArg.otpMobile
        val loginEmail = originArg.otpEmail

        return if (loginMobile != null) {
            // === create AuthUser instance from the verified mobile
            AuthCredentials(
                loginMobile.countryCode,
                loginMobile.mobileNo,
                loginToken,
                sessionToken
            )
        } else if (loginEmail != null) {
            // === create AuthUser instance from the verified email
            AuthCredentials(
                loginEmail.email,
                loginToken,
                sessionToken
            )
        } else {
            throw PrestoNetworkError("Fail to create AuthUser from LoginVerifyResponse state")
        }
    }

    /**
     * The bundle is built inside the lambda handed to logEventAsync, so its !! reads happen
     * whenever that lambda runs.
     */
    private fun logLoginSuccess(authUser: AuthCredentials) {
        analyticsTool.logEventAsync(AnalyticsConstants.Events.LOGIN_SUCCESS.eventName) {
            buildAnalyticsBundle(authUser)
        }
    }

    /**
     * Both !! reads throw if initDefaults has not yet posted a selection and a method list. The
     * method name is the matching entry's id in lowercase, for example "Mobile" becomes "mobile",
     * or "" when no available entry matches the selection.
     */
    private fun buildAnalyticsBundle(authUser: AuthCredentials): Bundle {
        val actionParam = "action"  to "login"
        val selectedLoginMethodStr =
            events.selectedLoginType.value!!.id

        val selectedLoginMethod =
            events.availableLoginMethods.value!!.find { it.id == selectedLoginMethodStr }
        // Locale.ENGLISH keeps the lowercasing independent of the device locale.
        val methodName = selectedLoginMethod?.id?.lowercase(Locale.ENGLISH) ?: ""
        return bundleOf(
            actionParam,
            "method" to methodName,
            "memberId" to authUser.loginToken
        )
    }
}
