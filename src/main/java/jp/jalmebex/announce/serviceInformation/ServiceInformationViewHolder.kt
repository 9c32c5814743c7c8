/*
 * Holds one inflated row, binds a ServiceInformation to it and sends taps to the adapter's
 * callback.
 */
package jp.jalmebex.announce.serviceInformation

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.announce.databinding.ServiceInformationAdapterItemBinding

class ServiceInformationViewHolder(
    private val binding: ServiceInformationAdapterItemBinding,
    private val onItemClick: (ServiceInformation) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(item: ServiceInformation) {
        binding.announce = item
        // Runs the bindings now, so a recycled row shows the new item right away.
        binding.executePendingBindings()
        // The listener is replaced on each bind, so a tap reports the row's current item.
        binding.root.setOnClickListener {
            onItemClick(item)
        }
    }
}
