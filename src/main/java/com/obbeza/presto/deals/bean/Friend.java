/*
 * Represents a friend contact (name, avatar, phone, notes, status and friend-request data) and
 * lets it travel between Android components both as a Parcelable and as a Serializable.
 * writeToParcel and the Parcel constructor must list the fields in the same order, and CREATOR
 * uses that constructor to rebuild instances. compareTo orders friends by consumerName, character
 * by character and ignoring case. At the first real difference it falls back to the index letters
 * AppUtils2 derives from the two names, so lists of friends can be sorted by name.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.obbeza.presto.deals.utils.AppUtils2;

import java.io.Serializable;

/**
 * 好友
 */
public class Friend implements Parcelable, Serializable, Comparable<Friend> {

    /**
     * Fixed so that serialized Friend objects stay readable while the field layout stays
     * compatible. Changing it makes data serialized under the old value unreadable.
     */
    private static final long serialVersionUID = -7060210544600464481L;

    public Friend() {
    }

    private Long id;
    private String avatarPath;
    private String consumerName;
    //是否最爱
    private boolean favourite;
    private String friendAccountRefNum;
    private String coverPicPath;
    private String friendRequestRefNum;
    private String mobileCountryCode;
    private String mobileNum;
    private String notes;
    private String status;
    private String friendRequestStatus;

    private String realName;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Declared after its accessors; like senderMessage, it is written to the parcel last.
     */
    private String price;
    private String senderMessage;

