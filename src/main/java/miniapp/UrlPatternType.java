/*
 * Contract for classifying a URL against one mini app and a reference mini app into a
 * MiniAppUrlType.
 */
package miniapp;

import com.obbeza.presto.deals.bean.MiniAppInfo;
import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

public interface UrlPatternType {

    MiniAppUrlType findMiniAppUrlType(String urlString, MiniAppInfo miniAppInfo, MiniAppInfo presto10Info);


}
