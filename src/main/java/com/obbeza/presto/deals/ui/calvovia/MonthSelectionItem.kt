/*
 * Holds one month option: display text, a value string and a mutable selection flag.
 */
package com.obbeza.presto.deals.ui.calvovia

data class MonthSelectionItem(
        val text: String = "",
        val value: String = "",
        var isSelected: Boolean = false
){
    override fun toString(): String {
        return "UIMonthSelection(text=$text, value=$value, isSelected=$isSelected)"
    }
}
