/*
 * Feeds ProgramContent items into RecyclerView rows, with ListAdapter computing list updates
 * through DiffUtil. Each row inflates its own binding and hands its item to
 * ProgramContentViewHolder.bind.
 */
package jp.jalmebex.program

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import jp.jalmebex.program.databinding.ProgramContentViewholderBinding

class ProgramContentAdapter :
    ListAdapter<ProgramContent, ProgramContentViewHolder>(createDiffCallback()) {

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<ProgramContent> =
            object : DiffUtil.ItemCallback<ProgramContent>() {
                override fun areItemsTheSame(
                    oldItem: ProgramContent,
                    newItem: ProgramContent
                ) = oldItem.metaId == newItem.metaId

                override fun areContentsTheSame(
                    oldItem: ProgramContent,
                    newItem: ProgramContent
                ) = oldItem == newItem
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ProgramContentViewHolder {
        val binding = ProgramContentViewholderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ProgramContentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ProgramContentViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}
