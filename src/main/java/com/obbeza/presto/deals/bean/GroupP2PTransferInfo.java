/*
 * Gathers the inputs of one group transfer to several recipients and carries them between Android
 * components as a Parcelable. The inputs are headcount, total amount, sender reference, recipient
 * list, note, verification values and three option flags. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, ending with the three flag bytes. CREATOR rebuilds
 * instances through that constructor.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GroupP2PTransferInfo implements Parcelable {
	/**
	 * Nothing here ties numOfPax to the size of recipientList or totalTransferAmount to any
	 * per-person amount, so callers must set them consistently.
	 */
	private int numOfPax;
	private int totalTransferAmount;
	private String senderAccountRefNum;
	/**
	 * A raw ArrayList, typed as ArrayList<Friend> only by its getter and setter. Its elements must
	 * be Friend objects, since the unchecked getter lets callers read them as Friend.
	 */
	private ArrayList recipientList;
	private String note;
	private String passcode;
	private String transferAmountSource;
	private String otpValue;
	private String bioValue;
	//是否平均分配转账金额
    private boolean splitEqual;
    //是否发送的是朋友
    private boolean fromFriend;
    //是否生成链接
    private boolean generateUrl;

    public GroupP2PTransferInfo() {
		super();
	}

	public String getBioValue() {
		return bioValue;
	}

	public String getNote() {
		return note;
	}

	public int getNumOfPax() {
		return numOfPax;
	}

	public String getOtpValue() {
		return otpValue;
	}

	public String getPasscode() {
		return passcode;
	}

	public ArrayList<Friend> getRecipientList() {
		return recipientList;
	}

	public String getSenderAccountRefNum() {
		return senderAccountRefNum;
	}

	public int getTotalTransferAmount() {
		return totalTransferAmount;
	}

	public String getTransferAmountSource() {
		return transferAmountSource;
	}
    public boolean isFromFriend() {
        return fromFriend;
    }

    public boolean isGenerateUrl() {
        return generateUrl;
    }

    public boolean isSplitEqual() {
        return splitEqual;
    }

    public void setBioValue(String bioValue) {
		this.bioValue = bioValue;
	}

	public void setFromFriend(boolean fromFriend) {
        this.fromFriend = fromFriend;
    }

    public void setGenerateUrl(boolean generateUrl) {
        this.generateUrl = generateUrl;
    }
    public void setNote(String note) {
		this.note = note;
	}

    public void setNumOfPax(int numOfPax) {
		this.numOfPax = numOfPax;
	}

    public void setOtpValue(String otpValue) {
		this.otpValue = otpValue;
	}

    public void setPasscode(String passcode) {
		this.passcode = passcode;
	}

    public void setRecipientList(ArrayList<Friend> recipientList) {
		this.recipientList = recipientList;
	}

    public void setSenderAccountRefNum(String senderAccountRefNum) {
		this.senderAccountRefNum = senderAccountRefNum;
	}

    public void setSplitEqual(boolean splitEqual) {
        this.splitEqual = splitEqual;
    }

    public void setTotalTransferAmount(int totalTransferAmount) {
		this.totalTransferAmount = totalTransferAmount;
	}

    public void setTransferAmountSource(String transferAmountSource) {
		this.transferAmountSource = transferAmountSource;
	}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.numOfPax);
        dest.writeInt(this.totalTransferAmount);
        dest.writeString(this.senderAccountRefNum);
        // writeList writes each element with writeValue, so Friend items go through Friend's own
        // writeToParcel.
        dest.writeList(this.recipientList);
        dest.writeString(this.note);
        dest.writeString(this.passcode);
        dest.writeString(this.transferAmountSource);
        dest.writeString(this.otpValue);
        dest.writeString(this.bioValue);
        // The three flags are stored as one byte each, 1 for true and 0 for false, and must be
        // read back in this same order.
        dest.writeByte(this.splitEqual ? (byte) 1 : (byte) 0);
        dest.writeByte(this.fromFriend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.generateUrl ? (byte) 1 : (byte) 0);
    }

    protected GroupP2PTransferInfo(Parcel in) {
        this.numOfPax = in.readInt();
        this.totalTransferAmount = in.readInt();
        this.senderAccountRefNum = in.readString();
        // A new list is created before reading, so after unparceling recipientList is never null
        // and is a separate instance from the sender's list.
        this.recipientList = new ArrayList();
        // Friend's class loader lets readList find Friend's CREATOR when rebuilding each element.
        in.readList(this.recipientList, Friend.class.getClassLoader());
        this.note = in.readString();
        this.passcode = in.readString();
        this.transferAmountSource = in.readString();
        this.otpValue = in.readString();
        this.bioValue = in.readString();
        // Any nonzero byte reads back as true.
        this.splitEqual = in.readByte() != 0;
        this.fromFriend = in.readByte() != 0;
        this.generateUrl = in.readByte() != 0;
    }

    /**
     * Android requires this public static CREATOR field to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<GroupP2PTransferInfo> CREATOR = new Parcelable.Creator<GroupP2PTransferInfo>() {
        @Override
        public GroupP2PTransferInfo createFromParcel(Parcel source) {
            return new GroupP2PTransferInfo(source);
        }

        @Override
        public GroupP2PTransferInfo[] newArray(int size) {
            return new GroupP2PTransferInfo[size];
        }
    };

}
