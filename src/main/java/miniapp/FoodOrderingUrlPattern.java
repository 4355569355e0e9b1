package miniapp;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Yields FOOD_ORDERING or INVALID, never another type, and never throws for a malformed URL.
 */
public class FoodOrderingUrlPattern implements UrlPatternType {

    /**
     * @param urlTopDomain the top domain of click url
     * @param loadTopDomain miniapp load top domain
     * @param loadDomain miniapp load domain
     * @param refDomain the domain of the reference miniapp
     * @param urlDomain the domain of click url
     * @return true when the top domains match and both domains equal the reference domain
     */
    private boolean isSameDomainChain(String urlTopDomain, String loadTopDomain, String loadDomain, String refDomain, String urlDomain) {
        // Top domains are compared case-sensitively, while both full domains must equal the
        // reference domain ignoring case.
        if (loadTopDomain.equals(urlTopDomain)
                && loadDomain.equalsIgnoreCase(refDomain)
                && urlDomain.equalsIgnoreCase(refDomain)) {
            return true;
        } else
            return false;
    }

    @Override
    public MiniAppUrlType findMiniAppUrlType(String urlString, MiniAppInfo miniAppInfo, MiniAppInfo presto10Info) {
        try {
            // A malformed click, load or reference URL ends in the catch below and gives INVALID.
            URL urlValue = new URL(urlString);
            URL miniApUrlValue = new URL(miniAppInfo.getLoadUrl());

            String clickUrlTopDomain = AppUtils.getUrlTopDomainName(urlValue);
            String urlDomain = AppUtils.getUrlDomainName(urlValue);

            String miniAppUrlTopDomain = AppUtils.getUrlTopDomainName(miniApUrlValue);
            String miniAppUrlDomain = AppUtils.getUrlDomainName(miniApUrlValue);

            String refDomain = "";
            if (null != presto10Info){
                URL refUrl = new URL(presto10Info.getLoadUrl());
                // Full domain of the reference app, not its top domain as in the voucher and
                // travel checks.
                refDomain = AppUtils.getUrlDomainName(refUrl);
            }

            if (isSameDomainChain(clickUrlTopDomain, miniAppUrlTopDomain, miniAppUrlDomain ,refDomain, urlDomain)) {
                return MiniAppUrlType.FOOD_ORDERING;
            } else
                return MiniAppUrlType.INVALID;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return MiniAppUrlType.INVALID;
    }

}
