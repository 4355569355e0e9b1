/*
 * Holds one wallet payment method's display data, built from a PaymentLayoutItem, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR must write and read the
 * same fields in the same order, with a 0/1 flag before the optional status name. The nested
 * binding adapters let layout XML load images and choose the title, custom label and balance text
 * from an instance, deciding by generalType, isActive and accountStatus.
 */
package com.obbeza.presto.deals.ui.wallet.main

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.obbeza.presto.deals.bean.PaymentLayoutItem
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader

import my.lorlelin.app.R

/**
 * Four nullable fields have no default, so every caller must pass them; accountStatus defaults to
 * UNLINKED but may still be null.
 */
data class UIWalletLayout(
    val title: String = "",
    val generalType: String = "",
    val customType: String?,
    val iconUrl: String = "",
    val backgroundUrl: String? = "",
    val balance: Long = 0,
    val balanceType: String?,
    val convertedAmount: Long = 0,
    val isActive: Boolean = false,
    val marketingMessage: String?,
    val accountStatus: LoyaltyAccountStatus? = LoyaltyAccountStatus.UNLINKED,
    val detailsBackgroundUrl: String?
) : Parcelable {

    /**
     * A status string unknown to LoyaltyAccountStatus.resolve gives a null accountStatus, not
     * UNLINKED, because the explicit argument replaces the default.
     */
    constructor(paymentLayoutItem: PaymentLayoutItem) : this(
        title = paymentLayoutItem.name,
        generalType = paymentLayoutItem.code,
        customType = paymentLayoutItem.type,
        iconUrl = paymentLayoutItem.iconUrl,
        backgroundUrl = paymentLayoutItem.backgroundUrl,
        balance = paymentLayoutItem.balance,
        balanceType = paymentLayoutItem.balanceType,
        convertedAmount = paymentLayoutItem.convertedAmount,
        isActive = paymentLayoutItem.active,
        marketingMessage = paymentLayoutItem.marketingMessage,
        accountStatus = LoyaltyAccountStatus.resolve(paymentLayoutItem.accountStatus),
        detailsBackgroundUrl = paymentLayoutItem.detailsBackgroundUrl
    )

    /**
     * The write order here is the format that createFromParcel reads back, so adding or moving a
     * field needs the same change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(generalType)
        parcel.writeString(customType)
        parcel.writeString(iconUrl)
        parcel.writeString(backgroundUrl)
        parcel.writeLong(balance)
        parcel.writeString(balanceType)
        parcel.writeLong(convertedAmount)
        // The Boolean is stored as 1 for true and 0 for false, and any nonzero Int reads back as
        // true.
        parcel.writeInt(if (isActive) 1 else 0)
        parcel.writeString(marketingMessage)
        // A lone 0 means null; 1 is followed by the enum constant name, not its value string,
        // which is why the reader uses valueOf rather than resolve.
        if (accountStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1);
            parcel.writeString(accountStatus.name);
        }
        parcel.writeString(detailsBackgroundUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UIWalletLayout> {
        override fun createFromParcel(parcel: Parcel): UIWalletLayout {
            // Arguments are positional in constructor order; the !! reads rely on title,
            // generalType and iconUrl having been written from non-null properties.
            return UIWalletLayout(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else LoyaltyAccountStatus.valueOf(
                    parcel.readString()!!
                ),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<UIWalletLayout?> {
            return arrayOfNulls(size)
        }
    }

    object ViewBindings {
        @BindingAdapter("bindBackground")
        @JvmStatic
        fun loadBackground(imageView: ImageView, url: String?) {
            val context = imageView.context
            // With no URL the view gets a flat charcoal background and no load starts; otherwise
            // ImageLoader also receives the same colour resource.
            if (url.isNullOrEmpty()) {
                imageView.setBackgroundColor(ContextCompat.getColor(context, R.color.charcoal_60))
                return
            } else {
                ImageLoader.loadWithNoPlaceholder(
                    context,
                    url,
                    imageView,
                    R.color.charcoal_60
                )
            }
        }

        /**
         * Data binding applies this adapter only when a view sets both attributes, since every
         * listed attribute is required by default.
         */
        @BindingAdapter("bindImage", "showPlaceholder")
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?, showPlaceholder: Boolean) {
            val context = imageView.context
            // An empty URL with showPlaceholder false changes nothing, leaving whatever drawable
            // the view already holds.
            if (url.isNullOrEmpty()) {
                if (showPlaceholder) imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bg_icon_placeholder))
                return
            } else {
                // The flag only picks which loader runs; both branches pass bg_icon_placeholder.
                if (showPlaceholder) {
                    ImageLoader.load(
                        context,
                        url,
                        R.drawable.bg_icon_placeholder,
                        R.drawable.bg_icon_placeholder,
                        imageView
                    )
                } else ImageLoader.loadWithNoPlaceholder(
                    context,
                    url,
                    imageView,
                    R.drawable.bg_icon_placeholder
                )
            }
        }

        /**
         * The balance is formatted by payment type: CARDS as a plural card count, PRESTO_PAY and
         * CREDITS as currency, and every other type as points.
         */
        @BindingAdapter("bindBalanceDisplay")
        @JvmStatic
        fun setBalanceDisplay(textView: TextView, walletItem: UIWalletLayout) {
            val context = textView.context
            val displayedText =
                when (walletItem.generalType) {
                    // The balance both selects the plural form and fills it; for example, a
                    // balance of 3 picks the plural string and shows 3.
                    PaymentMethodType.CARDS.value -> context.resources.getQuantityString(
                        R.plurals.wallet_widget_total_cards,
                        walletItem.balance.toInt(),
                        walletItem.balance
                    )

                    PaymentMethodType.PRESTO_PAY.value, PaymentMethodType.CREDITS.value -> context.getString(
                        R.string.app_currency_space,
                        AppUtils2.getCorrectAmountWithComma(walletItem.balance.toDouble())
                    )

                    // These loyalty types produce exactly the same text as the else branch.
                    PaymentMethodType.AAB_LOYALTY.value,
                    PaymentMethodType.BONUS_LINK.value,
                    PaymentMethodType.RISE_LOYALTY.value,
                    PaymentMethodType.PLUS_MILES.value,
                    PaymentMethodType.VSING_LOYALTY.value,
                    PaymentMethodType.KLEAN_LOYALTY.value -> {
                        AppUtils2.formatPointsInput(walletItem.balance.toDouble())
                    }

                    else -> AppUtils2.formatPointsInput(walletItem.balance.toDouble())
                }

            textView.text = displayedText

            // This adapter never sets the view back to VISIBLE, so for any other status the
            // visibility stays as it was.
            if (walletItem.accountStatus == LoyaltyAccountStatus.MISSING_POINTS || walletItem.accountStatus == LoyaltyAccountStatus.NORMAL_PRINCIPAL_OTP_REQUIRED)
                textView.visibility = View.GONE
        }

        @BindingAdapter("bindCustomInfo")
        @JvmStatic
        fun setCustomInfoText(textView: TextView, walletItem: UIWalletLayout) {
            textView.text = walletItem.customType
            // PLUS_MILES, VSING_LOYALTY and KLEAN_LOYALTY always hide the label even when
            // customType is set; other types show it only when customType is non-empty.
            textView.visibility =
                when {
                    walletItem.generalType == PaymentMethodType.PLUS_MILES.value || walletItem.generalType == PaymentMethodType.VSING_LOYALTY.value || walletItem.generalType == PaymentMethodType.KLEAN_LOYALTY.value -> View.GONE
                    !walletItem.customType.isNullOrEmpty() -> View.VISIBLE
                    else -> View.GONE
                }
        }

        @BindingAdapter("bindTitleText")
        @JvmStatic
        fun setTitleText(textView: TextView, walletItem: UIWalletLayout) {
            val context = textView.context
            // Inactive methods show the marketing message or, when it is null or empty, the
            // inactive message formatted with generalType; active methods show the title.
            textView.text =
                if (!walletItem.isActive) walletItem.marketingMessage
                    .orEmpty()
                    .ifEmpty {
                        context.getString(
                            R.string.wallet_method_inactive_message,
                            walletItem.generalType
                        )
                    }
                else walletItem.title
        }
    }
}
