/*
 * Shows transaction history items in a RecyclerView and passes row taps to a listener the caller
 * supplies. Submitted lists are diffed by each item's ledger reference number, so only rows whose
 * item changed are rebound. Each holder wraps one inflated row binding, and onBindViewHolder hands
 * the item and listener to bind, which sets the icon, texts, colours and visibility.
 */
package transactionhistory.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import app.binding.TxnHistoryToolBinding
import com.obbeza.presto.deals.ui.wallet.transaction.transactionhistory.tool.UITransactionHistoryItem

class TransactionListAdapter(private val itemDelegate: ItemClickListener) :
    ListAdapter<UITransactionHistoryItem, TransactionListAdapter.TransactionViewHolder>(ItemDiffCallback()) {

    override fun onCreateViewHolder(container: ViewGroup, viewType: Int): TransactionViewHolder {
        val inflater = LayoutInflater.from(container.context)
        val binding = TxnHistoryToolBinding.inflate(inflater, container, false)
        return TransactionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
        holder.bind(getItem(position), itemDelegate)
    }

    /**
     * The id is the position itself, so an item's id changes whenever it moves to another
     * position.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Every position is its own view type, so the recycled pool only hands a holder back to the
     * position it was first created for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class TransactionViewHolder(private val binding: TxnHistoryToolBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the item reaches the listener; the clicked view is dropped.
         */
        private fun dispatchClick(itemDelegate: ItemClickListener, item: UITransactionHistoryItem, view: View) {
            itemDelegate.onClick(item)
        }

        fun bind(item: UITransactionHistoryItem, itemDelegate: ItemClickListener) {
            with(binding) {
                val c = root.context
                // The listener is set again on every bind, so a reused row reports the item it was
                // last bound to.
                root.setOnClickListener { view -> dispatchClick(itemDelegate, item, view) }

                // The icon is scaled to fit a 100×100 target, and the decoded resource is kept in
                // Glide's disk cache.
                Glide.with(root)
                    .load(item.iconRes)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                    .apply(com.bumptech.glide.request.RequestOptions().fitCenter().override(100, 100))
                    .into(iconImage)

                // dateText gets the item's title text and title colour resource.
                dateText.apply {
                    text = item.titleText
                    setTextColor(ContextCompat.getColor(c, item.titleTextColor))
                }

                // titleText gets the amount; GONE takes it out of the layout rather than only
                // hiding it.
                titleText.apply {
                    visibility = if (item.amountTextIsVisible) View.VISIBLE else View.GONE
                    text = item.amountText
                    setTextColor(ContextCompat.getColor(c, item.amountTextColor))
                }

                subtitleText.text = item.transactionDateDisplay

                statusText.apply {
                    visibility = if (item.statusTextIsVisible) View.VISIBLE else View.GONE
                    text = item.statusText
                }
            }
        }
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<UITransactionHistoryItem>() {

        override fun areItemsTheSame(oldItem: UITransactionHistoryItem, newItem: UITransactionHistoryItem): Boolean {
            // Items with the same ledgerRefNum count as the same row even if other fields differ.
            return oldItem.payload.ledgerRefNum == newItem.payload.ledgerRefNum
        }

        override fun areContentsTheSame(oldItem: UITransactionHistoryItem, newItem: UITransactionHistoryItem): Boolean {
            // Uses the item's equals; when it returns false, the matched row is rebound in place.
            return oldItem == newItem
        }
    }

    fun interface ItemClickListener {
        fun onClick(item: UITransactionHistoryItem)
    }
}
