/*
 * Models one order, with its products, payment and action, and carries it between Android
 * components as a Parcelable. writeToParcel writes the fields in a fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. Each nullable nested value is preceded by an
 * int flag: 0 means null and 1 means present. The product list also carries its size. Each nested
 * type has its own CREATOR, which the outer read calls in turn, and isOrderCompleted checks the
 * status text.
 */
package com.obbeza.presto.deals.ui.o2o.remote.input

import android.os.Parcel
import android.os.Parcelable

/** 주문 정보 */
data class OrderItemJson(

    /** 주문번호 */
    var orderNo: Long = 0,

    /** 주문일자 */
    var orderDate: String? = null,

    /** 주문 상태 */
    var orderStatus: String? = null,

    /** 상품정보 */
    var products: List<ProductJson>? = null,

    /** 결제정보 */
    var payment: PaymentJson? = null,

    /** 액션 */
    var action: ActionJson? = null
) : Parcelable {

    /** 구매확정 주문인지 true, 아니면 false */
    fun isOrderCompleted(): Boolean {
        // The comparison ignores case, so "purchase confirmed" returns true. A null orderStatus
        // returns false.
        return "Purchase Confirmed".equals(orderStatus, true)
    }

    /**
     * Reads must match the write sequence in writeToParcel exactly. If one side gains, loses or
     * reorders a field and the other does not, every later field is read from the wrong position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { _ ->
            val products = ArrayList<ProductJson>()
            // Runs only when the flag was nonzero, so the next int is the count. For example, two
            // products are written as 1, 2 and then two product blocks. An empty list is written
            // as 1, 0 and reads back as an empty list, not null.
            repeat(parcel.readInt()) { products.add(ProductJson.CREATOR.createFromParcel(parcel)) }
            products
        },
        if (parcel.readInt() == 0)
            null
        else
            PaymentJson.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0)
            null
        else
            ActionJson.CREATOR.createFromParcel(parcel)
    ) {
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Any change to the sequence here must be mirrored in the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(orderNo)
        dest.writeString(orderDate)
        dest.writeString(orderStatus)

        products.let {
            if (it == null) {
                // With a 0 flag and no size, the reader skips the list and leaves products null.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                // Each product writes its own nine fields in sequence, right after the size.
                it.forEach { product -> product.writeToParcel(dest, flags) }
            }
        }

        payment.let {
            if (it == null) {
                // A 0 flag here tells the reader to skip PaymentJson.CREATOR entirely.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        action.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                // The flag is written before the nested fields, because the reader checks it
                // first.
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
    }

    /** 액션 정보 */
    data class ActionJson(

        /** 상세 */
        var detail: String? = null
    ) : Parcelable {

        /**
         * The single string field is read in the same position where writeToParcel writes it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(detail)
        }

        /**
         * Android finds a Parcelable's creator through a static field named CREATOR, which this
         * named companion provides.
         */
        companion object CREATOR : Parcelable.Creator<ActionJson> {
            override fun createFromParcel(parcel: Parcel): ActionJson {
                return ActionJson(parcel)
            }

            /**
             * Returns an array of the requested size that is filled with nulls.
             */
            override fun newArray(size: Int): Array<ActionJson?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 결제 정보 */
    data class PaymentJson(

        /** 주문금액 */
        var orderAmount: Float = 0f,

        /** 할인금액 */
        var discountAmount: Float = 0f,

        /** 배송비 */
        var shippingFeeAmount: Float = 0f,

        /** 결제금액 */
        var paidAmount: Float = 0f
    ) : Parcelable {

        /**
         * Reads four floats in declaration order, matching the writes below.
         */
        constructor(parcel: Parcel) : this(
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat(),
            parcel.readFloat()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeFloat(orderAmount)
            dest.writeFloat(discountAmount)
            dest.writeFloat(shippingFeeAmount)
            dest.writeFloat(paidAmount)
        }

        /**
         * Called by the outer constructor only after a nonzero presence flag.
         */
        companion object CREATOR : Parcelable.Creator<PaymentJson> {
            override fun createFromParcel(parcel: Parcel): PaymentJson {
                return PaymentJson(parcel)
            }

            override fun newArray(size: Int): Array<PaymentJson?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** 상품 정보 */
    data class ProductJson(

        /** 상품명 */
        var productName: String? = null,

        /** 상품 타입 */
        var productType: String? = null,

        /** 상품 이미지 경로 */
        var productImage: String? = null,

        /** 상품 옵션 */
        var productOption: String? = null,

        /** 상품금액 */
        var productPrice: Float = 0f,

        /** 유효기간 */
        var validUntilDate: String? = null,

        /** 판매자회원번호 */
        var sellerMemNo: Long = 0L,

        /** 수량 */
        var quantity: Int = 0,

        /** 사용유무 */
        var useYn: String? = null
    ) : Parcelable {

        /**
         * Reads nine values, whose types and sequence must line up with the writes in
         * writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readString()
        ) {
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(productName)
            dest.writeString(productType)
            dest.writeString(productImage)
            dest.writeString(productOption)
            dest.writeFloat(productPrice)
            dest.writeString(validUntilDate)
            dest.writeLong(sellerMemNo)
            dest.writeInt(quantity)
            dest.writeString(useYn)
        }

        /**
         * The outer constructor calls this once for each product counted in the list size.
         */
        companion object CREATOR : Parcelable.Creator<ProductJson> {
            override fun createFromParcel(parcel: Parcel): ProductJson {
                return ProductJson(parcel)
            }

            override fun newArray(size: Int): Array<ProductJson?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Rebuilds an OrderItemJson through the Parcel constructor, which in turn delegates to the
     * three nested CREATORs.
     */
    companion object CREATOR : Parcelable.Creator<OrderItemJson> {
        override fun createFromParcel(parcel: Parcel): OrderItemJson {
            return OrderItemJson(parcel)
        }

        override fun newArray(size: Int): Array<OrderItemJson?> {
            return arrayOfNulls(size)
        }
    }
}
