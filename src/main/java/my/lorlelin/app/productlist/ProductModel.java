/*
 * Holds one product's image source and name, filled by Gson from JSON.
 */
package my.lorlelin.app.productlist;

import com.google.gson.annotations.SerializedName;

public final class ProductModel {
    @SerializedName("image")
    public String image;
    @SerializedName("name")
    public String name;
}
