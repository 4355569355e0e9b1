/*
 * Holds a verification result and a separate cdd result, each with a status string and lists of
 * rejected fields, field messages and reasons. It also holds a message, ID type, basic wallet flag
 * and two S3 image references. Two checks compare the status strings with "Verified". It
 * implements Parcelable so Android can pass it between components: writeToParcel writes every
 * field in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.Collections;
import java.util.List;

@Keep
public class VerificationStatusBean implements Parcelable {

	private String verificationStatus;

	private String message;

	private String idType;

	private boolean allowBasicWallet;

	/**
	 * May be null; only getRejectedFields substitutes an empty list, and the other list getters
	 * return null as stored.
	 */
	private List<String> rejectedFields;

	private List<String> rejectedFieldsMessage;

	private List<String> rejectedReason;

	private String faceIdS3RefNum;

	private String frontIdS3RefNum;

	private String cddStatus;

	private List<String> cddRejectedFields;

	private List<String> cddRejectedFieldsMessage;

	private List<String> cddRejectedReason;

	public List<String> getCddRejectedFields() {
		return cddRejectedFields;
	}

	public List<String> getCddRejectedFieldsMessage() {
		return cddRejectedFieldsMessage;
	}

	public List<String> getCddRejectedReason() {
		return cddRejectedReason;
	}

	public String getCddStatus() {
		return cddStatus;
	}

	public String getFaceIdS3RefNum() {
		return faceIdS3RefNum;
	}

	public String getFrontIdS3RefNum() {
		return frontIdS3RefNum;
	}

	public String getIdType() {
		return idType;
	}

	public String getMessage() {
		return message;
	}

	public List<String> getRejectedFields() {
		// A null list becomes Collections.emptyList(), so callers can loop over it without a null
		// check, but adding to it throws UnsupportedOperationException.
		return rejectedFields == null ? Collections.emptyList() : rejectedFields;
	}

	public List<String> getRejectedFieldsMessage() {
		return rejectedFieldsMessage;
	}

	public List<String> getRejectedReason() {
		return rejectedReason;
	}

	public String getVerificationStatus() {
		return verificationStatus;
	}

	public boolean isAllowBasicWallet() {
		return allowBasicWallet;
	}

	/**
	 * "Verified".equals gives false for a null cddStatus, and it is case-sensitive, so "verified"
	 * also gives false.
	 */
	public boolean isCDDVerified() {
		return "Verified".equals(cddStatus);
	}

	/**
	 * Same rule applied to verificationStatus.
	 */
	public boolean isKYCVerified() {
		return "Verified".equals(verificationStatus);
	}

	public void setAllowBasicWallet(boolean allowBasicWallet) {
		this.allowBasicWallet = allowBasicWallet;
	}

	public void setCddRejectedFields(List<String> cddRejectedFields) {
		this.cddRejectedFields = cddRejectedFields;
	}

	public void setCddRejectedFieldsMessage(List<String> cddRejectedFieldsMessage) {
		this.cddRejectedFieldsMessage = cddRejectedFieldsMessage;
	}

	public void setCddRejectedReason(List<String> cddRejectedReason) {
		this.cddRejectedReason = cddRejectedReason;
	}

	public void setCddStatus(String cddStatus) {
		this.cddStatus = cddStatus;
	}

	public void setFaceIdS3RefNum(String faceIdS3RefNum) {
		this.faceIdS3RefNum = faceIdS3RefNum;
	}

	public void setFrontIdS3RefNum(String frontIdS3RefNum) {
		this.frontIdS3RefNum = frontIdS3RefNum;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setRejectedFields(List<String> rejectedFields) {
		this.rejectedFields = rejectedFields;
	}

	public void setRejectedFieldsMessage(List<String> rejectedFieldsMessage) {
		this.rejectedFieldsMessage = rejectedFieldsMessage;
	}

	public void setRejectedReason(List<String> rejectedReason) {
		this.rejectedReason = rejectedReason;
	}

	public void setVerificationStatus(String verificationStatus) {
		this.verificationStatus = verificationStatus;
	}

	@Override
	public int describeContents() {
		// 0 means the parcel contents hold no file descriptors.
		return 0;
	}

	/**
	 * This order is the format on the parcel: the Parcel constructor must read the same fields in
	 * the same order, and changing one side without the other misreads every field after the
	 * change.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.verificationStatus);
		dest.writeString(this.message);
		dest.writeString(this.idType);
		// The boolean goes out as a single byte, 1 for true and 0 for false.
		dest.writeByte((byte) (this.allowBasicWallet ? 1 : 0));
		// writeStringList records a null list as null, and createStringArrayList gives null back
		// for it on the read side.
		dest.writeStringList(this.rejectedFields);
		dest.writeStringList(this.rejectedFieldsMessage);
		dest.writeStringList(this.rejectedReason);
		dest.writeString(this.faceIdS3RefNum);
		dest.writeString(this.frontIdS3RefNum);
		dest.writeString(this.cddStatus);
		dest.writeStringList(this.cddRejectedFields);
		dest.writeStringList(this.cddRejectedFieldsMessage);
		dest.writeStringList(this.cddRejectedReason);
	}

	/**
	 * Reads the fields in writeToParcel's order; it is protected, so outside code goes through
	 * CREATOR.
	 */
	protected VerificationStatusBean(Parcel in) {
		this.verificationStatus = in.readString();
		this.message = in.readString();
		this.idType = in.readString();
		// Any nonzero byte reads back as true.
		this.allowBasicWallet = (in.readByte() != (byte) 0);
		this.rejectedFields = in.createStringArrayList();
		this.rejectedFieldsMessage = in.createStringArrayList();
		this.rejectedReason = in.createStringArrayList();
		this.faceIdS3RefNum = in.readString();
		this.frontIdS3RefNum = in.readString();
		this.cddStatus = in.readString();
		this.cddRejectedFields = in.createStringArrayList();
		this.cddRejectedFieldsMessage = in.createStringArrayList();
		this.cddRejectedReason = in.createStringArrayList();
	}

	public VerificationStatusBean() {}

	/**
	 * Android calls createFromParcel to rebuild an instance, and newArray allocates an array of
	 * the requested size with every slot null.
	 */
	public static final Parcelable.Creator<VerificationStatusBean> CREATOR= new Parcelable.Creator<VerificationStatusBean>(){

		@Override
		public VerificationStatusBean createFromParcel(Parcel source) {
			return new VerificationStatusBean(source);
		}

		@Override
		public VerificationStatusBean[] newArray(int size) {
			return new VerificationStatusBean[size];
		}
	} ;
}
