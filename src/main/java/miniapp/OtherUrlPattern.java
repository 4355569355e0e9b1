/*
 * Classifies a URL as OTHER when its top domain equals the top domain of the mini app's load URL.
 * It returns INVALID otherwise, including when either URL is malformed.
 */
package miniapp;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.net.MalformedURLException;
import java.net.URL;

public class OtherUrlPattern implements UrlPatternType {

    private boolean isSameTopDomain(String miniAppURLTopDomain, String urlTopDomain) {

        // Exact, case-sensitive comparison, unlike the ignore-case reference checks in the sibling
        // patterns.
        if (miniAppURLTopDomain.equals(urlTopDomain)) {
            return true;
        }

        return false;
    }

    @Override
    public MiniAppUrlType findMiniAppUrlType(String urlString, MiniAppInfo miniAppInfo, MiniAppInfo presto10Info) {
        try {
            URL urlValue =  new URL(urlString);
            // A MalformedURLException from either constructor is printed, and the method then
            // falls through to INVALID.
            URL miniApUrlValue = new URL(miniAppInfo.getLoadUrl());

            String clickUrlTopDomain = AppUtils.getUrlTopDomainName(urlValue);
            String miniAppUrlTopDomain = AppUtils.getUrlTopDomainName(miniApUrlValue);

            if (isSameTopDomain(miniAppUrlTopDomain, clickUrlTopDomain)) {
                return MiniAppUrlType.OTHER;
            }else {
                return MiniAppUrlType.INVALID;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return MiniAppUrlType.INVALID;
    }
}
