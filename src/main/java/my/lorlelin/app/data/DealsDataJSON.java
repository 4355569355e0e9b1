/*
 * Describes one deal item as Gson reads it. Fields with SerializedName take the short upper-case
 * JSON keys, such as DIS, IMG, PRC1 and PRC2. Unannotated fields are matched by Gson under their
 * own names.
 */
package my.lorlelin.app.data;

import android.text.SpannableStringBuilder;

import com.google.gson.annotations.SerializedName;

public final class DealsDataJSON
{
    public static final class ResponseJSON
    {
        public static class SingleDealsData
        {
            public boolean bFreeShipping;
            public boolean bProductTypeIsS;
            public boolean bSoldOut;
            /**
             * Numeric form of the rate; discountRate below keeps the JSON text under DIS.
             */
            public double dblDiscountRate;
            @SerializedName("DIS")
            public String discountRate;
            @SerializedName("IMG")
            public String imageUrl;
            public String isFreeShipping;
            public boolean isMinor;
            public String isSoldOut;
            public String minorYN;
            @SerializedName("PRC1")
            public String originalPriceBeforeDiscount;
            @SerializedName("PRDNM")
            public String productNameTitle;
            @SerializedName("PRDTYPE")
            public String productType;
            @SerializedName("PRC2")
            public String realPriceAfterDiscount;
            /**
             * Styled text for display; Gson has no JSON form for it.
             */
            public SpannableStringBuilder ssbRealPriceAfterDiscount;
        }
    }
}
