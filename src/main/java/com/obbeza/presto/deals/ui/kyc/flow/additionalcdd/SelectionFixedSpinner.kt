/*
 * A spinner that also reports a selection to its listener when the already selected position is
 * chosen again, which the base spinner's change callback does not do. Each setSelection overload
 * checks for this before passing the call to the base class.
 */
package com.obbeza.presto.deals.ui.kyc.flow.additionalcdd

import android.content.Context
import android.util.AttributeSet
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class SelectionFixedSpinner : AppCompatSpinner {

    constructor(context: Context) : super(context)

    constructor(context: Context, mode: Int) : super(context, mode)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    // Notifies the listener when the already selected position is selected again
    private fun notifyItemSelected(position: Int) {
        // Compared before super.setSelection updates selectedItemPosition, so it still holds the
        // old selection.
        val isSelectedPositionReselected = position == selectedItemPosition
        val listener = onItemSelectedListener

        // Nothing is reported when no listener is set or there is no selected view to pass along.
        if (isSelectedPositionReselected && listener != null && selectedView != null) {
            listener.onItemSelected(this, selectedView, position, selectedItemId)
        }
    }

    override fun setOnItemSelectedListener(listener: AdapterView.OnItemSelectedListener?) {
        // Selection is reset to item 0 without animation before the new listener is attached, so
        // that reset reaches only a previously set listener, if any.
        setSelection(0, false)
        super.setOnItemSelectedListener(listener)
    }

    override fun setSelection(position: Int, animate: Boolean) {
        // A changed position is left for the base class to report; only a repeat of the current
        // position is reported here.
        notifyItemSelected(position)
        super.setSelection(position, animate)
    }

    override fun setSelection(position: Int) {
        notifyItemSelected(position)
        super.setSelection(position)
    }
}
