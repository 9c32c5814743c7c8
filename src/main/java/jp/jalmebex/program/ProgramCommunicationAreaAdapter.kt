/*
 * Puts ProgramCommunication items into a RecyclerView, where each row's data binding shows the
 * item's communication text. Any two items count as the same item, so a new list updates rows by
 * position. A row is rebound only when its item no longer equals the old one.
 */
package jp.jalmebex.program

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.program.databinding.ProgramCommunicationViewholderBinding

/**
 * Shows the program's communication area text as one row.
 */
class ProgramCommunicationAreaAdapter :
    ListAdapter<ProgramCommunication, ProgramCommunicationAreaAdapter.ViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<ProgramCommunication> =
            object : DiffUtil.ItemCallback<ProgramCommunication>() {
                // Example: replacing [A] with [B], where A != B, gives one change to the existing
                // row instead of a removal and an insertion.
                override fun areItemsTheSame(
                    oldItem: ProgramCommunication,
                    newItem: ProgramCommunication
                ) = true

                override fun areContentsTheSame(
                    oldItem: ProgramCommunication,
                    newItem: ProgramCommunication
                ) = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ProgramCommunicationViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class ViewHolder(
        private val binding: ProgramCommunicationViewholderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ProgramCommunication) {
            binding.text = item.communication
            // Applies the text now rather than at the next frame, so the row is measured with its
            // new content.
            binding.executePendingBindings()
        }
    }
}
