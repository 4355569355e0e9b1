/*
 * Serializable record of one cash-back history entry: an int amount, a transaction time, a title,
 * and several type, status and reference strings, each with a plain getter and setter. It has only
 * the implicit no-argument constructor, so every field starts at its Java default until it is set.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;

public class CashBackHistory implements Serializable {

    /**
     * Defaults to 0 when no value is set.
     */
    private int amount;
    private String extRecordType;
    private String ledgerRefNum;
    /**
     * Primitive boolean, so its getter is isOtherInfoAvail rather than a get method, and it reads
     * false until set.
     */
    private boolean otherInfoAvail;
    private String extRecordStatus;
    private String relatedRecordRefNum;
    private String relatedRecordType;
    private String title;
    /**
     * Boxed Long rather than long, so getTransactionDate returns null until a value is set.
     * Callers that unbox it into a long must check for null first, or they get a
     * NullPointerException.
     */
    private Long transactionDate;
    private String txnType;

    public int getAmount() {
        return amount;
    }

    public String getExtRecordType() {
        return extRecordType;
    }

    public String getLedgerRefNum() {
        return ledgerRefNum;
    }

    public boolean isOtherInfoAvail() {
        return otherInfoAvail;
    }

    public String getExtRecordStatus() {
        return extRecordStatus;
    }

    public String getRelatedRecordRefNum() {
        return relatedRecordRefNum;
    }

    public String getRelatedRecordType() {
        return relatedRecordType;
    }

    public String getTitle() {
        return title;
    }

    public Long getTransactionDate() {
        return transactionDate;
    }

    public String getTxnType() {
        return txnType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtRecordType(String extRecordType) {
        this.extRecordType = extRecordType;
    }

    public void setLedgerRefNum(String ledgerRefNum) {
        this.ledgerRefNum = ledgerRefNum;
    }

    public void setOtherInfoAvail(boolean otherInfoAvail) {
        this.otherInfoAvail = otherInfoAvail;
    }

    public void setExtRecordStatus(String extRecordStatus) {
        this.extRecordStatus = extRecordStatus;
    }

    public void setRelatedRecordRefNum(String relatedRecordRefNum) {
        this.relatedRecordRefNum = relatedRecordRefNum;
    }

    public void setRelatedRecordType(String relatedRecordType) {
        this.relatedRecordType = relatedRecordType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTransactionDate(Long transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTxnType(String txnType) {
        this.txnType = txnType;
    }
}
