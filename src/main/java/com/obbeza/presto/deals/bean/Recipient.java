/*
 * Serializable value object of ten private fields, each with a plain getter and setter. No method
 * derives or checks a value; the seven strings start null, while the two ints and the long start
 * at 0.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;

public class Recipient implements Serializable {
    private String avatarPath;
    private String collectDetailReferenceNumber;
    private String friendRequestStatus;
    private String mobileNum;
    private String nickName;
    /**
     * paidAmount and requestedAmount are stored independently. With requestedAmount at 300 and
     * paidAmount never set, getPaidAmount returns 0, and nothing here computes the 300 still
     * outstanding or compares the two.
     */
    private int paidAmount;
    private String requestStatus;
    private int requestedAmount;
    private String transferRefNum;
    /**
     * A long that defaults to 0, so an unset date cannot be told apart from one explicitly set to
     * 0.
     */
    private long txnCompletedDate;

    public String getAvatarPath() {
        return this.avatarPath;
    }

    public String getCollectDetailReferenceNumber() {
        return this.collectDetailReferenceNumber;
    }

    public String getFriendRequestStatus() {
        return this.friendRequestStatus;
    }

    public String getMobileNum() {
        return this.mobileNum;
    }

    public String getNickName() {
        return this.nickName;
    }

    public int getPaidAmount() {
        return this.paidAmount;
    }

    public String getRequestStatus() {
        return this.requestStatus;
    }

    public int getRequestedAmount() {
        return this.requestedAmount;
    }

    public String getTransferRefNum() {
        return this.transferRefNum;
    }

    public long getTxnCompletedDate() {
        return this.txnCompletedDate;
    }

    public void setAvatarPath(String paramString) {
        this.avatarPath = paramString;
    }

    public void setCollectDetailReferenceNumber(String paramString) {
        this.collectDetailReferenceNumber = paramString;
    }

    public void setFriendRequestStatus(String paramString) {
        this.friendRequestStatus = paramString;
    }

    public void setMobileNum(String paramString) {
        this.mobileNum = paramString;
    }

    public void setNickName(String paramString) {
        this.nickName = paramString;
    }

    public void setPaidAmount(int paramInt) {
        this.paidAmount = paramInt;
    }

    public void setRequestStatus(String paramString) {
        this.requestStatus = paramString;
    }

    public void setRequestedAmount(int paramInt) {
        this.requestedAmount = paramInt;
    }

    public void setTransferRefNum(String paramString) {
        this.transferRefNum = paramString;
    }

    public void setTxnCompletedDate(long paramLong) {
        this.txnCompletedDate = paramLong;
    }
}
