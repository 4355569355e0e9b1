/*
 * Holds ten transaction fields and offers three ways to create one: the no-argument constructor
 * with setters, the nested builder, and the Parcel constructor used by CREATOR. The builder
 * collects values in its own fields, and build passes the builder to a private constructor, which
 * copies each value into the new object through its setter. writeToParcel and the Parcel
 * constructor must handle the ten fields in the same order, and toJSON renders the getters through
 * fastjson.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class VcTransaction implements Parcelable {

    /**
     * Looked up by name when Android rebuilds a VcTransaction from a Parcel. createFromParcel goes
     * through the protected Parcel constructor, and newArray allocates an array of nulls.
     */
    public static final Creator<VcTransaction> CREATOR = new Creator<VcTransaction>() {
        @SuppressWarnings("unchecked")
        @Override
        public VcTransaction createFromParcel(Parcel in) {
            return new VcTransaction(in);
        }

        @Override
        public VcTransaction[] newArray(int size) {
            return new VcTransaction[size];
        }
    };
    private String                                  itemRefNum;
    private int                                     txnAmount;
    private String                                  accountNum;
    private String                                  mobileNum;
    private String                                  payerContactNum;
    private String                                  payerContactName;
    /**
     * Raw list whose accessors and builder method name JsTransactionPaymentDetail as the element
     * type. No step copies it, so the builder, the built object and the caller can all end up
     * holding the same list object.
     */
    @SuppressWarnings("rawtypes")
    private List                                    paymentDetail;
    private String                                  otpValue;
    private String                                  bioValue;
    private String                                  txnPin;

    public String getAccountNum() {
        return accountNum;
    }

    public String getBioValue() {
        return bioValue;
    }

    public String getItemRefNum() {
        return itemRefNum;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public String getOtpValue() {
        return otpValue;
    }

    public String getPayerContactName() {
        return payerContactName;
    }

    public String getPayerContactNum() {
        return payerContactNum;
    }

    public List<JsTransactionPaymentDetail> getPaymentDetail() {
        return paymentDetail;
    }

    public int getTxnAmount() {
        return txnAmount;
    }

    public String getTxnPin() {
        return txnPin;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }

    public void setBioValue(String bioValue) {
        this.bioValue = bioValue;
    }

    public void setItemRefNum(String itemRefNum) {
        this.itemRefNum = itemRefNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public void setOtpValue(String otpValue) {
        this.otpValue = otpValue;
    }

    public void setPayerContactName(String payerContactName) {
        this.payerContactName = payerContactName;
    }

    public void setPayerContactNum(String payerContactNum) {
        this.payerContactNum = payerContactNum;
    }

    public void setPaymentDetail(List<JsTransactionPaymentDetail> paymentDetail) {
        this.paymentDetail = paymentDetail;
    }

    public void setTxnAmount(int txnAmount) {
        this.txnAmount = txnAmount;
    }

    public void setTxnPin(String txnPin) {
        this.txnPin = txnPin;
    }

    /**
     * 直接把POJO转化为JSON对象
     *
     */
    public String toJSON() {
        // fastjson maps this bean to a JSONObject whose keys come from its getters, so each of the
        // ten getX methods yields one key in the string returned below.
        JSONObject jso = (JSONObject) JSON.toJSON(this);

        return jso.toJSONString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Ten values in a fixed sequence: one string, one int, four strings, the list, then three
     * strings. The Parcel holds no field names, so swapping two writes here without swapping the
     * matching reads would hand, for example, the otpValue string to bioValue.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(itemRefNum);
        out.writeInt(txnAmount);
        out.writeString(accountNum);
        out.writeString(mobileNum);
        out.writeString(payerContactNum);
        out.writeString(payerContactName);
        out.writeList(paymentDetail);
        out.writeString(otpValue);
        out.writeString(bioValue);
        out.writeString(txnPin);
    }

    /**
     * Reached only from VcTransactionBuilder.build. It reads each builder field through the static
     * accessors and hands it to the matching setter; since every setter only assigns its field,
     * the order of these ten calls does not matter.
     */
    private VcTransaction(VcTransactionBuilder vcTransactionBuilder) {
        super();
        setItemRefNum(VcTransactionBuilder.getItemRefNum2(vcTransactionBuilder));
        setTxnAmount(VcTransactionBuilder.getTxnAmount2(vcTransactionBuilder));
        setAccountNum(VcTransactionBuilder.getAccountNum2(vcTransactionBuilder));
        setMobileNum(VcTransactionBuilder.getMobileNum2(vcTransactionBuilder));
        setPayerContactNum(VcTransactionBuilder.getPayerContactNum2(vcTransactionBuilder));
        setPayerContactName(VcTransactionBuilder.getPayerContactName2(vcTransactionBuilder));
        setPaymentDetail(VcTransactionBuilder.getPaymentDetail2(vcTransactionBuilder));
        setOtpValue(VcTransactionBuilder.getOtpValue2(vcTransactionBuilder));
        setBioValue(VcTransactionBuilder.getBioValue2(vcTransactionBuilder));
        setTxnPin(VcTransactionBuilder.getTxnPin2(vcTransactionBuilder));
    }

    /**
     * Leaves every field null or 0, for callers that fill the object through setters instead of
     * the builder.
     */
    public VcTransaction() {
        super();
    }

    protected VcTransaction(Parcel in) {
        itemRefNum = in.readString();
        txnAmount = in.readInt();
        accountNum = in.readString();
        mobileNum = in.readString();
        payerContactNum = in.readString();
        payerContactName = in.readString();

        // Creating the list first means paymentDetail is never null after unparcelling, since
        // readList only adds into the list it is given.
        paymentDetail = new ArrayList<JsTransactionPaymentDetail>();
        in.readList(paymentDetail, JsTransactionPaymentDetail.class.getClassLoader());

        otpValue = in.readString();
        bioValue = in.readString();
        txnPin = in.readString();
    }

    /**
     * Fluent builder: each setter-style method stores one value and returns this so calls can be
     * chained, as in new VcTransactionBuilder().itemRefNum(ref).txnAmount(100).build(). Fields
     * never set reach the built object as null or 0, and build accepts any mix of set and unset
     * fields.
     */
    public static final class VcTransactionBuilder {
        private String   itemRefNum;
        private int      txnAmount;
        private String   accountNum;
        private String   mobileNum;
        private String   payerContactNum;
        private String   payerContactName;
        @SuppressWarnings("rawtypes")
        private List     paymentDetail;
        private String   otpValue;
        private String   bioValue;
        private String   txnPin;

        /**
         * The static accessors ending in 2 are package-private and are what the private
         * VcTransaction constructor uses to read this builder's private fields; they return the
         * fields unchanged.
         */
        static String getItemRefNum2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.itemRefNum;
        }

        static String getBioValue2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.bioValue;
        }

        static String getAccountNum2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.accountNum;
        }

        static String getMobileNum2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.mobileNum;
        }

        static String getOtpValue2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.otpValue;
        }

        static String getPayerContactName2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.payerContactName;
        }

        static String getPayerContactNum2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.payerContactNum;
        }

        static List getPaymentDetail2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.paymentDetail;
        }

        static int getTxnAmount2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.txnAmount;
        }

        static String getTxnPin2(VcTransactionBuilder vcTransactionBuilder) {
            return vcTransactionBuilder.txnPin;
        }

        public VcTransactionBuilder accountNum(String accountNum) {
            this.accountNum = accountNum;
            return this;
        }

        public VcTransactionBuilder bioValue(String bioValue) {
            this.bioValue = bioValue;
            return this;
        }

        /**
         * Each call makes a new VcTransaction from the builder's current values. One builder can
         * therefore produce several objects, and later builder calls do not change ones already
         * built, apart from a shared paymentDetail list.
         */
        public VcTransaction build() {
            return new VcTransaction(this);
        }

        public VcTransactionBuilder itemRefNum(String itemRefNum) {
            this.itemRefNum = itemRefNum;
            return this;
        }

        public VcTransactionBuilder mobileNum(String mobileNum) {
            this.mobileNum = mobileNum;
            return this;
        }

        public VcTransactionBuilder otpValue(String otpValue) {
            this.otpValue = otpValue;
            return this;
        }

        public VcTransactionBuilder payerContactName(String payerContactName) {
            this.payerContactName = payerContactName;
            return this;
        }

        public VcTransactionBuilder payerContactNum(String payerContactNum) {
            this.payerContactNum = payerContactNum;
            return this;
        }

        /**
         * Stores the caller's list object, and build passes that same object on, so later changes
         * to it appear in every VcTransaction built from this builder.
         */
        public VcTransactionBuilder paymentDetail(List<JsTransactionPaymentDetail> paymentDetail) {
            this.paymentDetail = paymentDetail;
            return this;
        }

        /**
         * Taken as given. 0 is both the default and a value a caller can set, so after build the
         * two cases cannot be told apart.
         */
        public VcTransactionBuilder txnAmount(int txnAmount) {
            this.txnAmount = txnAmount;
            return this;
        }

        public VcTransactionBuilder txnPin(String txnPin) {
            this.txnPin = txnPin;
            return this;
        }
    }
}
