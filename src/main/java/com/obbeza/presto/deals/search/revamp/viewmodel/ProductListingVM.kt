/*
 * Runs paged product searches and renders product fields through data binding. searchProducts
 * sends pageModel to SearchApi on the io scheduler and parses the "data" object into a
 * ProductList. updatePageModel then merges that list into pageModel, and the result or error is
 * posted to searchProductsState. nextPage, onFiltersChanged and onSortChanged each adjust
 * pageModel and then call searchProducts, so pageModel is the shared state that both drives the
 * request and stores the accumulated results. The companion's binding adapters format prices in RM
 * from cent values and build badge, name and rating views.
 */
package com.obbeza.presto.deals.search.revamp.viewmodel

import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StrikethroughSpan
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import com.alibaba.fastjson.JSONObject
import com.bumptech.glide.Glide
import com.obbeza.presto.deals.search.Common
import com.obbeza.presto.deals.search.revamp.model.PageModel
import com.obbeza.presto.deals.search.revamp.model.Product
import com.obbeza.presto.deals.search.revamp.model.ProductList
import com.obbeza.presto.deals.search.revamp.model.SortMethod
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.SearchApi
import common.android.arch.resource.ResourceEventLiveData
import common.android.rx.arch.CompositeDisposableViewModel
import com.bumptech.glide.request.RequestOptions
import my.lorlelin.app.R
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.user.User
import io.reactivex.Observable
import java.text.DecimalFormat

class ProductListingVM(val user: User, val apiModelUtil: SearchApi, val searchProductsState: ResourceEventLiveData<ProductList>): CompositeDisposableViewModel() {

    /**
     * Must be assigned before any search method runs; every request reads its criteria and page
     * number from here.
     */
    lateinit var pageModel : PageModel

    /**
     * Whether we're processing the next page of product listing
     */
    private var isProcessingNextPage = false

    /**
     * Page 1 replaces the accumulated products, and later pages append to them. For example, 20
     * results on page 1 followed by 20 on page 2 leave 40 products. Price range and total count
     * are always overwritten with the latest response.
     */
    private fun updatePageModel(list: ProductList) : ProductList {
        pageModel.minPrice = list.minPrice
        pageModel.maxPrice = list.maxPrice
        pageModel.totalProductsFound = list.totalCount
        if (pageModel.pageNum == 1){
            pageModel.products.clear()
        }
        pageModel.products.addAll(list.productList)
        // Clearing the flag here lets nextPage request another page once this one has been merged.
        isProcessingNextPage = false;
        return list
    }

    /**
     * Load next page for listing
     */
    fun nextPage() {
        // The flag stops repeated scroll events from queuing duplicate page loads, and canLoadMore
        // stops requests past the last page.
        if(!isProcessingNextPage && pageModel.canLoadMore()) {
            isProcessingNextPage = true
            searchProducts()
        }
    }

    /**
     * Search with the same criteria plus updated data in pageModel
     */
    fun onFiltersChanged() {
        // Resetting to page 1 makes updatePageModel discard results fetched under the old filters.
        pageModel.pageNum = 1
        searchProducts()
    }

    /**
     * Search for products when sort method is changed
     */
    fun onSortChanged(sortMethodPosition: Int) {
        // The position indexes the merchant's sortMethods list, so it must match the order in
        // which the picker shows them.
        pageModel.sortMethod = pageModel.merchant.sortMethods[sortMethodPosition] as SortMethod
        pageModel.pageNum = 1;
        searchProducts();
    }

    /**
     * Search products and update UI accordingly
     */
    fun searchProducts() {
        // A null state counts as not loading, so the first search goes through; while a request is
        // in flight, further calls are dropped.
        if (searchProductsState.value?.isLoading() != true) {
            searchProductsState.postLoading()
                compositeDisposable.add(
                        Observable.defer {
                            apiModelUtil.searchProducts(
                                    pageModel
                                )
                        }
                            .map { json: JSONObject -> JsonObjectUtils.parseObject(json, "data", ProductList::class.java) }
                            .map { list ->
                                updatePageModel(list as ProductList)
                            }
                            .singleOrError()
                            .subscribeOn(Schedulers.io())
                                .subscribe(
                                        {
                                                list -> searchProductsState.postSuccess(list)
                                        },
                                        {
                                            error ->
                                            if (pageModel.pageNum > 1) {
                                                // Stepping back one page on failure lets a later
                                                // nextPage retry the same page; page 1 is never
                                                // lowered below 1.
                                                pageModel.pageNum = ( pageModel.pageNum - 1)
                                            }
                                            isProcessingNextPage = false
                                            searchProductsState.postError(error)
                                        }
                                )
                )
                }
            }

