/*
 * Shows each list of banners as one RecyclerView row holding a horizontal UltraViewPager carousel
 * of images loaded with Glide. The ListAdapter compares rows with BannerDiffCallback.
 * onCreateViewHolder inflates the container layout, and bind then builds a BannerPagerAdapter for
 * that row's list and wraps it in an UltraViewPagerAdapter. Each page inflates its own image view
 * and sends taps to the shared itemDelegate, passing the banner at that page's position.
 */
package app.deals.banner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.binding.BannerCarouselBinding
import app.binding.ItemWidgetBannerCarouselShortBinding
import com.bumptech.glide.Glide
import com.obbeza.presto.deals.ui.calvovia.widget.UIBannerCarouselShort
import com.tmall.ultraviewpager.UltraViewPager
import com.tmall.ultraviewpager.UltraViewPagerAdapter
import my.lorlelin.app.R
import scrollprogress.OnItemClickListener

/**
 * Each adapter item is a whole list of banners rather than a single banner, so one row is one
 * carousel.
 */
class BannerCarouselAdapter(private val itemDelegate: OnItemClickListener<UIBannerCarouselShort>) : ListAdapter<List<UIBannerCarouselShort>, BannerCarouselAdapter.BannerViewHolder>(BannerDiffCallback()) {

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding: BannerCarouselBinding = DataBindingUtil.inflate(inflater, R.layout.container_banner_carousel_short_alt, parent, false)
        return BannerViewHolder(itemDelegate, binding)
    }

    class BannerViewHolder(val itemDelegate: OnItemClickListener<UIBannerCarouselShort>, val containerBinding: BannerCarouselBinding) : RecyclerView.ViewHolder(containerBinding.root) {

        fun bind(uiBanners: List<UIBannerCarouselShort>) {
            val context = containerBinding.root.context
            // A new pager adapter is built on every bind, so a recycled holder shows the newly
            // bound list instead of the previous row's pages.
            val pagerAdapter = BannerPagerAdapter(context, uiBanners, itemDelegate)
            val ultraViewPagerAdapter = UltraViewPagerAdapter(pagerAdapter)
            containerBinding.bannerPager.apply {
                setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL)
                setAdapter(ultraViewPagerAdapter)

                // Looping and auto-scrolling only make sense with more than one banner
                if (uiBanners.size > 1) {
                    setInfiniteLoop(true)
                    setAutoScroll(4000)
                }
            }
        }
    }

    /**
     * Serves pages for a single carousel; the inflated root view is itself the key object, which
     * is why destroyItem casts obj to View and isViewFromObject compares by equality.
     */
    private class BannerPagerAdapter(private val context: Context, private val banners: List<UIBannerCarouselShort>, private val itemDelegate: OnItemClickListener<UIBannerCarouselShort>) : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int = banners.size

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The layout is inflated without attaching to the container because the root is added
            // explicitly below; returning that same root makes it the page's key object.
            val binding = DataBindingUtil.inflate<ItemWidgetBannerCarouselShortBinding>(LayoutInflater.from(context), R.layout.item_widget_banner_carousel_short, container, false)
            val url = banners[position].imageUrl
            Glide.with(binding.root.context).load(url).into(binding.bannerImage)
            binding.bannerImage.setOnClickListener {
               // The position is captured when the page is created, so a tap reports the banner at
               // that index of the list this adapter was built with.
               onBannerClicked(position,it)
            }
            container.addView(binding.root)
            return binding.root
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean = (view == obj)

        private fun onBannerClicked(position: Int, view: View) {
            itemDelegate.onItemClick(banners[position])
        }

    }

    private class BannerDiffCallback : DiffUtil.ItemCallback<List<UIBannerCarouselShort>>() {
        override fun areContentsTheSame(oldItem: List<UIBannerCarouselShort>, newItem: List<UIBannerCarouselShort>): Boolean = oldItem == newItem

        /**
         * Identity uses full list equality, just like contents, so a row whose banner list changes
         * at all counts as a different item rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: List<UIBannerCarouselShort>, newItem: List<UIBannerCarouselShort>): Boolean = oldItem == newItem
    }
}
