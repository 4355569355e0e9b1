/*
 * Keeps the recent-search history as one comma-joined preference string in the user store.
 * updateRecentSearchList reads and splits that string, moves the new keyword to the front and caps
 * the list. It then writes the list back with duplicates removed. clearAllRecentSearchList removes
 * the key entirely.
 */
package com.obbeza.presto.deals.search.recentsearchtool

import android.content.Context
import com.obbeza.presto.deals.utils.PreferenceUtils

class RecentSearchInputManager {

    companion object {
        private const val RECENT_SEARCH_LIMIT = 10

        fun clearAllRecentSearchList(context: Context?) {
            PreferenceUtils.remove(context, "user", "recent_search_list")
        }

        private fun initSaveRecentSearch(context: Context?, list: List<String>?): Boolean {
            if (context == null || list == null) return false
            saveRecentSearchSharedPref(context, list)
            return true
        }

        private fun saveRecentSearchSharedPref(context: Context, list: List<String>) {
            try {
                PreferenceUtils.put(
                    context,
                    "user",
                    "recent_search_list",
                    list.distinct().toList().joinToString(",")
                )
            } catch (e: Exception) {
            }
        }


        fun updateRecentSearchList(context: Context?, enteredString: String) {
            val value = PreferenceUtils.getString(context, "user", "recent_search_list", null)
            var list = mutableListOf<String>()
            // Entries are trimmed after the split, so spaces around commas do not survive a round
            // trip.
            if (value != null) list = value.split(",").map { it.trim() }.toMutableList()
            // An empty keyword returns here and leaves the stored list untouched.
            if (!isKeywordValidate(enteredString)) return
            // Removing an existing copy first makes a repeated search move to the front instead of
            // appearing twice; for example, stored a,b,c plus b gives b,a,c.
            list.removeAll { it == enteredString }
            // With ten or more entries, only the last one is dropped before the insert, so a full
            // list of ten stays at ten.
            if (list.size >= RECENT_SEARCH_LIMIT) {
                val index = list.size - 1
                if (index > 0) {
                    list.removeAt(index)
                }
            }
            list.add(0, enteredString)
            initSaveRecentSearch(context, list)
        }


        /** Rejects a null or empty keyword. */
        private fun isKeywordValidate(enteredKeyword: String?): Boolean {
            if (enteredKeyword == null || enteredKeyword == "") return false
            var keyword =
                "[^\uAC00-\uD7AF\u1100-\u11FF\u3130-\u318Fa-zA-Z0-9]+".toRegex().replace(
                    enteredKeyword,
                    " "
                )
            keyword = "\\p{Space}".toRegex().replace(keyword, "").lowercase()
            return true
        }


    }

}
