/*
 * Holds one banner's image reference, mapped by Gson from the "image" key.
 */
package my.lorlelin.app.productlist;

import com.google.gson.annotations.SerializedName;

public final class BannerModel {
    @SerializedName("image")
    public String image;
}
