/*
 * Searches for a user by mobile number and sends friend requests through ApiModelUtil. Progress,
 * results and errors are reported through the LiveData objects in Events. Each action starts
 * loading, runs the call on the IO scheduler, posts the JSON result or the error, and then stops
 * loading. A successful search also copies the returned fields into friend, which the delegating
 * properties read and write.
 */
package com.obbeza.presto.deals.ui.friends.addfriendviamobile

import android.content.Context

import app.user.User

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.Friend
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.widget.PucGradientCircleImageView

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import my.lorlelin.app.R

import io.reactivex.schedulers.Schedulers

import io.reactivex.Single

class AddFriendMobileViewModel constructor(
        private val apiModelUtil: ApiModelUtil,
        private val user: User,
        val events: Events
) : CompositeDisposableViewModel() {

    /**
     * Backing object for the properties below. Assigning a new Friend redirects all of them at
     * once.
     */
    var friend = Friend()

    fun addFriend(mobileCountryCode: String?, mobileNum: String?) {
        events.loadingLive.notifyLoading()
        // Deferring the call delays it until subscription, so it runs on the IO thread.
        // singleOrError fails unless exactly one item arrives.
        Single.defer {
                    apiModelUtil.sendFriendRequest(user.loginToken, mobileCountryCode, mobileNum)
                            .singleOrError()
                }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(events.sendFriendRequestSuccess::postValue,
                        events.errorEventStream::postError)
                .also { compositeDisposable.add(it) }
    }

    fun searchFriend(context: Context, mobileCountryCode: String?, mobileNum: String?) {
        events.loadingLive.notifyLoading()
        Single.defer {
                    apiModelUtil.searchFriendByMobile(user.loginToken, mobileCountryCode, mobileNum)
                            .singleOrError()
                }
                .map { jsonObject -> fillFriendFromJson(context, jsonObject) }
                .subscribeOn(Schedulers.io())
                .doAfterTerminate { events.loadingLive.stopLoading() }
                .subscribe(events.searchFriendByMobileSuccess::postValue,
                        events.errorEventStream::postError)
                .also { compositeDisposable.add(it) }
    }

    private fun fillFriendFromJson(context: Context, jsonObject: JSONObject): JSONObject {
        // An empty response leaves friend unchanged but is still posted as success.
        if (!jsonObject.isEmpty()) {

            nickName = jsonObject.getString("consumerName")
            mobileNum = jsonObject.getString("mobileNum")
            mobileCountryCode = jsonObject.getString("mobileCountryCode")
            buddyAccountRefNum = jsonObject.getString("accountRefNum")

            val avatarPathJson = jsonObject.getString("avatarPath")
            // A missing or blank avatar path falls back to the URL of the bundled default
            // portrait.
            val isUseDefaultImg = avatarPathJson.isNullOrBlank()
            avatarPath = when (isUseDefaultImg) {
                true -> ImageLoader.getDrawableUrl(context, R.drawable.default_portrait)
                else -> avatarPathJson
            }
        }

        return jsonObject
    }

    var avatarPath: String?
        get() = friend.avatarPath
        set(value) {
            friend.avatarPath = value
        }

    var mobileCountryCode: String?
        get() = friend.mobileCountryCode
        set(value) {
            friend.mobileCountryCode = value
        }

    var mobileNum: String?
        get() = friend.mobileNum
        set(value) {
            friend.mobileNum = value
        }

    /**
     * Delegates to friendAccountRefNum, so the property name differs from the Friend field it
     * wraps.
     */
    var buddyAccountRefNum: String?
        get() = friend.friendAccountRefNum
        set(value) {
            friend.friendAccountRefNum = value
        }

    var nickName: String?
        get() = friend.consumerName
        set(value) {
            friend.consumerName = value
        }

    companion object {

        @JvmStatic
        fun avatarPath(imageView: PucGradientCircleImageView, srcPortrait: String?) {
            ImageLoader.load(imageView.context, srcPortrait, imageView)
        }

    }

    /**
     * Output channels that the owner supplies and observes.
     */
    class Events(
            val errorEventStream: ErrorLiveData,
            val loadingLive: LoadingLiveData,
            val sendFriendRequestSuccess: InitializedLiveData<JSONObject>,
            val searchFriendByMobileSuccess: InitializedLiveData<JSONObject>
    )
}
