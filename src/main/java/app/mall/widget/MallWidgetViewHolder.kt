/*
 * Binds a mall widget row to a single card that shows only the widget's first item, sends taps to
 * the shared listener and sets the container's top margin. bind runs the base binding first, then
 * returns early on a null or empty item list without touching the card's binding, click handler or
 * margin.
 */
package app.mall.widget

import android.content.Context
import android.view.ViewGroup
import app.binding.CarrotsInfoBinding
import app.user.User
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.ui.mall.MallAdapterType
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.utils.DisplayUtils
import deals.mall.holder.BaseMallWidgetViewHolder

class MallWidgetViewHolder(
    val context: Context,
    val itemBinding: CarrotsInfoBinding,
    listener: MallWidgetCallbacks.MallWidgetListener,
    val user: User,
    val adapterType: MallAdapterType
) : BaseMallWidgetViewHolder(itemBinding, listener) {

    override fun bind(bean: MallWidgetBean, index: Int) {
        super.bind(bean, index)
        // show only first result
        val items = bean.items
        if (items.isNullOrEmpty()) {
            return
        }

        val bannerItem = items[0]
        itemBinding.itemModel = bannerItem
        itemBinding.user = user
        // The click reports the item with the row index, the widget's reference number and type;
        // the last argument is always null here.
        itemBinding.cardView.setOnClickListener {
            listener.onClickContent(
                bannerItem,
                index,
                bean.widgetRefNum,
                bean.widgetType,
                null
            )
        }
        applyTopMargin(adapterType)
    }

    /**
     * Top margin is 16 dp except on the account page for a logged-in user, where it is 0; the dp
     * value is converted to pixels before use.
     */
    private fun applyTopMargin(adapterType: MallAdapterType) {
        val activeTopMargin = 16f
        val hiddenTopMargin = 0f
        var dp = activeTopMargin
        if (adapterType == MallAdapterType.ACCOUNT && user.isLoggedIn()) {
            dp = hiddenTopMargin
        }
        // The cast assumes the container's layout params support margins; otherwise it throws
        // ClassCastException.
        val layoutParams = itemBinding.container.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, DisplayUtils.dip2px(context, dp), 0, 0)
        // The new margin takes effect only after a fresh layout pass.
        itemBinding.cardView.requestLayout()
    }
}
