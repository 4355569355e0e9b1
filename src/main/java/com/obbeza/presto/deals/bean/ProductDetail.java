/*
 * Holds one product's name, number, image and link URLs, two prices, a buySatisfy value and a
 * dcRate, all filled through setters.
 */
package com.obbeza.presto.deals.bean;

public class ProductDetail {

    private String productName;

    private String prdImgUrl;

    private String prdLnkUrl;

    private String productNo;

    /**
     * The two prices are whole ints stored as given; nothing here computes the final price from
     * productOringPrice and dcRate, so the values are not checked against each other.
     */
    private int productOringPrice;

    private int productFinalPrice;

    private int buySatisfy;

    /**
     * A boxed Integer rather than an int, so an absent rate stays null instead of defaulting to 0;
     * callers that unbox it must check for null first.
     */
    private Integer dcRate;

    public int getBuySatisfy() {
        return buySatisfy;
    }

    public Integer getDcRate() {
        return dcRate;
    }

    public String getPrdImgUrl() {
        return prdImgUrl;
    }

    public String getPrdLnkUrl() {
        return prdLnkUrl;
    }

    public int getProductFinalPrice() {
        return productFinalPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductNo() {
        return productNo;
    }

    public int getProductOringPrice() {
        return productOringPrice;
    }

    public void setBuySatisfy(int buySatisfy) {
        this.buySatisfy = buySatisfy;
    }

    public void setDcRate(Integer dcRate) {
        this.dcRate = dcRate;
    }

    public void setPrdImgUrl(String prdImgUrl) {
        this.prdImgUrl = prdImgUrl;
    }

    public void setPrdLnkUrl(String prdLnkUrl) {
        this.prdLnkUrl = prdLnkUrl;
    }

    public void setProductFinalPrice(int productFinalPrice) {
        this.productFinalPrice = productFinalPrice;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public void setProductOringPrice(int productOringPrice) {
        this.productOringPrice = productOringPrice;
    }
}
