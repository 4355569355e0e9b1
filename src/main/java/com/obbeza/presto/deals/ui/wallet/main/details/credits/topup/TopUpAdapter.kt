/*
 * Shows a list of top-up amount options in a RecyclerView and reports which one the user taps. The
 * ListAdapter diffs each submitted list with ItemDiffCallback. Each row's holder draws the amount,
 * an optional label, a recommended icon and a border that marks the selected option. The adapter
 * passes its listener into every holder, and a tap on a row calls back with that row's option.
 */
package com.obbeza.presto.deals.ui.wallet.main.details.credits.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CreditsTopUpQuickAmountItemBinding
import com.obbeza.presto.deals.utils.TextHelper
import my.lorlelin.app.R

class TopUpAdapter(private val itemDelegate: TopUpAdapter.ItemClickListener) :
        ListAdapter<CreditsTopUpOptionUI, TopUpAdapter.TopUpViewHolder>(ItemDiffCallback()) {

    interface ItemClickListener {
        fun onItemClick(value: CreditsTopUpOptionUI)
    }

    class ItemDiffCallback : DiffUtil.ItemCallback<CreditsTopUpOptionUI>() {

        override fun areItemsTheSame(oldItem: CreditsTopUpOptionUI, newItem: CreditsTopUpOptionUI): Boolean {
            // Rows are matched by amount value alone, so an option whose selection flag changes
            // stays the same row and is updated in place.
            return oldItem.value == newItem.value
        }

        override fun areContentsTheSame(oldItem: CreditsTopUpOptionUI, newItem: CreditsTopUpOptionUI): Boolean {
            // Uses the option's equals, so a change in any compared field, such as isSelected,
            // makes DiffUtil rebind that row and redraw its border.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CreditsTopUpQuickAmountItemBinding.inflate(inflater, parent, false)
        return TopUpViewHolder(binding, itemDelegate)
    }

    override fun onBindViewHolder(holder: TopUpViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    class TopUpViewHolder(
            val binding: CreditsTopUpQuickAmountItemBinding,
            private val itemDelegate: TopUpAdapter.ItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CreditsTopUpOptionUI) {
            with(binding.root.context) {
                binding.amountText.text = TextHelper.getBeautifulAmountText(
                        this, item.displayName, R.font.montserrat_medium,
                        R.font.montserrat_semi_bold, R.dimen.text_size_12, R.dimen.text_size_17)

                binding.labelText.text = item.displayText
                // An empty label is set to GONE, so it takes no space in the row.
                binding.labelText.visibility =
                        if (item.displayText.isNotEmpty())
                            View.VISIBLE
                        else
                            View.GONE

                // INVISIBLE keeps the icon's space, so amounts line up across rows whether or not
                // they are recommended.
                if (item.recommended)
                    binding.quickAmountIcon.visibility = View.VISIBLE
                else
                    binding.quickAmountIcon.visibility = View.INVISIBLE

                binding.rootLayout.setBackgroundResource(if (item.isSelected) R.drawable.round_rectangle_stroke_primary else R.drawable.round_rectangle_stroke_charcoal_10)
                // The listener is set again on every bind so that it holds the current item, and a
                // recycled holder never reports the option it showed before.
                binding.root.setOnClickListener { itemDelegate.onItemClick(item) }
            }
        }

    }
}
