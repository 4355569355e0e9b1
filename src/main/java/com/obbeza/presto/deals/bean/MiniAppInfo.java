/*
 * Describes one mini app: reference numbers, type, display name, load URL, status, minimum
 * balance, location and terms flags, guest mode and allowed domains. Besides plain getters and
 * setters, two checks compare string fields with fixed names, ignoring case. Because each check
 * calls equalsIgnoreCase on the literal, a null field gives false. MiniAppInfoList carries a list
 * of these.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class MiniAppInfo {

	private String refNum;

	private String miniAppType;

	private String masterMerchantRefNum;

	private String displayName;

	private String loadUrl;

	private String status;

	/**
	 * long with no unit applied here; reads 0 when unset.
	 */
	private long minimumBalance;

	private boolean requireLocation;

	private boolean tncRequired;

	/**
	 * Only a string; nothing here ties it to tncRequired.
	 */
	private String tncLink;

	private boolean guestMode;

	/**
	 * Raw List that getAllowedDomain returns unchecked as List<String>.
	 */
	private List allowedDomain;//string

	private String partnerRefNum;

	public MiniAppInfo() {}

	public List<String> getAllowedDomain() {
		return allowedDomain;
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLoadUrl() {
		return loadUrl;
	}

	public String getMasterMerchantRefNum() {
		return masterMerchantRefNum;
	}

	public String getMiniAppType() {
		return miniAppType;
	}

	public long getMinimumBalance() {
		return minimumBalance;
	}

	public String getPartnerRefNum() {
		return partnerRefNum;
	}

	public String getRefNum() {
		return refNum;
	}

	public String getStatus() {
		return status;
	}

	public String getTncLink() {
		return tncLink;
	}

	public boolean isGuestMode() {
		return guestMode;
	}

	public boolean isRequireLocation() {
		return requireLocation;
	}

	/**
	 * Calling equalsIgnoreCase on the literal means a null status gives false rather than
	 * throwing, while "ACTIVE" or "active" give true.
	 */
	public boolean isStatusActive() {
		return "Active".equalsIgnoreCase(status);
	}

	public boolean isTncRequired() {
		return tncRequired;
	}

	/**
	 * True only when miniAppType matches "PrepaidBills" in any case; for example "prepaidbills"
	 * gives true and null gives false.
	 */
	public boolean isVoucherClub() {
		return "PrepaidBills".equalsIgnoreCase(miniAppType);
	}

	public void setAllowedDomain(List<String> allowedDomain) {
		this.allowedDomain = allowedDomain;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setGuestMode(boolean guestMode) {
		this.guestMode = guestMode;
	}

	public void setLoadUrl(String loadUrl) {
		this.loadUrl = loadUrl;
	}

	public void setMasterMerchantRefNum(String masterMerchantRefNum) {
		this.masterMerchantRefNum = masterMerchantRefNum;
	}

	public void setMiniAppType(String miniAppType) {
		this.miniAppType = miniAppType;
	}

	public void setMinimumBalance(long minimumBalance) {
		this.minimumBalance = minimumBalance;
	}

	public void setPartnerRefNum(String partnerRefNum) {
		this.partnerRefNum = partnerRefNum;
	}

	public void setRefNum(String refNum) {
		this.refNum = refNum;
	}

	public void setRequireLocation(boolean requireLocation) {
		this.requireLocation = requireLocation;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTncLink(String tncLink) {
		this.tncLink = tncLink;
	}

	public void setTncRequired(boolean tncRequired) {
		this.tncRequired = tncRequired;
	}

}
