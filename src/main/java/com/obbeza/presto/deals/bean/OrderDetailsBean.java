/*
 * Holds the details of one order as a tree of plain value objects: the outer bean points to seven
 * section objects and a list of outlets. Each section is a static nested class made only of
 * private fields with getters and setters. No method computes, checks or copies anything; each
 * setter stores the value or reference it is given, and each getter returns what was stored. Every
 * class in the tree implements Serializable, so the whole graph can go through Java serialization
 * as long as the lists it holds are serializable too. Section fields and the outlet list start as
 * null and stay null until set.
 */
package com.obbeza.presto.deals.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Callers fill the bean one section at a time, so any getter may return null for a section that
 * was never set. Code that reads through a section, for example getDealInfo().getDealName(), must
 * check for null first or it throws NullPointerException.
 */
public class OrderDetailsBean implements Serializable  {
    private CancellationInfo  cancellationInfo;
    private CashBackInfo      cashBackInfo;
    private DealInfo          dealInfo;
    /**
     * The only collection on the outer bean. What is stored is the caller's list object itself, so
     * adding to or removing from that list later also changes the outlets this bean reports.
     */
    private List<DealOutlet>  dealOutlets;
    private OrderInfo         orderInfo;
    private PaymentInfo       paymentInfo;
    private RedemptionDetail  redemptionDetail;
    private RedemptionInfo    redemptionInfo;

    public CancellationInfo getCancellationInfo() {
        return this.cancellationInfo;
    }

    public CashBackInfo getCashBackInfo() {
        return this.cashBackInfo;
    }

    public DealInfo getDealInfo() {
        return this.dealInfo;
    }

    /**
     * Returns the stored list, not a copy, or null when setDealOutlets was never called; an empty
     * list and null stay distinct states.
     */
    public List<DealOutlet> getDealOutlets() {
        return this.dealOutlets;
    }

    public OrderInfo getOrderInfo() {
        return this.orderInfo;
    }

    public PaymentInfo getPaymentInfo() {
        return this.paymentInfo;
    }

    public RedemptionDetail getRedemptionDetail() {
        return this.redemptionDetail;
    }

    public RedemptionInfo getRedemptionInfo() {
        return this.redemptionInfo;
    }

    public void setCancellationInfo(CancellationInfo paramCancellationInfo) {
        this.cancellationInfo = paramCancellationInfo;
    }

    public void setCashBackInfo(CashBackInfo paramCashBackInfo) {
        this.cashBackInfo = paramCashBackInfo;
    }

    public void setDealInfo(DealInfo paramDealInfo) {
        this.dealInfo = paramDealInfo;
    }

    public void setDealOutlets(List<DealOutlet> paramList) {
        this.dealOutlets = paramList;
    }

    public void setOrderInfo(OrderInfo paramOrderInfo) {
        this.orderInfo = paramOrderInfo;
    }

    public void setPaymentInfo(PaymentInfo paramPaymentInfo) {
        this.paymentInfo = paramPaymentInfo;
    }

    public void setRedemptionDetail(RedemptionDetail paramRedemptionDetail) {
        this.redemptionDetail = paramRedemptionDetail;
    }

    public void setRedemptionInfo(RedemptionInfo paramRedemptionInfo) {
        this.redemptionInfo = paramRedemptionInfo;
    }

    /**
     * Static nested, so it can be created and deserialized without an enclosing OrderDetailsBean
     * instance, which a non-static inner class would need. The same holds for every section class
     * below.
     */
    public static class CancellationInfo implements Serializable
    {
        /**
         * Reads false until setAllowCancellation(true) is called, so a freshly built section
         * reports cancellation as not allowed.
         */
        private boolean allowCancellation;


        public boolean isAllowCancellation() {
            return this.allowCancellation;
        }

        public void setAllowCancellation(boolean paramBoolean)
        {
            this.allowCancellation = paramBoolean;
        }
    }

    /**
     * Counts and cash-back amounts are independent ints with no link kept between them. For
     * example, setNumShare(3) leaves shareCashBack at whatever it held, which is 0 on a fresh
     * object, and nothing here sums the four cash-back fields into a total.
     */
    public static class CashBackInfo implements Serializable
    {
        private int numShare;
        private int numClick;
        private int groupCashBack;
        private int clickCashBack;
        private int numBuyer;
        private int shareCashBack;
        /**
         * The only reference-typed field in this section, so it is the only one that can be null;
         * the seven int fields read 0 until set.
         */
        private String cashBackStatus;
        private int productCashBack;

        public String getCashBackStatus() {
            return this.cashBackStatus;
        }

        public int getClickCashBack() {
            return this.clickCashBack;
        }

        public int getGroupCashBack() {
            return this.groupCashBack;
        }

        public int getNumBuyer() {
            return this.numBuyer;
        }

