/*
 * Parcelable pair of title and detail strings, each empty by default.
 */
package com.obbeza.presto.deals.ui.generic.success

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UISuccess(
  val title: String = "",
  val detail: String = ""
) : Parcelable
