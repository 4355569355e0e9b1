/*
 * Shows a list of password rules as rows, each an icon beside a text, both tinted by the rule's
 * current state. As a ListAdapter, it diffs each new list against the old one on a background
 * thread using the diff callback below. onCreateViewHolder inflates one bullet row binding per
 * holder. onBindViewHolder hands the item at that position to the holder, which turns the state
 * into a color and an icon.
 */
package com.obbeza.presto.deals.utils.forms.validations.password

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.binding.BulletValidationItemBinding
import viewholder.BaseBindingViewHolder

class PasswordRequirementAdapter :
    ListAdapter<UIPasswordRequirementItem, PasswordRequirementAdapter.PasswordRequirementViewHolder>(
        PasswordRequirementDiffCallback()
    ) {

    override fun onBindViewHolder(holder: PasswordRequirementViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PasswordRequirementViewHolder {
        val dataBinding = BulletValidationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PasswordRequirementViewHolder(dataBinding)
    }

    class PasswordRequirementViewHolder(
        dataBinding: BulletValidationItemBinding
    ) : BaseBindingViewHolder<BulletValidationItemBinding>(dataBinding) {
        fun bind(
            item: UIPasswordRequirementItem
        ) {
            // The color resource is resolved once and used for both the text and the icon tint, so
            // the two always match.
            val color = ContextCompat.getColor(binding.root.context, item.currentState.getColor())
            binding.messageText.setText(item.textRes)
            binding.messageText.setTextColor(color)
            binding.iconImage.setImageResource(item.currentState.getIcon())
            // The tint covers the drawable's own colors, so INVALID, which shares READY's
            // drawable, looks different only through this tint and the text color.
            ImageViewCompat.setImageTintList(binding.iconImage, ColorStateList.valueOf(color))
        }
    }

    class PasswordRequirementDiffCallback : DiffUtil.ItemCallback<UIPasswordRequirementItem>() {
        override fun areItemsTheSame(
            oldItem: UIPasswordRequirementItem,
            newItem: UIPasswordRequirementItem
        ): Boolean {
            // Identity includes the state, so a row going from READY to VALID counts as a
            // different item, and DiffUtil reports a removal plus an insertion rather than a
            // change.
            return oldItem.currentState == newItem.currentState &&
                    oldItem.textRes == newItem.textRes
        }

        override fun areContentsTheSame(
            oldItem: UIPasswordRequirementItem,
            newItem: UIPasswordRequirementItem
        ): Boolean {
            // Data class equality compares both textRes and currentState.
            return oldItem == newItem
        }
    }

}
