/*
 * Classifies a URL as PRESTO_TRAVEL, PRESTO_MALL or INVALID against one mini app and a reference
 * mini app. First, the click URL's top domain must equal the mini app's, and the mini app's must
 * match the reference's ignoring case. Past that gate, an identical host means travel, a host
 * listed among the mini app's allowed domains means mall, and anything else is invalid.
 */
package miniapp;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

public class TravelMallUrlPattern implements UrlPatternType {

    private boolean hasAllowedHost(MiniAppInfo miniAppInfo, String urlHost) {

        // A null or empty allowed-domain list means no host is allowed.
        if (miniAppInfo.getAllowedDomain() != null && !miniAppInfo.getAllowedDomain().isEmpty()) {
            Iterator<String> iterator = miniAppInfo.getAllowedDomain().iterator();

            while (iterator.hasNext()) {
                String allowHost = iterator.next();

                try {
                    // Each entry is parsed as a full URL and only its host is compared. An entry
                    // with no protocol throws MalformedURLException, which is printed and skipped,
                    // and the loop goes on.
                    URL mAppUrl = new URL(allowHost);
                    String host = mAppUrl.getHost();

                    if (host.equals(urlHost)) {
                        return true;
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            }
        }

        return false;
    }

    private boolean isSameHost(String urlHost, String mapHost) {

        return urlHost.equals(mapHost);
    }

    /**
     * @param urlTopDomain        the topDomain of click url
     * @param miniAppURLTopDomain the top domain of the miniapp load url
     * @param refDomain           the top domain of the reference miniapp
     * @return boolean
     */
    private boolean isSameTravelDomain(String urlTopDomain, String miniAppURLTopDomain, String refDomain) {

        if (miniAppURLTopDomain.equals(urlTopDomain)
                && miniAppURLTopDomain.equalsIgnoreCase(refDomain)) {
            return true;
        }

        return false;
    }

    @Override
    public MiniAppUrlType findMiniAppUrlType(String urlString, MiniAppInfo miniAppInfo, MiniAppInfo presto10Info) {
        try {
            URL urlValue =  new URL(urlString);
            // A malformed click, load or reference URL skips to the catch and ends as INVALID.
            URL miniApUrlValue = new URL(miniAppInfo.getLoadUrl());

            String clickUrlTopDomain = AppUtils.getUrlTopDomainName(urlValue);
            String clickUrlHost = urlValue.getHost();

            String miniAppUrlTopDomain = AppUtils.getUrlTopDomainName(miniApUrlValue);
            String miniAppUrlHost = miniApUrlValue.getHost();

            String refDomain = "";
            if (null != presto10Info){
                URL refUrl = new URL(presto10Info.getLoadUrl());
                refDomain = AppUtils.getUrlTopDomainName(refUrl);
            }

            // All three checks run before branching, so a malformed allowed-domain entry is
            // printed even when the top-domain gate fails.
            boolean travelUrlFlag = isSameTravelDomain(clickUrlTopDomain,  miniAppUrlTopDomain, refDomain );
            boolean hostUrlFlag = isSameHost(clickUrlHost ,miniAppUrlHost);
            boolean allowHostFlag = hasAllowedHost(miniAppInfo, clickUrlHost);

            if (travelUrlFlag) {
                if (hostUrlFlag) {
                    return MiniAppUrlType.PRESTO_TRAVEL;
                }else {
                    if (allowHostFlag) {
                        return MiniAppUrlType.PRESTO_MALL;
                    }else {
                        return MiniAppUrlType.INVALID;
                    }
                }
            }else {
                return MiniAppUrlType.INVALID;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return MiniAppUrlType.INVALID;
    }
}
