/*
 * Shows one mall widget as two nested grids in a single container: an order list and a service
 * grid, both drawing views from the recycled pool passed in. Construction installs the layout
 * managers, adapters, divider and title click once. Each bind splits the item's children by style
 * type, sets each grid's span count and hands each adapter its filtered list. Column counts are
 * kept in fields across binds, so a later item with no positive count reuses the last value set.
 */
package deals.mall.holder

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ContainerAccountOrderBaseViewBinding
import app.deals.MiniAppAccessor
import app.mall.adapter.AccountOrdersWidgetAdapter
import app.mall.adapter.ServiceGridAdapter
import app.user.User
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.ui.account.OrderManageAddressUrl
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.utils.JsonObjectUtils
import com.obbeza.presto.deals.utils.RecyclerViewOptimizer
import com.obbeza.presto.deals.utils.SharedInstanceProvider
import com.obbeza.presto.deals.widget.recyclerview.GridLayoutManagerWrapper
import my.lorlelin.app.R
import ui.decoration.DividerItemDecoration

class MallWidgetViewHolder(
    private val context: Context,
    containerAccountOrderBaseViewBinding: ContainerAccountOrderBaseViewBinding,
    listener: MallWidgetCallbacks.MallWidgetListener,
    pool: RecyclerView.RecycledViewPool,
    val user: User,
    var miniAppAccessingTool: MiniAppAccessor
) : BaseMallWidgetViewHolder(containerAccountOrderBaseViewBinding, listener) {

    /**
     * Kept as a field because the constructor parameter is not a property, and every getter below
     * reads views through it.
     */
    private val containerBinding = containerAccountOrderBaseViewBinding

    /**
     * Starting span count for the service grid; bind may overwrite it and never resets it.
     */
    private var serviceColumns = 3

    private var orderColumns = 2

    /**
     * Compared with each child's styleType in bind; children that match neither style string are
     * dropped from both grids.
     */
    private val orderStyleType = "order-horizontal"

    private val serviceStyleType = "service-grid"

    /**
     * The nullable cast gives null when no adapter is set, and bind then skips the update call for
     * that grid.
     */
    private val orderAdapter get() = orderRecyclerView.adapter as AccountOrdersWidgetAdapter?

    private val orderRecyclerView get() = containerBinding.recyclerView

    /**
     * Non-null cast: it throws ClassCastException unless the manager installed in
     * setupRecyclerViews is a GridLayoutManager.
     */
    private val orderLayoutManager get() = orderRecyclerView.layoutManager as GridLayoutManager

    private val serviceAdapter get() = serviceRecyclerView.adapter as ServiceGridAdapter?

    private val serviceRecyclerView get() = containerBinding.horizontalRecyclerView

    private val serviceLayoutManager get() = serviceRecyclerView.layoutManager as GridLayoutManager

    init {
        // Runs before any bind, so the layout-manager and adapter getters find the objects they
        // cast.
        setupRecyclerViews(context, listener, pool)
        init()
    }

    private fun init() {
        setupClickListener()
    }

    private fun setupClickListener() {
        containerBinding.titleText.setOnClickListener {
            // If the cache has no entry or parsing returns null, the tap does nothing.
            SharedInstanceProvider.get().getAsString("acache_general_info")?.let { json ->
                JsonObjectUtils.parseObject(json, OrderManageAddressUrl::class.java)?.let { url ->
                    miniAppAccessingTool.accessMiniApp(context, url.orderManageAddressUrl)
                }
            }
        }
    }


    private fun setupRecyclerViews(
        context: Context,
        listener: MallWidgetCallbacks.MallWidgetListener,
        pool: RecyclerView.RecycledViewPool
    ) {
        orderRecyclerView.run {
            RecyclerViewOptimizer.optimizeRecyclerView(this)
            // Starts at the default of two spans; bind later sets spanCount from the item's data.
            layoutManager = GridLayoutManagerWrapper(context, orderColumns)
            setRecycledViewPool(pool)
            adapter = AccountOrdersWidgetAdapter(listener)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    0,
                    ContextCompat.getDrawable(context, R.drawable.recyclerview_item_divider_horizontal)!!
                )
            )
            // Disables nested scrolling so this inner list does not scroll by itself inside the
            // outer list.
            ViewCompat.setNestedScrollingEnabled(orderRecyclerView, false)
            RecyclerViewOptimizer.optimizeRecyclerView(this)
        }

        // Setup service grid recycler view
        RecyclerViewOptimizer.optimizeRecyclerView(serviceRecyclerView)
        serviceRecyclerView.run {
            layoutManager = GridLayoutManagerWrapper(context, serviceColumns)
            setRecycledViewPool(pool)
            adapter = ServiceGridAdapter(listener)
            ViewCompat.setNestedScrollingEnabled(serviceRecyclerView, false)
            RecyclerViewOptimizer.optimizeRecyclerView(this)
        }
    }



    override fun bind(item: MallWidgetBean, position: Int) {
        super.bind(item, position)
        val orderItems = mutableListOf<MallWidgetBean>()
        val serviceItems = mutableListOf<MallWidgetBean>()
        item.items?.forEach { childItem ->
            when {
                childItem.styleType.equals(orderStyleType) -> {
                    orderItems.add(childItem)
                    // A positive count replaces the current one and the last matching child wins;
                    // for example 4 gives 4 spans, while 0 or null keeps the previous value (2 at
                    // first).
                    orderColumns = childItem.numOrderColumns?.takeIf { it > 0 } ?: orderColumns
                }
                childItem.styleType.equals(serviceStyleType) -> {
                    serviceItems.add(childItem)
                    serviceColumns = childItem.numColumns?.takeIf { it > 0 } ?: serviceColumns
                }
            }
        }

        // Update title
        containerBinding.moreText.text = item.title
        // Update order spans
        orderLayoutManager.spanCount = orderColumns
        // Passes the widget's position, reference number and type along with only the order-style
        // children.
        orderAdapter?.updateData(position, item.widgetRefNum, item.widgetType, orderItems)

        // Update service column
        serviceLayoutManager.spanCount = serviceColumns
        serviceAdapter?.updateData(position, item.widgetRefNum, item.widgetType, serviceItems)

    }

}
