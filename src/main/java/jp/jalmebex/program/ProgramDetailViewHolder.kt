/*
 * Binds one ProgramDetail to its row: it sets the data-binding variable and the open-button
 * handler, then fills a nested button list for each credit category. Every nested RecyclerView
 * gets a fresh ProgramDetailButtonAdapter and layout manager on each bind, or is hidden when its
 * list is empty. clickOpen receives the item's current isOpen flag and acts on it.
 */
package jp.jalmebex.program

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.program.databinding.ProgramDetailViewholderBinding

class ProgramDetailViewHolder(
    private val context: Context,
    private val binding: ProgramDetailViewholderBinding,
    private val clickOpen: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProgramDetail) {
        binding.detail = item
        // The listener is set on every bind, so a recycled holder reports the current item's
        // isOpen flag and not an earlier item's.
        binding.programOpenButton.setOnClickListener {
            clickOpen(item.isOpen)
        }
        // This applies the new detail values at once instead of on the next frame, so the row is
        // current before its nested lists are bound.
        binding.executePendingBindings()
        bindChildren(item)
    }

    private fun bindChildren(item: ProgramDetail) {
        bindChildRecycler(
            binding.includeCastsButton.programDetailParamButtonRecycler,
            item.casts
        )
        bindChildRecycler(
            binding.includeWritersButton.programDetailParamButtonRecycler,
            item.writers
        )
        bindChildRecycler(
            binding.includeProducersButton.programDetailParamButtonRecycler,
            item.producers
        )
        bindChildRecycler(
            binding.includeDirectorsButton.programDetailParamButtonRecycler,
            item.directors
        )
        bindChildRecycler(
            binding.includeStudiosButton.programDetailParamButtonRecycler,
            item.studios
        )
        bindChildRecycler(
            binding.includeGenresButton.programDetailParamButtonRecycler,
            item.genres,
        )
        // Original authors are shown only when the list is non-empty or original has text; a null
        // or blank original counts as empty. With text and no authors, the label is set and the
        // nested list is hidden.
        if (item.originalAuthors.isNotEmpty() || item.original?.isNotBlank() == true) {
            binding.includeOriginalAuthorsButton.setOriginal(item.original)
            bindChildRecycler(
                binding.includeOriginalAuthorsButton.programDetailParamButtonRecycler,
                item.originalAuthors
            )
        }
    }

    private fun bindChildRecycler(
        recyclerView: RecyclerView,
        list: List<ProgramDetail.ClickableItem>
    ) {
        // For example, an empty writers list leaves that list GONE so it takes no space, while
        // three writers give three vertical button rows.
        if (list.isNotEmpty()) {
            recyclerView.visibility = View.VISIBLE
            recyclerView.adapter = ProgramDetailButtonAdapter(list)
            recyclerView.layoutManager = LinearLayoutManager(context)
        } else {
            recyclerView.visibility = View.GONE
        }
    }
}
