/*
 * Pairs a link name with its URL, filled either through the setters or from a fastjson JSONObject.
 */
package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.utils.JsonObjectUtils;

public class LinkItem {
	
	private String linkName;
	
	private String linkUrl;
	
	public LinkItem() {}
	
	/**
	 * Reads the "name" and "url" keys through JsonObjectUtils.getStringValue, which decides what a
	 * missing key yields.
	 */
	public LinkItem(JSONObject jsonObject) {
		this.linkName = JsonObjectUtils.getStringValue(jsonObject, "name");
		this.linkUrl = JsonObjectUtils.getStringValue(jsonObject, "url");
	}
	
	public String getName() {
		return linkName;
	}
	
	public String getUrl() {
		return linkUrl;
	}
	
	public void setName(String linkName) {
		this.linkName = linkName;
	}
	
	public void setUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}
	
}
