/*
 * Models one widget of a mall-style screen, and recursively its child items, as a parcelable
 * record, and supplies static helpers that bind its fields to views. An adapter asks getViewType
 * for a layout resource chosen from widgetType. writeToParcel and CREATOR must walk the fields in
 * exactly the same order, with nested items handled recursively. The companion helpers take a view
 * plus raw model values and toggle visibility, set text, or start an image load through
 * ImageLoader. Their Glide listeners swap the view's background colour once the load succeeds or
 * fails.
 */
package com.obbeza.presto.deals.bean

import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.obbeza.presto.deals.ui.mall.MallAdapterType
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.ImageLoader
import com.obbeza.presto.deals.utils.ListUtils
import org.apache.commons.text.StringEscapeUtils as EscapeUtils
import my.lorlelin.app.R
import viewtype.ViewTypeProvider
import java.util.Locale

/**
 * Every field is mutable and defaults to null, 0 or 0.0, so a partly filled instance is always
 * constructible; items holds children of the same type, forming a tree of any depth.
 */
data class MallWidgetBean(
    var widgetRefNum: String? = null,
    var widgetItemRefNum: String? = null,
    var widgetType: String? = null,
    var headline: String? = null,
    var title: String? = null,
    var subtitle: String? = null,
    var caption: String? = null,
    var iconUrl: String? = null,
    var imageUrl: String? = null,
    var contentType: String? = null,
    var contentTypeRef: String? = null,
    var contentUrl: String? = null,
    var apiType: String? = null,
    var apiUrl: String? = null,
    var styleType: String? = null,
    var customContentName: String? = null,
    var numColumns: Int = 0,
    var numItems: Int = 0,
    var state: Int = 0,
    var name : String? = null,
    var badgeCount: Int = 0,
    var items: List<MallWidgetBean>? = null,
    var dynamicItem: String? = null,
    var numOrderColumns: Int = 0,
    var minSpend: Double = 0.0,
    var discountAmount: Double = 0.0,
    var discountPercent: Double = 0.0
) : ViewTypeProvider, Parcelable{

    /**
     * Exact, case-sensitive match, so a null or differently cased apiType gives false.
     */
    fun isTypeDisplayCorner() : Boolean{
        return "deals-display-corners" == apiType
    }

    /**
     * Matching is case-sensitive, so "pm-item-gridview" falls through to container_default, as
     * does a null widgetType. Only "service" also looks at the adapter: with
     * MallAdapterType.WALLET it yields container_wallet_service, otherwise container_service.
     */
    override fun getViewType(adapterType: MallAdapterType): Int {
        return when (widgetType) {
            "pm-endless-scroll" -> R.layout.container_endless_scroll_header
            "single-banner" -> R.layout.container_single_banner
            "extensive-banner" -> R.layout.container_extensive_banner
            "banner-carousel" -> R.layout.container_banner_carousel
            "three-ads-widget" -> R.layout.container_three_ads_widget
            "cta-card" -> R.layout.container_cta_card
            "orders" -> R.layout.container_account_order_base_view
            "redemption" -> R.layout.container_redemption
            "wallet-widget" -> R.layout.container_wallet_widget
            "scrollable-service" -> R.layout.container_scrollable_service
            "service" -> if (adapterType == MallAdapterType.WALLET) R.layout.container_wallet_service else R.layout.container_service
            "coupon-widget" -> R.layout.container_coupon_widget
            "scrollable-promo-image" -> R.layout.container_scrollable_promo_image
            "pm-item-carousel" -> R.layout.container_pm_item_carousel
            "pm-item-gridView" -> R.layout.container_pm_item_gridview
            "compact-banner" -> R.layout.container_compact_banner
            "generic-header" -> R.layout.container_generic_header
            "pm-services" -> R.layout.container_pm_services
            "carrot-loyalty" -> R.layout.container_carrots_info
            "banner-carousel-short" -> R.layout.container_banner_carousel_short
            else -> R.layout.container_default
        }
    }

    /**
     * The write order here is the read order in CREATOR.createFromParcel; inserting, removing or
     * reordering a field in one without the other shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetRefNum)
        parcel.writeString(widgetItemRefNum)
        parcel.writeString(widgetType)
        parcel.writeString(headline)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(caption)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeString(contentType)
        parcel.writeString(contentTypeRef)
        parcel.writeString(contentUrl)
        parcel.writeString(apiType)
        parcel.writeString(apiUrl)
        parcel.writeString(styleType)
        parcel.writeString(customContentName)
        parcel.writeInt(numColumns)
        parcel.writeInt(numItems)
        parcel.writeInt(state)
        parcel.writeString(name)
        parcel.writeInt(badgeCount)
        // Items are written as a presence flag, then their count, then each item
        val list = items
        // A null list writes flag 0 and nothing else, while an empty list writes flag 1 then size
        // 0, so the reader gets null and empty back as distinct values.
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (item in list) {
                // Each child writes its full record, including its own items block, so the parcel
                // nests as deeply as the tree does.
                item.writeToParcel(parcel, flags)
            }
        }
        // These fields come after the variable-length items block, so the reader can only reach
        // them after consuming every nested item.
        parcel.writeString(dynamicItem)
        parcel.writeInt(numOrderColumns)
        parcel.writeDouble(minSpend)
        parcel.writeDouble(discountAmount)
        parcel.writeDouble(discountPercent)
    }

    /**
     * Returning 0 marks the parcel as holding no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns true when either contentUrl or contentTypeRef is null or empty. For example,
     * contentUrl "x" with contentTypeRef "" gives true, and only two non-empty values give false.
     */
    fun isValuesNull() : Boolean{
        if (contentUrl.isNullOrEmpty() || contentTypeRef == null || contentTypeRef!!.isEmpty()){
            return true
        }
        if (contentUrl.isNullOrEmpty() || contentTypeRef.isNullOrEmpty()){
            return true
        }
        return false
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MallWidgetBean> = object : Parcelable.Creator<MallWidgetBean> {
            override fun createFromParcel(parcel: Parcel): MallWidgetBean {
                // Arguments are positional in constructor order, which matches the write order, so
                // each readString/readInt lands on the field written at that position.
                return MallWidgetBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) {
                        // Flag 0 means items was null when written; no size follows.
                        null
                    } else {
                        // The size comes right after flag 1. Each element is rebuilt by a
                        // recursive createFromParcel that consumes exactly the bytes its
                        // writeToParcel produced. Example: two children each with no items read 1,
                        // 2, then two full records.
                        val size = parcel.readInt()
                        val list = ArrayList<MallWidgetBean>(size)
                        for (i in 0 until size) {
                            list.add(createFromParcel(parcel))
                        }
                        list
                    },
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<MallWidgetBean?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun formatUnicodeText (view : TextView, text : String?){
            view.text = EscapeUtils.unescapeJava(text)
        }

        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?) {
            val context = imageView.context
            // A null or empty URL hides the view with GONE. Any other URL first forces VISIBLE, so
            // a recycled view hidden by an earlier bind shows again.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageView.visibility = View.VISIBLE
                // Both listener callbacks return false, which in Glide means the listener does not
                // consume the event and the result drawable or error handling still reaches the
                // target normally.
                ImageLoader.load(context,imageUrl, R.drawable.icon_placeholder, R.drawable.icon_placeholder,  object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // On success the background turns transparent; on failure it turns
                        // charcoal_10, leaving a tinted box behind whatever error drawable is
                        // shown.
                        imageView.setBackgroundResource(R.color.puc_transparent)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageView.setBackgroundResource(R.color.charcoal_10)
                        return false
                    }
                }, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun loadImageNoPlaceholder(imageView: ImageView, imageUrl: String?) {
            val context = imageView.context
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageView.visibility = View.VISIBLE
                // No listener is passed here, so unlike loadImage the background colour is left as
                // it was.
                ImageLoader.loadWithNoPlaceholder(context,imageUrl, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }


        @JvmStatic
        fun loadImageByWidgetType(imageView: ImageView, imageUrl: String?, widgetType: String?, styleType: String?) {
            val context = imageView.context
            val maxHeightValue: Int
            val maxWidthValue: Int

            // Only the three sale style types, compared case-insensitively, get custom sizes. For
            // those styles, pm-item-gridView uses the dp_48 by dp_168 dimens, pm-item-carousel
            // uses dp_48 by dp_84, and any other widget type uses dp_24 by dp_24.
            if ("madness-hour".equals(styleType, true) ||
                "madness-sale".equals(styleType, true) ||
                "exclusive-deals".equals(styleType, true)) {
                if (widgetType == "pm-item-gridView") {
                    maxHeightValue = context.resources.getDimensionPixelOffset(R.dimen.dp_48)
                    maxWidthValue = context.resources.getDimensionPixelOffset(R.dimen.dp_168)
                } else if (widgetType == "pm-item-carousel") {
                    maxHeightValue = context.resources.getDimensionPixelOffset(R.dimen.dp_48)
                    maxWidthValue = context.resources.getDimensionPixelOffset(R.dimen.dp_84)
                } else {
                    maxHeightValue = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                    maxWidthValue = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                }

                // The layout params are mutated in place, so the view must already have layout
                // params set. requestLayout only schedules a pass, so sizes assigned after it are
                // still picked up on that pass.
                imageView.requestLayout()
                imageView.layoutParams.height= (maxHeightValue)
                imageView.layoutParams.width = maxWidthValue
            } else {
                // Styles other than the three sale styles take back the layout size (24dp), which a
                // recycled view last bound to a sale style had changed, and load through the plain
                // loader; the early return skips the second load below.
                imageView.requestLayout()
                imageView.layoutParams.height = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                imageView.layoutParams.width = context.resources.getDimensionPixelOffset(R.dimen.dp_24)
                loadImage(imageView, imageUrl)
                return
            }

            // Only the sale styles reach this point. From here on it behaves like loadImage:
            // visibility depends on the URL, and the background changes on success or failure.
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageView.visibility = View.VISIBLE
                ImageLoader.load(context,imageUrl, R.drawable.icon_placeholder, R.drawable.icon_placeholder,  object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageView.setBackgroundResource(R.color.puc_transparent)
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageView.setBackgroundResource(R.color.charcoal_10)
                        return false
                    }
                }, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setBadgeCount(itemView: View, totalItem: Int) {
            // Zero or a negative count hides the view. The count is still written as text, so a
            // view that becomes visible later never shows stale text.
            itemView.visibility = if (totalItem > 0) View.VISIBLE else View.GONE
            // Only a TextView receives the number, formatted with Locale.US so digits stay ASCII
            // whatever the device locale; any other view only has its visibility changed.
            if (itemView is TextView) {
                val textView = itemView as TextView?
                textView!!.text = String.format(Locale.US, "%d", totalItem)
            }
        }

        @JvmStatic
        fun setVisibility(view: View, model: MallWidgetBean) {
            // Visible for the three sale apiTypes, compared case-insensitively, or when numColumns
            // exceeds 6. For example, 7 columns with any apiType is VISIBLE, while 6 columns with
            // apiType "other" is GONE.
            if ("madness-hour".equals(model.apiType, true) || "madness-sale".equals(
                    model.apiType,
                    true
                ) ||
                "exclusive-deals".equals(model.apiType, true) || model.numColumns > 6) {
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setVoucherCustomCaption(view: TextView, customCaption: String?) {
            view.text = AppUtils2.getHtmlSpanned(customCaption)
        }

        /**
         * Overload of loadImage that also adjusts the view on success according to styleType.
         * Hiding on null or empty URL and the failure colour are the same as in the two-argument
         * version.
         */
        @JvmStatic
        fun loadImage(imageView: ImageView, imageUrl: String?, styleType: String?) {
            val context = imageView.context
            if (imageUrl != null && !imageUrl.isEmpty()) {
                imageView.visibility = View.VISIBLE
                ImageLoader.load(context,imageUrl, R.drawable.icon_placeholder, R.drawable.icon_placeholder,  object : RequestListener<Drawable> {
                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // With no style, success behaves exactly like the two-argument loadImage.
                        if (styleType == null) {
                            imageView.setBackgroundResource(R.color.puc_transparent)
                            return false
                        } else {
                            when (styleType) {
                                "scrollable-promo-image" -> {
                                    // FIT_XY stretches the drawable to the view's bounds in both
                                    // directions, ignoring its aspect ratio.
                                    imageView.scaleType = ImageView.ScaleType.FIT_XY
                                    imageView.setBackgroundResource(R.color.puc_transparent)
                                    return false
                                }
                                "cta-card", "extensive-banner", "banner-carousel" -> {
                                    val layoutParams = imageView.layoutParams
                                    // Params are replaced only when they are
                                    // LinearLayout.LayoutParams. The fresh MATCH_PARENT by
                                    // WRAP_CONTENT params start with zero weight and margins, so
                                    // any weight or margin set earlier on this view is dropped.
                                    if (layoutParams is LinearLayout.LayoutParams) {
                                        imageView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                                    }
                                    imageView.setBackgroundResource(R.color.puc_transparent)
                                }
                                else -> imageView.setBackgroundResource(R.color.puc_transparent)
                            }
                        }
                        // Every styled branch returns false, so Glide still places the drawable on
                        // the target itself.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        imageView.setBackgroundResource(R.color.charcoal_10)
                        return false
                    }
                }, imageView)
            } else {
                imageView.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setVisibility(view: View, model: MallWidgetBean, adapterViewType: Int) {
            // The view shows only when the model's state equals the requested view type. Type 1
            // also requires a non-empty items list. Example: state 1 and type 1 with no items
            // gives GONE; state 2 and type 1 gives GONE whatever the items are.
            if (model.state == adapterViewType) {
                if (adapterViewType == 1) {
                    if (ListUtils.isEmpty(model.items)) {
                        view.visibility = View.GONE
                        return
                    }
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }

        @JvmStatic
        fun setVisibility(view: View, model: MallWidgetBean, adapterViewType: Int, visibleBreakpointState: Int) {
            if (model.state == adapterViewType) {
                if (adapterViewType == 1) {
                    if (ListUtils.isEmpty(model.items)) {
                        view.visibility = View.GONE
                        return
                    } else if (model.items!!.size < visibleBreakpointState) {
                        view.visibility = View.GONE
                        return
                    }
                }
                view.visibility = View.VISIBLE
            } else {
                view.visibility = View.GONE
            }
        }
    }

}
