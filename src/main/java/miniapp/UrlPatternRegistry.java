/*
 * Maps URL type names to the pattern that classifies them. The map is built once in a static
 * initializer and then read by name.
 */
package miniapp;

import com.obbeza.presto.deals.utils.urlpatternchecker.MiniAppUrlType;

import java.util.HashMap;
import java.util.Map;

public class UrlPatternRegistry {

    private static Map patternTypes;

    static {
        patternTypes = new HashMap();
        patternTypes.put(MiniAppUrlType.UNMANNED_FRIDGE.getUrlTypeName(), new UnmannedFridgeUrlPattern() );
        patternTypes.put(MiniAppUrlType.FOOD_ORDERING.getUrlTypeName(), new FoodOrderingUrlPattern() );
        patternTypes.put(MiniAppUrlType.VOUCHER_CLUB.getUrlTypeName(), new VoucherClubUrlPattern() );
        // The mall key maps to TravelMallUrlPattern, which can also return PRESTO_TRAVEL;
        // PRESTO_TRAVEL has no key of its own.
        patternTypes.put(MiniAppUrlType.PRESTO_MALL.getUrlTypeName(), new TravelMallUrlPattern() );
        patternTypes.put(MiniAppUrlType.OTHER.getUrlTypeName(), new OtherUrlPattern() );
    }

    public static UrlPatternType getPatternType(String miniAppType) {
        // Unknown names give null from HashMap.get.
        return (UrlPatternType)patternTypes.get(miniAppType);
    }
}
