/*
 * Groups one deal entry: its DealPeriod, DealPrice and ImageSet, with a name, URL, type string,
 * product number, star rating and review count. It is a plain getter and setter holder, so the
 * nested objects are shared by reference and stay null until set. DealSections exposes lists of
 * this type.
 */
package com.obbeza.presto.deals.bean;

public class DealProduct {
	
	private DealPeriod period;
	
	/**
	 * Free-form string, and no values are checked here.
	 */
	private String type;
	
	private ImageSet image;
	
	private String productName;
	
	private String productUrl;
	
	private int productNumber;
	
	/**
	 * int with no range enforced; reads 0 when unset, the same as a real zero rating.
	 */
	private int ratingStar;
	
	private int reviewCount;
	
	private DealPrice price;
	
	public DealPeriod getPeriod() {
		return period;
	}
	
	public ImageSet getImage() {
		return image;
	}
	
	public DealPrice getPrice() {
		return price;
	}
	
	public String getProductName() {
		return productName;
	}
	
	public int getProductNumber() {
		return productNumber;
	}
	
	public String getProductUrl() {
		return productUrl;
	}
	
	public int getRatingStar() {
		return ratingStar;
	}
	
	public int getReviewCount() {
		return reviewCount;
	}
	
	public String getType() {
		return type;
	}
	
	public void setImage(ImageSet image) {
		this.image = image;
	}
	
	public void setPeriod(DealPeriod period) {
		this.period = period;
	}
	
	public void setPrice(DealPrice price) {
		this.price = price;
	}
	
	public void setProductName(String productName) {
		this.productName = productName;
	}
	
	public void setProductNumber(int productNumber) {
		this.productNumber = productNumber;
	}
	
	public void setProductUrl(String productUrl) {
		this.productUrl = productUrl;
	}
	
	public void setRatingStar(int ratingStar) {
		this.ratingStar = ratingStar;
	}
	
	public void setReviewCount(int reviewCount) {
		this.reviewCount = reviewCount;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
}
