/*
 * Treats two recent-search strings as the same item, with unchanged contents, only when their text
 * is equal.
 */
package com.obbeza.presto.deals.search.recentsearchtool

import androidx.recyclerview.widget.DiffUtil

class DiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
