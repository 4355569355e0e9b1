/*
 * Serializable value object of seven private fields with plain getters and setters. The int amount
 * defaults to 0 and the six strings to null, and nothing is derived or checked.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;

public class TransactionRequest implements Serializable {
    private int amount;
    private String consumerName;
    private String counterpartRefNum;
    private String recordStatus;
    private String requestRefNum;
    private String requestType;
    /**
     * Kept as a String and stored exactly as given, unlike the long dates in the other beans, so
     * no parsing or format check happens here.
     */
    private String txnDate;

    public int getAmount() {
        return this.amount;
    }

    public String getConsumerName()
    {
        return this.consumerName;
    }

    public String getCounterpartRefNum()
    {
        return this.counterpartRefNum;
    }

    public String getRecordStatus()
    {
        return this.recordStatus;
    }

    public String getRequestRefNum()
    {
        return this.requestRefNum;
    }

    public String getRequestType()
    {
        return this.requestType;
    }

    public String getTxnDate()
    {
        return this.txnDate;
    }

    public void setAmount(int paramInt)
    {
        this.amount = paramInt;
    }

    public void setConsumerName(String paramString)
    {
        this.consumerName = paramString;
    }

    public void setCounterpartRefNum(String paramString)
    {
        this.counterpartRefNum = paramString;
    }

    public void setRecordStatus(String paramString)
    {
        this.recordStatus = paramString;
    }

    public void setRequestRefNum(String paramString)
    {
        this.requestRefNum = paramString;
    }

    public void setRequestType(String paramString)
    {
        this.requestType = paramString;
    }

    public void setTxnDate(String paramString)
    {
        this.txnDate = paramString;
    }
}
