package jp.jalmebex.program

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import jp.jalmebex.program.databinding.ProgramContentViewholderBinding

class ProgramContentViewHolder(
    private val binding: ProgramContentViewholderBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProgramContent) {
        binding.content = item
        setupTags(item.tags)

        binding.executePendingBindings()
    }

    private fun setupTags(tags: List<String>) {
        // Once the flow references any ids, later binds of this holder keep the existing tag
        // views. An empty tag list leaves it empty, so the next bind builds them again.
        if (binding.programTagFlow.referencedIds.isNotEmpty()) {
            return
        }

        val referencedIds = IntArray(tags.size)
        tags.forEachIndexed { index, tagText ->
            val textView = TextView(binding.root.context, null, R.attr.programTag)
            textView.text = tagText
            // Flow tracks its members by view id, so each tag needs a unique one.
            textView.id = View.generateViewId()

            // Note: Do not add child as binding.programTagFlow child
            binding.programRootGroup.addView(textView)
            referencedIds[index] = textView.id
        }

        // Assigning the array is what makes the flow position the new tag views.
        binding.programTagFlow.referencedIds = referencedIds
    }
}
