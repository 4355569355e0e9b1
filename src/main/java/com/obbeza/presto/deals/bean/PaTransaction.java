/*
 * Holds a record reference, three int amounts, a payment detail list and two more strings, and
 * moves them in two forms: as an Android Parcelable and as a JSON string built by fastjson.
 * writeToParcel writes the seven fields in one fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Any field that is added, removed or
 * moved must be changed in both places together.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class PaTransaction implements Parcelable {
    /**
     * Android finds this static field by its name to rebuild instances from a Parcel.
     * createFromParcel hands the Parcel to the protected constructor, and newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<PaTransaction> CREATOR         = new Creator<PaTransaction>() {
                                                                   @SuppressWarnings("unchecked")
                                                                   @Override
                                                                   public PaTransaction createFromParcel(Parcel in) {
                                                                       return new PaTransaction(in);
                                                                   }

                                                                   @Override
                                                                   public PaTransaction[] newArray(int size) {
                                                                       return new PaTransaction[size];
                                                                   }
                                                               };

    private String                                      recordRefNum;
    private int                                         price;
    private int                                         tokenAmount;
    private int                                         freeTokenAmount;
    /**
     * Raw List whose getter and setter name JsTransactionPaymentDetail as the element type; the
     * list object passed in is stored and returned as is.
     */
    @SuppressWarnings("rawtypes")
    private List                                        paymentDetail;
    private String                                      bioValue;
    private String                                      txnPin;

    public String getBioValue() {
        return bioValue;
    }

    public int getFreeTokenAmount() {
        return freeTokenAmount;
    }

    public List<JsTransactionPaymentDetail> getPaymentDetail() {
        return paymentDetail;
    }

    public int getPrice() {
        return price;
    }

    public String getRecordRefNum() {
        return recordRefNum;
    }

    public int getTokenAmount() {
        return tokenAmount;
    }

    public String getTxnPin() {
        return txnPin;
    }

    public void setBioValue(String bioValue) {
        this.bioValue = bioValue;
    }

    public void setFreeTokenAmount(int freeTokenAmount) {
        this.freeTokenAmount = freeTokenAmount;
    }

    public void setPaymentDetail(List<JsTransactionPaymentDetail> paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRecordRefNum(String recordRefNum) {
        this.recordRefNum = recordRefNum;
    }

    public void setTokenAmount(int tokenAmount) {
        this.tokenAmount = tokenAmount;
    }

    public void setTxnPin(String txnPin) {
        this.txnPin = txnPin;
    }

    /**
     * 直接把POJO转化为JSON对象
     *
     */
    public String toJSON() {
        // The cast holds because fastjson turns a plain bean into a JSONObject whose keys come
        // from its getters, so each getX method on this class becomes one key in the output.
        JSONObject jso = (JSONObject) JSON.toJSON(this);

        return jso.toJSONString();
    }

    /**
     * Strings are wrapped in single quotes, and a null one prints as 'null'. A fresh object
     * therefore shows recordRefNum='null', price=0 and paymentDetail=null.
     */
    @Override
    public String toString() {
        return "PaTransaction{" +
                "recordRefNum='" + recordRefNum + '\'' +
                ", price=" + price +
                ", tokenAmount=" + tokenAmount +
                ", freeTokenAmount=" + freeTokenAmount +
                ", paymentDetail=" + paymentDetail +
                ", bioValue='" + bioValue + '\'' +
                ", txnPin='" + txnPin + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a string, three ints, the list, then two strings. The Parcel stores no field names,
     * so reading back depends only on this order.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(recordRefNum);
        out.writeInt(price);
        out.writeInt(tokenAmount);
        out.writeInt(freeTokenAmount);
        // Each element must be a kind that Parcel.writeValue supports, otherwise writing throws at
        // runtime.
        out.writeList(paymentDetail);
        out.writeString(bioValue);
        out.writeString(txnPin);
    }

    /**
     * Leaves every field at null or 0, for callers that fill the object through setters.
     */
    public PaTransaction() {
        super();
    }

    protected PaTransaction(Parcel in) {
        recordRefNum = in.readString();
        price = in.readInt();
        tokenAmount = in.readInt();
        freeTokenAmount = in.readInt();

        // A fresh list is created before readList fills it, so paymentDetail is never null after
        // unparcelling, since readList only adds into the list it is given.
        paymentDetail = new ArrayList<JsTransactionPaymentDetail>();
        in.readList(paymentDetail, JsTransactionPaymentDetail.class.getClassLoader());

        bioValue = in.readString();
        txnPin = in.readString();
    }
}
