/*
 * Reads login methods from the general info cache, turns the visible ones into UILoginMethodItem
 * rows with the requested one selected, and reports through LoginMethodsEvents. The work runs on
 * Dispatchers.IO, so each event uses postValue. Every response passes isResponseVisible and then
 * mapResponse. mapResponse sends the EMAIL entry to emailMethodEnabled and leaves it out of the
 * list. Exceptions thrown in the coroutine, such as the requireNotNull parse failure, reach
 * LoginExceptionHandler, which posts them to generalExceptionLive.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import android.text.Spanned

import androidx.core.text.HtmlCompat
import androidx.lifecycle.viewModelScope

import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.SRLoginMethodType
import com.obbeza.presto.deals.utils.GeneralInfoCache
import com.obbeza.presto.deals.utils.JsonObjectUtils

import common.android.arch.resource.InitializedLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SelectLoginMethodsViewModel(
  val events: LoginMethodsEvents,
  val generalInfoTool: GeneralInfoCache
) : CompositeDisposableViewModel() {

  /**
   * Get all existing login methods
   */
  fun getLoginMethodsFromCache(selectedLoginMethodId: String?) {
    // blockingGet holds the IO thread until the cache emits. If it yields null, also is skipped
    // and no event is posted.
    viewModelScope.launch(Dispatchers.IO + LoginExceptionHandler(this)) {
      generalInfoTool.cachedWithFallbackDefaults().blockingGet()?.also { generalInfo ->
        requireNotNull(
          JsonObjectUtils.parseArray(
            generalInfo.getJSONArray("loginMethod").toJSONString(),
            LoginMethodItemResponse::class.java
          )
        ) { "Failed to parse LoginMethodsItem" }
          .asSequence()
          .filter(::isResponseVisible)
          .mapNotNull(::mapResponse)
          .toList().also { loginMethods ->
            loginMethods.firstOrNull { loginMethod -> loginMethod.loginMethodId == selectedLoginMethodId }?.also { methodTobeSelected ->
              methodTobeSelected.isSelected = true
            }
            // Only the first item whose id equals selectedLoginMethodId is marked, so a null or
            // unmatched id leaves every row unselected. The list is posted even when it is empty.
            events.loginMethodsSuccess.postValue(loginMethods)
          }
      }
    }
  }

  /**
   * Filter responses to show only visible
   */
  private fun isResponseVisible(loginResponse: LoginMethodItemResponse): Boolean =
    loginResponse.visible

  /**
   * Map Login response to login item if it is not a EMAIL type, otherwise post it as the email fallback
   */
  private fun mapResponse(loginResponse: LoginMethodItemResponse): UILoginMethodItem? {
    // Returning null makes mapNotNull drop the entry. For example, visible PASSWORD, EMAIL and
    // SMS_OTP give a two-row list and one emailMethodEnabled post.
    return if (SRLoginMethodType.EMAIL.id == loginResponse.id) {
      // enabled is the inverse of the response's disabled flag, and displayText is parsed as HTML
      // in legacy mode.
      events.emailMethodEnabled.postValue(
        EmailMethodFallback(
          loginResponse.id,
          !loginResponse.disabled,
          HtmlCompat.fromHtml(loginResponse.displayText, HtmlCompat.FROM_HTML_MODE_LEGACY)
        )
      )
      null
    } else UILoginMethodItem(loginResponse)
  }

  /**
   * Posts exceptions thrown by the coroutines to the events
   */
  private class LoginExceptionHandler(private val model: SelectLoginMethodsViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * The handler may run off the main thread, so the exception is posted rather than set.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) =
      model.events.generalExceptionLive.postValue(exception)
  }

  /**
   * Events dedicated for Login methods
   */
  class LoginMethodsEvents(
    val generalExceptionLive: InitializedLiveData<Throwable>,
    val loginMethodsSuccess: InitializedLiveData<List<UILoginMethodItem>>,
    val emailMethodEnabled: InitializedLiveData<EmailMethodFallback>
  )

  /**
   * EMAIL type fall back
   */
  data class EmailMethodFallback(
    val methodId: String,
    val enabled: Boolean,
    val htmlText: Spanned
  )
}
