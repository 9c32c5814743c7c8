/*
 * Puts ProgramDetail items into a RecyclerView through ProgramDetailViewHolder, which receives the
 * parent's context, its binding and clickOpen. Any two details count as the same item, so a new
 * detail updates the existing row. Details that are equal are not rebound.
 */
package jp.jalmebex.program

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.program.databinding.ProgramDetailViewholderBinding

/**
 * Shows the program detail card; clickOpen gets the open state the card had when clicked.
 */
class ProgramDetailAdapter(
    private val clickOpen: (Boolean) -> Unit
) : ListAdapter<ProgramDetail, ProgramDetailViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<ProgramDetail> =
            object : DiffUtil.ItemCallback<ProgramDetail>() {
                // Example: the ViewModel's open toggle produces a detail that differs only in
                // isOpen, which rebinds the existing card instead of replacing it.
                override fun areItemsTheSame(oldItem: ProgramDetail, newItem: ProgramDetail) = true

                override fun areContentsTheSame(oldItem: ProgramDetail, newItem: ProgramDetail) =
                    oldItem == newItem
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramDetailViewHolder {
        val binding = ProgramDetailViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgramDetailViewHolder(parent.context, binding, clickOpen)
    }

    override fun onBindViewHolder(holder: ProgramDetailViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
