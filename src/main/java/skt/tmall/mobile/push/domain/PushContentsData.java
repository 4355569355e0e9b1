/*
 * Holds one push message's display data in public string fields that default to empty strings, and
 * carries it between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * must handle the same fields in the same order, because a Parcel stores no field names.
 * stringToLong converts a numeric string to a long, giving -1 on failure.
 */
package skt.tmall.mobile.push.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * PushContentsData
 * 푸시 컨텐츠 데이터 처리 class
 */
public class PushContentsData implements Parcelable {

    public String errCode = "";

    public String errMsg = "";

    public String fromTime = "";

    public String toTime = "";

    public String popupType = "";

    public String title = "";

    public String message = "";

    public String notiTitle = "";

    public String notiMessage = "";

    public String thumbnailUrl = "";

    public String bannerUrl = "";

    public String detailUrl = "";

    public String imgTypCd = "";

    public boolean isSilent = false;

    public String pushPopupBtnLabel = "";

    public String bannerImgTyp = "";

    public String popupViewType = "";

    public String popupDuration = "";

    public String pushMsgNo = "";

    public PushContentsData() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must be added
     * at the same position in both methods.
     */
    protected PushContentsData(Parcel in) {
        errCode = in.readString();
        errMsg = in.readString();
        fromTime = in.readString();
        toTime = in.readString();
        popupType = in.readString();
        title = in.readString();
        message = in.readString();
        notiTitle = in.readString();
        notiMessage = in.readString();
        thumbnailUrl = in.readString();
        bannerUrl = in.readString();
        detailUrl = in.readString();
        imgTypCd = in.readString();
        // The boolean travels as one byte, and any non-zero byte reads as true.
        isSilent = in.readByte() != 0;
        pushPopupBtnLabel = in.readString();
        bannerImgTyp = in.readString();
        popupViewType = in.readString();
        popupDuration = in.readString();
        pushMsgNo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(errCode);
        dest.writeString(errMsg);
        dest.writeString(fromTime);
        dest.writeString(toTime);
        dest.writeString(popupType);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(notiTitle);
        dest.writeString(notiMessage);
        dest.writeString(thumbnailUrl);
        dest.writeString(bannerUrl);
        dest.writeString(detailUrl);
        dest.writeString(imgTypCd);
        dest.writeByte((byte) (isSilent ? 1 : 0));
        dest.writeString(pushPopupBtnLabel);
        dest.writeString(bannerImgTyp);
        dest.writeString(popupViewType);
        dest.writeString(popupDuration);
        dest.writeString(pushMsgNo);
    }

    /**
     * Android's Parcelable mechanism uses CREATOR to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<PushContentsData> CREATOR = new Creator<PushContentsData>() {
        @Override
        public PushContentsData createFromParcel(Parcel in) {
            return new PushContentsData(in);
        }

        @Override
        public PushContentsData[] newArray(int size) {
            return new PushContentsData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * String 을 long 값으로 변환한다.
     *
     * @param strLong long 값으로 가지고 있는 String
     * @return long 값(오류 발생시 -1)
     */
    public static long stringToLong(String strLong) {
        // Any parse failure returns -1: null, blank text, a decimal such as 1.5, or a value
        // outside the long range. A caller cannot tell that result apart from a parsed "-1".
        long output = -1;
        try {
            output = Long.parseLong(strLong);
        } catch (Exception e) {
        }
        return output;
    }
}
