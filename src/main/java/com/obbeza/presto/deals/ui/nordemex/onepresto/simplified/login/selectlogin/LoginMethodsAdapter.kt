/*
 * Shows login methods as RecyclerView rows, highlights the selected one and passes clicks on
 * enabled rows to the delegate. ListAdapter diffs each submitted list with
 * LoginMethodDiffCallback. onCreateViewHolder always builds a LoginMethodViewHolder. That holder
 * remembers the layout's starting label colors and left icon visibility, so a reused row can go
 * back to its unselected look.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.login.selectlogin

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding.LoginMethodsItemBinding

import my.lorlelin.app.R

import scrollprogress.OnItemClickListener

import base.BaseBindingViewHolder

class LoginMethodsAdapter(val delegate: OnItemClickListener<UILoginMethodItem>) :
    ListAdapter<UILoginMethodItem, RecyclerView.ViewHolder>(LoginMethodDiffCallback()) {

    /**
     * Only LoginMethodViewHolder instances get bound, which is the only type onCreateViewHolder
     * creates.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is LoginMethodViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        LoginMethodViewHolder(
            LoginMethodsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), delegate
        )

    class LoginMethodDiffCallback : DiffUtil.ItemCallback<UILoginMethodItem>() {

        // Rows count as the same item when their loginMethodId matches, so the row keeps its
        // position across lists.
        override fun areItemsTheSame(
            oldItem: UILoginMethodItem, newItem: UILoginMethodItem
        ): Boolean = oldItem.loginMethodId == newItem.loginMethodId

        // Data class equality compares every field, so a change in isSelected or isDisabled alone
        // makes the row rebind.
        override fun areContentsTheSame(
            oldItem: UILoginMethodItem, newItem: UILoginMethodItem
        ): Boolean = oldItem == newItem
    }

    /**
     * View holder for login methods
     */
    class LoginMethodViewHolder(
        dataBinding: LoginMethodsItemBinding,
        val delegate: OnItemClickListener<UILoginMethodItem>
    ) : BaseBindingViewHolder(dataBinding) {

        /**
         * Read once from the freshly inflated layout before any bind changes it, so these hold the
         * XML defaults that unselected rows return to.
         */
        private val defaultLabelTextColors = dataBinding.labelText.textColors
        private val defaultLeftIconVisibility = dataBinding.leftIcon.visibility

        fun bind(loginItem: UILoginMethodItem) {
            with(binding as LoginMethodsItemBinding) {
                val context = root.context
                labelText.text = loginItem.loginMethodName
                rightIcon.setImageResource(loginItem.loginMethodIcon)
                // Selected rows tint the right icon and label with primary_red and show the left
                // icon. The else branch resets all three, or a recycled view would keep an earlier
                // row's highlight.
                if (loginItem.isSelected) {
                    val selectedColor = ContextCompat.getColor(context, R.color.primary_red)
                    rightIcon.setColorFilter(selectedColor)
                    labelText.setTextColor(selectedColor)
                    leftIcon.visibility = View.VISIBLE
                } else {
                    rightIcon.clearColorFilter()
                    labelText.setTextColor(defaultLabelTextColors)
                    leftIcon.visibility = defaultLeftIconVisibility
                }
                // A disabled row clears its listener, because a recycled view may still hold the
                // click listener of an earlier enabled item.
                if (!loginItem.isDisabled)
                    root.setOnClickListener { delegate.onItemClick(loginItem) }
                else
                    root.setOnClickListener(null)
            }
        }
    }
}
