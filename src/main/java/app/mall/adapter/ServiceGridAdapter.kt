/*
 * Backs a RecyclerView grid of mall widget items, inflating one service grid layout per row and
 * passing its values as data binding variables. Callers push data through updateData, which keeps
 * the section id, title and subtitle for every row, swaps the list, then sends an insert, removal
 * or full change notice. Binding reads those stored values, so they are written first.
 */
package app.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountOrdersServiceGridBinding
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.utils.ListUtils
import my.lorlelin.app.R

class ServiceGridAdapter(val listener: MallWidgetCallbacks.MallWidgetListener)
    : RecyclerView.Adapter<ServiceGridAdapter.ServiceGridViewHolder>() {
    init {
        setHasStableIds(true)
    }

    private var items: List<MallWidgetBean> = emptyList()
    private var sectionId: Int = 0
    private var sectionTitle: String? = null
    private var sectionSubtitle: String? = null
    private var sectionType: Int = 0

    /**
     * Stable ids equal positions, so the id for a row tracks where it sits, not which item it
     * shows.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int = items.size

    /**
     * Returning the position as the view type keeps a separate recycling pool per position;
     * onCreateViewHolder ignores viewType, so every type inflates the same layout.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceGridViewHolder {
        val binding: AccountOrdersServiceGridBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_account_orders_service_grid,
                parent,
                false
        )
        return ServiceGridViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ServiceGridViewHolder, position: Int) {
        val mallSectionItemBean = items[position]
        // data binding variable ids
        viewHolder.binding.apply {
            setVariable(21, this@ServiceGridAdapter.listener) // the adapter's: inside apply, "listener" is the binding's own
            setVariable(24, mallSectionItemBean)
            setVariable(28, sectionId)
            setVariable(29, sectionTitle)
            setVariable(30, sectionSubtitle)
        }
    }

    fun updateData(
            sectionId: Int,
            sectionTitle: String?,
            sectionSubtitle: String?,
            data: List<MallWidgetBean>,
            sectionType: Int
    ) {
        this.sectionType = sectionType
        updateData(sectionId, sectionTitle, sectionSubtitle, data)
    }
    fun updateData(
            sectionId: Int,
            sectionTitle: String?,
            sectionSubtitle: String?,
            data: List<MallWidgetBean>
    ) {
        this.sectionId = sectionId
        this.sectionTitle = sectionTitle
        this.sectionSubtitle = sectionSubtitle

        val startToExist: Boolean = ListUtils.isEmpty(items) && !ListUtils.isEmpty(data)
        val existToEmpty: Boolean = ListUtils.isEmpty(data) && !ListUtils.isEmpty(items)

        // count must be taken from the old items before the swap below. Going from empty to 5
        // items inserts 5 at index 0, going from 2 items to empty removes 2, and a list that stays
        // filled or stays empty gets a full redraw.
        val count = when {
            startToExist -> data.size
            existToEmpty -> items.size
            else -> 0
        }

        items = data

        when {
            startToExist -> notifyItemRangeInserted(0, count)
            existToEmpty -> notifyItemRangeRemoved(0, count)
            else -> notifyDataSetChanged()
        }
    }

    class ServiceGridViewHolder(var binding: AccountOrdersServiceGridBinding): RecyclerView.ViewHolder(binding.root)
}
