/*
 * Sends a mobile-number change request for the logged-in user and reports the result through the
 * LiveData holders in events. changeMobileNumInit raises the loading flag, runs the request on the
 * io scheduler, posts the JSON response or the error, and then clears the loading flag. The class
 * also holds an integer view state and a helper that writes EditText text.
 */
package com.obbeza.presto.deals.ui.account.settings.changemobilenumber

import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.ChangeMobileNumRequest
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single

class ChangeMobileNumberViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: ChangeMobileNumberEvents
) : CompositeDisposableViewModel() {

    class ChangeMobileNumberEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val changeMobileNumberInitSuccess: InitializedLiveData<JSONObject>
    )

    private fun createChangeMobileNumSingle(model: ChangeMobileNumRequest) =
        apiModelUtil.changeOPMobileNum(user.loginToken, model).singleOrError()

    @JvmField
    var initState = MutableLiveData<Int>()

    fun changeMobileNumInit(model: ChangeMobileNumRequest){
        events.loadingLive.notifyLoading()
        compositeDisposable.add(Single.defer { createChangeMobileNumSingle(model) }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate { events.loadingLive.stopLoading() }
            .subscribe(events.changeMobileNumberInitSuccess::postValue,
                events.errorEventStream::postError
            )
        )
    }

    init {
        initState.value = 0
    }

    companion object {
        @JvmStatic
        fun setTextValue(editText: EditText,value: String){
            // Writing only when the text differs avoids resetting the cursor and re-firing text
            // watchers when the value is already shown.
            if (editText.text.toString() != value){
                editText.setText(value)
            }
        }
    }
}
