/*
 * Builds PaymentHttpRequest values, each a target URL plus a UTF-8 byte body, from fastjson
 * payloads or redirect parameters. The two JSON builders pass each field through urlEncodedValue
 * and join the results as key=value pairs separated by ampersands. The factory keeps no state, so
 * its methods can be called in any order.
 */
package payments

import com.alibaba.fastjson.JSONObject
import com.obbeza.presto.deals.bean.PaymentRedirectParams
import java.net.URLEncoder

internal object PaymentRequestFactory {
  /**
   * Returns null when the object is null or the key is absent, and otherwise the value encoded as
   * UTF-8 form text, so "a b&c" becomes "a+b%26c". If encoding throws, the raw value is returned.
   */
  private fun urlEncodedValue(jsonObject: JSONObject?, key: String): String? {
    val value = jsonObject?.getString(key)
    return value?.let {
      runCatching { URLEncoder.encode(it, "UTF-8") }.getOrDefault(it)
    }
  }

  @JvmStatic
  fun adyenHppPaymentRequest(
    jsonObject: JSONObject,
    onMerchantReferenceFound: (String) -> Unit,
  ): PaymentHttpRequest {
    // This is null when hppUrl is absent, which PaymentHttpRequest's nullable url accepts.
    val url = jsonObject.getString("hppUrl")
    val adyenJsonObject = jsonObject.getJSONObject("adyenHppPaymentRequest")
    // The callback fires only when a merchant reference is present, and it fires before the body
    // is built.
    adyenJsonObject?.getString("merchantReference")?.let { onMerchantReferenceFound(it) }

    // Build the form body from URL-encoded parameters
    val body =
      "merchantSig=${urlEncodedValue(adyenJsonObject, "signature")}" +
        "&sessionValidity=${urlEncodedValue(adyenJsonObject, "sessionValidity")}" +
        "&shipBeforeDate=${urlEncodedValue(adyenJsonObject, "shipBeforeDate")}" +
        "&merchantAccount=${urlEncodedValue(adyenJsonObject, "merchantAccount")}" +
        "&paymentAmount=${urlEncodedValue(adyenJsonObject, "paymentAmount")}" +
        "&currencyCode=${urlEncodedValue(adyenJsonObject, "currencyCode")}" +
        "&skinCode=${urlEncodedValue(adyenJsonObject, "skinCode")}" +
        "&merchantReference=${urlEncodedValue(adyenJsonObject, "merchantReference")}" +
        "&shopperReference=${urlEncodedValue(adyenJsonObject, "shopperReference")}" +
        "&shopperEmail=${urlEncodedValue(adyenJsonObject, "shopperEmail")}" +
        "&recurringContract=${urlEncodedValue(adyenJsonObject, "recurringContract")}" +
        "&captureDelayHours=${urlEncodedValue(adyenJsonObject, "captureDelayHours")}" +
        "&resURL=${urlEncodedValue(adyenJsonObject, "resURL")}"

    return PaymentHttpRequest(url, body.encodeToByteArray())
  }

  @JvmStatic
  fun paymentOr3DSRequest(
    jsonObject: JSONObject,
  ): PaymentHttpRequest {
    val issuerUrl = jsonObject.getString("issuerUrl")
    val paybodyReq = urlEncodedValue(jsonObject, "paRequest")
    val md = urlEncodedValue(jsonObject, "md")
    val termUrl = urlEncodedValue(jsonObject, "termUrl")

    // The issuer URL is used as given, while only the three body values are encoded.
    val body =
      "PaReq=$paybodyReq&MD=$md&TermUrl=$termUrl"
    return PaymentHttpRequest(issuerUrl, body.encodeToByteArray())
  }

  @JvmStatic
  fun redirectPaymentRequest(
    redirectParams: PaymentRedirectParams,
    redirectUrl: String,
  ): PaymentHttpRequest {
    // Mall redirects send the mall-encoded parameters, and every other redirect sends the
    // card-encoded ones unchanged.
    val paramsToSend = if (redirectParams.isMallPaymentRedirect()) {
      redirectParams.encodedMallRedirectParams
    } else redirectParams.encodedPrestoCardRedirectParams

    return PaymentHttpRequest(redirectUrl, paramsToSend.encodeToByteArray())
  }
}
