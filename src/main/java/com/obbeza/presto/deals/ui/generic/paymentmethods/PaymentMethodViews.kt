/*
 * Static view helpers that fill an ImageView or TextView from a UIPaymentMethod, choosing content
 * by the method's key string, its group and its selection and balance state. Each helper returns
 * at once for a null method, which leaves the view showing whatever it had before. loadImage picks
 * one of three sources: a check mark for a selected method, a bundled icon when there is no URL,
 * or a remote image whose size is set once it arrives. The three text helpers share one format
 * string that joins the name and the currency-formatted balance, and differ in when they use it.
 */
package com.obbeza.presto.deals.ui.generic.paymentmethods

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import my.lorlelin.app.R

object PaymentMethodViews {
  
  @JvmStatic
  fun loadImage(
    imageView: ImageView,
    paymentMethod: UIPaymentMethod?,
    isNeedCheckSelectedState: Boolean
  ) {
    if (paymentMethod == null) return
    
    imageView.apply {
      val imageUrl = paymentMethod.imageUrl
      val paymentMethodKey = paymentMethod.paymentMethod
      val paymentGroup = paymentMethod.groupType
      // The check mark replaces the method's own icon only when the caller asks for selection
      // checking; otherwise selected methods keep their normal icon.
      if (isNeedCheckSelectedState && paymentMethod.isSelected) {
        setImageDrawable(ContextCompat.getDrawable(context, R.drawable.presto_ic_payment_correct))
        AppUtils2.resetImageSizeInDp(context, this, 30, 30)
      } else {
        if (TextUtils.isEmpty(imageUrl)) {
          // Used only when there is no image URL. The icon is chosen by the method key, and
          // unknown keys fall back to the group: key "X" in group "OnlineBank" gets the paynow
          // icon, and in any other group it gets null.
          val drawableResId = when (paymentMethodKey) {
            "CashBack" -> R.drawable.ic_presto_credit
            "Top Up Credits" -> R.drawable.ic_credit_top_up
            "Wallet" -> R.drawable.ic_presto_pay_null
            "Top Up E Money" -> R.drawable.it_ic_prestocredits_smile
            "Add Card" -> R.drawable.eleven_ic_add_card
            "Card" -> R.drawable.bnet_ic_credit_card
            else ->
              if (paymentGroup == "OnlineBank") R.drawable.bnet_ic_useraccounts_paynow
              else null
          }
          // With a null id the previous drawable stays in place, but the view is still resized to
          // 30x30 dp below.
          drawableResId?.let {
            setImageDrawable(
              ContextCompat.getDrawable(
                context,
                it
              )
            )
          }
          AppUtils2.resetImageSizeInDp(context, this, 30, 30)
        } else {
          // Resizing happens only in onResourceReady, so a failed load keeps the view's current
          // size.
          ImageLoader.loadWithNoCache(
            context,
            imageUrl,
            R.drawable.puc_place_holder,
            R.drawable.puc_place_holder,
            object : RequestListener<Drawable> {
              // Returning false lets Glide carry on with its default failure handling on the
              // target.
              override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>,
                isFirstResource: Boolean
              ): Boolean = false
              
              override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean
              ): Boolean {
                // The background is cleared only once the image has arrived.
                setBackgroundResource(R.color.puc_transparent)
                // Online bank logos get 54x42 dp; every other remote icon gets the same 30x30 dp
                // as the bundled icons.
                if (paymentMethod.groupType == "OnlineBank")
                  AppUtils2.resetImageSizeInDp(context, this@apply, 54, 42)
                else
                  AppUtils2.resetImageSizeInDp(context, this@apply, 30, 30)
                // Returning false lets Glide put the resource into the target itself.
                return false
              }
            }, this
          )
        }
      }
    }
  }
  
  @JvmStatic
  fun setDisplayName(
    textView: TextView,
    paymentMethod: UIPaymentMethod?
  ) {
    if (paymentMethod == null) return
    
    textView.apply {
      val context = context
      val customDisplayName = paymentMethod.displayName
      text =
        if (paymentMethod.isPrestoPayGroup())
          context.getString(
            R.string.app_description_input, customDisplayName,
            AppUtils2.getCorrectAmountWithCurrency(context, paymentMethod.paymentMethodBalance.toDouble())
          )
        else customDisplayName
      
      // Selection wins: a selected method is red even when it is a credits method with no balance
      // available. Only unselected credits methods without a balance are greyed out.
      var textColor = ContextCompat.getColor(context, R.color.charcoal_100)
      if (paymentMethod.isSelected) {
        textColor = ContextCompat.getColor(context, R.color.primary_red)
      } else if (paymentMethod.isCreditsMethod() && !paymentMethod.isBalanceAvailable()) {
        textColor = ContextCompat.getColor(context, R.color.charcoal_40)
      }
      setTextColor(textColor)
    }
  }
  
  @JvmStatic
  fun setBalanceDisplay(
    textView: TextView,
    paymentMethod: UIPaymentMethod?,
    isNeedDisplayNameAndBalance: Boolean
  ) {
    if (paymentMethod == null) return
    
    textView.apply {
      val context = textView.context
      val balanceText =
        when (paymentMethod.paymentMethod) {
          "Wallet",
          "Top Up E Money",
          "CashBack",
          "Top Up Credits" -> {
            if (isNeedDisplayNameAndBalance)
              context.getString(
                R.string.app_description_input, paymentMethod.displayName,
                AppUtils2.getCorrectAmountWithCurrency(context, paymentMethod.paymentMethodBalance.toDouble())
              )
            else
              AppUtils2.getCorrectAmountWithCurrency(
                context,
                paymentMethod.paymentMethodBalance.toDouble()
              )
          }
          "Card" -> paymentMethod.card?.displayName
          else -> {
            // INVISIBLE keeps the label's layout space. The return exits setBalanceDisplay itself,
            // so the old text stays untouched.
            visibility = View.INVISIBLE
            return
          }
        }
      // Visibility has to be set again because an earlier call on the same view may have hidden
      // it.
      visibility = View.VISIBLE
      text = balanceText
    }
  }
  
  @JvmStatic
  fun setPaymentMethodDisplay(textView: TextView, paymentMethod: UIPaymentMethod?) {
    // Unlike setBalanceDisplay, this never hides the view, and unknown methods fall back to their
    // display name.
    if (paymentMethod == null) return
    
    textView.apply {
      val context = context
      val balanceText =
        when (paymentMethod.paymentMethod) {
          "Wallet",
          "Top Up E Money",
          "CashBack",
          "Top Up Credits" -> {
            context.getString(
              R.string.app_description_input, paymentMethod.displayName,
              AppUtils2.getCorrectAmountWithCurrency(context, paymentMethod.paymentMethodBalance.toDouble())
            )
          }
          "Card" -> paymentMethod.card?.displayName
          else -> paymentMethod.displayName
        }
      // A card with no card data gives null, which leaves the TextView empty.
      text = balanceText
    }
  }
}
