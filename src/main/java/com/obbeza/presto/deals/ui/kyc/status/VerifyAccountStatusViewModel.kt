/*
 * Loads the user's KYC verification status and renders rejection details into data-bound layouts.
 * accountKycStatus fetches the status with the login token, parses it into VerificationStatusBean,
 * and reports loading, the result and errors through the LiveData holders in StatusEvents. The
 * companion helpers clear a ViewGroup and then inflate one row per rejected field or rejection
 * reason, each bound to a TextBindingAdapter.
 */
package com.obbeza.presto.deals.ui.kyc.status

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.VerificationStatusBean
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.ListUtils
import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import my.lorlelin.app.R
import app.binding.TextBindingAdapter
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.user.User
import java.util.Arrays

class VerifyAccountStatusViewModel(
    private val user: User,
    private val apiModelUtil: ApiModelUtil,
    val events: StatusEvents
) : CompositeDisposableViewModel() {

    @JvmField
    val showRejectionFields = ObservableBoolean()

    @JvmField
    val showRejectionReasons = ObservableBoolean()

    @JvmField
    val statusMessage = ObservableField<VerificationStatusBean>()

    /**
     * Loading stops after either success or error. The subscription is added to
     * compositeDisposable, so it is disposed together with the view model.
     */
    fun accountKycStatus() {
        events.loadingLive.notifyLoading()
        // defer postpones the API call until subscription, so it runs on the io thread chosen by
        // subscribeOn rather than on the caller's thread.
        val disposable = Single.defer { fetchAccountKycStatus(this) }
            .map {
                parseVerificationStatus(it)
            }
            .subscribeOn(Schedulers.io())
            .doAfterTerminate {
                events.loadingLive.stopLoading()
            }
            .subscribe(events.kycStatusSuccess::postValue, events.errorEventStream::postError)
        compositeDisposable.add(disposable)

    }

    private fun fetchAccountKycStatus(vm: VerifyAccountStatusViewModel): Single<JSONObject> {
        // If the stream ends empty or emits more than one item, the Single fails and the error
        // reaches errorEventStream.
        return vm.apiModelUtil.accountKycStatus(vm.user.loginToken)
            .singleOrError()
    }

    private fun parseVerificationStatus(jsonObject: JSONObject): VerificationStatusBean {
        // Round-trips through a JSON string to bind the fastjson object to the bean. A null parse
        // result throws IllegalArgumentException inside map, and the Single reports it as an
        // error.
        val json = jsonObject.toJSONString()
        return requireNotNull(JsonObjectUtils.parseObject(json, VerificationStatusBean::class.java)) {
            "Failed to parse VerificationStatusBean object"
        }
    }

    companion object VerifyAccountStatusViews {
        @JvmStatic
        fun loadImage(textView: TextView, allResubmitted: Boolean) {
            if (allResubmitted) {
                textView.setText(R.string.verify_account_rejected_reason_detail_title_resubmit_all)
            }
        }

        @JvmStatic
        fun setRejectionFieldList(
            viewGroup: ViewGroup,
            bean: VerificationStatusBean?,
            resId: Int
        ) {
            // Clearing first makes each rebind replace the rows instead of appending to them; a
            // null bean leaves the group empty.
            viewGroup.removeAllViews()
            if (bean != null) {
                // KYC field messages come first, then CDD field messages. Null or empty lists add
                // nothing, and duplicates are kept.
                val rejectionFieldList: MutableList<String> = ArrayList()
                if (bean.rejectedFieldsMessage != null && !bean.rejectedFieldsMessage.isEmpty()) {
                    rejectionFieldList.addAll(bean.rejectedFieldsMessage)
                }
                if (bean.cddRejectedFieldsMessage != null && !bean.cddRejectedFieldsMessage.isEmpty()) {
                    rejectionFieldList.addAll(bean.cddRejectedFieldsMessage)
                }
                if (rejectionFieldList.isNotEmpty()) {
                    val inflater = viewGroup.context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    for (i in rejectionFieldList.indices) {
                        val textBindingAdapter = TextBindingAdapter(
                            R.drawable.ic_rejection_field, rejectionFieldList[i]
                        )
                        val view: ViewDataBinding = DataBindingUtil.inflate(
                            inflater, resId,
                            viewGroup, true
                        )
                        // Binds the adapter only if the layout in resId declares a variable with
                        // id 15; otherwise setVariable returns false and the row stays unbound.
                        view.setVariable(15, textBindingAdapter)
                    }
                }
            }
        }

        @JvmStatic
        fun setRejectionReasonList(
            viewGroup: ViewGroup,
            bean: VerificationStatusBean?,
            resId: Int
        ) {
            viewGroup.removeAllViews()
            if (bean != null) {
                val inflater = viewGroup.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                // Explicit rejectedReason entries take priority; message is used only when that
                // list is null or empty.
                val rejectionList: MutableList<String> = ArrayList()
                val msg = bean.message
                if (!ListUtils.isEmpty(bean.rejectedReason)) {
                    rejectionList.addAll(bean.rejectedReason)
                }
                if (ListUtils.isEmpty(rejectionList)) {
                    if (!TextUtils.isEmpty(msg)) {
                        if (!ListUtils.isEmpty(bean.rejectedFields)) {
                            // When rejected fields are present, message is read as
                            // semicolon-separated reasons, so "Blurry photo;Name mismatch" gives
                            // two bullets. Without rejected fields, the whole message becomes one
                            // bullet.
                            val split = msg.split(";".toRegex()).toTypedArray()
                            rejectionList.addAll(Arrays.asList(*split))
                        } else {
                            rejectionList.add(msg)
                        }
                    }
                }
                if (rejectionList.isNotEmpty()) {
                    for (i in rejectionList.indices) {
                        val textBindingAdapter = TextBindingAdapter(
                            R.drawable.ic_bullet_item, rejectionList[i]
                        )
                        val view: ViewDataBinding = DataBindingUtil.inflate(
                            inflater,
                            resId,
                            viewGroup, true
                        )
                        view.setVariable(15, textBindingAdapter)
                    }
                }
            }
        }
    }

    class StatusEvents(
        val errorEventStream: ErrorLiveData,
        val loadingLive: LoadingLiveData,
        val kycStatusSuccess: InitializedLiveData<VerificationStatusBean>
    )
}
