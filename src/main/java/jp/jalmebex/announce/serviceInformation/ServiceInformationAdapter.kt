/*
 * Shows a list of ServiceInformation in a RecyclerView. Each row is inflated from the item
 * binding, given the click callback, and bound to the item at its position. When a new list is
 * submitted, it is compared against the old one with the diff callback, so only the rows that
 * changed are rebound.
 */
package jp.jalmebex.announce.serviceInformation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.announce.databinding.ServiceInformationAdapterItemBinding

class ServiceInformationAdapter(
    private val onItemClick: (ServiceInformation) -> Unit
) : ListAdapter<ServiceInformation, ServiceInformationViewHolder>(createDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceInformationViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ServiceInformationAdapterItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ServiceInformationViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: ServiceInformationViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    companion object {
        /**
         * Rows are the same item when their linkId matches. They are unchanged only when all
         * data-class fields are equal, so an edited item with the same linkId is rebound in place.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<ServiceInformation>() {
            override fun areItemsTheSame(oldItem: ServiceInformation, newItem: ServiceInformation) = oldItem.linkId == newItem.linkId
            override fun areContentsTheSame(oldItem: ServiceInformation, newItem: ServiceInformation) = oldItem == newItem
        }
    }

}
