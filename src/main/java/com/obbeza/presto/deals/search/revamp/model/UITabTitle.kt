/*
 * Pairs a tab index with the title text to show there.
 */
package com.obbeza.presto.deals.search.revamp.model

data class UITabTitle(val tabPosition:Int, val tabTitle:String)
