/*
 * Backs the account screen. Each of three fetch methods wraps an apiModelUtil call keyed by the
 * user's loginToken in a Single and runs it on the io scheduler. It then posts either the result
 * to its own AccountEvents stream or the failure to the shared errorEventStream. Responses are
 * parsed through UserProfileStore, and the layout JSON is cached in SharedInstanceProvider. The
 * static helpers choose the avatar, badge visibility and greeting from a User.
 */
package com.obbeza.presto.deals.ui.account

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.ui.completeprofile.CredentialStatus
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.utils.UserProfileStore
import common.android.arch.resource.InitializedLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import my.lorlelin.app.R
import app.user.User

class AccountViewModel(private val apiModelUtil: ApiModelUtil, private val user: User, val events: AccountEvents) : CompositeDisposableViewModel() {

    companion object {
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            // TextUtils.isEmpty treats null as empty, so a null or blank url, or one that
            // AppUtils2.isPhotoUrl rejects, falls back to the default avatar drawable.
            if (!TextUtils.isEmpty(url) && AppUtils2.isPhotoUrl(url)) {
                ImageLoader.load(imageView.context, url, imageView)
            } else {
                ImageLoader.load(imageView.context,ImageLoader.getDrawableUrl(imageView.context, R.drawable.ic_default_avatar), imageView)
            }
        }

        @JvmStatic
        fun setRedBadge(imageView: ImageView, user: User) {
            val credentialStatus = user.credentialStatus
            // With no credentialStatus all three flags are null, and because the second branch
            // compares with == false, nulls never show the badge; only an explicit false does.
            val isTransactionPinSet = credentialStatus?.transactionPinSetup
            val isEmailSet = credentialStatus?.emailSetup
            val isPasswordSet = credentialStatus?.passwordSetup
            // Example: a verified user without CDD submitted sees the badge whatever the flags
            // are, while a verified user with CDD submitted and all three flags true gets GONE.
            if (user.isVerified && !user.isCddSubmitted) {
                imageView.visibility = View.VISIBLE
            } else if (isTransactionPinSet == false || isEmailSet == false || isPasswordSet == false) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setUserName(textView: TextView, user: User) {
            val context: Context = textView.context
            // A non-empty loginToken is taken as signed in and shows consumerName; otherwise the
            // generic welcome string is shown.
            if (!TextUtils.isEmpty(user.loginToken)) {
                textView.text = user.consumerName
            } else {
                textView.text = context.getString(R.string.my_account_welcome_msg)
            }
        }
    }

    /**
     * singleOrError fails the Single when the source emits no item or more than one, so each
     * request must yield exactly one response.
     */
    private fun AccountViewModel.userCredentialSingle() = apiModelUtil.userCredentialStatus(user.loginToken).singleOrError()

    /**
     * A null parse result becomes an exception, which inside map turns into an error posted to
     * errorEventStream.
     */
    private fun AccountViewModel.parseCredentialStatus(response: JSONObject) = UserProfileStore.parseAndStoreUserCredentialStatus(user, response) ?: throw IllegalArgumentException("Failed to parse CredentialStatusResponse - SettingsActivity")

    private fun AccountViewModel.profileDetailsSingle() = apiModelUtil.getProfileDetails(user.loginToken).singleOrError()

    private fun AccountViewModel.parseUserProfile(context: Context, response: JSONObject) = UserProfileStore.parseAndStoreUserProfile(context, user, response) ?: throw IllegalArgumentException("Failed to parse UserProfileResponse : Account")

    private fun AccountViewModel.screenLayoutSingle() = apiModelUtil.screenLayoutWidgets(user.loginToken).singleOrError()

    private fun AccountViewModel.saveLayoutWidgets(json: JSONObject) = cacheLayoutWidgets(json)

    // Caches the layout JSON of each screen.
    private fun cacheLayoutWidgets(json: JSONObject) {
        // Each layout is stored as a string under a fixed key, and anything that reads the cached
        // layouts must use these same keys.
        val databaseHelper = SharedInstanceProvider.get()
        databaseHelper.put("acache_layout_home", json.getString("homeLayout"))
        databaseHelper.put("acache_layout_prestopay", json.getString("prestoPayLayout"))
        databaseHelper.put("acache_layout_account", json.getString("accountLayout"))
        databaseHelper.put("acache_layout_carrots", json.getString("carrotLayout"))
    }

    fun getProfileDetails(context: Context) {
        // Single.defer builds the request only on subscription, so with
        // subscribeOn(Schedulers.io()) both the network call and the parsing run on an io thread.
        compositeDisposable.add(
            Single.defer { profileDetailsSingle() }.map { parseUserProfile(context, it) }.subscribeOn(Schedulers.io()).subscribe(events.profileDetailsSuccess::postValue, events.errorEventStream::postError)
        )
    }

    fun screenLayoutWidgets() {
        // doOnSuccess caches the layouts before layoutWidgetSuccess receives the JSON, and if
        // caching throws, the failure goes to the error stream instead.
        compositeDisposable.add(Single.defer { screenLayoutSingle() }.doOnSuccess { saveLayoutWidgets(it) }.subscribeOn(Schedulers.io()).subscribe(events.layoutWidgetSuccess::postValue, events.errorEventStream::postError))
    }

    /**
     * Fetches whether the user's email, password and transaction PIN are set up
     * and posts the parsed status to the events.
     */
    fun userCredentialStatus() {
        compositeDisposable.add(
            Single.defer { userCredentialSingle() }.map { parseCredentialStatus(it) }.subscribeOn(Schedulers.io()).subscribe(events.userCredentialStatusSuccess::postValue, events.errorEventStream::postError)
        )
    }

    /**
     * Each fetch posts to its own success stream, but failures from all three arrive on the one
     * errorEventStream.
     */
    class AccountEvents(val errorEventStream: ErrorLiveData, val profileDetailsSuccess: InitializedLiveData<UserProfileResponse>, val userCredentialStatusSuccess: InitializedLiveData<CredentialStatus>, val layoutWidgetSuccess: InitializedLiveData<JSONObject>)
}
