/*
 * Fetches and updates the user's profile through ApiModelUtil and reports the outcome through the
 * live data bundled in Events. Both network methods follow the same path. They signal loading,
 * make the deferred API call on the io scheduler, and parse and store the response with
 * UserProfileStore. They then stop loading whether the call succeeds or fails, and post either the
 * parsed profile or the error. Each subscription is tracked in the inherited compositeDisposable.
 * A static helper renders the avatar, or a placeholder when there is no usable photo URL.
 */
package com.obbeza.presto.deals.ui.account.settings.profile

import com.obbeza.presto.deals.ui.account.UserProfileResponse
import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.DisplayUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.UserProfileStore
import com.obbeza.presto.deals.widget.PucGradientCircleImageView
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import app.user.User
import my.lorlelin.app.R
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ProfileViewModel(
    private val apiModelUtil: ApiModelUtil,
    private val user: User,
    val events: Events
) : CompositeDisposableViewModel() {

    var gender : String? = null
        set(value) {
            // A null or blank value is ignored, so the previous gender is kept.
            if (!value.isNullOrBlank())
                // "M" maps to "Male", and any other non-blank code becomes "Female", so "F" and
                // "X" both give "Female".
                field = if ( value == "M") "Male" else "Female"
        }

    fun getUserProfileDetails(context: Context) {
        // Signal that loading has started
        events.loadingLive.notifyLoading()
        with(events) {
            // defer makes the API call only on subscription. singleOrError fails unless the source
            // emits exactly one item.
            val disposable = Single.defer { apiModelUtil.getProfileDetails(user.loginToken).singleOrError() }
                    .map {
                        // A null parse result is turned into an exception so that it reaches
                        // errorEventStream instead of the success stream.
                        UserProfileStore.parseAndStoreUserProfile(context, user, it)
                            ?: throw IllegalArgumentException("Failed to parse UserProfile - ProfileActivity")
                    }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { loadingLive.stopLoading() }
                    .subscribe({ profileDetailsSuccess.postValue(it!!) },
                            { errorEventStream.postError(it!!) })

            // No observeOn is applied, so both callbacks run on the io scheduler.
            compositeDisposable.add(disposable)
        }
    }

    fun isProfileEdited(user: User, tempUser: User): Boolean {
        // The result depends on how User defines equals.
        return user != tempUser
    }

    fun updateProfile(context: Context, updatedUser: User) {
        // Signal that loading has started
        events.loadingLive.notifyLoading()
        with(events) {
            val disposable = Single.defer { apiModelUtil.updateProfile(updatedUser).singleOrError() }
                    .map {
                        // The response is stored against this ViewModel's user, not against
                        // updatedUser.
                        UserProfileStore.parseAndStoreUserProfile(context, user, it)
                            ?: throw IllegalArgumentException("Failed to parse UserProfile - ProfileActivity")
                    }
                    .subscribeOn(Schedulers.io())
                    .doAfterTerminate { loadingLive.stopLoading() }
                    .subscribe({ updateProfileSuccess.postValue(it!!) },
                            { errorEventStream.postError(it!!) })

            compositeDisposable.add(disposable)
        }
    }

    class Events(
            val errorEventStream: ErrorLiveData,
            val loadingLive: LoadingLiveData,
            val profileDetailsSuccess: InitializedLiveData<UserProfileResponse>,
            val updateProfileSuccess: InitializedLiveData<UserProfileResponse>)

    companion object {
        @JvmStatic
        fun loadAvatar(imageView: ImageView, mImgUrl: String?) {
            // The imageView must be a PucGradientCircleImageView, because the casts below throw
            // otherwise. A valid photo gets a 1dp gradient border, and anything else gets a 0dp
            // border and the placeholder.
            if (!TextUtils.isEmpty(mImgUrl) && AppUtils2.isPhotoUrl(mImgUrl)) {
                (imageView as PucGradientCircleImageView).setGradient(ContextCompat.getColor(imageView.getContext(), R.color.colorPrimaryDark), ContextCompat.getColor(imageView.getContext(), R.color.colorPrimary))
                (imageView as PucGradientCircleImageView).setBorderWidth(DisplayUtils.dip2px(imageView.getContext(), 1f))
                // The !! cannot fail here, because the URL was checked as non-empty above.
                ImageLoader.load(imageView.getContext(), mImgUrl!!, imageView)
            } else {
               (imageView as PucGradientCircleImageView).setBorderWidth(DisplayUtils.dip2px(imageView.getContext(), 0f))
                ImageLoader.load(imageView.getContext(), ImageLoader.getDrawableUrl(imageView.getContext(), R.drawable.illustration_no_profile), imageView)
            }
        }

    }


}
