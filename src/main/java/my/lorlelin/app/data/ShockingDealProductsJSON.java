/*
 * Holds a paged product-listing response: a status code, the requested page number and a list of
 * display corners. Each corner has string, int and flag fields for one product, such as sold-out
 * and free-shipping flags, plus an analytics Product.
 */
package my.lorlelin.app.data;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShockingDealProductsJSON {

    public Status status;
    public Response response;
    public Request request;

    public static final class Status {
        public int code;
    }

    public static final class Request {
        public int pageNum;
    }

    public static final class Response {

        public List<DisplayCorner> displayCorners;

        public static final class DisplayCorner {
            public String totalSold;
            public int DIS;
            public String PRDTYPE;
            public String PRDNO;
            public String PRC1;
            public String PRC2;
            public int buySatisfy;
            public boolean isSoldOut;
            public Product gaProduct;
            public String gaProductList;
            public boolean isBuyNow;
            public String IMG;
            public String URL;
            public String PRDNM;

            public boolean minorYN;
            public boolean isFreeShipping;
            public boolean isAlmostSoldOut;

            /**
             * Gson fills this field from the "youtube" key. The other fields match keys of the
             * same name, so renaming any of them changes which key it reads.
             */
            @SerializedName("youtube")
            public String youtubeId;
        }
    }
}
