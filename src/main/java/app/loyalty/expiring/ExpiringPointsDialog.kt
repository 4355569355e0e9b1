/*
 * Builds a full-screen dialog that lists a sub-wallet's expiring points and cannot be cancelled.
 * The constructor inflates the layout, creates the Dialog and binds the texts, icon and list once,
 * so showDialog only has to show it. Tapping the title is the only way to dismiss it that is wired
 * up here.
 */
package app.loyalty.expiring

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ExpiringPointsDialogBinding
import com.obbeza.presto.deals.bean.LoyaltyExpiringPoint
import com.obbeza.presto.deals.utils.ViewHelper
import my.lorlelin.app.R

class ExpiringPointsDialog(
    private val context: Context,
    private val expiringPointsInfo: ExpiringPointsInfoUi
) {

    private var dialog: Dialog? = null

    init {
        initDialog()
    }

    /**
     * Used when points is empty, so the list still shows three rows. Each entry is built from 0
     * and -1L, and the adapter turns a -1L date into a label based on the row position.
     */
    private fun placeholderPoints() = listOf(
        LoyaltyExpiringPoint(0, -1L),
        LoyaltyExpiringPoint(0, -1L),
        LoyaltyExpiringPoint(0, -1L)
    )

    private fun initDialog() {
        val binding = DataBindingUtil.inflate<ExpiringPointsDialogBinding>(
            LayoutInflater.from(context),
            R.layout.dialog_subwallet_expiring_points,
            null,
            false
        )

        dialog = Dialog(context, R.style.PucDialogFull).apply {
            setContentView(binding.root)
        }

        // Back presses and taps outside the dialog don't close it; the title click listener set
        // below dismisses it instead.
        dialog?.setCancelable(false)
        bindViews(binding)

        binding.title.setOnClickListener(::dismissDialog)
    }

    /**
     * Takes the clicked View only so it fits View.OnClickListener as a function reference; the
     * view itself is ignored.
     */
    private fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

    private fun setupPointsList(binding: ExpiringPointsDialogBinding) {
        val points = expiringPointsInfo.points
        val showPoints = points.ifEmpty { placeholderPoints() }
        binding.list.run {
            layoutManager = LinearLayoutManager(context)
            adapter = ExpiringPointsAdapter(showPoints)
        }
    }

    private fun bindViews(binding: ExpiringPointsDialogBinding) {
        binding.validUntil.text = context.getString(
            R.string.sub_wallet_expiring_points_dialog_title,
            expiringPointsInfo.subWalletName
        )
        binding.expiringPoints.text = context.getString(
            R.string.sub_wallet_expiring_points_dialog_msg,
            expiringPointsInfo.subWalletName
        )
        binding.description.text = expiringPointsInfo.denomination
        ViewHelper.loadIconUrl(binding.icon, expiringPointsInfo.subWalletLogo)
        setupPointsList(binding)
    }

    fun showDialog() {
        dialog?.show()
    }
}
