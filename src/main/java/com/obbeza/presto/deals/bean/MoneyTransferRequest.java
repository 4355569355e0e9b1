/*
 * Collects the fields of a money transfer request and turns them into a JSON string. The fields
 * cover sender and recipient account references, a recipient list, an amount and note, flags for
 * equal split, URL generation and lucky money, a head count, a passcode and an amount source.
 * toJSON hands the whole bean to fastjson, which reads it through its getters and is-methods.
 */
package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class MoneyTransferRequest {
	
	private boolean equal;
	
	private String senderAccountRefNum;
	
	private String recipientAccountRefNum;
	
	/**
	 * Raw ArrayList returned unchecked as ArrayList<Friend> by getRecipients.
	 */
	private ArrayList recipients;//Friend list
	
	/**
	 * long with no unit applied here; reads 0 when unset.
	 */
	private long amount;
	
	private String note;
	
	private boolean generateUrl;
	
	private boolean luckyMoney;
	
	/**
	 * int with no check against the size of recipients.
	 */
	private int numOfPax;
	
	private String passCode;
	
	private String transferAmountSource;


	public String getNote() {
		return note;
	}
	
	public int getNumOfPax() {
		return numOfPax;
	}
	
	public String getPassCode() {
		return passCode;
	}
	
	public String getRecipientAccountRefNum() {
		return recipientAccountRefNum;
	}
	
	public ArrayList<Friend> getRecipients() {
		return recipients;
	}
	
	public String getSenderAccountRefNum() {
		return senderAccountRefNum;
	}
	
	public String getTransferAmountSource() {
		return transferAmountSource;
	}
	
	public boolean isEqual() {
		return equal;
	}
	
	public boolean isGenerateUrl() {
		return generateUrl;
	}
	
	public boolean isLuckyMoney() {
		return luckyMoney;
	}
	
	public void setEqual(boolean equal) {
		this.equal = equal;
	}
	
	public void setGenerateUrl(boolean generateUrl) {
		this.generateUrl = generateUrl;
	}
	
	public void setLuckyMoney(boolean luckyMoney) {
		this.luckyMoney = luckyMoney;
	}
	
	public void setNote(String note) {
		this.note = note;
	}
	
	public void setNumOfPax(int numOfPax) {
		this.numOfPax = numOfPax;
	}
	
	public void setPassCode(String passCode) {
		this.passCode = passCode;
	}
	
	public void setRecipientAccountRefNum(String recipientAccountRefNum) {
		this.recipientAccountRefNum = recipientAccountRefNum;
	}
	
	public void setRecipients(ArrayList<Friend> recipients) {
		this.recipients = recipients;
	}
	
	public void setSenderAccountRefNum(String senderAccountRefNum) {
		this.senderAccountRefNum = senderAccountRefNum;
	}
	
	public void setTransferAmountSource(String transferAmountSource) {
		this.transferAmountSource = transferAmountSource;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}
	
	/**
	 * JSON.toJSON maps this bean to a JSONObject by its getters, which is why the cast holds, and
	 * toJSONString then renders it. passCode is written out like every other property.
	 */
	public String toJSON() {
		JSONObject jsonObject = (JSONObject) JSON.toJSON(this);
		return jsonObject.toJSONString();
	}
	
}
