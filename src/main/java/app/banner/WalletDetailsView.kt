/*
 * Fills in one wallet or loyalty details card held in a PaymentMethodDetailsBinding: titles,
 * balances, converted amounts, on-hold and expiry lines, images, and the visibility and click
 * listeners of its buttons. Callers first hand over a binding through rebind, then chain the
 * fluent setters, each of which returns the same instance. They can also call one of the two
 * setDetailsType overloads or a toggle method, which compose those setters per PaymentMethodType
 * or per WalletBalanceLoyalty. Every method writes directly into the shared binding, so whatever a
 * later call does not touch keeps its earlier text, image or visibility.
 */
package app.banner

import android.content.Context
import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY
import androidx.core.text.HtmlCompat.fromHtml
import app.binding.PaymentMethodDetailsBinding
import com.obbeza.presto.deals.bean.LoyaltyExpiringPoint
import com.obbeza.presto.deals.bean.WalletBalance
import com.obbeza.presto.deals.bean.WalletBalanceLoyalty
import com.obbeza.presto.deals.ui.wallet.main.LoyaltyAccountStatus
import com.obbeza.presto.deals.ui.wallet.main.UIWalletLayout
import com.obbeza.presto.deals.ui.wallet.main.details.PaymentMethodType
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.DateUtils
import com.obbeza.presto.deals.utils.ImageLoader
import my.lorlelin.app.R

/**
 * Holds no state other than the current binding, so one instance can be reused for another card by
 * calling rebind again.
 */
class WalletDetailsView {
    /**
     * lateinit, so calling any setter or toggle before rebind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: PaymentMethodDetailsBinding

    /**
     * Must be the first call; it swaps the target views and returns this so the setters can be
     * chained straight after it.
     */
    fun rebind(binding: PaymentMethodDetailsBinding) = this.also {
        this.binding = binding
    }

    /**
     * Writes the card title into noticeText of the top-level binding, not into the nested
     * paymentMethodDetails.
     */
    fun setPaymentMethodTitle(titleText: String) = this.also {
        binding.noticeText.text = titleText
    }

    /**
     * Loads the icon into arrowImage, with the payment-method placeholder passed to ImageLoader
     * for both of its fallback drawable slots.
     */
    fun setPaymentMethodIcon(res: Int) = this.also {
        with(binding.root.context) {
            ImageLoader.load(this, res, R.drawable.ic_payment_method_placeholder, R.drawable.ic_payment_method_placeholder, binding.arrowImage)
        }
    }

    /**
     * Same as the resource overload, but takes a nullable URL; bindBackground passes
     * layout.iconUrl here without a null check.
     */
    fun setPaymentMethodIcon(url: String?) = this.also {
        with(binding.root.context) {
            ImageLoader.load(this, url, R.drawable.ic_payment_method_placeholder, R.drawable.ic_payment_method_placeholder, binding.arrowImage)
        }
    }

    /**
     * Loads the background into iconImage with charcoal_60 as the colour argument and no
     * placeholder drawable.
     */
    fun setBackgroundDrawable(res: Int) = this.also {
        with(binding.root.context) {
            ImageLoader.loadWithNoPlaceholder(this, res, binding.iconImage, R.color.charcoal_60)
        }
    }

    /**
     * A null or empty URL skips loading and paints iconImage with charcoal_60. Callers such as
     * applyBackgroundAndIcon already filter nulls, so only an empty string reaches the colour
     * branch from them.
     */
    fun setBackgroundDrawable(url: String?) = this.also {
        with(binding.root.context) {
            if (url.isNullOrEmpty()) {
                binding.iconImage.setBackgroundColor(ContextCompat.getColor(this, R.color.charcoal_60))
            } else {
                ImageLoader.loadWithNoPlaceholder(this, url, binding.iconImage, R.color.charcoal_60)
            }
        }
    }

    fun setBalanceText(balanceText: String) = this.also {
        binding.detailText.text = balanceText
    }

    /**
     * INVISIBLE rather than GONE keeps the balance slot's space, so the surrounding layout does
     * not shift when the balance is hidden for an inactive loyalty account.
     */
    fun setBalanceTextVisibility(isVisible: Boolean) = this.also {
        binding.let {
            it.detailText.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }
    }

    fun setBalanceTitleText(titleText: String) = this.also {
        binding.valueText.text = titleText
    }

