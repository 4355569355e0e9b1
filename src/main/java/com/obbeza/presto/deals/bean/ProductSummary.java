/*
 * Holds a product's page URL, number, name, image URL and price, all as strings set through
 * setters, with null for any value never set.
 */
package com.obbeza.presto.deals.bean;

public class ProductSummary {

    private String productPageUrl;

    private String productNo;

    /**
     * Kept as a String, unlike the int prices in ProductDetail, so the text is stored unparsed and
     * must be converted before any arithmetic.
     */
    private String productPrice;

    private String productName;

    private String productImgUrl;

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public String getProductPageUrl() {
        return productPageUrl;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductPageUrl(String productPageUrl) {
        this.productPageUrl = productPageUrl;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }
}
