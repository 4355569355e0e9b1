/*
 * Shows a fixed list of daily check-in entries in a RecyclerView, one row per element.
 * onCreateViewHolder inflates a data-binding row and wraps it in a holder. onBindViewHolder passes
 * the element at the position to the holder, which sets it as the binding's model so the layout's
 * binding expressions render it.
 */
package checkin.carrots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemCarrotsDailyCheckinBinding
import com.obbeza.presto.deals.ui.prestocarrots.landing.model.CarrotsDailyCheckInsUi

class CarrotsDailyCheckInsAdapter(
    val list: List<CarrotsDailyCheckInsUi>
) : RecyclerView.Adapter<CarrotsDailyCheckInsAdapter.DailyCheckInViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: DailyCheckInViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyCheckInViewHolder {
        // The inflater gets a null parent and no attach, so the RecyclerView attaches the row
        // itself later; with no parent, the root's layout attributes from the XML are not turned
        // into layout params.
        val binding: ItemCarrotsDailyCheckinBinding = ItemCarrotsDailyCheckinBinding.inflate(
            LayoutInflater.from(parent.context), null, false
        )
        return DailyCheckInViewHolder(binding)
    }

    class DailyCheckInViewHolder(
        val binding: ItemCarrotsDailyCheckinBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CarrotsDailyCheckInsUi) {
            binding.model = model
        }
    }
}