    /**
     * Also hidden by setPaymentMethodOptionMenuOnClickListener, because the option menu takes the
     * balance title's place.
     */
    fun setBalanceTitleVisibility(isVisible: Boolean) = this.also {
        binding.valueText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Forces both on-hold views visible before setting the text, so a caller only needs this one
     * call to show the on-hold line.
     */
    fun setOnHoldBalanceText(onHoldBalanceText: String) = this.also {
        setOnHoldBalanceVisibility(true)
        binding.paymentMethodDetails.labelText.text = onHoldBalanceText
    }

    /**
     * Toggles labelText and noticeText together. The safe call on noticeText skips it when that
     * view is null in the binding.
     */
    fun setOnHoldBalanceVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.labelText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        binding.paymentMethodDetails.noticeText?.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * The check-balance button is binding.titleText; showInactiveLoyalty shows it and
     * showActiveLoyalty hides it.
     */
    fun setCheckBalanceButtonOnClickListener(onClickListener: View.OnClickListener) = this.also {
        binding.titleText.setOnClickListener(onClickListener)
    }

    /**
     * GONE, unlike the balance views, so the check-balance button takes no space while hidden.
     */
    fun setCheckBalanceButtonVisibility(isVisible: Boolean) = this.also {
        binding.titleText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Like the other listener setters below that call their visibility setter first, attaching a
     * listener also makes the button visible.
     */
    fun setEarnButtonOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setEarnButtonVisibility(true)
        binding.paymentMethodDetails.footerText.setOnClickListener(onClickListener)
    }

    fun setEarnButtonVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.footerText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * The help icon is paymentMethodDetails.arrowImage, which is a different view from the
     * top-level arrowImage that holds the payment-method icon.
     */
    fun setHelpIconOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setHelpIconVisibility(true)
        binding.paymentMethodDetails.arrowImage.setOnClickListener(onClickListener)
    }

