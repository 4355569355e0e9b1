/*
 * Records whether the user identified by userRefNum has agreed for the mini app identified by
 * miniAppRefNum. agreed is false until set, so an unfilled instance reads as not agreed.
 */
package com.obbeza.presto.deals.bean;

public class MiniAppAgreement {
	
	private String userRefNum;
	
	private String miniAppRefNum;
	
	private boolean agreed;
	
	public String getMiniAppRefNum() {
		return miniAppRefNum;
	}
	
	public String getUserRefNum() {
		return userRefNum;
	}
	
	public boolean isAgreed() {
		return agreed;
	}
	
	public void setAgreed(boolean agreed) {
		this.agreed = agreed;
	}
	
	public void setMiniAppRefNum(String miniAppRefNum) {
		this.miniAppRefNum = miniAppRefNum;
	}
	
	public void setUserRefNum(String userRefNum) {
		this.userRefNum = userRefNum;
	}
	
}
