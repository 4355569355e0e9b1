/*
 * Classifies a URL as VOUCHER_CLUB only when two checks both pass, and as INVALID otherwise. The
 * click URL's top domain must equal the mini app's, and the mini app's must match the reference's
 * top domain ignoring case. The URL must also equal the mini app's load URL exactly, and the mini
 * app's type must match PrepaidBills ignoring case.
 */
package miniapp;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.AppUtils;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.net.MalformedURLException;
import java.net.URL;

public class VoucherClubUrlPattern implements UrlPatternType {

    /**
     * @param clickUrlTopDomain 点击url domain
     * @param miniAppUrlTopDomain miniApp load domain
     * @param refTopDomain the top domain of the reference miniapp
     * @return boolean
     */
    private boolean isSameVoucherDomain(String clickUrlTopDomain, String miniAppUrlTopDomain, String refTopDomain) {
        if (miniAppUrlTopDomain.equals(clickUrlTopDomain)
                && miniAppUrlTopDomain.equalsIgnoreCase(refTopDomain)) {
            return true;
        }

        return false;
    }

    private boolean isPrepaidBillsUrl(String urlString, String miniAppLoadUrl, String miniAppType){
        // This is whole-string equality, so a URL differing only by a trailing slash or a query
        // fails. A null type gives false, since equalsIgnoreCase(null) returns false.
        if (urlString.equals(miniAppLoadUrl) && "PrepaidBills".equalsIgnoreCase(miniAppType)){
            return true;
        }

        return false;
    }

    @Override
    public MiniAppUrlType findMiniAppUrlType(String urlString, MiniAppInfo miniAppInfo, MiniAppInfo presto10Info) {
        try {
            URL urlValue =  new URL(urlString);
            // A malformed click, load or reference URL falls to the catch and yields INVALID.
            URL miniApUrlValue = new URL(miniAppInfo.getLoadUrl());

            String miniAppLoadUrl = miniAppInfo.getLoadUrl();
            String miniAppType = miniAppInfo.getMiniAppType();

            String clickUrlTopDomain = AppUtils.getUrlTopDomainName(urlValue);
            String miniAppUrlTopDomain = AppUtils.getUrlTopDomainName(miniApUrlValue);

            String refDomain = "";
            if (null != presto10Info){
                URL refUrl = new URL(presto10Info.getLoadUrl());
                refDomain = AppUtils.getUrlTopDomainName(refUrl);
            }

            // Example: the URL equals the load URL, the type is prepaidbills, and the top domains
            // match. Both flags are true, so the result is VOUCHER_CLUB.
            boolean topDomainFlag = isSameVoucherDomain(clickUrlTopDomain, miniAppUrlTopDomain, refDomain);
            boolean isPrepaidBills = isPrepaidBillsUrl(urlString, miniAppLoadUrl, miniAppType);

            if ( topDomainFlag ) { //voucher domain is valid
                if ( isPrepaidBills ) { //for prepaid bills , call voucherClub miniapp
                    return MiniAppUrlType.VOUCHER_CLUB;
                }
                return MiniAppUrlType.INVALID;

            }else {
                return MiniAppUrlType.INVALID;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return MiniAppUrlType.INVALID;
    }
}
