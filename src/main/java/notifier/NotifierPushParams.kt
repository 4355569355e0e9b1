/*
 * Builds string maps of app and device parameters for a push request. toParams copies the
 * properties into a new map, and their defaults read android.os.Build when an instance is created.
 * The companion helpers change a map in place and return it, so calls can be chained.
 */
package notifier

import android.os.Build

data class NotifierPushParams(
    val mode: String = "update",
    val appId: String  = "02",
    val appVersion: String = "8.7.0",
    val osVersion: String = "Android_SDK_${Build.VERSION.RELEASE}",
    val osName: String = "Android",
    val osTypeCode: String = "02",
    val deviceType: String = "02",
    val modelNumber: String = "${Build.MANUFACTURER}_${Build.PRODUCT}",
    val deviceModel: String = Build.MODEL,

) {

    /**
     * Some keys differ from the property names (osTypCd, modelNm, deviceNm), so renaming a
     * property leaves its output key unchanged.
     */
    fun toParams(): MutableMap<String, String> = mutableMapOf(
        "mode" to mode,
        "appId" to appId,
        "appVersion" to appVersion,
        "osVersion" to osVersion,
        "osTypCd" to osTypeCode,
        "osName" to osName,
        "deviceType" to deviceType,
        "modelNm" to modelNumber,
        "deviceNm" to deviceModel

    )
    companion object {
        @JvmStatic
        fun toggle(map: MutableMap<String, String>, isOn: Boolean): MutableMap<String, String> {
            // Both keys always get the same flag, Y for true and N for false, and it replaces any
            // earlier value.
            map["isAgree"] = if (isOn) "Y" else "N"
            map["changeAllOption"] = if (isOn) "Y" else "N"
            return map
        }

        // Only non-null values are written into the map
        @JvmStatic
        fun withDeviceIdAndFCMToken(map: MutableMap<String, String>, deviceId: String? = null, fcmToken: String? = null, memberNumber: String? = null): MutableMap<String, String> {
            // A null argument leaves any existing entry for that key in place, because nothing is
            // removed.
            if (deviceId != null) {
                map["deviceId"] = deviceId
            }
            if (fcmToken != null) {
                map["pushKey"] = fcmToken
            }
            if (memberNumber != null) {
                map["memberNo"] = memberNumber
            }
            return map
        }
    }

}
