/*
 * Shows one ProgramContent through data binding and builds one TextView per tag, which the Flow
 * helper lays out inside the root group. Holders are reused, so each bind first removes the tag
 * views it added before, keeping the Flow's referenced ids in step with the current children.
 */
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
        // Tag views from an earlier bind of this holder are removed, then built again for these
        // tags.
        if (binding.programTagFlow.referencedIds.isNotEmpty()) {
            binding.programTagFlow.referencedIds.forEach { id ->
                binding.programRootGroup.findViewById<View>(id)?.let { binding.programRootGroup.removeView(it) }
            }
        }

        // An empty tag list gives an empty array, so the Flow references nothing.
        val referencedIds = IntArray(tags.size)
        tags.forEachIndexed { index, tagText ->
            val textView = TextView(binding.root.context, null, R.attr.programTag)
            textView.text = tagText
            // Flow places views by the ids it references, so each tag needs a unique id.
            textView.id = View.generateViewId()

            // Note: Do not add child as binding.programTagFlow child
            binding.programRootGroup.addView(textView)
            referencedIds[index] = textView.id
        }

        binding.programTagFlow.referencedIds = referencedIds
    }
}