        public int getNumClick() {
            return this.numClick;
        }

        public int getNumShare() {
            return this.numShare;
        }

        public int getProductCashBack() {
            return this.productCashBack;
        }

        public int getShareCashBack() {
            return this.shareCashBack;
        }

        public void setCashBackStatus(String paramString)
        {
            this.cashBackStatus = paramString;
        }

        public void setClickCashBack(int paramInt)
        {
            this.clickCashBack = paramInt;
        }

        public void setGroupCashBack(int paramInt)
        {
            this.groupCashBack = paramInt;
        }

        public void setNumBuyer(int paramInt)
        {
            this.numBuyer = paramInt;
        }

        public void setNumClick(int paramInt)
        {
            this.numClick = paramInt;
        }

        public void setNumShare(int paramInt)
        {
            this.numShare = paramInt;
        }

        public void setProductCashBack(int paramInt)
        {
            this.productCashBack = paramInt;
        }

        public void setShareCashBack(int paramInt)
        {
            this.shareCashBack = paramInt;
        }
    }

    /**
     * Stores the deal's descriptive strings together with an int price and a long end date.
     * Neither number is converted or range-checked here, so their units are whatever the caller
     * supplies.
     */
    public static class DealInfo implements Serializable
    {
        private String sellerName;
        private String dealStatus;
        private String dealRefNum;
        private String dealCoverPhoto;
        /**
         * Kept apart from OrderInfo.orderAmount; setting one never updates the other.
         */
        private int dealPrice;
        private long dealEndDate;
        private String dealName;
        private String dealTNC;
        private String dealType;

        public String getDealCoverPhoto() {
            return this.dealCoverPhoto;
        }

        public long getDealEndDate() {
            return this.dealEndDate;
        }

        public String getDealName() {
            return this.dealName;
        }

        public int getDealPrice() {
            return this.dealPrice;
        }

        public String getDealRefNum() {
            return this.dealRefNum;
        }

        public String getDealStatus() {
            return this.dealStatus;
        }

        public String getDealTNC() {
            return this.dealTNC;
        }

        public String getDealType() {
            return this.dealType;
        }


        public String getSellerName() {
            return this.sellerName;
        }

        public void setDealCoverPhoto(String paramString) {
            this.dealCoverPhoto = paramString;
        }

        public void setDealEndDate(long paramLong) {
            this.dealEndDate = paramLong;
        }

        public void setDealName(String paramString) {
            this.dealName = paramString;
        }

        public void setDealPrice(int paramInt) {
            this.dealPrice = paramInt;
        }

        public void setDealRefNum(String paramString) {
            this.dealRefNum = paramString;
        }

        public void setDealStatus(String paramString) {
            this.dealStatus = paramString;
        }

        public void setDealTNC(String paramString) {
            this.dealTNC = paramString;
        }

        public void setDealType(String paramString) {
            this.dealType = paramString;
        }

        public void setSellerName(String paramString) {
            this.sellerName = paramString;
        }
    }

    /**
     * One element of the outer dealOutlets list. Its four fields are strings that remain null
     * until set, and nothing here or in the outer bean stops two outlets in the list from sharing
     * the same outletRefNum.
     */
    public static class DealOutlet implements Serializable
    {

        private String outletRefNum;
        private String outletName;
        private String location;
        private String fullAddress;

        public String getFullAddress()
        {
            return this.fullAddress;
        }

        public String getLocation()
        {
            return this.location;
        }

        public String getOutletName()
        {
            return this.outletName;
        }

        public String getOutletRefNum() {
            return this.outletRefNum;
        }

        public void setFullAddress(String paramString)
        {
            this.fullAddress = paramString;
        }

        public void setLocation(String paramString)
        {
            this.location = paramString;
        }

        public void setOutletName(String paramString)
        {
            this.outletName = paramString;
        }

        public void setOutletRefNum(String paramString) {
            this.outletRefNum = paramString;
        }
    }

    /**
     * orderAmount and orderQuantity are separate ints that the class never derives from each other
     * or from DealInfo.dealPrice. With a price of 50 and a quantity of 2, orderAmount still reads
     * 0 until setOrderAmount is called.
     */
    public static class OrderInfo implements Serializable
    {
        private int orderAmount;
        private String orderRefNum;

        private String orderStatus;
        private int orderQuantity;
        /**
         * Held as a long that defaults to 0 until set, whereas TransactionRequest keeps its date
         * as a String, so keep the different types in mind when moving values between them.
         */
        private long transactionDate;
        public int getOrderAmount()
        {
            return this.orderAmount;
        }

        public int getOrderQuantity() {
            return this.orderQuantity;
        }

        public String getOrderRefNum() {
            return this.orderRefNum;
        }