    fun setHelpIconVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.arrowImage.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun setPaymentMethodTopUpIconOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setPaymentMethodTopUpIconVisibility(true)
        binding.paymentMethodDetails.cardIcon.setOnClickListener(onClickListener)
    }

    fun setPaymentMethodTopUpIconVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.cardIcon.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * The favourite button is paymentMethodDetails.subtitleText. updateFavouriteButton disables it
     * once the item is a favourite, so this listener then stops receiving taps.
     */
    fun setFavoriteButtonOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setFavoriteButtonVisibility(true)
        binding.paymentMethodDetails.subtitleText.setOnClickListener(onClickListener)
    }

    fun setFavoriteButtonVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.subtitleText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Unlike most listener setters, this one does not change visibility. badgeImage is shown or
     * hidden only by updateSupplementaryLabel.
     */
    fun setAltHelpIconOnClickListener(onClickListener: View.OnClickListener) = this.also {
        binding.paymentMethodDetails.badgeImage.setOnClickListener(onClickListener)
    }

    /**
     * A null content changes nothing, neither text nor visibility. Any non-null string, even an
     * empty one, makes the view visible and is parsed as HTML in legacy mode, so the text may
     * carry markup.
     */
    fun setCustomInfo(content: String?) = this.also {
        content?.let {
            setCustomInfoVisibility(true)
            binding.paymentMethodDetails.descriptionText.text = fromHtml(content, FROM_HTML_MODE_LEGACY)
        }
    }

    /**
     * descriptionText is also toggled directly by showActiveLoyalty (VISIBLE) and
     * showInactiveLoyalty (GONE), bypassing this method's INVISIBLE choice.
     */
    fun setCustomInfoVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.descriptionText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    fun setTransferButtonOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setTransferButtonVisibility(true)
        binding.paymentMethodDetails.titleText.setOnClickListener(onClickListener)
    }

    fun setTransferButtonVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.titleText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun setUpgradePremiumButtonOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setUpgradePremiumButtonVisibility(true)
        binding.paymentMethodDetails.valueText.setOnClickListener(onClickListener)
    }

    fun setUpgradePremiumButtonVisibility(isVisible: Boolean) = this.also {
        binding.paymentMethodDetails.valueText.visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Exposes the option-menu view so callers can anchor a popup to it. Reading it before rebind
     * throws, as with the setters.
     */
    val menuAnchor: View
        get() = binding.selectionView.root

    /**
     * Hides the balance title first because the selection view occupies the same role on the card,
     * then shows the menu and attaches the listener.
     */
    fun setPaymentMethodOptionMenuOnClickListener(onClickListener: View.OnClickListener) = this.also {
        setBalanceTitleVisibility(false)
        setPaymentMethodOptionMenuVisibility(true)
        binding.selectionView.root.setOnClickListener(onClickListener)
    }

    fun setPaymentMethodOptionMenuVisibility(isVisible: Boolean) = this.also {
        binding.selectionView.let {
            it.root.visibility = if (isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    fun setSelectionText(selectionText: String) = this.also {
        binding.selectionView.titleView.text = selectionText
    }

    /**
     * Reads back whatever setSelectionText last wrote, converted from CharSequence to String.
     */
    fun getSelectionText() = binding.selectionView.titleView.text.toString()

    /**
     * Also attaches without changing visibility; secondaryIcon becomes visible only through
     * showSubWalletExpiry or showDefaultPointsExpiry.
     */
    fun setSubWalletExpiryHelpIconOnClickListener(onClickListener: View.OnClickListener) = this.also {
        binding.paymentMethodDetails.secondaryIcon.setOnClickListener(onClickListener)
    }

    // loyalty only function
    fun setPointConvertedBalance(context: Context, balance: Double) = this.also {
        // Writes to the top-level subtitleText, not to paymentMethodDetails.subtitleText, which is
        // the favourite button. The amount is formatted by AppUtils2.getCorrectAmount and inserted
        // into the converted-points string resource.
        binding.subtitleText.text =
            context.getString(R.string.wallet_details_converted_points_input, AppUtils2.getCorrectAmount(balance))
    }

    /**
     * Chooses the texts for the given type from a UIWalletLayout and then applies its images. Any
     * type not listed throws IllegalStateException before bindBackground runs, so no image is
     * changed in that case.
     */
    fun setDetailsType(paymentMethodType: PaymentMethodType, uiWalletLayout: UIWalletLayout) = this.also {
        with(binding.root.context) {
            when (paymentMethodType) {
                // Balances are converted to Double before formatting; the same formatPointsInput
                // plus converted-amount pair is repeated in most loyalty branches.
                PaymentMethodType.AAB_LOYALTY -> {
                    setPaymentMethodTitle(getString(R.string.aab_loyalty_title_alias))
                    setBalanceTitleText(getString(R.string.loyalty_available_points_title))
                    setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                    setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                }

                PaymentMethodType.PRESTO_PAY -> {
                    setPaymentMethodTitle(getString(R.string.presto_pay_details_title))
                    setBalanceTitleText(getString(R.string.wallet_details_current_balance))
                    setBalanceText(
                        getString(R.string.app_currency_space, AppUtils2.getCorrectAmount(uiWalletLayout.balance.toDouble()))
                    )
                    // A null customType leaves the custom-info view as it was, because
                    // setCustomInfo ignores null.
                    setCustomInfo(uiWalletLayout.customType)
                }

                PaymentMethodType.CREDITS -> {
                    setPaymentMethodTitle(getString(R.string.credits_details_title))
                    setBalanceTitleText(getString(R.string.wallet_details_current_balance))
                    // CREDITS formats with getCorrectAmountWithComma, whereas PRESTO_PAY uses
                    // getCorrectAmount, so the two currency lines can be formatted differently.
                    setBalanceText(
                        getString(R.string.app_currency_space, AppUtils2.getCorrectAmountWithComma(uiWalletLayout.balance.toDouble()))
                    )
                }

                PaymentMethodType.VSING_LOYALTY -> {
                    setPaymentMethodTitle(getString(R.string.vsing_loyalty_title))
                    // With NORMAL_PRINCIPAL_OTP_REQUIRED only the title changes and the balance
                    // title is hidden. The balance text and converted amount keep whatever an
                    // earlier call wrote.
                    if (uiWalletLayout.accountStatus != LoyaltyAccountStatus.NORMAL_PRINCIPAL_OTP_REQUIRED) {
                        setBalanceTitleVisibility(true)
                        setBalanceTitleText(getString(R.string.bonus_link_available_points_title))
                        setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                        setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                    } else {
                        setBalanceTitleVisibility(false)
                    }
                }

                PaymentMethodType.KLEAN_LOYALTY -> {
                    setPaymentMethodTitle(getString(R.string.klean_loyalty_title))
                    // Same OTP gating as the VSING_LOYALTY branch, with only the title resource
                    // differing.
                    if (uiWalletLayout.accountStatus != LoyaltyAccountStatus.NORMAL_PRINCIPAL_OTP_REQUIRED) {
                        setBalanceTitleVisibility(true)
                        setBalanceTitleText(getString(R.string.bonus_link_available_points_title))
                        setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                        setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                    } else {
                        setBalanceTitleVisibility(false)
                    }
                }

                PaymentMethodType.RISE_LOYALTY -> {
                    setPaymentMethodTitle(getString(R.string.rise_loyalty_title))
                    setBalanceTitleText(getString(R.string.loyalty_available_points_title))
                    setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                    setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                }

                PaymentMethodType.PLUS_MILES -> {
                    setPaymentMethodTitle(getString(R.string.plus_miles_loyalty_title))
                    setBalanceTitleText(getString(R.string.bonus_link_available_points_title))
                    setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                    setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                }

                PaymentMethodType.BONUS_LINK -> {
                    setPaymentMethodTitle(getString(R.string.bonus_link_title))
                    setBalanceTitleText(getString(R.string.bonus_link_available_points_title))
                    setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                    setPointConvertedBalance(this, uiWalletLayout.convertedAmount.toDouble())
                }

                // The title comes from the layout itself rather than a string resource. The unit
                // is fixed to "Points" here, whereas toggleSubWalletDetails takes it from the
                // data.
                PaymentMethodType.SUB_WALLET -> {
                    setPaymentMethodTitle(uiWalletLayout.title)
                    setBalanceTitleText(
                        getString(
                            R.string.sub_wallet_available_credits_title,
                            "Points",
                        ),
                    )
                    setBalanceText(AppUtils2.formatPointsInput(uiWalletLayout.balance.toDouble()))
                    // Shows the default expiry line of zero points and DateUtils.lastDayOfNMonth()
                    // regardless of the layout's own data, and the custom-info area is then
                    // hidden.
                    showDefaultPointsExpiry(uiWalletLayout)
                    setCustomInfoVisibility(false)
                }

                else -> {
                    throw IllegalStateException("Invalid type")
                }
            }
        }
        // Runs after the when block, so it is reached only for the types listed above.
        bindBackground(uiWalletLayout)
    }

    /**
     * Builds the card from a WalletBalance, supporting only the cash-style types; any other type
     * throws before the second when picks the images.
     */
    fun setDetailsType(paymentMethodType: PaymentMethodType, walletBalance: WalletBalance) = this.also {
        with(binding.root.context) {
            when (paymentMethodType) {
                // PRESTO_PAY and BONUS_LINK share one branch, using moneyBalance for the main line
                // and onHoldBalance for the on-hold line, which setOnHoldBalanceText makes
                // visible.
                PaymentMethodType.PRESTO_PAY, PaymentMethodType.BONUS_LINK -> {
                    setPaymentMethodTitle(getString(R.string.presto_pay_details_title))
                    setBalanceTitleText(getString(R.string.wallet_details_current_balance))
                    setBalanceText(
                        getString(R.string.app_currency_space, AppUtils2.getCorrectAmount(walletBalance.moneyBalance.toDouble()))
                    )
                    setOnHoldBalanceText(
                        getString(
                            R.string.wallet_details_on_hold,
                            AppUtils2.getCorrectAmountWithCurrency(
                                this,
                                walletBalance.onHoldBalance.toDouble()
                            )
                        )
                    )
                }

                PaymentMethodType.CREDITS -> {
                    setPaymentMethodTitle(getString(R.string.credits_details_title))
                    setBalanceTitleText(getString(R.string.wallet_details_current_balance))
                    setBalanceText(
                        getString(
                            R.string.app_currency_space,
                            AppUtils2.getCorrectAmountWithComma(walletBalance.standardCashBackAmount.toDouble())
                        )
                    )
                }

                else -> {
                    throw IllegalStateException("Invalid type")
                }
            }

            // Chooses the wallet or the credit URL pair to match the text branch above. Null URLs
            // are skipped inside applyBackgroundAndIcon, so earlier images remain.
            when (paymentMethodType) {
                PaymentMethodType.PRESTO_PAY, PaymentMethodType.BONUS_LINK ->
                    applyBackgroundAndIcon(walletBalance.walletBackgroundURL, walletBalance.walletIconURL)

                PaymentMethodType.CREDITS ->
                    applyBackgroundAndIcon(walletBalance.creditBackgroundURL, walletBalance.creditIconURL)

                else -> {}
            }
        }
    }

    /**
     * Each URL is applied only when non-null, so a missing background or icon keeps the previous
     * one. An empty background string still falls through to the charcoal_60 colour in
     * setBackgroundDrawable.
     */
    private fun applyBackgroundAndIcon(backgroundUrl: String?, iconUrl: String?): WalletDetailsView =
        apply {
            backgroundUrl?.let { setBackgroundDrawable(it) }
            iconUrl?.let { setPaymentMethodIcon(it) }
        }

    /**
     * The background is skipped when detailsBackgroundUrl is null, but the icon is always passed
     * on, including a null iconUrl.
     */
    private fun bindBackground(layout: UIWalletLayout) {
        layout.detailsBackgroundUrl?.let { setBackgroundDrawable(it) }
        setPaymentMethodIcon(layout.iconUrl)
    }

    /**
     * Shows or hides the principal-account text and its badgeImage together; GONE removes both
     * from the layout for non-supplementary accounts.
     */
    private fun updateSupplementaryLabel(context: Context, isSupplementary: Boolean) {
        if (isSupplementary) {
            binding.paymentMethodDetails.detailText.text =
                context.getString(R.string.bonus_link_link_principal_account_text)
            binding.paymentMethodDetails.detailText.visibility = View.VISIBLE
            binding.paymentMethodDetails.badgeImage.visibility = View.VISIBLE
        } else {
            binding.paymentMethodDetails.detailText.visibility = View.GONE
            binding.paymentMethodDetails.badgeImage.visibility = View.GONE
        }
    }

    /**
     * Swaps text, text colour and background as a set, so both branches must change the same three
     * properties plus isEnabled, or a view could keep one state's styling.
     */
    private fun updateFavouriteButton(isFavourite: Boolean, context: Context) {
        if (isFavourite) {
            binding.paymentMethodDetails.subtitleText.text = context.getString(R.string.favourite)
            binding.paymentMethodDetails.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.presto_white))
            binding.paymentMethodDetails.subtitleText.setBackgroundResource(R.drawable.rounded_corners_stroke)
            // the view set to disable once selected as favorite
            binding.paymentMethodDetails.subtitleText.isEnabled = false
        } else {
            binding.paymentMethodDetails.subtitleText.text = context.getString(R.string.set_as_fav)
            binding.paymentMethodDetails.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.primary_blue))
            binding.paymentMethodDetails.subtitleText.setBackgroundResource(R.drawable.rounded_corners_background)
            // Re-enabled explicitly because the same view may have been disabled by an earlier
            // favourite state.
            binding.paymentMethodDetails.subtitleText.isEnabled = true
        }
    }

    /**
     * Sets every part of the card each call, but changes no visibility, so views hidden by an
     * earlier call stay hidden.
     */
    fun toggleAABLoyaltyDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.aab_loyalty_title_alias))
        setBalanceTitleText(context.getString(R.string.loyalty_available_points_title))
        setBalanceText(AppUtils2.formatPointsInput(loyaltyInfo.balance.toDouble()))
        // amountInCents is passed as a Double to the same formatter used for converted amounts
        // elsewhere.
        setPointConvertedBalance(context, loyaltyInfo.amountInCents.toDouble())
        applyBackgroundAndIcon(loyaltyInfo.backgroundUrl, loyaltyInfo.iconUrl)
        updateFavouriteButton(loyaltyInfo.favourite, context)
    }

    fun toggleBonusLinkDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.bonus_link_title))
        setBalanceTitleText(context.getString(R.string.bonus_link_available_points_title))
        // The raw status is resolved to a LoyaltyAccountStatus. Only the three normal statuses
        // listed below count as active; every other resolved value takes the inactive path.
        val accountStatus = LoyaltyAccountStatus.resolve(loyaltyInfo.accountStatus)

        // Title and balance title are set before this split, so both paths keep them.
        when (accountStatus) {
            LoyaltyAccountStatus.NORMAL_PRINCIPAL,
            LoyaltyAccountStatus.NORMAL_PRINCIPAL_PIN_REQUIRED,
            LoyaltyAccountStatus.NORMAL_SUPPLEMENTARY,
            -> loyaltyInfo.showActiveLoyalty(context)
            else -> loyaltyInfo.showInactiveLoyalty(context)
        }
    }

    /**
     * isRequiredOTPValidate plays the role that NORMAL_PRINCIPAL_OTP_REQUIRED plays in
     * setDetailsType. When it is true the balance title is hidden and the old balance text is not
     * cleared.
     */
    fun toggleVSingDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.vsing_loyalty_title))
        if (!loyaltyInfo.isRequiredOTPValidate) {
            setBalanceTitleVisibility(true)
            setBalanceTitleText(context.getString(R.string.loyalty_available_points_title))
            setBalanceText(AppUtils2.formatPointsInput(loyaltyInfo.balance.toDouble()))
            setPointConvertedBalance(context, loyaltyInfo.amountInCents.toDouble())
        } else {
            setBalanceTitleVisibility(false)
        }

        // Images and favourite state are applied on both OTP paths, after the balance section.
        applyBackgroundAndIcon(loyaltyInfo.backgroundUrl, loyaltyInfo.iconUrl)
        updateFavouriteButton(loyaltyInfo.favourite, context)
    }

    /**
     * Same flow as toggleVSingDetails, with only the title resource differing.
     */
    fun toggleKLEANDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.klean_loyalty_title))

        if (!loyaltyInfo.isRequiredOTPValidate) {
            setBalanceTitleVisibility(true)
            setBalanceTitleText(context.getString(R.string.loyalty_available_points_title))
            setBalanceText(AppUtils2.formatPointsInput(loyaltyInfo.balance.toDouble()))
            setPointConvertedBalance(context, loyaltyInfo.amountInCents.toDouble())
        } else {
            setBalanceTitleVisibility(false)
        }

        applyBackgroundAndIcon(loyaltyInfo.backgroundUrl, loyaltyInfo.iconUrl)
        updateFavouriteButton(loyaltyInfo.favourite, context)
    }

    /**
     * Always shows the balance, because no status or OTP check applies to this type.
     */
    fun toggleRiseLoyaltyDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.rise_loyalty_title))
        setBalanceTitleText(context.getString(R.string.loyalty_available_points_title))
        setBalanceText(AppUtils2.formatPointsInput(loyaltyInfo.balance.toDouble()))
        setPointConvertedBalance(context, loyaltyInfo.amountInCents.toDouble())

        applyBackgroundAndIcon(loyaltyInfo.backgroundUrl, loyaltyInfo.iconUrl)
        updateFavouriteButton(loyaltyInfo.favourite, context)
    }

    /**
     * Same steps as toggleRiseLoyaltyDetails with the PLUS miles title.
     */
    fun togglePLUSMilesDetails(loyaltyInfo: WalletBalanceLoyalty) {
        val context = binding.root.context
        setPaymentMethodTitle(context.getString(R.string.plus_miles_loyalty_title))
        setBalanceTitleText(context.getString(R.string.loyalty_available_points_title))
        setBalanceText(AppUtils2.formatPointsInput(loyaltyInfo.balance.toDouble()))
        setPointConvertedBalance(context, loyaltyInfo.amountInCents.toDouble())

        applyBackgroundAndIcon(loyaltyInfo.backgroundUrl, loyaltyInfo.iconUrl)
        updateFavouriteButton(loyaltyInfo.favourite, context)
    }

    /**
     * Builds a sub-wallet card from loyalty data. It falls back to "Points" when unit is null, and
     * that unit is used both in the balance title and, lowercased, in the expiry line.
     */
    fun toggleSubWalletDetails(walletBalanceLoyalty: WalletBalanceLoyalty) {
        val context = binding.root.context
        val displayUnit = walletBalanceLoyalty.unit ?: "Points"
        setPaymentMethodTitle(walletBalanceLoyalty.title)
        applyBackgroundAndIcon(walletBalanceLoyalty.backgroundUrl, walletBalanceLoyalty.iconUrl)

        setBalanceTitleText(
            context.getString(
                R.string.sub_wallet_available_credits_title,
                displayUnit,
            ),
        )
        setBalanceText(AppUtils2.formatPointsInput(walletBalanceLoyalty.balance.toDouble()))
        // Also writes the converted amount and shows the expiry line and its help icon; see
        // showSubWalletExpiry.
        walletBalanceLoyalty.showSubWalletExpiry(displayUnit)
        setCustomInfoVisibility(false)
    }

    /**
     * Active accounts hide the check-balance button and show the balance, its description and the
     * converted amount. Images are applied only on this path.
     */
    private fun WalletBalanceLoyalty.showActiveLoyalty(context: Context) {
        setCheckBalanceButtonVisibility(false)
        setBalanceTextVisibility(true)
        binding.paymentMethodDetails.descriptionText.visibility = View.VISIBLE
        setBalanceText(AppUtils2.formatPointsInput(balance.toDouble()))
        setPointConvertedBalance(context, amountInCents.toDouble())
        updateFavouriteButton(favourite, context)
        updateSupplementaryLabel(context, isSupplementary)
        applyBackgroundAndIcon(backgroundUrl, iconUrl)
    }

    /**
     * Inactive accounts show the check-balance button instead. The balance becomes INVISIBLE and
     * keeps its space, while the description is GONE. Balance text and images are not refreshed.
     */
    private fun WalletBalanceLoyalty.showInactiveLoyalty(context: Context) {
        setCheckBalanceButtonVisibility(true)
        setBalanceTextVisibility(false)
        binding.paymentMethodDetails.descriptionText.visibility = View.GONE
        updateFavouriteButton(favourite, context)
        updateSupplementaryLabel(context, isSupplementary)
    }

    /**
     * The unit is lowercased unless it is exactly "Carrots". For example, unit "Points" produces
     * "points" in the expiry line.
     */
    private fun WalletBalanceLoyalty.showSubWalletExpiry(unit: String) {
        val context = binding.root.context
        setPointConvertedBalance(context, amountInCents.toDouble())
        binding.paymentMethodDetails.amountText.apply {
            visibility = View.VISIBLE
            text = buildExpiringText(context, expiringPoints, lowerCaseUnlessCarrots(unit))
        }
        // secondaryIcon is the view that setSubWalletExpiryHelpIconOnClickListener listens on, so
        // it is shown alongside the expiry text.
        binding.paymentMethodDetails.secondaryIcon.visibility = View.VISIBLE
    }

    /**
     * Uses the same string resource as buildExpiringText's empty-list case: "0", "points", and
     * DateUtils.lastDayOfNMonth(), rendered as HTML.
     */
    private fun showDefaultPointsExpiry(loyaltyInfo: UIWalletLayout) {
        val context = binding.root.context
        setPointConvertedBalance(context, loyaltyInfo.convertedAmount.toDouble())
        binding.paymentMethodDetails.amountText.apply {
            visibility = View.VISIBLE
            text = fromHtml(
                context.getString(
                    R.string.sub_wallet_credits_expiring,
                    "0",
                    "Points".lowercase(),
                    DateUtils.lastDayOfNMonth(),
                ),
                FROM_HTML_MODE_LEGACY,
            )
        }
        binding.paymentMethodDetails.secondaryIcon.visibility = View.VISIBLE
    }

    /**
     * Only the first expiring entry is shown. For example, a list whose first item has
     * expiringPoint 120 yields "120", the unit and that item's date formatted by
     * getLongEnglishDateWithoutDash.
     */
    private fun buildExpiringText(
        context: Context,
        expiringPoints: List<LoyaltyExpiringPoint>?,
        lowerCaseUnit: String,
    ): Spanned {
        val displayItem = expiringPoints?.firstOrNull()

        // A null or empty list gives the pair "0" and DateUtils.lastDayOfNMonth(), matching
        // showDefaultPointsExpiry.
        val (displayExpiringPoint, displayExpiringDate) = if (displayItem != null) {
            displayItem.expiringPoint.toString() to
                AppUtils2.getLongEnglishDateWithoutDash(displayItem.expiringDate)
        } else {
            "0" to DateUtils.lastDayOfNMonth()
        }

        // Parsed as HTML in legacy mode, so the string resource may carry markup, which is why
        // this returns Spanned rather than String.
        return fromHtml(
            context.getString(
                R.string.sub_wallet_credits_expiring,
                displayExpiringPoint,
                lowerCaseUnit,
                displayExpiringDate,
            ),
            FROM_HTML_MODE_LEGACY,
        )
    }

    /**
     * The comparison is exact and case-sensitive: "Carrots" stays as is, while "CARROTS" becomes
     * "carrots". Locale.ROOT keeps lowercasing independent of the device locale.
     */
    private fun lowerCaseUnlessCarrots(unit: String) = if (unit != "Carrots") {
        unit.lowercase(java.util.Locale.ROOT)
    } else {
        unit
    }
}
