/*
 * Wraps a raw list of MiniAppInfo entries, returned unchecked as List<MiniAppInfo>; it is null
 * until set.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class MiniAppInfoList {
	
	private List miniAppInfoItemList;//MiniAppInfo
	
	public List<MiniAppInfo> getMiniAppInfoItemList() {
		return miniAppInfoItemList;
	}
	
	public void setMiniAppInfoItemList(List<MiniAppInfo> miniAppInfoItemList) {
		this.miniAppInfoItemList = miniAppInfoItemList;
	}
	
}
