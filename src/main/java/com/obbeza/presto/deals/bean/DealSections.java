/*
 * Holds three lists of DealProduct entries named shList, sdList and s11List. The fields are raw
 * List, and the getters return them unchecked as List<DealProduct>, so an element of another type
 * fails only when a caller reads it.
 */
package com.obbeza.presto.deals.bean;

import java.util.List;

public class DealSections {
	
	private List shList;
	
	private List sdList;
	
	private List s11List;
	
	public List<DealProduct> getS11List() {
		return s11List;
	}
	
	public List<DealProduct> getSdList() {
		return sdList;
	}
	
	public List<DealProduct> getShList() {
		return shList;
	}
	
	public void setS11List(List<DealProduct> s11List) {
		this.s11List = s11List;
	}
	
	public void setSdList(List<DealProduct> sdList) {
		this.sdList = sdList;
	}
	
	public void setShList(List<DealProduct> shList) {
		this.shList = shList;
	}

}
