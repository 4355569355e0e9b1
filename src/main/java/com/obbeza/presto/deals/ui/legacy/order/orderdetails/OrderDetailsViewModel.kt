/*
 * Backs an order details screen in two ways: the two actions send a request with the user's login
 * token through ApiModelUtil, and the companion's static binding adapters turn order fields into
 * text, visibility, images and inflated rows. Each action turns loading on first and turns it off
 * once the Single has terminated, whether it succeeded or failed. Each subscription is held in
 * compositeDisposable. Setting detailsBean also sets isVoucher, so isVoucher is only meaningful
 * after a bean has been assigned. Several adapters build styled text from StyledText lists through
 * the shared span helpers.
 */
package com.obbeza.presto.deals.ui.legacy.order.orderdetails

import com.alibaba.fastjson.JSONObject
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.google.zxing.WriterException
import com.obbeza.presto.deals.bean.OrderDetailsBean
import com.obbeza.presto.deals.bean.StyledText
import com.obbeza.presto.deals.utils.ApiModelUtil
import com.obbeza.presto.deals.utils.Logger
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.DisplayUtils
import com.obbeza.presto.deals.utils.ErrorLiveData
import com.obbeza.presto.deals.utils.ImageLoader

import common.android.arch.resource.InitializedLiveData
import common.android.arch.resource.LoadingLiveData
import common.android.rx.arch.CompositeDisposableViewModel

import app.user.User
import outlet.OutletAddress

import io.reactivex.observers.DisposableSingleObserver

import java.util.ArrayList

import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import my.lorlelin.app.R

import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.Single

