/*
 * Holds a message carrying a success flag, an error code and error text, a message type string and
 * a PaymentInfo body. It is a plain getter and setter holder that @Keep asks the shrinker to
 * retain. Until set, errorCode reads 0, success reads false and the rest read null.
 */
package com.obbeza.presto.deals.bean;

import androidx.annotation.Keep;

@Keep
public class WebSocketMessage {
	
	private int errorCode;
	
	private String errorMessage;
	
	private String messageType;
	
	private boolean success;
	
	private PaymentInfo messageBody;
	
	public int getErrorCode() {
		return errorCode;
	}
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public PaymentInfo getMessageBody() {
		return messageBody;
	}
	
	public String getMessageType() {
		return messageType;
	}
	
	public boolean isSuccess() {
		return success;
	}
	
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public void setMessageBody(PaymentInfo messageBody) {
		this.messageBody = messageBody;
	}
	
	public void setMessageType(String messageType) {
		this.messageType = messageType;
	}
	
	public void setSuccess(boolean success) {
		this.success = success;
	}
	
}
