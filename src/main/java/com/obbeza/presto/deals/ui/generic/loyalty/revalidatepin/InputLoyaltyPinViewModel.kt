/*
 * Checks a typed loyalty PIN locally, then verifies it remotely, and publishes each stage through
 * two observable resource holders. emitInput must post a successful local validation first,
 * because confirmPinEntry reads the PIN from that holder. The remote call runs on the IO
 * scheduler. Its result is parsed into a payment method and posted as a success or an error, and
 * the view model's disposable set keeps the subscription. retrieveSuccessPayload later reads the
 * verified payment method back from the verify holder.
 */
package com.obbeza.presto.deals.ui.generic.loyalty.revalidatepin

import android.text.TextUtils
import app.user.User
import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.UserLoyaltyPaymentMethod
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.JsonObjectUtils
import common.android.arch.resource.ResourceEventLiveData
import common.android.arch.resource.ResourceWrapper
import common.android.rx.arch.CompositeDisposableViewModel
import java.io.IOException
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableSource

class InputLoyaltyPinViewModel (
  val pinEntryLocalValidationDataState: ResourceEventLiveData<PinEntryLocalValidation>,
  val pinEntryVerifyDataState: ResourceEventLiveData<PinEntryVerify>,
  private val apiModelUtil: ApiModelUtil,
  private val user: User
) : CompositeDisposableViewModel() {

  /**
   * Singleton error objects that can be carried as throwables in error resources, so observers can
   * tell the cases apart by identity.
   */
  sealed class LocalErrorStates : IllegalStateException() {
    object EmptyPinEntry : LocalErrorStates()
    object InvalidPinFormat : LocalErrorStates()
    object InvalidPinLength : LocalErrorStates()
  }

  sealed class RemoteErrorStates : IOException() {
    object JSONError: RemoteErrorStates()
  }

  /**
   * Validates the entered PIN locally: not blank, at least 6 characters, digits only.
   */
  fun emitInput(inputString: String) {
    val _uiState = when {
      // The checks run in this order, so "12a" reports InvalidPinLength rather than
      // InvalidPinFormat.
      inputString.isBlank() -> ResourceWrapper.error(LocalErrorStates.EmptyPinEntry)
      inputString.length < 6 -> ResourceWrapper.error(LocalErrorStates.InvalidPinLength)
      !TextUtils.isDigitsOnly(inputString) -> ResourceWrapper.error(LocalErrorStates.InvalidPinFormat)
      else -> ResourceWrapper.success(
          PinEntryLocalValidation(inputString)
      )
    }
    pinEntryLocalValidationDataState.postValue(_uiState)
  }

  fun confirmPinEntry(paymentRefNum: String, loyaltyType: String) {
    // Without a locally validated PIN in the holder, nothing is sent.
    val localValidatedPin = pinEntryLocalValidationDataState.value?.data?.localValidatedPin
    if (localValidatedPin != null) {
      val _uiState = pinEntryVerifyDataState.value
      // Ignore repeated confirmations while a verification is still running
      if (_uiState?.isLoading != true) {

        pinEntryVerifyDataState.postValue(ResourceWrapper.loading())

        // defer waits until subscription to make the network call, so the call runs on the IO
        // thread. singleOrError fails unless the source emits exactly one JSON object.
        Observable.defer { revalidateTokenSingle(paymentRefNum, localValidatedPin, loyaltyType) }
            .singleOrError()
            .map(::parsePaymentMethod)
            .map(::PinEntryVerify)
            .subscribeOn(Schedulers.io())
            .subscribe(
                { o: PinEntryVerify -> pinEntryVerifyDataState.postSuccess(o) },
                { t: Throwable -> pinEntryVerifyDataState.postError(t) }
            ).also { compositeDisposable.add(it) }

      }
  }
  }

  private fun revalidateTokenSingle(paymentRefNum: String, localValidatedPin: String, loyaltyType: String): ObservableSource<JSONObject> {
    return apiModelUtil.loyaltyRevalidateToken(
        paymentRefNum,
        localValidatedPin,
        loyaltyType,
        user.loginToken
    )
    }

  /**
   * A null parse result becomes JSONError, which goes to the error callback and is posted as an
   * error state.
   */
  private fun parsePaymentMethod(json: JSONObject) =
      JsonObjectUtils.parseObject(json, UserLoyaltyPaymentMethod::class.java) ?: throw RemoteErrorStates.JSONError

  data class PinEntryVerify(
      val successLoyaltyPaymentMethod: UserLoyaltyPaymentMethod
  ) {
    override fun toString(): String {
      return "UIPinEntryVerify(successLoyaltyPaymentMethod=$successLoyaltyPaymentMethod)"
    }
  }

  data class PinEntryLocalValidation(
      val localValidatedPin: String
  ) {
    override fun toString(): String {
      return "UIPinEntryLocalValidation(localValidatedPin=$localValidatedPin)"
    }
  }

  /**
   * Reads the payment method from the latest verify state and returns null when that state holds
   * no success data.
   */
  fun retrieveSuccessPayload(): UserLoyaltyPaymentMethod? {
    return pinEntryVerifyDataState.value?.data?.successLoyaltyPaymentMethod
  }

}
