/*
 * Shows the person result section in the meta result layout: a title from resources, a show-all
 * link, and a nested list of persons fed through its own item adapter.
 */
package jp.jalmebex.search

import androidx.recyclerview.widget.RecyclerView
import jp.jalmebex.model.attributes.Attribute
import jp.jalmebex.search.databinding.SearchMetaResultViewholderBinding

class SearchPersonResultViewHolder(
    val binding: SearchMetaResultViewholderBinding,
    private val onItemClick: ((Attribute, Int) -> Unit),
    private val showAllClick: () -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created lazily but forced in init, so it exists for the holder's whole life and bind only
     * submits lists.
     */
    private val itemAdapter by lazy { SearchPersonResultItemAdapter(onItemClick) }

    init {
        binding.metaRecyclerview.adapter = itemAdapter
    }

    fun bind(items: List<Attribute>) {
        binding.apply {
            isHeaderVisible = items.isNotEmpty()
            this.titleResult.text = root.context.getString(R.string.label_person_result)
            showAllTextview.setOnClickListener { showAllClick.invoke() }
            // dp_48 is read as whole pixels rounded down and set as the bottom padding of the
            // nested list; setPadding also resets the other three sides to zero.
            val margin = root.context.resources.getDimensionPixelOffset(R.dimen.dp_48)
            metaRecyclerview.setPadding(0, 0, 0, margin)
        }
        itemAdapter.submitList(items)
    }
}
