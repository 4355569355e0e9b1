/*
 * Parcelable set of a title, a description and confirm and cancel button labels, each defaulting
 * to empty.
 */
package com.obbeza.presto.deals.ui.generic.bottomsheetinfo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UIInfo(
    val title: String = "",
    val description: String = "",
    val buttonConfirmText: String = "",
    val buttonCancelText: String = ""
) : Parcelable
