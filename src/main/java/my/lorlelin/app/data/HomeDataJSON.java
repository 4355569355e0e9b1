/*
 * Models the home-screen response that Gson fills. Billboard, mobile-pick and happy-zone banners
 * and the key banner share the BannerDisplay shape, with image, link, title and analytics
 * promotion. Service banners carry only a link and text, and the rest are product, hot-keyword and
 * link URL blocks.
 */
package my.lorlelin.app.data;

import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeDataJSON
{
    public static final class ResponseJSON
    {
        public static final class BannerService
        {
            @SerializedName("bnnrLink")
            public String bannerLink;
            /**
             * Text comes from the upper-case JSON key TXT.
             */
            @SerializedName("TXT")
            public String text;
        }

        public static final class BannerDisplay
        {
            @SerializedName("bnnrImage")
            public String bannerImage;
            @SerializedName("bnnrLink")
            public String bannerLink;
            /**
             * Unannotated, so Gson matches the key sBnnrImage itself.
             */
            public String sBnnrImage;
            public String title;
            public String extraText;
            public Promotion promotion;
        }

        public static final class HotMetaNameJSON
        {
            public String cateGb;
            public String hotMetaNm;
            public String order;
        }

        public static final class HomeLinkUrlJSON
        {
            public String allserviceUrl;
            public String benefitInfoUrl;
            public String pointTokenUrl;
        }

        /**
         * These three lists share one item type and differ only in their JSON keys.
         */
        public List<ResponseJSON.BannerDisplay> billboardBanners;
        public List<ResponseJSON.BannerDisplay> mobilePickBanners;
        public List<ResponseJSON.BannerDisplay> happyZoneBanners;
        public List<ResponseJSON.BannerService> serviceBanners;
        public List<MDProduct> mdProducts;
        public List<ResponseJSON.HotMetaNameJSON> hotMetaName;
        public ResponseJSON.HomeLinkUrlJSON homeLinkUrl;
        /**
         * One banner object, not a list, unlike the banner lists above.
         */
        public BannerDisplay keyBanner;
    }
    
    public ResponseJSON response;
}
