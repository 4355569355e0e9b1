/*
 * Maps the event list page: Gson fills promotionList from the response, and the request side
 * carries the page number.
 */
package my.lorlelin.app.data;

import com.google.android.gms.analytics.ecommerce.Promotion;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EventDataJSON
{
    public static final class ResponseJSON
    {
        public static final class PromotionListJSON
        {
            /**
             * Google Analytics ecommerce Promotion, matched by Gson under its field name.
             */
            public Promotion promotion;
            @SerializedName("bnnrLink")
            public String bannerClickUrl;
            @SerializedName("bnnrImage")
            public String bannerImageUrl;
        }

        public List<EventDataJSON.ResponseJSON.PromotionListJSON> promotionList;
    }
    
    public static final class RequestJSON
    {
        /**
         * Page to fetch; 0 if not set.
         */
        public long pageNum;
    }
    
    public EventDataJSON.ResponseJSON response;
    public EventDataJSON.RequestJSON request;
}
