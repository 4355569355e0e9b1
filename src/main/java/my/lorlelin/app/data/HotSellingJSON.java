/*
 * Models the hot-selling product list that Gson fills page by page. Upper-case short JSON keys map
 * through SerializedName. Unannotated fields match under their own names, including the Analytics
 * Product for tracking.
 */
package my.lorlelin.app.data;

import android.text.SpannableStringBuilder;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HotSellingJSON
{
    public static final class ResponseJSON
    {
        public static final class HotSellingListJSON
        {
            public Product gaProduct;
            /**
             * Read as JSON booleans; Gson fails on values such as "Y" for these fields.
             */
            public boolean DEALYN;
            public boolean bProductTypeIsS;
            public boolean isEppAvailable;
            public boolean isFreeShipping;
            public boolean minorYN;
            @SerializedName("PRDTYPE")
            public String productType;
            public int buySatisfy;
            /**
             * An int here, so the JSON under DIS must be a number, unlike the string form in
             * DealsDataJSON.
             */
            @SerializedName("DIS")
            public int discountRate;
            @SerializedName("IMG")
            public String imageUrl;
            /**
             * Prices stay strings as received, before and after the discount.
             */
            @SerializedName("PRC1")
            public String originalPriceBeforeDiscount;
            @SerializedName("URL")
            public String productDetailClickUrl;
            @SerializedName("PRDNM")
            public String productNameTitle;
            @SerializedName("PRDNO")
            public String productNumber;
            @SerializedName("PRC2")
            public String realPriceAfterDiscount;
            /**
             * Styled display text for the price; Gson has no JSON form for it.
             */
            public SpannableStringBuilder ssbRealPriceAfterDiscount;
            public String gaProductList;
        }

        public List<HotSellingJSON.ResponseJSON.HotSellingListJSON> hotSellingList;
    }

    public static final class RequestJSON
    {
        /**
         * Page to fetch; 0 if not set.
         */
        public long pageNum;
    }
    
    public ResponseJSON response;
    public RequestJSON request;
}
