/*
 * Builds Google Analytics ecommerce Product hits in two ways: from a filled-in ProductData through
 * toProduct, or directly from three product models through the static buildGAProduct overloads.
 * Each overload returns null unless both the source and the position are non-null. On success it
 * also builds a matching ProductData copy and stores it in a static slot as the last product
 * built. Prices go through CUtil.convertCurrencyToDouble, and custom dimension 2 carries "SD" or
 * "NA".
 */
package my.lorlelin.app.ga;

import android.util.Log;

import com.google.android.gms.analytics.ecommerce.Product;

import java.util.ArrayList;

import my.lorlelin.app.data.HotSellingJSON;
import my.lorlelin.app.data.MDProduct;
import my.lorlelin.app.data.ShockingDealProductsJSON;

import skt.tmall.mobile.util.CUtil;

public final class ProductData {

    /**
     * Replaced by each successful buildGAProduct call; toProduct never touches it.
     */
    private static ProductData sLastProduct;

    public String  Id;
    public String  Name;
    public String  category;
    public String  brand;
    public String  variant;
    public Double  price;
    public Integer quantity;
    public String  couponCode;
    public Integer position;
    /**
     * Custom dimensions that toProduct applies, using each entry's idx and value.
     */
    public ArrayList<CustomDimensionData> cds;

    /**
     * Id, name, brand, category, variant and coupon code are put even when they are null.
     * Position, price and quantity are set only when present, and a missing position writes a
     * debug log. Quantity is sent as a string under "qt".
     */
    public final Product toProduct() {
        Product ret = new Product();
        ret.setId(Id);
        ret.put("br", brand);
        ret.put("ca", category);
        ret.setName(Name);
        if (position != null) {
            ret.setPosition(position);
        } else {
            Log.d("GaWrapper", "ProductPosition = is null");
        }
        if (price != null) {
            ret.setPrice(price);
        }
        if (quantity != null) {
            ret.put("qt", Integer.toString(quantity));
        }
        ret.put("va", variant);
        ret.put("cc", couponCode);

        // A null list means no custom dimensions, and an empty list adds none either.
        if (cds != null) {
            for (CustomDimensionData cd : cds) {
                ret.setCustomDimension(cd.idx, cd.value);
            }
        }
        return ret;
    }

    /**
     * Both arguments are required; a null position returns null instead of a product without a
     * position.
     */
    public static Product buildGAProduct(HotSellingJSON.ResponseJSON.HotSellingListJSON hotJSON,
                                         Integer prodPosition) {
        Product ret = null;
        if (hotJSON != null && prodPosition != null) {
            ret = new Product();
            ret.setId(hotJSON.productNumber);
            ret.setName(hotJSON.productNameTitle);
            ret.setPrice(CUtil.convertCurrencyToDouble(hotJSON.realPriceAfterDiscount));
            // DEALYN true marks the item as "SD" in dimension 2, and false marks it as "NA".
            ret.setCustomDimension(2, (hotJSON.DEALYN) ? "SD" : "NA");
            ret.setPosition(prodPosition);

            ProductData pd = new ProductData();
            pd.Id       = hotJSON.productNumber;
            pd.Name     = hotJSON.productNameTitle;
            pd.price    = CUtil.convertCurrencyToDouble(hotJSON.realPriceAfterDiscount);
            pd.cds      = new ArrayList<CustomDimensionData>();
            // The stored copy uses the single-argument CustomDimensionData constructor, while the
            // returned Product sets index 2 explicitly.
            pd.cds.add(new CustomDimensionData(hotJSON.DEALYN ? "SD" : "NA"));
            pd.position = prodPosition;
            sLastProduct = pd;


        }
        return ret;
    }

    /**
     * Always tags dimension 2 with "SD", whatever the product's data.
     */
    public static Product buildGAProduct(MDProduct mdProd, Integer prodPosition) {
        Product ret = null;
        if (mdProd != null && prodPosition != null) {
            ret = new Product();
            ret.setId(mdProd.productNumber);
            ret.setName(mdProd.productName);
            ret.setPrice(CUtil.convertCurrencyToDouble(mdProd.priceAfterDiscount));
            ret.setPosition(prodPosition);
            ret.setCustomDimension(2, "SD");

            ProductData pd = new ProductData();
            pd.Id = mdProd.productNumber;
            pd.Name = mdProd.productName;
            pd.price = CUtil.convertCurrencyToDouble(mdProd.priceAfterDiscount);
            pd.cds = new ArrayList<CustomDimensionData>();
            pd.cds.add(new CustomDimensionData("SD"));
            sLastProduct = pd;
        }
        return ret;
    }

    /**
     * Same shape as the MDProduct overload, reading PRDNO, PRDNM and PRC2 and always tagging "SD".
     */
    public static Product buildGAProduct(ShockingDealProductsJSON.Response.DisplayCorner dealData, Integer prodPosition) {
        Product ret = null;
        if (dealData != null && prodPosition != null) {
            ret = new Product();
            ret.setId(dealData.PRDNO);
            ret.setName(dealData.PRDNM);
            ret.setPrice(CUtil.convertCurrencyToDouble(dealData.PRC2));
            ret.setCustomDimension(2, "SD");
            ret.setPosition(prodPosition);

            ProductData pd = new ProductData();
            pd.Id       = dealData.PRDNO;
            pd.Name     = dealData.PRDNM;
            pd.price    = CUtil.convertCurrencyToDouble(dealData.PRC2);
            pd.cds      = new ArrayList<CustomDimensionData>();
            pd.cds.add(new CustomDimensionData("SD"));
            sLastProduct = pd;
        }
        return ret;
    }
}
