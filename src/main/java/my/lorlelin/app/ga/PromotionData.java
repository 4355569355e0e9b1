/*
 * Converts home banner and event promotion models into Google Analytics Promotion objects,
 * returning null for a null model. Name, creative, id and position all pass through
 * validatedString, so none of them is sent as null or empty.
 */
package my.lorlelin.app.ga;

import com.google.android.gms.analytics.ecommerce.Promotion;

import my.lorlelin.app.data.EventDataJSON;
import my.lorlelin.app.data.HomeDataJSON;

public final class PromotionData {

    public static Promotion toPromotion(HomeDataJSON.ResponseJSON.BannerDisplay bnrData, int bnrPosition, String modName) {
        Promotion ret = null;
        if (bnrData != null) {
            ret = new Promotion();
            ret.setName(validatedString(modName));
            ret.setCreative(validatedString(bnrData.bannerImage));
            // The banner's link serves as the promotion id, and its image serves as the creative.
            ret.setId(validatedString(bnrData.bannerLink));
            // Position is turned into a string first, e.g. 3 becomes "3", so the fallback never
            // applies to it.
            ret.setPosition(validatedString(String.valueOf(bnrPosition)));
        }
        return ret;
    }

    public static Promotion toPromotion(EventDataJSON.ResponseJSON.PromotionListJSON promListJSON, int bnrPosition, String modName) {
        Promotion ret = null;
        if (promListJSON == null) {
            ret = null;
        } else {
            ret = new Promotion();
            ret.setName(validatedString(modName));
            ret.setCreative(validatedString(promListJSON.bannerImageUrl));
            ret.setId(validatedString(promListJSON.bannerClickUrl));
            ret.setPosition(validatedString(String.valueOf(bnrPosition)));
        }
        return ret;
    }

    /**
     * Returns "(not set)" for null or "", and otherwise returns the input unchanged; a
     * whitespace-only string passes through as it is.
     */
    private static String validatedString(String fieldVal) {
        String ret = "(not set)";

        if (fieldVal != null) {
            if (fieldVal.isEmpty() == false) {
                ret = fieldVal;
            }
        }
        return ret;
    }
}