    companion object {
        /**
         * Get formatted price
         * @param priceWithoutCents price without cents, in double
         * @param currencySymbol currency symbol placed before the amount
         * @return formatted price
         */
        fun getFormattedPrice(priceWithoutCents: Double, currencySymbol: String): CharSequence {
            // The symbol becomes a literal prefix in the pattern. With "RM" and 1234.5, the result
            // is "RM 1,234.50" in a locale that groups with commas.
            return DecimalFormat("$currencySymbol #,##0.00").format(priceWithoutCents)
        }


        /**
         * Check and display product badges based on the boolean values
         */
        @BindingAdapter("app:badges")
        @JvmStatic
        fun setBadgeIcons(view: LinearLayout, product: Product?) {
            if (product != null) {
                // Clearing first stops badges from piling up when the same view is bound again. A
                // null product leaves the old badges in place.
                view.removeAllViews()

                // The badges appear left to right in this order: free shipping, lowest price,
                // official store.
                if (product.freeShipping) {
                    addBadgeToLayout(view, product, R.drawable.badge_freeshipping)
                }

                if (product.lowestPrice || product.shockingDeals) {
                    addBadgeToLayout(view, product, R.drawable.badge_lpg)
                }

                if (product.authorizedSeller) {
                    addBadgeToLayout(view, product, R.drawable.badge_official_store)
                }
            }
        }

        /**
         * Add a badge icon to layout
         */
        private fun addBadgeToLayout(layout: LinearLayout, product: Product, drawableId: Int) {
            val margin = Common.dpToPx(5)
            val imageView = ImageView(layout.context)
            var params = LinearLayout.LayoutParams(Common.dpToPx(15), Common.dpToPx(15))
            if (drawableId == R.drawable.badge_freeshipping)
                // The free-shipping badge is 17 dp wide instead of 15. Every badge has a 5 dp
                // right margin to space it from the next one.
                params = LinearLayout.LayoutParams(Common.dpToPx(17), Common.dpToPx(15))
            params.setMargins(0, 0, margin, 0)
            layout.addView(imageView, params)
            val requestOptions = RequestOptions()
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)

            // The icon is loaded through Glide into the view that has already been added, using
            // the disk cache for all sources.
            Glide.with(layout.context)
                    .load(drawableId)
                    .apply(requestOptions)
                    .into(imageView)
        }

        /**
         * Parses the HTML in the product name into a spannable string
         *
         * @param productName name of product
         * @return spannable string
         */
        private fun getSpannableProductName(productName: String) : SpannableStringBuilder {
            // From API 24 onwards, the flag form of fromHtml is used; older versions only have the
            // single-argument overload.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) SpannableStringBuilder(Html.fromHtml(productName, Html.FROM_HTML_MODE_LEGACY))
                else SpannableStringBuilder(Html.fromHtml(productName))
        }

        @BindingAdapter("app:product_discounted_price")
        @JvmStatic
        fun setProductDiscountedPrice(textView: TextView, product: Product?) {
            if (product != null) {
                // Prices arrive in cents, so 123450 becomes 1234.5 and displays as "RM 1,234.50".
                textView.text =
                        getFormattedPrice(product.discountedPrice.toDouble() / 100, "RM")
            }
        }

        @BindingAdapter("app:product_discount")
        @JvmStatic
        fun setProductDiscountRate(textView: TextView, product: Product?) {
            // A discountRate of 15 displays as "15%". A rate of 0 or less leaves the text as it
            // was.
            if (product != null && product.discountRate > 0) {
                textView.text = "${product.discountRate}%"
            }
        }

        @BindingAdapter("app:product_selling_price")
        @JvmStatic
        fun setProductOriginalPrice(textView: TextView, product: Product?) {
            if (product != null && product.discountRate > 0) {
                val originalPrice =
                        getFormattedPrice(product.sellingPrice.toDouble() / 100, "RM")
                val spannableString = SpannableStringBuilder(originalPrice)
                // The strikethrough covers the whole formatted price, marking it as the
                // pre-discount amount.
                spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                textView.text = spannableString
            }
        }

        /**
         * Sets the product name, prefixed with an international shipping icon for overseas products
         */
        @BindingAdapter("app:productName")
        @JvmStatic
        fun setProductName(textView: TextView, product: Product?) {
            if (product != null) {
                val context = textView.context
                val productName = getSpannableProductName(product.productName)

                if (product.overseas) {
                    val drawable =
                            ResourcesCompat.getDrawable(context.resources, R.drawable.ico_international_shipping , context.theme)!!
                    // ImageSpan draws using the drawable's bounds, so they are set to the
                    // intrinsic size here. getDrawable returning null would throw at the !! above.
                    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                    productName.insert(0, "  ") // the first character is replaced by the icon
                    // Only index 0 is replaced by the icon; the second inserted space stays as a
                    // gap before the name.
                    productName.setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                textView.text = productName
            }
        }

        @BindingAdapter("app:buySatisfyScore")
        @JvmStatic
        fun setProductRating(imageView: ImageView, product: Product?) {
            if (product != null) {
                // Scores go in steps of 10, from 10 to 50. Any other value, such as 0 or 25, shows
                // the new-buyer icon.
                val res = when (product.buySatisfy) {
                    10 -> R.drawable.ico_satisfy_low
                    20 -> R.drawable.ico_satisfy_medium_low
                    30 -> R.drawable.ico_satisfy_medium
                    40 -> R.drawable.ico_satisfy_medium_high
                    50 -> R.drawable.ico_satisfy_high
                    else -> R.drawable.ico_satisfy_new_buyer
                }

                imageView.setImageResource(res)
            }
        }
    }
}
