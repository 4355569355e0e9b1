package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * Amounts are longs and read 0 when unset.
 */
public class TopUpSummary {
	
	private long topUpAmount;
	
	private long taxAmount;
	
	private long chargedAmount;
	
	private String cardToken;
	
	public String getCardToken() {
		return cardToken;
	}
	
	public long getChargedAmount() {
		return chargedAmount;
	}
	
	public long getTaxAmount() {
		return taxAmount;
	}
	
	public long getTopUpAmount() {
		return topUpAmount;
	}
	
	public void setCardToken(String cardToken) {
		this.cardToken = cardToken;
	}
	
	public void setChargedAmount(long chargedAmount) {
		this.chargedAmount = chargedAmount;
	}
	
	public void setTaxAmount(long taxAmount) {
		this.taxAmount = taxAmount;
	}
	
	public void setTopUpAmount(long topUpAmount) {
		this.topUpAmount = topUpAmount;
	}
	
	/**
	 * fastjson builds the object from the public getters, so adding a getter adds a JSON key.
	 * cardToken is included in the output.
	 */
	public String toJSON() {
		JSONObject jsonObject = (JSONObject) JSON.toJSON(this);
		return jsonObject.toJSONString();
	}
	
}