    /**
     * Sets ten fields. friendRequestRefNum, friendRequestStatus, realName, price and senderMessage
     * stay null until their setters run.
     */
    public Friend(Long id, String avatarPath, String consumerName, String mobileCountryCode, String mobileNum,
                  String notes, String friendAccountRefNum, String coverPicPath, boolean favourite, String status) {
        this.id = id;
        this.avatarPath = avatarPath;
        this.consumerName = consumerName;
        this.mobileCountryCode = mobileCountryCode;
        this.mobileNum = mobileNum;
        this.notes = notes;
        this.friendAccountRefNum = friendAccountRefNum;
        this.coverPicPath = coverPicPath;
        this.favourite = favourite;
        this.status = status;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getConsumerName() {
        return consumerName;
    }

    public String getCoverPicPath() {
        return coverPicPath;
    }

    public boolean getFavourite() {
        return favourite;
    }

    public String getFriendAccountRefNum() {
        return friendAccountRefNum;
    }

    public String getFriendRequestRefNum() {
        return friendRequestRefNum;
    }

    public String getFriendRequestStatus() {
        return friendRequestStatus;
    }

    public Long getId() {
        return id;
    }

    public String getMobileCountryCode() {
        return mobileCountryCode;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getNotes() {
        return notes;
    }

    public String getRealName() {
        return realName;
    }

    public String getSenderMessage() {
        return senderMessage;
    }

    public String getStatus() {
        return status;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setConsumerName(String consumerName) {
        this.consumerName = consumerName;
    }

    public void setCoverPicPath(String coverPicPath) {
        this.coverPicPath = coverPicPath;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }

    public void setFriendAccountRefNum(String friendAccountRefNum) {
        this.friendAccountRefNum = friendAccountRefNum;
    }

    public void setFriendRequestRefNum(String friendRequestRefNum) {
        this.friendRequestRefNum = friendRequestRefNum;
    }

    public void setFriendRequestStatus(String friendRequestStatus) {
        this.friendRequestStatus = friendRequestStatus;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMobileCountryCode(String mobileCountryCode) {
        this.mobileCountryCode = mobileCountryCode;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setSenderMessage(String senderMessage) {
        this.senderMessage = senderMessage;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue is used for the boxed id so that a null id survives the round trip, and the
        // writeString calls also accept null. Any new field must be appended here and read at the
        // same position in Friend(Parcel).
        dest.writeValue(this.id);
        dest.writeString(this.avatarPath);
        dest.writeString(this.consumerName);
        dest.writeString(this.mobileCountryCode);
        dest.writeString(this.mobileNum);
        dest.writeString(this.notes);
        dest.writeString(this.friendAccountRefNum);
        dest.writeString(this.coverPicPath);
        // The boolean is stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.favourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.status);
        dest.writeString(this.friendRequestRefNum);
        dest.writeString(this.realName);
        dest.writeString(this.friendRequestStatus);
        dest.writeString(this.price);
        dest.writeString(this.senderMessage);
    }

    protected Friend(Parcel in) {
        // Reads in exactly the order writeToParcel wrote. Swapping two reads would silently put
        // one string into another field.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.avatarPath = in.readString();
        this.consumerName = in.readString();
        this.mobileCountryCode = in.readString();
        this.mobileNum = in.readString();
        this.notes = in.readString();
        this.friendAccountRefNum = in.readString();
        this.coverPicPath = in.readString();
        // Any nonzero byte counts as true, matching the 1 written for true.
        this.favourite = in.readByte() != 0;
        this.status = in.readString();
        this.friendRequestRefNum = in.readString();
        this.realName = in.readString();
        this.friendRequestStatus = in.readString();
        this.price=in.readString();
        this.senderMessage=in.readString();
    }

    /**
     * Android requires this public static CREATOR field to rebuild a Friend from a Parcel and to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator<Friend> CREATOR = new Parcelable.Creator<Friend>() {
        @Override
        public Friend createFromParcel(Parcel source) {
            return new Friend(source);
        }

        @Override
        public Friend[] newArray(int size) {
            return new Friend[size];
        }
    };

    /**
     * Both consumerName values must be non-null, or length() throws NullPointerException. The loop
     * skips characters that match ignoring case, so "Abc" and "abc" compare as 0. If one name is a
     * prefix of the other the shorter sorts first: "ab" against "abc" gives 2 - 3 = -1.
     */
    @Override
    public int compareTo(Friend another) {
        String nickSourceName = this.consumerName;
        String nickNameOther = another.getConsumerName();
        int sourceLen = nickSourceName.length();
        int otherLen = nickNameOther.length();
        int len = Math.min(sourceLen, otherLen);
        for (int i = 0; i < len; i++) {
            char c1 = nickSourceName.charAt(i);
            char c2 = nickNameOther.charAt(i);
            // Characters are compared as given, then upper-cased, then lower-cased, the same steps
            // String.compareToIgnoreCase uses, so a pair differing only by case is skipped.
            if (c1 != c2) {
                c1 = Character.toUpperCase(c1);
                c2 = Character.toUpperCase(c2);
                if (c1 != c2) {
                    c1 = Character.toLowerCase(c1);
                    c2 = Character.toLowerCase(c2);
                    if (c1 != c2) {
                        // Order by index letter: letters first, then digits, then anything else
                        String pinyin1 = AppUtils2.getIndexLetter(nickSourceName);
                        String pinyin2 = AppUtils2.getIndexLetter(nickNameOther);

                        // charAt(0) needs getIndexLetter to return a non-empty string. Equal index
                        // letters fall back to the differing characters.
                        char indexLetter_1 = pinyin1.charAt(0);
                        char indexLetter_2 = pinyin2.charAt(0);
                        // For example, lower-cased 'b' against 'd' returns 98 - 100 = -2.
                        if (indexLetter_1 == indexLetter_2) {
                            return c1 - c2;
                        }
                        if (indexLetter_1 >= 'A' && indexLetter_1 <= 'Z'
                                || indexLetter_1 >= 'a' && indexLetter_1 <= 'z') {
                            if (indexLetter_2 >= 'A' && indexLetter_2 <= 'Z'
                                    || indexLetter_2 >= 'a' && indexLetter_2 <= 'z') {
                                // Both index letters are letters, and the raw char difference is
                                // returned. Case matters here: an upper-case index letter sorts
                                // before any lower-case one, e.g. 'Z' - 'a' = 90 - 97 = -7.
                                return indexLetter_1 - indexLetter_2;

                            } else {
                                // A letter against a digit or any other character puts this name
                                // first.
                                return -1;
                            }
                        } else if (indexLetter_1 >= '0' && indexLetter_1 <= '9') {
                            // Two digits compare by value, e.g. '2' - '7' = -5. A digit against a
                            // letter returns 1, and against any other character it returns -1.
                            if (indexLetter_2 >= '0' && indexLetter_2 <= '9') {
                                return indexLetter_1 - indexLetter_2;
                            } else if (indexLetter_2 >= 'A' && indexLetter_2 <= 'Z'
                                    || indexLetter_2 >= 'a' && indexLetter_2 <= 'z') {
                                return 1;
                            } else {
                                return -1;
                            }
                        } else if (indexLetter_2 >= 'A' && indexLetter_2 <= 'Z'
                                || indexLetter_2 >= 'a' && indexLetter_2 <= 'z'
                                || indexLetter_2 >= '0' && indexLetter_2 <= '9') {
                            // A name whose index letter is neither a letter nor a digit sorts
                            // after every name whose index letter is a letter or digit.
                            return 1;
                        } else {
                            // Neither index letter is a letter or a digit, so they are ordered by
                            // raw char value.
                            return indexLetter_1 - indexLetter_2;
                        }
                    }
                }
            }
        }
        // Reached when the first len characters match ignoring case; equal lengths give 0.
        return sourceLen - otherLen;
    }
}
