/*
 * Serializable record of one received lucky-money entry: an int amount, a transaction time, a
 * display name, an avatar path, and status, reference and type strings. All of them are set
 * through plain setters after the implicit no-argument constructor.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;

public class LuckyMoneyReceiveBean implements Serializable {
    /**
     * Primitive int that defaults to 0 until setAmount runs; this class fixes no unit for it.
     */
    private int amount;

    /**
     * Primitive long, so an unset time reads as 0 rather than null, unlike the boxed
     * transactionDate in CashBackHistory.
     */
    private long txnDate;
    private String avatarPath;
    private String consumerName;
    private String recordStatus;
    private String requestRefNum;
    private String requestType;

    public int getAmount() {
        return amount;
    }

    public long getTxnDate() {
        return txnDate;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getRecordStatus() {
        return recordStatus;
    }

    public String getRequestRefNum() {
        return requestRefNum;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTxnDate(long txnDate) {
        this.txnDate = txnDate;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setRecordStatus(String recordStatus) {
        this.recordStatus = recordStatus;
    }

    public void setRequestRefNum(String requestRefNum) {
        this.requestRefNum = requestRefNum;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }
}