        public String getOrderStatus() {
            return this.orderStatus;
        }

        public long getTransactionDate() {
            return this.transactionDate;
        }

        public void setOrderAmount(int paramInt)
        {
            this.orderAmount = paramInt;
        }

        public void setOrderQuantity(int paramInt)
        {
            this.orderQuantity = paramInt;
        }

        public void setOrderRefNum(String paramString)
        {
            this.orderRefNum = paramString;
        }

        public void setOrderStatus(String paramString)
        {
            this.orderStatus = paramString;
        }

        public void setTransactionDate(long paramLong)
        {
            this.transactionDate = paramLong;
        }
    }

    /**
     * Pairs a status string with the list of PaymentMethod entries. Both start null, and the list
     * is stored and returned as the same object the caller passed in.
     */
    public static class PaymentInfo implements Serializable
    {
        private String paymentStatus;
        /**
         * Declared as a raw List; the getter and setter are where the PaymentMethod element type
         * is stated, and neither one looks at the elements. An element is therefore only checked
         * against PaymentMethod when a caller reads it as one.
         */
        private List paymentMethods;

        public List<PaymentMethod> getPaymentMethods() {
            return this.paymentMethods;
        }

        public String getPaymentStatus() {
            return this.paymentStatus;
        }

        public void setPaymentMethods(List<PaymentMethod> paramList) {
            this.paymentMethods = paramList;
        }

        public void setPaymentStatus(String paramString) {
            this.paymentStatus = paramString;
        }

        /**
         * Nested inside PaymentInfo, so code outside refers to it as PaymentInfo.PaymentMethod.
         * The amount is an int and defaults to 0. The other fields are strings and are null until
         * set.
         */
        public static class PaymentMethod implements Serializable {
            private int amount;
            private String maskedCardNum;
            private String paymentType;
            private String cardType;
            public int getAmount() {
                return this.amount;
            }

            public String getCardType() {
                return this.cardType;
            }

            public String getMaskedCardNum() {
                return this.maskedCardNum;
            }

            public String getPaymentType() {
                return this.paymentType;
            }

            public void setAmount(int paramInt) {
                this.amount = paramInt;
            }

            public void setCardType(String paramString) {
                this.cardType = paramString;
            }

            public void setMaskedCardNum(String paramString) {
                this.maskedCardNum = paramString;
            }

            public void setPaymentType(String paramString) {
                this.paymentType = paramString;
            }
        }
    }

    /**
     * Holds a redemption outcome made of a long date, a refund flag and a status string. A fresh
     * instance reads 0, false and null, and these cannot be told apart from the same values set
     * explicitly.
     */
    public static class RedemptionDetail implements Serializable
    {
        private long redeemedDate;

        private boolean pendingRefund;

        private String redemptionStatus;

        /**
         * Returns 0 until setRedeemedDate is called, so a 0 here can mean either never set or set
         * to 0.
         */
        public long getRedeemedDate() {
            return this.redeemedDate;
        }

        public String getRedemptionStatus() {
            return this.redemptionStatus;
        }

        public boolean isPendingRefund() {
            return this.pendingRefund;
        }

        public void setPendingRefund(boolean paramBoolean) {
            this.pendingRefund = paramBoolean;
        }

        public void setRedeemedDate(long paramLong) {
            this.redeemedDate = paramLong;
        }

        public void setRedemptionStatus(String paramString) {
            this.redemptionStatus = paramString;
        }
    }

    /**
     * Holds a code, a detail string, a redeemable flag and a start and an end date. Each setter
     * stores its value alone, so only the code that fills the object keeps start before end, or
     * keeps the redeemable flag in line with the dates.
     */
    public static class RedemptionInfo implements Serializable
    {
        private String redemptionDetails;
        private boolean redeemable;
        private long redemptionEndDate;
        private long redemptionStartDate;
        private String redemptionCode;

        public String getRedemptionCode()
        {
            return this.redemptionCode;
        }

        public String getRedemptionDetails()
        {
            return this.redemptionDetails;
        }

        public long getRedemptionEndDate()
        {
            return this.redemptionEndDate;
        }

        public long getRedemptionStartDate()
        {
            return this.redemptionStartDate;
        }

        public boolean isRedeemable()
        {
            return this.redeemable;
        }

        public void setRedeemable(boolean paramBoolean) {
            this.redeemable = paramBoolean;
        }

        public void setRedemptionCode(String paramString)
        {
            this.redemptionCode = paramString;
        }

        public void setRedemptionDetails(String paramString)
        {
            this.redemptionDetails = paramString;
        }

        public void setRedemptionEndDate(long paramLong)
        {
            this.redemptionEndDate = paramLong;
        }

        public void setRedemptionStartDate(long paramLong)
        {
            this.redemptionStartDate = paramLong;
        }
    }
}
