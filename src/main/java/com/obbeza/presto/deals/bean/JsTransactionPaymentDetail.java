/*
 * Describes one payment part of a transaction: a payment type, an int amount and a card reference.
 * An instance is built either through setters or through the nested builder, and is passed between
 * Android components as a Parcelable.
 */
package com.obbeza.presto.deals.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class JsTransactionPaymentDetail implements Parcelable {

    private String paymentType;
    private int amount;
    private String cardRefNum;

    public int getAmount() {
        return amount;
    }

    public String getCardRefNum() {
        return cardRefNum;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCardRefNum(String cardRefNum) {
        this.cardRefNum = cardRefNum;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * Fluent builder: each setter stores its value and returns the same builder so calls can
     * chain, and build copies the current values into a new object. Fields never set stay null or
     * 0, and one builder can build several independent objects.
     */
    public final static class PaymentDetailBuilder {
        private String paymentType;
        private int amount;
        private String cardRefNum;

        public PaymentDetailBuilder amount(int amount) {
            this.amount = amount;
            return this;
        }

        public JsTransactionPaymentDetail build() {
            return new JsTransactionPaymentDetail(this);
        }

        public PaymentDetailBuilder cardRefNum(String cardRefNum) {
            this.cardRefNum = cardRefNum;
            return this;
        }

        public PaymentDetailBuilder paymentType(String paymentType) {
            this.paymentType = paymentType;
            return this;
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (type, amount, card reference) must match the reads in the Parcel
        // constructor.
        dest.writeString(this.paymentType);
        dest.writeInt(this.amount);
        dest.writeString(this.cardRefNum);
    }

    public JsTransactionPaymentDetail() {
    }

    /**
     * Private and reached only from PaymentDetailBuilder.build. It copies the builder's fields, so
     * later changes to the builder do not affect this object.
     */
    private JsTransactionPaymentDetail(PaymentDetailBuilder builder) {
        this.paymentType = builder.paymentType;
        this.amount = builder.amount;
        this.cardRefNum = builder.cardRefNum;
    }

    protected JsTransactionPaymentDetail(Parcel in) {
        this.paymentType = in.readString();
        this.amount = in.readInt();
        this.cardRefNum = in.readString();
    }

    /**
     * Android requires this public static CREATOR field to recreate the object from a Parcel.
     */
    public static final Parcelable.Creator<JsTransactionPaymentDetail> CREATOR = new Parcelable.Creator<JsTransactionPaymentDetail>() {
        @Override
        public JsTransactionPaymentDetail createFromParcel(Parcel source) {
            return new JsTransactionPaymentDetail(source);
        }

        @Override
        public JsTransactionPaymentDetail[] newArray(int size) {
            return new JsTransactionPaymentDetail[size];
        }
    };
}
