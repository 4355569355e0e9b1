/*
 * Decides once, at construction, whether an update is required and which store link to offer,
 * choosing the Huawei fields when the device maker contains "huawei".
 */
package app.auth

import android.os.Build
import com.obbeza.presto.deals.ui.nordemex.rpc.AppVersionResponse
import com.obbeza.presto.deals.utils.AppVersionUtils
import java.util.Locale

class AppUpdateInfo(appVersionResponse: AppVersionResponse) {
    /**
     * Lowercasing with a fixed English locale keeps the match stable under any device locale.
     */
    private val isHuawei: Boolean = Build.MANUFACTURER.lowercase(Locale.ENGLISH).contains("huawei")
    val isUpdateRequired = AppVersionUtils.isAppRequireUpdate(appVersionResponse, isHuawei)
    val marketUrl = if (isHuawei) appVersionResponse.urlHuaweiStore else appVersionResponse.urlAndroidStore
}
