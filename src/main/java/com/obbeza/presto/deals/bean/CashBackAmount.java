/*
 * Holds three cash-back amounts as ints. They are either filled through setters after the
 * no-argument constructor, or read at once from a fastjson JSONObject under keys spelled like the
 * field names.
 */
package com.obbeza.presto.deals.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

/**
 * Keep tells code shrinking tools to leave this class and its members in place and unrenamed.
 */
@Keep
public class CashBackAmount {
	protected int standardCashBackAmount;
	protected int spentCashBackAmount;
	protected int pendingCashBackAmount;

	public CashBackAmount() {
		super();
	}

	public int getPendingCashBackAmount() {
		return pendingCashBackAmount;
	}

	public int getSpentCashBackAmount() {
		return spentCashBackAmount;
	}

	public int getStandardCashBackAmount() {
		return standardCashBackAmount;
	}

	public void setPendingCashBackAmount(int pendingCashBackAmount) {
		this.pendingCashBackAmount = pendingCashBackAmount;
	}

	public void setSpentCashBackAmount(int spentCashBackAmount) {
		this.spentCashBackAmount = spentCashBackAmount;
	}

	public void setStandardCashBackAmount(int standardCashBackAmount) {
		this.standardCashBackAmount = standardCashBackAmount;
	}

	/**
	 * Reads each key through JsonObjectUtils.getIntValue, so the JSON keys must stay spelled
	 * exactly as written here.
	 */
	public CashBackAmount(JSONObject json) {
		super();
		this.standardCashBackAmount = JsonObjectUtils.getIntValue(json,"standardCashBackAmount");
		this.spentCashBackAmount = JsonObjectUtils.getIntValue(json,"spentCashBackAmount");
		this.pendingCashBackAmount = JsonObjectUtils.getIntValue(json,"pendingCashBackAmount");
	}

}
