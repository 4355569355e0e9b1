/*
 * Shows a list of mall widget items in a RecyclerView, each row inflated from one layout and
 * filled through data binding variables. updateData stores the section fields and the new list,
 * then picks the change notice from whether the list goes from empty to filled, from filled to
 * empty, or neither. onBindViewHolder then hands each row its item, the listener and the stored
 * section fields. Those fields are shared by every row, so they must be set before the notice
 * triggers rebinding.
 */
package app.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AccountOrdersWidgetBinding
import com.obbeza.presto.deals.bean.MallWidgetBean
import com.obbeza.presto.deals.ui.mall.MallWidgetCallbacks
import com.obbeza.presto.deals.utils.ListUtils
import my.lorlelin.app.R

class AccountOrdersWidgetAdapter(val listener: MallWidgetCallbacks.MallWidgetListener)
    : RecyclerView.Adapter<AccountOrdersWidgetAdapter.AccountOrdersViewHolder>() {

    init {
        setHasStableIds(true)
    }

    private var items: List<MallWidgetBean> = emptyList()
    private var sectionId: Int = 0
    private var sectionTitle: String? = null
    private var sectionSubtitle: String? = null
    private var sectionType: Int = 0

    /**
     * With stable ids on, the id is simply the position, so item 3 has id 3 whatever it holds.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount(): Int = items.size

    /**
     * Each position gets its own view type, so a holder made for one position is only recycled for
     * that same position.
     */
    override fun getItemViewType(position: Int) = position

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountOrdersViewHolder {
        val binding: AccountOrdersWidgetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_account_orders_widget,
            parent,
            false
        )
        return AccountOrdersViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: AccountOrdersViewHolder, position: Int) {
        val mallSectionItemBean = items[position]
        // data binding variable ids
        viewHolder.binding.apply {
            setVariable(21, this@AccountOrdersWidgetAdapter.listener) // the adapter's: inside apply, "listener" is the binding's own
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

        // Read the old list before items is replaced: old empty and new of 3 inserts rows 0 to 2,
        // old of 4 and new empty removes 4 rows, and any other case redraws everything.
        val startToExist: Boolean = ListUtils.isEmpty(items) && !ListUtils.isEmpty(data)
        val existToEmpty: Boolean = ListUtils.isEmpty(data) && !ListUtils.isEmpty(items)

        val count = if (startToExist) {
            data.size
        } else if (existToEmpty) {
            items.size
        } else {
            0
        }

        items = data

        if (startToExist) {
            notifyItemRangeInserted(0, count)
        } else if (existToEmpty) {
            notifyItemRangeRemoved(0, count)
        } else {
            notifyDataSetChanged()
        }
    }

    class AccountOrdersViewHolder(var binding: AccountOrdersWidgetBinding):
        RecyclerView.ViewHolder(binding.root)
}
