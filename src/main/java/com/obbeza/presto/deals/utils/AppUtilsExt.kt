package com.obbeza.presto.deals.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Kotlin-side shorthands for the AppUtils2 helpers that the list and amount screens call as
 * extensions.
 */
fun Double.getCorrectAmount(): String = AppUtils2.getCorrectAmount(this)

fun RecyclerView.isLastItemVisible(): Boolean? = AppUtils2.isLastItemVisible(this)
