/*
 * Decides whether the installed build must update by checking if its fixed version string is in
 * the server's pipe-separated version list for the chosen store channel.
 */
package com.obbeza.presto.deals.utils;

import android.text.TextUtils;

import com.obbeza.presto.deals.ui.nordemex.rpc.AppVersionResponse;

public class AppVersionUtils {

    private static boolean containsVersion(String strVersion, String[] listVersion) {
        for (String v : listVersion) {
            if (strVersion.equals(v)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null or empty server value never forces an update; otherwise any list without the exact
     * string 8.7.1 does. E.g. 8.7.0|8.7.1 gives false, 8.8.0 gives true.
     */
    public static boolean isAppRequireUpdate(AppVersionResponse response, boolean isHuawei) {

        String serverVersionString;
        if (isHuawei) {
            serverVersionString = response.getAppVerHuawei();
        } else {
            serverVersionString = response.getAppVerAndroid();
        }

        // split takes a regex, hence the escaped pipe; matching is exact, so spaces around a pipe
        // prevent a match.
        if (serverVersionString != null && !TextUtils.isEmpty(serverVersionString)
                && !containsVersion("8.7.1", serverVersionString.split("\\|"))) {
            return true;
        }
        return false;
    }
}
