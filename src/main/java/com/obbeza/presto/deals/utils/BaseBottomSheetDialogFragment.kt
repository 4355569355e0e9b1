/*
 * Gives subclasses a bottom sheet that uses the light dialog style, opens fully expanded and has
 * square bottom corners. onCreate sets the style before any dialog exists. onCreateDialog turns
 * off the collapsed state and expands the sheet once it is shown. onViewCreated flattens the
 * bottom corners when the root view is a MaterialCardView.
 */
package com.obbeza.presto.deals.utils

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.card.MaterialCardView
import my.lorlelin.app.R

/**
 * Base BottomSheetDialogFragment class with Cool Material Card behaviour.
 */
open abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Applies the light bottom sheet dialog style.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // This must run in onCreate, before onCreateDialog builds the dialog, or the style is not
        // applied.
        setStyle(

            STYLE_NORMAL,
            R.style.BottomSheetDialogStyleLight
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)

        if (dialog is BottomSheetDialog) {

            // With skipCollapsed set, dragging down from the expanded state hides the sheet
            // instead of stopping at the peek height.
            dialog.behavior.skipCollapsed = true

            dialog.setOnShowListener { expandBottomSheet(dialog, it) }
        }

        return dialog
    }

    /**
     * Expands this bottomsheet dialog.
     *
     * @param dialog The dialog to expand.
     */
    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) = with(dialog) {

        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Any other kind of root view keeps its shape unchanged.
        val materialCardView = view as? MaterialCardView

        materialCardView?.apply {

            this.setShapeAppearanceModel(

                shapeAppearanceModel
                    .toBuilder()
                    .setBottomRightCornerSize(0F)
                    .setBottomLeftCornerSize(0F)
                    .build()
            )

            invalidate()
        }
    }
}
