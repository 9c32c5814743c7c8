/*
 * Lists person attributes inside one result section, binding each Attribute to its own row holder
 * and forwarding row clicks with the row position to the callback it was built with. DiffUtil
 * identifies rows by attributeId and compares their content with equals.
 */
package jp.jalmebex.search

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.search.databinding.SearchPersonResultItemViewholderBinding

class SearchPersonResultItemAdapter(
    private val onItemClick: ((Attribute, Int) -> Unit)) : ListAdapter<Attribute, SearchPersonResultItemViewHolder>(createDiffCallback()) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SearchPersonResultItemViewHolder {
        val binding = SearchPersonResultItemViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return SearchPersonResultItemViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: SearchPersonResultItemViewHolder, position: Int) {
        // The position at bind time is handed to the holder, which keeps it in its click listener.
        holder.bind(getItem(position), position)
    }

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<Attribute> {
            return object : DiffUtil.ItemCallback<Attribute>() {
                override fun areContentsTheSame(oldItem: Attribute, newItem: Attribute): Boolean {
                    // Uses Attribute's equals; when two instances with the same attributeId differ
                    // here, the row is rebound in place.
                    return oldItem == newItem

                }

                override fun areItemsTheSame(oldItem: Attribute, newItem: Attribute): Boolean {
                    // Identity by attributeId means a reordered list moves rows instead of
                    // recreating them.
                    return oldItem.attributeId == newItem.attributeId
                }

            }
        }
    }
}
