/*
 * Flat, serializable value object of twenty private fields, each read and written through a
 * matching getter and setter, with no derivation or checking. It keeps two parallel groups of
 * person fields: an unprefixed group (accountRefNum, name, mobileNum, photo, friendRequestStatus)
 * and a group prefixed with recipient. Collection, amount, status and completion-date fields sit
 * alongside them, and the class keeps no link between any of these values.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;
import java.util.List;

public class OtherRecipient implements Serializable {
    private String accountRefNum;
    /**
     * amount and transferAmount are independent. setAmount(500) on a fresh object leaves
     * transferAmount at 0, and no getter falls back from one to the other.
     */
    private int amount;
    private String collectionNote;
    /**
     * Stored as the caller's list object, not a copy, and null until set. For Java serialization
     * of this object, the list and its contents must be serializable.
     */
    private List<String> collectionPhotos;
    private String collectionRequestDetailRefNum;
    private String collectionType;
    private String detailRefNum;
    private String friendRequestStatus;
    private String mobileNum;
    private String name;
    private String photo;
    /**
     * The recipient-prefixed fields mirror the unprefixed ones above but are not filled from them,
     * so setName never changes recipientName.
     */
    private String recipientAccountRefNum;
    private String recipientFriendRequestStatus;
    private String recipientMobileNum;
    private String recipientName;
    private String recipientPhoto;
    private String recordStatus;
    private int transferAmount;
    /**
     * txnCompletedDate and txnCompletedDateRaw are both longs, each set on its own; setting one
     * leaves the other at its previous value, which is 0 on a fresh object.
     */
    private long txnCompletedDate;
    private long txnCompletedDateRaw;

    public String getAccountRefNum()
    {
        return this.accountRefNum;
    }

    public int getAmount()
    {
        return this.amount;
    }

    public String getCollectionNote()
    {
        return this.collectionNote;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object; returns
     * null if the list was never set.
     */
    public List<String> getCollectionPhotos()
    {
        return this.collectionPhotos;
    }

    public String getCollectionRequestDetailRefNum()
    {
        return this.collectionRequestDetailRefNum;
    }

    public String getCollectionType()
    {
        return this.collectionType;
    }

    public String getDetailRefNum()
    {
        return this.detailRefNum;
    }

    public String getFriendRequestStatus()
    {
        return this.friendRequestStatus;
    }

    public String getMobileNum()
    {
        return this.mobileNum;
    }

    public String getName()
    {
        return this.name;
    }

    public String getPhoto()
    {
        return this.photo;
    }

    public String getRecipientAccountRefNum()
    {
        return this.recipientAccountRefNum;
    }

    public String getRecipientFriendRequestStatus()
    {
        return this.recipientFriendRequestStatus;
    }

    public String getRecipientMobileNum()
    {
        return this.recipientMobileNum;
    }

    public String getRecipientName()
    {
        return this.recipientName;
    }

    public String getRecipientPhoto()
    {
        return this.recipientPhoto;
    }

    public String getRecordStatus()
    {
        return this.recordStatus;
    }

    public int getTransferAmount()
    {
        return this.transferAmount;
    }

    public long getTxnCompletedDate()
    {
        return this.txnCompletedDate;
    }

    public long getTxnCompletedDateRaw()
    {
        return this.txnCompletedDateRaw;
    }

    public void setAccountRefNum(String paramString)
    {
        this.accountRefNum = paramString;
    }

    public void setAmount(int paramInt)
    {
        this.amount = paramInt;
    }

    public void setCollectionNote(String paramString)
    {
        this.collectionNote = paramString;
    }

    public void setCollectionPhotos(List<String> paramList)
    {
        this.collectionPhotos = paramList;
    }

    public void setCollectionRequestDetailRefNum(String paramString)
    {
        this.collectionRequestDetailRefNum = paramString;
    }

    public void setCollectionType(String paramString)
    {
        this.collectionType = paramString;
    }

    public void setDetailRefNum(String paramString)
    {
        this.detailRefNum = paramString;
    }

    public void setFriendRequestStatus(String paramString)
    {
        this.friendRequestStatus = paramString;
    }

    public void setMobileNum(String paramString)
    {
        this.mobileNum = paramString;
    }

    public void setName(String paramString)
    {
        this.name = paramString;
    }

    public void setPhoto(String paramString)
    {
        this.photo = paramString;
    }

    public void setRecipientAccountRefNum(String paramString)
    {
        this.recipientAccountRefNum = paramString;
    }

    public void setRecipientFriendRequestStatus(String paramString)
    {
        this.recipientFriendRequestStatus = paramString;
    }

    public void setRecipientMobileNum(String paramString)
    {
        this.recipientMobileNum = paramString;
    }

    public void setRecipientName(String paramString)
    {
        this.recipientName = paramString;
    }

    public void setRecipientPhoto(String paramString)
    {
        this.recipientPhoto = paramString;
    }

    public void setRecordStatus(String paramString)
    {
        this.recordStatus = paramString;
    }

    public void setTransferAmount(int paramInt)
    {
        this.transferAmount = paramInt;
    }

    public void setTxnCompletedDate(long paramLong)
    {
        this.txnCompletedDate = paramLong;
    }

    public void setTxnCompletedDateRaw(long paramLong)
    {
        this.txnCompletedDateRaw = paramLong;
    }
}
