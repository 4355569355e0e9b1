/*
 * Shows carrot task rows in a RecyclerView and sends claim-button taps to a listener. The list and
 * the listener are fixed when the adapter is built. Each bind sets the task as the row's binding
 * variable and attaches a click handler that calls onPlayBonusRoundClicked.
 */
package checkin.carrots

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CarrotsTaskItemBinding
import carrots.CarrotsTaskItemUi

class CarrotsTaskAdapter(
    val list: List<CarrotsTaskItemUi>,
    private val listener: BonusRoundListener
) : RecyclerView.Adapter<CarrotsTaskAdapter.CarrotsTaskViewHolder>() {

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: CarrotsTaskViewHolder, position: Int) {
        holder.bind(list[position], listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarrotsTaskViewHolder {
        val binding = CarrotsTaskItemBinding.inflate(
            LayoutInflater.from(parent.context), null, false
        )
        return CarrotsTaskViewHolder(binding)
    }

    class CarrotsTaskViewHolder(
        val binding: CarrotsTaskItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: CarrotsTaskItemUi, listener: BonusRoundListener) {
            binding.carrotsTask = model
            // The handler is set again on every bind, so a recycled row does not keep its old one.
            // The callback takes no task or position, so every row's button starts the same
            // action.
            binding.claimButton.setOnClickListener {
                listener.onPlayBonusRoundClicked()
            }
        }
    }

    interface BonusRoundListener {
        fun onPlayBonusRoundClicked()
    }
}
