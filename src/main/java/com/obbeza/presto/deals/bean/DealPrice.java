/*
 * Carries a deal's pricing in two forms, int amounts and prepared strings: selling price,
 * discounted price, discount amount and discount percent, plus the two prices as strings without
 * currency. Each field is set on its own through a setter, so no value here is derived from
 * another or checked against it. Whoever changes one amount must update its text forms as well.
 * Unset ints read as 0 and unset strings as null.
 */
package com.obbeza.presto.deals.bean;

public class DealPrice {
	
	/**
	 * Plain int with no unit or scale applied in this class, so callers decide what one unit
	 * means.
	 */
	private int discountedPrice;
	
	private int sellingPrice;
	
	/**
	 * Kept apart from discountedPriceText, and both must be set by the caller.
	 */
	private String discountedPriceNoCurrency;
	
	private String sellingPriceNoCurrency;
	
	/**
	 * Stored as given, not computed from sellingPrice and discountedPrice, so it can disagree with
	 * them if set carelessly.
	 */
	private int discountPercent;
	
	private int discountAmount;
	
	private String sellingPriceText;
	
	private String discountedPriceText;
	
	private String discountAmountText;
	
	private String discountPercentText;
	
	public int getDiscountedPrice() {
		return discountedPrice;
	}
	
	public String getDiscountedPriceNoCurrency() {
		return discountedPriceNoCurrency;
	}
	
	public String getDiscountedPriceText() {
		return discountedPriceText;
	}
	
	public int getSellingPrice() {
		return sellingPrice;
	}
	
	public String getSellingPriceNoCurrency() {
		return sellingPriceNoCurrency;
	}
	
	public String getSellingPriceText() {
		return sellingPriceText;
	}
	
	public int getDiscountAmount() {
		return discountAmount;
	}
	
	public void setDiscountAmount(int discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	public String getDiscountAmountText() {
		return discountAmountText;
	}
	
	public void setDiscountAmountText(String discountAmountText) {
		this.discountAmountText = discountAmountText;
	}
	
	public int getDiscountPercent() {
		return discountPercent;
	}
	
	public void setDiscountPercent(int discountPercent) {
		this.discountPercent = discountPercent;
	}
	
	public String getDiscountPercentText() {
		return discountPercentText;
	}
	
	public void setDiscountPercentText(String discountPercentText) {
		this.discountPercentText = discountPercentText;
	}
	
	public void setDiscountedPrice(int discountedPrice) {
		this.discountedPrice = discountedPrice;
	}
	
	public void setDiscountedPriceText(String discountedPriceText) {
		this.discountedPriceText = discountedPriceText;
	}
	
	public void setDiscountedPriceNoCurrency(String discountedPriceNoCurrency) {
		this.discountedPriceNoCurrency = discountedPriceNoCurrency;
	}
	
	public void setSellingPriceNoCurrency(String sellingPriceNoCurrency) {
		this.sellingPriceNoCurrency = sellingPriceNoCurrency;
	}
	
	public void setSellingPrice(int sellingPrice) {
		this.sellingPrice = sellingPrice;
	}
	
	public void setSellingPriceText(String sellingPriceText) {
		this.sellingPriceText = sellingPriceText;
	}
	
}