class OrderDetailsViewModel constructor(
  private val user: User,
  private val apiModelUtil: ApiModelUtil,
  val events: ViewEvents
) : CompositeDisposableViewModel() {

  /**
   * Groups the live data the screen observes. The request callbacks apply no observeOn, so they
   * run on the io scheduler and hand results over with post calls.
   */
  class ViewEvents constructor(
    val errorEventStream: ErrorLiveData, val loadingLive: LoadingLiveData,
    val shareDealSuccess: InitializedLiveData<JSONObject>, val redeemFinaliseSuccess: InitializedLiveData<JSONObject>
  )

  /**
   * The setter dereferences value with !!, so assigning null throws before the field is written,
   * and both properties keep their old values.
   */
  var detailsBean: OrderDetailsBean? = null
    set(value) {
      // The match is exact and case-sensitive: only a dealType of "Voucher" sets true, and any
      // other value, including "voucher", sets false.
      isVoucher = "Voucher" == value!!.dealInfo.dealType
      field = value
    }
  /**
   * Stays false until a bean is first assigned. It is also writable directly, so writing it can
   * make it disagree with detailsBean.dealType.
   */
  var isVoucher: Boolean = false

  fun shareDeal(dealRefNum: String) {
    events.loadingLive.notifyLoading()
    // Single.defer postpones the shareDeal call until subscription, so user.loginToken is read and
    // the request is built on the io thread. singleOrError fails the stream if the source emits no
    // item or more than one. doAfterTerminate runs after the success or error callback, so
    // stopLoading comes after the result is posted.
    compositeDisposable.add(Single.defer { apiModelUtil.shareDeal(user.loginToken, dealRefNum).singleOrError() }
      .subscribeOn(Schedulers.io())
      .doAfterTerminate { events.loadingLive.stopLoading() }
      .subscribe({ events.shareDealSuccess.postValue(it) }, { events.errorEventStream.postError(it) }))
  }

  fun redeemFinalise(redemptionCode: String, merchantRefNum: String) {
    events.loadingLive.notifyLoading()
    // The API takes merchantRefNum before redemptionCode, the reverse of this method's parameter
    // order. Callers must pass arguments by this method's names.
    compositeDisposable.add(Single.defer { apiModelUtil.redeemFinalise(user.loginToken, merchantRefNum, redemptionCode).singleOrError() }
      .subscribeOn(Schedulers.io())
      .doAfterTerminate { events.loadingLive.stopLoading() }
      .subscribe({ events.redeemFinaliseSuccess.postValue(it) }, { events.errorEventStream.postError(it) }))
  }

  companion object {

    /** A deal's cash-back date, e.g. "05 Mar 2021, 02:30 PM". */
    private fun getCashBackDate(millis: Long): String = AppUtils2.getEnglishDate(millis)

    /** A time in milliseconds as a short English date, e.g. "05 Mar 2021". */
    private fun getShortEnglishDate(millis: Long): String =
      java.text.SimpleDateFormat("dd MMM yyyy", java.util.Locale.ENGLISH).format(java.util.Date(millis))

    /** A prefix in prefixColor followed by value in valueColor, value in bold when boldValue. */
    private fun setCustomSpannable(context: Context, prefix: String, value: String, prefixColor: Int,
                                   valueColor: Int, boldValue: Boolean): CharSequence {
      val value1 = StyledText(prefix, prefixColor, false)
      val value2 = StyledText(value, valueColor, boldValue)
      // The prefix is never bold. Only the value's weight follows boldValue.
      return setCustomSpannable(context, listOf(value1, value2))
    }

    /**
     * The texts one after another, each in its colour and weight, with its left and right drawables
     * (when set) drawn inline beside it.
     */
    private fun setCustomSpannable(context: Context, texts: List<StyledText>): CharSequence {
      val builder = android.text.SpannableStringBuilder()
      for (styled in texts) {
        if (styled.drawableLeft != 0) appendDrawable(context, builder, styled.drawableLeft)
        // start and end bracket only this piece, so its colour and bold spans cover neither
        // earlier pieces nor the inline drawables. A null text appends nothing and leaves a
        // zero-length span.
        val start = builder.length
        builder.append(styled.text ?: "")
        val end = builder.length
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text appended later in the loop from extending this span.
        builder.setSpan(android.text.style.ForegroundColorSpan(styled.textColor), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (styled.isBold) {
          builder.setSpan(android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // A drawable id of 0 means no drawable on that side, so nothing is appended for it.
        if (styled.drawableRight != 0) appendDrawable(context, builder, styled.drawableRight)
      }
      return builder
    }

    private fun appendDrawable(context: Context, builder: android.text.SpannableStringBuilder, drawableId: Int) {
      // If the resource cannot be loaded, nothing is appended, so the text simply lacks the icon.
      val drawable = androidx.core.content.ContextCompat.getDrawable(context, drawableId) ?: return
      // ImageSpan draws the drawable within its bounds, so it needs the intrinsic size here;
      // otherwise the bounds would be empty and nothing would show.
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
      val start = builder.length
      // The single space is the character the ImageSpan replaces with the image.
      builder.append(" ")
      builder.setSpan(android.text.style.ImageSpan(drawable, android.text.style.DynamicDrawableSpan.ALIGN_BASELINE), start, builder.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The drawable resource with its corners rounded by radiusDp (anti-aliased when antiAlias). */
    private fun createRoundedCornerBitmap(context: Context, drawableId: Int, radiusDp: Float, antiAlias: Boolean): android.graphics.drawable.Drawable {
      val bitmap = BitmapFactory.decodeResource(context.resources, drawableId)
      return androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
        // The radius is given in dp and converted to pixels, so 6F gives the same visual rounding
        // on every screen density.
        cornerRadius = DisplayUtils.dip2px(context, radiusDp).toFloat()
        setAntiAlias(antiAlias)
      }
    }

    @JvmStatic
    @BindingAdapter("cashBackDate", "dealStatus")
    fun getEndDate(textView: TextView, cashBackDate: Long, dealStatus: String) {
      val context = textView.context
      // An exact "Ended" replaces the whole line with the ended text. Any other status shows the
      // "ends on" prefix in gray and the date in bold charcoal.
      if ("Ended" == dealStatus) {
        textView.text = context.getString(R.string.order_details_deal_ended)
      } else {
        textView.text = setCustomSpannable(
          context,
          context.getString(R.string.order_details_ends_on),
          getCashBackDate(cashBackDate),
          context.resources.getColor(R.color.puc_gray_body),
          context.resources.getColor(R.color.charcoal_100),
          true
        )
      }
    }

    @JvmStatic
    @BindingAdapter("qrCodeUrl")
    fun getQRCode(imageView: ImageView, merchantRefNum: String?) {
      // Null and empty both return early without clearing the image, so a previously set bitmap
      // stays in place.
      if (TextUtils.isEmpty(merchantRefNum)) {
        return
      }
      // The QR bitmap is built on the io thread and set on the main thread. In RxJava 2, a null
      // result from map becomes a NullPointerException, so a failed build goes to onError and the
      // image is left unchanged.
      Single.just(merchantRefNum)
        .subscribeOn(Schedulers.io())
        .map { createQrBitmap(imageView, merchantRefNum, it) }
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : DisposableSingleObserver<Bitmap>() {
          override fun onSuccess(bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
            // The observer is not added to any composite, so it disposes itself in both terminal
            // callbacks.
            dispose()
          }

          override fun onError(e: Throwable) {
            dispose()
          }
        })
    }

    private fun createQrBitmap(imageView: ImageView, merchantRefNum: String?, it: String?): Bitmap? {
      var qrBitmap: Bitmap? = null
      try {
        // The QR side is 3/10 of the screen height with integer division, for example 2400 px
        // gives 720 px. The logo icon is decoded again on every call.
        qrBitmap = AppUtils2.createQRCodeWithLOGO(
          merchantRefNum, DisplayUtils.getScreenHeight(imageView.context) * 3 / 10, BitmapFactory.decodeResource(
            imageView.context.resources, R.drawable.icon_presto_active
          )
        )
      } catch (e: WriterException) {
        // An encoding failure leaves qrBitmap null, which getQRCode's map then turns into an
        // error.
        e.printStackTrace()
      }
      return qrBitmap
    }

    @JvmStatic
    @BindingAdapter("dealPhotoUrl")
    fun getCoverPhoto(imageView: ImageView, url: String?) {
      // TextUtils.isEmpty treats null and "" alike. The placeholder uses the same 6F radius as
      // ImageLoader, so both cases look alike.
      if (TextUtils.isEmpty(url)) {
        // fallback drawable when there is no photo url
        imageView.setImageDrawable(createRoundedCornerBitmap(imageView.context, R.drawable.img_order_photo_placeholder, 6F, true))
      } else {
        ImageLoader.load(imageView.context, url, imageView, 6F)
      }
    }

    @JvmStatic
    @BindingAdapter("price")
    fun getDealPrice(textView: TextView, amount: Int) {
      // The Int amount is widened to Double and formatted by getCorrectAmount, then placed into
      // the app_currency string.
      textView.text = textView.context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(amount.toDouble()))
    }

    @JvmStatic
    @BindingAdapter("redemptionEndDate")
    fun setRedemptionEndDate(textView: TextView, date: Long) {
      textView.text = AppUtils2.getEnglishDate(date)
    }

    @JvmStatic
    @BindingAdapter("redemptionStartDate")
    fun setRedemptionStartDate(textView: TextView, date: Long) {
      textView.text = AppUtils2.getEnglishDate(date)
    }

    @JvmStatic
    @BindingAdapter("orderDate")
    fun getPurchaseOn(textView: TextView, orderDate: Long) {
      // A 0 timestamp is treated as "no order date" and shown as "-" rather than formatted as a
      // date.
      if (orderDate == 0L) {
        textView.text = "-"
      } else {
        textView.text = AppUtils2.getEnglishDate(orderDate)
      }
    }

    fun setShareButton(view: View, dealStatus: String) {
      // Any status except exactly "Ended" shows the view. GONE also removes the view from the
      // layout.
      if ("Ended" == dealStatus) {
        view.visibility = View.GONE
      } else {
        view.visibility = View.VISIBLE
      }
    }

    @JvmStatic
    @BindingAdapter("purchase", "endDate")
    fun setSelfRedeemBtn(button: Button, purchase: Long, endDate: Long) {
      button.isEnabled = (System.currentTimeMillis() >= endDate && System.currentTimeMillis() <= purchase)
    }

    @JvmStatic
    @BindingAdapter("isVoucher", "voucherEndDate", "deliveryStatus")
    fun setRedemptionSection(view: View, isVoucher: Boolean, voucherEndDate: Long, redemptionStatus: String) {
      // The view is hidden only when all three hold: the order is not a voucher, the current time
      // has reached voucherEndDate, and the status is not "Fulfilled". For example, a non-voucher
      // past its end date with status "Unfulfilled" is hidden, while the same order with
      // "Fulfilled" is shown.
      if (isVoucher) {
        view.visibility = View.VISIBLE
      } else {
        if (System.currentTimeMillis() < voucherEndDate) {
          view.visibility = View.VISIBLE
        } else {
          if ("Fulfilled" == redemptionStatus) {
            view.visibility = View.VISIBLE
          } else {
            view.visibility = View.GONE
          }
        }
      }
    }

    @JvmStatic
    @BindingAdapter("purchaseDate", "voucherEndDate")
    fun getRedemptionEndDate(textView: TextView, purchaseDate: Long, endDate: Long) {
      val context = textView.context
      if (System.currentTimeMillis() < endDate) {
        textView.text = context.getString(
          R.string.order_details_redemption_start_on, AppUtils2.getEnglishDate(endDate)
        )
      } else {
        textView.text = context.getString(
          R.string.order_details_redemption_valid_until, getShortEnglishDate(purchaseDate)
        )
      }
    }

    @JvmStatic
    @BindingAdapter("deliveryStatus")
    fun setRedemptionStatus(textView: TextView, deliveryStatus: String?) {
      // Only the three known statuses are replaced with localized text. Any other value is shown
      // as it is, and null ends up as empty text in the TextView.
      var text=deliveryStatus
      when (deliveryStatus) {
        "Completed" -> {
          text = textView.context.getString(R.string.order_details_status_paid)
        }
        "Fulfilled" -> {
          text = textView.context.getString(R.string.order_details_status_redeemed)
        }
        "Unfulfilled" -> {
          text = textView.context.getString(R.string.order_details_status_unredeemed)
        }
      }
      textView.text = text
    }

    @JvmStatic
    @BindingAdapter("partialRefund", "orderStatus")
    fun setOrderStatus(textView: TextView, partialRefund: Boolean, orderStatus: String) {
      val context = textView.context
      // partialRefund takes precedence over orderStatus. Without it, only "Completed" is
      // localized, and every other status, including "Refunded", is shown raw.
      if (partialRefund) {
        textView.text = context.getString(R.string.order_details_status_pending_refund)
      } else {
        if ("Completed" == orderStatus) {
          textView.text = context.getString(R.string.order_details_status_paid)
        } else if ("Refunded" == orderStatus) {
          textView.text = orderStatus
        } else {
          textView.text = orderStatus
        }
      }
    }

    @JvmStatic
    @BindingAdapter("boughtQuantity")
    fun getQuantity(textView: TextView, quantity: Int) {
      // For example, a quantity of 3 shows "x3".
      textView.text = "x$quantity"
    }

    @JvmStatic
    @BindingAdapter("boughtAmount")
    fun getBoughtAmount(textView: TextView, amount: Int) {
      val string = textView.context.getString(R.string.order_item_total)
      // String.format uses the default locale, and the resource string supplies the pattern the
      // Int amount is formatted into.
      textView.text = String.format(string, amount)
    }

    @JvmStatic
    @BindingAdapter("cashBackEarned", "minimumSpend", "tax", "baseCashBackPreTax", "baseCashBackPostTax", "dealStatus")
    fun setTotalEarnedCashBack(textView: TextView, baseDealPrice: Int, cashBackEarned: Int, minimumSpend: Int, tax: Int, cashBackCredited: Int, dealStatus: String) {
      val context = textView.context
      // When cashBackEarned is 0, the amount shown is minimumSpend times baseDealPrice plus tax
      // plus cashBackCredited. For example, 2 × 500 + 0 + 100 = 1100, shown through
      // getCorrectAmount. The products are Int arithmetic.
      val tempCashBack = minimumSpend * baseDealPrice
      val correctAmount: String
      if (cashBackEarned == 0) {
        correctAmount = AppUtils2.getCorrectAmount((tempCashBack + tax + cashBackCredited).toDouble())
      } else {
        correctAmount = AppUtils2.getCorrectAmount(cashBackEarned.toDouble())
      }
      val text1 = StyledText(
        context.getString(R.string.order_details_cb_earned_desc1),
        context.resources.getColor(R.color.charcoal_100), false
      )
      val text2 = StyledText(
        context.getString(R.string.app_currency_space_left, correctAmount),
        context.resources.getColor(R.color.colorPrimary), false, R.drawable.ic_order_amount_badge, 4, 0, 0
      )
      val text3 = StyledText(
        context.getString(R.string.app_currency, correctAmount),
        context.resources.getColor(R.color.colorPrimary), false
      )
      val text4 = StyledText(
        context.getString(R.string.order_details_cb_earned_desc2),
        context.resources.getColor(R.color.charcoal_100), false
      )
      val textList = ArrayList<StyledText>()
      textList.add(text1)
      // An "Ended" deal shows the plain currency amount. Otherwise the amount gets the badge
      // drawable on its left, from text2.
      textList.add(if ("Ended" == dealStatus) text3 else text2)
      textList.add(text4)
      textView.text = setCustomSpannable(context, textList)
    }

    @JvmStatic
    @BindingAdapter("redemptionDetails")
    fun getRedemptionDetails(textView: TextView, redemptionInstructions: String?) {
      // The raw instructions, HTML included, are written to the log before parsing.
      Logger.i("redemptionDetails", redemptionInstructions)
      // From API 24 the mode-taking overload is used; older devices use the single-argument form.
      // A null input becomes an empty string, so empty text is shown.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        textView.text = Html.fromHtml(redemptionInstructions ?: "", Html.FROM_HTML_MODE_LEGACY)
      } else {
        textView.text = Html.fromHtml(redemptionInstructions ?: "")
      }
    }

    @JvmStatic
    @BindingAdapter("setPaymentTypeText")
    fun setPaymentTypeText(textView: TextView, paymentMethodsBeans: List<OrderDetailsBean.PaymentInfo.PaymentMethod>) {
      val context = textView.context
      var walletStr = ""
      var cashBackStr = ""
      var cardStr = ""
      // Each type is recorded only once, so a later entry of the same type overwrites an earlier
      // one. Unknown types are ignored.
      for (paymentMethodsBean in paymentMethodsBeans) {
        when (paymentMethodsBean.paymentType) {
          "Card" -> {
            cardStr = context.getString(R.string.order_details_paid_with_card)
          }
          "CashBack" -> {
            cashBackStr = context.getString(R.string.order_details_paid_with_cash_back)
          }
          "Wallet" -> {
            walletStr = context.getString(R.string.order_details_paid_with_wallet)
          }
        }
      }

      // Parts always come out in the fixed order Wallet, CashBack, Card, whatever the list order.
      // "\n\n" goes only between non-empty parts. For example, CashBack plus Card gives the
      // cash-back text, a blank line, then the card text.
      val sb = StringBuilder()
      sb.append(walletStr)
      if (sb.isNotEmpty()) {
        if (cashBackStr.isNotEmpty()) {
          sb.append("\n\n")
          sb.append(cashBackStr)
        } else {
          sb.append("")
        }
      } else {
        sb.append(cashBackStr)
      }
      if (sb.isNotEmpty()) {
        if (cardStr.isNotEmpty()) {
          sb.append("\n\n")
          sb.append(cardStr)
        } else {
          sb.append("")
        }
      } else {
        sb.append(cardStr)
      }
      textView.text = SpannableString.valueOf(sb)
    }

    @JvmStatic
    @BindingAdapter("setPaymentAmountText")
    fun setPaymentAmountText(textView: TextView, paymentMethodsBeans: List<OrderDetailsBean.PaymentInfo.PaymentMethod>) {
      val context = textView.context
      var walletStr = ""
      var cashBackStr = ""
      var cardStr = ""
      for (paymentMethodsBean in paymentMethodsBeans) {
        when (paymentMethodsBean.paymentType) {
          "Card" -> {
            // Only the last amount of each type is kept, converted to Double and wrapped in the
            // app_currency string.
            cardStr = context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(paymentMethodsBean.amount.toDouble()))
          }
          "CashBack" -> {
            cashBackStr = context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(paymentMethodsBean.amount.toDouble()))
          }
          "Wallet" -> {
            walletStr = context.getString(R.string.app_currency, AppUtils2.getCorrectAmount(paymentMethodsBean.amount.toDouble()))
          }
        }
      }

      val sb = StringBuilder()
      sb.append(walletStr)
      if (sb.isNotEmpty()) {
        if (cashBackStr.isNotEmpty()) {
          sb.append("\n\n")
          sb.append(cashBackStr)
        } else {
          sb.append("")
        }
      } else {
        sb.append(cashBackStr)
      }
      if (sb.isNotEmpty()) {
        if (cardStr.isNotEmpty()) {
          sb.append("\n\n")
          sb.append(cardStr)
        } else {
          sb.append("")
        }
      } else {
        sb.append(cardStr)
      }
      textView.text = SpannableString.valueOf(sb)
    }

    @JvmStatic
    @BindingAdapter("mLayoutId", "itemList")
    fun setAddressList(viewGroup: ViewGroup, mLayoutId: Int, itemList: List<OrderDetailsBean.DealOutlet>?) {
      // Clearing first stops repeated binding from stacking duplicate rows. A null or empty list
      // leaves the group empty.
      viewGroup.removeAllViews()
      if (itemList?.isNotEmpty() == true) {

        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        for (i in 0 until itemList.size) {
          // attachToRoot is true, so each inflated row is added to viewGroup right away, one row
          // per outlet, in list order.
          val layoutBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, mLayoutId, viewGroup, true)
          // 15 is the data binding variable id of the address item
          layoutBinding.setVariable(15, OutletAddress(itemList[i].location, itemList[i].fullAddress))
        }
      }
    }
  }

}
