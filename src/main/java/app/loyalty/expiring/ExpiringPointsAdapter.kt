/*
 * Shows each LoyaltyExpiringPoint as one row with a date label and its point count, using a
 * data-binding view holder. onBindViewHolder passes the row position along, so the holder can
 * build a label when an entry has no real date.
 */
package app.loyalty.expiring

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ExpiringPointsItemBinding
import com.obbeza.presto.deals.bean.LoyaltyExpiringPoint
import com.obbeza.presto.deals.utils.AppUtils2
import com.obbeza.presto.deals.utils.DateUtils

class ExpiringPointsAdapter(val list: List<LoyaltyExpiringPoint>) :
	RecyclerView.Adapter<ExpiringPointsAdapter.PointViewHolder>() {
	override fun getItemCount(): Int = list.size

	override fun onBindViewHolder(holder: PointViewHolder, position: Int) {
		holder.bind(list[position], position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PointViewHolder {
		val binding = ExpiringPointsItemBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return PointViewHolder(binding)
	}

	class PointViewHolder(val binding: ExpiringPointsItemBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(expiringPoint: LoyaltyExpiringPoint, position: Int) {
			// An expiringDate of -1L marks an entry with no known date; its label then comes from
			// DateUtils.lastDayOfNMonth with the row position, so rows 0, 1 and 2 each get their
			// own label.
			binding.expiringPointsLabel.text =
				if (expiringPoint.expiringDate == -1L)
					DateUtils.lastDayOfNMonth(position)
				else AppUtils2.getLongEnglishDateWithoutDash(expiringPoint.expiringDate)

			binding.expiringPoints.text = expiringPoint.expiringPoint.toString()
		}
	}
}
